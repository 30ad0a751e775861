/*
 * Describes membership renewal details: a package name and amount, joining, expiry and transaction
 * dates, an invoice link, an expiry flag, and a list of Package entries. Each Package holds its
 * own Slab entries. Gson builds the nested Package and Slab objects from the package and slab
 * arrays. The top level therefore mixes single plan values with a list of packages.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RenewPlanDetailsResponse
{
  @SerializedName("invoice_link")
  @Expose
  private String invoice_link;

  /**
   * Boxed Boolean, so a missing is_package_expire key leaves null. Unboxing it in a condition then
   * throws NullPointerException, so check for null first.
   */
  @SerializedName("is_package_expire")
  @Expose
  private Boolean isPackageExpire;

  @SerializedName("membership_expire_date")
  @Expose
  private String membershipExpireDate;

  @SerializedName("membership_joining_date")
  @Expose
  private String membershipJoiningDate;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * The top-level pacakage_name and package_amount are separate from the name and amount inside
   * each Package, and the class never links them.
   */
  @SerializedName("pacakage_name")
  @Expose
  private String pacakage_name;

  /**
   * Mapped from the key package, which is a Java keyword and cannot name a field. The getter is
   * getPackage.
   */
  @SerializedName("package")
  @Expose
  private List<Package> packageList;

  @SerializedName("package_amount")
  @Expose
  private String package_amount;

  @SerializedName("sanad_date")
  @Expose
  private String sanadDate;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("transaction_date")
  @Expose
  private String transaction_date;

  public String getInvoice_link()
  {
    return invoice_link;
  }

  public Boolean getIsPackageExpire()
  {
    return isPackageExpire;
  }

  public String getMembershipExpireDate()
  {
    return membershipExpireDate;
  }

  public String getMembershipJoiningDate()
  {
    return membershipJoiningDate;
  }

  public String getMessage()
  {
    return message;
  }

  public String getPacakage_name()
  {
    return pacakage_name;
  }

  public List<Package> getPackage()
  {
    return packageList;
  }

  public String getPackage_amount()
  {
    return package_amount;
  }

  public String getSanadDate()
  {
    return sanadDate;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTransaction_date()
  {
    return transaction_date;
  }

  public static class Package
  {
    /**
     * Also boxed, so it is null when is_active is absent, which is distinct from an explicit
     * false.
     */
    @SerializedName("is_active")
    @Expose
    private Boolean is_active;

    @SerializedName("package_amount")
    @Expose
    private String packageAmount;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("package_desc")
    @Expose
    private String package_desc;

    @SerializedName("slab")
    @Expose
    private List<Slab> slab;

    @SerializedName("package_id")
    @Expose
    private String packageId;

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheetId;

    public Boolean getIs_active()
    {
      return is_active;
    }

    public String getPackageAmount()
    {
      return packageAmount;
    }

    public String getPackageName()
    {
      return packageName;
    }

    public String getPackage_desc()
    {
      return package_desc;
    }

    public List<Slab> getSlab()
    {
      return slab;
    }

    public String getPackageId()
    {
      return packageId;
    }

    public String getBalancesheetId()
    {
      return balancesheetId;
    }
  }

  /**
   * A named price tier inside a Package. Its amount is a string, so callers must parse it if they
   * need a number.
   */
  public static class Slab
  {
    @SerializedName("slab_name")
    @Expose
    private String slabName;

    @SerializedName("slab_amount")
    @Expose
    private String slabAmount;

    public String getSlabName()
    {
      return slabName;
    }

    public String getSlabAmount()
    {
      return slabAmount;
    }
  }
}
