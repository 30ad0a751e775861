/*
 * Gson model of a poll's options and results: a list of Option, each with an id, name, vote count
 * and percentage, plus the reply's message, status, submitted flag, total votes and two voting
 * status values. Everything is a string, including counts and percentages, so callers must parse
 * them before doing arithmetic.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VotingOptionResponse
{
  @SerializedName("option")
  @Expose
  private List<Option> option;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * votingSubmitted is text, not a boolean, and holds whatever the reply sends under
   * "voting_submitted".
   */
  @SerializedName("voting_submitted")
  @Expose
  private String votingSubmitted;

  @SerializedName("total_voting")
  @Expose
  private String totalVoting;

  @SerializedName("voting_status")
  @Expose
  private String voting_status;

  @SerializedName("voting_status_view")
  @Expose
  private String voting_status_view;

  public List<Option> getOption()
  {
    return option;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getVotingSubmitted()
  {
    return votingSubmitted;
  }

  public String getTotalVoting()
  {
    return totalVoting;
  }

  public String getVoting_status()
  {
    return voting_status;
  }

  public String getVoting_status_view()
  {
    return voting_status_view;
  }

  public static class Option
  {
    @SerializedName("option_name")
    @Expose
    private String optionName;

    @SerializedName("total_vote")
    @Expose
    private String totalVote;

    /**
     * The percentage arrives as a string under "percentage"; nothing here computes it from
     * totalVote and totalVoting.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getOptionName()
    {
      return optionName;
    }

    public String getTotalVote()
    {
      return totalVote;
    }

    public String getPercentage()
    {
      return percentage;
    }

    @SerializedName("voting_option_id")
    @Expose
    private String votingOptionId;

    public String getVotingOptionId()
    {
      return votingOptionId;
    }
  }
}
