/*
 * Signs the user in to one more society with a phone OTP and saves that society next to the ones
 * already stored. The login button checks the number, then asks the new society's server to start
 * a login. That server is reached through the base URL and API key held in
 * AddMorePreferenceManager. On status 200 the code goes out either through Firebase phone auth or
 * from the server, with the SMS retriever listening, and an AddMoreOTPDialogFragment collects it.
 * A Firebase code is first checked by signing in to FirebaseAuth, then callNetwork verifies it
 * with the server, writes the society into PreferenceManager and opens profile setup or the
 * dashboard. The fields mVerificationId, mResendToken, otpType, tokenStr and payBillDialogFragment
 * carry state between these asynchronous steps.
 */
package com.zalnoro.addMoreSociety;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.TermAndConditions;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.registration.PrimaryUserRegistrationActivity;
import com.zalnoro.service.OtpReceivedInterface;
import com.zalnoro.service.SmsBroadcastReceiver;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OtpReceivedInterface so SmsBroadcastReceiver can hand retrieved codes to this screen.
 * The GoogleApiClient interfaces are implemented because enableAutoManage in onCreate needs a
 * connection-failed listener; all three connection callbacks are empty.
 */
@SuppressLint({})
public class AddMoreLoginActivity extends AppCompatActivity implements OtpReceivedInterface, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.loginActivityEtLoginMobile_Email)
    public EditText loginActivityEtLoginMobile_Email;

    // Created in onCreate for the base URL and API key of AddMorePreferenceManager, so both the
    // OTP request and the verification go to the society being added rather than the current one.
    public RestCall call;
    // FCM token that callNetwork sends to the server. It is filled from preferences or by the
    // asynchronous fetch in initCode, and stays null until one of those sets it.
    public String tokenStr;
    // The OTP dialog that is showing, or the one the fragment manager restored. Codes from the SMS
    // receiver and Firebase auto-retrieval are passed to it, and callNetwork dismisses it after a
    // successful login.
    public AddMoreOTPDialogFragment payBillDialogFragment;

    @BindView(R.id.lin_login)
    public LinearLayout lin_login;

    @BindView(R.id.lin_setUp)
    public LinearLayout lin_setUp;
    // Created and registered only when the screen was opened with extras, which is why onDestroy
    // checks it for null.
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    // Holds the society being added: its id, name, base URL, API key, language and translated
    // labels. preferenceManager holds the app-wide saved state that the new society is written
    // into.
    public AddMorePreferenceManager addMorePreferenceManager;
    public PreferenceManager preferenceManager;

    @BindView(R.id.loginActivityByCont)
    @SuppressLint({})
    public TextView loginActivityByCont;

    @BindView(R.id.loginActivityLlRegister)
    public LinearLayout loginActivityLlRegister;

    @BindView(R.id.loginActivityTxt_register)
    @SuppressLint({})
    public TextView loginActivityTxt_register;

    public Tools tools;

    @BindView(R.id.loginActivityTvTerms1)
    @SuppressLint({})
    public TextView loginActivityTvTerms1;

    @BindView(R.id.loginActivityTvDontHaveAccount)
    @SuppressLint({})
    public TextView loginActivityTvDontHaveAccount;

    @BindView(R.id.loginActivityBtnLogin)
    @SuppressLint({})
    public Button loginActivityBtnLogin;

    @BindView(R.id.loginActivityTv_society_name)
    @SuppressLint({})
    public TextView loginActivityTv_society_name;

    @BindView(R.id.loginActivityTvSelectOtherBuilding)
    @SuppressLint({})
    public TextView loginActivityTvSelectOtherBuilding;

    @BindView(R.id.loginActivityLlTermsAndConditions)
    @SuppressLint({})
    public LinearLayout loginActivityLlTermsAndConditions;

    @BindView(R.id.loginActivityCcp)
    @SuppressLint({})
    public CountryCodePicker loginActivityCcp;

    private FirebaseAuth mAuth;
    // Set by onCodeSent. verifyVerificationCode pairs it with the typed code, so a Firebase code
    // can only be checked after Firebase has sent one.
    private String mVerificationId;
    // Also set by onCodeSent. Once it is present, setUpFireBaseSMS resends with it instead of
    // starting a fresh verification when otpType is "0".
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    public GoogleApiClient mGoogleApiClient;
    // Only read here to pass on to the registration screen.
    public boolean isSociety;
    // Chooses Firebase phone auth over server-sent codes. It comes from the intent, is forced to
    // true when OTP_ON_TEXT is "1", and is sent with both server calls.
    public boolean isFirebase = false;

    // Firebase reports the progress of phone verification here. These callbacks are tied to this
    // activity through setActivity in the PhoneAuthOptions.
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public final void onCodeSent(@NotNull String s, PhoneAuthProvider.@NotNull ForceResendingToken forceResendingToken) {
            // Kept for verifyVerificationCode and resendVerificationCode; each later send replaces
            // both values.
            mVerificationId = s;
            mResendToken = forceResendingToken;
            super.onCodeSent(s, forceResendingToken);
        }

        @Override
        public final void onVerificationCompleted(@NotNull PhoneAuthCredential phoneAuthCredential) {
            // Verification finished without typing. getSmsCode is null for instant verification
            // where no SMS was read, so the dialog only gets a code when one was actually
            // retrieved.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                Toast.makeText(AddMoreLoginActivity.this, "" + code, Toast.LENGTH_SHORT).show();
                payBillDialogFragment.setOtp(code);
            }
        }

        @Override
        public final void onVerificationFailed(@NotNull FirebaseException e) {
            e.getMessage();
            // Every failure shows the same translated wrong_otp label, whatever its cause.
            Tools.toast(AddMoreLoginActivity.this, "" + addMorePreferenceManager.getJSONKeyStringObject("wrong_otp"), VariableBag.ERROR);
        }
    };

    @OnClick(R.id.loginActivityLlSelectSociety)
    public void loginActivityLlSelectSociety() {
        // Choosing another society behaves exactly like pressing back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes a visible OTP dialog before the default back handling finishes the screen.
        if (payBillDialogFragment != null && payBillDialogFragment.isVisible()) {
            payBillDialogFragment.dismiss();
        }
        super.onBackPressed();
    }

    @SuppressLint({})
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_main_login_new);
        ButterKnife.bind(this);
        tools = new Tools(AddMoreLoginActivity.this);
        addMorePreferenceManager = new AddMorePreferenceManager(AddMoreLoginActivity.this);
        preferenceManager = new PreferenceManager(AddMoreLoginActivity.this);
        // Requests from this screen go to the base URL and API key stored for the society being
        // added, not to the current society's server.
        call = RestClient.createService(RestCall.class, addMorePreferenceManager.getBaseUrl(),
                addMorePreferenceManager.getApiKey());
        mAuth = FirebaseAuth.getInstance();
        Bundle b = getIntent().getExtras();
        // Without extras the login layout, labels, token fetch and SMS receiver are never set up.
        // Only the Firebase override and the dialog lookup below still run.
        if (b != null) {
            loginActivityLlTermsAndConditions.setVisibility(View.INVISIBLE);
            isSociety = b.getBoolean("isSociety");
            // A missing key reads as false, which selects server-sent codes unless OTP_ON_TEXT
            // forces Firebase below.
            isFirebase = b.getBoolean("isFirebase");
            lin_setUp.setVisibility(View.GONE);
            lin_login.setVisibility(View.VISIBLE);
            initCode();
            loginActivityCcp.setKeyboardAutoPopOnSearch(false);
            loginActivityTv_society_name.setText(addMorePreferenceManager.getJSONKeyStringObject("welcome_to") + " " + b.getString("sName"));
            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle and reports failures to onConnectionFailed.
            mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).enableAutoManage(this, this).addApi(Auth.CREDENTIALS_API).build();
            mSmsBroadcastReceiver = new SmsBroadcastReceiver();
            mSmsBroadcastReceiver.setOnOtpListeners(this);
            // Listens for the SMS retriever's broadcast. SmsBroadcastReceiver reports back through
            // the listener set just above, which reaches onOtpReceived.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.EXTRA_SMS_MESSAGE);
            intentFilter.addAction(SmsRetriever.EXTRA_STATUS);
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // Requiring SmsRetriever.SEND_PERMISSION means only a sender holding that permission,
            // as Google Play services does, can deliver to this exported receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            else
                registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);

            setData();
        }

        // This check runs after the extras, so an OTP_ON_TEXT of "1" overrides an intent that
        // asked for server codes. It also runs before the lookup below, which picks its tag from
        // the flag. The tag matches setUpFireBaseSMS for "otp_dialog" and callDialog for
        // "PayBillDialogFragment". On a fresh start the lookup finds nothing and the field stays
        // null.
        if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1")) {
            isFirebase = true;
        }
        // After a rotation the system restores the OTP dialog with this screen; codes and the
        // login's end go to that one.
        payBillDialogFragment = (AddMoreOTPDialogFragment) getSupportFragmentManager().findFragmentByTag(isFirebase ? "otp_dialog" : "PayBillDialogFragment");

    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws when the receiver was never registered; the catch lets
        // onDestroy still reach super.onDestroy.
        try {
            if (mSmsBroadcastReceiver != null)
                unregisterReceiver(mSmsBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onOtpReceived(String otp) {
        // The dialog must exist by now. callForOtp opens it through callDialog before
        // startSMSListener starts listening.
        payBillDialogFragment.setOtp(otp);
    }

    @Override
    public void onOtpTimeout() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, replacing the plain label that setData wrote with a clickable
        // one.
        termsAndPrivacyPolicyTextView(loginActivityTvTerms1);
    }

    // token request failures are ignored
    private static void onTokenError(Exception exception) {
    }

    private void termsAndPrivacyPolicyTextView(TextView tv) {
        // Builds a newline followed by the terms label and makes only the label clickable. The
        // span runs from the total length minus the label length to the end. With a 30-character
        // label the text is 31 characters and the span covers 1 to 31, leaving the newline out.
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        spanTxt.append("\n");
        spanTxt.append(addMorePreferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View view) {
                startActivity(new Intent(AddMoreLoginActivity.this, TermAndConditions.class));
            }

            @Override
            public final void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the primary colour, underlined.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        }, spanTxt.length() - addMorePreferenceManager.getJSONKeyStringObject("terms_conditions_privacy").length(), spanTxt.length(), 0);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    // a cancelled token request is ignored
    private static void onInitCodeNoop() {
    }

    private void initCode() {
        loginActivityTxt_register.setPaintFlags(loginActivityTvTerms1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A stored token shorter than 10 characters after trimming counts as missing and a new FCM
        // token is requested; otherwise the saved token is reused.
        if (preferenceManager.getKeyValueString("token").trim().length() < 10) {
            // The success listener and the complete listener both store the token, the first only
            // when it is non-empty. Failures and cancellations do nothing, which leaves tokenStr
            // null.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                if (!TextUtils.isEmpty(token)) {
                    tokenStr = token;
                    preferenceManager.setKeyValueString("token", token);
                }
            }).addOnFailureListener(AddMoreLoginActivity::onTokenError).addOnCanceledListener(AddMoreLoginActivity::onInitCodeNoop).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    tokenStr = task.getResult();
                    preferenceManager.setKeyValueString("token", task.getResult());
                    task.getResult();
                }
            });
        } else {
            tokenStr = preferenceManager.getKeyValueString("token");
        }
    }


    private void setData() {
        // INVISIBLE keeps the registration row's space in the layout while hiding it.
        if (preferenceManager.getKeyValueBoolean(VariableBag.HIDE_REGISTRATION)) {
            loginActivityLlRegister.setVisibility(View.INVISIBLE);
        } else {
            loginActivityLlRegister.setVisibility(View.VISIBLE);
        }
        // Every label comes from AddMorePreferenceManager, so it uses the text set for the society
        // being added.
        loginActivityTvSelectOtherBuilding.setText(addMorePreferenceManager.getJSONKeyStringObject("select_other_society"));
        loginActivityBtnLogin.setText(addMorePreferenceManager.getJSONKeyStringObject("Continue"));
        loginActivityTvDontHaveAccount.setText(addMorePreferenceManager.getJSONKeyStringObject("don_t_have_an_account"));
        loginActivityTxt_register.setText(addMorePreferenceManager.getJSONKeyStringObject("register_now"));
        loginActivityEtLoginMobile_Email.setHint(addMorePreferenceManager.getJSONKeyStringObject("enter_your_mobile_number"));
        loginActivityTvTerms1.setText(addMorePreferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));
        loginActivityByCont.setText(addMorePreferenceManager.getJSONKeyStringObject("i_agree_to_fincasys"));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * open Login API for otp verification purpose
     */
    @OnClick(R.id.loginActivityBtnLogin)
    public void loginActivityBtnLogin() {
        // Only the length is checked, so 8 to 15 characters pass. For example, 7 characters set
        // the field error and keep focus there, while 10 characters go on.
        if (loginActivityEtLoginMobile_Email.getText().length() < 8 || loginActivityEtLoginMobile_Email.getText().length() > 15) {
            loginActivityEtLoginMobile_Email.setError(addMorePreferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            loginActivityEtLoginMobile_Email.requestFocus();
        } else {
            // Picks the otpType from the stored flags, and the first match wins. OTP_ON_TEXT "0"
            // or "1" gives "0". Otherwise OTP_ON_CALL "0" gives "1", and otherwise OTP_ON_EMAIL
            // "0" gives "2". For example, text "2" with call "0" requests "1". Text "2" with
            // neither call nor email at "0" shows login_disabled. Any other combination does
            // nothing.
            if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0")) {
                callForOtp(true, "0");
            } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1")) {
                callForOtp(true, "0");
            } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0")) {
                callForOtp(true, "1");
            } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0")) {
                callForOtp(true, "2");
            } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("2")) {
                Toast.makeText(this, addMorePreferenceManager.getJSONKeyStringObject("login_disabled"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Set by callForOtp and sent again by callNetwork, so verification names the same channel the
    // code was requested on.
    public String otpType;

    /**
     * signs in with the Firebase credential built from the entered code
     */
    public void verifyVerificationCode(String code) {
        // The loader is stopped by onSignInComplete, or by the catch below when the credential
        // cannot be built.
        tools.showLoading();
        try {
            // Pairs the typed code with the id from the last onCodeSent. Any exception while
            // building it shows wrong_otp; exceptions from starting the sign-in are caught inside
            // signInWithPhoneAuthCredential instead.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(this.mVerificationId, code);
            signInWithPhoneAuthCredential(credential, code);
        } catch (Exception e) {
            e.printStackTrace();
            tools.stopLoading();
            Toast.makeText(this, addMorePreferenceManager.getJSONKeyStringObject("wrong_otp"), Toast.LENGTH_LONG).show();
        }
    }

    private void sendVerificationCode(String countryCode, String mobile) {
        // Joins code and number without a separator, so "+1" and "5550100" become "+15550100".
        // Results arrive through mCallbacks, and Firebase's auto-retrieval waits up to 60 seconds.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobile)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(AddMoreLoginActivity.this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void resendVerificationCode(String countryCode, String mobile) {
        // Same request as sendVerificationCode but with the token from the last onCodeSent, which
        // asks Firebase to send a new SMS to the number instead of reusing the pending
        // verification.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + mobile)        // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(AddMoreLoginActivity.this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    public void callForOtp(boolean openDialog, String otpFor) {
        // Stored before the request so the response handler and callNetwork both read the channel
        // of this request.
        otpType = otpFor;
        Tools.log("@@", "base url: " + addMorePreferenceManager.getBaseUrl());
        tools.showLoading();
        // The society id comes from the society being added, while the language id is the app's
        // current one.
        call.getLoginOTP(addMorePreferenceManager.getSocietyId(),
                "user_login_new",
                loginActivityCcp.getSelectedCountryCodeWithPlus(),
                otpType,
                loginActivityEtLoginMobile_Email.getText().toString(),
                isFirebase,
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public final void onError(Throwable throwable) {
                Tools.toast(AddMoreLoginActivity.this, throwable.getMessage(), 1);
                // A network error shows its message and stops the loader, leaving the user on the
                // login form.
                tools.stopLoading();
            }

            @Override
            public final void onNext(Object obj) {
                CommonResponse response = (CommonResponse) obj;
                tools.stopLoading();
                // The status is compared as the text "200". Any other status shows the server's
                // message and opens no dialog.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    if (isFirebase) {
                        // On the Firebase path Firebase sends the SMS itself. otpType "0" allows
                        // the resend token to be used, and the server's email and voice flags are
                        // passed on to the dialog.
                        setUpFireBaseSMS(openDialog, otpType.equalsIgnoreCase("0"), response.isEmailOtp(), response.isVoiceOtp());
                    } else {
                        Tools.toast(AddMoreLoginActivity.this, response.getMessage(), 2);
                        if (openDialog) {
                            // On the server-code path the dialog is opened before the SMS
                            // retriever starts, so onOtpReceived has a dialog to fill. With
                            // openDialog false only the toast is shown.
                            callDialog(response.isVoiceOtp(), response.isEmailOtp());
                            startSMSListener();
                        }
                    }
                } else {
                    Tools.toast(AddMoreLoginActivity.this, response.getMessage(), 1);
                }
            }

            @Override
            public final void onCompleted() {
            }
        });
    }

    private void setUpFireBaseSMS(boolean isOpenDialog, boolean isOTP, boolean isEmail, boolean isVoice) {
        // A resend needs both a text OTP and a token from an earlier onCodeSent. A first request
        // or any other channel starts a new verification, whose onCodeSent later replaces
        // mVerificationId.
        if (isOTP && (mResendToken != null)) {
            resendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(), loginActivityEtLoginMobile_Email.getText().toString());
        } else {
            sendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(), loginActivityEtLoginMobile_Email.getText().toString());
        }
        if (isOpenDialog) {
            // Shown under "otp_dialog", the tag onCreate looks up when isFirebase is true. When
            // isOpenDialog is false the existing dialog keeps being used.
            payBillDialogFragment = new AddMoreOTPDialogFragment(loginActivityEtLoginMobile_Email.getText().toString(),
                    loginActivityCcp.getSelectedCountryCodeWithPlus(), isFirebase, isVoice, isEmail);
            payBillDialogFragment.show(getSupportFragmentManager(), "otp_dialog");
            payBillDialogFragment.setCancelable(false);
        }
    }

    private void callDialog(boolean isVoiceOtp, boolean isEmailOtp) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shown under "PayBillDialogFragment", the tag onCreate looks up when isFirebase is false.
        // The dialog is non-cancelable, so tapping outside it does not close it.
        payBillDialogFragment = new AddMoreOTPDialogFragment(loginActivityEtLoginMobile_Email.getText().toString(), loginActivityCcp.getSelectedCountryCodeWithPlus(), isFirebase, isVoiceOtp, isEmailOtp);
        payBillDialogFragment.setCancelable(false);
        payBillDialogFragment.show(transaction, "PayBillDialogFragment");
    }

    @OnClick(R.id.loginActivityTxt_register)
    public void loginActivityTxt_register() {
        Intent i = new Intent(AddMoreLoginActivity.this, PrimaryUserRegistrationActivity.class);
        // Passes the new society's id, URL, key and name to registration, with the fixed flag
        // values below, instead of the current society's data.
        i.putExtra("societyId", addMorePreferenceManager.getSocietyId());
        i.putExtra("baseUrl", addMorePreferenceManager.getBaseUrl());
        i.putExtra("apiKey", addMorePreferenceManager.getApiKey());
        i.putExtra("isSociety", isSociety);
        i.putExtra("sName", addMorePreferenceManager.getSocietyName());
        i.putExtra("isAddMore", true);
        i.putExtra("isAddMoreUnit", false);
        i.putExtra("type", "0");
        i.putExtra("from", "0");
        i.putExtra("open_member_registration", "1");
        startActivity(i);
    }

    // the snackbar action only closes the snackbar
    private static void onViewClickNoop(View v) {
    }

    public void startSMSListener() {
        // Starts the Play services SMS retriever, whose result is broadcast to the receiver
        // registered in onCreate.
        Task<Void> task = SmsRetriever.getClient(AddMoreLoginActivity.this).startSmsRetriever();
        task.addOnSuccessListener(AddMoreLoginActivity::onStartSmsSuccess);
        task.addOnFailureListener(this::onStartSmsError);
    }

    // nothing to do once the SMS retriever has started
    private static void onStartSmsSuccess(Void aVoid) {
    }

    private void onStartSmsError(Exception e) {
        // A failure to start only shows a toast. The dialog stays open, so the code can still be
        // typed.
        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential, String code) {
        try {
            // The completion listener is scoped to this activity and is dropped if the activity
            // stops first. On failure both listeners run, so the user gets a snackbar and a toast.
            mAuth.signInWithCredential(credential).addOnCompleteListener(AddMoreLoginActivity.this,
                    task -> onSignInComplete(code, task)).addOnFailureListener(this, this::onSignInError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSignInError(Exception e) {
        Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onSignInComplete(String otp, Task task) {
        tools.stopLoading();
        // A successful Firebase sign-in still goes through callNetwork with the same code, so the
        // server confirms the login too.
        if (task.isSuccessful()) {
            //verified login
            callNetwork(otp);
        } else {
            String message = "Something is wrong, we will fix it soon...";
            // A wrong code gets its own message; every other failure shows the general text.
            if ((task.getException()) instanceof FirebaseAuthInvalidCredentialsException) {
                message = "Invalid code entered...";
            }
            // The snackbar is anchored to the view with id parent, and its action only closes it.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Dismiss", AddMoreLoginActivity::onViewClickNoop);
            snackbar.show();
        }
    }

    public void callNetwork(String code) {
        // Verifies the code with the server and logs in to the new society. Results are observed
        // on a new thread, so onNext switches to the UI thread before it touches views or starts
        // screens.
        tools.showLoading();

        // The mobile number and country code are read again from the fields, together with the FCM
        // token, device model and manufacturer, otpType and the Firebase flag.
        call.verify_user_otp_new(addMorePreferenceManager.getSocietyId(), "verify_user_otp_new",
                loginActivityEtLoginMobile_Email.getText().toString(), loginActivityCcp.getSelectedCountryCodeWithPlus(),
                tokenStr, preferenceManager.isFakeFCM(),
                "android", "" + Build.MODEL, "" + Build.MANUFACTURER,
                "1", code, otpType, isFirebase, preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public final void onCompleted() {
                        tools.stopLoading();
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        tools.stopLoading();
                        // An error is only logged and the loader stopped; nothing is shown to the
                        // user.
                        Tools.log("##", "" + throwable.getMessage());
                    }

                    @Override
                    public final void onNext(LoginResponse response) {
                        runOnUiThread(() -> {
                            new Gson().toJson(response);
                            // Success needs a non-null response whose status equals
                            // VariableBag.SUCCESS_CODE. Otherwise the loader stops and the
                            // server's message is shown when there is a response.
                            if (response != null && response.getStatus() != null && response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // only add the society when it is not stored yet
                                if (preferenceManager.getObject(response.getSocietyId(), LoginResponse.class) == null) {
                                    // Both lists are read before anything is written and saved
                                    // back after the new id and name are appended, so index i in
                                    // each list refers to the same society.
                                    ArrayList<String> societyIds = preferenceManager.getArrayList("societyIds");
                                    ArrayList<String> societyNames = preferenceManager.getArrayList("societyNames");
                                    // The whole response is stored under the society id in both
                                    // managers; this entry is what the check above finds when the
                                    // society is tried again.
                                    addMorePreferenceManager.setObject(response.getSocietyId(), response);
                                    preferenceManager.setObject(response.getSocietyId(), response);
                                    // From here the new society becomes the current one: its id,
                                    // name, base URL, language, contact details, block, floor,
                                    // unit and user id replace the stored ones.
                                    preferenceManager.setSocietyId(response.getSocietyId());
                                    preferenceManager.setSocietyName(response.getSocietyName());
                                    preferenceManager.setBaseUrl(response.getBaseUrl());
                                    // the home draws the new society's menu, not the first one's saved menu
                                    preferenceManager.setObject("menuHome", null);
                                    preferenceManager.setKeyValueBoolean("isMore", true);
                                    preferenceManager.setLanguageId(addMorePreferenceManager.getLanguageId());
                                    societyIds.add(response.getSocietyId());
                                    societyNames.add(response.getSocietyName());
                                    Tools.log("*** societyIds - ", societyIds.toString());
                                    Tools.log("*** societyNames - ", societyNames.toString());
                                    preferenceManager.setArrayList("societyIds", societyIds);
                                    preferenceManager.setArrayList("societyNames", societyNames);
                                    Tools.log("*** old Ids - ", preferenceManager.getArrayList("societyIds").toString());
                                    Tools.log("*** old names - ", preferenceManager.getArrayList("societyNames").toString());
                                    preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
                                    preferenceManager.setKeyValueString("mobile", response.getUserMobile());
                                    preferenceManager.setKeyValueString(VariableBag.USER_Mobile, response.getUserMobile());
                                    preferenceManager.setKeyValueString(VariableBag.Country_Code, response.getCountryCode());
                                    preferenceManager.setKeyValueString("bloodGroup", response.getBloodGroup());
                                    preferenceManager.setBlockId(response.getBlockId());
                                    preferenceManager.setFloorId(response.getFloorId());
                                    preferenceManager.setUnitId(response.getUnitId());
                                    preferenceManager.setRegisteredUserId(response.getUserId());
                                    // Dismissed only on this path. In the already-added case,
                                    // finish closes the dialog together with the screen.
                                    payBillDialogFragment.dismiss();
                                    // When getBusinessData is true and memberStatus is "0", the
                                    // user goes to profile setup. The response is saved as
                                    // loginResponse and the task is cleared. Any other combination
                                    // marks the profile complete and reaches the dashboard through
                                    // getBannerSociety, which leaves the loader running until that
                                    // call ends.
                                    if (response.getGetBusinessData() != null && response.getGetBusinessData()
                                            && response.getMemberStatus().equalsIgnoreCase("0")) {
                                        preferenceManager.setCompleteProfile(false);
                                        preferenceManager.setObject("loginResponse", response);
                                        preferenceManager.setKeyValueBoolean("isAddMore", true);
                                        Intent intent = new Intent(AddMoreLoginActivity.this, AddMoreProfileSetupScreenActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        preferenceManager.setCompleteProfile(true);
                                        getBannerSociety();
                                    }
                                } else {
                                    // The OK button only finishes the screen. Nothing is stored
                                    // for a society that is already saved.
                                    tools.stopLoading();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddMoreLoginActivity.this);
                                    builder.setMessage(addMorePreferenceManager.getJSONKeyStringObject("this_building_is_already_added"));
                                    builder.setPositiveButton(addMorePreferenceManager.getJSONKeyStringObject("ok"),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                finish();
                                            });
                                    builder.show();
                                }
                            } else {
                                tools.stopLoading();
                                if (response != null) {
                                    Tools.toast(AddMoreLoginActivity.this, response.getMessage(), 1);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * loads the slider data of the selected society, then opens the dashboard
     */
    final void getBannerSociety() {
        // Reads the society, block, language and user ids that callNetwork has just written, so it
        // only works after those writes.
        call.getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(),
                preferenceManager.getLanguageId(), preferenceManager.getRegisteredUserId()).
                subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                subscribe(new Subscriber() {
                    @Override
                    public final void onError(Throwable throwable) {
                        // A failed slider request still opens the dashboard, just without a new
                        // cached slider.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Intent intent = new Intent(AddMoreLoginActivity.this, DashBoardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public final void onNext(Object obj) {
                        SliderResponse sliderResponse = (SliderResponse) obj;
                        runOnUiThread(() -> {
                            new Gson().toJson(sliderResponse);
                            // Cached under sliderResponse before the dashboard is opened with the
                            // same flags as the error path.
                            preferenceManager.setObject("sliderResponse", sliderResponse);
                            tools.stopLoading();
                            Intent intent = new Intent(AddMoreLoginActivity.this, DashBoardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public final void onCompleted() {
                    }
                });
    }
}
