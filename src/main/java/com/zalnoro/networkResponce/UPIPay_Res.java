/*
 * Gson model of a UPI payment reply with a message, an order id, a result code and text, a society
 * transaction id and a status, each stored as a string.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPIPay_Res
{
  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("order_id")
  @Expose
  private String order_id;

  @SerializedName("result_code")
  @Expose
  private String resultCode;

  @SerializedName("result_msg")
  @Expose
  private String resultMsg;

  /**
   * Read from the key "society_transection_id" exactly as spelled; the getter keeps the same
   * underscored name.
   */
  @SerializedName("society_transection_id")
  @Expose
  private String society_transection_id;

  @SerializedName("status")
  @Expose
  private String status;

  public String getMessage()
  {
    return message;
  }

  public String getOrder_id()
  {
    return order_id;
  }

  public String getResultCode()
  {
    return resultCode;
  }

  public String getResultMsg()
  {
    return resultMsg;
  }

  public String getSociety_transection_id()
  {
    return society_transection_id;
  }

  public String getStatus()
  {
    return status;
  }
}
