/*
 * Fills the six view fields of a PenaltyAdapter.MyHolderPenalty from an inflated row and clears
 * them again. The constructor looks up each view by id in `source` and casts it to the field's
 * type. `unbind` nulls the same six fields and may run only once per binding.
 */
package com.zalnoro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class PenaltyAdapter$MyHolderPenalty_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by `unbind`, and a null here later means the
   * bindings were already cleared.
   */
  private PenaltyAdapter.MyHolderPenalty target;

  @UiThread
  public PenaltyAdapter$MyHolderPenalty_ViewBinding(PenaltyAdapter.MyHolderPenalty target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if `source` has no view with that id or the
    // view is of another type.
    target.iv_img_ob = Utils.findRequiredViewAsType(source, R.id.iv_img_ob, "field 'iv_img_ob'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.rel_view = Utils.findRequiredViewAsType(source, R.id.rel_view, "field 'rel_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PenaltyAdapter.MyHolderPenalty target = this.target;
    // A second `unbind` on the same binding throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img_ob = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_date = null;
    target.btn_pay = null;
    target.rel_view = null;
  }
}
