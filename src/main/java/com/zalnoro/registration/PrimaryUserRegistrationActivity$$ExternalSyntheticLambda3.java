package com.zalnoro.registration;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * f$0 is held as Object because its type depends on classId: a Dialog for ids 0 to 2, and a
 * Snackbar for anything else.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda3(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override
    public final void onClick(View view) {
        // A target whose type does not match its id throws ClassCastException when clicked, not
        // when constructed.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onLoginDialogCloseClick((Dialog) this.f$0, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTermConditionDialogCloseClick((Dialog) this.f$0, view);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onOtpDialogCloseClick((Dialog) this.f$0, view);
                return;
            default:
                PrimaryUserRegistrationActivity.onSnackbarCloseClick((Snackbar) this.f$0, view);
                return;
        }
    }
}
