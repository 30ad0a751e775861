package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that dispatches on classId.
 */
public final class SplashScreenFailureListener implements OnFailureListener {
    public final int classId;

    public SplashScreenFailureListener(int i) {
        this.classId = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Id 0 ignores the failure. Ids 1 and 2 pass the exception to a handler on the class named
        // in that case. (Ids 3, 4 and the default, for AddMoreLoginActivity,
        // AddMoreMemberGroupActivity and CreateGroupSelectMemberActivity, are left out: those
        // screens handle the failure in their own listeners, and the statics did not exist.)
        switch (this.classId) {
            case 0:
                return;
            case 1:
                ContactInfoFragment.onPushTokenFailure(exc);
                return;
            case 2:
                DashBoardActivity.onAppUpdateFailure(exc);
                return;
        }
    }
}
