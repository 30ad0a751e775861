/*
 * Butter Knife view binding for one transaction row holder. The constructor finds the title, date,
 * amount and second text views, the direction icon and the invoice button inside the row view and
 * stores them in the holder. unbind() clears those six fields once; a second call throws.
 */
package com.zalnoro.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class TransactionAdapter$TransactionHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.TransactionHolder target;

  @UiThread
  public TransactionAdapter$TransactionHolder_ViewBinding(TransactionAdapter.TransactionHolder target,
      View source) {
    this.target = target;

    // The row layout must hold every one of these ids with the matching view class, or the lookup
    // throws and names the field.
    target.tv_tran_title = Utils.findRequiredViewAsType(source, R.id.tv_tran_title, "field 'tv_tran_title'", TextView.class);
    target.tv_tran_date = Utils.findRequiredViewAsType(source, R.id.tv_tran_date, "field 'tv_tran_date'", TextView.class);
    target.tv_tran_amount = Utils.findRequiredViewAsType(source, R.id.tv_tran_amount, "field 'tv_tran_amount'", TextView.class);
    target.tv_tran_remain_amount = Utils.findRequiredViewAsType(source, R.id.tv_tran_remain_amount, "field 'tv_tran_remain_amount'", TextView.class);
    target.iv_change = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'iv_change'", ImageView.class);
    target.btnInvoice = Utils.findRequiredViewAsType(source, R.id.btnInvoice, "field 'btnInvoice'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionAdapter.TransactionHolder target = this.target;
    // Nulling target first makes any repeated unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tran_title = null;
    target.tv_tran_date = null;
    target.tv_tran_amount = null;
    target.tv_tran_remain_amount = null;
    target.iv_change = null;
    target.btnInvoice = null;
  }
}
