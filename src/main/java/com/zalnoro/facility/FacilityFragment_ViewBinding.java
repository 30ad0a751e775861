/*
 * Connects FacilityFragment's annotated fields to the views in its inflated layout and sends
 * clicks on the two tab views to allFacility and myFacility through debouncing listeners. The
 * constructor looks up each required id, failing when a view is missing or of the wrong type. It
 * keeps the two clickable views so unbind can detach their listeners. unbind clears the fragment's
 * fields and those listeners, and throws on a second call.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class FacilityFragment_ViewBinding implements Unbinder {
  private FacilityFragment target;

  /**
   * Kept only so unbind can remove the click listener from the first tab view.
   */
  private View view7f0a0364;

  /**
   * Kept only so unbind can remove the click listener from the second tab view.
   */
  private View view7f0a0c34;

  @UiThread
  public FacilityFragment_ViewBinding(final FacilityFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_facility, "field 'viewPager'", ViewPager.class);
    target.ps_bare = Utils.findRequiredViewAsType(source, R.id.ps_bare, "field 'ps_bare'", ProgressBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linearLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click target, so the listener sits on the same view
    // the fragment restyles.
    view = Utils.findRequiredView(source, R.id.all_facility, "field 'all_facility' and method 'allFacility'");
    target.all_facility = Utils.castView(view, R.id.all_facility, "field 'all_facility'", FincasysTextView.class);
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allFacility();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_facility, "field 'my_facility' and method 'myFacility'");
    target.my_facility = Utils.castView(view, R.id.my_facility, "field 'my_facility'", FincasysTextView.class);
    view7f0a0c34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFacility();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityFragment target = this.target;
    // A null target marks bindings already released; it is cleared first so a repeated unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ps_bare = null;
    target.linearLayout = null;
    target.all_facility = null;
    target.my_facility = null;

    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
    view7f0a0c34.setOnClickListener(null);
    view7f0a0c34 = null;
  }
}
