/*
 * Gson model of a vehicle list reply: a status string and the "list" array, each element a
 * VehicleList with ids, number, type, photos, RC book values and a QR code. VehicleList is
 * Serializable, so a single vehicle can go into an Intent or Bundle; the outer response is not
 * Serializable.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class VehicleResponse
{
  @SerializedName("list")
  @Expose
  private List<VehicleList> list;

  @SerializedName("status")
  @Expose
  private String status;

  public List<VehicleList> getList()
  {
    return list;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Every field is a String, so default Java serialization of this class needs no extra handling;
   * adding a non-serializable field would break passing it through a Bundle.
   */
  public static class VehicleList implements Serializable
  {
    @SerializedName("qrcode_id")
    @Expose
    private String qrcode_id;

    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;

    @SerializedName("vehicle_photo")
    @Expose
    private String vehiclePhoto;

    /**
     * The old_ fields sit beside rc_book and vehicle_photo as separate keys, and Gson fills each
     * only from its own key.
     */
    @SerializedName("old_rc_book")
    @Expose
    private String old_rc_book;

    @SerializedName("old_vehicle_photo")
    @Expose
    private String old_vehicle_photo;

    @SerializedName("rc_book")
    @Expose
    private String rc_book;

    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;

    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;

    @SerializedName("vehicle_qr_code")
    @Expose
    private String vehicle_qr_code;

    public String getQrcode_id()
    {
      return qrcode_id;
    }

    public String getVehicleId()
    {
      return vehicleId;
    }

    public String getVehiclePhoto()
    {
      return vehiclePhoto;
    }

    public String getOld_rc_book()
    {
      return old_rc_book;
    }

    public String getOld_vehicle_photo()
    {
      return old_vehicle_photo;
    }

    public String getRc_book()
    {
      return rc_book;
    }

    public String getVehicleNumber()
    {
      return vehicleNumber;
    }

    public String getVehicleType()
    {
      return vehicleType;
    }

    public String getVehicle_qr_code()
    {
      return vehicle_qr_code;
    }
  }
}
