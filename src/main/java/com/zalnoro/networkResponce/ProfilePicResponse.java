/*
 * Parses the reply to a profile picture change: a status and a message, plus two image strings
 * under user_profile_pic and user_profile. The two image strings are mapped independently and
 * never compared or merged.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePicResponse
{
  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("user_profile_pic")
  @Expose
  private String userProfilePic;

  @SerializedName("user_profile")
  @Expose
  private String user_profile;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getUserProfilePic()
  {
    return userProfilePic;
  }

  public String getUser_profile()
  {
    return user_profile;
  }
}
