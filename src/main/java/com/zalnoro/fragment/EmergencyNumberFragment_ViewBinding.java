/*
 * Connects the emergency-number fragment to its inflated layout. The constructor fills nine view
 * fields from source and attaches two click listeners: one on the close image, which calls
 * imgClose, and one on the call button, which calls openCallDialog. unbind nulls the fields and
 * detaches both listeners, and it throws if the binding has already been cleared.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class EmergencyNumberFragment_ViewBinding implements Unbinder {
  private EmergencyNumberFragment target;

  private View imgCloseView;

  /**
   * This is the only reference to the call button, because no fragment field receives it, so
   * unbind depends on it to remove the listener.
   */
  private View fabCallView;

  @UiThread
  public EmergencyNumberFragment_ViewBinding(final EmergencyNumberFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or has the wrong view type, so binding
    // fails fast on a layout that does not match.
    target.NoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'NoData'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.linLayData = Utils.findRequiredViewAsType(source, R.id.linLayData, "field 'linLayData'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'progressBar'", ProgressBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new EmergencyNumberCloseClickListener(target));
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    // The call button is looked up only to attach its listener. Its message names just the method
    // because no field is assigned.
    view = Utils.findRequiredView(source, R.id.FabCall, "method 'openCallDialog'");
    fabCallView = view;
    view.setOnClickListener(new EmergencyNumberCallClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyNumberFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NoData = null;
    target.linLayNoData = null;
    target.linLayData = null;
    target.progressBar = null;
    target.etSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.rel_root = null;
    target.imgIcon = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    fabCallView.setOnClickListener(null);
    fabCallView = null;
  }
}
