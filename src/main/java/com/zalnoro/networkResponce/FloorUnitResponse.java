/*
 * Maps a floor-and-unit response: status, message and a "floors" list. Each Floor holds its id,
 * its name and a nested "units" list of Unit id/name pairs. Reaching a unit takes two list steps;
 * for example, getFloors().get(0).getUnits().get(1).getUnitName() gives the second unit of the
 * first floor. Either list is null when its key is absent.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FloorUnitResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("floors")
  @Expose
  private List<Floor> floors;

  public List<Floor> getFloors()
  {
    return floors;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Floor implements Serializable
  {
    @SerializedName("floor_id")
    @Expose
    private String floorId;

    @SerializedName("floor_name")
    @Expose
    private String floorName;

    @SerializedName("units")
    @Expose
    private List<Unit> units;

    public String getFloorId()
    {
      return floorId;
    }

    public String getFloorName()
    {
      return floorName;
    }

    public List<Unit> getUnits()
    {
      return units;
    }
  }

  public static class Unit implements Serializable
  {
    @SerializedName("unit_id")
    @Expose
    private String unitId;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    public String getUnitId()
    {
      return unitId;
    }

    /**
     * Unit is the only type here with setters, so its id and name can be changed after parsing or
     * filled in for an entry built by hand.
     */
    public void setUnitId(String unitId)
    {
      this.unitId = unitId;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public void setUnitName(String unitName)
    {
      this.unitName = unitName;
    }
  }
}
