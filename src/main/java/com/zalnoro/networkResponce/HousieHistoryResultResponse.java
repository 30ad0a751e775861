/*
 * Parses past game results. Each Result pairs a room id, a name and a start time with a rule list
 * typed by HousieRulesResponse.Rule. Rule names, points and winner lists therefore share one
 * parser with the rules and winner replies.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HousieHistoryResultResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("result")
  @Expose
  private List<Result> result;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Result> getResult()
  {
    return result;
  }

  public static class Result
  {
    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("game_name")
    @Expose
    private String gameName;

    @SerializedName("game_start_time")
    @Expose
    private String gameStartTime;

    /**
     * Each nested rule carries its own rule_winner array, so a Result holds a two-level list:
     * rules, then the winners of each rule.
     */
    @SerializedName("rule")
    @Expose
    private List<HousieRulesResponse.Rule> rule;

    public String getRoomId()
    {
      return roomId;
    }

    public String getGameName()
    {
      return gameName;
    }

    public String getGameStartTime()
    {
      return gameStartTime;
    }

    public List<HousieRulesResponse.Rule> getRule()
    {
      return rule;
    }
  }
}
