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

  public static class Pass
  {
  }
}
