/*
 * Lets one class serve as an activity-result callback, an agreement-list remove listener and an
 * OTP completion listener. Each call is forwarded to a static method on
 * PrimaryUserRegistrationActivity chosen by classId. All three methods read the same id, so an
 * instance meant for one role must be built with an id that the method for that role maps as
 * intended.
 */
package com.zalnoro.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

public final class PrimaryUserRegistrationCallbacks implements ActivityResultCallback, AgreementAdapter.AgreementInterface, OnOtpCompletionListener {
    /**
     * Ids 0 to 9 name distinct result handlers, 11 selects agreement removal and 12 the email OTP;
     * any id a method does not match falls to that method's default.
     */
    public final int classId;
    public final PrimaryUserRegistrationActivity activity;

    public PrimaryUserRegistrationCallbacks(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int classId) {
        this.classId = classId;
        this.activity = primaryUserRegistrationActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // For example, id 10 reaches onAreaResult, and so would id 11 or 12 if such an instance
        // received a result.
        switch (this.classId) {
            case 0:
                // The raw ActivityResultCallback hands over an Object, so each branch casts it to
                // ActivityResult.
                PrimaryUserRegistrationActivity.onPickDataResult(this.activity, (ActivityResult) result);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onDrivingLicenceResult(this.activity, (ActivityResult) result);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onPanCardResult(this.activity, (ActivityResult) result);
                return;
            case 3:
                PrimaryUserRegistrationActivity.onAgreementFileResult(this.activity, (ActivityResult) result);
                return;
            case 4:
                PrimaryUserRegistrationActivity.onImageResult(this.activity, (ActivityResult) result);
                return;
            case 5:
                PrimaryUserRegistrationActivity.onAadharCardResult(this.activity, (ActivityResult) result);
                return;
            case 6:
                PrimaryUserRegistrationActivity.onGstResult(this.activity, (ActivityResult) result);
                return;
            case 7:
                PrimaryUserRegistrationActivity.onLoginResult(this.activity, (ActivityResult) result);
                return;
            case 8:
                PrimaryUserRegistrationActivity.onEmailResult(this.activity, (ActivityResult) result);
                return;
            case 9:
                PrimaryUserRegistrationActivity.onDocumentFileResult(this.activity, (ActivityResult) result);
                return;
            default:
                PrimaryUserRegistrationActivity.onAreaResult(this.activity, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void clickRemove(String str) {
        // Any id other than 11 goes to onDocumentRemoveClick.
        switch (this.classId) {
            case 11:
                PrimaryUserRegistrationActivity.onAgreementRemoveClick(this.activity, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onDocumentRemoveClick(this.activity, str);
                return;
        }
    }

    @Override
    public final void onOtpCompleted(String str) {
        // Any id other than 12 is handled as the mobile OTP.
        switch (this.classId) {
            case 12:
                PrimaryUserRegistrationActivity.onEmailOtpCompleted(this.activity, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onMobileOtpCompleted(this.activity, str);
                return;
        }
    }
}
