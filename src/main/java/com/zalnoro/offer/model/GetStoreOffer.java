/*
 * Gson request body for one store's offers. StoreOffersActivity fills it with a device id, the
 * mobile, the store's id, limit "100" and offset "0", so only the first page is requested.
 */
package com.zalnoro.offer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStoreOffer
{
  @SerializedName("udid")
  @Expose
  private String udid;

  @SerializedName("mobile")
  @Expose
  private String mobile;

  @SerializedName("store_id")
  @Expose
  private String storeId;

  @SerializedName("limit")
  @Expose
  private String limit;

  @SerializedName("offset")
  @Expose
  private String offset;

  public GetStoreOffer(String udid, String mobile, String storeId, String limit, String offset)
  {
    this.udid = udid;
    this.mobile = mobile;
    this.storeId = storeId;
    this.limit = limit;
    this.offset = offset;
  }
}
