/*
 * Holds a reminder listing: a status, a message and a list of Reminder items. Each item has an id,
 * text and a date under reminder_date_view, kept as a string rather than a parsed date.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReminderResponse
{
  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Stays null when the key is absent, so a missing list and an empty one look different to
   * callers.
   */
  @SerializedName("reminder")
  @Expose
  private List<Reminder> reminder;

  @SerializedName("status")
  @Expose
  private String status;

  public String getMessage()
  {
    return message;
  }

  public List<Reminder> getReminder()
  {
    return reminder;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Reminder
  {
    @SerializedName("reminder_date_view")
    @Expose
    private String reminderDateView;

    @SerializedName("reminder_id")
    @Expose
    private String reminderId;

    @SerializedName("reminder_text")
    @Expose
    private String reminderText;

    public String getReminderDateView()
    {
      return reminderDateView;
    }

    public String getReminderId()
    {
      return reminderId;
    }

    public String getReminderText()
    {
      return reminderText;
    }
  }
}
