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
    public final AddMoreLanguageChooseActivity this$0;

    public AddMoreLanguageSubscriber(AddMoreLanguageChooseActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.chooseLanguageActivityPs_bar.setVisibility(View.GONE);
        Tools.toast(this$0, this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void onNext(LanguageResponse response) {
        this$0.chooseLanguageActivityPs_bar.setVisibility(View.GONE);
        if (response == null || !VariableBag.SUCCESS_CODE.equals(response.getStatus()) || response.getLanguage() == null
                || response.getLanguage().isEmpty()) {
            Tools.toast(this$0, response == null ? "" : response.getMessage(), VariableBag.ERROR);
            return;
        }
        for (LanguageResponse.Language language : response.getLanguage()) {
            RadioButton button = new RadioButton(this$0);
            button.setText(language.getLanguageNameView());
            button.setOnClickListener(v -> this$0.langId = language.getLanguageId());
            this$0.chooseLanguageActivityRg_language.addView(button);
            if (this$0.langId == null) {
                button.setChecked(true);
                this$0.langId = language.getLanguageId();
            }
        }
        this$0.chooseLanguageActivityBtn_continue.setOnClickListener(new AddMoreOTPDialogFragmentClickListener(this, 2));
    }
}
