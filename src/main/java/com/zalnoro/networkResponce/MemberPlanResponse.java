/*
 * Maps a JSON body into two package lists, a list of plan category names and a status string. The
 * package entries reuse MyUnitResponse.Package, so a change to that class changes how both
 * responses parse.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MemberPlanResponse
{
  /**
   * package_list and packages are read independently of each other; a key missing from the body
   * leaves its list null rather than empty.
   */
  @SerializedName("package_list")
  @Expose
  private List<MyUnitResponse.Package> packageList;

  @SerializedName("packages")
  @Expose
  private List<MyUnitResponse.Package> packages;

  @SerializedName("plan_category_list")
  @Expose
  private List<PalnCategory> planCategoryList;

  @SerializedName("status")
  @Expose
  private String status;

  public List<MyUnitResponse.Package> getPackageList()
  {
    return packageList;
  }

  public List<MyUnitResponse.Package> getPackages()
  {
    return packages;
  }

  public List<PalnCategory> getPlanCategoryList()
  {
    return planCategoryList;
  }

  public String getStatus()
  {
    return status;
  }

  public static class PalnCategory
  {
    @SerializedName("plan_category_name")
    @Expose
    private String plan_category_name;

    public String getPlan_category_name()
    {
      return plan_category_name;
    }
  }
}
