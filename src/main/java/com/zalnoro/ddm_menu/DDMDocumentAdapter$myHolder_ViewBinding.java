/*
 * Binds the views of a document row to a DDMDocumentAdapter holder by looking up each required id
 * in the inflated row and casting it to the expected type. unbind clears those references again.
 * The constructor must run before unbind, and unbind can succeed only once, because it clears
 * target first and a second call finds it null and throws.
 */
package com.zalnoro.ddm_menu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class DDMDocumentAdapter$myHolder_ViewBinding implements Unbinder {
  private DDMDocumentAdapter.myHolder target;

  @UiThread
  public DDMDocumentAdapter$myHolder_ViewBinding(DDMDocumentAdapter.myHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type, so the row layout must keep each of these ids with matching view types.
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", FincasysTextView.class);
    target.txt_ducument_description = Utils.findRequiredViewAsType(source, R.id.txt_ducument_description, "field 'txt_ducument_description'", FincasysTextView.class);
    target.txt_uploade_date = Utils.findRequiredViewAsType(source, R.id.txt_uploade_date, "field 'txt_uploade_date'", FincasysTextView.class);
    // The share view must be present in the layout, but the holder keeps no reference to it
    Utils.findRequiredViewAsType(source, R.id.txt_share_with, "field 'txt_share_with'", FincasysTextView.class);
    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDMDocumentAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The share view has no holder field, so only these five fields are cleared.
    target.tv_doc_name = null;
    target.txt_ducument_description = null;
    target.txt_uploade_date = null;
    target.imgDoc = null;
    target.iv_delete = null;
  }
}
