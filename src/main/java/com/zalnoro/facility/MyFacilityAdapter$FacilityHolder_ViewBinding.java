/*
 * Fills the view fields of a MyFacilityAdapter.FacilityHolder from its row view and clears them
 * again on unbind. Every lookup is required and typed, so a row layout that lacks one of these ids
 * or holds another view type fails when the holder is built. No listeners are attached here; the
 * adapter sets click handling in onBindViewHolder, which relies on every field being filled.
 * unbind clears each field it set and throws if called a second time.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class MyFacilityAdapter$FacilityHolder_ViewBinding implements Unbinder {
  private MyFacilityAdapter.FacilityHolder target;

  @UiThread
  public MyFacilityAdapter$FacilityHolder_ViewBinding(MyFacilityAdapter.FacilityHolder target,
      View source) {
    this.target = target;

    // The title, date, price, person and time values come first; the field names mostly repeat the
    // ids, while ImgFacility is read from img_facility.
    target.tv_facility_title = Utils.findRequiredViewAsType(source, R.id.tv_facility_title, "field 'tv_facility_title'", TextView.class);
    target.tv_start_Date = Utils.findRequiredViewAsType(source, R.id.tv_start_Date, "field 'tv_start_Date'", TextView.class);
    target.tv_exp_Date = Utils.findRequiredViewAsType(source, R.id.tv_exp_Date, "field 'tv_exp_Date'", TextView.class);
    target.tc_facility_price = Utils.findRequiredViewAsType(source, R.id.tc_facility_price, "field 'tc_facility_price'", TextView.class);
    target.tv_total_person = Utils.findRequiredViewAsType(source, R.id.tv_total_person, "field 'tv_total_person'", TextView.class);
    target.ImgFacility = Utils.findRequiredViewAsType(source, R.id.img_facility, "field 'ImgFacility'", ImageView.class);
    target.tc_facility_pay = Utils.findRequiredViewAsType(source, R.id.tc_facility_pay, "field 'tc_facility_pay'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.viewRecipt = Utils.findRequiredViewAsType(source, R.id.viewRecipt, "field 'viewRecipt'", TextView.class);
    // The label views filled by the adapter with translated captions such as the start and end
    // date labels.
    target.TvStartDate = Utils.findRequiredViewAsType(source, R.id.TvStartDate, "field 'TvStartDate'", TextView.class);
    target.TvEndDate = Utils.findRequiredViewAsType(source, R.id.TvEndDate, "field 'TvEndDate'", TextView.class);
    target.TvStartTime = Utils.findRequiredViewAsType(source, R.id.TvStartTime, "field 'TvStartTime'", TextView.class);
    target.TvEndTime = Utils.findRequiredViewAsType(source, R.id.TvEndTime, "field 'TvEndTime'", TextView.class);
    target.TvTotalPerson = Utils.findRequiredViewAsType(source, R.id.TvTotalPerson, "field 'TvTotalPerson'", TextView.class);
    // Wrapper layouts that the adapter hides together with the time texts when a booking has no
    // time.
    target.lin_start_time = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'lin_start_time'", LinearLayout.class);
    target.lin_end_time = Utils.findRequiredViewAsType(source, R.id.lin_end_time, "field 'lin_end_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFacilityAdapter.FacilityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_facility_title = null;
    target.tv_start_Date = null;
    target.tv_exp_Date = null;
    target.tc_facility_price = null;
    target.tv_total_person = null;
    target.ImgFacility = null;
    target.tc_facility_pay = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.viewRecipt = null;
    target.TvStartDate = null;
    target.TvEndDate = null;
    target.TvStartTime = null;
    target.TvEndTime = null;
    target.TvTotalPerson = null;
    target.lin_start_time = null;
    target.lin_end_time = null;
  }
}
