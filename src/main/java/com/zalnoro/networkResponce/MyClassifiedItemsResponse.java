/*
 * Maps a JSON body of listed classified items into a status, an error message, an add_buy_sell
 * flag and a list of ListedItem entries. Each ListedItem implements Serializable, while the outer
 * response does not, so single items rather than the whole response go through Java serialization.
 * All item values, including price and year, are kept as the strings the body sends, and callers
 * parse them where needed.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MyClassifiedItemsResponse
{
  /**
   * Read alongside status; it is null when the body carries no "error_message" key.
   */
  @SerializedName("error_message")
  @Expose
  private String error_message;

  @SerializedName("listed_items")
  @Expose
  private List<ListedItem> listedItems;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * A primitive boolean, so a body without "add_buy_sell" leaves it false rather than null;
   * callers cannot tell a missing key from an explicit false.
   */
  @SerializedName("add_buy_sell")
  @Expose
  private boolean add_buy_sell;

  public String getError_message()
  {
    return error_message;
  }

  public List<ListedItem> getListedItems()
  {
    return listedItems;
  }

  public String getStatus()
  {
    return status;
  }

  public boolean isAdd_buy_sell()
  {
    return add_buy_sell;
  }

  public static class ListedItem implements Serializable
  {
    @SerializedName("classified_master_id")
    @Expose
    private String classifiedMasterId;

    @SerializedName("classified_add_title")
    @Expose
    private String classifiedAddTitle;

    @SerializedName("classified_brand_name")
    @Expose
    private String classifiedBrandName;

    @SerializedName("classified_category_id")
    @Expose
    private String classifiedCategoryId;

    @SerializedName("classified_describe_selling")
    @Expose
    private String classifiedDescribeSelling;

    /**
     * Held as text, so a value like "1500" must be parsed before any arithmetic, and the caller
     * must handle null or non-numeric text.
     */
    @SerializedName("classified_expected_price")
    @Expose
    private String classifiedExpectedPrice;

    @SerializedName("classified_features")
    @Expose
    private String classifiedFeatures;

    @SerializedName("classified_manufacturing_year")
    @Expose
    private String classifiedManufacturingYear;

    @SerializedName("classified_sub_category_id")
    @Expose
    private String classifiedSubCategoryId;

    @SerializedName("classifield_specification")
    @Expose
    private String classifieldSpecification;

    /**
     * image_url_old, image_url and the images list each map their own key, and none of them is
     * filled from another.
     */
    @SerializedName("image_url_old")
    @Expose
    private String imageUrlOld;

    @SerializedName("image_url")
    @Expose
    private String image_url;

    /**
     * Null when "images" is absent; the getter returns this list itself, so changes made through
     * it alter the item.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("product_type")
    @Expose
    private String productType;

    public String getClassifiedMasterId()
    {
      return classifiedMasterId;
    }

    public String getClassifiedAddTitle()
    {
      return classifiedAddTitle;
    }

    public String getClassifiedBrandName()
    {
      return classifiedBrandName;
    }

    public String getClassifiedCategoryId()
    {
      return classifiedCategoryId;
    }

    public String getClassifiedDescribeSelling()
    {
      return classifiedDescribeSelling;
    }

    public String getClassifiedExpectedPrice()
    {
      return classifiedExpectedPrice;
    }

    public String getClassifiedFeatures()
    {
      return classifiedFeatures;
    }

    public String getClassifiedManufacturingYear()
    {
      return classifiedManufacturingYear;
    }

    public String getClassifiedSubCategoryId()
    {
      return classifiedSubCategoryId;
    }

    public String getClassifieldSpecification()
    {
      return classifieldSpecification;
    }

    public String getImageUrlOld()
    {
      return imageUrlOld;
    }

    public String getImage_url()
    {
      return image_url;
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

    /**
     * These category and seller fields are declared after the getters but map the same way; Gson
     * binds by field, so their place in the class does not matter.
     */
    @SerializedName("classified_category_name")
    @Expose
    private String classifiedCategoryName;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    public String getClassifiedCategoryName()
    {
      return classifiedCategoryName;
    }

    public String getUserName()
    {
      return userName;
    }

    public String getUserMobile()
    {
      return userMobile;
    }
  }
}
