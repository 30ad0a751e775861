package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TableBookingListResponse
{
  @SerializedName("order_history_list")
  @Expose
  private List<TableBooking> orderHistoryList;

  @SerializedName("table_booking")
  @Expose
  private List<TableBooking> tableBooking;

  public List<TableBooking> getOrderHistoryList()
  {
    return orderHistoryList;
  }

  public List<TableBooking> getTableBooking()
  {
    return tableBooking;
  }

  public static class TableBooking
  {
  }
}
