/*
 * Gson model of a UPI intent reply: a deep link and a link, a message, a result code and text, and
 * a transaction token, all read as strings from their snake_case JSON keys.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPIIntent_Res
{
  @SerializedName("deep_link")
  @Expose
  private String deepLink;

  @SerializedName("link")
  @Expose
  private String link;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Kept as a string, so a numeric result code in the JSON is stored as its text.
   */
  @SerializedName("result_code")
  @Expose
  private String resultCode;

  @SerializedName("result_msg")
  @Expose
  private String resultMsg;

  @SerializedName("txn_token")
  @Expose
  private String txnToken;

  public String getDeepLink()
  {
    return deepLink;
  }

  public String getLink()
  {
    return link;
  }

  public String getMessage()
  {
    return message;
  }

  public String getResultCode()
  {
    return resultCode;
  }

  public String getResultMsg()
  {
    return resultMsg;
  }

  public String getTxnToken()
  {
    return txnToken;
  }
}
