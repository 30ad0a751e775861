package com.zalnoro.activity;

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that dispatches on $r8$classId.
 */
public final /* synthetic */ class SplashScreenFailureListener implements OnFailureListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SplashScreenFailureListener(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Id 0 ignores the failure. Ids 1 and 2 pass the exception to a handler on the class named
        // in that case. (Ids 3, 4 and the default, for AddMoreLoginActivity,
        // AddMoreMemberGroupActivity and CreateGroupSelectMemberActivity, are left out: those
        // screens handle the failure in their own listeners, and the statics did not exist.)
        switch (this.$r8$classId) {
            case 0:
                return;
            case 1:
                ContactInfoFragment.onPushTokenFailure(exc);
                return;
            case 2:
                DashBoardActivity.$r8$lambda$AXSKSYSHPbk73ypogERpTLPeJ78(exc);
                return;
        }
    }
}
