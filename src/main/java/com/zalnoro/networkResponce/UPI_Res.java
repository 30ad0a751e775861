/*
 * Gson model of a UPI payment setup reply carrying order identifiers, a deep link, a gateway
 * selector, gateway app credentials, a redirect address, token fields and status strings. Gson
 * fills every field from the snake_case key in its @SerializedName, and paymentGateway is the only
 * numeric field.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPI_Res
{
  @SerializedName("deep_link")
  @Expose
  private String deepLink;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("online_payment")
  @Expose
  private String online_payment;

  @SerializedName("order_info")
  @Expose
  private String orderInfo;

  @SerializedName("order_id")
  @Expose
  private String order_id;

  /**
   * An int, so a reply without "payment_gateway" yields 0 rather than null, and callers cannot
   * tell a missing key from a zero value.
   */
  @SerializedName("payment_gateway")
  @Expose
  private int paymentGateway;

  @SerializedName("paytm_app_id")
  @Expose
  private String paytmAppId;

  @SerializedName("paytm_app_password")
  @Expose
  private String paytmAppPassword;

  @SerializedName("redirect_url_this_is_api_url")
  @Expose
  private String redirectUrlThisIsAPIUrl;

  @SerializedName("result_code")
  @Expose
  private String resultCode;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("transaction_txn_token_or_subscription_id")
  @Expose
  private String transactionTxnTokenOrSubscriptionId;

  /**
   * Two token fields exist, "txt_token" here and the combined
   * "transaction_txn_token_or_subscription_id" above, and each is read only from its own key.
   */
  @SerializedName("txt_token")
  @Expose
  private String txtToken;

  /**
   * A string, not a boolean, so callers compare its text.
   */
  @SerializedName("valid")
  @Expose
  private String valid;

  public String getDeepLink()
  {
    return deepLink;
  }

  public String getMessage()
  {
    return message;
  }

  public String getOnline_payment()
  {
    return online_payment;
  }

  public String getOrderInfo()
  {
    return orderInfo;
  }

  public String getOrder_id()
  {
    return order_id;
  }

  public int getPaymentGateway()
  {
    return paymentGateway;
  }

  public String getPaytmAppId()
  {
    return paytmAppId;
  }

  public String getPaytmAppPassword()
  {
    return paytmAppPassword;
  }

  public String getRedirectUrlThisIsAPIUrl()
  {
    return redirectUrlThisIsAPIUrl;
  }

  public String getResultCode()
  {
    return resultCode;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTransactionTxnTokenOrSubscriptionId()
  {
    return transactionTxnTokenOrSubscriptionId;
  }

  public String getTxtToken()
  {
    return txtToken;
  }

  public String getValid()
  {
    return valid;
  }
}
