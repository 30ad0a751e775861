package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlanDetailsResponse
{
  public static class MyPlan
  {
    @SerializedName("create_date")
    @Expose
    private String createDate;

    @SerializedName("credit_point_plan_amount")
    @Expose
    private String creditPointPlanAmount;

    @SerializedName("credit_point_plan_name")
    @Expose
    private String creditPointPlanName;

    public String getCreateDate()
    {
      return createDate;
    }

    public String getCreditPointPlanAmount()
    {
      return creditPointPlanAmount;
    }

    public String getCreditPointPlanName()
    {
      return creditPointPlanName;
    }
  }
}
