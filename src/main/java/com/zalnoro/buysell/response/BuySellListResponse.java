/*
 * Gson maps the server's buy-and-sell list reply onto these classes: a status string and a list of
 * ListedItem posts, each field filled from the JSON key in its @SerializedName. Every post value
 * except images is a String, prices and ids included. ListedItem implements Serializable, which
 * lets a post travel in an Intent extra to the details screen.
 */
package com.zalnoro.buysell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BuySellListResponse
{
  /**
   * Null when the reply has no listed_items key, so check before iterating.
   */
  @SerializedName("listed_items")
  @Expose
  private List<ListedItem> listedItems;

  @SerializedName("status")
  @Expose
  private String status;

  public List<ListedItem> getListedItems()
  {
    return listedItems;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable needs every field to be serializable too; a new field of another type would make
   * putting a post in an Intent fail.
   */
  public static class ListedItem implements Serializable
  {
    @SerializedName("buy_sell_post_id")
    @Expose
    private String buySellPostId;

    @SerializedName("buy_sell_post_brand_name")
    @Expose
    private String buySellPostBrandName;

    @SerializedName("buy_sell_post_description")
    @Expose
    private String buySellPostDescription;

    /**
     * Kept as text; the screens put it after the currency string as is.
     */
    @SerializedName("buy_sell_post_expected_price")
    @Expose
    private String buySellPostExpectedPrice;

    @SerializedName("buy_sell_post_features")
    @Expose
    private String buySellPostFeatures;

    @SerializedName("buy_sell_post_manufacturing_year")
    @Expose
    private String buySellPostManufacturingYear;

    @SerializedName("buy_sell_post_specification")
    @Expose
    private String buySellPostSpecification;

    @SerializedName("buy_sell_post_title")
    @Expose
    private String buySellPostTitle;

    @SerializedName("classified_category_id")
    @Expose
    private String classifiedCategoryId;

    @SerializedName("classified_sub_category_id")
    @Expose
    private String classifiedSubCategoryId;

    /**
     * Base address only; the list and details screens append the first name from images to it to
     * build a photo URL.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("image_url_old")
    @Expose
    private String imageUrlOld;

    /**
     * File names, not full addresses; the first one is the post's photo in the list and details
     * screens.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * The details screen reads "1" as new and any other value as old.
     */
    @SerializedName("product_type")
    @Expose
    private String productType;

    public String getBuySellPostId()
    {
      return buySellPostId;
    }

    public String getBuySellPostBrandName()
    {
      return buySellPostBrandName;
    }

    public String getBuySellPostDescription()
    {
      return buySellPostDescription;
    }

    public String getBuySellPostExpectedPrice()
    {
      return buySellPostExpectedPrice;
    }

    public String getBuySellPostFeatures()
    {
      return buySellPostFeatures;
    }

    public String getBuySellPostManufacturingYear()
    {
      return buySellPostManufacturingYear;
    }

    public String getBuySellPostSpecification()
    {
      return buySellPostSpecification;
    }

    public String getBuySellPostTitle()
    {
      return buySellPostTitle;
    }

    public String getClassifiedCategoryId()
    {
      return classifiedCategoryId;
    }

    public String getClassifiedSubCategoryId()
    {
      return classifiedSubCategoryId;
    }

    public String getImageUrl()
    {
      return imageUrl;
    }

    public String getImageUrlOld()
    {
      return imageUrlOld;
    }

    public List<String> getImages()
    {
      return images;
    }

    public String getLocation()
    {
      return location;
    }

    public String getProductType()
    {
      return productType;
    }
  }
}
