/*
 * Holds a member list reply from JSON, filled by Gson. It has status, message, success and count
 * strings, plus two lists of the same Member type under the keys member and memberlist. Each list
 * is filled only when its own key appears in the reply, so a caller must read the key the endpoint
 * sends and expect the other to be null. The reply and each Member both implement Serializable, so
 * the whole object graph can be written out. The single setter lets a caller mark members selected
 * after parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MemberListResponse implements Serializable
{
  /**
   * The two lists are never merged, so reading the getter for the key that was not sent yields
   * null rather than an empty list.
   */
  @SerializedName("member")
  @Expose
  private List<Member> member;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("success")
  @Expose
  private String success;

  /**
   * This is text, not a number, and nothing here ties it to either list's size. Parse it before
   * any arithmetic.
   */
  @SerializedName("count")
  @Expose
  private String count;

  @SerializedName("memberlist")
  @Expose
  private List<Member> memberlist;

  public List<Member> getMember()
  {
    return member;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getSuccess()
  {
    return success;
  }

  public String getCount()
  {
    return count;
  }

  public List<Member> getMemberlist()
  {
    return memberlist;
  }

  /**
   * Serializing the reply walks into each Member, so every field must stay serializable. All
   * current fields are Strings or booleans.
   */
  public static class Member implements Serializable
  {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    @SerializedName("block_name")
    @Expose
    private String blockName;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("public_mobile")
    @Expose
    private String publicMobile;

    @SerializedName("user_mobile")
    @Expose
    private String user_mobile;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;

    /**
     * Read from the JSON key selected when present, otherwise false. Because setSelected changes
     * the shared object in place, every list holding this Member sees the new value.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user_last_name")
    @Expose
    private String userLastName;

    /**
     * A primitive boolean, so a missing block_status key reads as false.
     */
    @SerializedName("block_status")
    @Expose
    private boolean blockStatus;

    @SerializedName("chat_count")
    @Expose
    private String chatCount;

    @SerializedName("chat_id")
    @Expose
    private String chatId;

    @SerializedName("company_name")
    @Expose
    private String company_name;

    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("member_size")
    @Expose
    private String member_size;

    @SerializedName("short_name")
    @Expose
    private String short_name;

    @SerializedName("sub_title")
    @Expose
    private String sub_title;

    @SerializedName("sub_title_icon")
    @Expose
    private String sub_title_icon;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("user_designation")
    @Expose
    private String userDesignation;

    public String getUserId()
    {
      return userId;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public String getUserFullName()
    {
      return userFullName;
    }

    public String getPublicMobile()
    {
      return publicMobile;
    }

    public String getUser_mobile()
    {
      return user_mobile;
    }

    public String getGender()
    {
      return gender;
    }

    public String getUserFirstName()
    {
      return userFirstName;
    }

    public boolean isSelected()
    {
      return selected;
    }

    /**
     * This is the only setter in these reply classes. Every other field keeps the value Gson
     * parsed.
     */
    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }

    public String getToken()
    {
      return token;
    }

    public String getUserLastName()
    {
      return userLastName;
    }

    public boolean isBlockStatus()
    {
      return blockStatus;
    }

    public String getChatCount()
    {
      return chatCount;
    }

    public String getChatId()
    {
      return chatId;
    }

    public String getCompany_name()
    {
      return company_name;
    }

    public String getFlag()
    {
      return flag;
    }

    public String getMember_size()
    {
      return member_size;
    }

    public String getShort_name()
    {
      return short_name;
    }

    public String getSub_title()
    {
      return sub_title;
    }

    public String getSub_title_icon()
    {
      return sub_title_icon;
    }

    public String getTitle()
    {
      return title;
    }

    public String getUserDesignation()
    {
      return userDesignation;
    }
  }
}
