package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KhataTransactionResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("tansaction")
  @Expose
  private List<Tansaction> tansaction;

  @SerializedName("due_blanace")
  @Expose
  private String dueBlanace;

  @SerializedName("due_date")
  @Expose
  private String dueDate;

  @SerializedName("due")
  @Expose
  private boolean due;

  @SerializedName("view_msg")
  @Expose
  private String viewMsg;

  @SerializedName("payment_reminder_msg")
  @Expose
  private String paymentReminderMsg;

  public String getDueBlanace()
  {
    return dueBlanace;
  }

  public String getDueDate()
  {
    return dueDate;
  }

  public String getPaymentReminderMsg()
  {
    return paymentReminderMsg;
  }

  public String getStatus()
  {
    return status;
  }

  public List<Tansaction> getTansaction()
  {
    return tansaction;
  }

  public String getViewMsg()
  {
    return viewMsg;
  }

  public boolean isDue()
  {
    return due;
  }

  public static class Tansaction implements Serializable
  {
  }
}
