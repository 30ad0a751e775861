/*
 * Holds a list of online transactions parsed by Gson, each with payment name, mode, amount, date
 * and invoice strings, plus an overall status. The list is null when the "transaction" key is
 * missing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OnlineTransactionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("transaction")
  @Expose
  private List<Transaction> transaction;

  public String getStatus()
  {
    return status;
  }

  public List<Transaction> getTransaction()
  {
    return transaction;
  }

  public static class Transaction
  {
    @SerializedName("paymentForName")
    @Expose
    private String paymentForName;

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    /**
     * Amount and date are kept as the server's text, so sums, or sorting by date, need a parse at
     * the call site first.
     */
    @SerializedName("transection_amount")
    @Expose
    private String transectionAmount;

    @SerializedName("transection_date")
    @Expose
    private String transectionDate;

    /**
     * The invoice value also stays raw text and has only a getter.
     */
    @SerializedName("transection_invoice")
    @Expose
    private String transection_invoice;

    public String getPaymentForName()
    {
      return paymentForName;
    }

    public String getPaymentMode()
    {
      return paymentMode;
    }

    public String getTransectionAmount()
    {
      return transectionAmount;
    }

    public String getTransectionDate()
    {
      return transectionDate;
    }

    public String getTransection_invoice()
    {
      return transection_invoice;
    }
  }
}
