/*
 * Reads a status, a message and the cart item count; the count stays a String, so it is null when
 * the key is missing and must be parsed before arithmetic.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("total_cart_items")
  @Expose
  private String totalCartItems;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTotalCartItems()
  {
    return totalCartItems;
  }
}
