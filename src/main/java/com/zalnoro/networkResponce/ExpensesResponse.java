/*
 * Maps an "expenses" list whose rows reuse the income record type, so code written for
 * BalanceSheetRecodeResponse.Recode can read them.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesResponse
{
  @SerializedName("expenses")
  @Expose
  private List<Expense> expenses;

  public List<Expense> getExpenses()
  {
    return expenses;
  }

  /** An expense row, shown by the income rows' adapter (TranscationAdapter) through their getters. */
  public static class Expense extends BalanceSheetRecodeResponse.Recode
  {
    @SerializedName("expense_title")
    @Expose
    private String expenseTitle;

    @SerializedName("expense_date")
    @Expose
    private String expenseDate;

    @SerializedName("expense_amount")
    @Expose
    private String expenseAmount;

    /**
     * Overriding the income getters makes an Expense return its expense_* fields; for example,
     * getIncomeAmount returns expense_amount. Other inherited getters are not overridden here.
     */
    @Override
    public String getIncomeTitle()
    {
      return expenseTitle;
    }

    @Override
    public String getIncomeDate()
    {
      return expenseDate;
    }

    @Override
    public String getIncomeAmount()
    {
      return expenseAmount;
    }
  }
}
