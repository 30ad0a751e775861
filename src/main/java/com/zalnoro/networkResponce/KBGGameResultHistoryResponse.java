package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KBGGameResultHistoryResponse
{
  @SerializedName("status")
  @Expose
  private String status;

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

  public static class WinnerUser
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
  }
}
