/*
 * Describes a two-level category tree: the reply lists Category entries, each with an id, an
 * industry name and nested SubCategory entries that carry only a name. Gson fills both levels from
 * the JSON keys. A category without a sub_category key gets a null list, not an empty one.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProfessionCategoryResponse
{
  @SerializedName("category")
  @Expose
  private List<Category> category;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Category> getCategory()
  {
    return category;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Category
  {
    @SerializedName("category_industry")
    @Expose
    private String categoryIndustry;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("sub_category")
    @Expose
    private List<SubCategory> subCategory;

    public String getCategoryIndustry()
    {
      return categoryIndustry;
    }

    public String getCategoryId()
    {
      return categoryId;
    }

    public List<SubCategory> getSubCategory()
    {
      return subCategory;
    }
  }

  /**
   * Only category_name is mapped, so any other keys in a sub-category object are ignored during
   * parsing.
   */
  public static class SubCategory
  {
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryName()
    {
      return categoryName;
    }
  }
}
