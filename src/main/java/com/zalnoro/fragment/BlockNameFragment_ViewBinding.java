/*
 * Fills BlockNameFragment's text and frame fields from the inflated layout and nulls them on
 * unbind. A second unbind throws.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class BlockNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BlockNameFragment target;

  @UiThread
  public BlockNameFragment_ViewBinding(BlockNameFragment target, View source) {
    this.target = target;

    target.tvBlockName = Utils.findRequiredViewAsType(source, R.id.tvBlockName, "field 'tvBlockName'", FincasysTextView.class);
    target.frmView = Utils.findRequiredViewAsType(source, R.id.frmView, "field 'frmView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlockName = null;
    target.frmView = null;
  }
}
