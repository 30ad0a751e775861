/*
 * Gson model of a store-offers reply. It reuses CategoryOfferListResponse.Data, so the offers it
 * carries feed straight into OfferAdapter.
 */
package com.zalnoro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreOfferResponse
{
  @SerializedName("data")
  @Expose
  private CategoryOfferListResponse.Data data;

  @SerializedName("status")
  @Expose
  private int status;

  public CategoryOfferListResponse.Data getData()
  {
    return data;
  }

  public int getStatus()
  {
    return status;
  }
}
