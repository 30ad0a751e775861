/*
 * Adapts one AddTenantActivity to five listener interfaces by forwarding each callback to a static
 * method on the activity, with the activity as the first argument. The constructor's integer picks
 * the target for the callbacks that have several variants, so a separate instance is built for
 * each use. onClick and upload ignore it and always reach one method. No state is kept beyond the
 * two final fields.
 */
package com.zalnoro.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.adapter.AgreementAdapter;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.UploadTenantAccount;

public final class AddTenantActivityCallbacks implements AgreementAdapter.AgreementInterface,
        DateSelectDialogFragment.OnDateSelectListener, FincasysDialog.FincasysDialogListener, ActivityResultCallback, UploadTenantAccount.UploadData {
    private final AddTenantActivity activity;
    // Selects which AddTenantActivity callback this instance forwards to
    private final int classId;
    /**
     * An id that matches no case of a given callback is not rejected: an instance built with 10
     * sends onDateSelect to onDateSelectCase10, but clickRemove to onClickRemoveDefault and
     * onActivityResult to onActivityResultDefault.
     */
    public AddTenantActivityCallbacks(AddTenantActivity addTenantActivity, int i) {
        this.classId = i;
        this.activity = addTenantActivity;
    }

    @Override
    public final void clickRemove(String str) {
        switch (this.classId) {
            case 0:
                AddTenantActivity.onClickRemoveCase0(this.activity, str);
                return;
            default:
                AddTenantActivity.onClickRemoveDefault(this.activity, str);
                return;
        }
    }

    /**
     * Every branch casts obj to ActivityResult, so any other object type fails with
     * ClassCastException; ids 3 to 6 have their own handlers and all others, including 0, go to
     * the default.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 3:
                AddTenantActivity.onActivityResultCase3(this.activity, (ActivityResult) obj);
                return;
            case 4:
                AddTenantActivity.onActivityResultCase4(this.activity, (ActivityResult) obj);
                return;
            case 5:
                AddTenantActivity.onActivityResultCase5(this.activity, (ActivityResult) obj);
                return;
            case 6:
                AddTenantActivity.onActivityResultCase6(this.activity, (ActivityResult) obj);
                return;
            default:
                AddTenantActivity.onActivityResultDefault(this.activity, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        AddTenantActivity.onDialogClick(this.activity, fincasysDialog);
    }

    /**
     * Only ids 1, 10 and 11 have their own date handlers; the selected date string is passed
     * through unchanged.
     */
    @Override
    public final void onDateSelect(String str) {
        switch (this.classId) {
            case 1:
                AddTenantActivity.onDateSelectCase1(this.activity, str);
                return;
            case 10:
                AddTenantActivity.onDateSelectCase10(this.activity, str);
                return;
            case 11:
                AddTenantActivity.onDateSelectCase11(this.activity, str);
                return;
            default:
                AddTenantActivity.onDateSelectDefault(this.activity, str);
                return;
        }
    }

    @Override
    public final void upload(boolean z, String str) {
        AddTenantActivity.onUpload(this.activity, z, str);
    }

}
