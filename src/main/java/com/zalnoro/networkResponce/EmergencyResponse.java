/*
 * Parses a status, a message and an "emergency" array into its own Emergency entries. Each entry
 * is a name, a mobile number and a category, all strings, with nulls wherever keys are missing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EmergencyResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("emergency")
  @Expose
  private List<Emergency> emergency;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Emergency> getEmergency()
  {
    return emergency;
  }

  public static class Emergency
  {
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as a string, which preserves leading zeros or a plus sign when the JSON sends the
     * number quoted.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("category")
    @Expose
    private String category;

    public String getName()
    {
      return name;
    }

    public String getMobile()
    {
      return mobile;
    }

    public String getCategory()
    {
      return category;
    }
  }
}
