package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LostFoundResponse
{
  @SerializedName("lostfound")
  @Expose
  private List<Lostfound> lostfound;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Lostfound> getLostfound()
  {
    return lostfound;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Lostfound
  {
    @SerializedName("lost_found_title")
    @Expose
    private String lostFoundTitle;

    @SerializedName("lost_found_type")
    @Expose
    private String lostFoundType;

    public String getLostFoundTitle()
    {
      return lostFoundTitle;
    }

    public String getLostFoundType()
    {
      return lostFoundType;
    }
  }
}
