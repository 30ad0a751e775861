/*
 * Looks up the twelve views of one plan row and stores them in the matching public fields of a
 * PackageAdapter.pacakgeViewholder, then clears those fields again on unbind. The constructor does
 * all the lookups against the row's root view, so the holder's fields are usable as soon as it
 * returns. A binding can be unbound only once: the first unbind drops the target reference, and
 * any later call finds it null and throws.
 */
package com.zalnoro.paypackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class PackageAdapter$pacakgeViewholder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set from construction until unbind, and null
   * afterwards marks the binding as spent.
   */
  private PackageAdapter.pacakgeViewholder target;

  @UiThread
  public PackageAdapter$pacakgeViewholder_ViewBinding(PackageAdapter.pacakgeViewholder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source and fails if the id is absent or the view is not of
    // the stated class, so the item_plan layout must contain all twelve ids with these widget
    // types.
    target.tvRSSymbol = Utils.findRequiredViewAsType(source, R.id.tvRSSymbol, "field 'tvRSSymbol'", TextView.class);
    target.tvPriceWithGST = Utils.findRequiredViewAsType(source, R.id.tvPriceWithGST, "field 'tvPriceWithGST'", TextView.class);
    target.tvPlanDuration = Utils.findRequiredViewAsType(source, R.id.tvPlanDuration, "field 'tvPlanDuration'", TextView.class);
    target.tvPlanOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvPlanOriginalPrice, "field 'tvPlanOriginalPrice'", TextView.class);
    target.tvGSTDetail = Utils.findRequiredViewAsType(source, R.id.tvGSTDetail, "field 'tvGSTDetail'", TextView.class);
    target.tvPriceWithGSTSpecDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceWithGSTSpecDiscount, "field 'tvPriceWithGSTSpecDiscount'", TextView.class);
    target.tvRSSymbolTwo = Utils.findRequiredViewAsType(source, R.id.tvRSSymbolTwo, "field 'tvRSSymbolTwo'", TextView.class);
    target.linLaySpecDis = Utils.findRequiredViewAsType(source, R.id.linLaySpecDis, "field 'linLaySpecDis'", LinearLayout.class);
    target.btnChoosePlan = Utils.findRequiredViewAsType(source, R.id.btnChoosePlan, "field 'btnChoosePlan'", Button.class);
    target.lyt_border = Utils.findRequiredViewAsType(source, R.id.lyt_border, "field 'lyt_border'", LinearLayout.class);
    target.iv_top_disable = Utils.findRequiredViewAsType(source, R.id.iv_top_disable, "field 'iv_top_disable'", ImageView.class);
    target.iv_top_active = Utils.findRequiredViewAsType(source, R.id.iv_top_active, "field 'iv_top_active'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.pacakgeViewholder target = this.target;
    // Reading the field into a local before clearing it lets the fields below still be nulled
    // after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference keeps the holder from holding on to the row's views after
    // unbind.
    target.tvRSSymbol = null;
    target.tvPriceWithGST = null;
    target.tvPlanDuration = null;
    target.tvPlanOriginalPrice = null;
    target.tvGSTDetail = null;
    target.tvPriceWithGSTSpecDiscount = null;
    target.tvRSSymbolTwo = null;
    target.linLaySpecDis = null;
    target.btnChoosePlan = null;
    target.lyt_border = null;
    target.iv_top_disable = null;
    target.iv_top_active = null;
  }
}
