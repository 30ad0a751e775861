package com.zalnoro.addMoreSociety;

import android.view.View;

import com.zalnoro.adapter.SocietyAdapter;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Society list reply of AddMoreSelectSocietyActivity. Its rows' tap handler is
 * AddMoreOTPDialogFragmentCallback, which reaches the screen through this$0.
 */
public class AddMoreSocietySubscriber extends Subscriber<SocietyResponse> {
    public final AddMoreSelectSocietyActivity this$0;

    public AddMoreSocietySubscriber(AddMoreSelectSocietyActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        Tools.toast(this$0, this$0.preferenceManagerOrig.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void onNext(SocietyResponse response) {
        this$0.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        this$0.societies.clear();
        if (response != null && response.getSociety() != null) {
            this$0.societies.addAll(response.getSociety());
        }
        this$0.selectSocietyActivityBtn_continue.setEnabled(false);
        this$0.selectSocietyActivityTv_no_data.setVisibility(this$0.societies.isEmpty() ? View.VISIBLE : View.GONE);
        this$0.adepter = new SocietyAdapter(this$0, this$0.societies, new AddMoreOTPDialogFragmentCallback(this, 0));
        this$0.selectSocietyActivityRv_society.setAdapter(this$0.adepter);
    }
}
