/*
 * Binds a "status" string and a "classified_category" array from JSON through Gson. Each array
 * entry becomes a ClassifiedCategory holding an id and a name, both strings. A missing array makes
 * the list getter return null rather than an empty list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassiFiedResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("classified_category")
  @Expose
  private List<ClassifiedCategory> classifiedCategory;

  public List<ClassifiedCategory> getClassifiedCategory()
  {
    return classifiedCategory;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Plain holder with no setters; Gson fills its private fields by reflection.
   */
  public static class ClassifiedCategory
  {
    @SerializedName("classified_category_id")
    @Expose
    private String classifiedCategoryId;

    @SerializedName("classified_category_name")
    @Expose
    private String classifiedCategoryName;

    public String getClassifiedCategoryId()
    {
      return classifiedCategoryId;
    }

    public String getClassifiedCategoryName()
    {
      return classifiedCategoryName;
    }
  }
}
