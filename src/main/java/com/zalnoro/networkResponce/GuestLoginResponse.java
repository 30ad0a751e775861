/*
 * Holds a parsed reply that carries a token, society details and a separate unknown-guest profile.
 * Gson fills each private field from the JSON key named in its @SerializedName. Callers read the
 * values only through the getters, because the class has no setters. Keys missing from the body
 * leave object fields null and showAdmin at 0.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestLoginResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * This is an int here, so a missing key reads as 0. LoginResponse maps the same show_admin key
   * to a boolean instead.
   */
  @SerializedName("show_admin")
  @Expose
  private int showAdmin;

  /**
   * Declared as Object, so Gson picks the Java shape from the JSON itself: an object becomes a
   * Map, an array a List, and a number a Double. Callers must check the type before casting.
   */
  @SerializedName("user_data")
  @Expose
  private Object user_data;

  @SerializedName("usr_token")
  @Expose
  private String usr_token;

  @SerializedName("guest_message")
  @Expose
  private String guestMessage;

  @SerializedName("society_id")
  @Expose
  private String societyId;

  @SerializedName("society_name")
  @Expose
  private String societyName;

  @SerializedName("base_url")
  @Expose
  private String baseUrl;

  @SerializedName("currency")
  @Expose
  private String currency;

  /**
   * This starts the unknown_guest_* keys. Each is kept as its own String, so for example the
   * country code and mobile are never joined here.
   */
  @SerializedName("unknown_guest_id")
  @Expose
  private String unknownGuestId;

  @SerializedName("unknown_guest_first_name")
  @Expose
  private String unknownGuestFirstName;

  @SerializedName("unknown_guest_last_name")
  @Expose
  private String unknownGuestLastName;

  @SerializedName("unknown_guest_full_name")
  @Expose
  private String unknownGuestFullName;

  @SerializedName("unknown_guest_email")
  @Expose
  private String unknownGuestEmail;

  @SerializedName("unknown_guest_country_code")
  @Expose
  private String unknownGuestCountryCode;

  @SerializedName("unknown_guest_mobile")
  @Expose
  private String unknownGuestMobile;

  @SerializedName("unknown_guest_gender")
  @Expose
  private String unknownGuestGender;

  public String getBaseUrl()
  {
    return baseUrl;
  }

  public String getCurrency()
  {
    return currency;
  }

  public String getGuestMessage()
  {
    return guestMessage;
  }

  public String getMessage()
  {
    return message;
  }

  public int getShowAdmin()
  {
    return showAdmin;
  }

  public String getSocietyId()
  {
    return societyId;
  }

  public String getSocietyName()
  {
    return societyName;
  }

  public String getStatus()
  {
    return status;
  }

  public String getUnknownGuestCountryCode()
  {
    return unknownGuestCountryCode;
  }

  public String getUnknownGuestEmail()
  {
    return unknownGuestEmail;
  }

  public String getUnknownGuestFirstName()
  {
    return unknownGuestFirstName;
  }

  public String getUnknownGuestFullName()
  {
    return unknownGuestFullName;
  }

  public String getUnknownGuestGender()
  {
    return unknownGuestGender;
  }

  public String getUnknownGuestId()
  {
    return unknownGuestId;
  }

  public String getUnknownGuestLastName()
  {
    return unknownGuestLastName;
  }

  public String getUnknownGuestMobile()
  {
    return unknownGuestMobile;
  }

  /**
   * Returns the same Object that Gson built, not a copy. Edits a caller makes to a returned map
   * are seen by every later caller.
   */
  public Object getUser_data()
  {
    return user_data;
  }

  public String getUsr_token()
  {
    return usr_token;
  }
}
