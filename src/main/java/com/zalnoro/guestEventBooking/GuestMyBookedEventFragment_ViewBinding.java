/*
 * Connects the fragment's view fields to the inflated layout: the constructor finds each view by
 * its id in the source view and assigns it to the matching field, and unbind clears them. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time with the field's
 * name.
 */
package com.zalnoro.guestEventBooking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class GuestMyBookedEventFragment_ViewBinding implements Unbinder {
  private GuestMyBookedEventFragment target;

  @UiThread
  public GuestMyBookedEventFragment_ViewBinding(GuestMyBookedEventFragment target, View source) {
    this.target = target;

    target.recy_up_event = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_Re_Event, "field 'recy_up_event'", RecyclerView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.Swipe = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_imgIcon, "field 'imgIcon'", ImageView.class);
    target.MyBookedEventFragment_tv_no_Event = Utils.findRequiredViewAsType(source, R.id.MyBookedEventFragment_tv_no_Event, "field 'MyBookedEventFragment_tv_no_Event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestMyBookedEventFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment lives on; any use of them
    // afterwards throws a NullPointerException.
    target.recy_up_event = null;
    target.linLayNoData = null;
    target.lin_ps_load = null;
    target.Swipe = null;
    target.imgIcon = null;
    target.MyBookedEventFragment_tv_no_Event = null;
  }
}
