/*
 * Handles the language list reply for AddMoreLanguageChooseActivity, first hiding its progress
 * bar. On a success status with a non-empty list, it adds one RadioButton per language and arms
 * the Continue button. An error, a non-success status, or a null or empty list ends in a toast,
 * and Continue then gets no listener from here. The chosen language id is kept in the activity's
 * langId, which this code sets and each button tap overwrites.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;
import android.widget.RadioButton;

import com.zalnoro.networkResponce.LanguageResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Language list reply of AddMoreLanguageChooseActivity: one choice a language, the first one
 * chosen; Continue (AddMoreOTPDialogFragmentClickListener with id 2) loads it.
 */
public class AddMoreLanguageSubscriber extends Subscriber<LanguageResponse> {
    /**
     * Public because AddMoreOTPDialogFragmentClickListener reaches the activity through it.
     */
    public final AddMoreLanguageChooseActivity activity;

    public AddMoreLanguageSubscriber(AddMoreLanguageChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.chooseLanguageActivityPs_bar.setVisibility(View.GONE);
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void onNext(LanguageResponse response) {
        activity.chooseLanguageActivityPs_bar.setVisibility(View.GONE);
        if (response == null || !VariableBag.SUCCESS_CODE.equals(response.getStatus()) || response.getLanguage() == null
                || response.getLanguage().isEmpty()) {
            // Shows the server's message; with no response at all the toast gets an empty text.
            Tools.toast(activity, response == null ? "" : response.getMessage(), VariableBag.ERROR);
            return;
        }
        for (LanguageResponse.Language language : response.getLanguage()) {
            RadioButton button = new RadioButton(activity);
            button.setText(language.getLanguageNameView());
            // A tap only updates langId; the RadioGroup itself moves the check mark.
            button.setOnClickListener(v -> activity.langId = language.getLanguageId());
            activity.chooseLanguageActivityRg_language.addView(button);
            // Only the first language gets through while langId is still null. For languages A, B
            // and C, A is checked and langId becomes A's id, and B and C are added unchecked.
            if (activity.langId == null) {
                button.setChecked(true);
                activity.langId = language.getLanguageId();
            }
        }
        // Id 2 falls to the listener's default branch, which shows loading and then calls
        // downloadLanguage with the current langId.
        activity.chooseLanguageActivityBtn_continue.setOnClickListener(new AddMoreOTPDialogFragmentClickListener(this, 2));
    }
}
