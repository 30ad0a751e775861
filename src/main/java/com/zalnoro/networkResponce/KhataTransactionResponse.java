/*
 * Parses a transaction ledger reply. A tansaction array holds Tansaction entries, each with id,
 * amount, amount type, remark, creation date and its own bill_photo array of BillPhoto items. The
 * top level adds due balance, due date, a due flag and two message strings. Both nested types are
 * Serializable, so a Tansaction travels with its bill photos. Amounts and balances stay strings
 * and are never summed here.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KhataTransactionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("tansaction")
  @Expose
  private List<Tansaction> tansaction;

  /**
   * The same exact-key rule applies to due_blanace. A mismatch leaves the field null silently
   * instead of raising an error.
   */
  @SerializedName("due_blanace")
  @Expose
  private String dueBlanace;

  @SerializedName("due_date")
  @Expose
  private String dueDate;

  /**
   * This is a primitive boolean, so a missing due key reads as false.
   */
  @SerializedName("due")
  @Expose
  private boolean due;

  @SerializedName("view_msg")
  @Expose
  private String viewMsg;

  @SerializedName("payment_reminder_msg")
  @Expose
  private String paymentReminderMsg;

  public String getDueBlanace()
  {
    return dueBlanace;
  }

  public String getDueDate()
  {
    return dueDate;
  }

  public String getPaymentReminderMsg()
  {
    return paymentReminderMsg;
  }

  public String getStatus()
  {
    return status;
  }

  public List<Tansaction> getTansaction()
  {
    return tansaction;
  }

  public String getViewMsg()
  {
    return viewMsg;
  }

  public boolean isDue()
  {
    return due;
  }

  public static class Tansaction implements Serializable
  {
    @SerializedName("finbook_passbook_id")
    @Expose
    private String finbookPassbookId;

    /**
     * amount and amount_type arrive separately as text. This class never combines them into a
     * signed value.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("amount_type")
    @Expose
    private String amountType;

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    /**
     * Null when a transaction has no bill_photo key, while an empty array gives an empty list.
     */
    @SerializedName("bill_photo")
    @Expose
    private List<BillPhoto> billPhoto;

    public String getFinbookPassbookId()
    {
      return finbookPassbookId;
    }

    public String getAmount()
    {
      return amount;
    }

    public String getAmountType()
    {
      return amountType;
    }

    public String getRemark()
    {
      return remark;
    }

    public String getCreatedDate()
    {
      return createdDate;
    }

    public List<BillPhoto> getBillPhoto()
    {
      return billPhoto;
    }
  }

  public static class BillPhoto implements Serializable
  {
    @SerializedName("finbook_bill_photo_id")
    @Expose
    private String finbookBillPhotoId;

    @SerializedName("bill_photo")
    @Expose
    private String billPhoto;

    public String getFinbookBillPhotoId()
    {
      return finbookBillPhotoId;
    }

    public String getBillPhoto()
    {
      return billPhoto;
    }
  }
}
