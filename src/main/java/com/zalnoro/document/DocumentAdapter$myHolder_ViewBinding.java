/*
 * Fills the six view fields of DocumentAdapter.myHolder from one row view by id, and clears them
 * on unbind. The holder's constructor triggers this through ButterKnife.bind, so every field is
 * set before onBindViewHolder uses it. A lookup fails if an id is missing or the view is not the
 * requested type. unbind works once and throws on any later call.
 */
package com.zalnoro.document;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class DocumentAdapter$myHolder_ViewBinding implements Unbinder {
    private DocumentAdapter.myHolder target;

    @UiThread
    public DocumentAdapter$myHolder_ViewBinding(DocumentAdapter.myHolder target, View source) {
        this.target = target;

        target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", FincasysTextView.class);
        target.txt_ducument_description = Utils.findRequiredViewAsType(source, R.id.txt_ducument_description, "field 'txt_ducument_description'", FincasysTextView.class);
        target.txt_uploade_date = Utils.findRequiredViewAsType(source, R.id.txt_uploade_date, "field 'txt_uploade_date'", FincasysTextView.class);
        target.txt_share_with = Utils.findRequiredViewAsType(source, R.id.txt_share_with, "field 'txt_share_with'", FincasysTextView.class);
        target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
        // The delete control is requested as a FincasysTextView, so the row layout must use that
        // type for this id or the cast fails.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentAdapter.myHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind throws here rather than
        // clearing an unbound holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_doc_name = null;
        target.txt_ducument_description = null;
        target.txt_uploade_date = null;
        target.txt_share_with = null;
        target.imgDoc = null;
        target.iv_delete = null;
    }
}
