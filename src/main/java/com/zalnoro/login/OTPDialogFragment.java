/*
 * Shows a full-screen dialog where the user types a six-cell one-time code for the phone number it
 * was given, then hands that code to whichever screen opened it. The host is chosen by two flags:
 * in edit mode the contact fragment gets the code, otherwise the guest registration activity if
 * the guest flag is set, else the login activity. Each constructor copies its values into the
 * argument bundle, and onCreateView reads them back when the fragment was rebuilt through the
 * empty constructor. Preference values decide which labels and retry options appear, and a
 * 30-second countdown reveals the retry options when it ends. Each retry button asks the host for
 * a new code with its own code string and restarts the countdown.
 */
package com.zalnoro.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.zalnoro.NewProfile.ContactInfoFragment;
import com.zalnoro.R;
import com.zalnoro.guestUser.GuestUserRegistrationActivity;
import com.zalnoro.networkResponce.CommonResponse;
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

@SuppressLint({"NonConstantResourceId"})
public class OTPDialogFragment extends DialogFragment implements Validator.ValidationListener {

  // Selects the contact fragment as host for submitting and retrying, instead of an activity.
  public boolean isFromEdit = false;
  // When set, setData hides the auto-validate line and may show the wallet balance message.
  public boolean isMobileNoChange = false;
  // Read only by setData for its available balance; it is kept in the arguments through
  // putSerializable.
  public CommonResponse commonResponse = null;
  // Together with the OTP_ON_CALL preference, decides whether the call-for-code row shows after
  // the countdown.
  public boolean is_voice_otp = false;
  public boolean is_email_otp = false;
  // Selects the guest registration activity instead of the login activity as host for submitting,
  // retrying and cancelling.
  public boolean is_guest_otp = false;
  public ContactInfoFragment contactInfoFragment;
  // Set when Done starts validation and cleared when the code is too short or validation fails.
  public boolean isVerifyClick = false;
  // Built in onViewCreated, so validation can only run after the view exists.
  private Validator validator;
  // The mobile number is shown read-only in the form, and the country code is shown beside it
  // unless the preference check in onViewCreated hides it.
  private String mobileStr, countryCode;

  @BindView(R.id.OTPDialogFragTvBtn_call_otp)
  public AppCompatTextView OTPDialogFragTvBtn_call_otp;

  @BindView(R.id.OTPDialogFragTvBtn_email_otp)
  public AppCompatTextView OTPDialogFragTvBtn_email_otp;

  @BindView(R.id.OTPDialogFragTvOr)
  public AppCompatTextView OTPDialogFragTvOr;

  @BindView(R.id.OTPDialogFragBtn_resend_register)
  public AppCompatTextView OTPDialogFragBtn_resend_register;

  @BindView(R.id.OTPDialogFragEt_mobile_register)
  @Length(min = 8, max = 15, message = "Enter valid mobile number")
  public TextInputEditText OTPDialogFragEt_mobile_register;

  @BindView(R.id.OTPDialogFragCancel_bt)
  public Button OTPDialogFragCancel_bt;

  @BindView(R.id.OTPDialogFragDone_btn)
  public Button OTPDialogFragDone_btn;

  @BindView(R.id.lyt_resend)
  public LinearLayout lyt_resend;

  @BindView(R.id.lin_email_otp)
  public LinearLayout lin_email_otp;

  @BindView(R.id.OTPDialogFragTv_coundown_otp)
  public TextView OTPDialogFragTv_coundown_otp;

  @BindView(R.id.OTPDialogFragOtp_view)
  public OtpView OTPDialogFragOtp_view;

  @BindView(R.id.lin_top_view)
  public LinearLayout lin_top_view;

  @BindView(R.id.lin_call_otp)
  public LinearLayout lin_call_otp;

  @BindView(R.id.OTPDialogFragTvOTPVerification)
  public TextView OTPDialogFragTvOTPVerification;

  @BindView(R.id.OTPDialogFragIv_truemobile_register)
  public ImageView OTPDialogFragIv_truemobile_register;

  @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
  public TextView OTPDialogFragTVRelexWeWillAuto;

  @BindView(R.id.OTPDialogFragTvCountryCode)
  public TextView OTPDialogFragTvCountryCode;

  @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
  public TextView OTPDialogFragTvPleseEnterOTPBelow;

  @BindView(R.id.OTPDialogFragTvWalletMsg)
  public TextView OTPDialogFragTvWalletMsg;

  @BindView(R.id.OTPDialogFragLlResend)
  public LinearLayout OTPDialogFragLlResend;

