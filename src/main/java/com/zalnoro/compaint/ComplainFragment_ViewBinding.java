/*
 * Binds ComplainFragment's views and two tap handlers, then undoes both. The constructor looks up
 * each required view in source, writes it into the fragment's fields, and gives the floating add
 * button and the close icon debounced listeners that call fab_add_chat and imgClose. Those two
 * views are also kept in this object, because unbind nulls the fragment's fields first and still
 * has to detach their listeners. The constructor needs the inflated view tree, and unbind may run
 * only once after it.
 */
package com.zalnoro.compaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ComplainFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class ComplainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ComplainFragment target;

  /**
   * Kept apart from target.complainFragFabAdd so unbind can still reach the view after that field
   * has been nulled.
   */
  private View view_complainFragFabAdd;
  private View view_imgClose;

  @UiThread
  public ComplainFragment_ViewBinding(final ComplainFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted text names the field in that error, so a layout that drops the id fails
    // here at bind time.
    target.complainFragImgIcon = Utils.findRequiredViewAsType(source, R.id.complainFragImgIcon, "field 'complainFragImgIcon'", android.widget.ImageView.class);
    target.complainFragLin_ps_load = Utils.findRequiredViewAsType(source, R.id.complainFragLin_ps_load, "field 'complainFragLin_ps_load'", android.widget.LinearLayout.class);
    target.complainFragLinLayNoData = Utils.findRequiredViewAsType(source, R.id.complainFragLinLayNoData, "field 'complainFragLinLayNoData'", android.widget.LinearLayout.class);
    target.complainFragRel_root = Utils.findRequiredViewAsType(source, R.id.complainFragRel_root, "field 'complainFragRel_root'", android.widget.RelativeLayout.class);
    target.complainFragRe_Complains = Utils.findRequiredViewAsType(source, R.id.complainFragRe_Complains, "field 'complainFragRe_Complains'", androidx.recyclerview.widget.RecyclerView.class);
    target.complainFragTv_no_data = Utils.findRequiredViewAsType(source, R.id.complainFragTv_no_data, "field 'complainFragTv_no_data'", android.widget.TextView.class);
    // Found as a plain View first because one view serves both a field and a click method;
    // castView then checks its type against the field.
    view = Utils.findRequiredView(source, R.id.complainFragFabAdd, "field 'complainFragFabAdd' and method 'fab_add_chat'");
    target.complainFragFabAdd = Utils.castView(view, R.id.complainFragFabAdd, "field 'complainFragFabAdd'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    view_complainFragFabAdd = view;
    // The debouncing listener ignores a tap that comes before the main thread re-enables clicks,
    // so a quick double tap calls fab_add_chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add_chat();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", android.widget.EditText.class);
    target.complainFragRelativeSearchCart = Utils.findRequiredViewAsType(source, R.id.complainFragRelativeSearchCart, "field 'complainFragRelativeSearchCart'", android.widget.RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", android.widget.ImageView.class);
    view_imgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.complainFragPullToRefresh = Utils.findRequiredViewAsType(source, R.id.complainFragPullToRefresh, "field 'complainFragPullToRefresh'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complainFragImgIcon = null;
    target.complainFragLin_ps_load = null;
    target.complainFragLinLayNoData = null;
    target.complainFragRel_root = null;
    target.complainFragRe_Complains = null;
    target.complainFragTv_no_data = null;
    target.complainFragFabAdd = null;
    target.etSearch = null;
    target.complainFragRelativeSearchCart = null;
    target.progress = null;
    target.imgClose = null;
    target.complainFragPullToRefresh = null;

    // Removing the listeners frees the anonymous classes that captured target, so these views no
    // longer hold the fragment.
    view_complainFragFabAdd.setOnClickListener(null);
    view_complainFragFabAdd = null;
    view_imgClose.setOnClickListener(null);
    view_imgClose = null;
  }
}
