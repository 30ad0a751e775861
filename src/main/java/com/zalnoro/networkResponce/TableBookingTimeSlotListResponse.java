/*
 * Gson model of a table-booking time-slot list: the top-level "time_slot" array becomes a list of
 * TimeSlot, and each slot holds its ids, its time, guest and booking counts, and a pending flag.
 * Gson fills the private fields by reflection from the keys named in @SerializedName, so no
 * setters are needed.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TableBookingTimeSlotListResponse
{
  @SerializedName("time_slot")
  @Expose
  private List<TimeSlot> timeSlot;

  public List<TimeSlot> getTimeSlot()
  {
    return timeSlot;
  }

  public static class TimeSlot
  {
    @SerializedName("pending_no_of_guest")
    @Expose
    private String pendingNoOfGuest;

    @SerializedName("remaining_booking")
    @Expose
    private String remainingBooking;

    @SerializedName("table_slot_booking_id")
    @Expose
    private String tableSlotBookingId;

    @SerializedName("table_slot_id")
    @Expose
    private String tableSlotId;

    /**
     * Primitive, so a slot without a "pending" key reads as false.
     */
    @SerializedName("pending")
    @Expose
    private boolean pending;

    public String getPendingNoOfGuest()
    {
      return pendingNoOfGuest;
    }

    public String getRemainingBooking()
    {
      return remainingBooking;
    }

    public String getTableSlotBookingId()
    {
      return tableSlotBookingId;
    }

    public String getTableSlotId()
    {
      return tableSlotId;
    }

    public boolean isPending()
    {
      return pending;
    }

    @SerializedName("slot_time")
    @Expose
    private String slotTime;

    public String getSlotTime()
    {
      return slotTime;
    }
  }
}
