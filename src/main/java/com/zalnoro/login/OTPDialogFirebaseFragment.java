/*
 * Builds the six-box code screen from otp_dialog, fills its labels with strings looked up by key
 * in PreferenceManager, and shows the number and country code read-only. A 30-second countdown
 * starts with the view; when it ends, the resend row appears, with call and e-mail options only
 * where the flags and stored settings allow them. Verify, or filling all six boxes, sends the code
 * to the host, and a resend flips isFirebaseOtp so the next code goes to Firebase or to the
 * backend. The host must be a GuestUserRegistrationActivity or a LoginActivity, since every other
 * host is cast to LoginActivity.
 */
package com.zalnoro.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;
import com.zalnoro.guestUser.GuestUserRegistrationActivity;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.mukeshsolanki.OtpView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * The OTP step of a phone sign-in through Firebase: the same dialog as OTPDialogFragment, but a
 * typed code is checked by the host's verifyVerificationCode (LoginActivity, or
 * GuestUserRegistrationActivity) and a resend asks Firebase again. A code asked for by call or
 * e-mail comes from the backend, so from then on Verify sends it to the host's callNetwork.
 */
public class OTPDialogFirebaseFragment extends DialogFragment {

    /**
     * Set true when a code long enough to send is handed to the host, and false when one is
     * refused; this class only writes it.
     */
    public boolean isVerifyClick = false;
    /**
     * These two flags decide whether the e-mail and call options may appear when the countdown
     * ends, and they go unchanged to the host's setUpFireBaseSMS on an SMS resend.
     */
    public boolean is_email_otp = false;
    public boolean is_voice_otp = false;
    /** False once the code was asked for by call or e-mail: the backend checks it then. */
    public boolean isFirebaseOtp = true;
    /**
     * Kept in fields for the first show and also copied into the arguments bundle, which is all a
     * recreated fragment gets back.
     */
    private String mobileStr, countryCode;
    private PreferenceManager preferenceManager;
    /**
     * At most one countdown runs: countDownTimer cancels this one before starting the next, and
     * onDestroyView cancels and clears it.
     */
    private CountDownTimer otpTimer;

    public Button OTPDialogFragDone_btn;
    public Button OTPDialogFragCancel_bt;
    public OtpView OTPDialogFragOtp_view;
    public TextView OTPDialogFragTv_coundown_otp;
    public LinearLayout OTPDialogFragLlResend;
    public LinearLayout lin_email_otp;
    public LinearLayout lin_call_otp;

    /**
     * Needed for the system to recreate the fragment; it leaves every field at its default, and
     * onCreateView then restores them from the arguments.
     */
    public OTPDialogFirebaseFragment() {
    }

