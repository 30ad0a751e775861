package com.zalnoro.referAssociation;

import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.utils.FincasysDialog;

/**
 * Dialog click listener that carries its two captured values in target and refer.
 */
public final class AddReferAssociationDialogListener implements FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object target;
    public final Object refer;

    public AddReferAssociationDialogListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.refer = obj2;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // There is only a default branch, so every classId takes the same path.
        switch (this.classId) {
            default:
                ViewRefeAssociationFragment.AnonymousClass4.AnonymousClass2.AnonymousClass1 anonymousClass1 = (ViewRefeAssociationFragment.AnonymousClass4.AnonymousClass2.AnonymousClass1) this.target;
                AssociationReferListResponse.Refer refer = (AssociationReferListResponse.Refer) this.refer;
                anonymousClass1.getClass();
                // The dialog is dismissed before CallDelete runs on the fragment three parent
                // levels up, with the stored refer.
                fincasysDialog.dismiss();
                anonymousClass1.parent.parent.parent.CallDelete(refer);
                return;
        }
    }
}
