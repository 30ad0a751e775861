/*
 * Gson model of the property home reply: slides, brands, expos, several property lists and a video
 * id, plus status and message strings. Four keys (popular, recommended, trending and property) all
 * map to the same Property type, so code written for Property can show any of those lists. Expo
 * and Property implement Serializable and can be put into a Bundle, but Slider and Brand cannot.
 * Absent keys make the list getters return null, not empty lists.
 */
package com.zalnoro.property.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PropertyHomeActivityResponse
{
  @SerializedName("brand")
  @Expose
  private List<Brand> brand;

  @SerializedName("expo")
  @Expose
  private List<Expo> expo;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("popular")
  @Expose
  private List<Property> popular;

  @SerializedName("recommended")
  @Expose
  private List<Property> recommended;

  @SerializedName("slider")
  @Expose
  private List<Slider> slider;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("trending")
  @Expose
  private List<Property> trending;

  /**
   * This is a plain string, and it is null when the key is absent.
   */
  @SerializedName("youtube_id")
  @Expose
  private String youtube_id;

  public List<Brand> getBrand()
  {
    return brand;
  }

  public List<Expo> getExpo()
  {
    return expo;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Property> getPopular()
  {
    return popular;
  }

  public List<Property> getRecommended()
  {
    return recommended;
  }

  public List<Slider> getSlider()
  {
    return slider;
  }

  public String getStatus()
  {
    return status;
  }

  public List<Property> getTrending()
  {
    return trending;
  }

  public String getYoutube_id()
  {
    return youtube_id;
  }

  /**
   * An expo with its image, id, name, address, description and a start and an end date. The dates
   * are kept as unparsed strings.
   */
  public static class Expo implements Serializable
  {
    @SerializedName("property_expo_image")
    @Expose
    private String propertyExpoImage;

    public String getPropertyExpoImage()
    {
      return propertyExpoImage;
    }

    @SerializedName("property_expo_id")
    @Expose
    private String propertyExpoId;

    @SerializedName("property_expo_name")
    @Expose
    private String propertyExpoName;

    @SerializedName("property_expo_address")
    @Expose
    private String propertyExpoAddress;

    @SerializedName("property_expo_description")
    @Expose
    private String propertyExpoDescription;

    @SerializedName("expo_start_date")
    @Expose
    private String expoStartDate;

    @SerializedName("expo_end_date")
    @Expose
    private String expoEndDate;

    /**
     * The JSON key is_interest_done maps to interestDone, which is read through isInterestDone; a
     * missing key gives false.
     */
    @SerializedName("is_interest_done")
    @Expose
    private boolean interestDone;

    public String getPropertyExpoId()
    {
      return propertyExpoId;
    }

    public String getPropertyExpoName()
    {
      return propertyExpoName;
    }

    public String getPropertyExpoAddress()
    {
      return propertyExpoAddress;
    }

    public String getPropertyExpoDescription()
    {
      return propertyExpoDescription;
    }

    public String getExpoStartDate()
    {
      return expoStartDate;
    }

    public String getExpoEndDate()
    {
      return expoEndDate;
    }

    public boolean isInterestDone()
    {
      return interestDone;
    }
  }

  /**
   * One slide: an image name plus page_url and page_mobile strings, any of which may be null.
   */
  public static class Slider
  {
    @SerializedName("slider_image_name")
    @Expose
    private String sliderImageName;

    public String getSliderImageName()
    {
      return sliderImageName;
    }

    @SerializedName("page_url")
    @Expose
    private String pageUrl;

    @SerializedName("page_mobile")
    @Expose
    private String pageMobile;

    public String getPageUrl()
    {
      return pageUrl;
    }

    public String getPageMobile()
    {
      return pageMobile;
    }
  }

  /**
   * A property card with id, name, main image, address, numberOfBhk and price, all stored as
   * strings. The price is therefore shown exactly as sent, and it must be parsed before any
   * sorting or sums.
   */
  public static class Property implements Serializable
  {
    @SerializedName("property_id")
    @Expose
    private String propertyId;

    @SerializedName("property_name")
    @Expose
    private String propertyName;

    @SerializedName("property_main_image")
    @Expose
    private String propertyMainImage;

    @SerializedName("property_address")
    @Expose
    private String propertyAddress;

    @SerializedName("number_of_bhk")
    @Expose
    private String numberOfBhk;

    @SerializedName("property_price")
    @Expose
    private String propertyPrice;

    public String getPropertyId()
    {
      return propertyId;
    }

    public String getPropertyName()
    {
      return propertyName;
    }

    public String getPropertyMainImage()
    {
      return propertyMainImage;
    }

    public String getPropertyAddress()
    {
      return propertyAddress;
    }

    public String getNumberOfBhk()
    {
      return numberOfBhk;
    }

    public String getPropertyPrice()
    {
      return propertyPrice;
    }
  }

  /**
   * A brand's id, name and logo. It is not Serializable, so it cannot be put into a Bundle.
   */
  public static class Brand
  {
    @SerializedName("brand_id")
    @Expose
    private String brandId;

    @SerializedName("brand_name")
    @Expose
    private String brandName;

    @SerializedName("brand_logo")
    @Expose
    private String brandLogo;

    public String getBrandId()
    {
      return brandId;
    }

    public String getBrandName()
    {
      return brandName;
    }

    public String getBrandLogo()
    {
      return brandLogo;
    }
  }

  /**
   * A fourth Property list, declared after the nested types; field order makes no difference to
   * Gson.
   */
  @SerializedName("property")
  @Expose
  private List<Property> property;

  public List<Property> getProperty()
  {
    return property;
  }
}
