/*
 * Parses a status, a message, a total vote count and a tie flag, plus a "result" array of Result
 * entries, each with a name, a vote count and a percentage. Counts and percentages stay strings,
 * so any arithmetic or sorting on them needs parsing first.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ElectionResultResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("total_voting")
  @Expose
  private String totalVoting;

  /**
   * Boolean read from the JSON; a missing key leaves false.
   */
  @SerializedName("election_tie")
  @Expose
  private boolean election_tie;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTotalVoting()
  {
    return totalVoting;
  }

  public boolean isElection_tie()
  {
    return election_tie;
  }

  /**
   * Declared below the getters; Gson binds by key, so the field's position in the class has no
   * effect.
   */
  @SerializedName("result")
  @Expose
  private List<Result> result;

  public List<Result> getResult()
  {
    return result;
  }

  /** One option (a poll answer or an election candidate) with its votes. */
  public static class Result
  {
    @SerializedName("option_name")
    @Expose
    private String optionName;

    @SerializedName("total_vote")
    @Expose
    private String totalVote;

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
  }
}
