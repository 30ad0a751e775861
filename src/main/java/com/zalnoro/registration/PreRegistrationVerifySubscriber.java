package com.zalnoro.registration;

import android.view.View;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Reply of the OTP check (verify_PreRegistration_otp) of PrimaryUserRegistrationActivity (named
 * PrimaryUserRegistrationActivity$16 in the build the leftovers come from). A verified code fills
 * the e-mail and names the reply holds, and PreRegistrationVerifyResponseRunnable opens the form
 * with the verified number (or e-mail) filled in and locked; "Block user" shows the block view
 * with the reply's link; any other refusal is toasted.
 */
public class PreRegistrationVerifySubscriber extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public PreRegistrationVerifySubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            if (response.getStatusCode() == VariableBag.RESPONSE_SUCCESS_CODE) {
                Tools.hideSoftKeyboard(activity);
                activity.registrationActivityEt_email.setText(response.getDataObject().getUserEmail());
                activity.registrationActivityEt_first_name.setText(response.getDataObject().getUserFirstName());
                activity.registrationActivityEt_last_name.setText(response.getDataObject().getUserLastName());
                activity.linSetUp.setVisibility(View.GONE);
                activity.lin_login.setVisibility(View.GONE);
                activity.lin_otp.setVisibility(View.GONE);
                new PreRegistrationVerifyResponseRunnable(this, response).run();
            } else if (response.getResponseMsg().equalsIgnoreCase("Block user")) {
                // "Block user" swaps to the block view with a link taken from the response.
                activity.linSetUp.setVisibility(View.GONE);
                activity.lin_login.setVisibility(View.GONE);
                activity.lin_otp.setVisibility(View.GONE);
                activity.lyt_choose_type.setVisibility(View.GONE);
                activity.lin_blockView.setVisibility(View.VISIBLE);
                activity.hyper_link.setText(response.getDataObject().getLink());
                activity.hyper_linkTextView(activity.hyper_link, response.getDataObject().getLink());
            } else {
                Tools.toast(activity, response.getResponseMsg(), VariableBag.ERROR);
            }
        });
    }
}
