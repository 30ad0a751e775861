/*
 * Maps a society lookup reply made of a list of societies, a top-level language id and a society
 * status flag. Each society carries contact details, one-time-password channel settings, feature
 * flags and a list of link entries. Boolean keys absent from the JSON leave the field false, while
 * missing strings and lists stay null, so callers must guard each getter.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SocietyResponse
{
  @SerializedName("society")
  @Expose
  private List<Society> society;

  @SerializedName("language_id")
  @Expose
  private String languageId;

  /**
   * A primitive, so an absent key reads as false rather than null.
   */
  @SerializedName("society_status")
  @Expose
  private boolean societyStatus;

  public List<Society> getSociety()
  {
    return society;
  }

  public String getLanguageId()
  {
    return languageId;
  }

  public boolean getSocietyStatus()
  {
    return societyStatus;
  }

  /**
   * Holds a link and a block of about text, both returned exactly as received.
   */
  public static class Other_links
  {
    @SerializedName("about_hyper_link")
    @Expose
    private String about_hyper_link;

    @SerializedName("association_about_data")
    @Expose
    private String association_about_data;

    public String getAbout_hyper_link()
    {
      return about_hyper_link;
    }

    public String getAssociation_about_data()
    {
      return association_about_data;
    }
  }

  public static class Society
  {
    @SerializedName("country_id")
    @Expose
    private String country_id;

    /**
     * The three OTP channel settings are strings, not booleans, so their meaning depends on the
     * exact text the server sends.
     */
    @SerializedName("otp_on_call")
    @Expose
    private String otp_on_call;

    @SerializedName("otp_on_email")
    @Expose
    private String otp_on_email;

    @SerializedName("otp_on_text")
    @Expose
    private String otp_on_text;

    @SerializedName("society_name")
    @Expose
    private String societyName;

    /**
     * The JSON key is_firebase maps to a field named firebase, which is read through isFirebase.
     */
    @SerializedName("is_firebase")
    @Expose
    private boolean firebase;

    @SerializedName("is_society")
    @Expose
    private boolean is_society;

    @SerializedName("is_home_property")
    @Expose
    private boolean is_home_property;

    @SerializedName("society_id")
    @Expose
    private String societyId;

    @SerializedName("association_phone_number")
    @Expose
    private String association_phone_number;

    @SerializedName("association_email")
    @Expose
    private String association_email;

    @SerializedName("association_website")
    @Expose
    private String association_website;

    @SerializedName("society_address")
    @Expose
    private String societyAddress;

    @SerializedName("sub_domain")
    @Expose
    private String subDomain;

    @SerializedName("api_key")
    @Expose
    private String apiKey;

    @SerializedName("choose_language")
    @Expose
    private boolean choose_language;

    /**
     * Each society has its own language_id, separate from the reply-level languageId; nothing here
     * reconciles the two.
     */
    @SerializedName("language_id")
    @Expose
    private String language_id;

    /**
     * The element type Other_links is declared above in this class. A missing key leaves this list
     * null.
     */
    @SerializedName("other_links")
    @Expose
    private List<Other_links> other_links;

    public String getCountry_id()
    {
      return country_id;
    }

    public String getOtp_on_call()
    {
      return otp_on_call;
    }

    public String getOtp_on_email()
    {
      return otp_on_email;
    }

    public String getOtp_on_text()
    {
      return otp_on_text;
    }

    public String getSocietyName()
    {
      return societyName;
    }

    public boolean isFirebase()
    {
      return firebase;
    }

    public boolean isIs_society()
    {
      return is_society;
    }

    /**
     * Unlike the other flags, this one is read through get_is_home_property rather than an
     * is-prefixed getter.
     */
    public boolean get_is_home_property()
    {
      return is_home_property;
    }

    public String getSocietyId()
    {
      return societyId;
    }

    public String getAssociation_phone_number()
    {
      return association_phone_number;
    }

    public String getAssociation_email()
    {
      return association_email;
    }

    public String getAssociation_website()
    {
      return association_website;
    }

    public String getSocietyAddress()
    {
      return societyAddress;
    }

    public String getSubDomain()
    {
      return subDomain;
    }

    public String getApiKey()
    {
      return apiKey;
    }

    public boolean isChoose_language()
    {
      return choose_language;
    }

    public String getLanguage_id()
    {
      return language_id;
    }

    public List<Other_links> getOther_links()
    {
      return other_links;
    }
  }
}