    public OTPDialogFirebaseFragment(String mobileStr, String countryCode, boolean is_email_otp, boolean is_voice_otp) {
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.is_email_otp = is_email_otp;
        this.is_voice_otp = is_voice_otp;
        Bundle args = new Bundle();
        args.putString("mobileStr", mobileStr);
        args.putString("countryCode", countryCode);
        args.putBoolean("is_email_otp", is_email_otp);
        args.putBoolean("is_voice_otp", is_voice_otp);
        setArguments(args);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Hands view-model factories an empty set of extras in place of the default ones.
        return CreationExtras.Empty.INSTANCE;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar, which has to happen on the fresh dialog before any
        // content is placed in it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.otp_dialog, container, false);
        // A dialog the system recreated (rotation) has only its arguments.
        if (mobileStr == null && getArguments() != null) {
            mobileStr = getArguments().getString("mobileStr");
            countryCode = getArguments().getString("countryCode");
            is_email_otp = getArguments().getBoolean("is_email_otp");
            is_voice_otp = getArguments().getBoolean("is_voice_otp");
        }
        // PreferenceManager supplies every label below by key, so the texts follow the strings it
        // holds rather than the layout's own.
        preferenceManager = new PreferenceManager(requireActivity());
        OTPDialogFragDone_btn = rootView.findViewById(R.id.OTPDialogFragDone_btn);
        OTPDialogFragCancel_bt = rootView.findViewById(R.id.OTPDialogFragCancel_bt);
        OTPDialogFragOtp_view = rootView.findViewById(R.id.OTPDialogFragOtp_view);
        OTPDialogFragTv_coundown_otp = rootView.findViewById(R.id.OTPDialogFragTv_coundown_otp);
        OTPDialogFragLlResend = rootView.findViewById(R.id.OTPDialogFragLlResend);
        lin_email_otp = rootView.findViewById(R.id.lin_email_otp);
        lin_call_otp = rootView.findViewById(R.id.lin_call_otp);
        // Six boxes, yet verify accepts anything longer than three characters, so a four-, five-
        // or six-character code is sent while 123 is refused.
        OTPDialogFragOtp_view.setItemCount(6);

        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvOTPVerification)).setText(preferenceManager.getJSONKeyStringObject("otp_verification"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTVRelexWeWillAuto)).setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvPleseEnterOTPBelow)).setText(preferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragBtn_resend_register)).setText(preferenceManager.getJSONKeyStringObject("resend_code"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvBtn_call_otp)).setText(preferenceManager.getJSONKeyStringObject("call_for_OTP"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvBtn_email_otp)).setText(preferenceManager.getJSONKeyStringObject("email_for_OTP"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvOr)).setText(preferenceManager.getJSONKeyStringObject("or"));
        ((TextView) rootView.findViewById(R.id.OTPDialogFragTvCountryCode)).setText(countryCode);
        TextView mobile = rootView.findViewById(R.id.OTPDialogFragEt_mobile_register);
        mobile.setText(mobileStr);
        // The number is shown for reference only, and editing it here is disabled.
        mobile.setEnabled(false);
        rootView.findViewById(R.id.OTPDialogFragTvWalletMsg).setVisibility(View.GONE);
        OTPDialogFragCancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify"));

        OTPDialogFragDone_btn.setOnClickListener(v -> verify());
        // Once all six boxes are filled, the verify button is clicked for the user, so the same
        // checks in verify run without a tap.
        OTPDialogFragOtp_view.setOtpCompletionListener(otp -> OTPDialogFragDone_btn.performClick());
        OTPDialogFragCancel_bt.setOnClickListener(v -> {
            // In a guest registration the host's dailogCancel handles the cancel; any other host
            // just gets the dialog dismissed. The close icon below always only dismisses.
            if (requireActivity() instanceof GuestUserRegistrationActivity) {
                ((GuestUserRegistrationActivity) requireActivity()).dailogCancel();
            } else {
                dismiss();
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.OTPDialogFragBtn_resend_register).setOnClickListener(v -> resend("0"));
        rootView.findViewById(R.id.OTPDialogFragTvBtn_call_otp).setOnClickListener(v -> resend("1"));
        rootView.findViewById(R.id.OTPDialogFragTvBtn_email_otp).setOnClickListener(v -> resend("2"));
        // The first countdown starts as soon as the view is built.
        countDownTimer();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing runs in onStart, once the dialog's window exists, and again on every start;
            // the window fills the screen with a transparent background, so only the layout's own
            // drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Like OTPDialogFragment: more than three characters go to the host, fewer are refused. */
    private void verify() {
        // An empty view yields an empty string, which is refused below.
        String otpStr = OTPDialogFragOtp_view.getText() == null ? "" : OTPDialogFragOtp_view.getText().toString();
        // Only the ends are trimmed for the length test, and the untrimmed text is what gets sent;
        // for example "  12" trims to length 2 and is refused.
        if (otpStr.trim().length() > 3) {
            isVerifyClick = true;
            if (requireActivity() instanceof GuestUserRegistrationActivity) {
                GuestUserRegistrationActivity activity = (GuestUserRegistrationActivity) requireActivity();
                if (isFirebaseOtp) activity.verifyVerificationCode(otpStr); else activity.callNetwork(otpStr);
            } else {
                // Any host that is not a guest registration is cast to LoginActivity, so another
                // kind of host throws ClassCastException here.
                LoginActivity activity = (LoginActivity) requireActivity();
                if (isFirebaseOtp) activity.verifyVerificationCode(otpStr); else activity.callNetwork(otpStr);
            }
        } else {
            isVerifyClick = false;
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), Toast.LENGTH_LONG);
        }
    }

    /** "0" asks Firebase for a new SMS; "1" (call) and "2" (e-mail) ask the backend. */
    private void resend(String otpType) {
        // The resend row stays hidden until the new countdown ends, so no second request can be
        // made within 30 seconds.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        // Set before calling the host, so the next verify already uses the new route. For example,
        // a tap on the call option passes "1" and makes isFirebaseOtp false, so a typed code then
        // goes to callNetwork until an SMS resend sets the flag back to true.
        isFirebaseOtp = otpType.equals("0");
        if (requireActivity() instanceof GuestUserRegistrationActivity) {
            GuestUserRegistrationActivity activity = (GuestUserRegistrationActivity) requireActivity();
            if (isFirebaseOtp) activity.setUpFireBaseSMS(false, true, is_email_otp, is_voice_otp); else activity.callForOtp(false, otpType);
        } else {
            LoginActivity activity = (LoginActivity) requireActivity();
            if (isFirebaseOtp) activity.setUpFireBaseSMS(false, true, is_email_otp, is_voice_otp); else activity.callForOtp(false, otpType);
        }
        // Restarts the 30-second countdown, cancelling any that is still running.
        countDownTimer();
    }

    private void countDownTimer() {
        // Without this cancel, two timers would both write to the countdown label and both reveal
        // the resend row.
        if (otpTimer != null) otpTimer.cancel();
        // Runs for 30 000 ms, with a tick every 1 000 ms.
        otpTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as minutes and seconds; 29 000 ms gives 0 minutes and
                // 29 seconds, shown as 00:29, and % 60 keeps each part below 60.
                OTPDialogFragTv_coundown_otp.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            public void onFinish() {
                // A finish that arrives after the view is gone would touch detached views, so it
                // is ignored.
                if (getView() == null) return;
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);
                // Each extra option needs both its flag and a stored setting equal to "0",
                // compared without regard to case; if either fails, the option stays hidden.
                lin_email_otp.setVisibility(is_email_otp && preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
                lin_call_otp.setVisibility(is_voice_otp && preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
                // The last tick need not land on zero, so the label is set to 00:00 here.
                OTPDialogFragTv_coundown_otp.setText("00:00");
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps it from updating views of a destroyed layout, and nulling
        // it means the next view starts with a fresh timer.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Lets the host place a code in the view; any exception, such as the view not being built yet,
     * is printed and swallowed.
     */
    public void setOtp(String message) {
        try {
            OTPDialogFragOtp_view.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
