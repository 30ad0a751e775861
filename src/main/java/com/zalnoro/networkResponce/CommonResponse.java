/*
 * Serves as a catch-all Gson target with many optional keys. Each response fills only the keys its
 * JSON carries, and the rest keep their defaults: null for strings, lists and objects, false for
 * booleans and 0 for ints. It nests a list of BalanceSheetData entries and one DataObject with
 * country and user details. Two accessors derive a value instead of returning it: getCode parses
 * the string code to an int, and isSuccess tests whether the int success equals 1. status, message
 * and code are public, so they can also be read or set directly.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and both nested types are Serializable too, so a whole parsed response can go
 * through Java serialization.
 */
public class CommonResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  public String status;

  @SerializedName("message")
  @Expose
  public String message;

  /**
   * Held as text. getCode converts it on every call, so a non-numeric value fails only when that
   * getter runs.
   */
  @SerializedName("code")
  @Expose
  public String code;

  /**
   * Int read by isSuccess; a JSON without this key leaves 0, which isSuccess reports as false.
   */
  @SerializedName("success")
  @Expose
  private int success;

  @SerializedName("transection_id")
  @Expose
  private String transection_id;

  @SerializedName("reminder_id")
  @Expose
  private String reminderId;

  @SerializedName("is_firebase")
  @Expose
  private boolean is_firebase;

  @SerializedName("email_otp")
  @Expose
  private boolean emailOtp;

  @SerializedName("voice_otp")
  @Expose
  private boolean voiceOtp;

  @SerializedName("isit_data")
  @Expose
  private boolean isit_data;

  @SerializedName("available_balance")
  @Expose
  private String availableBalance;

  @SerializedName("trx_id")
  @Expose
  private String trx_id;

  @SerializedName("balance_sheet_data")
  @Expose
  private List<BalanceSheetData> balanceSheetData;

  @SerializedName("data_object")
  @Expose
  private DataObject dataObject;

  @SerializedName("enc_val")
  @Expose
  private String enc_val;

  @SerializedName("error")
  @Expose
  private String error;

  @SerializedName("error_code")
  @Expose
  private String errorCode;

  @SerializedName("error_message")
  @Expose
  private String errorMessage;

  @SerializedName("success_message")
  @Expose
  private String successMessage;

  @SerializedName("final_invocie_url")
  @Expose
  private String final_invocie_url;

  @SerializedName("flag")
  @Expose
  private String flag;

  @SerializedName("group_icon")
  @Expose
  private String groupIcon;

  @SerializedName("msg_key")
  @Expose
  private String msgKey;

  @SerializedName("qrcode_id")
  @Expose
  private String qrcode_id;

  @SerializedName("receipt")
  @Expose
  private String receipt;

  @SerializedName("renew")
  @Expose
  private String renew;

  /**
   * Unlike code, this is an int, so Gson converts it during parsing, and a missing key leaves 0.
   */
  @SerializedName("response_code")
  @Expose
  private int responseCode;

  @SerializedName("response_msg")
  @Expose
  private String responseMsg;

  /**
   * Also an int converted by Gson while parsing; it defaults to 0 when the key is absent.
   */
  @SerializedName("status_code")
  @Expose
  private int statusCode;

  @SerializedName("vmsg")
  @Expose
  private String vmsg;

  public String getAvailableBalance()
  {
    return availableBalance;
  }

  public List<BalanceSheetData> getBalanceSheetData()
  {
    return balanceSheetData;
  }

  /**
   * Parses on every call with Integer.parseInt. A code of "200" gives 200, while null or text such
   * as "ok" throws NumberFormatException, so callers need code to hold only digits with an
   * optional sign.
   */
  public int getCode()
  {
    return Integer.parseInt(code);
  }

  public DataObject getDataObject()
  {
    return dataObject;
  }

  public String getEnc_val()
  {
    return enc_val;
  }

  public String getError()
  {
    return error;
  }

  public String getErrorCode()
  {
    return errorCode;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public String getFinal_invocie_url()
  {
    return final_invocie_url;
  }

  public String getFlag()
  {
    return flag;
  }

  public String getGroupIcon()
  {
    return groupIcon;
  }

  public String getMessage()
  {
    return message;
  }

  /**
   * The only setter; it replaces the parsed message, which is the same field that is also public.
   */
  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getMsgKey()
  {
    return msgKey;
  }

  public String getQrcode_id()
  {
    return qrcode_id;
  }

  public String getReceipt()
  {
    return receipt;
  }

  public String getReminderId()
  {
    return reminderId;
  }

  public String getRenew()
  {
    return renew;
  }

  public int getResponseCode()
  {
    return responseCode;
  }

  public String getResponseMsg()
  {
    return responseMsg;
  }

  public String getStatus()
  {
    return status;
  }

  public int getStatusCode()
  {
    return statusCode;
  }

  public int getSuccess()
  {
    return success;
  }

  public String getSuccessMessage()
  {
    return successMessage;
  }

  public String getTransection_id()
  {
    return transection_id;
  }

  public String getTrx_id()
  {
    return trx_id;
  }

  public String getVmsg()
  {
    return vmsg;
  }

  public boolean isEmailOtp()
  {
    return emailOtp;
  }

  public boolean isIs_firebase()
  {
    return is_firebase;
  }

  public boolean isIsit_data()
  {
    return isit_data;
  }

  /**
   * True only when success is exactly 1. A value of 1 gives true, 0 or 2 give false, and a missing
   * key leaves 0 and so gives false.
   */
  public boolean isSuccess()
  {
    return success == 1;
  }

  public boolean isVoiceOtp()
  {
    return voiceOtp;
  }

  /**
   * One entry of the "balance_sheet_data" array, pairing a transaction amount and a payment id,
   * both kept as strings.
   */
  public static class BalanceSheetData implements Serializable
  {
    @SerializedName("transaction_amount")
    @Expose
    private String transactionAmount;

    @SerializedName("payment_id")
    @Expose
    private String paymentId;

    public String getPaymentId()
    {
      return paymentId;
    }

    public String getTransactionAmount()
    {
      return transactionAmount;
    }
  }

  /**
   * The single nested object under "data_object". If that key is absent, getDataObject returns
   * null, so callers test it before reading the country or user fields.
   */
  public static class DataObject implements Serializable
  {
    @SerializedName("country_name")
    @Expose
    private String countryName;

    @SerializedName("country_istd_code")
    @Expose
    private String countryIStDCode;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    @SerializedName("user_number")
    @Expose
    private String userNumber;

    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;

    @SerializedName("user_last_name")
    @Expose
    private String userLastName;

    @SerializedName("link")
    @Expose
    private String link;

    public String getCountryIStDCode()
    {
      return countryIStDCode;
    }

    public String getCountryName()
    {
      return countryName;
    }

    public String getLink()
    {
      return link;
    }

    public String getUserEmail()
    {
      return userEmail;
    }

    public String getUserFirstName()
    {
      return userFirstName;
    }

    public String getUserLastName()
    {
      return userLastName;
    }

    public String getUserNumber()
    {
      return userNumber;
    }
  }
}
