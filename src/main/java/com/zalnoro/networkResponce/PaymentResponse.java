/*
 * Holds the parsed body of a payment reply: a status, a message and a list of UserDetail records.
 * Each record carries membership plan, id, features, expiry date and payment status as strings.
 * Gson fills the private fields by reflection using the @SerializedName keys, so the getters only
 * read back what parsing stored.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PaymentResponse
{
  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * The JSON key must match "user_detaiils" exactly as written, because any other spelling leaves
   * this list null.
   */
  @SerializedName("user_detaiils")
  @Expose
  private List<UserDetail> user_detaiils;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public List<UserDetail> getUser_detaiils()
  {
    return user_detaiils;
  }

  public static class UserDetail
  {
    @SerializedName("membership_features")
    @Expose
    private String membership_features;

    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    @SerializedName("membership_plan")
    @Expose
    private String membership_plan;

    @SerializedName("membership_id")
    @Expose
    private String membership_id;

    @SerializedName("membership_expiry_date")
    @Expose
    private String membership_expiry_date;

    public String getMembership_features()
    {
      return membership_features;
    }

    public String getPayment_status()
    {
      return payment_status;
    }

    public String getMembership_plan()
    {
      return membership_plan;
    }

    public String getMembership_id()
    {
      return membership_id;
    }

    public String getMembership_expiry_date()
    {
      return membership_expiry_date;
    }
  }
}
