/*
 * Collects a guest's profile (names, email, mobile with country code, institute, position,
 * location, how they heard about the service, gender), registers it through the guest_registration
 * call, then checks the mobile number by OTP before logging the guest in. The register button
 * validates the fields in order and picks an OTP channel from stored preference flags. CallAPI
 * records that channel in otpType and, on success, opens an OTPDialogFragment; when Firebase phone
 * auth applies, it first starts Firebase verification with its own dialog. A Firebase code goes
 * through verifyVerificationCode, which signs in with FirebaseAuth and then hands the code to
 * callNetwork, which posts the code, otpType and the push token to verify_guest_otp. A successful
 * verification stores the guest session in preferences, closes earlier onboarding screens and
 * opens GuestUserHomepageActivity.
 */
package com.zalnoro.guestUser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.login.OTPDialogFirebaseFragment;
import com.zalnoro.login.OTPDialogFragment;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.GuestLoginResponse;
import com.zalnoro.service.OtpReceivedInterface;
import com.zalnoro.service.SmsBroadcastReceiver;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OtpReceivedInterface so the SMS receiver registered in onViewReady can hand retrieved
 * codes to onOtpReceived.
 */
public class GuestUserRegistrationActivity extends BaseActivityClass implements OtpReceivedInterface {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Non-cancelable prompt titled with the internet-connection message, built in onViewReady once
     * the activity can serve as its context.
     */
    public AlertDialog.Builder builder;
    @BindView(R.id.EtMemberFirstName)
    public FincasysEditText EtMemberFirstName;
    @BindView(R.id.EtMemberLastName)
    public FincasysEditText EtMemberLastName;
    @BindView(R.id.EtMemberEmail)
    public FincasysEditText EtMemberEmail;
    @BindView(R.id.EtMemberMobile)
    public FincasysEditText EtMemberMobile;
    @BindView(R.id.MemberCcp)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.BtnAdd)
    public FincasysButton BtnAdd;
    @BindView(R.id.EtMemberInstituteName)
    public FincasysEditText EtMemberInstituteName;
    @BindView(R.id.EtMemberPosition)
    public FincasysEditText EtMemberPosition;
    @BindView(R.id.EtMemberLocation)
    public FincasysEditText EtMemberLocation;
    @BindView(R.id.EtMemberAboutUs)
    public FincasysEditText EtMemberAboutUs;
    @BindView(R.id.registrationActivityImgTMale)
    @SuppressLint("NonConstantResourceId")
    public ImageView registrationActivityImgTMale;
    @BindView(R.id.TvMale)
    public TextView addEditFamilyActivityTvMale;
    @BindView(R.id.addEditFamilyActivityLlMale)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout addEditFamilyActivityLlMale;
    @BindView(R.id.registrationActivityImgTFemale)
    @SuppressLint("NonConstantResourceId")
    public ImageView registrationActivityImgTFemale;
    @BindView(R.id.TvFemale)
    @SuppressLint("NonConstantResourceId")
    public TextView addEditFamilyActivityTvFemale;
    @BindView(R.id.addEditFamilyActivityLlFemale)
    public LinearLayout addEditFamilyActivityLlFemale;
    /**
     * Sent as-is in CallAPI; starts as Male and changes only in the two gender click handlers,
     * which also swap the selected and unselected images.
     */
    public String gender = "Male";
    /**
     * Manual-entry OTP dialog, replaced on each successful registration by callDialog and
     * recovered by tag after recreation; onOtpReceived, dailogCancel and the failed-status branch
     * of callNetwork check it for null first.
     */
    public OTPDialogFragment payBillDialogFragment;
    /**
     * Cleared together with the dialog's own flag when verification hits a network error.
     */
    public boolean isVerifyClick = false;
    /**
     * True only when OTP_ON_TEXT is 1; sent to both server calls, and combined with the server's
     * is_firebase flag it decides whether Firebase phone auth starts after registration.
     */
    public boolean isFirebase = false;
    /**
     * Prefilled from the launching intent's extras; the number is also copied into the mobile
     * field.
     */
    public String mobileNumber = "";
    public String ccp = "";
    private FirebaseAuth mAuth;
    /**
     * Verification id from onCodeSent; verifyVerificationCode pairs it with the entered code to
     * build a credential, so it stays null until Firebase has sent a code.
     */
    private String mVerificationId;
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    public OTPDialogFirebaseFragment otpDialogFirebaseFragment;
    /**
     * Resend token from onCodeSent; setUpFireBaseSMS uses a forced resend only once this exists.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * OTP channel used at registration ("0", "1" or "2" as chosen by the register button); CallAPI
     * overwrites it and callNetwork sends the same value when verifying.
     */
    public String otpType = "0";
    /**
     * Push token sent with verify_guest_otp; it stays null until one of the token callbacks
     * started in setdata stores a value.
     */
    public String tokenStr;

    @Override
    public int getContentView() {
        return R.layout.activity_guest_user_registration;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // After a rotation the system restores the OTP dialog; codes and retries go to that one.
        payBillDialogFragment = (OTPDialogFragment) getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        // Up navigation is handled in onOptionsItemSelected, which simply finishes.
        setSupportActionBar(toolBar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("guest_user_registration"));

        mAuth = FirebaseAuth.getInstance();
        builder = new AlertDialog.Builder(GuestUserRegistrationActivity.this);
        builder.setTitle("Please check internet connection to continue");
        builder.setCancelable(false);

        // Extras are optional; without them the mobile field stays empty and mobileNumber and ccp
        // keep their empty defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mobileNumber = b.getString("mobile_number");
            ccp = b.getString("ccp");
            EtMemberMobile.setText(mobileNumber);
        }
        // Only the value 1 turns Firebase phone verification on; 0, 2 or any other value leave it
        // off.
        if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1")) {
            isFirebase = true;
        }

        // Registered here and unregistered in onDestroy, so the two calls must stay paired over
        // the activity's lifetime.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();

        mSmsBroadcastReceiver.setOnOtpListeners(this);

        // Listens for the Play services SMS retriever actions; from Android O the three-argument
        // overload with RECEIVER_EXPORTED is used.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mSmsBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mSmsBroadcastReceiver, intentFilter);
        }

        // Starts the asynchronous push-token fetch and fills the localized hints and labels.
        setdata();

        // Fields are checked top to bottom, and only the first empty or invalid one gets an error
        // and focus; the registration call runs only when all eight pass.
        BtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EtMemberFirstName.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberFirstName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
                    EtMemberFirstName.requestFocus();
                } else if (EtMemberLastName.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberLastName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
                    EtMemberLastName.requestFocus();
                } else if (EtMemberEmail.getText().toString().trim().equalsIgnoreCase("") || !Tools.isValidEmail(EtMemberEmail.getText().toString().trim())) {
                    EtMemberEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                    EtMemberEmail.requestFocus();
                } else if (EtMemberMobile.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    EtMemberMobile.requestFocus();
                } else if (EtMemberInstituteName.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberInstituteName.setError(preferenceManager.getJSONKeyStringObject("institute_name") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberInstituteName.requestFocus();
                } else if (EtMemberPosition.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberPosition.setError(preferenceManager.getJSONKeyStringObject("position") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberPosition.requestFocus();
                } else if (EtMemberLocation.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberLocation.setError(preferenceManager.getJSONKeyStringObject("location") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberLocation.requestFocus();
                } else if (EtMemberAboutUs.getText().toString().trim().equalsIgnoreCase("")) {
                    EtMemberAboutUs.setError(preferenceManager.getJSONKeyStringObject("how_to_know_about_us") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberAboutUs.requestFocus();
                } else {
                    // OTP_ON_TEXT 0 or 1 registers with otpType 0. Otherwise OTP_ON_CALL 0 gives
                    // 1, and failing that OTP_ON_EMAIL 0 gives 2. If none match, the
                    // login-disabled toast shows only when OTP_ON_TEXT is 2, and other values do
                    // nothing. Example: text 3, call 1, email 0 registers with otpType 2.
                    if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0")) {
                        CallAPI("0");
                    } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1")) {
                        CallAPI("0");
                    } else {
                        if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0")) {
                            CallAPI("1");
                        } else {
                            if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0")) {
                                CallAPI("2");
                            } else {
                                if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("2")) {
                                    Toast.makeText(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("login_disabled"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts Firebase verification for the selected code plus the typed number. It is a forced
     * resend when resend is set and a resend token exists; otherwise it is a fresh send, so resend
     * true with mResendToken still null falls back to sendVerificationCode. With allowAction it
     * also shows a non-cancelable OTPDialogFirebaseFragment tagged otp_dialog, passing along the
     * email-option and autofill flags.
     */
    public void setUpFireBaseSMS(boolean allowAction, boolean resend, boolean showEmailOption, boolean autofill) {
        if (resend && mResendToken != null) {
            resendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(EtMemberMobile.getText()).toString());
        } else {
            sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(EtMemberMobile.getText()).toString());
        }

        if (allowAction) {
            otpDialogFirebaseFragment = new OTPDialogFirebaseFragment(EtMemberMobile.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), showEmailOption, autofill);
            otpDialogFirebaseFragment.show(getSupportFragmentManager(), "otp_dialog");
            otpDialogFirebaseFragment.setCancelable(false);
        }
    }

    /**
     * Shared by both send paths; Firebase binds the callbacks to the activity given through
     * setActivity.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
            // An instantly verified or auto-retrieved credential may carry the SMS code; here it
            // is only written into the Firebase dialog, and no sign-in happens in this callback.
            String code = credential.getSmsCode();
            if (code != null) {
                otpDialogFirebaseFragment.setOtp(code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Every failure, whatever its cause, is reported with the localized wrong_otp message;
            // the exception text is not shown.
            e.getMessage();
            Tools.toast(GuestUserRegistrationActivity.this, "" + preferenceManager.getJSONKeyStringObject("wrong_otp"), VariableBag.ERROR);
        }

        @Override
        public void onCodeSent(@NonNull String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            // Both values are needed later: the id to build a credential, and the token for a
            // forced resend.
            mVerificationId = s;
            mResendToken = forceResendingToken;
            super.onCodeSent(s, forceResendingToken);
        }
    };

    /**
     * Requests an SMS for ccp joined to number, so +1 and 5550100 become +15550100; Firebase waits
     * up to 60 seconds for automatic retrieval.
     */
    private void sendVerificationCode(String ccp, String number) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(ccp + number)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallbacks)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);

    }

    /**
     * Same request as sendVerificationCode plus the stored resend token, so Firebase sends a new
     * SMS to the same number; callers must make sure mResendToken is set.
     */
    private void resendVerificationCode(String ccp, String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(ccp + phoneNumber)
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity for callback binding
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Builds a credential from the stored verification id and the entered code, then signs in with
     * it. Loading stays visible until onSignInComplete or the catch block stops it. Any exception
     * while building the credential ends loading and shows its message in a toast.
     */
    public void verifyVerificationCode(String input) {
        tools.showLoading();

        try {
            String code = (input);
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential, code);
        } catch (Exception e) {
            e.printStackTrace();
            tools.stopLoading();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential, String finalCode) {
        // Completion always goes to onSignInComplete, and the failure listener adds a short toast,
        // so a failed sign-in shows both the toast and the snackbar.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> onSignInComplete(finalCode, task))
                .addOnFailureListener(this, e -> Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show());
    }

    /**
     * The code is forwarded to callNetwork for server verification only after Firebase accepts it.
     * On failure, a snackbar anchored to the view with id parent tells an invalid code apart from
     * other errors.
     */
    private void onSignInComplete(String otp, Task<AuthResult> task) {
        tools.stopLoading();
        if (task.isSuccessful()) {
            callNetwork(otp);
        } else {
            String message = "Something is wrong, we will fix it soon...";
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                message = "Invalid code entered...";
            }
            Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
            // The action only needs to exist, because Snackbar dismisses itself after an action
            // click; ignoreClick has no body.
            snackbar.setAction("Dismiss", v -> ignoreClick(v));
            snackbar.show();
        }
    }

    private static void ignoreClick(View v) {

    }

    /**
     * Posts the validated form to guest_registration with the chosen otpType and isFirebase,
     * running on an IO thread and delivering on the main thread. Only the how-did-you-know field
     * is trimmed; the others are sent as typed. otpType is stored first so that callNetwork sends
     * the same channel when verifying.
     */
    private void CallAPI(String otpType) {
        this.otpType = otpType;
        tools.showLoading();
        getCallSociety().guest_registration(
                "guest_registration",
                preferenceManager.getSocietyId(),
                EtMemberFirstName.getText().toString(),
                EtMemberLastName.getText().toString(),
                countryCodePicker.getSelectedCountryCodeWithPlus(),
                EtMemberMobile.getText().toString(),
                EtMemberEmail.getText().toString(),
                EtMemberInstituteName.getText().toString(),
                EtMemberPosition.getText().toString(),
                EtMemberLocation.getText().toString(),
                EtMemberAboutUs.getText().toString().trim(),
                gender,
                "android",
                Build.MODEL,
                Build.MANUFACTURER,
                "1",
                "" + this.otpType,
                isFirebase
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loading indicator, with no message, and leaves
                        // the form open for another try.
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object body) {
                        CommonResponse dto = (CommonResponse) body;
                        tools.stopLoading();
                        // The server message is toasted before the status is checked, so it shows
                        // for failures too.
                        Tools.toast(GuestUserRegistrationActivity.this, dto.getMessage(), 2);
                        // On success, Firebase SMS verification and its dialog start when
                        // isFirebase, the server's is_firebase flag and otpType 0 all hold; the
                        // manual OTP dialog then opens in every success case. Example: email
                        // filled, isFirebase true, server is_firebase false shows only the
                        // OTPDialogFragment, with the email option.
                        if (dto.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (isFirebase) {
                                if (dto.isIs_firebase() && GuestUserRegistrationActivity.this.otpType.equalsIgnoreCase("0")) {
                                    if (EtMemberEmail.getText().toString().equalsIgnoreCase("")) {
                                        GuestUserRegistrationActivity.this.setUpFireBaseSMS(true, false, false, true);
                                    } else {
                                        GuestUserRegistrationActivity.this.setUpFireBaseSMS(true, false, true, true);
                                    }
                                    if (GuestUserRegistrationActivity.this.otpType.equalsIgnoreCase("2")) {
                                        Tools.toast(GuestUserRegistrationActivity.this, dto.getMessage(), 2);
                                    }
                                }
                            }

                            // The email option is offered only when the email field has text.
                            if (EtMemberEmail.getText().toString().equalsIgnoreCase("")) {
                                callDialog(true, false);
                            } else {
                                callDialog(true, true);
                            }
                        }
                    }
                });
    }

    /**
     * Calls get_login_new for the current number and country code, passing act through. A null
     * response, a null status or status 201 shows the server message when there is one; any other
     * status stores the typed number as USER_Mobile. A network error shows the no-internet
     * message.
     */
    public void callForOtp(boolean preloadOtp, String act) {
        Tools.log("@@", "base url: " + preferenceManager.getBaseUrl());
        tools.showLoading();
        getCallSociety().get_login(
                preferenceManager.getSocietyId(),
                "get_login_new",
                countryCodePicker.getSelectedCountryCodeWithPlus(),
                act,
                Objects.requireNonNull(EtMemberMobile.getText()).toString(),
                false,
                preferenceManager.getLanguageId()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object body) {
                        CommonResponse dto = (CommonResponse) body;
                        tools.stopLoading();
                        new Gson().toJson(dto);
                        if (dto == null || dto.getStatus() == null || dto.getStatus().equalsIgnoreCase("201")) {
                            runOnUiThread(() -> {
                                if (dto != null) {
                                    Toast.makeText(GuestUserRegistrationActivity.this, "" + dto.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, Objects.requireNonNull(EtMemberMobile.getText()).toString());
                        }
                    }
                });
    }

    /**
     * Sends the entered code, the otpType chosen at registration, tokenStr and device details to
     * verify_guest_otp. Results are observed on a new background thread, which is why the UI steps
     * below are wrapped in runOnUiThread.
     */
    public void callNetwork(String otp) {
        tools.showLoading();
        getCallSociety().verify_guest_otp(
                preferenceManager.getSocietyId(),
                "verify_guest_otp",
                Objects.requireNonNull(EtMemberMobile.getText()).toString(),
                countryCodePicker.getSelectedCountryCodeWithPlus(),
                tokenStr,
                "android",
                Build.MODEL,
                Build.MANUFACTURER,
                "1",
                otp,
                otpType,
                isFirebase,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        tools.stopLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the OTP dialog's verify button is re-enabled and both
                        // click flags are cleared, so the user can submit again.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                            Tools.log("##", Objects.toString(e.getMessage(), e.toString()));
                            payBillDialogFragment.isVerifyClick = false;
                            payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                            payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                            isVerifyClick = false;
                        });

                    }

                    @Override
                    public void onNext(Object body) {
                        GuestLoginResponse dto = (GuestLoginResponse) body;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            new Gson().toJson(dto);
                            // Success needs a non-null response whose status equals SUCCESS_CODE
                            // exactly; unlike CallAPI, case is not ignored here.
                            if (dto != null &&
                                    dto.getStatus() != null && dto.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // Caches the whole response under its society id, then copies the
                                // guest's profile fields into single preference keys; USER_ROLE is
                                // set to 1 on this path.
                                preferenceManager.setObject(dto.getSocietyId(), dto);

                                if (dto.getCurrency() != null)
                                    preferenceManager.setKeyValueString(VariableBag.CURRENCY, "" + dto.getCurrency());

                                preferenceManager.setKeyValueString(VariableBag.USER_ROLE, "1");
                                preferenceManager.setUserGender(dto.getUnknownGuestGender());
                                preferenceManager.setRegisteredUserId(dto.getUnknownGuestId());
                                preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, dto.getUnknownGuestFirstName());
                                preferenceManager.setKeyValueString(VariableBag.LAST_NAME, dto.getUnknownGuestLastName());
                                preferenceManager.setKeyValueString(VariableBag.FULL_NAME, dto.getUnknownGuestFullName());
                                preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, dto.getUnknownGuestEmail());
                                preferenceManager.setKeyValueString(VariableBag.USER_Mobile, dto.getUnknownGuestMobile());
                                preferenceManager.setKeyValueString(VariableBag.Country_Code, dto.getUnknownGuestCountryCode());
                                preferenceManager.setSocietyId(dto.getSocietyId());
                                preferenceManager.setSocietyName(dto.getSocietyName());
                                preferenceManager.setBaseUrl(dto.getBaseUrl());
                                Tools.toast(GuestUserRegistrationActivity.this, dto.getMessage(), 2);

                                preferenceManager.setFirstSession(false);
                                preferenceManager.setLoginSession();
                                preferenceManager.setCompleteProfile(true);

                                // Onboarding screens tracked in Delegate are finished if still
                                // alive, and the homepage starts in a cleared new task, so Back
                                // cannot return to registration or onboarding.
                                if (Delegate.selectSocietyActivity != null && !Delegate.selectSocietyActivity.isDestroyed())
                                    Delegate.selectSocietyActivity.finish();

                                if (Delegate.chooseLanguageActivity != null && !Delegate.chooseLanguageActivity.isDestroyed())
                                    Delegate.chooseLanguageActivity.finish();

                                if (Delegate.chooseUserTypeActivity != null && !Delegate.chooseUserTypeActivity.isDestroyed())
                                    Delegate.chooseUserTypeActivity.finish();

                                if (Delegate.filterActivity != null && !Delegate.filterActivity.isDestroyed())
                                    Delegate.filterActivity.finish();

                                Intent intent = new Intent(GuestUserRegistrationActivity.this, GuestUserHomepageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (dto != null) {
                                if (payBillDialogFragment != null) {
                                    payBillDialogFragment.isVerifyClick = false;
                                    payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                                    payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                                }
                                Tools.toast(GuestUserRegistrationActivity.this, dto.getMessage(), Toast.LENGTH_LONG);
                            }
                        });
                    }
                });
    }

    /**
     * Creates a fresh OTPDialogFragment for the current number and country code, with its last
     * constructor flag always true. It is shown non-cancelable under the PayBillDialogFragment tag
     * that onViewReady uses to find it again after recreation.
     */
    private void callDialog(boolean allowAction, boolean showEmailOption) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        payBillDialogFragment = new OTPDialogFragment(Objects.requireNonNull(EtMemberMobile.getText()).toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), allowAction, showEmailOption, true);
        payBillDialogFragment.setCancelable(false);
        payBillDialogFragment.show(ft, "PayBillDialogFragment");
    }

    /**
     * Closes the OTP dialog if one exists; the activity finishes in either case.
     */
    public void dailogCancel() {
        if (payBillDialogFragment != null) {
            payBillDialogFragment.dismiss();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onOtpReceived(String otp) {
        // Codes from the SMS receiver go only to the manual OTP dialog; a code that arrives before
        // that dialog exists is dropped.
        if (payBillDialogFragment != null)
            payBillDialogFragment.setOtp(otp);
    }

    @Override
    public void onOtpTimeout() {

    }

    public void setdata() {
        // The complete listener runs after success, failure or cancellation too, so tokenStr can
        // be written more than once and the last callback to run wins.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(s -> handleFcmToken(s))
                .addOnFailureListener(e -> {
                    // The installation-token task's isSuccessful is read at once, so its result is
                    // used only if that task has already finished; otherwise a generated token is
                    // stored.
                    if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
                        this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
                    } else {
                        checkNetworkConnection(e.getLocalizedMessage());
                    }
                })
                .addOnCanceledListener(() -> loadInstallationToken())
                .addOnCompleteListener(task -> handleTokenTask(task));


        // Localized hints mark every required field with an asterisk, and the button label comes
        // from the verify_login key.
        EtMemberFirstName.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        EtMemberLastName.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        EtMemberEmail.setHint(preferenceManager.getJSONKeyStringObject("email_id") + "*");
        EtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        BtnAdd.setText(preferenceManager.getJSONKeyStringObject("verify_login"));
        EtMemberInstituteName.setHint(preferenceManager.getJSONKeyStringObject("institute_name") + "*");
        EtMemberPosition.setHint(preferenceManager.getJSONKeyStringObject("position") + "*");
        EtMemberLocation.setHint(preferenceManager.getJSONKeyStringObject("location") + "*");
        EtMemberAboutUs.setHint(preferenceManager.getJSONKeyStringObject("how_to_know_about_us") + "? *");
        addEditFamilyActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addEditFamilyActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
    }

    @OnClick(R.id.addEditFamilyActivityLlMale)
    @SuppressLint("NonConstantResourceId")
    public void registrationActivityLlMale() {
        // Selecting either gender swaps the two images so that exactly one of them shows as
        // selected.
        gender = "Male";
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    @OnClick(R.id.addEditFamilyActivityLlFemale)
    @SuppressLint("NonConstantResourceId")
    public void registrationActivityLlFemale() {
        gender = "Female";
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow finishes, returning to whichever screen launched this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewReady, so the receiver does not outlive the
        // activity.
        unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * A non-empty FCM token is kept and saved under the token key. An empty one falls back to an
     * already completed installation token, or else to a generated token.
     */
    private void handleFcmToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.tokenStr = token;
            preferenceManager.setKeyValueString("token", token);
        } else {
            if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
                this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
            } else
                checkNetworkConnection("" + token);
        }
    }

    /**
     * Runs when the FCM task is cancelled; if no completed installation token is available,
     * tokenStr is left unchanged.
     */
    private void loadInstallationToken() {
        if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        }
    }

    /**
     * Runs for every outcome after the other listeners. A successful task stores its result again;
     * a failed one tries the installation token and then the generated token.
     */
    private void handleTokenTask(@NonNull Task<String> task) {
        if (task.isSuccessful()) {
            tokenStr = task.getResult();
            preferenceManager.setKeyValueString("token", task.getResult());
            String msg = task.getResult();
        } else if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        } else {
            checkNetworkConnection("" + task.getException());
        }
    }

    // No push token available: store a locally generated one and mark it as fake
    public void checkNetworkConnection(String message) {
        // Tools.generateRandomHexToken(100) supplies the value, saved under the same token key as
        // a real one; any exception is only printed, and if generation throws, tokenStr keeps its
        // earlier value.
        try {
            this.tokenStr = Tools.generateRandomHexToken(100);
            preferenceManager.setKeyValueString("token", this.tokenStr);
            preferenceManager.setFakeFCM(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
