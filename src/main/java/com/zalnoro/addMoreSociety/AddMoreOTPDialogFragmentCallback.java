/*
 * One object stands in for three listener types: the society list click, OTP completion and
 * activity-result callbacks, with the stored target and classId deciding what each call does.
 * click updates the society-selection activity and its stored preferences, onActivityResult passes
 * the result to a static handler on the profile-setup or society-selection activity, and
 * onOtpCompleted forwards to the dialog fragment. The target's type must match whichever method
 * will be invoked, or the cast throws a ClassCastException.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.zalnoro.R;
import com.zalnoro.adapter.SocietyAdapter;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.mukeshsolanki.OnOtpCompletionListener;

// Shared callback; classId selects which activity result handler runs for the target.
public final class AddMoreOTPDialogFragmentCallback implements SocietyAdapter.SocietyInterface,
        OnOtpCompletionListener, ActivityResultCallback {
    /**
     * In onActivityResult, 2 sends results to profile setup and any other value sends them to the
     * society activity's language handler.
     */
    public final int classId;
    public final Object target;

    public AddMoreOTPDialogFragmentCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void click(String societyId, String sName, int position, String baseUrl, String apiKey,
            SocietyResponse.Society society, boolean isSelected) {
        // Ignores classId. target must be an AddMoreSocietySubscriber (named AddMoreSelectSocietyActivity$2 in the build this came from).
        AddMoreSocietySubscriber subscriber = (AddMoreSocietySubscriber) target;
        AddMoreSelectSocietyActivity activity = subscriber.activity;
        Tools.hideSoftKeyboard(activity, activity.selectSocietyActivitysv_society);
        // Saving the id, base URL, API key and name lets later screens use the chosen society's
        // server, and it enables Continue.
        if (isSelected) {
            activity.societyId = societyId;
            activity.sName = sName;
            activity.countryId = society.getCountry_id();
            activity.isSociety = society.isIs_society();
            activity.preferenceManager.setSocietyId(activity.societyId);
            activity.preferenceManager.setBaseUrl(baseUrl);
            activity.preferenceManager.setApikey(apiKey);
            activity.preferenceManager.setSocietyName(society.getSocietyName());
            activity.selectSocietyActivityBtn_continue.setVisibility(View.VISIBLE);
            activity.selectSocietyActivityBtn_continue.setEnabled(true);
            // The three OTP settings are copied only when the text setting is present, so
            // otherwise the values from an earlier society remain for the OTP dialog's onFinish to
            // read.
            if (society.getOtp_on_text() != null) {
                activity.preferenceManagerOrig.setKeyValueString(VariableBag.OTP_ON_TEXT, society.getOtp_on_text());
                activity.preferenceManagerOrig.setKeyValueString(VariableBag.OTP_ON_CALL, society.getOtp_on_call());
                activity.preferenceManagerOrig.setKeyValueString(VariableBag.OTP_ON_EMAIL, society.getOtp_on_email());
            }
            activity.isFirebase = society.isFirebase();
            activity.selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.btn_rounded_primary));
            activity.adepter.update();
        } else {
            activity.selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.btn_rounded_disable));
            activity.selectSocietyActivityBtn_continue.setEnabled(false);
            activity.adepter.update();
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (classId) {
            case 2:
                AddMoreProfileSetupScreenActivity.onPlaceResult((AddMoreProfileSetupScreenActivity) target,
                        (ActivityResult) result);
                return;
            default:
                AddMoreSelectSocietyActivity.onLanguageResult((AddMoreSelectSocietyActivity) target,
                        (ActivityResult) result);
                return;
        }
    }

    /**
     * Forwards the finished code to the fragment, which clicks Done and runs validation.
     */
    @Override
    public final void onOtpCompleted(String otp) {
        ((AddMoreOTPDialogFragment) target).onOtpComplete(otp);
    }
}
