/*
 * Models a penalty listing reply: a status string and a list of Penalty entries. Each entry has
 * names, dates, photos, an invoice link, tax split into CGST, SGST and IGST parts, and a list of
 * PenaltyImg photos. Gson maps every field from its @SerializedName key, and nothing here computes
 * or validates values, so amounts stay strings. Penalty and PenaltyImg implement Serializable, so
 * a parsed Penalty and its image list can go through Java serialization, provided the list
 * instance is itself serializable (Gson's default ArrayList is).
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PenaltyResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("penalty")
  @Expose
  private List<Penalty> penalty;

  public String getStatus()
  {
    return status;
  }

  public List<Penalty> getPenalty()
  {
    return penalty;
  }

  /**
   * One penalty row. Every monetary figure arrives as a string, so callers must parse it before
   * doing arithmetic, and any absent key leaves the matching field null.
   */
  public static class Penalty implements Serializable
  {
    @SerializedName("paid_status")
    @Expose
    private String paidStatus;

    /**
     * Read from a different key than penaltyAmount. The class keeps both values and never derives
     * one from the other.
     */
    @SerializedName("penalty_amount_view")
    @Expose
    private String penaltyAmountView;

    @SerializedName("penalty_date")
    @Expose
    private String penaltyDate;

    @SerializedName("penalty_name")
    @Expose
    private String penaltyName;

    @SerializedName("penalty_photo")
    @Expose
    private String penaltyPhoto;

    @SerializedName("amount_without_gst")
    @Expose
    private String amountWithoutGST;

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheetId;

    @SerializedName("cgst_amount")
    @Expose
    private String cgstAmount;

    @SerializedName("cgst_lbl_view")
    @Expose
    private String cgst_lbl_view;

    @SerializedName("igst_amount")
    @Expose
    private String igstAmount;

    @SerializedName("igst_lbl_view")
    @Expose
    private String igst_lbl_view;

    @SerializedName("invoice_url")
    @Expose
    private String invoiceUrl;

    /**
     * Kept as a string exactly as sent, not parsed into a boolean, so callers must compare it
     * against whatever values the reply uses.
     */
    @SerializedName("is_taxble")
    @Expose
    private String isTaxble;

    @SerializedName("payment_request_id")
    @Expose
    private String payment_request_id;

    @SerializedName("penalty_amount")
    @Expose
    private String penaltyAmount;

    @SerializedName("penalty_id")
    @Expose
    private String penaltyId;

    @SerializedName("penalty_imgs")
    @Expose
    private List<PenaltyImg> penaltyImgs;

    @SerializedName("sgst_amount")
    @Expose
    private String sgstAmount;

    @SerializedName("sgst_lbl_view")
    @Expose
    private String sgst_lbl_view;

    @SerializedName("taxble_type")
    @Expose
    private String taxbleType;

    /**
     * Both flags are primitive booleans, so when already_request or is_pay is missing from the
     * JSON, Gson leaves them false rather than null.
     */
    @SerializedName("already_request")
    @Expose
    private boolean already_request;

    @SerializedName("is_pay")
    @Expose
    private boolean pay;

    public String getPaidStatus()
    {
      return paidStatus;
    }

    public String getPenaltyAmountView()
    {
      return penaltyAmountView;
    }

    public String getPenaltyDate()
    {
      return penaltyDate;
    }

    public String getPenaltyName()
    {
      return penaltyName;
    }

    public String getPenaltyPhoto()
    {
      return penaltyPhoto;
    }

    public String getAmountWithoutGST()
    {
      return amountWithoutGST;
    }

    public String getBalancesheetId()
    {
      return balancesheetId;
    }

    public String getCgstAmount()
    {
      return cgstAmount;
    }

    public String getCgst_lbl_view()
    {
      return cgst_lbl_view;
    }

    public String getIgstAmount()
    {
      return igstAmount;
    }

    public String getIgst_lbl_view()
    {
      return igst_lbl_view;
    }

    public String getInvoiceUrl()
    {
      return invoiceUrl;
    }

    public String getIsTaxble()
    {
      return isTaxble;
    }

    public String getPayment_request_id()
    {
      return payment_request_id;
    }

    public String getPenaltyAmount()
    {
      return penaltyAmount;
    }

    public String getPenaltyId()
    {
      return penaltyId;
    }

    public List<PenaltyImg> getPenaltyImgs()
    {
      return penaltyImgs;
    }

    public String getSgstAmount()
    {
      return sgstAmount;
    }

    public String getSgst_lbl_view()
    {
      return sgst_lbl_view;
    }

    public String getTaxbleType()
    {
      return taxbleType;
    }

    public boolean isAlready_request()
    {
      return already_request;
    }

    public boolean isPay()
    {
      return pay;
    }
  }

  /**
   * Wraps a single photo string. It maps the same penalty_photo key name that Penalty uses, but
   * here the key is read inside each penalty_imgs element.
   */
  public static class PenaltyImg implements Serializable
  {
    @SerializedName("penalty_photo")
    @Expose
    private String penalty_photo;

    public String getPenalty_photo()
    {
      return penalty_photo;
    }
  }
}
