/*
 * Gson target for a status, a message and a list of records, each with a title, a date and an
 * amount.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceSheetRecodeResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("recode")
  @Expose
  private List<Recode> recode;

  public String getStatus()
  {
    return status;
  }

  public String getMessage()
  {
    return message;
  }

  public List<Recode> getRecode()
  {
    return recode;
  }

  public static class Recode
  {
    @SerializedName("income_title")
    @Expose
    private String incomeTitle;

    /**
     * Date and amount are kept as the strings sent; no parsing or formatting happens here.
     */
    @SerializedName("income_date")
    @Expose
    private String incomeDate;

    @SerializedName("income_amount")
    @Expose
    private String incomeAmount;

    public String getIncomeTitle()
    {
      return incomeTitle;
    }

    public String getIncomeDate()
    {
      return incomeDate;
    }

    public String getIncomeAmount()
    {
      return incomeAmount;
    }
  }
}
