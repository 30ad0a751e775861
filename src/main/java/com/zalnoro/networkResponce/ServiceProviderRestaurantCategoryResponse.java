/*
 * Parses a reply holding only a restaurant category list, reusing the category type from the menu
 * reply so elements from both replies are the same class.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ServiceProviderRestaurantCategoryResponse
{
  @SerializedName("restaurant_category_list")
  @Expose
  private List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> restaurantCategoryList;

  public List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> getRestaurantCategoryList()
  {
    return restaurantCategoryList;
  }
}
