package com.zalnoro.registration;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Reply of the pin code check (GetAreaName) of PrimaryUserRegistrationActivity (named
 * PrimaryUserRegistrationActivity$15 in the build the leftovers come from). A served pin code sets
 * the area and its floor and locks the area field; otherwise the area field is emptied for a manual
 * choice. PinCodeResponseRunnable then shows the pin code's tick, or the server's
 * message with the pin code cleared.
 */
public class PinCodeSubscriber extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public PinCodeSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> activity.tools.stopLoading());
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(() -> {
            if (response.getStatusCode() == VariableBag.RESPONSE_SUCCESS_CODE) {
                activity.tv_area_value.setClickable(false);
                activity.tv_area_value.setEnabled(false);
                activity.tv_area_value.setText(response.getDataObject().getCountryName());
                // A matched pin code sets floorId from the response and locks the area field, so
                // the area picker cannot override it.
                activity.floorId = response.getDataObject().getCountryIStDCode();
            } else {
                // When the lookup fails, the area field is unlocked and emptied for manual
                // selection. floorId keeps its previous value.
                activity.tv_area_value.setClickable(true);
                activity.tv_area_value.setEnabled(true);
                activity.tv_area_value.setText("");
            }
            activity.tv_area_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.light_grey_rect, 0);
            new PinCodeResponseRunnable(this, response).run();
        });
    }
}
