package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
}
