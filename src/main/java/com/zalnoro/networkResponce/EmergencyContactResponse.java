/*
 * Parses a status, a message and an "emergency" array whose entries Gson reads as
 * LoginResponse.Emergency, a different type from EmergencyResponse.Emergency even though both use
 * the same key.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyContactResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("emergency")
  @Expose
  private List<LoginResponse.Emergency> emergency;

  public List<LoginResponse.Emergency> getEmergency()
  {
    return emergency;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }
}
