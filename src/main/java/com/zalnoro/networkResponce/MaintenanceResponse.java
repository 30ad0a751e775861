package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MaintenanceResponse
{
  public static class Maintenance implements Serializable
  {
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
