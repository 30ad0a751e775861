package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Cancel listener that dispatches on classId.
 */
public final /* synthetic */ class SplashScreenCancelListener implements OnCanceledListener {
    public final /* synthetic */ int classId;

    public /* synthetic */ SplashScreenCancelListener(int i) {
        this.classId = i;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        int i = this.classId;
        // Id 0 does nothing and id 1 calls ContactInfoFragment. (The other ids, for
        // AddMoreLoginActivity, are left out: that screen handles the cancel in its own listener,
        // and the static did not exist.)
        if (i == 1) {
            ContactInfoFragment.onPushTokenCanceled();
        }
    }
}
