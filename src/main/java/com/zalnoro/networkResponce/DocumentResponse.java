/*
 * Parses a document listing into List2 entries that may arrive under any of three keys: "data",
 * "documents" or "list". Each key fills its own field and the others stay null, so a caller reads
 * whichever getter the payload filled. Status and code are public strings, and getCode converts
 * code to an int on request. Each entry holds an id, a name, a description, two file keys, a type,
 * a sharing value, an upload date and an owner id, all as strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentResponse
{
  @SerializedName("status")
  @Expose
  public String status;

  @SerializedName("code")
  @Expose
  public String code;

  @SerializedName("data")
  @Expose
  private List<List2> data;

  @SerializedName("documents")
  @Expose
  private List<List2> documents;

  @SerializedName("list")
  @Expose
  private List<List2> list;

  /**
   * Runs Integer.parseInt on every call: "1" gives 1, while a null or non-numeric code throws
   * NumberFormatException.
   */
  public int getCode()
  {
    return Integer.parseInt(code);
  }

  public List<List2> getData()
  {
    return data;
  }

  public List<List2> getDocuments()
  {
    return documents;
  }

  public List<List2> getList()
  {
    return list;
  }

  public static class List2
  {
    @SerializedName("document_id")
    @Expose
    private String documentId;

    @SerializedName("ducument_name")
    @Expose
    private String ducumentName;

    @SerializedName("ducument_description")
    @Expose
    private String ducumentDescription;

    /**
     * "ducument_file" and "document_file" are distinct keys bound to distinct fields, and
     * getDucumentFile and getDocumentFile read them separately.
     */
    @SerializedName("ducument_file")
    @Expose
    private String ducumentFile;

    @SerializedName("document_file")
    @Expose
    private String documentFile;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("share_with")
    @Expose
    private String shareWith;

    @SerializedName("uploade_date")
    @Expose
    private String uploadeDate;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getDocumentFile()
    {
      return documentFile;
    }

    public String getDocumentId()
    {
      return documentId;
    }

    public String getDucumentDescription()
    {
      return ducumentDescription;
    }

    public String getDucumentFile()
    {
      return ducumentFile;
    }

    public String getDucumentName()
    {
      return ducumentName;
    }

    public String getShareWith()
    {
      return shareWith;
    }

    public String getType()
    {
      return type;
    }

    public String getUploadeDate()
    {
      return uploadeDate;
    }

    public String getUserId()
    {
      return userId;
    }
  }
}
