/*
 * Parses two arrays of the same Election type, "election" and "election_completed". Which list an
 * entry lands in comes from the JSON key, not from any field in the entry itself. Each Election
 * keeps its id, name, description, status and date as strings.
 */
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
    @SerializedName("election_id")
    @Expose
    private String electionId;

    @SerializedName("election_name")
    @Expose
    private String electionName;

    @SerializedName("election_description")
    @Expose
    private String electionDescription;

    /**
     * Also a string; the type itself draws no link between this value and which list holds the
     * entry.
     */
    @SerializedName("election_status")
    @Expose
    private String electionStatus;

    @SerializedName("election_date")
    @Expose
    private String electionDate;

    public String getElectionId()
    {
      return electionId;
    }

    public String getElectionName()
    {
      return electionName;
    }

    public String getElectionDescription()
    {
      return electionDescription;
    }

    public String getElectionStatus()
    {
      return electionStatus;
    }

    public String getElectionDate()
    {
      return electionDate;
    }

  }
}
