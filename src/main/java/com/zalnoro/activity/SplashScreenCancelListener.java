package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Cancel listener that dispatches on classId.
 */
public final class SplashScreenCancelListener implements OnCanceledListener {
    public final int classId;

    public SplashScreenCancelListener(int i) {
        this.classId = i;
    }

    @Override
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
