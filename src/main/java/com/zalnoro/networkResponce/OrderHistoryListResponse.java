/*
 * Holds a restaurant order history reply parsed by Gson, with no status or message field. Orders
 * come under either "order_history" or "order_history_list". Both keys fill separate lists of the
 * same OrderHistory type, so the one not sent stays null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderHistoryListResponse
{
  @SerializedName("order_history")
  @Expose
  private List<OrderHistory> orderHistory;

  @SerializedName("order_history_list")
  @Expose
  private List<OrderHistory> orderHistoryList;

  public List<OrderHistory> getOrderHistory()
  {
    return orderHistory;
  }

  public List<OrderHistory> getOrderHistoryList()
  {
    return orderHistoryList;
  }

  /**
   * One past order. Rating, total, item count and date are all strings, so any numeric or date use
   * needs a parse first; every field has only a getter.
   */
  public static class OrderHistory
  {
    @SerializedName("order_rating")
    @Expose
    private String orderRating;

    @SerializedName("restaurant_order_id")
    @Expose
    private String restaurantOrderId;

    public String getOrderRating()
    {
      return orderRating;
    }

    public String getRestaurantOrderId()
    {
      return restaurantOrderId;
    }

    @SerializedName("service_provider_name")
    @Expose
    private String serviceProviderName;

    public String getServiceProviderName()
    {
      return serviceProviderName;
    }

    @SerializedName("order_date")
    @Expose
    private String orderDate;

    public String getOrderDate()
    {
      return orderDate;
    }

    @SerializedName("order_total")
    @Expose
    private String orderTotal;

    public String getOrderTotal()
    {
      return orderTotal;
    }

    /**
     * orderStatusView is kept as received; no status values are mapped or checked here.
     */
    @SerializedName("order_status_view")
    @Expose
    private String orderStatusView;

    public String getOrderStatusView()
    {
      return orderStatusView;
    }

    @SerializedName("total_items")
    @Expose
    private String totalItems;

    public String getTotalItems()
    {
      return totalItems;
    }
  }
}
