/*
 * Gson request body for a paged category list: a device id, the mobile number, and limit and
 * offset passed as strings. All fields are set once by the constructor and read by Gson through
 * reflection.
 */
package com.zalnoro.offer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOfferCategory
{
  @SerializedName("udid")
  @Expose
  private String udid;

  @SerializedName("mobile")
  @Expose
  private String mobile;

  @SerializedName("limit")
  @Expose
  private String limit;

  @SerializedName("offset")
  @Expose
  private String offset;

  public GetOfferCategory(String udid, String mobile, String limit, String offset)
  {
    this.udid = udid;
    this.mobile = mobile;
    this.limit = limit;
    this.offset = offset;
  }
}
