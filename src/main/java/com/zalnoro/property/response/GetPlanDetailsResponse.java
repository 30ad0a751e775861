/*
 * Gson model of a plan reply: a status string, a message string, the list under plans and the list
 * under my_plan. Every amount, point count and date is kept as a string, so callers must parse
 * them before doing arithmetic. @Expose only matters when the Gson instance excludes unannotated
 * fields, and every field here carries it.
 */
package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetPlanDetailsResponse
{
  /**
   * Shares the name, amount and points keys with Plan, but has create_date in place of an id and a
   * description. Being Serializable, it can go into a Bundle.
   */
  public static class MyPlan implements Serializable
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

    @SerializedName("credit_point_plan_points")
    @Expose
    private String creditPointPlanPoints;

    public String getCreditPointPlanPoints()
    {
      return creditPointPlanPoints;
    }
  }

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("plans")
  @Expose
  private List<Plan> plans;

  /**
   * The my_plan key holds a list, not a single object. A missing key leaves the getter returning
   * null.
   */
  @SerializedName("my_plan")
  @Expose
  private List<MyPlan> myPlan;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Plan> getPlans()
  {
    return plans;
  }

  public List<MyPlan> getMyPlan()
  {
    return myPlan;
  }

  /**
   * Only Plan carries credit_point_plan_id and credit_point_plan_description, and it is
   * Serializable like MyPlan.
   */
  public static class Plan implements Serializable
  {
    @SerializedName("credit_point_plan_id")
    @Expose
    private String creditPointPlanId;

    @SerializedName("credit_point_plan_name")
    @Expose
    private String creditPointPlanName;

    @SerializedName("credit_point_plan_amount")
    @Expose
    private String creditPointPlanAmount;

    @SerializedName("credit_point_plan_points")
    @Expose
    private String creditPointPlanPoints;

    @SerializedName("credit_point_plan_description")
    @Expose
    private String creditPointPlanDescription;

    public String getCreditPointPlanId()
    {
      return creditPointPlanId;
    }

    public String getCreditPointPlanName()
    {
      return creditPointPlanName;
    }

    public String getCreditPointPlanAmount()
    {
      return creditPointPlanAmount;
    }

    public String getCreditPointPlanPoints()
    {
      return creditPointPlanPoints;
    }

    public String getCreditPointPlanDescription()
    {
      return creditPointPlanDescription;
    }
  }
}
