/*
 * Shows a full-screen dialog where the user types a six-digit one-time code sent to a fixed mobile
 * number, then hands that code to the hosting AddMoreLoginActivity. The mobile number, country
 * code and three flags come in through the five-argument constructor and are also saved as
 * arguments, so onCreateView can restore them after the system recreates the fragment. Tapping
 * Done, or filling all six digits, runs the Saripaar validator, and its success callback picks
 * Firebase verification or a network call. A 30-second countdown holds back the resend, call and
 * email options, each resend restarts it, and onDestroyView cancels it.
 */
package com.zalnoro.addMoreSociety;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mukeshsolanki.OtpView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class AddMoreOTPDialogFragment extends DialogFragment implements Validator.ValidationListener {
    /**
     * A null value here means the five-argument constructor did not run, which is the signal
     * onCreateView uses to read the values back from the arguments.
     */
    private String mobileStr;
    private String countryCode;
    public AddMorePreferenceManager addMorePreferenceManager;
    public PreferenceManager preferenceManagerOriginal;
    @BindView(R.id.OTPDialogFragTv_coundown_otp)
    public TextView OTPDialogFragTv_coundown_otp;
    @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
    public TextView OTPDialogFragTVRelexWeWillAuto;
    @BindView(R.id.OTPDialogFragTvOTPVerification)
    public TextView OTPDialogFragTvOTPVerification;
    @BindView(R.id.OTPDialogFragTvCountryCode)
    public TextView OTPDialogFragTvCountryCode;
    @BindView(R.id.OTPDialogFragDone_btn)
    public Button OTPDialogFragDone_btn;
    @BindView(R.id.OTPDialogFragCancel_bt)
    public Button OTPDialogFragCancel_bt;
    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtp_view;
    @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
    public TextView OTPDialogFragTvPleseEnterOTPBelow;
    @BindView(R.id.OTPDialogFragBtn_resend_register)
    public AppCompatTextView OTPDialogFragBtn_resend_register;
    @BindView(R.id.lin_call_otp)
    public
    LinearLayout lin_call_otp;
    @BindView(R.id.lin_email_otp)
    public
    LinearLayout lin_email_otp;
    @BindView(R.id.lyt_resend)
    public
    LinearLayout lyt_resend;
    @BindView(R.id.OTPDialogFragLlResend)
    public LinearLayout OTPDialogFragLlResend;
    @BindView(R.id.OTPDialogFragTvOr)
    public AppCompatTextView OTPDialogFragTvOr;
    @BindView(R.id.OTPDialogFragTvBtn_call_otp)
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;
    @BindView(R.id.OTPDialogFragTvBtn_email_otp)
    public AppCompatTextView OTPDialogFragTvBtn_email_otp;
    /**
     * The validator checks this field even though it is read-only, so a stored number shorter than
     * 8 or longer than 10 characters ends in onValidationFailed and the code is never passed on.
     */
    @Length(min = 8, max = 10, message = "Enter valid mobile number")
    @BindView(R.id.OTPDialogFragEt_mobile_register)
    public TextInputEditText OTPDialogFragEt_mobile_register;
    @BindView(R.id.OTPDialogFragIv_truemobile_register)
    public ImageView OTPDialogFragIv_truemobile_register;
    /**
     * Chooses between verifyVerificationCode and callNetwork in onValidationSucceeded.
     */
    private boolean isFirebase;
    /**
     * These only allow the call and email rows to appear after the countdown; the stored OTP
     * settings must also agree.
     */
    public boolean is_voice_otp,is_email_otp;
    private Validator validator;
    /**
     * Kept in a field so that a restart and onDestroyView can cancel the running timer.
     */
    private CountDownTimer otpTimer;


    /**
     * Used by the system when it recreates the dialog; the values come back from the arguments.
     */
    public AddMoreOTPDialogFragment() {
    }

    /**
     * The Bundle keys must match the keys onCreateView reads, or a recreated dialog restores null
     * and false.
     */
    public AddMoreOTPDialogFragment(String mobile, String countryCode, boolean isFirebase,boolean is_voice_otp,boolean is_email_otp) {
        this.mobileStr = mobile;
        this.countryCode = countryCode;
        this.isFirebase = isFirebase;
        this.is_voice_otp = is_voice_otp;
        this.is_email_otp = is_email_otp;
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("countryCode", countryCode);
        args.putBoolean("isFirebase", isFirebase);
        args.putBoolean("is_voice_otp", is_voice_otp);
        args.putBoolean("is_email_otp", is_email_otp);
        setArguments(args);
    }

    /**
     * Returns the empty extras instead of the fragment's default ones, so view model factories
     * that use this fragment receive no extras from it.
     */
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Removes the title bar; a window feature has to be requested before content is set, and
        // the fragment sets the content only after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.otp_dialog, container, false);
        // A dialog the system recreated has only its arguments.
        if (mobileStr == null && getArguments() != null) {
            mobileStr = getArguments().getString("mobile");
            countryCode = getArguments().getString("countryCode");
            isFirebase = getArguments().getBoolean("isFirebase");
            is_voice_otp = getArguments().getBoolean("is_voice_otp");
            is_email_otp = getArguments().getBoolean("is_email_otp");
        }
        // Both managers must exist before setData, which reads every label from
        // addMorePreferenceManager.
        preferenceManagerOriginal = new PreferenceManager(requireActivity());
        addMorePreferenceManager = new AddMorePreferenceManager(requireActivity());
        ButterKnife.bind(this, view);
        // With six cells, the completion listener fires only after the sixth digit is entered.
        OTPDialogFragOtp_view.setItemCount(6);
        // setData needs the views that ButterKnife.bind has just filled.
        setData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Fills the whole screen, and the transparent background leaves only the layout's own
            // shapes visible.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only TextInputEditText views get the message; an error on any other view type is dropped
        // without showing anything.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages
            if (view instanceof TextInputEditText) {
                ((TextInputEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // requireNonNull throws a NullPointerException if the view returns no text at all.
        String otp = Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString();
        // The check only needs more than three characters after trimming, so "1234" is sent on
        // while "123" shows the toast.
        if (otp.trim().length() > 3) {
            // Both branches cast the host, so the dialog must be shown from AddMoreLoginActivity
            // or a ClassCastException is thrown.
            if (isFirebase) {
                ((AddMoreLoginActivity) requireActivity()).verifyVerificationCode(otp);
            } else {
                ((AddMoreLoginActivity) requireActivity()).callNetwork(otp);
            }
        } else {
            Tools.toast(getActivity(), "" + addMorePreferenceManager.getJSONKeyStringObject("enter_valid_OTP"), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();

        // requireNonNull fails when the fragment is embedded as a plain view and has no dialog.
        Objects.requireNonNull(dialog).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The number is only for display: it is disabled and cannot take focus, yet @Length still
        // validates it.
        OTPDialogFragEt_mobile_register.setText(mobileStr);
        OTPDialogFragEt_mobile_register.setEnabled(false);
        OTPDialogFragEt_mobile_register.setFocusable(false);
        OTPDialogFragTvCountryCode.setText(countryCode);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Done and Cancel are wired here by hand, while the resend, call and email buttons use
        // @OnClick.
        OTPDialogFragDone_btn.setOnClickListener(this::onDoneClick);
        // Completion leads to clickDoneButton, which clicks Done, so a sixth digit submits the
        // code without a tap.
        OTPDialogFragOtp_view.setOtpCompletionListener(this::onOtpComplete);
        OTPDialogFragDone_btn.setText(""+addMorePreferenceManager.getJSONKeyStringObject("verify"));
        OTPDialogFragCancel_bt.setOnClickListener(this::onCancelClick);

        // The first countdown starts here, once per created view.
        countDownTimer();
    }

    /**
     * Counts down 30 s in 1 s ticks, for example 25000 ms left shows "00:25". Every call starts a
     * new timer in place of the running one.
     */
    private void countDownTimer() {
        if (otpTimer != null) otpTimer.cancel();
        otpTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Taking minutes modulo 60 keeps two digits; for a 30 s timer the minutes part is
                // always 00.
                String text = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                OTPDialogFragTv_coundown_otp.setText(text);
            }

            @Override
            public void onFinish() {
                // When the time runs out, the icon and the whole resend area appear, and the rows
                // inside are then filtered.
                OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);

                if (is_email_otp){
                    // The email row shows only when the flag is set and the stored value, trimmed,
                    // equals "0"; any other value, "1" for example, hides it.
                    if (preferenceManagerOriginal.getKeyValueString(VariableBag.OTP_ON_EMAIL).trim().equalsIgnoreCase("0")){
                        lin_email_otp.setVisibility(View.VISIBLE);
                    }else {
                        lin_email_otp.setVisibility(View.GONE);
                    }
                }else {
                    lin_email_otp.setVisibility(View.GONE);
                }
                if (is_voice_otp){
                    if (preferenceManagerOriginal.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0")){
                        lin_call_otp.setVisibility(View.VISIBLE);
                    }else {
                        lin_call_otp.setVisibility(View.GONE);
                    }
                }else {
                    lin_call_otp.setVisibility(View.GONE);
                }

                // A stored text setting of "2" hides the plain resend row, and every other value
                // shows it.
                if (preferenceManagerOriginal.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("2")){
                    lyt_resend.setVisibility(View.GONE);
                }else {
                    lyt_resend.setVisibility(View.VISIBLE);
                }

                // CountDownTimer does not tick at zero remaining, so the final text is set here.
                OTPDialogFragTv_coundown_otp.setText("00:00");

            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onFinish from touching views that no longer exist.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Saripaar checks the annotated fields and reports to onValidationSucceeded or
     * onValidationFailed.
     */
    private void validateOtp(View view) {
        validator.validate();
    }

    private void clickDoneButton(String s) {
        // performClick goes through the same listener as a tap, so auto-completion and manual taps
        // share one validation path.
        OTPDialogFragDone_btn.performClick();
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Lets the host fill in the code. If this is called before the view is bound, the resulting
     * exception is caught and printed.
     */
    public void setOtp(String s) {
        try {
            OTPDialogFragOtp_view.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // Labels come from stored JSON keys, and the "" + prefix turns any non-String value into
        // text.
        OTPDialogFragTvOTPVerification.setText("" + addMorePreferenceManager.getJSONKeyStringObject("otp_verification"));
        OTPDialogFragTVRelexWeWillAuto.setText("" + addMorePreferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        OTPDialogFragTvPleseEnterOTPBelow.setText("" + addMorePreferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
        OTPDialogFragBtn_resend_register.setText("" + addMorePreferenceManager.getJSONKeyStringObject("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText("" + addMorePreferenceManager.getJSONKeyStringObject("call_for_OTP"));
        OTPDialogFragTvBtn_email_otp.setText(addMorePreferenceManager.getJSONKeyStringObject("email_for_OTP"));
        OTPDialogFragTvOr.setText("" + addMorePreferenceManager.getJSONKeyStringObject("or"));
        OTPDialogFragCancel_bt.setText("" + addMorePreferenceManager.getJSONKeyStringObject("cancel"));
    }

    @OnClick(R.id.OTPDialogFragBtn_resend_register)
    public void Btn_resend_register() {
        // Hides the resend area, asks the host for a new code with "0" from this button, and
        // restarts the timer, which shows the options again after 30 s.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        ((AddMoreLoginActivity) requireActivity()).callForOtp(false, "0");
        countDownTimer();
    }

    @OnClick(R.id.OTPDialogFragTvBtn_call_otp)
    public void OTPDialogFragTvBtn_call_otp() {
        // Same flow as resend, but passes "1" from the call button.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        ((AddMoreLoginActivity) requireActivity()).callForOtp(false, "1");
        countDownTimer();
    }

    @OnClick(R.id.OTPDialogFragTvBtn_email_otp)
    public void OTPDialogFragTvBtn_email_otp() {
        // Same flow as resend, but passes "2" from the email button.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        ((AddMoreLoginActivity) requireActivity()).callForOtp(false, "2");
        countDownTimer();
    }

    /**
     * Package-private so the listener classes in this package can call it.
     */
    void onCancelClick(View view) {
        dismissDialog(view);
    }

    void onDoneClick(View view) {
        validateOtp(view);
    }

    /**
     * The code argument is not used here; the OTP is read again from the view during validation.
     */
    void onOtpComplete(String otp) {
        clickDoneButton(otp);
    }

}
