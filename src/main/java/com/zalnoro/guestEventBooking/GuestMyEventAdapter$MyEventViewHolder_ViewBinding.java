/*
 * Attaches the row views of an event item to the fields of GuestMyEventAdapter.MyEventViewHolder
 * and later detaches them, as ButterKnife's Unbinder. The constructor is reached through
 * ButterKnife.bind in the view holder's constructor. It looks up each id under the given source
 * view and writes the typed view into the matching public field of the target. unbind reverses
 * this once: it drops its own reference to the holder and nulls every field it filled, so a second
 * call fails instead of doing nothing.
 */
package com.zalnoro.guestEventBooking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class GuestMyEventAdapter$MyEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private GuestMyEventAdapter.MyEventViewHolder target;

  @UiThread
  public GuestMyEventAdapter$MyEventViewHolder_ViewBinding(GuestMyEventAdapter.MyEventViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing under source, so the row layout must contain every id listed here. A view of
    // another type also fails rather than being assigned.
    target.txt_eventDayName = Utils.findRequiredViewAsType(source, R.id.my_txt_eventDayName, "field 'txt_eventDayName'", TextView.class);
    target.my_tvEventAddress = Utils.findRequiredViewAsType(source, R.id.my_tvEventAddress, "field 'my_tvEventAddress'", TextView.class);
    target.my_tv_total_event = Utils.findRequiredViewAsType(source, R.id.my_tv_total_event, "field 'my_tv_total_event'", TextView.class);
    // Unlike the other ids this one has no my_ prefix; it must stay equal to the id in the
    // holder's annotation and in the row layout.
    target.tvAdultChargeTitle = Utils.findRequiredViewAsType(source, R.id.tvAdultChargeTitle, "field 'tvAdultChargeTitle'", TextView.class);
    target.tvChildChargesTitle = Utils.findRequiredViewAsType(source, R.id.my_tvChildChargesTitle, "field 'tvChildChargesTitle'", TextView.class);
    target.my_tvGuestChargesTitle = Utils.findRequiredViewAsType(source, R.id.my_tvGuestChargesTitle, "field 'my_tvGuestChargesTitle'", TextView.class);
    target.tv_event_type = Utils.findRequiredViewAsType(source, R.id.my_tv_event_type, "field 'tv_event_type'", TextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.my_eventImage, "field 'eventImage'", ImageView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.my_tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventMonthYear = Utils.findRequiredViewAsType(source, R.id.my_tvEventMonthYear, "field 'tvEventMonthYear'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.my_tvEventTime, "field 'tvEventTime'", TextView.class);
    target.TvTotalAmount = Utils.findRequiredViewAsType(source, R.id.my_TvTotalAmount, "field 'TvTotalAmount'", TextView.class);
    target.tvAdultPassCount = Utils.findRequiredViewAsType(source, R.id.my_tvAdultPassCount, "field 'tvAdultPassCount'", TextView.class);
    target.tvGuestPassCount = Utils.findRequiredViewAsType(source, R.id.my_tvGuestPassCount, "field 'tvGuestPassCount'", TextView.class);
    target.tvChildPassCount = Utils.findRequiredViewAsType(source, R.id.my_tvChildPassCount, "field 'tvChildPassCount'", TextView.class);
    target.BtnViewPass = Utils.findRequiredViewAsType(source, R.id.my_BtnViewPass, "field 'BtnViewPass'", Button.class);
    target.BtnDownloadReceipt = Utils.findRequiredViewAsType(source, R.id.my_BtnDownloadReceipt, "field 'BtnDownloadReceipt'", Button.class);
    target.BtnCancelPasses = Utils.findRequiredViewAsType(source, R.id.my_BtnCancelPasses, "field 'BtnCancelPasses'", Button.class);
    target.relGuest = Utils.findRequiredViewAsType(source, R.id.my_relGuest, "field 'relGuest'", LinearLayout.class);
    target.relLayChild = Utils.findRequiredViewAsType(source, R.id.my_relLayChild, "field 'relLayChild'", LinearLayout.class);
    target.relLayAdult = Utils.findRequiredViewAsType(source, R.id.my_relLayAdult, "field 'relLayAdult'", LinearLayout.class);
    target.lytEventAmount = Utils.findRequiredViewAsType(source, R.id.my_lytEventAmount, "field 'lytEventAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestMyEventAdapter.MyEventViewHolder target = this.target;
    // The target is copied into a local and the binding's own reference is cleared before the
    // fields, so the next call sees null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any field added there needs a matching
    // line in this list.
    target.txt_eventDayName = null;
    target.my_tvEventAddress = null;
    target.my_tv_total_event = null;
    target.tvAdultChargeTitle = null;
    target.tvChildChargesTitle = null;
    target.my_tvGuestChargesTitle = null;
    target.tv_event_type = null;
    target.eventImage = null;
    target.tvEventDate = null;
    target.tvEventMonthYear = null;
    target.tvEventTime = null;
    target.TvTotalAmount = null;
    target.tvAdultPassCount = null;
    target.tvGuestPassCount = null;
    target.tvChildPassCount = null;
    target.BtnViewPass = null;
    target.BtnDownloadReceipt = null;
    target.BtnCancelPasses = null;
    target.relGuest = null;
    target.relLayChild = null;
    target.relLayAdult = null;
    target.lytEventAmount = null;
  }
}
