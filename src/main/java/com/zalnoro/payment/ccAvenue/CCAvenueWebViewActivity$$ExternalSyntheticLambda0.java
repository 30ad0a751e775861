package com.zalnoro.payment.ccAvenue;

import android.app.Dialog;

import com.zalnoro.utils.FincasysDialog;

/**
 * Runs one dialog click handler, chosen by $r8$classId, for the dialog held in f$1.
 */
public final /* synthetic */ class CCAvenueWebViewActivity$$ExternalSyntheticLambda0 implements FincasysDialog.FincasysDialogListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ FincasysDialog f$1;

    public /* synthetic */ CCAvenueWebViewActivity$$ExternalSyntheticLambda0(Object obj, FincasysDialog fincasysDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Ids 0 and 1 go to the activity's static handlers. Any other id treats f$0 as a
        // CCAvenueWebViewActivity$1.
        switch (this.$r8$classId) {
            case 0:
                CCAvenueWebViewActivity.handleDialogClick0((CCAvenueWebViewActivity) this.f$0, this.f$1, fincasysDialog);
                return;
            case 1:
                CCAvenueWebViewActivity.handleDialogClick1((CCAvenueWebViewActivity) this.f$0, this.f$1, fincasysDialog);
                return;
            default:
                CCAvenueWebViewActivity$1 onClickListener = (CCAvenueWebViewActivity$1) this.f$0;
                Dialog dialog = this.f$1;
                onClickListener.getClass();
                // The dialog is cancelled before the activity finishes, so no dialog window
                // outlives the activity.
                dialog.cancel();
                onClickListener.activity.finish();
                return;
        }
    }
}
