/*
 * Sends a submit tap from one of the activity's dialogs to a static handler, together with that
 * activity and dialog: id 0 for the login dialog, 1 for terms and conditions, and any other id for
 * the OTP dialog.
 */
package com.zalnoro.registration;

import android.app.Dialog;
import android.view.View;

public final class PrimaryUserRegistrationDialogSubmitListener implements View.OnClickListener {
    public final int classId;
    public final PrimaryUserRegistrationActivity activity;
    /**
     * Passed through unchanged so the handler can act on the dialog that was tapped.
     */
    public final Dialog dialog;

    public PrimaryUserRegistrationDialogSubmitListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = primaryUserRegistrationActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                PrimaryUserRegistrationActivity.onLoginEmailSubmitClick(this.activity, this.dialog, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTermConditionEmailSubmitClick(this.activity, this.dialog, view);
                return;
            default:
                PrimaryUserRegistrationActivity.onOtpEmailSubmitClick(this.activity, this.dialog, view);
                return;
        }
    }
}
