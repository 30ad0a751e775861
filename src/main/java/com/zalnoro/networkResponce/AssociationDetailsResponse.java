/*
 * Gson target for an association's profile: name, address, coordinates, contact details, cover
 * photo and logo, plus committee types and committee members. Members link to types through
 * committeeTypeId. Grouping members under a type means matching that id across the two lists.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociationDetailsResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("society_name")
  @Expose
  private String societyName;

  @SerializedName("society_address")
  @Expose
  private String societyAddress;

  /**
   * Coordinates are strings and must be parsed before they can be used as numbers.
   */
  @SerializedName("society_latitude")
  @Expose
  private String societyLatitude;

  @SerializedName("society_longitude")
  @Expose
  private String societyLongitude;

  @SerializedName("association_phone_number")
  @Expose
  private String associationPhoneNumber;

  @SerializedName("association_email")
  @Expose
  private String associationEmail;

  @SerializedName("association_website")
  @Expose
  private String associationWebsite;

  @SerializedName("cover_photo")
  @Expose
  private String coverPhoto;

  /**
   * The key "socieaty_logo" is matched literally; changing its spelling here would leave the field
   * null without any error.
   */
  @SerializedName("socieaty_logo")
  @Expose
  private String socieatyLogo;

  /**
   * Null when the key is absent, so callers that iterate it need a null check.
   */
  @SerializedName("committee_type")
  @Expose
  private List<CommitteeType> committeeType;

  @SerializedName("commitie")
  @Expose
  private List<Commitie> commitie;

  public String getAssociationEmail()
  {
    return associationEmail;
  }

  public String getAssociationPhoneNumber()
  {
    return associationPhoneNumber;
  }

  public String getAssociationWebsite()
  {
    return associationWebsite;
  }

  public List<Commitie> getCommitie()
  {
    return commitie;
  }

  public List<CommitteeType> getCommitteeType()
  {
    return committeeType;
  }

  public String getCoverPhoto()
  {
    return coverPhoto;
  }

  public String getSocieatyLogo()
  {
    return socieatyLogo;
  }

  public String getSocietyAddress()
  {
    return societyAddress;
  }

  public String getSocietyLatitude()
  {
    return societyLatitude;
  }

  public String getSocietyLongitude()
  {
    return societyLongitude;
  }

  public String getSocietyName()
  {
    return societyName;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * The only type here with a setter, so it can hold state that the client changes.
   */
  public static class CommitteeType
  {
    @SerializedName("committee_type_name")
    @Expose
    private String committeeTypeName;

    public String getCommitteeTypeName()
    {
      return committeeTypeName;
    }

    @SerializedName("committee_type_id")
    @Expose
    private String committeeTypeId;

    /**
     * A primitive boolean, so a missing "active" key leaves it false.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    public String getCommitteeTypeId()
    {
      return committeeTypeId;
    }

    public boolean isActive()
    {
      return active;
    }

    /**
     * Changes only this object; nothing here sends the change back.
     */
    public void setActive(boolean active)
    {
      this.active = active;
    }
  }

  /**
   * One committee member's name, mobile and email; committeeTypeId links the member to a
   * CommitteeType.
   */
  public static class Commitie
  {
    @SerializedName("committee_type_id")
    @Expose
    private String committeeTypeId;

    @SerializedName("admin_name")
    @Expose
    private String adminName;

    @SerializedName("admin_mobile")
    @Expose
    private String adminMobile;

    @SerializedName("admin_email")
    @Expose
    private String adminEmail;

    public String getAdminEmail()
    {
      return adminEmail;
    }

    public String getAdminMobile()
    {
      return adminMobile;
    }

    public String getAdminName()
    {
      return adminName;
    }

    public String getCommitteeTypeId()
    {
      return committeeTypeId;
    }
  }
}
