/*
 * Holds a notes reply parsed by Gson: status and msg strings, plus NotesItem lists under the
 * "data" or "notes" key. Each list is filled only when its own key is present and is null
 * otherwise. NotesItem has only getters, so notes are read-only after parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NotesResponse
{
  @SerializedName("data")
  @Expose
  private List<NotesItem> data;

  @SerializedName("msg")
  @Expose
  private String msg;

  @SerializedName("notes")
  @Expose
  private List<NotesItem> notes;

  @SerializedName("status")
  @Expose
  private String status;

  public List<NotesItem> getData()
  {
    return data;
  }

  public String getMsg()
  {
    return msg;
  }

  public List<NotesItem> getNotes()
  {
    return notes;
  }

  public String getStatus()
  {
    return status;
  }

  public static class NotesItem
  {
    @SerializedName("admin_id")
    @Expose
    private String adminId;

    /**
     * The date is kept as the server's text; no parsing or time zone handling happens here.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("note_description")
    @Expose
    private String noteDescription;

    @SerializedName("note_id")
    @Expose
    private String noteId;

    @SerializedName("note_title")
    @Expose
    private String noteTitle;

    /**
     * A primitive boolean, so a note whose JSON lacks this key reads as not shared.
     */
    @SerializedName("share_with_admin")
    @Expose
    private boolean shareWithAdmin;

    public String getAdminId()
    {
      return adminId;
    }

    public String getCreatedDate()
    {
      return createdDate;
    }

    public String getNoteDescription()
    {
      return noteDescription;
    }

    public String getNoteId()
    {
      return noteId;
    }

    public String getNoteTitle()
    {
      return noteTitle;
    }

    public boolean isShareWithAdmin()
    {
      return shareWithAdmin;
    }
  }
}
