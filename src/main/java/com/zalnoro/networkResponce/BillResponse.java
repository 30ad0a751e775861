/*
 * Gson target for a bill list reply: a status, a message, paid and remaining bill strings, and the
 * bills. Each Bill holds its ids and dates, its payment state, and its amounts both raw and as
 * display strings. It also holds tax, discount, late fee and minimum charge details, unit price,
 * count and readings, and a history of LastBill entries. Amounts arrive as strings, so nothing
 * here computes a total.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the bill list, which works because Bill and
 * LastBill implement Serializable as well. A new nested type must do the same, or writeObject
 * throws NotSerializableException.
 */
public class BillResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Gson fills List fields with an ArrayList, which is itself Serializable.
   */
  @SerializedName("bill")
  @Expose
  private List<Bill> bill;

  /**
   * Totals are kept as the strings in the reply; no arithmetic is done on them here.
   */
  @SerializedName("paid_bill")
  @Expose
  private String paid_bill;

  @SerializedName("remaining_bill")
  @Expose
  private String remaining_bill;

  public List<Bill> getBill()
  {
    return bill;
  }

  public String getMessage()
  {
    return message;
  }

  public String getPaid_bill()
  {
    return paid_bill;
  }

  public String getRemaining_bill()
  {
    return remaining_bill;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Every value except lastBill and the four flags is a String. Numeric fields must be parsed by
   * whoever uses them, and a missing key yields null.
   */
  public static class Bill implements Serializable
  {
    /**
     * Together with receiveBillId this identifies the bill; these two have the only setters in
     * Bill.
     */
    @SerializedName("bill_master_id")
    @Expose
    private String billMasterId;

    @SerializedName("receive_bill_id")
    @Expose
    private String receiveBillId;

    @SerializedName("bill_name")
    @Expose
    private String billName;

    @SerializedName("bill_no")
    @Expose
    private String billNo;

    @SerializedName("bill_category_name")
    @Expose
    private String billCategoryName;

    @SerializedName("bill_description")
    @Expose
    private String billDescription;

    /**
     * Keys such as "bill_genrate_date" and "paybale_amount" are matched literally, so correcting
     * their spelling would break parsing.
     */
    @SerializedName("bill_genrate_date")
    @Expose
    private String billGenrateDate;

    @SerializedName("bill_end_date")
    @Expose
    private String billEndDate;

    @SerializedName("bill_payment_date")
    @Expose
    private String billPaymentDate;

    @SerializedName("bill_payment_type")
    @Expose
    private String billPaymentType;

    @SerializedName("balancesheet_id")
    @Expose
    private String balanceSheetId;

    @SerializedName("receive_bill_status")
    @Expose
    private String receiveBillStatus;

    @SerializedName("receive_bill_receipt_photo")
    @Expose
    private String receiveBillReceiptPhoto;

    @SerializedName("invoice_url")
    @Expose
    private String invoice_url;

    @SerializedName("payment_request_id")
    @Expose
    private String payment_request_id;

    /**
     * The *_view fields hold display text, while fields such as paybale_amount and fixed_charge
     * hold the raw value as sent.
     */
    @SerializedName("bill_amount_view")
    @Expose
    private String bill_amount_view;

    @SerializedName("amount_without_gst_view")
    @Expose
    private String amount_without_gst_view;

    @SerializedName("sub_amount_view")
    @Expose
    private String sub_amount_view;

    @SerializedName("paybale_amount")
    @Expose
    private String paybale_amount;

    @SerializedName("paybale_amount_view")
    @Expose
    private String paybale_amount_view;

    /**
     * The minimum amount and its message come as strings, paired with the minimum_charge_applied
     * flag below.
     */
    @SerializedName("minimum_paid_request_amount")
    @Expose
    private String minimumPaidRequestAmount;

    @SerializedName("minimum_charge_message")
    @Expose
    private String minimum_charge_message;

    /**
     * The bill-level late fee and user_late_fee come from separate keys, and lateFeeApplied is the
     * matching flag.
     */
    @SerializedName("bill_late_fees")
    @Expose
    private String billLateFees;

    @SerializedName("user_late_fee")
    @Expose
    private String user_late_fee;

    @SerializedName("fixed_charge")
    @Expose
    private String fixed_charge;

    @SerializedName("fixed_charge_view")
    @Expose
    private String fixed_charge_view;

    @SerializedName("discount_amount")
    @Expose
    private String discount_amount;

    @SerializedName("discount_per")
    @Expose
    private String discount_per;

    /**
     * isTaxble is a String, not a boolean, so checks on it compare text. taxbleType and the three
     * GST amount and label fields go with it.
     */
    @SerializedName("is_taxble")
    @Expose
    private String isTaxble;

    @SerializedName("taxble_type")
    @Expose
    private String taxbleType;

    @SerializedName("igst_amount")
    @Expose
    private String igstAmount;

    @SerializedName("cgst_amount")
    @Expose
    private String cgstAmount;

    @SerializedName("sgst_amount")
    @Expose
    private String sgstAmount;

    @SerializedName("igst_lbl_view")
    @Expose
    private String igst_lbl_view;

    @SerializedName("cgst_lbl_view")
    @Expose
    private String cgst_lbl_view;

    @SerializedName("sgst_lbl_view")
    @Expose
    private String sgst_lbl_view;

    /**
     * Unit price, unit count, current and previous readings with their dates, and a photo, all
     * kept as strings.
     */
    @SerializedName("unit_price")
    @Expose
    private String unitPrice;

    @SerializedName("no_of_unit")
    @Expose
    private String noOfUnit;

    @SerializedName("current_unit_read")
    @Expose
    private String currentUnitRead;

    @SerializedName("previous_unit")
    @Expose
    private String previousUnit;

    @SerializedName("previous_reading_date")
    @Expose
    private String previousReadingDate;

    @SerializedName("unit_reading_date")
    @Expose
    private String unit_reading_date;

    @SerializedName("unit_photo")
    @Expose
    private String unitPhoto;

    @SerializedName("adjustment_note")
    @Expose
    private String adjustment_note;

    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("last_bill")
    @Expose
    private List<LastBill> lastBill;

    /**
     * The four flags are primitives, so a missing key leaves each one false.
     */
    @SerializedName("pay")
    @Expose
    private boolean pay;

    @SerializedName("late_fee_applied")
    @Expose
    private boolean lateFeeApplied;

    @SerializedName("minimum_charge_applied")
    @Expose
    private boolean minimum_charge_applied;

    @SerializedName("already_request")
    @Expose
    private boolean already_request;

    public String getAdjustment_note()
    {
      return adjustment_note;
    }

    public String getAmount_without_gst_view()
    {
      return amount_without_gst_view;
    }

    public String getBalanceSheetId()
    {
      return balanceSheetId;
    }

    public String getBill_amount_view()
    {
      return bill_amount_view;
    }

    public String getBillCategoryName()
    {
      return billCategoryName;
    }

    public String getBillDescription()
    {
      return billDescription;
    }

    public String getBillEndDate()
    {
      return billEndDate;
    }

    public String getBillGenrateDate()
    {
      return billGenrateDate;
    }

    public String getBillLateFees()
    {
      return billLateFees;
    }

    public String getBillMasterId()
    {
      return billMasterId;
    }

    public String getBillName()
    {
      return billName;
    }

    public String getBillNo()
    {
      return billNo;
    }

    public String getBillPaymentDate()
    {
      return billPaymentDate;
    }

    public String getBillPaymentType()
    {
      return billPaymentType;
    }

    public String getCgst_lbl_view()
    {
      return cgst_lbl_view;
    }

    public String getCgstAmount()
    {
      return cgstAmount;
    }

    public String getCurrentUnitRead()
    {
      return currentUnitRead;
    }

    public String getDiscount_amount()
    {
      return discount_amount;
    }

    public String getDiscount_per()
    {
      return discount_per;
    }

    public String getFixed_charge()
    {
      return fixed_charge;
    }

    public String getFixed_charge_view()
    {
      return fixed_charge_view;
    }

    public String getIgst_lbl_view()
    {
      return igst_lbl_view;
    }

    public String getIgstAmount()
    {
      return igstAmount;
    }

    public String getInvoice_url()
    {
      return invoice_url;
    }

    public String getIsTaxble()
    {
      return isTaxble;
    }

    public List<LastBill> getLastBill()
    {
      return lastBill;
    }

    public String getMinimum_charge_message()
    {
      return minimum_charge_message;
    }

    public String getMinimumPaidRequestAmount()
    {
      return minimumPaidRequestAmount;
    }

    public String getNoOfUnit()
    {
      return noOfUnit;
    }

    public String getPaybale_amount()
    {
      return paybale_amount;
    }

    public String getPaybale_amount_view()
    {
      return paybale_amount_view;
    }

    public String getPayment_request_id()
    {
      return payment_request_id;
    }

    public String getPreviousReadingDate()
    {
      return previousReadingDate;
    }

    public String getPreviousUnit()
    {
      return previousUnit;
    }

    public String getReceiveBillId()
    {
      return receiveBillId;
    }

    public String getReceiveBillReceiptPhoto()
    {
      return receiveBillReceiptPhoto;
    }

    public String getReceiveBillStatus()
    {
      return receiveBillStatus;
    }

    public String getSgst_lbl_view()
    {
      return sgst_lbl_view;
    }

    public String getSgstAmount()
    {
      return sgstAmount;
    }

    public String getSub_amount_view()
    {
      return sub_amount_view;
    }

    public String getTaxbleType()
    {
      return taxbleType;
    }

    public String getUnit_reading_date()
    {
      return unit_reading_date;
    }

    public String getUnitPhoto()
    {
      return unitPhoto;
    }

    public String getUnitPrice()
    {
      return unitPrice;
    }

    public String getUser_late_fee()
    {
      return user_late_fee;
    }

    public boolean isAlready_request()
    {
      return already_request;
    }

    public boolean isLateFeeApplied()
    {
      return lateFeeApplied;
    }

    public boolean isMinimum_charge_applied()
    {
      return minimum_charge_applied;
    }

    public boolean isPay()
    {
      return pay;
    }

    /**
     * Sets the id on this object only; a copy that was already serialized keeps the old value.
     */
    public void setBillMasterId(String billMasterId)
    {
      this.billMasterId = billMasterId;
    }

    public void setReceiveBillId(String receiveBillId)
    {
      this.receiveBillId = receiveBillId;
    }
  }

  /**
   * One past bill entry: a month and a unit count, plus the ids that link it to a bill master and
   * a received bill.
   */
  public static class LastBill implements Serializable
  {
    @SerializedName("bill_month")
    @Expose
    private String billMonth;

    @SerializedName("no_of_unit")
    @Expose
    private String noOfUnit;

    public String getBillMonth()
    {
      return billMonth;
    }

    public String getNoOfUnit()
    {
      return noOfUnit;
    }
    @SerializedName("bill_master_id")
    @Expose
    private String billMasterId;

    @SerializedName("receive_bill_id")
    @Expose
    private String receive_bill_id;

    public String getBillMasterId()
    {
      return billMasterId;
    }

    public String getReceive_bill_id()
    {
      return receive_bill_id;
    }
  }
}
