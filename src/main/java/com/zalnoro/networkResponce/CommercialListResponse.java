/*
 * Parses a "status" string and a "commercial_users" array into CommercialUser objects, each
 * holding an id, a name and a phone number as strings. Unlike most holders here, CommercialUser
 * has setters, so its values can be changed after parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommercialListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("commercial_users")
  @Expose
  private List<CommercialUser> commercialUsers;

  public List<CommercialUser> getCommercialUsers()
  {
    return commercialUsers;
  }

  public String getStatus()
  {
    return status;
  }

  public static class CommercialUser
  {
    /**
     * The JSON key differs from the field name; only the key given in the annotation decides what
     * binds here.
     */
    @SerializedName("user_entry_id")
    @Expose
    private String commercialUserId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getCommercialUserId()
    {
      return commercialUserId;
    }

    public void setCommercialUserId(String commercialUserId)
    {
      this.commercialUserId = commercialUserId;
    }

    public String getName()
    {
      return name;
    }

    public void setName(String name)
    {
      this.name = name;
    }

    public String getPhone()
    {
      return phone;
    }

    public void setPhone(String phone)
    {
      this.phone = phone;
    }
  }
}
