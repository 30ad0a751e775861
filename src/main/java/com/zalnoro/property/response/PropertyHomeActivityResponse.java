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

  public static class Expo
  {
    @SerializedName("property_expo_image")
    @Expose
    private String propertyExpoImage;

    public String getPropertyExpoImage()
    {
      return propertyExpoImage;
    }
  }

  public static class Slider
  {
    @SerializedName("slider_image_name")
    @Expose
    private String sliderImageName;

    public String getSliderImageName()
    {
      return sliderImageName;
    }
  }

  public static class Property implements Serializable
  {
  }

  public static class Brand
  {
  }
}
