/*
 * Gson model of a voting list reply: a response code, a boolean status, a top-level "voting_array"
 * and a nested "data" object that holds a second "voting" list. Both lists use the same Voting
 * type, which has an id, question, description, end date, poll attachment and status text.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VotingListResponse
{
  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("response_code")
  @Expose
  private int responseCode;

  /**
   * status and votingArray are public with no getters, so callers read the fields directly; status
   * defaults to false if the key is absent.
   */
  @SerializedName("status")
  @Expose
  public boolean status;

  @SerializedName("voting_array")
  @Expose
  public List<Voting> votingArray;

  public Data getData()
  {
    return data;
  }

  public int getResponseCode()
  {
    return responseCode;
  }

  public static class Voting
  {
    @SerializedName("voting_id")
    @Expose
    private String votingId;

    @SerializedName("voting_question")
    @Expose
    private String votingQuestion;

    @SerializedName("voting_description")
    @Expose
    private String votingDescription;

    @SerializedName("voting_end_date")
    @Expose
    private String votingEndDate;

    public String getVotingId()
    {
      return votingId;
    }

    public String getVotingQuestion()
    {
      return votingQuestion;
    }

    public String getVotingDescription()
    {
      return votingDescription;
    }

    public String getVotingEndDate()
    {
      return votingEndDate;
    }

    @SerializedName("poll_attachment")
    @Expose
    private String pollAttachment;

    /**
     * Read from the key "newstatus", separate from the outer boolean status.
     */
    @SerializedName("newstatus")
    @Expose
    private String newstatus;

    public String getPollAttachment()
    {
      return pollAttachment;
    }

    public String getNewstatus()
    {
      return newstatus;
    }
  }

  public static class Data
  {
    @SerializedName("voting")
    @Expose
    private List<Voting> voting;

    public List<Voting> getVoting()
    {
      return voting;
    }
  }
}
