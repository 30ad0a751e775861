/*
 * Maps a JSON body into a status, a message and a list of nearby providers, each with coordinates,
 * distance, contact details and an image, all as strings. Both the response and each
 * LocalServiceProvider implement Serializable.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NearByServiceProviderResponse implements Serializable
{
  @SerializedName("local_service_provider")
  @Expose
  private List<LocalServiceProvider> localServiceProvider;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  public List<LocalServiceProvider> getLocalServiceProvider()
  {
    return localServiceProvider;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public static class LocalServiceProvider implements Serializable
  {
    /**
     * Latitude and longitude arrive as strings; a caller building a coordinate pair must parse
     * both, for example "19.07" to 19.07, and handle null when either key is absent.
     */
    @SerializedName("service_provider_latitude")
    @Expose
    private String serviceProviderLatitude;

    /**
     * Bound to the key "service_provider_logitude" exactly as spelled; the getter keeps the same
     * spelling.
     */
    @SerializedName("service_provider_logitude")
    @Expose
    private String serviceProviderLogitude;

    @SerializedName("service_provider_name")
    @Expose
    private String serviceProviderName;

    /**
     * Distance is text from the body; sorting providers by it needs numeric parsing, because as
     * strings "10" sorts before "9".
     */
    @SerializedName("distance_in_km")
    @Expose
    private String distanceInKm;

    @SerializedName("service_provider_address")
    @Expose
    private String serviceProviderAddress;

    @SerializedName("service_provider_email")
    @Expose
    private String serviceProviderEmail;

    @SerializedName("service_provider_phone")
    @Expose
    private String serviceProviderPhone;

    @SerializedName("service_provider_user_image")
    @Expose
    private String serviceProviderUserImage;

    public String getServiceProviderLatitude()
    {
      return serviceProviderLatitude;
    }

    public String getServiceProviderLogitude()
    {
      return serviceProviderLogitude;
    }

    public String getServiceProviderName()
    {
      return serviceProviderName;
    }

    public String getDistanceInKm()
    {
      return distanceInKm;
    }

    public String getServiceProviderAddress()
    {
      return serviceProviderAddress;
    }

    public String getServiceProviderEmail()
    {
      return serviceProviderEmail;
    }

    public String getServiceProviderPhone()
    {
      return serviceProviderPhone;
    }

    public String getServiceProviderUserImage()
    {
      return serviceProviderUserImage;
    }
  }
}