  private PreferenceManager preferenceManager;
  // The countdown that is running at present, if any; countDownTimer replaces it and onDestroyView
  // cancels it.
  private CountDownTimer otpTimer;

  // The framework uses this constructor when it recreates the fragment. The plain values come
  // back from the arguments that the other constructors set, and in edit mode the contact
  // fragment is the parent that shows this dialog.
  public OTPDialogFragment() {}

  // Fields not set here keep their false or null defaults, and keepArguments stores those defaults
  // too.
  public OTPDialogFragment(
      String mobileStr, String countryCode, boolean is_voice_otp, boolean is_email_otp) {
    this.mobileStr = mobileStr;
    this.countryCode = countryCode;
    this.is_voice_otp = is_voice_otp;
    this.is_email_otp = is_email_otp;
    keepArguments();
  }

  // Here is_email_otp comes before is_voice_otp, which is the reverse of the other two
  // constructors, so callers must pass them in this order.
  public OTPDialogFragment(
      ContactInfoFragment contactInfoFragment,
      String mobileStr,
      String countryCode,
      boolean isFromEdit,
      boolean isMobileNoChange,
      CommonResponse commonResponse,
      boolean is_email_otp,
      boolean is_voice_otp) {
    this.contactInfoFragment = contactInfoFragment;
    this.mobileStr = mobileStr;
    this.countryCode = countryCode;
    this.isFromEdit = isFromEdit;
    this.isMobileNoChange = isMobileNoChange;
    this.commonResponse = commonResponse;
    this.is_voice_otp = is_voice_otp;
    this.is_email_otp = is_email_otp;
    keepArguments();
  }

  public OTPDialogFragment(
      String mobileStr,
      String countryCode,
      boolean is_voice_otp,
      boolean is_email_otp,
      boolean is_guest_otp) {
    this.mobileStr = mobileStr;
    this.countryCode = countryCode;
    this.is_voice_otp = is_voice_otp;
    this.is_email_otp = is_email_otp;
    this.is_guest_otp = is_guest_otp;
    keepArguments();
  }

  // Saves every value except contactInfoFragment, which cannot go in a Bundle; onCreateView finds
  // that fragment again as the parent when edit mode is restored.
  private void keepArguments() {
    Bundle args = new Bundle();
    args.putString("mobileStr", mobileStr);
    args.putString("countryCode", countryCode);
    args.putBoolean("isFromEdit", isFromEdit);
    args.putBoolean("isMobileNoChange", isMobileNoChange);
    args.putSerializable("commonResponse", commonResponse);
    args.putBoolean("is_voice_otp", is_voice_otp);
    args.putBoolean("is_email_otp", is_email_otp);
    args.putBoolean("is_guest_otp", is_guest_otp);
    setArguments(args);
  }

  @NotNull
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    // View models built through the default factory therefore get no creation extras, such as
    // these arguments or a saved state handle.
    return CreationExtras.Empty.INSTANCE;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The window feature has to be requested before the dialog's content is set, which happens
    // after this method returns.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.otp_dialog, container, false);
    // A null number means the framework recreated the fragment through the empty constructor, so
    // every field comes from the saved arguments; if a constructor already ran, the fields are
    // used as they are.
    if (mobileStr == null && getArguments() != null) {
      mobileStr = getArguments().getString("mobileStr");
      countryCode = getArguments().getString("countryCode");
      isFromEdit = getArguments().getBoolean("isFromEdit");
      isMobileNoChange = getArguments().getBoolean("isMobileNoChange");
      commonResponse = (CommonResponse) getArguments().getSerializable("commonResponse");
      is_voice_otp = getArguments().getBoolean("is_voice_otp");
      is_email_otp = getArguments().getBoolean("is_email_otp");
      is_guest_otp = getArguments().getBoolean("is_guest_otp");
      if (isFromEdit) contactInfoFragment = (ContactInfoFragment) getParentFragment();
    }
    preferenceManager = new PreferenceManager(requireActivity());
    // Views must be bound before setData, and preferenceManager must exist before it, because
    // setData writes translated text into the bound views.
    ButterKnife.bind(this, rootView);
    OTPDialogFragOtp_view.setItemCount(6);
    setData();

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    if (dialog != null) {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.MATCH_PARENT;
      dialog.getWindow().setLayout(width, height);
      // full-screen dialog on a transparent window background
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void onDestroyView() {
    // Cancelling stops ticks from writing into views that are being destroyed, and clearing the
    // field stops countDownTimer from cancelling a timer that is already gone.
    if (otpTimer != null) {
      otpTimer.cancel();
      otpTimer = null;
    }
    super.onDestroyView();
  }

  private void validateOnClick(View view) {

    if (!isVerifyClick) {
      isVerifyClick = true;
    }
    // Saripaar checks the annotated mobile field, which must have 8 to 15 characters, and then
    // calls onValidationSucceeded or onValidationFailed.
    validator.validate();
  }

  @Override
  public void onValidationSucceeded() {

    // Throws a NullPointerException if the OTP view returns no text, rather than failing on the
    // toString below.
    Objects.requireNonNull(OTPDialogFragOtp_view.getText());
    String otpStr = OTPDialogFragOtp_view.getText().toString();

    // Any code with more than three characters after trimming goes to the host, so "1234" is sent
    // and "12 " gives the error toast; the host's callNetwork does the actual check.
    if (otpStr.trim().length() > 3) {
      if (!isFromEdit) {
        if (is_guest_otp) {
          ((GuestUserRegistrationActivity) requireActivity()).callNetwork(otpStr);
        } else {
          ((LoginActivity) requireActivity()).callNetwork(otpStr);
        }
      } else {
        // Edit mode needs contactInfoFragment: the eight-argument constructor sets it, and a
        // recreated dialog takes its parent.
        contactInfoFragment.callNetwork(otpStr);
      }

    } else {
      // Cleared so that the user can try again after the error toast.
      isVerifyClick = false;
      Tools.toast(
          getActivity(), preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), Toast.LENGTH_LONG);
    }
  }

