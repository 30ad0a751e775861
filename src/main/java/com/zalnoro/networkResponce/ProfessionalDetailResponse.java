/*
 * Carries one user's professional and company profile as a flat set of strings. These cover
 * company name, address, contacts, website, logo, brochure, visiting card, social links, plot
 * coordinates, business categories, designation and description. Gson assigns each field from its
 * @SerializedName key, and the getters return them unchanged; no field is parsed, trimmed or
 * checked. Every field is a String, so any key missing from the reply makes its getter return
 * null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalDetailResponse
{
  @SerializedName("company_name")
  @Expose
  private String companyName;

  /**
   * Business categories come in three keys, business_categories, business_categories_sub and
   * business_categories_other, and each is kept as one string. Nothing here splits a list or
   * merges the three.
   */
  @SerializedName("business_categories_sub")
  @Expose
  private String business_categories_sub;

  @SerializedName("company_address")
  @Expose
  private String companyAddress;

  @SerializedName("company_contact_number")
  @Expose
  private String companyContactNumber;

  @SerializedName("company_logo")
  @Expose
  private String companyLogo;

  @SerializedName("company_website")
  @Expose
  private String companyWebsite;

  @SerializedName("designation")
  @Expose
  private String designation;

  @SerializedName("employment_description")
  @Expose
  private String employmentDescription;

  @SerializedName("search_keyword")
  @Expose
  private String searchKeyword;

  /**
   * The status key sits at the same level as the profile fields, so the outcome and the data share
   * one object rather than a nested wrapper.
   */
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("user_email")
  @Expose
  private String userEmail;

  @SerializedName("company_brochure")
  @Expose
  private String companyBrochure;

  @SerializedName("company_email")
  @Expose
  private String companyEmail;

  /**
   * Held apart from companyLogo under its own key, company_logo_old; the class never copies one
   * into the other.
   */
  @SerializedName("company_logo_old")
  @Expose
  private String companyLogoOld;

  /**
   * Unlike most other fields, the social links keep snake_case Java names that match their keys,
   * so their getters read getCompany_..._link.
   */
  @SerializedName("company_facebook_link")
  @Expose
  private String company_facebook_link;

  @SerializedName("company_instagram_link")
  @Expose
  private String company_instagram_link;

  @SerializedName("company_linked_in_link")
  @Expose
  private String company_linked_in_link;

  @SerializedName("company_twitter_link")
  @Expose
  private String company_twitter_link;

  @SerializedName("company_youtube_link")
  @Expose
  private String company_youtube_link;

  /**
   * Latitude and longitude are strings, not numbers. Any map or distance use has to parse them,
   * and Double.parseDouble throws on an empty or non-numeric value at that point, not during Gson
   * parsing.
   */
  @SerializedName("plot_lattitude")
  @Expose
  private String plotLattitude;

  @SerializedName("plot_longitude")
  @Expose
  private String plotLongitude;

  @SerializedName("professional_other")
  @Expose
  private String professionalOther;

  @SerializedName("visiting_card")
  @Expose
  private String visitingCard;

  @SerializedName("business_categories_other")
  @Expose
  private String businessCategoriesOther;

  @SerializedName("business_categories")
  @Expose
  private String business_categories;

  public String getCompanyName()
  {
    return companyName;
  }

  public String getBusiness_categories_sub()
  {
    return business_categories_sub;
  }

  public String getCompanyAddress()
  {
    return companyAddress;
  }

  public String getCompanyContactNumber()
  {
    return companyContactNumber;
  }

  public String getCompanyLogo()
  {
    return companyLogo;
  }

  public String getCompanyWebsite()
  {
    return companyWebsite;
  }

  public String getDesignation()
  {
    return designation;
  }

  public String getEmploymentDescription()
  {
    return employmentDescription;
  }

  public String getSearchKeyword()
  {
    return searchKeyword;
  }

  public String getStatus()
  {
    return status;
  }

  public String getUserEmail()
  {
    return userEmail;
  }

  public String getCompanyBrochure()
  {
    return companyBrochure;
  }

  public String getCompanyEmail()
  {
    return companyEmail;
  }

  public String getCompanyLogoOld()
  {
    return companyLogoOld;
  }

  public String getCompany_facebook_link()
  {
    return company_facebook_link;
  }

  public String getCompany_instagram_link()
  {
    return company_instagram_link;
  }

  public String getCompany_linked_in_link()
  {
    return company_linked_in_link;
  }

  public String getCompany_twitter_link()
  {
    return company_twitter_link;
  }

  public String getCompany_youtube_link()
  {
    return company_youtube_link;
  }

  public String getPlotLattitude()
  {
    return plotLattitude;
  }

  public String getPlotLongitude()
  {
    return plotLongitude;
  }

  public String getProfessionalOther()
  {
    return professionalOther;
  }

  public String getVisitingCard()
  {
    return visitingCard;
  }

  public String getBusinessCategoriesOther()
  {
    return businessCategoriesOther;
  }

  public String getBusiness_categories()
  {
    return business_categories;
  }
}
