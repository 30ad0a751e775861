package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Cancel listener that dispatches on $r8$classId.
 */
public final /* synthetic */ class SplashScreenCancelListener implements OnCanceledListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SplashScreenCancelListener(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        int i = this.$r8$classId;
        // Id 0 does nothing and id 1 calls ContactInfoFragment. (The other ids, for
        // AddMoreLoginActivity, are left out: that screen handles the cancel in its own listener,
        // and the static did not exist.)
        if (i == 1) {
            ContactInfoFragment.onPushTokenCanceled();
        }
    }
}
