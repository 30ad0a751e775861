/*
 * Maps a maintenance list reply from JSON via Gson: a status string plus a list of bill summaries.
 * Each summary holds a name, ids, bill number, amount and status, all as strings. The nested
 * entries implement Serializable, so one can be passed on through Java serialization by itself,
 * while the outer reply does not implement it.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MaintenanceResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("maintenance")
  @Expose
  private List<Maintenance> maintenance;

  public String getStatus()
  {
    return status;
  }

  public List<Maintenance> getMaintenance()
  {
    return maintenance;
  }

  /**
   * There is no serialVersionUID, so the JVM derives one from the class shape. Adding or removing
   * a field changes it, and a copy serialized before the change then throws InvalidClassException
   * when read back.
   */
  public static class Maintenance implements Serializable
  {
    @SerializedName("maintenance_amount")
    @Expose
    private String maintenanceAmount;

    @SerializedName("maintenance_status")
    @Expose
    private String maintenanceStatus;

    public String getMaintenanceAmount()
    {
      return maintenanceAmount;
    }

    public String getMaintenanceStatus()
    {
      return maintenanceStatus;
    }
    @SerializedName("balancesheet_id")
    @Expose
    private String balanceSheetId;

    @SerializedName("bill_no")
    @Expose
    private String billNo;

    @SerializedName("maintenance_name")
    @Expose
    private String maintenanceName;

    @SerializedName("maintenance_id")
    @Expose
    private String maintenance_id;

    @SerializedName("receive_maintenance_id")
    @Expose
    private String receiveMaintenanceId;

    public String getBalanceSheetId()
    {
      return balanceSheetId;
    }

    public String getBillNo()
    {
      return billNo;
    }

    public String getMaintenanceName()
    {
      return maintenanceName;
    }

    public String getMaintenance_id()
    {
      return maintenance_id;
    }

    public String getReceiveMaintenanceId()
    {
      return receiveMaintenanceId;
    }
  }
}
