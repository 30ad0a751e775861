/*
 * Holds a notice board reply parsed by Gson: status, message and a list of Notice entries, which
 * is null when the "notice" key is missing. Every Notice field has only a getter, so entries stay
 * as the server sent them.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NoticeBoardResponse
{
  @SerializedName("notice")
  @Expose
  private List<Notice> notice;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  public List<Notice> getNotice()
  {
    return notice;
  }

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public static class Notice
  {
    @SerializedName("notice_board_id")
    @Expose
    private String noticeBoardId;

    public String getNoticeBoardId()
    {
      return noticeBoardId;
    }

    /**
     * Attachment, description and time stay raw strings; nothing here checks or formats them.
     */
    @SerializedName("notice_attachment")
    @Expose
    private String noticeAttachment;

    @SerializedName("notice_description")
    @Expose
    private String noticeDescription;

    @SerializedName("notice_time")
    @Expose
    private String noticeTime;

    @SerializedName("notice_title")
    @Expose
    private String noticeTitle;

    /**
     * Both flags are primitive booleans. A notice missing "read_status" or "show_this_notice"
     * reads as false, which callers cannot tell apart from an explicit false.
     */
    @SerializedName("read_status")
    @Expose
    private boolean readStatus;

    @SerializedName("show_this_notice")
    @Expose
    private boolean show_this_notice;

    public String getNoticeAttachment()
    {
      return noticeAttachment;
    }

    public String getNoticeDescription()
    {
      return noticeDescription;
    }

    public String getNoticeTime()
    {
      return noticeTime;
    }

    public String getNoticeTitle()
    {
      return noticeTitle;
    }

    public boolean isReadStatus()
    {
      return readStatus;
    }

    public boolean isShow_this_notice()
    {
      return show_this_notice;
    }
  }
}
