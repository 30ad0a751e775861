package com.zalnoro.registration;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that passes the captured dialog to the activity, so the submit handler can act on
 * that dialog.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;
    public final Dialog f$1;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda2(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, Dialog dialog, int classId) {
        this.$r8$classId = classId;
        this.f$0 = primaryUserRegistrationActivity;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 is login and 1 is terms and conditions. Every other id falls through to the OTP
        // email submit.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onLoginEmailSubmitClick(this.f$0, this.f$1, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTermConditionEmailSubmitClick(this.f$0, this.f$1, view);
                return;
            default:
                PrimaryUserRegistrationActivity.onOtpEmailSubmitClick(this.f$0, this.f$1, view);
                return;
        }
    }
}
