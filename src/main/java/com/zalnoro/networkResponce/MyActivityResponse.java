/*
 * Maps a JSON body into a status string and a list of activity entries, each holding a log name
 * and a log time as raw strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyActivityResponse
{
  /**
   * The outer "log_name" key holds the list, while each entry reuses the same key for its own
   * text.
   */
  @SerializedName("log_name")
  @Expose
  private List<LogName> logName;

  @SerializedName("status")
  @Expose
  private String status;

  public List<LogName> getLogName()
  {
    return logName;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * One entry of the member's activity log.
   */
  public static class LogName
  {
    @SerializedName("log_name")
    @Expose
    private String logName;

    @SerializedName("log_time")
    @Expose
    private String logTime;

    public String getLogName()
    {
      return logName;
    }

    public String getLogTime()
    {
      return logTime;
    }
  }
}
