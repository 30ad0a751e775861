package com.zalnoro.referAssociation;

import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.utils.FincasysDialog;

/**
 * Dialog click listener that carries its two captured values in f$0 and f$1.
 */
public final /* synthetic */ class AddReferAssociationActivity$$ExternalSyntheticLambda0 implements FincasysDialog.FincasysDialogListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ AddReferAssociationActivity$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // com.zalnoro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // There is only a default branch, so every $r8$classId takes the same path.
        switch (this.$r8$classId) {
            default:
                ViewRefeAssociationFragment.AnonymousClass4.AnonymousClass2.AnonymousClass1 anonymousClass1 = (ViewRefeAssociationFragment.AnonymousClass4.AnonymousClass2.AnonymousClass1) this.f$0;
                AssociationReferListResponse.Refer refer = (AssociationReferListResponse.Refer) this.f$1;
                anonymousClass1.getClass();
                // The dialog is dismissed before CallDelete runs on the fragment three parent
                // levels up, with the stored refer.
                fincasysDialog.dismiss();
                anonymousClass1.parent.parent.parent.CallDelete(refer);
                return;
        }
    }
}
