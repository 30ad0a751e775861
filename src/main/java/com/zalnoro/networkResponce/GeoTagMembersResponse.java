/*
 * Maps a list of members with plot locations: status, message and a "member" array whose entries
 * hold a user id, full name, unit name, latitude, longitude and radius distance. Coordinates and
 * radius are Strings, so code must parse them first; for example, Double.parseDouble("19.07")
 * gives 19.07. A missing key gives null, which parseDouble rejects with NullPointerException.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GeoTagMembersResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("member")
  @Expose
  private List<Member> member;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Member> getMember()
  {
    return member;
  }

  public static class Member
  {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    @SerializedName("plot_lattitude")
    @Expose
    private String plotLattitude;

    @SerializedName("plot_longitude")
    @Expose
    private String plotLongitude;

    @SerializedName("radius_distance")
    @Expose
    private String radiusDistance;

    public String getUserId()
    {
      return userId;
    }

    public String getUserFullName()
    {
      return userFullName;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public String getPlotLattitude()
    {
      return plotLattitude;
    }

    public String getPlotLongitude()
    {
      return plotLongitude;
    }

    public String getRadiusDistance()
    {
      return radiusDistance;
    }
  }
}
