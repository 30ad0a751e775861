/*
 * Maps a team contact list: status, message and a "team" array. Each Team entry holds a name,
 * designation, mobile number and email as Strings. No type here implements Serializable, and no
 * setters are declared, so values change only through parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FincasysTeamResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("team")
  @Expose
  private List<Team> team;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Team> getTeam()
  {
    return team;
  }

  public static class Team
  {
    @SerializedName("team_name")
    @Expose
    private String teamName;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    public String getTeamName()
    {
      return teamName;
    }

    public String getDesignation()
    {
      return designation;
    }

    public String getMobile()
    {
      return mobile;
    }

    public String getEmail()
    {
      return email;
    }
  }
}
