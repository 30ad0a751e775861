/*
 * Wraps only the restaurant product list. No status or message keys are mapped, so those values
 * are dropped if the reply contains them.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RestaurantProductResponse
{
  @SerializedName("restaurant_product_list")
  @Expose
  private List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> restaurantProductList;

  public List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> getRestaurantProductList()
  {
    return restaurantProductList;
  }
}
