/*
 * Parses a search reply made of a status string, a message, and a list of provider entries. The
 * entry type comes from ServiceProviderDetailsResponse, not from ServiceProviderResponse.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProviderSearchResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Stays null when the key is missing, which a caller must tell apart from an empty result list.
   */
  @SerializedName("local_service_provider")
  @Expose
  private List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProvider;

  public List<ServiceProviderDetailsResponse.LocalServiceProvider> getLocalServiceProvider()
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
}
