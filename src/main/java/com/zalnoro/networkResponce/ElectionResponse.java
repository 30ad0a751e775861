package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectionResponse
{
  @SerializedName("election")
  @Expose
  private List<Election> election;

  @SerializedName("election_completed")
  @Expose
  private List<Election> electionCompleted;

  public List<Election> getElection()
  {
    return election;
  }

  public List<Election> getElectionCompleted()
  {
    return electionCompleted;
  }

  public static class Election
  {
  }
}
