/*
 * Gson reads the plan-list reply into a status, a message and a list of BuySellPlan entries, each
 * field filled from the JSON key in its annotation. Counts, amounts and ids are kept as Strings;
 * is_expire is the one boolean field. Fields missing from the reply stay null, except is_expire,
 * which stays false.
 */
package com.zalnoro.buysell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BuySellPlanResponse
{
  @SerializedName("buy_sell_plan")
  @Expose
  private List<BuySellPlan> buySellPlan;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  public List<BuySellPlan> getBuySellPlan()
  {
    return buySellPlan;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Unlike ListedItem it does not implement Serializable, so a plan cannot go into an Intent extra
   * as it stands.
   */
  public static class BuySellPlan
  {
    /**
     * The plan list shows this text directly as the post count.
     */
    @SerializedName("no_of_post_count")
    @Expose
    private String noOfPostCount;

    @SerializedName("no_of_post_used_count")
    @Expose
    private String noOfPostUsedCount;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("plan_expire_date")
    @Expose
    private String plan_expire_date;

    @SerializedName("no_of_remaining_post_count")
    @Expose
    private String noOfRemainingPostCount;

    /**
     * A primitive, so a missing or null key leaves false rather than null; callers need no null
     * check.
     */
    @SerializedName("is_expire")
    @Expose
    private boolean is_expire;

    @SerializedName("is_priority")
    @Expose
    private String isPriority;

    @SerializedName("priority_amount")
    @Expose
    private String priorityAmount;

    @SerializedName("plan_description")
    @Expose
    private String planDescription;

    @SerializedName("buy_sell_plan_id")
    @Expose
    private String buySellPlanId;

    /**
     * The plan list shows this after the currency string, so "99" appears as the symbol followed
     * by 99.
     */
    @SerializedName("plan_amount")
    @Expose
    private String planAmount;

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheet_id;

    @SerializedName("buy_sell_booking_id")
    @Expose
    private String buy_sell_booking_id;

    public String getNoOfPostCount()
    {
      return noOfPostCount;
    }

    public String getNoOfPostUsedCount()
    {
      return noOfPostUsedCount;
    }

    public String getPlanName()
    {
      return planName;
    }

    public String getPlan_expire_date()
    {
      return plan_expire_date;
    }

    public String getNoOfRemainingPostCount()
    {
      return noOfRemainingPostCount;
    }

    public boolean isIs_expire()
    {
      return is_expire;
    }

    public String getIsPriority()
    {
      return isPriority;
    }

    public String getPriorityAmount()
    {
      return priorityAmount;
    }

    public String getPlanDescription()
    {
      return planDescription;
    }

    public String getBuySellPlanId()
    {
      return buySellPlanId;
    }

    public String getPlanAmount()
    {
      return planAmount;
    }

    public String getBalancesheet_id()
    {
      return balancesheet_id;
    }

    public String getBuy_sell_booking_id()
    {
      return buy_sell_booking_id;
    }
  }
}
