/*
 * Gson target for the member's bank account list that BankAccountAdapter shows. It holds a status
 * plus entries with holder, number, type, bank and branch, IFSC and SWIFT codes, GST number, a
 * remark and two UPI QR code fields.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BankAccResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("list")
  @Expose
  private List<ListData> list;

  public List<ListData> getList()
  {
    return list;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable, so an account can go to another screen in an Intent extra; the adapter's
   * callbacks pass the whole item.
   */
  public static class ListData implements Serializable
  {
    @SerializedName("bank_id")
    @Expose
    private String bankId;

    @SerializedName("account_holder")
    @Expose
    private String accountHolder;

    /**
     * The account number is a string, so leading zeros survive parsing.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;

    @SerializedName("account_type")
    @Expose
    private String accountType;

    @SerializedName("bank_name")
    @Expose
    private String bankName;

    @SerializedName("bank_branch")
    @Expose
    private String bankBranch;

    @SerializedName("ifsc_code")
    @Expose
    private String ifscCode;

    @SerializedName("swift_code")
    @Expose
    private String swiftCode;

    @SerializedName("gst_number")
    @Expose
    private String gstNumber;

    @SerializedName("other_remark")
    @Expose
    private String otherRemark;

    /**
     * upiQrCode and oldUpiQrCode come from separate keys; both are strings as sent, and either may
     * be null.
     */
    @SerializedName("upi_qr_code")
    @Expose
    private String upiQrCode;

    @SerializedName("old_upi_qr_code")
    @Expose
    private String oldUpiQrCode;

    public String getAccountHolder()
    {
      return accountHolder;
    }

    public String getAccountNumber()
    {
      return accountNumber;
    }

    public String getAccountType()
    {
      return accountType;
    }

    public String getBankBranch()
    {
      return bankBranch;
    }

    public String getBankId()
    {
      return bankId;
    }

    public String getBankName()
    {
      return bankName;
    }

    public String getGstNumber()
    {
      return gstNumber;
    }

    public String getIfscCode()
    {
      return ifscCode;
    }

    public String getOldUpiQrCode()
    {
      return oldUpiQrCode;
    }

    public String getOtherRemark()
    {
      return otherRemark;
    }

    public String getSwiftCode()
    {
      return swiftCode;
    }

    public String getUpiQrCode()
    {
      return upiQrCode;
    }
  }
}
