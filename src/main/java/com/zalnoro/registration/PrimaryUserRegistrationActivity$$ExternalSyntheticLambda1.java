package com.zalnoro.registration;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for Firebase phone tasks. classId 0 reports a failure to send the SMS.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda1 implements OnFailureListener {
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda1(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = primaryUserRegistrationActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onFirebaseSmsFailure(this.f$0, exc);
                return;
            // Any non-zero id reports a verification failure.
            default:
                PrimaryUserRegistrationActivity.onFirebaseVerifyFailure(this.f$0, exc);
                return;
        }
    }
}
