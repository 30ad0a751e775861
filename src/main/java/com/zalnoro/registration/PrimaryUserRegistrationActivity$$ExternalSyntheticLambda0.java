package com.zalnoro.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

/**
 * One callback object serves three listener interfaces. classId is fixed at construction and picks
 * which activity handler each call forwards to, together with the captured activity.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda0 implements ActivityResultCallback, AgreementAdapter.AgreementInterface, OnOtpCompletionListener {
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda0(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = primaryUserRegistrationActivity;
    }

    /**
     * Ids 0 to 9 each map to their own result handler, and the result is always cast to
     * ActivityResult.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onPickDataResult(this.f$0, (ActivityResult) result);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onDrivingLicenceResult(this.f$0, (ActivityResult) result);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onPanCardResult(this.f$0, (ActivityResult) result);
                return;
            case 3:
                PrimaryUserRegistrationActivity.onAgreementFileResult(this.f$0, (ActivityResult) result);
                return;
            case 4:
                PrimaryUserRegistrationActivity.onImageResult(this.f$0, (ActivityResult) result);
                return;
            case 5:
                PrimaryUserRegistrationActivity.onAadharCardResult(this.f$0, (ActivityResult) result);
                return;
            case 6:
                PrimaryUserRegistrationActivity.onGstResult(this.f$0, (ActivityResult) result);
                return;
            case 7:
                PrimaryUserRegistrationActivity.onLoginResult(this.f$0, (ActivityResult) result);
                return;
            case 8:
                PrimaryUserRegistrationActivity.onEmailResult(this.f$0, (ActivityResult) result);
                return;
            case 9:
                PrimaryUserRegistrationActivity.onDocumentFileResult(this.f$0, (ActivityResult) result);
                return;
            // Every other id, including 10 and above, lands on onAreaResult, so a new result id
            // needs its own explicit case.
            default:
                PrimaryUserRegistrationActivity.onAreaResult(this.f$0, (ActivityResult) result);
                return;
        }
    }

    /**
     * Only id 11 removes an agreement; any other id removes a document.
     */
    @Override
    public final void clickRemove(String str) {
        switch (this.$r8$classId) {
            case 11:
                PrimaryUserRegistrationActivity.onAgreementRemoveClick(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onDocumentRemoveClick(this.f$0, str);
                return;
        }
    }

    /**
     * Only id 12 routes to the email OTP; any other id is treated as a mobile OTP.
     */
    @Override
    public final void onOtpCompleted(String str) {
        switch (this.$r8$classId) {
            case 12:
                PrimaryUserRegistrationActivity.onEmailOtpCompleted(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onMobileOtpCompleted(this.f$0, str);
                return;
        }
    }
}
