/*
 * Holds a pass list parsed by Gson: a status string and Pass entries, which are null when "passes"
 * is missing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PassResponse
{
  @SerializedName("passes")
  @Expose
  private List<Pass> passes;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Pass> getPasses()
  {
    return passes;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * One pass: its number, what it is for, and the event day name and date. All are kept as raw
   * strings with only getters, so no date parsing or checks happen here.
   */
  public static class Pass
  {
    @SerializedName("pass_no")
    @Expose
    private String passNo;

    @SerializedName("pass_for")
    @Expose
    private String passFor;

    @SerializedName("event_day_name")
    @Expose
    private String eventDayName;

    @SerializedName("event_day_date")
    @Expose
    private String eventDayDate;

    public String getEventDayDate()
    {
      return eventDayDate;
    }

    public String getEventDayName()
    {
      return eventDayName;
    }

    public String getPassFor()
    {
      return passFor;
    }

    public String getPassNo()
    {
      return passNo;
    }
  }
}
