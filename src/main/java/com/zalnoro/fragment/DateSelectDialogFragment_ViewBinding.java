/*
 * Connects the date dialog fragment to its inflated layout. The constructor finds each required
 * view in source, stores it in the fragment's fields, and attaches click listeners that call
 * btnCancel and btnSelect. unbind undoes this by clearing every field and detaching both
 * listeners, and it may be called only once per binding.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DateSelectDialogFragment_ViewBinding implements Unbinder {
  private DateSelectDialogFragment target;

  /**
   * Holds its own reference to the cancel view so unbind can still detach the listener after the
   * fragment's field has been set to null.
   */
  private View btnCancelView;

  private View btnSelectView;

  @UiThread
  public DateSelectDialogFragment_ViewBinding(final DateSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from source or the view has a different
    // type, so the layout must contain all six ids.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.spinnerMonths = Utils.findRequiredViewAsType(source, R.id.spinnerMonths, "field 'spinnerMonths'", Spinner.class);
    target.spinnerYears = Utils.findRequiredViewAsType(source, R.id.spinnerYears, "field 'spinnerYears'", Spinner.class);
    // A single lookup serves both the btnCancel field and the click listener; the select button
    // below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DateSelectDialogCancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'btnSelect'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DateSelectDialogSelectClickListener(target));
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialogFragment target = this.target;
    // A second unbind fails here instead of working on views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widget = null;
    target.spinnerMonths = null;
    target.spinnerYears = null;
    target.btnCancel = null;
    target.btnSelect = null;
    target.llBtns = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
