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

  public static class Expense
  {
  }
}
