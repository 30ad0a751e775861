/*
 * Binds a "status" string and a "classified_sub_category" array from JSON through Gson, turning
 * each array entry into a ClassifiedSubCategory with a string id and a string name. Fields whose
 * keys are missing stay null, and getClassifiedSubCategory then returns null rather than an empty
 * list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassiFiedSubcategoryResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("classified_sub_category")
  @Expose
  private List<ClassifiedSubCategory> classifiedSubCategory;

  public List<ClassifiedSubCategory> getClassifiedSubCategory()
  {
    return classifiedSubCategory;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Ids stay strings as received, so any numeric use needs parsing by the caller.
   */
  public static class ClassifiedSubCategory
  {
    @SerializedName("classified_sub_category_id")
    @Expose
    private String classifiedSubCategoryId;

    @SerializedName("classified_sub_category_name")
    @Expose
    private String classifiedSubCategoryName;

    public String getClassifiedSubCategoryId()
    {
      return classifiedSubCategoryId;
    }

    public String getClassifiedSubCategoryName()
    {
      return classifiedSubCategoryName;
    }
  }
}
