package com.zalnoro.addMoreSociety;

import android.view.View;

// Shared click listener; classId selects which action runs for the target.
public final class AddMoreOTPDialogFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public AddMoreOTPDialogFragmentClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 is Done, 1 is Cancel. Any other id treats target as AddMoreLanguageSubscriber (AddMoreLanguageChooseActivity$1 in the build this came from),
        // and the cast fails for anything else.
        switch (classId) {
            case 0:
                ((AddMoreOTPDialogFragment) target).onDoneClick(view);
                return;
            case 1:
                ((AddMoreOTPDialogFragment) target).onCancelClick(view);
                return;
            default: {
                AddMoreLanguageSubscriber subscriber = (AddMoreLanguageSubscriber) target;
                // Shows loading before the language download starts.
                subscriber.activity.tools.showLoading();
                AddMoreLanguageChooseActivity activity = subscriber.activity;
                activity.downloadLanguage(activity.langId);
                return;
            }
        }
    }
}
