package com.zalnoro.registration;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Two unrelated click actions share this class, so f$0 and f$1 are untyped and cast according to
 * the id.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda6(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onSnackbarActionClick((PrimaryUserRegistrationActivity) this.f$0, (Snackbar) this.f$1, view);
                return;
            // Any non-zero id expects a PrimaryUserRegistrationActivity$25 and a List, and shows
            // the block dialog on its outer activity.
            default:
                PrimaryUserRegistrationActivity$25 subscriber = (PrimaryUserRegistrationActivity$25) this.f$0;
                List list = (List) this.f$1;
                subscriber.this$0.showDialogBlock(list);
                return;
        }
    }
}
