package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyActivityResponse
{
  @SerializedName("log_name")
  @Expose
  private String logName;

  @SerializedName("status")
  @Expose
  private String status;

  public String getLogName()
  {
    return logName;
  }

  public String getStatus()
  {
    return status;
  }
}
