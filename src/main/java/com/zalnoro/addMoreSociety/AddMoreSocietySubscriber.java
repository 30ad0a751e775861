/*
 * Takes the reply of getSocieties on the main thread and redraws AddMoreSelectSocietyActivity's
 * list through that screen's public fields.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import com.zalnoro.adapter.SocietyAdapter;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Society list reply of AddMoreSelectSocietyActivity. Its rows' tap handler is
 * AddMoreOTPDialogFragmentCallback, which reaches the screen through activity.
 */
public class AddMoreSocietySubscriber extends Subscriber<SocietyResponse> {
    /**
     * The screen whose views and societies list this subscriber writes.
     */
    public final AddMoreSelectSocietyActivity activity;

    public AddMoreSocietySubscriber(AddMoreSelectSocietyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The progress bar is hidden on an error too, and the previous list stays on screen.
        activity.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        Tools.toast(activity, activity.preferenceManagerOrig.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void onNext(SocietyResponse response) {
        activity.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        // Clearing first makes the reply replace the list rather than add to it; a null reply or a
        // null list leaves it empty, which shows the no-data text.
        activity.societies.clear();
        if (response != null && response.getSociety() != null) {
            activity.societies.addAll(response.getSociety());
        }
        // Continue is disabled again on every new list.
        activity.selectSocietyActivityBtn_continue.setEnabled(false);
        activity.selectSocietyActivityTv_no_data.setVisibility(activity.societies.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built for each reply over the shared list, and row taps go to a
        // callback built around this subscriber.
        activity.adepter = new SocietyAdapter(activity, activity.societies, new AddMoreOTPDialogFragmentCallback(this, 0));
        activity.selectSocietyActivityRv_society.setAdapter(activity.adepter);
    }
}
