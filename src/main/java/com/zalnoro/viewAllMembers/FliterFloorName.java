/*
 * Gson model of one floor, with its id and name read from the JSON keys floor_id and floor_name;
 * it has getters only.
 */
package com.zalnoro.viewAllMembers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FliterFloorName
{
  @SerializedName("floor_id")
  @Expose
  private String floorId;

  @SerializedName("floor_name")
  @Expose
  private String floorName;

  public String getFloorId()
  {
    return floorId;
  }

  public String getFloorName()
  {
    return floorName;
  }
}
