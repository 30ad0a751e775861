/*
 * Carries one maintenance bill's details from a JSON reply, filled by Gson through the
 * @SerializedName keys: amounts, tax split, discount, late fee, payment state and a list of
 * receipts. Every amount and date stays as the text the server sent, so the caller must parse it
 * before doing any arithmetic or formatting. The class only exposes getters, and Gson writes the
 * private fields by reflection. A key missing from the reply leaves a String or List null and a
 * boolean false.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MaintenanceDetailsResponse
{
  /**
   * Gson binds by the annotation string, not the Java name. A field can therefore be renamed
   * freely, but each key must stay exactly as the server spells it. A missing key reads as false,
   * the same as an explicit false.
   */
  @SerializedName("accept_custom_amount")
  @Expose
  private boolean accept_custom_amount;

  /**
   * This base amount and the cgst, igst and sgst amounts below are kept side by side as sent. No
   * relation between them is enforced in this class, so a breakdown should show each value as
   * received.
   */
  @SerializedName("amount_without_gst")
  @Expose
  private String amountWithoutGst;

  @SerializedName("balancesheet_id")
  @Expose
  private String balancesheetId;

  @SerializedName("cgst_amount")
  @Expose
  private String cgstAmount;

  @SerializedName("created_date")
  @Expose
  private String createdDate;

  /**
   * The raw discount and its _view counterpart are separate strings, as are the total payable and
   * late fee pairs. Neither is derived from the other here, so both must come from the same reply
   * to agree.
   */
  @SerializedName("discount_amount")
  @Expose
  private String discount_amount;

  @SerializedName("discount_amount_view")
  @Expose
  private String discount_amount_view;

  @SerializedName("discount_per")
  @Expose
  private String discount_per;

  @SerializedName("end_date")
  @Expose
  private String endDate;

  @SerializedName("gst")
  @Expose
  private String gst;

  @SerializedName("igst_amount")
  @Expose
  private String igstAmount;

  /**
   * Gson matches the is_pay key, so the Java name isPay and the getter getIsPay need not follow
   * bean naming.
   */
  @SerializedName("is_pay")
  @Expose
  private boolean isPay;

  /**
   * Unlike is_pay, this is a String. Its value is the server's text and must be compared as text,
   * not tested as a boolean.
   */
  @SerializedName("is_taxble")
  @Expose
  private String isTaxble;

  @SerializedName("late_fee_view")
  @Expose
  private String lateFeeView;

  @SerializedName("late_fees")
  @Expose
  private String lateFees;

  /**
   * Together with late_fees, late_fee_view and maintenance_late_fees, this is one of several
   * independent late fee strings. The boolean late_fee_applicable_in_maintenace is read separately
   * and is not checked against them.
   */
  @SerializedName("late_fees_amount")
  @Expose
  private String late_fees_amount;

  @SerializedName("maintenance_description")
  @Expose
  private String maintenanceDescription;

  @SerializedName("maintenance_id")
  @Expose
  private String maintenanceId;

  @SerializedName("maintenance_name")
  @Expose
  private String maintenanceName;

  @SerializedName("maintenance_late_fees")
  @Expose
  private String maintenance_late_fees;

  /**
   * This amount, the after-discount amount and the original amount are three separate strings.
   * Nothing here computes one from another.
   */
  @SerializedName("maintence_amount")
  @Expose
  private String maintenceAmount;

  @SerializedName("maintence_amount_after_discount")
  @Expose
  private String maintence_amount_after_discount;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("minimum_paid_request_amount")
  @Expose
  private String minimumPaidRequestAmount;

  @SerializedName("minimum_pay_amount")
  @Expose
  private String minimum_pay_amount;

  @SerializedName("original_maintenance_amount")
  @Expose
  private String original_maintenance_amount;

  @SerializedName("payment_type")
  @Expose
  private String paymentType;

  @SerializedName("payment_request_id")
  @Expose
  private String payment_request_id;

  @SerializedName("proforma_invoice_url")
  @Expose
  private String proformaInvoiceUrl;

  /**
   * Each JSON array element becomes a Receipt. An empty array gives an empty list, while a missing
   * key gives null.
   */
  @SerializedName("receipt")
  @Expose
  private List<Receipt> receipt;

  @SerializedName("receive_maintenance_date")
  @Expose
  private String receiveMaintenanceDate;

  @SerializedName("receive_maintenance_id")
  @Expose
  private String receiveMaintenanceId;

  @SerializedName("receive_maintenance_status")
  @Expose
  private String receiveMaintenanceStatus;

  @SerializedName("received_amount")
  @Expose
  private String received_amount;

  @SerializedName("sgst_amount")
  @Expose
  private String sgstAmount;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("taxble_type")
  @Expose
  private String taxbleType;

  @SerializedName("total_payble_amount")
  @Expose
  private String total_payble_amount;

  @SerializedName("total_payble_amount_view")
  @Expose
  private String total_payble_amount_view;

  @SerializedName("your_discount_on_full_amount")
  @Expose
  private String your_discount_on_full_amount;

  /**
   * Defaults to false when the key is absent, which cannot be told apart from an explicit false.
   */
  @SerializedName("already_request")
  @Expose
  private boolean already_request;

  @SerializedName("late_fee_applicable_in_maintenace")
  @Expose
  private boolean late_fee_applicable_in_maintenace;

  /**
   * This getter returns a primitive boolean, so it never yields null even when the key was
   * missing.
   */
  public boolean getAccept_custom_amount()
  {
    return accept_custom_amount;
  }

  public String getAmountWithoutGst()
  {
    return amountWithoutGst;
  }

  public String getBalancesheetId()
  {
    return balancesheetId;
  }

  public String getCgstAmount()
  {
    return cgstAmount;
  }

  public String getCreatedDate()
  {
    return createdDate;
  }

  public String getDiscount_amount()
  {
    return discount_amount;
  }

  public String getDiscount_amount_view()
  {
    return discount_amount_view;
  }

  public String getDiscount_per()
  {
    return discount_per;
  }

  public String getEndDate()
  {
    return endDate;
  }

  public String getGst()
  {
    return gst;
  }

  public String getIgstAmount()
  {
    return igstAmount;
  }

  public boolean getIsPay()
  {
    return isPay;
  }

  public String getIsTaxble()
  {
    return isTaxble;
  }

  public String getLateFeeView()
  {
    return lateFeeView;
  }

  public String getLateFees()
  {
    return lateFees;
  }

  public String getLate_fees_amount()
  {
    return late_fees_amount;
  }

  public String getMaintenanceDescription()
  {
    return maintenanceDescription;
  }

  public String getMaintenanceId()
  {
    return maintenanceId;
  }

  public String getMaintenanceName()
  {
    return maintenanceName;
  }

  public String getMaintenance_late_fees()
  {
    return maintenance_late_fees;
  }

  public String getMaintenceAmount()
  {
    return maintenceAmount;
  }

  public String getMaintence_amount_after_discount()
  {
    return maintence_amount_after_discount;
  }

  public String getMessage()
  {
    return message;
  }

  public String getMinimumPaidRequestAmount()
  {
    return minimumPaidRequestAmount;
  }

  public String getMinimum_pay_amount()
  {
    return minimum_pay_amount;
  }

  public String getOriginal_maintenance_amount()
  {
    return original_maintenance_amount;
  }

  public String getPaymentType()
  {
    return paymentType;
  }

  public String getPayment_request_id()
  {
    return payment_request_id;
  }

  public String getProformaInvoiceUrl()
  {
    return proformaInvoiceUrl;
  }

  /**
   * Returns the same list Gson built, not a copy, so changes made by one caller are visible to
   * every other holder of this response.
   */
  public List<Receipt> getReceipt()
  {
    return receipt;
  }

  public String getReceiveMaintenanceDate()
  {
    return receiveMaintenanceDate;
  }

  public String getReceiveMaintenanceId()
  {
    return receiveMaintenanceId;
  }

  public String getReceiveMaintenanceStatus()
  {
    return receiveMaintenanceStatus;
  }

  public String getReceived_amount()
  {
    return received_amount;
  }

  public String getSgstAmount()
  {
    return sgstAmount;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTaxbleType()
  {
    return taxbleType;
  }

  public String getTotal_payble_amount()
  {
    return total_payble_amount;
  }

  public String getTotal_payble_amount_view()
  {
    return total_payble_amount_view;
  }

  public String getYour_discount_on_full_amount()
  {
    return your_discount_on_full_amount;
  }

  public boolean isAlready_request()
  {
    return already_request;
  }

  public boolean isLate_fee_applicable_in_maintenace()
  {
    return late_fee_applicable_in_maintenace;
  }

  /**
   * One payment against the bill: date, amount and mode, all kept as the server's text.
   */
  public static class Receipt
  {
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;

    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    public String getPaymentDate()
    {
      return paymentDate;
    }

    public String getPaymentAmount()
    {
      return paymentAmount;
    }

    public String getPaymentMode()
    {
      return paymentMode;
    }
  }
}
