/*
 * Gson request body for one category's offers: device id, mobile, the category_id to filter by,
 * and string limit and offset. The fields have no getters and are written only by the constructor.
 */
package com.zalnoro.offer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOfferList
{
  @SerializedName("udid")
  @Expose
  private String udid;

  @SerializedName("mobile")
  @Expose
  private String mobile;

  @SerializedName("category_id")
  @Expose
  private String categoryId;

  @SerializedName("limit")
  @Expose
  private String limit;

  @SerializedName("offset")
  @Expose
  private String offset;

  public GetOfferList(String udid, String mobile, String categoryId, String limit, String offset)
  {
    this.udid = udid;
    this.mobile = mobile;
    this.categoryId = categoryId;
    this.limit = limit;
    this.offset = offset;
  }
}
