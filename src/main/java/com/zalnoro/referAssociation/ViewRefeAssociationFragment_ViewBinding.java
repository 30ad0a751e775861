/*
 * Looks up each of ViewRefeAssociationFragment's view fields by id inside a given root view and
 * routes clicks on the close icon to target.imgClose(). The constructor fills every field, failing
 * if an id is absent or a view has the wrong type. unbind nulls the same fields and removes the
 * click listener so the fragment stops holding references to the views.
 */
package com.zalnoro.referAssociation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.todkars.shimmer.ShimmerRecyclerView;

public class ViewRefeAssociationFragment_ViewBinding implements Unbinder {
  private ViewRefeAssociationFragment target;

  /**
   * Kept so unbind can remove the click listener from the close icon.
   */
  private View view7f0a01ac;

  @UiThread
  public ViewRefeAssociationFragment_ViewBinding(final ViewRefeAssociationFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", EditText.class);
    // The close icon is looked up once and serves both as the imgClose field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", ImageView.class);
    view7f0a01ac = view;
    // The debouncing listener ignores clicks that follow too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.list_association = Utils.findRequiredViewAsType(source, R.id.list_association, "field 'list_association'", ShimmerRecyclerView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRefeAssociationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.imgClose = null;
    target.refreshLayout = null;
    target.list_association = null;
    target.linLayNoData = null;
    target.imgIcon = null;
    target.nodata = null;
    target.fab_add = null;

    // Removing the listener drops its captured reference to the fragment.
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
  }
}
