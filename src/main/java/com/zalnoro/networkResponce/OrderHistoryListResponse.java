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
  }
}