  @Override
  public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    Dialog dialog = Objects.requireNonNull(getDialog());

    // Sets the enter and exit animation for this dialog's window; it runs after onCreateView, so
    // the bound views are ready for the setup below.
    dialog
        .getWindow()
        .getAttributes()
        .windowAnimations = R.style.DialogAnimation;

    OTPDialogFragEt_mobile_register.setText(mobileStr);
    OTPDialogFragEt_mobile_register.setEnabled(false);
    OTPDialogFragEt_mobile_register.setFocusable(false);

    // When email code is "0", text code is not "0" and the Firebase flag is false, the country
    // code, auto-validate line and icon are hidden; in any other case the country code label is
    // filled instead.
    if (preferenceManager
            .getKeyValueString(VariableBag.OTP_ON_EMAIL)
            .equalsIgnoreCase("0")
        && !preferenceManager
            .getKeyValueString(VariableBag.OTP_ON_TEXT)
            .equalsIgnoreCase("0")
        && !preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE)) {
      OTPDialogFragTvCountryCode.setVisibility(View.GONE);
      OTPDialogFragTVRelexWeWillAuto.setVisibility(View.GONE);
      OTPDialogFragIv_truemobile_register.setVisibility(View.GONE);
    } else {
      OTPDialogFragTvCountryCode.setText(countryCode);
    }
    validator = new Validator(this);
    validator.setValidationListener(this);
    OTPDialogFragDone_btn.setOnClickListener(this::validateOnClick);
    // A completed code takes the same path as a tap on Done, so typing all six cells validates and
    // submits without a tap.
    OTPDialogFragOtp_view.setOtpCompletionListener(this::clickDoneButton);
    OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify"));
    OTPDialogFragCancel_bt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A guest dialog lets the registration activity handle the cancel; any other dialog
            // simply closes itself.
            if (is_guest_otp) {
              ((GuestUserRegistrationActivity) requireActivity()).dailogCancel();
            } else {
              dismiss();
            }
          }
        });
    // The first countdown starts as soon as the view is set up.
    countDownTimer();
  }

  private void countDownTimer() {
    // Stops any earlier countdown so that a retry does not leave two timers updating the same
    // label.
    if (otpTimer != null) {
      otpTimer.cancel();
    }
    // Runs for 30 seconds and ticks every second.
    otpTimer = new CountDownTimer(30000, 1000) {
      @SuppressLint("SetTextI18n")
      public void onTick(long millisUntilFinished) {

        // Formats the remaining time as minutes and seconds, e.g. 29500 ms gives toMinutes 0 and
        // toSeconds 29, shown as "00:29".
        @SuppressLint("DefaultLocale")
        String hms =
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    % 60);

        OTPDialogFragTv_coundown_otp.setText(hms);
      }

      @SuppressLint("SetTextI18n")
      public void onFinish() {
        // The same preference test as in onViewCreated, applied to the icon only: it stays hidden
        // in that case and shows in every other case.
        if (preferenceManager
                .getKeyValueString(VariableBag.OTP_ON_EMAIL)
                .equalsIgnoreCase("0")
            && !preferenceManager
                .getKeyValueString(VariableBag.OTP_ON_TEXT)
                .equalsIgnoreCase("0")
            && !preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE)) {
          OTPDialogFragIv_truemobile_register.setVisibility(View.GONE);
        } else {
          OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
        }

        OTPDialogFragLlResend.setVisibility(View.VISIBLE);

        // The email row shows only for an email-enabled dialog, and only when both the text and
        // the email preferences are "0".
        if (is_email_otp) {
          if (preferenceManager
                  .getKeyValueString(VariableBag.OTP_ON_TEXT)
                  .equalsIgnoreCase("0")
              && preferenceManager
                  .getKeyValueString(VariableBag.OTP_ON_EMAIL)
                  .equalsIgnoreCase("0")) {
            lin_email_otp.setVisibility(View.VISIBLE);
          } else {
            lin_email_otp.setVisibility(View.GONE);
          }
        } else {
          lin_email_otp.setVisibility(View.GONE);
        }

        // The call row shows only for a voice-enabled dialog whose OTP_ON_CALL preference is "0".
        if (is_voice_otp) {
          if (preferenceManager
              .getKeyValueString(VariableBag.OTP_ON_CALL)
              .equalsIgnoreCase("0")) {
            lin_call_otp.setVisibility(View.VISIBLE);
          } else {
            lin_call_otp.setVisibility(View.GONE);
          }
        } else {
          lin_call_otp.setVisibility(View.GONE);
        }
        // A text preference of "2" hides the resend row and any other value shows it; either way
        // the outer retry group was made visible above.
        if (preferenceManager
            .getKeyValueString(VariableBag.OTP_ON_TEXT)
            .equalsIgnoreCase("2")) {
          lyt_resend.setVisibility(View.GONE);
        } else {
          lyt_resend.setVisibility(View.VISIBLE);
        }
        // Shows a clean zero, since the last tick can leave a second on the label.
        OTPDialogFragTv_coundown_otp.setText("00:00");
      }
    };
    otpTimer.start();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each failing field shows the collated message as its error; failures on views that are not
    // TextInputEditText get no message.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getActivity());
      if (view instanceof TextInputEditText) {
        ((TextInputEditText) view).setError(message);
      }
    }
    isVerifyClick = false;
  }

  // Reads each colour as a string resource and parses it, so a string that Color.parseColor cannot
  // read throws IllegalArgumentException.
  @SuppressLint("RtlHardcoded")
  private void setColorTheme() {

    lin_top_view.setBackgroundTintList(
        ColorStateList.valueOf(Color.parseColor(getString(R.string.progressBarColor))));
    OTPDialogFragTvOTPVerification.setTextColor(
        Color.parseColor(getString(R.string.textSecondaryColor)));
    OTPDialogFragTVRelexWeWillAuto.setTextColor(
        Color.parseColor(getString(R.string.textSecondaryColor)));
    OTPDialogFragTvCountryCode.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));

    OTPDialogFragEt_mobile_register.setTextColor(
        Color.parseColor(getString(R.string.textPrimaryColor)));
    OTPDialogFragEt_mobile_register.setHintTextColor(
        Color.parseColor(getString(R.string.textPrimaryColor)));
    Tools.setImageViewTint(
        getActivity(), OTPDialogFragIv_truemobile_register, getString(R.string.colorPrimary));
    OTPDialogFragTvPleseEnterOTPBelow.setTextColor(
        Color.parseColor(getString(R.string.textPrimaryColor)));

    OTPDialogFragOtp_view.setLineColor(Color.parseColor(getString(R.string.colorPrimary)));
    OTPDialogFragTv_coundown_otp.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
    OTPDialogFragTvWalletMsg.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));

    OTPDialogFragCancel_bt.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
    Tools.setButtonBackTint(getActivity(), OTPDialogFragCancel_bt, getString(R.string.grey_500));
    OTPDialogFragDone_btn.setTextColor(Color.parseColor(getString(R.string.textSecondaryColor)));
    Tools.setButtonBackTint(getActivity(), OTPDialogFragDone_btn, getString(R.string.colorPrimary));
  }

  @SuppressLint("SetTextI18n")
  private void setData() {
    // Every label comes from the translated JSON text held in preferences, under the given key.
    OTPDialogFragTvOTPVerification.setText(preferenceManager.getJSONKeyStringObject("otp_verification"));
    OTPDialogFragTVRelexWeWillAuto.setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
    OTPDialogFragTvPleseEnterOTPBelow.setText(preferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
    OTPDialogFragBtn_resend_register.setText(preferenceManager.getJSONKeyStringObject("resend_code"));
    OTPDialogFragTvBtn_call_otp.setText(preferenceManager.getJSONKeyStringObject("call_for_OTP"));
    OTPDialogFragTvBtn_email_otp.setText(preferenceManager.getJSONKeyStringObject("email_for_OTP"));
    OTPDialogFragTvOr.setText(preferenceManager.getJSONKeyStringObject("or"));
    OTPDialogFragCancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));

    if (isMobileNoChange) {
      OTPDialogFragTVRelexWeWillAuto.setVisibility(View.GONE);

      // The wallet line shows only when the balance parses above zero; with "12.50" it reads the
      // my_wallet label, " : ", the currency, " 12.50", a blank line and then the transfer
      // message, while "0" leaves the line as the layout has it. A balance that is not a number
      // throws NumberFormatException.
      if (commonResponse != null && commonResponse.getAvailableBalance() != null) {
        if (Float.parseFloat(commonResponse.getAvailableBalance()) > 0) {
          OTPDialogFragTvWalletMsg.setVisibility(View.VISIBLE);
          OTPDialogFragTvWalletMsg.setText(
              preferenceManager.getJSONKeyStringObject("my_wallet")
                  + " : "
                  + preferenceManager.getKeyValueString(VariableBag.CURRENCY)
                  + " "
                  + commonResponse.getAvailableBalance()
                  + "\n\n"
                  + preferenceManager.getJSONKeyStringObject("wallet_transfer_msg"));
        }
      }
    } else {
      // Outside the mobile-number-change case the wallet message is always hidden and the
      // auto-validate line is always shown.
      OTPDialogFragTvWalletMsg.setVisibility(View.GONE);
      OTPDialogFragTVRelexWeWillAuto.setVisibility(View.VISIBLE);
    }
  }

  private void clickDoneButton(@Nullable String otp) {
    // Routes through the Done button's click listener, so a completed code is validated the same
    // way as a tap.
    OTPDialogFragDone_btn.performClick();
  }

  @OnClick(R.id.iv_close)
  public void iv_close() {
    dismiss();
  }

  // Lets the host fill in the code from outside; any exception is printed and swallowed, including
  // the NullPointerException thrown when this runs before the views are bound.
  @SuppressLint("SetTextI18n")
  public void setOtp(String message) {
    try {
      OTPDialogFragOtp_view.setText(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.OTPDialogFragBtn_resend_register)
  @SuppressLint("SetTextI18n")
  public void OTPDialogFragBtn_resend_register() {
    // The retry group hides at once and appears again only when the restarted countdown finishes.
    OTPDialogFragLlResend.setVisibility(View.GONE);
    // Resend passes "0" to the host; the call and email buttons below follow the same path with
    // "1" and "2".
    if (!isFromEdit) {
      if (is_guest_otp) {
        ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "0");
      } else {
        ((LoginActivity) requireActivity()).callForOtp(false, "0");
      }
    } else {
      // In edit mode the dialog closes first and the contact fragment is asked to send a new code.
      dismiss();
      contactInfoFragment.onUpdateCall("0");
    }
    // Restarts the 30-second countdown, cancelling the one that was running.
    countDownTimer();
  }

  @OnClick(R.id.OTPDialogFragTvBtn_call_otp)
  @SuppressLint("SetTextI18n")
  public void OTPDialogFragTvBtn_call_otp() {
    OTPDialogFragLlResend.setVisibility(View.GONE);
    if (!isFromEdit) {
      if (is_guest_otp) {
        ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "1");
      } else {
        ((LoginActivity) requireActivity()).callForOtp(false, "1");
      }
    } else {
      // Same as resend, but the contact fragment is asked to update with "1".
      dismiss();
      contactInfoFragment.onUpdateCall("1");
    }
    countDownTimer();
  }

  @OnClick(R.id.OTPDialogFragTvBtn_email_otp)
  @SuppressLint("SetTextI18n")
  public void OTPDialogFragTvBtn_email_otp() {
    OTPDialogFragLlResend.setVisibility(View.GONE);
    if (!isFromEdit) {
      if (is_guest_otp) {
        ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "2");
      } else {
        ((LoginActivity) requireActivity()).callForOtp(false, "2");
      }
    } else {
      // Same as resend, but the contact fragment is asked to update with "2".
      dismiss();
      contactInfoFragment.onUpdateCall("2");
    }
    countDownTimer();
  }
}
