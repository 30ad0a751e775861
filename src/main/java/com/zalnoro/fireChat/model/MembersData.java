/*
 * Carries one chat member's profile as a mutable Serializable bean. Every field is a String with a
 * public getter and setter, so it can be filled by a mapper or by hand and passed in an Intent or
 * Bundle. The recent-chat list compares userChatId with the current user's chat id to find the
 * other member. A new instance has every field null, which is what that list falls back to when no
 * other member exists.
 */
package com.zalnoro.fireChat.model;

import java.io.Serializable;

public class MembersData implements Serializable
{
  private String gender;

  private String publicMobile;

  private String userBlockName;

  /**
   * Compared case-insensitively with the stored chat user id to tell the current user apart; a
   * null here makes the member skipped by that lookup.
   */
  private String userChatId;

  private String userId;

  private String userMobile;

  private String userName;

  /**
   * Handed to the circular profile image loader for one-to-one rows in the recent-chat list.
   */
  private String userProfile;

  private String userType;

  private String userToken;

  public String getGender()
  {
    return gender;
  }

  public void setGender(String gender)
  {
    this.gender = gender;
  }

  public String getPublicMobile()
  {
    return publicMobile;
  }

  public void setPublicMobile(String publicMobile)
  {
    this.publicMobile = publicMobile;
  }

  public String getUserBlockName()
  {
    return userBlockName;
  }

  public void setUserBlockName(String userBlockName)
  {
    this.userBlockName = userBlockName;
  }

  public String getUserChatId()
  {
    return userChatId;
  }

  public void setUserChatId(String userChatId)
  {
    this.userChatId = userChatId;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public String getUserMobile()
  {
    return userMobile;
  }

  public void setUserMobile(String userMobile)
  {
    this.userMobile = userMobile;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getUserProfile()
  {
    return userProfile;
  }

  public void setUserProfile(String userProfile)
  {
    this.userProfile = userProfile;
  }

  public String getUserType()
  {
    return userType;
  }

  public void setUserType(String userType)
  {
    this.userType = userType;
  }

  public String getUserToken()
  {
    return userToken;
  }

  public void setUserToken(String userToken)
  {
    this.userToken = userToken;
  }
}
