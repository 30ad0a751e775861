/*
 * Holds a restaurant cart: a list of products and a total kept as a string. The products use
 * ServiceProviderRestaurantMenuResponse.RestaurantProduct, the same element type used by the order
 * and product list replies.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RestaurantCartResponse
{
  @SerializedName("cart_products")
  @Expose
  private List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> cartProducts;

  @SerializedName("total_amount")
  @Expose
  private String totalAmount;

  public List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> getCartProducts()
  {
    return cartProducts;
  }

  public String getTotalAmount()
  {
    return totalAmount;
  }
}
