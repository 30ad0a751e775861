/*
 * Parses the rule list for a game. Its nested Rule type is reused by HousieHistoryResultResponse
 * and HousieWinnerResponse, so any change to Rule's keys affects all three replies. Each Rule can
 * also carry winners as RulewinnerList entries that hold a name and a profile picture.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HousieRulesResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("rules")
  @Expose
  private List<Rule> rules;

  public String getMessage()
  {
    return message;
  }

  public List<Rule> getRules()
  {
    return rules;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Rule
  {
    @SerializedName("rule_name")
    @Expose
    private String ruleName;

    /**
     * rule_points and total_player are Strings, so values stay as sent and no numeric check
     * happens here.
     */
    @SerializedName("rule_points")
    @Expose
    private String rulePoints;

    @SerializedName("total_player")
    @Expose
    private String totalPlayer;

    public String getRuleName()
    {
      return ruleName;
    }

    public String getRulePoints()
    {
      return rulePoints;
    }

    public String getTotalPlayer()
    {
      return totalPlayer;
    }

    /**
     * Declared after the getters. Gson maps by key, not by where a field sits in the source, so
     * this order has no effect.
     */
    @SerializedName("master_rule_id")
    @Expose
    private String masterRuleId;

    /**
     * Null when rule_winner is absent, so code that reads winners must check before iterating.
     */
    @SerializedName("rule_winner")
    @Expose
    private List<RulewinnerList> ruleWinner;

    public String getMasterRuleId()
    {
      return masterRuleId;
    }

    public List<RulewinnerList> getRuleWinner()
    {
      return ruleWinner;
    }
  }

  public static class RulewinnerList
  {
    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("user_profile_pic")
    @Expose
    private String user_profile_pic;

    public String getUser_name()
    {
      return user_name;
    }

    public String getUser_profile_pic()
    {
      return user_profile_pic;
    }
  }
}
