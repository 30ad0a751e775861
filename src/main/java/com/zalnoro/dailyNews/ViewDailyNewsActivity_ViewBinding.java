/*
 * Wires ViewDailyNewsActivity to its inflated layout. The constructor runs on the UI thread once
 * the activity's content view exists: it looks up each id under source, stores the view in the
 * activity's field, and gives four row layouts a click listener that calls the matching activity
 * method. unbind reverses both halves, nulling the fields and removing the listeners, and may run
 * only once per binding. If any id is absent or its view has another type, the constructor throws,
 * and the fields assigned before that point stay set.
 */
package com.zalnoro.dailyNews;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of ViewDailyNewsActivity (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class ViewDailyNewsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ViewDailyNewsActivity target;
  /**
   * The four clickable rows are also kept here because unbind nulls the activity's fields first
   * and still needs these views to remove their listeners.
   */
  private View view_lyt_recent_days;
  private View view_lyt_this_month;
  private View view_lyt_last_month;
  private View view_lyt_custom;

  @UiThread
  public ViewDailyNewsActivity_ViewBinding(final ViewDailyNewsActivity target, View source) {
    this.target = target;

    // Reused for each of the four rows, which need both the raw View for the listener and a cast
    // copy for the field.
    View view;
    target.from_date = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_date'", EditText.class);
    target.to_date = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_date'", EditText.class);
    // Looked up as a plain View first and then cast, so the same object can receive the listener;
    // the message names both field and method so a failure points at both.
    view = Utils.findRequiredView(source, R.id.lyt_recent_days, "field 'lyt_recent_days' and method 'RecentDay'");
    target.lyt_recent_days = Utils.castView(view, R.id.lyt_recent_days, "field 'lyt_recent_days'", LinearLayout.class);
    view_lyt_recent_days = view;
    // ButterKnife's debouncing listener drops taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured constructor parameter, not this.target, so clearing the field
        // in unbind does not stop it; only removing the listener does.
        target.RecentDay();
      }
    });
    target.txt_recent_days = Utils.findRequiredViewAsType(source, R.id.txt_recent_days, "field 'txt_recent_days'", FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_this_month, "field 'lyt_this_month' and method 'ThisMonth'");
    target.lyt_this_month = Utils.castView(view, R.id.lyt_this_month, "field 'lyt_this_month'", LinearLayout.class);
    view_lyt_this_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ThisMonth();
      }
    });
    target.txt_this_month = Utils.findRequiredViewAsType(source, R.id.txt_this_month, "field 'txt_this_month'", FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_last_month, "field 'lyt_last_month' and method 'LastMonth'");
    target.lyt_last_month = Utils.castView(view, R.id.lyt_last_month, "field 'lyt_last_month'", LinearLayout.class);
    view_lyt_last_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.LastMonth();
      }
    });
    target.txt_last_month = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txt_last_month'", FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_custom, "field 'lyt_custom' and method 'Custom'");
    target.lyt_custom = Utils.castView(view, R.id.lyt_custom, "field 'lyt_custom'", LinearLayout.class);
    view_lyt_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Custom();
      }
    });
    target.txt_custom = Utils.findRequiredViewAsType(source, R.id.txt_custom, "field 'txt_custom'", FincasysTextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    // The field name and the id differ here; the error message uses the field name.
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.noticeFragRelativeSearchbar, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etv_serach, "field 'etSearch'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'imgClose'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy_doc = Utils.findRequiredViewAsType(source, R.id.recy_doc, "field 'recy_doc'", RecyclerView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.lyt_from_to = Utils.findRequiredViewAsType(source, R.id.lyt_from_to, "field 'lyt_from_to'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDailyNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so any later use of these fields sees
    // null.
    target.from_date = null;
    target.to_date = null;
    target.lyt_recent_days = null;
    target.txt_recent_days = null;
    target.lyt_this_month = null;
    target.txt_this_month = null;
    target.lyt_last_month = null;
    target.txt_last_month = null;
    target.lyt_custom = null;
    target.txt_custom = null;
    target.tv_no_data = null;
    target.imgIcon = null;
    target.rel_root = null;
    target.linLayNoData = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;
    target.swipe = null;
    target.recy_doc = null;
    target.lin_ps_load = null;
    target.lyt_from_to = null;
    target.toolBar = null;

    // Each listener holds the activity, so removing it stops taps from calling into an unbound
    // activity.
    view_lyt_recent_days.setOnClickListener(null);
    view_lyt_recent_days = null;
    view_lyt_this_month.setOnClickListener(null);
    view_lyt_this_month = null;
    view_lyt_last_month.setOnClickListener(null);
    view_lyt_last_month = null;
    view_lyt_custom.setOnClickListener(null);
    view_lyt_custom = null;
  }
}
