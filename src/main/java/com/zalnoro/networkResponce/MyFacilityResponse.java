/*
 * Maps a JSON body into a status string and a list of Booking entries read from the "booking" key;
 * the list is null when that key is absent.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyFacilityResponse
{
  @SerializedName("booking")
  @Expose
  private List<Booking> booking;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Booking> getBooking()
  {
    return booking;
  }

  public String getStatus()
  {
    return status;
  }
}
