/*
 * Holds a notification reply parsed by Gson: a list of Notification entries and a set of settings
 * flags carried in the same body. Some flags are strings kept exactly as sent, and others are
 * primitive booleans. A missing string key gives null while a missing boolean key gives false, so
 * the two groups report an absent setting differently. Every member has only a getter, so the
 * object is read-only once built.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NotificationResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * String flags like this one are not converted to booleans here; callers compare the text the
   * server sends.
   */
  @SerializedName("chat_status")
  @Expose
  private String chat_status;

  @SerializedName("create_group")
  @Expose
  private String create_group;

  @SerializedName("entry_all_visitor_group")
  @Expose
  private String entryAllVisitorGroup;

  @SerializedName("group_chat_status")
  @Expose
  private String group_chat_status;

  /**
   * This id is held as text, like the other ids here, with no numeric parsing.
   */
  @SerializedName("last_feed_id")
  @Expose
  private String last_feed_id;

  /**
   * Null, not empty, when the reply has no "notifications_list" key.
   */
  @SerializedName("notifications_list")
  @Expose
  private List<Notification> notificationsList;

  @SerializedName("read_status")
  @Expose
  private String readStatus;

  @SerializedName("screen_sort_capture_in_timeline")
  @Expose
  private String screen_sort_capture_in_timeline;

  @SerializedName("tenant_registration")
  @Expose
  private String tenant_registration;

  @SerializedName("visitor_on_off")
  @Expose
  private String visitorOnOff;

  /**
   * From here down the flags are primitive booleans, so an absent key reads as false, the same as
   * a false sent by the server.
   */
  @SerializedName("chat_user_access")
  @Expose
  private boolean chatUserAccess;

  @SerializedName("hide_member_parking")
  @Expose
  private boolean hide_member_parking;

  @SerializedName("professional_on_off")
  @Expose
  private boolean professional_on_off;

  @SerializedName("timeline_user_access")
  @Expose
  private boolean timelineUserAccess;

  @SerializedName("virtual_wallet")
  @Expose
  private boolean virtual_wallet;

  public String getStatus()
  {
    return status;
  }

  public String getChat_status()
  {
    return chat_status;
  }

  public String getCreate_group()
  {
    return create_group;
  }

  public String getEntryAllVisitorGroup()
  {
    return entryAllVisitorGroup;
  }

  public String getGroup_chat_status()
  {
    return group_chat_status;
  }

  public String getLast_feed_id()
  {
    return last_feed_id;
  }

  public List<Notification> getNotificationsList()
  {
    return notificationsList;
  }

  public String getReadStatus()
  {
    return readStatus;
  }

  public String getScreen_sort_capture_in_timeline()
  {
    return screen_sort_capture_in_timeline;
  }

  public String getTenant_registration()
  {
    return tenant_registration;
  }

  public String getVisitorOnOff()
  {
    return visitorOnOff;
  }

  public boolean isChatUserAccess()
  {
    return chatUserAccess;
  }

  public boolean isHide_member_parking()
  {
    return hide_member_parking;
  }

  public boolean isProfessional_on_off()
  {
    return professional_on_off;
  }

  public boolean isTimelineUserAccess()
  {
    return timelineUserAccess;
  }

  public boolean isVirtual_wallet()
  {
    return virtual_wallet;
  }

  /**
   * One notification row with seven string fields and only getters. click_action, feed_id and
   * user_notification_id pass through as raw text without checks.
   */
  public static class Notification
  {
    @SerializedName("click_action")
    @Expose
    private String clickAction;

    @SerializedName("user_notification_id")
    @Expose
    private String userNotificationId;

    @SerializedName("feed_id")
    @Expose
    private String feedId;

    /**
     * The date stays a string in whatever format the server uses.
     */
    @SerializedName("notification_date")
    @Expose
    private String notificationDate;

    @SerializedName("notification_desc")
    @Expose
    private String notificationDesc;

    @SerializedName("notification_logo")
    @Expose
    private String notificationLogo;

    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;

    public String getFeedId()
    {
      return feedId;
    }

    public String getNotificationDate()
    {
      return notificationDate;
    }

    public String getNotificationDesc()
    {
      return notificationDesc;
    }

    public String getNotificationLogo()
    {
      return notificationLogo;
    }

    public String getNotificationTitle()
    {
      return notificationTitle;
    }
  
    public String getClickAction()
    {
      return clickAction;
    }

    public String getUserNotificationId()
    {
      return userNotificationId;
    }
  }
}
