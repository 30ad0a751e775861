/*
 * Connects RequestedCardFragment's fields to views in an inflated layout and sends clicks on the
 * close icon to its imgClose method. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind undoes this by nulling every field and removing the click
 * listener, and it may run only once.
 */
package com.zalnoro.accesscard;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RequestedCardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private RequestedCardFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgCloseView;

  @UiThread
  public RequestedCardFragment_ViewBinding(RequestedCardFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityetSearch, "field 'etSearch'", EditText.class);
    View view;
    // Looked up untyped first because the same view serves both the field and the click method,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.AccessCardActivityimgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.AccessCardActivityimgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityrelativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.recyclerAccessCard = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityrecyclerServiceProvider, "field 'recyclerAccessCard'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitypullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", LinearLayout.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitytvNodataAvailable, "field 'txtNodata'", TextView.class);
    target.ImgNodata = Utils.findRequiredViewAsType(source, R.id.AccessCardActivityimgIcon, "field 'ImgNodata'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    target.AccessCardActivitylin_root = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitylin_root, "field 'AccessCardActivitylin_root'", LinearLayout.class);
    target.AccessCardActivitylinLayNoData = Utils.findRequiredViewAsType(source, R.id.AccessCardActivitylinLayNoData, "field 'AccessCardActivitylinLayNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestedCardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.recyclerAccessCard = null;
    target.pullToRefresh = null;
    target.psBar = null;
    target.txtNodata = null;
    target.ImgNodata = null;
    target.fab_add = null;
    target.AccessCardActivitylin_root = null;
    target.AccessCardActivitylinLayNoData = null;

    // Removing the listener stops the view from keeping a reference to this binding and the
    // fragment.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
