/*
 * Parses a winner list for a game. Each WinnerUser carries society and user ids, full name,
 * picture, unit, society name and two score values, all as strings. Both levels are Serializable,
 * so a parsed result can be passed on through Java serialization.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import java.util.List;

public class KBGGameResultHistoryResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Null when winner_users is missing, while an empty JSON array gives an empty list. Callers can
   * therefore tell the two cases apart.
   */
  @SerializedName("winner_users")
  @Expose
  private List<WinnerUser> winnerUsers;

  public String getStatus()
  {
    return status;
  }

  public List<WinnerUser> getWinnerUsers()
  {
    return winnerUsers;
  }

  public static class WinnerUser implements Serializable
  {
    @SerializedName("society_id")
    @Expose
    private String societyId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getSocietyId()
    {
      return societyId;
    }

    public String getUserId()
    {
      return userId;
    }

    /**
     * These keys are declared after the first getters. Gson fills them by key regardless of their
     * place in the class.
     */
    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    @SerializedName("society_name")
    @Expose
    private String societyName;

    @SerializedName("wining_point")
    @Expose
    private String winingPoint;

    @SerializedName("currect_answer")
    @Expose
    private String currectAnswer;

    public String getUserFullName()
    {
      return userFullName;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public String getSocietyName()
    {
      return societyName;
    }

    public String getWiningPoint()
    {
      return winingPoint;
    }

    public String getCurrectAnswer()
    {
      return currectAnswer;
    }
  }

  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }
}
