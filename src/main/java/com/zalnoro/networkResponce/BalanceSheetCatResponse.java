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
  }
}
