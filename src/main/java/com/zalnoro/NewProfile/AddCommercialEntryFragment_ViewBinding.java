/*
 * Wires the fragment's annotated fields and click handlers to the inflated layout: the constructor
 * looks up each view by ID and assigns it to the fragment, and unbind() reverses that. The lookups
 * use ButterKnife's required-view helpers, which throw if an ID is missing from the layout or the
 * view has the wrong type. The two button views are kept in their own fields, so unbind() can
 * remove the click listeners it installed.
 */
package com.zalnoro.NewProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

public class AddCommercialEntryFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. unbind() sets it to null, so a second unbind is detected.
     */
    private AddCommercialEntryFragment target;

    private View view7f0a02c0;
    private View view7f0a02bf;

    @UiThread
    public AddCommercialEntryFragment_ViewBinding(final AddCommercialEntryFragment target, View source) {
        this.target = target;

        View view;
        target.addCommercialEntryFragEtName = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtName, "field 'addCommercialEntryFragEtName'", FincasysEditText.class);
        target.addCommercialEntryFragEtNumber = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtNumber, "field 'addCommercialEntryFragEtNumber'", FincasysEditText.class);
        target.addCommercialEntryFragEtPassword = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtPassword, "field 'addCommercialEntryFragEtPassword'", FincasysEditText.class);
        target.addCommercialEntryFragEtConfirmPass = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtConfirmPass, "field 'addCommercialEntryFragEtConfirmPass'", FincasysEditText.class);
        // The Cancel button is both a field and a click target, so it is found as a plain View,
        // cast for the field and kept for unbind().
        view = Utils.findRequiredView(source, R.id.addCommercialEntryFragBtnCancel, "field 'addCommercialEntryFragBtnCancel' and method 'addCommercialEntryFragBtnCancel'");
        target.addCommercialEntryFragBtnCancel = Utils.castView(view, R.id.addCommercialEntryFragBtnCancel, "field 'addCommercialEntryFragBtnCancel'", FincasysButton.class);
        view7f0a02c0 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has processed the
        // current one, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCommercialEntryFragBtnCancel();
            }
        });
        // Add follows the same pattern. A debounced tap here starts the checks in
        // addCommercialEntryFragBtnAdd, which can lead to the network request.
        view = Utils.findRequiredView(source, R.id.addCommercialEntryFragBtnAdd, "field 'addCommercialEntryFragBtnAdd' and method 'addCommercialEntryFragBtnAdd'");
        target.addCommercialEntryFragBtnAdd = Utils.castView(view, R.id.addCommercialEntryFragBtnAdd, "field 'addCommercialEntryFragBtnAdd'", FincasysButton.class);
        view7f0a02bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCommercialEntryFragBtnAdd();
            }
        });
        target.addEmergencyNumberFragLin_roort = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_roort, "field 'addEmergencyNumberFragLin_roort'", LinearLayout.class);
        target.addCommercialEntryFragTvName = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvName, "field 'addCommercialEntryFragTvName'", FincasysTextView.class);
        target.addCommercialEntryFragTvMobileNumber = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvMobileNumber, "field 'addCommercialEntryFragTvMobileNumber'", FincasysTextView.class);
        target.addCommercialEntryFragTvPassWord = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvPassWord, "field 'addCommercialEntryFragTvPassWord'", FincasysTextView.class);
        target.addCommercialEntryFragTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvConfirmPassword, "field 'addCommercialEntryFragTvConfirmPassword'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommercialEntryFragment target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the old view hierarchy.
        target.addCommercialEntryFragEtName = null;
        target.addCommercialEntryFragEtNumber = null;
        target.addCommercialEntryFragEtPassword = null;
        target.addCommercialEntryFragEtConfirmPass = null;
        target.addCommercialEntryFragBtnCancel = null;
        target.addCommercialEntryFragBtnAdd = null;
        target.addEmergencyNumberFragLin_roort = null;
        target.addCommercialEntryFragTvName = null;
        target.addCommercialEntryFragTvMobileNumber = null;
        target.addCommercialEntryFragTvPassWord = null;
        target.addCommercialEntryFragTvConfirmPassword = null;

        // The listeners are removed from the kept button views so they no longer call back into
        // the fragment.
        view7f0a02c0.setOnClickListener(null);
        view7f0a02c0 = null;
        view7f0a02bf.setOnClickListener(null);
        view7f0a02bf = null;
    }
}
