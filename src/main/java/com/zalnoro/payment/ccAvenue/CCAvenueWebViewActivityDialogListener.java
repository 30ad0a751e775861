package com.zalnoro.payment.ccAvenue;

import android.app.Dialog;

import com.zalnoro.utils.FincasysDialog;

/**
 * Runs one dialog click handler, chosen by classId, for the dialog held in dialog.
 */
public final class CCAvenueWebViewActivityDialogListener implements FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object owner;
    public final FincasysDialog dialog;

    public CCAvenueWebViewActivityDialogListener(Object obj, FincasysDialog fincasysDialog, int i) {
        this.classId = i;
        this.owner = obj;
        this.dialog = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Ids 0 and 1 go to the activity's static handlers. Any other id treats owner as a
        // CCAvenueWebViewActivity$1.
        switch (this.classId) {
            case 0:
                CCAvenueWebViewActivity.handleDialogClick0((CCAvenueWebViewActivity) this.owner, this.dialog, fincasysDialog);
                return;
            case 1:
                CCAvenueWebViewActivity.handleDialogClick1((CCAvenueWebViewActivity) this.owner, this.dialog, fincasysDialog);
                return;
            default:
                CCAvenueWebViewActivity$1 onClickListener = (CCAvenueWebViewActivity$1) this.owner;
                Dialog dialog = this.dialog;
                onClickListener.getClass();
                // The dialog is cancelled before the activity finishes, so no dialog window
                // outlives the activity.
                dialog.cancel();
                onClickListener.activity.finish();
                return;
        }
    }
}
