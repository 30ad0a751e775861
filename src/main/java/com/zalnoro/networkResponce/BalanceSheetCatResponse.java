/*
 * Gson target for balance sheet entries, each an id, a name and the current balance, with no
 * status field.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceSheetCatResponse
{
  @SerializedName("data")
  @Expose
  private List<Data> data;

  public List<Data> getData()
  {
    return data;
  }

  public static class Data
  {
    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheetId;

    @SerializedName("balancesheet_name")
    @Expose
    private String balancesheetName;

    /**
     * The balance is kept as the string sent, so it must be parsed before any arithmetic.
     */
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;

    public String getBalancesheetId()
    {
      return balancesheetId;
    }

    public String getBalancesheetName()
    {
      return balancesheetName;
    }

    public String getCurrentBalance()
    {
      return currentBalance;
    }
  }
}
