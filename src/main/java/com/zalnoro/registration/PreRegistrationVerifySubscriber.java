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
    public final PrimaryUserRegistrationActivity this$0;

    public PreRegistrationVerifySubscriber(PrimaryUserRegistrationActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            Tools.toast(this$0, this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(CommonResponse response) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            if (response.getStatusCode() == VariableBag.RESPONSE_SUCCESS_CODE) {
                Tools.hideSoftKeyboard(this$0);
                this$0.registrationActivityEt_email.setText(response.getDataObject().getUserEmail());
                this$0.registrationActivityEt_first_name.setText(response.getDataObject().getUserFirstName());
                this$0.registrationActivityEt_last_name.setText(response.getDataObject().getUserLastName());
                this$0.linSetUp.setVisibility(View.GONE);
                this$0.lin_login.setVisibility(View.GONE);
                this$0.lin_otp.setVisibility(View.GONE);
                new PreRegistrationVerifyResponseRunnable(this, response).run();
            } else if (response.getResponseMsg().equalsIgnoreCase("Block user")) {
                // "Block user" swaps to the block view with a link taken from the response.
                this$0.linSetUp.setVisibility(View.GONE);
                this$0.lin_login.setVisibility(View.GONE);
                this$0.lin_otp.setVisibility(View.GONE);
                this$0.lyt_choose_type.setVisibility(View.GONE);
                this$0.lin_blockView.setVisibility(View.VISIBLE);
                this$0.hyper_link.setText(response.getDataObject().getLink());
                this$0.hyper_linkTextView(this$0.hyper_link, response.getDataObject().getLink());
            } else {
                Tools.toast(this$0, response.getResponseMsg(), VariableBag.ERROR);
            }
        });
    }
}
