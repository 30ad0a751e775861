/*
 * Models a menu reply: top-level status and currency, assorted URL, colour and video strings, and
 * three lists. The lists hold Appmenu entries, slider items typed by SliderResponse.Slider, and
 * AppPackName package names. Gson creates every object, and Appmenu.setSetNewNotification is the
 * only setter. Getters hand back the stored lists themselves, so editing a returned list edits the
 * response. A missing list key yields null rather than an empty list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeMenuResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("currency")
  @Expose
  private String currency;

  /**
   * Gson builds one Appmenu per object in the appmenu array. An empty JSON array gives an empty
   * list, while a missing key gives null, so callers can tell the two apart.
   */
  @SerializedName("appmenu")
  @Expose
  private List<Appmenu> appmenu;

  /**
   * Reuses the element type nested in SliderResponse. Any change to that class's keys changes how
   * these slider entries parse.
   */
  @SerializedName("slider")
  @Expose
  private List<SliderResponse.Slider> slider;

  /**
   * The key is upi_list, but each element keeps only app_package_name. Gson drops any other keys
   * in those objects without error.
   */
  @SerializedName("upi_list")
  @Expose
  private List<AppPackName> upiList;

  @SerializedName("sp_bg_url")
  @Expose
  private String sp_bg_url;

  @SerializedName("sp_bg_colour_code")
  @Expose
  private String sp_bg_colour_code;

  @SerializedName("chat_video")
  @Expose
  private String chatVideo;

  @SerializedName("timeline_video")
  @Expose
  private String timelineVideo;

  @SerializedName("setting_video")
  @Expose
  private String settingVideo;

  @SerializedName("homepage_video")
  @Expose
  private String homepageVideo;

  /**
   * The festival values arrive as plain strings. No date parsing or number conversion happens in
   * this class.
   */
  @SerializedName("festival_date")
  @Expose
  private String festivalDate;

  @SerializedName("festival_number")
  @Expose
  private String festivalNumber;

  @SerializedName("festival_url")
  @Expose
  private String festivalUrl;

  @SerializedName("festival_video")
  @Expose
  private String festivalVideo;

  /**
   * The status-like keys view_status and active_status are Strings, not booleans, so their text is
   * stored as sent.
   */
  @SerializedName("view_status")
  @Expose
  private String viewStatus;

  @SerializedName("active_status")
  @Expose
  private String activeStatus;

  @SerializedName("advertisement_url")
  @Expose
  private String advertisementUrl;

  public String getActiveStatus()
  {
    return activeStatus;
  }

  public String getAdvertisementUrl()
  {
    return advertisementUrl;
  }

  public List<Appmenu> getAppmenu()
  {
    return appmenu;
  }

  public String getChatVideo()
  {
    return chatVideo;
  }

  public String getCurrency()
  {
    return currency;
  }

  public String getFestivalDate()
  {
    return festivalDate;
  }

  public String getFestivalNumber()
  {
    return festivalNumber;
  }

  public String getFestivalUrl()
  {
    return festivalUrl;
  }

  public String getFestivalVideo()
  {
    return festivalVideo;
  }

  public String getHomepageVideo()
  {
    return homepageVideo;
  }

  public String getMessage()
  {
    return message;
  }

  public String getSettingVideo()
  {
    return settingVideo;
  }

  public List<SliderResponse.Slider> getSlider()
  {
    return slider;
  }

  public String getSp_bg_colour_code()
  {
    return sp_bg_colour_code;
  }

  public String getSp_bg_url()
  {
    return sp_bg_url;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTimelineVideo()
  {
    return timelineVideo;
  }

  public List<AppPackName> getUpiList()
  {
    return upiList;
  }

  public String getViewStatus()
  {
    return viewStatus;
  }

  public static class Appmenu
  {
    @SerializedName("app_menu_id")
    @Expose
    private String appMenuId;

    @SerializedName("menu_title")
    @Expose
    private String menuTitle;

    @SerializedName("menu_click")
    @Expose
    private String menuClick;

    @SerializedName("menu_photo")
    @Expose
    private String menuPhoto;

    @SerializedName("menu_link")
    @Expose
    private String menuLink;

    /**
     * Kept as a String rather than a boolean, so its raw text passes through unchanged.
     */
    @SerializedName("registration_required")
    @Expose
    private String registration_required;

    /**
     * This is a primitive boolean, so it is false when the key is absent. It is the only field in
     * this file with a setter.
     */
    @SerializedName("set_new_notification")
    @Expose
    private boolean setNewNotification;

    public String getAppMenuId()
    {
      return appMenuId;
    }

    public String getMenuClick()
    {
      return menuClick;
    }

    public String getMenuLink()
    {
      return menuLink;
    }

    public String getMenuPhoto()
    {
      return menuPhoto;
    }

    public String getMenuTitle()
    {
      return menuTitle;
    }

    public String getRegistration_required()
    {
      return registration_required;
    }

    public boolean isSetNewNotification()
    {
      return setNewNotification;
    }

    /**
     * Overwrites the parsed value in place. Because getAppmenu returns the live list, the change
     * is seen by anyone holding this response.
     */
    public void setSetNewNotification(boolean setNewNotification)
    {
      this.setNewNotification = setNewNotification;
    }
  }

  /**
   * Implements Serializable on its own, unlike the enclosing response. A single entry can
   * therefore go through Java serialization without the outer object.
   */
  public static class AppPackName implements Serializable
  {
    @SerializedName("app_package_name")
    @Expose
    private String appPackageName;

    public String getAppPackageName()
    {
      return appPackageName;
    }
  }
}
