/*
 * Gson model of a reply whose JSON may hold an "error" object with a "description" string;
 * getError returns null when that object is absent.
 */
package com.zalnoro.payment.razorPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RazorPayResponse
{
  @SerializedName("error")
  @Expose
  private Error error;

  public Error getError()
  {
    return error;
  }

  public static class Error
  {
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription()
    {
      return description;
    }
  }
}
