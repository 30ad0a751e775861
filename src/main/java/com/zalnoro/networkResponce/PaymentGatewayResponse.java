/*
 * Holds a payment gateway reply parsed by Gson: the available gateways, a single gateway object,
 * and wallet and amount figures. The class and its nested PaymentsGateway both implement
 * Serializable, so the parsed object can go through Java serialization as one graph. Gson builds
 * List fields as ArrayList by default, and ArrayList is serializable too. Amounts stay as the
 * strings the server sends, so any arithmetic needs a parse at the call site.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaymentGatewayResponse implements Serializable
{
  /**
   * The "payments_gateways" list and the single "paymentsgateway" object come from separate keys.
   * A reply may carry either one, and the one it omits stays null.
   */
  @SerializedName("payments_gateways")
  @Expose
  private List<PaymentsGateway> paymentsGateways;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * The keys transaction_amount, transaction_amount_using_wallet and wallet_balance_used also
   * exist inside PaymentsGateway. Each copy is filled only from its own level of the JSON, so the
   * two copies can differ, or one can be null.
   */
  @SerializedName("transaction_amount")
  @Expose
  private String transactionAmount;

  @SerializedName("wallet_balance")
  @Expose
  private String walletBalance;

  @SerializedName("wallet_balance_used")
  @Expose
  private String wallet_balance_used;

  @SerializedName("paymentsgateway")
  @Expose
  private PaymentsGateway paymentsgateway;

  @SerializedName("transaction_amount_using_wallet")
  @Expose
  private String transactionAmountUsingWallet;

  /**
   * A boxed Boolean, so a reply without "wallet_applied" leaves it null rather than false.
   * Unboxing that null in a boolean context throws a NullPointerException.
   */
  @SerializedName("wallet_applied")
  @Expose
  private Boolean walletApplied;

  public List<PaymentsGateway> getPaymentsGateways()
  {
    return paymentsGateways;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTransactionAmount()
  {
    return transactionAmount;
  }

  public String getWalletBalance()
  {
    return walletBalance;
  }

  public String getWallet_balance_used()
  {
    return wallet_balance_used;
  }

  public PaymentsGateway getPaymentsgateway()
  {
    return paymentsgateway;
  }

  public String getTransactionAmountUsingWallet()
  {
    return transactionAmountUsingWallet;
  }

  public Boolean getWalletApplied()
  {
    return walletApplied;
  }

  /**
   * One payment gateway with its credentials, charges and amounts. Only the logo has a setter;
   * every other field is read-only after parsing.
   */
  public static class PaymentsGateway implements Serializable
  {
    @SerializedName("transaction_amount")
    @Expose
    private String transactionAmount;

    @SerializedName("transaction_amount_using_wallet")
    @Expose
    private String transactionAmountUsingWallet;

    @SerializedName("merchant_id")
    @Expose
    private String merchantId;

    @SerializedName("payment_getway_logo")
    @Expose
    private String paymentGetwayLogo;

    @SerializedName("payment_getway_name")
    @Expose
    private String paymentGetwayName;

    @SerializedName("transaction_charges")
    @Expose
    private String transactionCharges;

    @SerializedName("transaction_charges_using_wallet")
    @Expose
    private String transactionChargesUsingWallet;

    /**
     * merchant_key and salt_key arrive as plain strings in the body and are held as they are. They
     * are not transient, so Java serialization writes them along with the rest of the object.
     */
    @SerializedName("merchant_key")
    @Expose
    private String merchantKey;

    @SerializedName("salt_key")
    @Expose
    private String saltKey;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("payment_getway_master_id")
    @Expose
    private String paymentGetwayMasterId;

    @SerializedName("request_response_domain")
    @Expose
    private String requestResponseDomain;

    @SerializedName("society_payment_getway_id")
    @Expose
    private String society_payment_getway_id;

    /**
     * testMode is a primitive boolean and paymentType a primitive int, so absent keys give false
     * and 0, unlike walletApplied above, which can be null.
     */
    @SerializedName("test_mode")
    @Expose
    private boolean testMode;

    @SerializedName("integration_type")
    @Expose
    private String integrationType;

    @SerializedName("payment_remark")
    @Expose
    private String paymentRemark;

    @SerializedName("payment_type")
    @Expose
    private int paymentType;

    @SerializedName("wallet_balance_used")
    @Expose
    private String wallet_balance_used;

    @SerializedName("order_id")
    @Expose
    private String order_id;

    public String getTransactionAmount()
    {
      return transactionAmount;
    }

    public String getTransactionAmountUsingWallet()
    {
      return transactionAmountUsingWallet;
    }

    public String getMerchantId()
    {
      return merchantId;
    }

    public String getPaymentGetwayLogo()
    {
      return paymentGetwayLogo;
    }

    /**
     * Replaces the logo string on this object only; every other holder of the same instance sees
     * the change.
     */
    public void setPaymentGetwayLogo(String paymentGetwayLogo)
    {
      this.paymentGetwayLogo = paymentGetwayLogo;
    }

    public String getPaymentGetwayName()
    {
      return paymentGetwayName;
    }

    public String getTransactionCharges()
    {
      return transactionCharges;
    }

    public String getTransactionChargesUsingWallet()
    {
      return transactionChargesUsingWallet;
    }

    public String getMerchantKey()
    {
      return merchantKey;
    }

    public String getSaltKey()
    {
      return saltKey;
    }

    public String getCurrency()
    {
      return currency;
    }

    public String getRemark()
    {
      return remark;
    }

    public String getPaymentGetwayMasterId()
    {
      return paymentGetwayMasterId;
    }

    public String getRequestResponseDomain()
    {
      return requestResponseDomain;
    }

    public String getSociety_payment_getway_id()
    {
      return society_payment_getway_id;
    }

    public boolean getTestMode()
    {
      return testMode;
    }

    public String getIntegrationType()
    {
      return integrationType;
    }

    public String getPaymentRemark()
    {
      return paymentRemark;
    }

    public int getPaymentType()
    {
      return paymentType;
    }

    public String getWallet_balance_used()
    {
      return wallet_balance_used;
    }

    public String getOrder_id()
    {
      return order_id;
    }
  }
}
