/*
 * Wires each view field of a RenewAdapter row holder to its view in the inflated row layout, and
 * clears those fields again when the row is unbound. The constructor looks up every id in the
 * given source view and casts it to the type its field declares. unbind sets the same ten fields
 * to null and drops the holder reference, so a second unbind call throws instead of passing
 * silently.
 */
package com.zalnoro.RenewPaymentHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class RenewAdapter$RenewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private RenewAdapter.RenewViewHolder target;

  @UiThread
  public RenewAdapter$RenewViewHolder_ViewBinding(RenewAdapter.RenewViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is absent from source,
    // and the quoted field description names the field in the error.
    target.recy_slab = Utils.findRequiredViewAsType(source, R.id.recy_slab, "field 'recy_slab'", RecyclerView.class);
    target.txtPacakgeName = Utils.findRequiredViewAsType(source, R.id.txtPacakgeName, "field 'txtPacakgeName'", FincasysTextView.class);
    target.txtPacakgeDetails = Utils.findRequiredViewAsType(source, R.id.txtPacakgeDetails, "field 'txtPacakgeDetails'", FincasysTextView.class);
    target.txtPacakgeAmount = Utils.findRequiredViewAsType(source, R.id.txtPacakgeAmount, "field 'txtPacakgeAmount'", FincasysTextView.class);
    target.lyt_slab = Utils.findRequiredViewAsType(source, R.id.lyt_slab, "field 'lyt_slab'", LinearLayout.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", FincasysTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", FincasysTextView.class);
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txtPayNow, "field 'txtPayNow'", FincasysTextView.class);
    target.iv_top_disable = Utils.findRequiredViewAsType(source, R.id.iv_top_disable, "field 'iv_top_disable'", ImageView.class);
    target.iv_top_active = Utils.findRequiredViewAsType(source, R.id.iv_top_active, "field 'iv_top_active'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewAdapter.RenewViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the holder even though the fields are still
    // being reset below.
    this.target = null;

    target.recy_slab = null;
    target.txtPacakgeName = null;
    target.txtPacakgeDetails = null;
    target.txtPacakgeAmount = null;
    target.lyt_slab = null;
    target.txtYear = null;
    target.txtAmount = null;
    target.txtPayNow = null;
    target.iv_top_disable = null;
    target.iv_top_active = null;
  }
}
