/*
 * Carries a society's profile as one JSON object: name and address, location, contact details,
 * builder details, capacity counts and a list of committee contacts. SerializedName binds each
 * private field to its key, and Gson sets it through reflection. Only getters are exposed, so the
 * object is read-only to callers. All scalar values are Strings, including coordinates and counts,
 * and any key absent from the reply leaves its field null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingDetailsResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("society_name")
  @Expose
  private String societyName;

  @SerializedName("society_address")
  @Expose
  private String societyAddress;

  @SerializedName("society_based")
  @Expose
  private String societyBased;

  /**
   * Latitude and longitude are text; numeric use needs Double.parseDouble on each, which throws on
   * null or non-numeric input.
   */
  @SerializedName("society_latitude")
  @Expose
  private String societyLatitude;

  @SerializedName("society_longitude")
  @Expose
  private String societyLongitude;

  @SerializedName("socieaty_logo")
  @Expose
  private String socieaty_logo;

  @SerializedName("cover_photo")
  @Expose
  private String cover_photo;

  @SerializedName("association_phone_number")
  @Expose
  private String associationPhoneNumber;

  @SerializedName("association_email")
  @Expose
  private String associationEmail;

  @SerializedName("association_website")
  @Expose
  private String associationWebsite;

  @SerializedName("builder_name")
  @Expose
  private String builderName;

  @SerializedName("builder_address")
  @Expose
  private String builderAddress;

  @SerializedName("builder_mobile")
  @Expose
  private String builderMobile;

  /**
   * Counts arrive as text, so a value such as "12" must go through Integer.parseInt before summing
   * or comparing; parseInt throws NumberFormatException on null or non-numeric text.
   */
  @SerializedName("no_of_blocks")
  @Expose
  private String noOfBlocks;

  @SerializedName("no_of_units")
  @Expose
  private String noOfUnits;

  @SerializedName("no_of_population")
  @Expose
  private String noOfPopulation;

  @SerializedName("no_of_staff")
  @Expose
  private String noOfStaff;

  /**
   * Capacity and allocation come in car and bike pairs of Strings; a caller wanting their
   * difference parses both, e.g. capacity "50" and allocate "42" give 8.
   */
  @SerializedName("car_capcity")
  @Expose
  private String car_capcity;

  @SerializedName("car_allocate")
  @Expose
  private String car_allocate;

  @SerializedName("bike_capcity")
  @Expose
  private String bike_capcity;

  @SerializedName("bike_allocate")
  @Expose
  private String bike_allocate;

  /**
   * The list is null when the key is absent and empty when the server sends an empty array, so
   * callers iterating it must handle both.
   */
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

  public String getBike_allocate()
  {
    return bike_allocate;
  }

  public String getBike_capcity()
  {
    return bike_capcity;
  }

  public String getBuilderAddress()
  {
    return builderAddress;
  }

  public String getBuilderMobile()
  {
    return builderMobile;
  }

  public String getBuilderName()
  {
    return builderName;
  }

  public String getCar_allocate()
  {
    return car_allocate;
  }

  public String getCar_capcity()
  {
    return car_capcity;
  }

  public List<Commitie> getCommitie()
  {
    return commitie;
  }

  public String getCover_photo()
  {
    return cover_photo;
  }

  public String getMessage()
  {
    return message;
  }

  public String getNoOfBlocks()
  {
    return noOfBlocks;
  }

  public String getNoOfPopulation()
  {
    return noOfPopulation;
  }

  public String getNoOfStaff()
  {
    return noOfStaff;
  }

  public String getNoOfUnits()
  {
    return noOfUnits;
  }

  public String getSocieaty_logo()
  {
    return socieaty_logo;
  }

  public String getSocietyAddress()
  {
    return societyAddress;
  }

  public String getSocietyBased()
  {
    return societyBased;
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
   * One contact per committee entry: name, mobile and email as Strings, with no setters.
   */
  public static class Commitie
  {
    @SerializedName("admin_name")
    @Expose
    private String admin_name;

    @SerializedName("admin_mobile")
    @Expose
    private String admin_mobile;

    @SerializedName("admin_email")
    @Expose
    private String admin_email;

    public String getAdmin_email()
    {
      return admin_email;
    }

    public String getAdmin_mobile()
    {
      return admin_mobile;
    }

    public String getAdmin_name()
    {
      return admin_name;
    }
  }
}
