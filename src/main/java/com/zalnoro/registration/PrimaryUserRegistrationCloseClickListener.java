/*
 * Routes a close tap to one of four static handlers on PrimaryUserRegistrationActivity: the login,
 * terms and OTP dialogs for ids 0 to 2, or the snackbar for any other id.
 */
package com.zalnoro.registration;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * target is held as Object because its type depends on classId: a Dialog for ids 0 to 2, and a
 * Snackbar for anything else.
 */
public final class PrimaryUserRegistrationCloseClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public PrimaryUserRegistrationCloseClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Only target and the tapped view are passed on; no activity reference is held, so
                // nothing beyond the Dialog or Snackbar and the view reaches the handler.
                PrimaryUserRegistrationActivity.onLoginDialogCloseClick((Dialog) this.target, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTermConditionDialogCloseClick((Dialog) this.target, view);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onOtpDialogCloseClick((Dialog) this.target, view);
                return;
            default:
                PrimaryUserRegistrationActivity.onSnackbarCloseClick((Snackbar) this.target, view);
                return;
        }
    }
}
