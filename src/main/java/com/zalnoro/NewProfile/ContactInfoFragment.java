/*
 * Fills the form from the mobile, country codes, alternate mobile and email stored in
 * PreferenceManager, validates it on update, and sends the whole profile through EditProfileCalls.
 * Only these contact fields come from the form; the rest is re-sent from preferences. newMobile
 * and newCountryCode are the state shared between the steps: onUpdateCall sets them, mobileChanged
 * compares them with the stored values, and the OTP dialog and callNetwork send them on, so
 * callNetwork must follow an onUpdateCall. Preferences are written here only on a save that has no
 * new mobile.
 */
package com.zalnoro.NewProfile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.login.OTPDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * Full-screen dialog for editing the mobile number (with its country code), the alternate mobile
 * and the email. Without a new mobile the details are saved at once (setProsnalDetails). A new
 * mobile is saved only after its OTP: the same call with new_mobile makes the backend send the
 * code, OTPDialogFragment (edit mode) takes it and callNetwork checks it
 * (user_verify_new_mobile), whose login reply NewProfileRunnable stores.
 */
public class ContactInfoFragment extends DialogFragment {

    /** isMobileChanged is true when the number itself changed (after its OTP). */
    public interface onUpdateClick {
        void onUpdate(boolean status, boolean isMobileChanged);
    }

    public TextView contactInfoFragTvMobileTitle;
    public CountryCodePicker contactInfoFragCcp;
    public EditText contactInfoFragEtMobile;
    public TextView contactInfoFragTvAltMobileTitle;
    public CountryCodePicker contactInfoFragCcpAlt;
    public EditText contactInfoFragEtAltMobile;
    public TextView contactInfoFragTvEmailTitle;
    public EditText contactInfoFragEtEmail;
    public TextView contactInfoFragTvCancel;
    public TextView contactInfoFragTvUpdate;

    public Tools tools;
    public PreferenceManager preferenceManager;
    public OTPDialogFragment payBillDialogFragment;
    /**
     * Set to true once callNetwork has sent an OTP check.
     */
    public boolean isVerifyClick = false;
    public onUpdateClick onUpdateClick;
    /**
     * The trimmed number typed when update was last pressed; null until the first onUpdateCall.
     */
    public String newMobile;
    /**
     * The country code picked for the main mobile at the last onUpdateCall, with its leading plus
     * sign, as sent to the backend.
     */
    public String newCountryCode;

    public void setOnUpdateListeners(onUpdateClick onUpdateClick) {
        this.onUpdateClick = onUpdateClick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreated (rotation) has lost its page's listener: it closes, and
        // the member opens the edit again.
        if (onUpdateClick == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, which is why it
        // is done here, before the layout from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_info, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // After super.onStart the dialog is showing, and setting its window here replaces the
            // default dialog size and frame, so the layout fills the screen over a transparent
            // window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contactInfoFragTvMobileTitle = view.findViewById(R.id.contactInfoFragTvMobileTitle);
        contactInfoFragCcp = view.findViewById(R.id.contactInfoFragCcp);
        contactInfoFragEtMobile = view.findViewById(R.id.contactInfoFragEtMobile);
        contactInfoFragTvAltMobileTitle = view.findViewById(R.id.contactInfoFragTvAltMobileTitle);
        contactInfoFragCcpAlt = view.findViewById(R.id.contactInfoFragCcpAlt);
        contactInfoFragEtAltMobile = view.findViewById(R.id.contactInfoFragEtAltMobile);
        contactInfoFragTvEmailTitle = view.findViewById(R.id.contactInfoFragTvEmailTitle);
        contactInfoFragEtEmail = view.findViewById(R.id.contactInfoFragEtEmail);
        contactInfoFragTvCancel = view.findViewById(R.id.contactInfoFragTvCancel);
        contactInfoFragTvUpdate = view.findViewById(R.id.contactInfoFragTvUpdate);

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // The new EditProfileCalls instance is not kept; the calls below go through its static
        // methods.
        new EditProfileCalls(requireActivity());

        // The asterisk marks the mobile number as the only required field, which matches the
        // checks on update.
        contactInfoFragTvMobileTitle.setText(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        contactInfoFragTvAltMobileTitle.setText(preferenceManager.getJSONKeyStringObject("alternate_mobile_number"));
        contactInfoFragTvEmailTitle.setText(preferenceManager.getJSONKeyStringObject("email"));
        contactInfoFragEtMobile.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        contactInfoFragEtAltMobile.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        contactInfoFragEtEmail.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        contactInfoFragTvCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        contactInfoFragTvUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));

        // Both pickers are set from the stored codes before the numbers are filled in.
        setCode(contactInfoFragCcp, preferenceManager.getKeyValueString(VariableBag.Country_Code));
        setCode(contactInfoFragCcpAlt, preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt));
        contactInfoFragEtMobile.setText(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        contactInfoFragEtAltMobile.setText(preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE));
        contactInfoFragEtEmail.setText(preferenceManager.getKeyValueString(VariableBag.USER_EMAIL));

