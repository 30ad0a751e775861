/*
 * Gson model of an offer-list reply: an integer status and a data object with a success flag and
 * the offers. StoreOfferResponse reuses Data, so category and store offers share one shape and
 * OfferAdapter can show both. Only Offer is Serializable; the reply and Data are not, so only
 * single offers can go into an Intent extra.
 */
package com.zalnoro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryOfferListResponse
{
  @SerializedName("data")
  @Expose
  private Data data;

  @SerializedName("status")
  @Expose
  private int status;

  public Data getData()
  {
    return data;
  }

  public int getStatus()
  {
    return status;
  }

  public static class Data
  {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("offer_list")
    @Expose
    private List<Offer> offerList;

    public boolean getSuccess()
    {
      return success;
    }

    public List<Offer> getOfferList()
    {
      return offerList;
    }
  }

  public static class Offer implements Serializable
  {
    /**
     * Parsed but not shown by OfferAdapter, which displays only the title, store name, description
     * and coupon code.
     */
    @SerializedName("offer_id")
    @Expose
    private String offerId;

    @SerializedName("offer_title")
    @Expose
    private String offerTitle;

    @SerializedName("offer_description")
    @Expose
    private String offerDescription;

    @SerializedName("store_name")
    @Expose
    private String storeName;

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    public String getOfferId()
    {
      return offerId;
    }

    public String getOfferTitle()
    {
      return offerTitle;
    }

    public String getOfferDescription()
    {
      return offerDescription;
    }

    public String getStoreName()
    {
      return storeName;
    }

    public String getCouponCode()
    {
      return couponCode;
    }
  }
}
