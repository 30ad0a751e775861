/*
 * Links RequestFragment's public view fields to the views inside a given root and routes clicks on
 * the add button and the close icon to the fragment's methods. The constructor looks up each view
 * by id and fails at once if it is missing or of the wrong type. unbind clears the fields and
 * listeners again and may run only once.
 */
package com.zalnoro.requests;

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

public class RequestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private RequestFragment target;

  /**
   * Holds the add button's view so unbind can remove its click listener.
   */
  private View view7f0a018c;

  /**
   * Holds the close icon's view for the same reason.
   */
  private View view7f0a07c8;

  @UiThread
  public RequestFragment_ViewBinding(final RequestFragment target, View source) {
    this.target = target;

    View view;
    target.ReComplains = Utils.findRequiredViewAsType(source, R.id.RequestFragment_Re_Complains, "field 'ReComplains'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.RequestFragment_FabAdd, "field 'fabAdd' and method 'fab_add_chat'");
    target.fabAdd = Utils.castView(view, R.id.RequestFragment_FabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view7f0a018c = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession before passing a
    // click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add_chat();
      }
    });
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.RequestFragment_pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.RequestFragment_lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.RequestFragment_tv_no_data, "field 'tv_no_data'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.RequestFragment_linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.RequestFragment_relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view7f0a07c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.RequestFragment_imgIcon, "field 'imgIcon'", ImageView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.RequestFragment_rel_root, "field 'rel_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReComplains = null;
    target.fabAdd = null;
    target.pullToRefresh = null;
    target.lin_ps_load = null;
    target.tv_no_data = null;
    target.linLayNoData = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;
    target.imgIcon = null;
    target.rel_root = null;

    // Listeners are removed so the detached views can no longer call into the fragment.
    view7f0a018c.setOnClickListener(null);
    view7f0a018c = null;
    view7f0a07c8.setOnClickListener(null);
    view7f0a07c8 = null;
  }
}
