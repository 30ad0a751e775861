/*
 * Routes a dialog button press by classId. Id 0 restarts a SplashScreen. Id 1 dismisses the dialog
 * and runs checkCurrentSocietyAndLogout on a DashBoardSubscriber's owner. Any other id passes the
 * press to DashBoardActivity's VPN retry handler. target must be the type that the id casts to.
 */
package com.zalnoro.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener that dispatches on classId, with target cast to match the id.
 */
public final class SplashScreenDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;

    public SplashScreenDialogClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                ((SplashScreen) this.target).reload();
                return;
            case 1:
                DashBoardSubscriber subscriber = (DashBoardSubscriber) this.target;
                dialogInterface.dismiss();
                subscriber.owner.checkCurrentSocietyAndLogout();
                return;
            default:
                DashBoardActivity.onVpnRetryClick((DashBoardActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
