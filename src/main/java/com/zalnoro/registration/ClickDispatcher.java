/*
 * Routes callbacks from four listener interfaces to one object, casting target to whatever type
 * each callback expects. An instance serves one role only: its creator must pass a target of the
 * matching type, or the cast throws ClassCastException when the callback fires. classId matters
 * only for date selection.
 */
package com.zalnoro.registration;

import android.content.Intent;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.paypackage.PackageAdapter;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

public final class ClickDispatcher
        implements DateSelectDialogFragment.OnDateSelectListener,
        PackageAdapter.PayClick,
        FincasysDialog.FincasysDialogListener,
        SelectBlockAdapter.BlockInterface {
    
    /**
     * Receiver of the callbacks; its real type depends on the interface this instance was
     * registered for, for example a PlanLoadRunnable for pay clicks.
     */
    public final Object target;
    public final int classId;
    
    public ClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
    @Override
    public final void blockClick(String strData, String blockName, String blockId,
            int position) {
        // Stores the picked block on the select-block screen, then opens the member registration
        // screen for that block and closes the current screen.
        SelectBlockSubscriber localActivityClass= (SelectBlockSubscriber) target;
        localActivityClass.activity.strData = strData;
        localActivityClass.activity.blockId1 = blockId;
        localActivityClass.activity.blockName1 = blockName;
        Intent intent = new Intent(localActivityClass.activity, PrimaryUserRegistrationActivity.class);
        intent.putExtra("BlockNo", localActivityClass.activity.strData);
        intent.putExtra("blockId", localActivityClass.activity.blockId1);
        intent.putExtra("blockName", localActivityClass.activity.blockName1);
        // Floor and unit ids are sent as the string 0 and isFamily as false; the remaining extras
        // are copied from the select-block screen's fields.
        intent.putExtra("floorId", "0");
        intent.putExtra("unitId", "0");
        intent.putExtra("isFamily", false);	
        intent.putExtra("societyId", localActivityClass.activity.societyId);
        intent.putExtra("type", localActivityClass.activity.type);
        intent.putExtra("from", localActivityClass.activity.from);
        intent.putExtra("baseUrl", localActivityClass.activity.baseUrl);
        intent.putExtra("apiKey", localActivityClass.activity.apiKey);
        intent.putExtra("isAddMore", localActivityClass.activity.isAddMore);
        intent.putExtra("isAddMoreUnit", localActivityClass.activity.isAddMoreUnit);
        intent.putExtra("isSociety", localActivityClass.activity.isSociety);
        intent.putExtra("societyAddress", localActivityClass.activity.societyAddress);
        intent.putExtra("open_member_registration", localActivityClass.activity.societyAddress);
        localActivityClass.activity.startActivity(intent);
        // finish takes the block picker off the back stack, so pressing back on the registration
        // screen does not return to it.
        localActivityClass.activity.finish();
    }
    
    @Override
    public final void btnPayClick(MyUnitResponse.Package _package) {
        PlanLoadRunnable localActivityClass= (PlanLoadRunnable) target;
        // Only records the tapped package on the activity; nothing else happens here.
        localActivityClass.outer.activity.selectedPackage = _package;
    }
    
    @Override
    public final void onClick(FincasysDialog dialog) {
        RegistrationResultSubscriber localActivityClass= (RegistrationResultSubscriber) target;
        // Dismisses the dialog first, then finishes the activity that showed it.
        dialog.dismiss();
        localActivityClass.activity.finish();
    }
    
    @Override
    public final void onDateSelect(final String selected_date) {
        // classId picks the field: 0 is the joining date, any other value the sanad date.
        // target is the registration screen itself (its date listeners had compiler names).
        switch (classId) {
            case 0: {
                PrimaryUserRegistrationActivity localActivityClass= (PrimaryUserRegistrationActivity) target;
                // Clearing the error first removes any earlier validation message once a date is
                // picked; the raw date is passed through Tools.getFormattedDate before it is
                // shown.
                localActivityClass.registrationActivityEt_joining_date.setError(null);
                localActivityClass.registrationActivityEt_joining_date.setText(Tools.getFormattedDate(selected_date));
                break;
            }
            default: {
                PrimaryUserRegistrationActivity localActivityClass= (PrimaryUserRegistrationActivity) target;
                localActivityClass.registrationActivityEt_sanad_date.setError(null);
                localActivityClass.registrationActivityEt_sanad_date.setText(Tools.getFormattedDate(selected_date));
                break;
            }
        }
    }
}
