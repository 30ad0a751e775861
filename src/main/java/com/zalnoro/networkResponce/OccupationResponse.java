package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OccupationResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("occupation")
  @Expose
  private List<Occupation> occupation;

  public String getStatus()
  {
    return status;
  }

  public List<Occupation> getOccupation()
  {
    return occupation;
  }

  public static class Occupation
  {
    @SerializedName("business_categories")
    @Expose
    private String businessCategories;

    @SerializedName("business_categories_sub")
    @Expose
    private String businessCategoriesSub;

    public String getBusinessCategories()
    {
      return businessCategories;
    }

    public String getBusinessCategoriesSub()
    {
      return businessCategoriesSub;
    }
  }
}
