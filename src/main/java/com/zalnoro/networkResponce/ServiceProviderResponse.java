/*
 * Maps a JSON reply that lists local service provider categories, each with its own sub-providers,
 * together with a status string and a slider list. Gson reads each JSON key into the field named
 * by its annotation. Every type declared here implements Serializable, so the whole tree can go
 * through Java serialization, and the slider elements can too because SliderResponse.Slider also
 * implements it.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceProviderResponse implements Serializable
{
  /**
   * Gson fills this from the parsed array. When the key is absent it stays null, so callers must
   * check it before iterating.
   */
  @SerializedName("local_service_provider")
  @Expose
  private ArrayList<LocalServiceProvider> localServiceProvider;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Reuses the slider element type from SliderResponse, so both replies parse slider entries into
   * the same class.
   */
  @SerializedName("slider")
  @Expose
  private List<SliderResponse.Slider> slider;

  public ArrayList<LocalServiceProvider> getLocalServiceProvider()
  {
    return localServiceProvider;
  }

  public String getStatus()
  {
    return status;
  }

  public List<SliderResponse.Slider> getSlider()
  {
    return slider;
  }

  public static class LocalServiceProvider implements Serializable
  {
    @SerializedName("local_service_provider_id")
    @Expose
    private String localServiceProviderId;

    @SerializedName("service_provider_category_name")
    @Expose
    private String serviceProviderCategoryName;

    /**
     * Each category carries its own list of sub-providers, nested one level below the provider
     * array.
     */
    @SerializedName("local_service_sub_provider")
    @Expose
    private ArrayList<LocalServiceSubProvider> localServiceSubProvider;

    @SerializedName("service_provider_category_image")
    @Expose
    private String serviceProviderCategoryImage;

    /**
     * Kept under its own key, separate from the display name; this class only returns it and does
     * no matching itself.
     */
    @SerializedName("service_provider_category_name_search")
    @Expose
    private String serviceProviderCategoryNameSearch;

    public String getLocalServiceProviderId()
    {
      return localServiceProviderId;
    }

    public String getServiceProviderCategoryName()
    {
      return serviceProviderCategoryName;
    }

    public ArrayList<LocalServiceSubProvider> getLocalServiceSubProvider()
    {
      return localServiceSubProvider;
    }

    public String getServiceProviderCategoryImage()
    {
      return serviceProviderCategoryImage;
    }

    public String getServiceProviderCategoryNameSearch()
    {
      return serviceProviderCategoryNameSearch;
    }
  }

  public static class LocalServiceSubProvider implements Serializable
  {
    @SerializedName("local_service_provider_sub_id")
    @Expose
    private String localServiceProviderSubId;

    @SerializedName("service_provider_sub_category_name")
    @Expose
    private String serviceProviderSubCategoryName;

    public String getLocalServiceProviderSubId()
    {
      return localServiceProviderSubId;
    }

    public String getServiceProviderSubCategoryName()
    {
      return serviceProviderSubCategoryName;
    }
  }
}
