/*
 * Parses the users in a room. Status and message sit beside a users array, and each element
 * becomes a JoinUser holding name, profile picture and unit name as strings.
 * HousieJoinRoomResponse in this package maps a different set of keys.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HousieJoinRoomResponce
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("users")
  @Expose
  private List<JoinUser> users;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<JoinUser> getUsers()
  {
    return users;
  }

  public static class JoinUser
  {
    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    public String getUserName()
    {
      return userName;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public String getUnitName()
    {
      return unitName;
    }
  }
}
