/*
 * Maps an end-time response with status, message and a "start_time" list. It reuses
 * FacilitystartTimeResponse.FacilityTime, so each entry gives a slot string and a booked flag.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilityEndTimeResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("start_time")
  @Expose
  private List<FacilitystartTimeResponse.FacilityTime> startTime;

  public String getMessage()
  {
    return message;
  }

  public List<FacilitystartTimeResponse.FacilityTime> getStartTime()
  {
    return startTime;
  }

  public String getStatus()
  {
    return status;
  }
}
