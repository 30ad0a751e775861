/*
 * Parses a winner reply whose winner array reuses HousieRulesResponse.Rule. Each element therefore
 * carries a rule's name, points and its own list of winning users.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HousieWinnerResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("winner")
  @Expose
  private List<HousieRulesResponse.Rule> winner;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<HousieRulesResponse.Rule> getWinner()
  {
    return winner;
  }
}
