/*
 * Gson model of the category-list reply: an integer status beside a data object holding a success
 * flag and the categories, each with an id, name and image. Keys missing from the JSON leave the
 * matching field at its default, so getCategoryList can return null and getStatus 0. Every class
 * here is Serializable, so the whole reply or a single category can travel in an Intent extra.
 */
package com.zalnoro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CategoryListResponse implements Serializable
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

  public static class CategoryList implements Serializable
  {
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("category_image")
    @Expose
    private String categoryImage;

    public String getCategoryId()
    {
      return categoryId;
    }

    public String getCategoryName()
    {
      return categoryName;
    }

    public String getCategoryImage()
    {
      return categoryImage;
    }
  }

  public static class Data implements Serializable
  {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("category_list")
    @Expose
    private List<CategoryList> categoryList;

    public boolean getSuccess()
    {
      return success;
    }

    public List<CategoryList> getCategoryList()
    {
      return categoryList;
    }
  }
}
