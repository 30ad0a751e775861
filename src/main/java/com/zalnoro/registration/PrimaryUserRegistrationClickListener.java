/*
 * Forwards a view click either to the activity's snackbar action handler or to a block-selection
 * dialog, chosen by classId.
 */
package com.zalnoro.registration;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Two unrelated click actions share this class, so target and value are untyped and cast according to
 * the id.
 */
public final class PrimaryUserRegistrationClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object value;

    public PrimaryUserRegistrationClickListener(int classId, Object obj, Object obj2) {
        this.classId = classId;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            // Id 0 expects target to be the activity and value the Snackbar.
            case 0:
                PrimaryUserRegistrationActivity.onSnackbarActionClick((PrimaryUserRegistrationActivity) this.target, (Snackbar) this.value, view);
                return;
            default:
                // Any other id expects target to be a PrimaryUserRegistrationActivity$25 and value
                // a List, and shows the dialog on its this$0 with that list.
                PrimaryUserRegistrationActivity$25 subscriber = (PrimaryUserRegistrationActivity$25) this.target;
                List list = (List) this.value;
                subscriber.this$0.showDialogBlock(list);
                return;
        }
    }
}
