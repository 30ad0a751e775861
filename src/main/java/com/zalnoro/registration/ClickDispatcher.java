package com.zalnoro.registration;

import android.content.Intent;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.paypackage.PackageAdapter;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

/**
 * One listener object for several callback types. Which cast is used depends on the callback
 * invoked, so target must be the matching type or the cast throws ClassCastException.
 */
public final class ClickDispatcher
        implements DateSelectDialogFragment.OnDateSelectListener,
        PackageAdapter.PayClick,
        FincasysDialog.FincasysDialogListener,
        SelectBlockAdapter.BlockInterface {
    
    public final Object target;
    public final int classId;
    
    public ClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
    @Override
    public final void blockClick(String strData, String blockName, String blockId,
            int position) {
        // The chosen block is saved on the activity before being copied into the intent.
        SelectBlockSubscriber localActivityClass= (SelectBlockSubscriber) target;
        localActivityClass.this$0.strData = strData;
        localActivityClass.this$0.blockId1 = blockId;
        localActivityClass.this$0.blockName1 = blockName;
        Intent intent = new Intent(localActivityClass.this$0, PrimaryUserRegistrationActivity.class);
        intent.putExtra("BlockNo", localActivityClass.this$0.strData);
        intent.putExtra("blockId", localActivityClass.this$0.blockId1);
        intent.putExtra("blockName", localActivityClass.this$0.blockName1);
        // Floor and unit are sent as "0", and isFamily is always false, when coming from block
        // selection.
        intent.putExtra("floorId", "0");
        intent.putExtra("unitId", "0");
        intent.putExtra("isFamily", false);	
        intent.putExtra("societyId", localActivityClass.this$0.societyId);
        intent.putExtra("type", localActivityClass.this$0.type);
        intent.putExtra("from", localActivityClass.this$0.from);
        intent.putExtra("baseUrl", localActivityClass.this$0.baseUrl);
        intent.putExtra("apiKey", localActivityClass.this$0.apiKey);
        intent.putExtra("isAddMore", localActivityClass.this$0.isAddMore);
        intent.putExtra("isAddMoreUnit", localActivityClass.this$0.isAddMoreUnit);
        intent.putExtra("isSociety", localActivityClass.this$0.isSociety);
        intent.putExtra("societyAddress", localActivityClass.this$0.societyAddress);
        intent.putExtra("open_member_registration", localActivityClass.this$0.societyAddress);
        localActivityClass.this$0.startActivity(intent);
        // Finishing removes the block list from the back stack once the next screen is started.
        localActivityClass.this$0.finish();
    }
    
    @Override
    public final void btnPayClick(MyUnitResponse.Package _package) {
        // Only records the chosen package; nothing is submitted here. PlanLoadRunnable passes
        // itself as target for this cast.
        PlanLoadRunnable localActivityClass= (PlanLoadRunnable) target;
        localActivityClass.outer.this$0.selectedPackage = _package;
    }
    
    @Override
    public final void onClick(FincasysDialog dialog) {
        RegistrationResultSubscriber localActivityClass= (RegistrationResultSubscriber) target;
        // The dialog is dismissed before the activity finishes.
        dialog.dismiss();
        localActivityClass.this$0.finish();
    }
    
    @Override
    public final void onDateSelect(final String selected_date) {
        // classId picks the field: 0 is the joining date, any other value the sanad date.
        // target is the registration screen itself (its date listeners had compiler names).
        switch (classId) {
            case 0: {
                PrimaryUserRegistrationActivity localActivityClass= (PrimaryUserRegistrationActivity) target;
                // Any earlier validation error is cleared before the new date is shown.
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
