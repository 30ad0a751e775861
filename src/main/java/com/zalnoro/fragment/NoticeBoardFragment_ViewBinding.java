/*
 * Connects NoticeBoardFragment to its inflated layout in two steps. The constructor finds each
 * required view by id, casts it and stores it in the fragment's field, and gives the four period
 * layouts click listeners that call LastMonth, ThisMonth, RecentDay and Custom. unbind reverses
 * this: it nulls the same fields and detaches those four listeners. The binding may be used for
 * only one bind and one unbind; a second unbind throws.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of NoticeBoardFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree and sends taps to its @OnClick methods.
 */
public class NoticeBoardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, which the guard in unbind checks.
   */
  private NoticeBoardFragment target;
  /**
   * The four clickable layouts are kept here as well as in the fragment, because unbind clears the
   * fragment's fields first and then still needs these views to remove their listeners.
   */
  private View view_lyt_this_month;
  private View view_lyt_recent_days;
  private View view_lyt_last_month;
  private View view_lyt_custom;

  /**
   * Must run on the main thread after the fragment's view exists; source is the root that every id
   * is searched under.
   */
  @UiThread
  public NoticeBoardFragment_ViewBinding(final NoticeBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // If the id is missing or the type does not match, it fails, and the quoted description names
    // the field in the error.
    target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", WebView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name differs from its id: card is bound to R.id.nestedScroll, so renaming either
    // one means updating this line.
    target.card = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'card'", NestedScrollView.class);
    target.recy_notice = Utils.findRequiredViewAsType(source, R.id.recy_notice, "field 'recy_notice'", RecyclerView.class);
    // The layout must declare this view as FincasysEditText itself or as a subclass; a plain
    // EditText there would fail the cast.
    target.etv_serach = Utils.findRequiredViewAsType(source, R.id.etv_serach, "field 'etv_serach'", FincasysEditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
    target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
    target.txt_this_month = Utils.findRequiredViewAsType(source, R.id.txt_this_month, "field 'txt_this_month'", FincasysTextView.class);
    target.txt_recent_days = Utils.findRequiredViewAsType(source, R.id.txt_recent_days, "field 'txt_recent_days'", FincasysTextView.class);
    target.txt_custom = Utils.findRequiredViewAsType(source, R.id.txt_custom, "field 'txt_custom'", FincasysTextView.class);
    target.txt_last_month = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txt_last_month'", FincasysTextView.class);
    // Each clickable layout is found once as a plain View, then cast for its field, and the same
    // instance gets the listener. Its description names both the field and the method so that a
    // missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.lyt_last_month, "field 'lyt_last_month' and method 'LastMonth'");
    target.lyt_last_month = Utils.castView(view, R.id.lyt_last_month, "field 'lyt_last_month'", LinearLayout.class);
    view_lyt_last_month = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so a quick double tap
    // runs LastMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the captured constructor parameter, not this.target, so the call does not
        // depend on the binding's own field; unbind removes this listener.
        target.LastMonth();
      }
    });
    // Same pattern as the last-month layout, routed to ThisMonth.
    view = Utils.findRequiredView(source, R.id.lyt_this_month, "field 'lyt_this_month' and method 'ThisMonth'");
    target.lyt_this_month = Utils.castView(view, R.id.lyt_this_month, "field 'lyt_this_month'", LinearLayout.class);
    view_lyt_this_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ThisMonth();
      }
    });
    // Same pattern, routed to RecentDay.
    view = Utils.findRequiredView(source, R.id.lyt_recent_days, "field 'lyt_recent_days' and method 'RecentDay'");
    target.lyt_recent_days = Utils.castView(view, R.id.lyt_recent_days, "field 'lyt_recent_days'", LinearLayout.class);
    view_lyt_recent_days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.RecentDay();
      }
    });
    // Same pattern, routed to Custom.
    view = Utils.findRequiredView(source, R.id.lyt_custom, "field 'lyt_custom' and method 'Custom'");
    target.lyt_custom = Utils.castView(view, R.id.lyt_custom, "field 'lyt_custom'", LinearLayout.class);
    view_lyt_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Custom();
      }
    });
    // The remaining fields have no click handlers, so plain typed lookups are enough.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.noticeFragRelativeSearchbar = Utils.findRequiredViewAsType(source, R.id.noticeFragRelativeSearchbar, "field 'noticeFragRelativeSearchbar'", RelativeLayout.class);
    target.from_date = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_date'", EditText.class);
    target.to_date = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_date'", EditText.class);
    target.lyt_from_to = Utils.findRequiredViewAsType(source, R.id.lyt_from_to, "field 'lyt_from_to'", LinearLayout.class);
  }

  /**
   * CallSuper means any subclass overriding unbind must call this version, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call stops at the check above even if this
    // method later throws.
    this.target = null;

    // Nulling each bound field releases the fragment's references to the view tree once its view
    // is gone.
    target.web_notice = null;
    target.iv_close = null;
    target.lin_ps_load = null;
    target.tv_time = null;
    target.tv_title = null;
    target.card = null;
    target.recy_notice = null;
    target.etv_serach = null;
    target.swipeRefreshLayout = null;
    target.tv_no_data = null;
    target.linLayNoData = null;
    target.imgAttachment = null;
    target.llAttachment = null;
    target.viewAttachment = null;
    target.txt_this_month = null;
    target.txt_recent_days = null;
    target.txt_custom = null;
    target.txt_last_month = null;
    target.lyt_last_month = null;
    target.lyt_this_month = null;
    target.lyt_recent_days = null;
    target.lyt_custom = null;
    target.imgIcon = null;
    target.noticeFragRelativeSearchbar = null;
    target.from_date = null;
    target.to_date = null;
    target.lyt_from_to = null;

    // The listeners are removed through the saved view references, because target.lyt_this_month
    // and the other layout fields were already set to null above.
    view_lyt_this_month.setOnClickListener(null);
    view_lyt_this_month = null;
    view_lyt_recent_days.setOnClickListener(null);
    view_lyt_recent_days = null;
    view_lyt_last_month.setOnClickListener(null);
    view_lyt_last_month = null;
    view_lyt_custom.setOnClickListener(null);
    view_lyt_custom = null;
  }
}
