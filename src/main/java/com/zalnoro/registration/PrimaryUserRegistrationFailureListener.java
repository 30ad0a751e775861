/*
 * Reports a failed task to the activity: id 0 forwards it to the Firebase SMS failure handler and
 * any other id to the verification failure handler, passing the exception as received.
 */
package com.zalnoro.registration;

import com.google.android.gms.tasks.OnFailureListener;

public final class PrimaryUserRegistrationFailureListener implements OnFailureListener {
    public final int classId;
    /**
     * The activity whose static handler receives the exception.
     */
    public final PrimaryUserRegistrationActivity activity;

    public PrimaryUserRegistrationFailureListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int classId) {
        this.classId = classId;
        this.activity = primaryUserRegistrationActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.classId) {
            case 0:
                PrimaryUserRegistrationActivity.onFirebaseSmsFailure(this.activity, exc);
                return;
            default:
                PrimaryUserRegistrationActivity.onFirebaseVerifyFailure(this.activity, exc);
                return;
        }
    }
}
