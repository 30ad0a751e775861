/*
 * Connects the add-document screen's views and click actions to AddDocumentActivity's fields and
 * methods, and releases them again. The one-argument constructor searches the activity's whole
 * window; the two-argument constructor looks up each view by id, and Utils fails if a required
 * view is missing or has the wrong type. The llAdd area and the cancel and upload buttons get
 * debounced click listeners that forward to the activity's methods. Those three views are also
 * kept here so that unbind can detach their listeners. unbind works once and throws if it is
 * called again.
 */
package com.zalnoro.document;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;

public class AddDocumentActivity_ViewBinding implements Unbinder {
    private AddDocumentActivity target;

    /**
     * Held only so that unbind can remove the click listener set on this view; the same applies to
     * the two fields below.
     */
    private View viewLlAdd;

    private View viewBtnCancel;

    private View viewBtnUpload;

    @UiThread
    public AddDocumentActivity_ViewBinding(AddDocumentActivity target) {
        // The decor view is the root of the activity's window, so every id in the content layout
        // lies under it; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDocumentActivity_ViewBinding(final AddDocumentActivity target, View source) {
        this.target = target;

        // Reused for each of the three clickable views, so the listener is set on the same object
        // that was cast into the activity field.
        View view;
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.recySelectedImg = Utils.findRequiredViewAsType(source, R.id.recy_selected_img, "field 'recySelectedImg'", RecyclerView.class);
        target.ivAddImages = Utils.findRequiredViewAsType(source, R.id.iv_add_images, "field 'ivAddImages'", ImageView.class);
        // The description names both the field and the method, so the failure message covers both
        // uses of the id.
        view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'llAdd'");
        target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
        viewLlAdd = view;
        // The debouncing listener drops clicks that follow in quick succession, so a double tap
        // calls llAdd only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAdd();
            }
        });
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", FincasysEditText.class);
        target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
        target.tvTitleDocumentType = Utils.findRequiredViewAsType(source, R.id.tvTitleDocumentType, "field 'tvTitleDocumentType'", TextView.class);
        target.tvSelectDocument = Utils.findRequiredViewAsType(source, R.id.tvSelectDocument, "field 'tvSelectDocument'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btn_cancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'btn_upload'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        viewBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_upload();
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.img_doc_icon = Utils.findRequiredViewAsType(source, R.id.img_doc_icon, "field 'img_doc_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDocumentActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails at this check instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerType = null;
        target.llTop = null;
        target.recySelectedImg = null;
        target.ivAddImages = null;
        target.llAdd = null;
        target.et_title = null;
        target.tvDocName = null;
        target.tvTitleDocumentType = null;
        target.tvSelectDocument = null;
        target.btnCancel = null;
        target.btnUpload = null;
        target.llBottom = null;
        target.toolBar = null;
        target.img_doc_icon = null;

        // Each listener is an anonymous class that captured target, so detaching it stops these
        // views from keeping the activity reachable.
        viewLlAdd.setOnClickListener(null);
        viewLlAdd = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnUpload.setOnClickListener(null);
        viewBtnUpload = null;
    }
}
