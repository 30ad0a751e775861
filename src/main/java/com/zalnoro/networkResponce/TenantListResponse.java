/*
 * Gson model of a tenant list reply: a "status" string plus the array under the "tenats" key, with
 * each element mapped to a Tenat that carries the tenant's id, name, mobile, user id and profile
 * value. Fields are filled by reflection from the @SerializedName keys, and any key missing from
 * the JSON leaves its field null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TenantListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Gson reads this list only from the key spelled "tenats"; a reply keyed "tenants" would leave
   * it null.
   */
  @SerializedName("tenats")
  @Expose
  private List<Tenat> tenats;

  public String getStatus()
  {
    return status;
  }

  public List<Tenat> getTenats()
  {
    return tenats;
  }

  public static class Tenat
  {
    @SerializedName("tenant_id")
    @Expose
    private String tenantId;

    public String getTenantId()
    {
      return tenantId;
    }

    public void setTenantId(String tenantId)
    {
      this.tenantId = tenantId;
    }

    @SerializedName("tenant_full_name")
    @Expose
    private String tenantFullName;

    @SerializedName("tenant_mobile")
    @Expose
    private String tenantMobile;

    @SerializedName("tenant_user_id")
    @Expose
    private String tenantUserId;

    @SerializedName("tenant_user_profile")
    @Expose
    private String tenantUserProfile;

    public String getTenantFullName()
    {
      return tenantFullName;
    }

    public String getTenantMobile()
    {
      return tenantMobile;
    }

    public String getTenantUserId()
    {
      return tenantUserId;
    }

    public String getTenantUserProfile()
    {
      return tenantUserProfile;
    }
  }
}
