/*
 * Connects MyBuySellFragment to its layout. The constructor looks up each bound view by id, stores
 * it in the matching fragment field and sends close-icon clicks to imgClose(). unbind reverses
 * this by nulling those fields and removing the click listener. The lookups are required ones, so
 * a layout missing any of these ids fails at bind time, and a second unbind throws because target
 * is already cleared.
 */
package com.zalnoro.buysell.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class MyBuySellFragment_ViewBinding implements Unbinder {
  private MyBuySellFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View imgCloseView;

  @UiThread
  public MyBuySellFragment_ViewBinding(final MyBuySellFragment target, View source) {
    this.target = target;

    View view;
    target.recy_classified = Utils.findRequiredViewAsType(source, R.id.recy_classified, "field 'recy_classified'", RecyclerView.class);
    target.Swipe = Utils.findRequiredViewAsType(source, R.id.Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.ps_classified = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'ps_classified'", LinearLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuySellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_classified = null;
    target.Swipe = null;
    target.linLayNoData = null;
    target.ps_classified = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;
    target.tv_no_data = null;
    target.imgIcon = null;
    target.rel_root = null;

    // Removing the listener drops the fragment reference captured by the click handler.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
