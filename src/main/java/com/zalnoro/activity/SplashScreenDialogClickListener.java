package com.zalnoro.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener that dispatches on $r8$classId, with f$0 cast to match the id.
 */
public final /* synthetic */ class SplashScreenDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ SplashScreenDialogClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Id 0 reloads the splash screen. Id 1 dismisses the dialog, then checks the current
        // society and logs out. Other ids go to a DashBoardActivity handler.
        switch (this.$r8$classId) {
            case 0:
                ((SplashScreen) this.f$0).reload();
                return;
            case 1:
                DashBoardSubscriber subscriber = (DashBoardSubscriber) this.f$0;
                dialogInterface.dismiss();
                subscriber.this$0.checkCurrentSocietyAndLogout();
                return;
            default:
                DashBoardActivity.$r8$lambda$UjdYAe2cudivIzoxwSRspPKdrF0((DashBoardActivity) this.f$0, dialogInterface, i);
                return;
        }
    }
}
