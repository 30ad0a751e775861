/*
 * Holds one vehicle's four text values as the add-vehicle dialog fills them: type ("0" or "1"),
 * model, allotted parking number and RTO number, each trimmed. Gson maps each field under its own
 * name, and @Expose keeps it included when Gson is set to require that annotation.
 */
package com.zalnoro.accesscard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddVehicleModel
{
  /**
   * Set from the dialog's VehicleType, so it is "0" or "1".
   */
  @SerializedName("vehicle_type")
  @Expose
  private String vehicle_type;

  @SerializedName("vehicle_model")
  @Expose
  private String vehicle_model;

  @SerializedName("allotted_parking_no")
  @Expose
  private String allotted_parking_no;

  @SerializedName("vehicle_rto_number")
  @Expose
  private String vehicle_rto_number;

  public String getAllotted_parking_no()
  {
    return allotted_parking_no;
  }

  public String getVehicle_model()
  {
    return vehicle_model;
  }

  public String getVehicle_rto_number()
  {
    return vehicle_rto_number;
  }

  public String getVehicle_type()
  {
    return vehicle_type;
  }

  public void setAllotted_parking_no(String allotted_parking_no)
  {
    this.allotted_parking_no = allotted_parking_no;
  }

  public void setVehicle_model(String vehicle_model)
  {
    this.vehicle_model = vehicle_model;
  }

  public void setVehicle_rto_number(String vehicle_rto_number)
  {
    this.vehicle_rto_number = vehicle_rto_number;
  }

  public void setVehicle_type(String vehicle_type)
  {
    this.vehicle_type = vehicle_type;
  }
}
