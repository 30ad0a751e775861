/*
 * Gson model of a payment-data reply holding a company logo, a due penalty, an I-card QR code, a
 * paid unit id and a status, all as strings read from their @SerializedName keys.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPaymentData
{
  @SerializedName("company_logo")
  @Expose
  private String companyLogo;

  /**
   * The key and the field both keep the spelling "deu_penalty".
   */
  @SerializedName("deu_penalty")
  @Expose
  private String deu_penalty;

  @SerializedName("icard_qr_code")
  @Expose
  private String icardQrCode;

  @SerializedName("paid_unit_id")
  @Expose
  private String paid_unit_id;

  @SerializedName("status")
  @Expose
  private String status;

  public String getCompanyLogo()
  {
    return companyLogo;
  }

  public String getDeu_penalty()
  {
    return deu_penalty;
  }

  public String getIcardQrCode()
  {
    return icardQrCode;
  }

  public String getPaid_unit_id()
  {
    return paid_unit_id;
  }

  public String getStatus()
  {
    return status;
  }
}
