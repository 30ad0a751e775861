/*
 * Maps a list of facility time slots under "start_time", each pairing a slot string with an
 * is_booked flag. FacilityEndTimeResponse reuses FacilityTime for its own list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilitystartTimeResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("start_time")
  @Expose
  private List<FacilityTime> startTime;

  public String getMessage()
  {
    return message;
  }

  public List<FacilityTime> getStartTime()
  {
    return startTime;
  }

  public String getStatus()
  {
    return status;
  }

  public static class FacilityTime
  {
    @SerializedName("time_slot")
    @Expose
    private String timeSlot;

    /**
     * A primitive boolean read by getIsBooked, so a slot without "is_booked" counts as not booked
     * (false).
     */
    @SerializedName("is_booked")
    @Expose
    private boolean isBooked;

    public boolean getIsBooked()
    {
      return isBooked;
    }

    public String getTimeSlot()
    {
      return timeSlot;
    }
  }
}
