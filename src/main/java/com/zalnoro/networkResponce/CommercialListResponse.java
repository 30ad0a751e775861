package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommercialListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("commercial_users")
  @Expose
  private List<CommercialUser> commercialUsers;

  public List<CommercialUser> getCommercialUsers()
  {
    return commercialUsers;
  }

  public String getStatus()
  {
    return status;
  }

  public static class CommercialUser
  {
  }
}
