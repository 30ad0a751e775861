/*
 * Binds a MyVehicleFragment to its view tree. The constructor looks up each required view by id
 * and casts it into the fragment's fields. It also gives the close icon a debounced listener that
 * calls imgClose(). unbind() nulls those fields and detaches that listener. It may run only once
 * per binding, and a second call throws.
 */
package com.zalnoro.vehicle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of MyVehicleFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class MyVehicleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is how unbind() knows the
   * bindings are already gone.
   */
  private MyVehicleFragment target;

  /**
   * Kept only so unbind() can remove the listener from the same view it was set on.
   */
  private View view_imgClose;

  @UiThread
  public MyVehicleFragment_ViewBinding(final MyVehicleFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent from source
    // or the view has another class. A layout missing any of these ids therefore breaks binding
    // here, not on first use.
    target.Re_MyVehicle = Utils.findRequiredViewAsType(source, R.id.Re_MyVehicle, "field 'Re_MyVehicle'", androidx.recyclerview.widget.RecyclerView.class);
    target.Nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'Nodata'", android.widget.TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", android.widget.LinearLayout.class);
    target.fab_add_vehicle = Utils.findRequiredViewAsType(source, R.id.fab_add_vehicle, "field 'fab_add_vehicle'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", android.widget.EditText.class);
    // The close icon is looked up once and used twice: cast into the imgClose field and given the
    // click listener. That is why findRequiredView and castView are separate steps here.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", android.widget.ImageView.class);
    view_imgClose = view;
    // The debouncing listener lets one click through until the main thread has moved on, so a
    // quick double tap calls imgClose() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", android.widget.ImageView.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", android.widget.RelativeLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", android.widget.RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleFragment target = this.target;
    // The local copy lets the fragment's fields be cleared after this.target is nulled. Nulling it
    // first makes any later unbind() stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Re_MyVehicle = null;
    target.Nodata = null;
    target.swipeRefreshLayout = null;
    target.linLayNoData = null;
    target.lin_ps_load = null;
    target.fab_add_vehicle = null;
    target.etSearch = null;
    target.imgClose = null;
    target.imgIcon = null;
    target.relativeSearchCart = null;
    target.rel_root = null;

    // Removing the listener drops the anonymous class's reference to the fragment from the close
    // view.
    view_imgClose.setOnClickListener(null);
    view_imgClose = null;
  }
}
