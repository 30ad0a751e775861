package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KBGSubmitResultResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }
}
