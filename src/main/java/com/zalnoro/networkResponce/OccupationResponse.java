/*
 * Holds an occupation listing parsed by Gson: a status string and a list of Occupation entries,
 * which is null when the "occupation" key is absent. Each Occupation pairs a user's id, full name,
 * company, block and profile picture with business category and subcategory strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OccupationResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("occupation")
  @Expose
  private List<Occupation> occupation;

  public String getStatus()
  {
    return status;
  }

  public List<Occupation> getOccupation()
  {
    return occupation;
  }

  public static class Occupation
  {
    /**
     * Category and subcategory are separate plain strings; nothing here checks that the
     * subcategory belongs to the category.
     */
    @SerializedName("business_categories")
    @Expose
    private String businessCategories;

    @SerializedName("business_categories_sub")
    @Expose
    private String businessCategoriesSub;

    public String getBusinessCategories()
    {
      return businessCategories;
    }

    public String getBusinessCategoriesSub()
    {
      return businessCategoriesSub;
    }

    /**
     * Every field has only a getter, so entries are read-only after parsing.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("block_name")
    @Expose
    private String blockName;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    public String getUserId()
    {
      return userId;
    }

    public String getUserFullName()
    {
      return userFullName;
    }

    public String getCompanyName()
    {
      return companyName;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }
  }
}
