/*
 * Lists the products of a restaurant order with its total as a string, reusing the menu's
 * RestaurantProduct type.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RestaurantOrderProductResponse
{
  @SerializedName("order_product_list")
  @Expose
  private List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> orderProductList;

  @SerializedName("total_amount")
  @Expose
  private String totalAmount;

  /**
   * A primitive boolean, so a missing rating key reads as false.
   */
  @SerializedName("rating")
  @Expose
  private boolean rating;

  public List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> getOrderProductList()
  {
    return orderProductList;
  }

  public String getTotalAmount()
  {
    return totalAmount;
  }

  public boolean isRating()
  {
    return rating;
  }
}