        contactInfoFragTvCancel.setOnClickListener(v -> dismiss());
        contactInfoFragTvUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String mobile = contactInfoFragEtMobile.getText().toString().trim();
                String alt = contactInfoFragEtAltMobile.getText().toString().trim();
                String email = contactInfoFragEtEmail.getText().toString().trim();
                // Checks run in order, and only the first failing field gets an error and focus.
                // Length is counted on the trimmed text: "12345678" (8) passes, while "1234567"
                // (7) and a 16-digit number fail. No digit-only check is made here.
                if (mobile.length() < 8 || mobile.length() > 15) {
                    contactInfoFragEtMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    contactInfoFragEtMobile.requestFocus();
                } else if (!alt.isEmpty() && (alt.length() < 8 || alt.length() > 15)) {
                    contactInfoFragEtAltMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    contactInfoFragEtAltMobile.requestFocus();
                } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    contactInfoFragEtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                    contactInfoFragEtEmail.requestFocus();
                } else {
                    // A plain update always uses otp type "0".
                    onUpdateCall("0");
                }
            }
        });
    }

    /**
     * Strips every plus sign and the surrounding blanks and hands the number to the picker; for
     * example, "+44" becomes 44. Null, empty or a lone "+" change nothing. A value that is not an
     * integer is logged and also leaves the picker as it was.
     */
    private static void setCode(CountryCodePicker picker, String code) {
        String digits = code == null ? "" : code.replace("+", "").trim();
        if (!digits.isEmpty()) {
            try {
                picker.setCountryForPhoneCode(Integer.parseInt(digits));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when either the typed number or the picked code differs from the stored one, so the
     * same digits under a new country code also count as a new mobile and need an OTP. It reads
     * newMobile and newCountryCode, so those must be set first, as onUpdateCall does just before
     * calling it.
     */
    private boolean mobileChanged() {
        return !newMobile.equals(preferenceManager.getKeyValueString(VariableBag.USER_Mobile))
                || !newCountryCode.equals(preferenceManager.getKeyValueString(VariableBag.Country_Code));
    }

    /**
     * Saves the contact details. With a new mobile the backend sends its OTP over otpType ("0"
     * text, "1" call, "2" email) and the OTP dialog opens; otherwise the saved details are stored.
     * The OTP dialog's resend, call and email buttons call this again.
     */
    public void onUpdateCall(String otpType) {
        newMobile = contactInfoFragEtMobile.getText().toString().trim();
        newCountryCode = contactInfoFragCcp.getSelectedCountryCodeWithPlus();
        String alt = contactInfoFragEtAltMobile.getText().toString().trim();
        String email = contactInfoFragEtEmail.getText().toString().trim();
        String altCode = contactInfoFragCcpAlt.getSelectedCountryCodeWithPlus();
        // Decided once before the request and captured by the callback, so the reply is handled
        // according to what was sent, even if the form changes while it loads.
        boolean changed = mobileChanged();
        tools.showLoading();
        // The stored mobile is sent as the current number, and the typed one goes in the
        // new-mobile slot only when it changed, otherwise an empty string. Names, birth date,
        // gender, blood group, user type, owner mobile and the social links are re-sent from
        // preferences unchanged.
        EditProfileCalls.callEditProfile(preferenceManager.getKeyValueString(VariableBag.FULL_NAME),
                preferenceManager.getKeyValueString(VariableBag.FIRST_NAME), preferenceManager.getKeyValueString(VariableBag.MIDDLE_NAME),
                preferenceManager.getKeyValueString(VariableBag.LAST_NAME), preferenceManager.getKeyValueString(VariableBag.USER_DOB),
                preferenceManager.getKeyValueString(VariableBag.GENDER), email, preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                changed ? newMobile : "", alt, preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP), newCountryCode, altCode,
                otpType, preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getKeyValueString("owner_mobile"),
                preferenceManager.getKeyValueString("fbLink"), preferenceManager.getKeyValueString("instaLink"), preferenceManager.getKeyValueString("linkdin"));
        // The callback is registered right after the request is made. Each of its branches stops
        // the loading started above.
        EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
            @Override
            public <T> T data(Object object) {
                CommonResponse model = (CommonResponse) object;
                tools.stopLoading();
                // A non-success status only shows the server message; nothing is stored and the
                // dialog stays open for another try.
                if (!model.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(getContext(), "" + model.getMessage(), 1);
                } else if (changed) {
                    Tools.toast(getContext(), "" + model.getMessage(), 2);
                    // With a changed mobile nothing is stored yet; the stored mobile stays the old
                    // one until the OTP is checked. The OTP dialog goes on this fragment's child
                    // manager, so its lifetime is tied to this dialog. It is not cancelable, so
                    // back and outside taps do not close it.
                    payBillDialogFragment = new OTPDialogFragment(ContactInfoFragment.this, newMobile, newCountryCode, true, true,
                            model, true, true);
                    payBillDialogFragment.setCancelable(false);
                    payBillDialogFragment.show(getChildFragmentManager(), "otp_dialog");
                } else {
                    Tools.toast(getContext(), "" + model.getMessage(), 2);
                    // Only the email and the alternate number with its code are stored. The main
                    // mobile and its code are unchanged in this branch, so they need no write.
                    preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, email);
                    preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE, alt);
                    preferenceManager.setKeyValueString(VariableBag.Country_Code_Alt, altCode);
                    // Tells the page the save succeeded without a number change.
                    if (onUpdateClick != null) {
                        onUpdateClick.onUpdate(true, false);
                    }
                }
                return null;
            }

            @Override
            public void onError(Throwable error) {
                tools.stopLoading();
                // A network or parsing failure shows the generic translated error and stores
                // nothing; the form keeps its input.
                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), 1);
            }
        });
    }

    /**
     * Checks the OTP of the new mobile; ContactInfoVerifySubscriber hands the reply to
     * NewProfileRunnable (cases 1 and 2).
     */
    public void callNetwork(String otp) {
        isVerifyClick = true;
        // The request runs on the io scheduler, and its reply arrives on a new background thread,
        // not the main thread, so whatever handles it must move any view work to the UI thread.
        tools.showLoading();
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey());
        // Sends the old and new mobile with their codes, the stored token, the platform name and
        // the OTP. The email and alternate number are read from the form now, so they can differ
        // from what onUpdateCall sent if they were edited in between.
        call.user_verify_new_mobile(preferenceManager.getSocietyId(), "user_verify_new_mobile",
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile), newMobile,
                        preferenceManager.getKeyValueString(VariableBag.Country_Code), newCountryCode,
                        preferenceManager.getKeyValueString("token"), "android", otp,
                        contactInfoFragEtEmail.getText().toString().trim(), contactInfoFragEtAltMobile.getText().toString().trim(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ContactInfoVerifySubscriber(this));
    }

    // Failure and cancel listeners of the push-token request (SplashScreenFailureListener
    // and 2, id 1): a token that cannot be had is left as it is.
    public static void onPushTokenFailure(Exception e) {
    }

    public static void onPushTokenCanceled() {
    }
}
