/*
 * Gson model of one property's full details, which PropertyDescriptionFragment puts into a Bundle
 * as a whole. It implements Serializable for that reason, and so does every type it nests
 * (FloorPlan, ReviewItem and String). Serializing it writes the whole object graph, so one
 * non-serializable element would make it throw. Absent keys leave the object fields null and the
 * boolean false.
 */
package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PropertyDetailsResponse implements Serializable
{
  @SerializedName("floor_plan")
  @Expose
  private List<FloorPlan> floorPlan;

  @SerializedName("gallery")
  @Expose
  private List<String> gallery;

  /**
   * A missing key leaves this false, the same as an explicit false.
   */
  @SerializedName("is_interest_done")
  @Expose
  private boolean is_interest_done;

  @SerializedName("number_of_bhk")
  @Expose
  private String numberOfBhk;

  @SerializedName("property_address")
  @Expose
  private String propertyAddress;

  @SerializedName("property_brochure")
  @Expose
  private String propertyBrochure;

  @SerializedName("property_details")
  @Expose
  private String propertyDetails;

  @SerializedName("property_id")
  @Expose
  private String propertyId;

  /**
   * Latitude and longitude stay strings and are joined as text into a geo URI. The description tab
   * shows its map link only when both are non-null.
   */
  @SerializedName("property_latitude")
  @Expose
  private String propertyLatitude;

  @SerializedName("property_longitude")
  @Expose
  private String propertyLongitude;

  @SerializedName("property_main_image")
  @Expose
  private String propertyMainImage;

  @SerializedName("property_name")
  @Expose
  private String propertyName;

  @SerializedName("property_short_description")
  @Expose
  private String propertyShortDescription;

  @SerializedName("reviews")
  @Expose
  private List<ReviewItem> reviews;

  public List<FloorPlan> getFloorPlan()
  {
    return floorPlan;
  }

  public List<String> getGallery()
  {
    return gallery;
  }

  public boolean getIs_interest_done()
  {
    return is_interest_done;
  }

  public String getNumberOfBhk()
  {
    return numberOfBhk;
  }

  public String getPropertyAddress()
  {
    return propertyAddress;
  }

  public String getPropertyBrochure()
  {
    return propertyBrochure;
  }

  public String getPropertyDetails()
  {
    return propertyDetails;
  }

  public String getPropertyId()
  {
    return propertyId;
  }

  public String getPropertyLatitude()
  {
    return propertyLatitude;
  }

  public String getPropertyLongitude()
  {
    return propertyLongitude;
  }

  public String getPropertyMainImage()
  {
    return propertyMainImage;
  }

  public String getPropertyName()
  {
    return propertyName;
  }

  public String getPropertyShortDescription()
  {
    return propertyShortDescription;
  }

  public List<ReviewItem> getReviews()
  {
    return reviews;
  }

  /**
   * One named floor plan with its image strings. It is Serializable because lists of it are
   * serialized along with the parent.
   */
  public static class FloorPlan implements Serializable
  {
    @SerializedName("floor_images")
    @Expose
    private List<String> floorImages;

    public List<String> getFloorImages()
    {
      return floorImages;
    }

    @SerializedName("floor_plan_name")
    @Expose
    private String floorPlanName;

    public String getFloorPlanName()
    {
      return floorPlanName;
    }
  }

  /**
   * A null or empty value leaves the specification section out of the description tab.
   */
  @SerializedName("property_specification")
  @Expose
  private String propertySpecification;

  public String getPropertySpecification()
  {
    return propertySpecification;
  }
}
