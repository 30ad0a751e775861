/*
 * Gson model of an app version reply: banner, language version, share text and image, a
 * registration flag, status and version strings, plus a nested "version" object read into Version
 * with an Android version number and title.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse
{
  @SerializedName("back_banner")
  @Expose
  private String backBanner;

  @SerializedName("language_version")
  @Expose
  private String languageVersion;

  /**
   * Boxed Boolean, so a missing "registration_hide" key leaves it null, and unboxing
   * getRegistration_hide() directly would then throw NullPointerException.
   */
  @SerializedName("registration_hide")
  @Expose
  private Boolean registration_hide;

  @SerializedName("share_app_text")
  @Expose
  private String share_app_text;

  @SerializedName("share_image_url")
  @Expose
  private String share_image_url;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Null when the reply has no "version" object.
   */
  @SerializedName("version")
  @Expose
  private Version version;

  /**
   * A string, read from its own key and separate from Version.androidVersion, which is an int from
   * the nested object.
   */
  @SerializedName("version_code")
  @Expose
  private String versionCode;

  @SerializedName("version_name")
  @Expose
  private String versionName;

  public String getBackBanner()
  {
    return backBanner;
  }

  public String getLanguageVersion()
  {
    return languageVersion;
  }

  public Boolean getRegistration_hide()
  {
    return registration_hide;
  }

  public String getShare_app_text()
  {
    return share_app_text;
  }

  public String getShare_image_url()
  {
    return share_image_url;
  }

  public String getStatus()
  {
    return status;
  }

  public Version getVersion()
  {
    return version;
  }

  public String getVersionCode()
  {
    return versionCode;
  }

  public String getVersionName()
  {
    return versionName;
  }

  public static class Version
  {
    /**
     * Primitive int, so an absent "android_version" reads as 0.
     */
    @SerializedName("android_version")
    @Expose
    private int androidVersion;

    @SerializedName("android_title")
    @Expose
    private String androidTitle;

    public int getAndroidVersion()
    {
      return androidVersion;
    }

    public String getAndroidTitle()
    {
      return androidTitle;
    }
  }
}
