/*
 * Binds each view field of an EventAdapter.EventViewHolder to the child view with the matching id
 * under the given source view, then clears those fields again in unbind. The constructor fills
 * nine fields, and unbind nulls the same nine.
 */
package com.zalnoro.events;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind call, so a null here means the bindings
   * are already cleared.
   */
  private EventAdapter.EventViewHolder target;

  @UiThread
  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the inflated layout has no view with that id or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.TvEventName = Utils.findRequiredViewAsType(source, R.id.EventAdapter_TvEventName, "field 'TvEventName'", TextView.class);
    target.EventAdapter_Day = Utils.findRequiredViewAsType(source, R.id.EventAdapter_Day, "field 'EventAdapter_Day'", TextView.class);
    target.EventAdapter_EndDate = Utils.findRequiredViewAsType(source, R.id.EventAdapter_EndDate, "field 'EventAdapter_EndDate'", TextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.EventAdapter_eventImage, "field 'eventImage'", PorterShapeImageView.class);
    target.tvPaidStatus = Utils.findRequiredViewAsType(source, R.id.EventAdapter_tv_paid_status, "field 'tvPaidStatus'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.EventAdapter_tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventMonthYear = Utils.findRequiredViewAsType(source, R.id.EventAdapter_tvEventMonthYear, "field 'tvEventMonthYear'", TextView.class);
    target.tvNoOfDays = Utils.findRequiredViewAsType(source, R.id.EventAdapter_tvNoOfDays, "field 'tvNoOfDays'", TextView.class);
    target.tvEventEndDate = Utils.findRequiredViewAsType(source, R.id.EventAdapter_tvEventEndDate, "field 'tvEventEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before this.target is nulled, so its fields can still be
    // cleared below.
    EventAdapter.EventViewHolder target = this.target;
    // unbind may run only once per binding, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's view tree.
    target.TvEventName = null;
    target.EventAdapter_Day = null;
    target.EventAdapter_EndDate = null;
    target.eventImage = null;
    target.tvPaidStatus = null;
    target.tvEventDate = null;
    target.tvEventMonthYear = null;
    target.tvNoOfDays = null;
    target.tvEventEndDate = null;
  }
}
