/*
 * A full-screen dialog collects a visitor's title, name, country code, mobile number and optional
 * email, checks the number by OTP when needed, and then records either a property inquiry or
 * interest in an expo. The mobile text watcher and sendOTPAndNot compare the typed number and code
 * with the ones saved in PreferenceManager. They show Verify if the number is new and Submit if it
 * was verified before. Verify goes through getOtp or getOtpExpoInterest, the six-digit OTP goes
 * through verifyOtp or verifyExpoInterest, and Submit goes to addInquiry or addExpoInterest.
 * Successful calls write the visitor details back to preferences for the next time the dialog
 * opens.
 */
package com.zalnoro.property.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.mukeshsolanki.OtpView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VisitorDetailFragment extends DialogFragment {


    /**
     * ButterKnife fills these views from fragment_visitor_detail in onCreateView, so none of them
     * can be used before that bind call.
     */
    @BindView(R.id.contactInfoFragmentEtName)
    public EditText contactInfoFragmentEtName;
    @BindView(R.id.spinnerMR)
    public AppCompatSpinner spinnerMR;
    @BindView(R.id.EditActivityCcp)
    public CountryCodePicker EditActivityCcp;
    @BindView(R.id.contactInfoFragmentEtMobileNo)
    public EditText contactInfoFragmentEtMobileNo;
    @BindView(R.id.contactInfoFragmentTvCancel)
    public ImageView contactInfoFragmentTvCancel;
    @BindView(R.id.txtOTPHere)
    public TextView txtOTPHere;
    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtp_view;
    @BindView(R.id.llOtpMain)
    public LinearLayout llOtpMain;
    @BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.contactInfoFragmentTvAdd)
    public TextView contactInfoFragmentTvAdd;
    @BindView(R.id.txtInfo)
    public TextView txtInfo;
    @BindView(R.id.txtVerifyOTP)
    public TextView txtVerifyOTP;
    @BindView(R.id.tvVerifyNumber)
    public TextView tvVerifyNumber;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.txtEmail)
    public TextView txtEmail;
    @BindView(R.id.etvEmail)
    public EditText etvEmail;

    public Tools tools;
    /**
     * When true, a successful property OTP check opens url instead of PropertyDetailsActivity.
     */
    public boolean isBrochure = false;
    /**
     * Holds the title chosen in the spinner and is sent with every request. It stays empty until
     * the spinner's selection listener fires.
     */
    public String isMROrMRS = "";
    /**
     * Target of the brochure view intent, read only when isBrochure is true.
     */
    public String url;
    public String property_id;
    /**
     * Picks the flow: true means property inquiry endpoints, false means expo interest endpoints.
     */
    public boolean isProperty;
    /**
     * Retrofit-style service built in onCreateView from the stored base URL. Every request method
     * below needs it.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * The running resend timer, kept so that getCountDown can cancel it before starting a new one.
     */
    public CountDownTimer count;

    /**
     * Used when the framework recreates the dialog. The arguments are then restored from the saved
     * Bundle in onCreateView.
     */
    public VisitorDetailFragment() {
    }

    /**
     * Inquiry or expo mode without a brochure, so isBrochure keeps its false default and url stays
     * null.
     */
    public VisitorDetailFragment(String property_id, boolean isProperty) {
        this.property_id = property_id;
        this.isProperty = isProperty;
    }


    /**
     * Full form used when a brochure link should open after a successful property OTP check.
     */
    public VisitorDetailFragment(String property_id, boolean isBrochure, String url, boolean isProperty) {
        this.property_id = property_id;
        this.isBrochure = isBrochure;
        this.url = url;
        this.isProperty = isProperty;
    }

    /**
     * Builds the form, fills labels and saved visitor data, and wires every listener. It ends with
     * sendOTPAndNot so the first button state matches the prefilled number.
     */
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //region init
        View view = inflater.inflate(R.layout.fragment_visitor_detail, container, false);
        // Constructor fields are lost when the fragment is recreated, so they are read back here
        // from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            property_id = savedInstanceState.getString("property_id");
            isProperty = savedInstanceState.getBoolean("isProperty");
            isBrochure = savedInstanceState.getBoolean("isBrochure");
            url = savedInstanceState.getString("url");
        }

        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireContext());
        tools = new Tools(requireContext());
        //endregion

        //region Names
        final ArrayList<String> stringArrayList = new ArrayList<>();
        // The spinner order matters: a saved title is turned back into a position with indexOf on
        // this list.
        stringArrayList.add("Mr.");
        stringArrayList.add("Mrs.");
        stringArrayList.add("Miss.");

        // Every visible text and hint comes from preferenceManager by key. Name and mobile hints
        // get a trailing asterisk to mark them as required.
        txtOTPHere.setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        txtInfo.setText(preferenceManager.getJSONKeyStringObject("verify_your_details"));
        contactInfoFragmentEtName.setHint(preferenceManager.getJSONKeyStringObject("full_name") + "*");
        contactInfoFragmentEtMobileNo.setHint(preferenceManager.getJSONKeyStringObject("enter_your_mobile_number") + "*");
        etvEmail.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        txtEmail.setText(preferenceManager.getJSONKeyStringObject("email_ID"));
        txtVerifyOTP.setText(preferenceManager.getJSONKeyStringObject("verify"));
        tvVerifyNumber.setText(preferenceManager.getJSONKeyStringObject("verify"));
        contactInfoFragmentTvAdd.setText(preferenceManager.getJSONKeyStringObject("submit"));
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, stringArrayList);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMR.setAdapter(arrayAdapter1);
        // Spinner selections are only written to isMROrMRS here, so requests send the title the
        // spinner last reported.
        spinnerMR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isMROrMRS = spinnerMR.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //endregion

        //region OTP
        tvCount.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Resend tap: a non-null property_id with isProperty asks for an inquiry OTP. Any
                // other case, even a null property_id, asks for an expo OTP. No validation runs on
                // this path.
                if (property_id != null && isProperty) {
                    getOtp();
                } else {
                    getOtpExpoInterest();
                }

            }
        });
        // Request service built against the stored base URL with the VariableBag.MAIN_KEY value.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), VariableBag.MAIN_KEY);
        // Name, mobile and title are prefilled only when a non-blank value was saved by an earlier
        // successful submission.
        if (preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME) != null && !preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME).trim().isEmpty()) {
            contactInfoFragmentEtName.setText(preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME));
        }
        if (preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER) != null && !preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER).trim().isEmpty()) {
            contactInfoFragmentEtMobileNo.setText(preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER));
        }
        if (preferenceManager.getKeyValueString(VariableBag.VISITOR_IS_MR_MRS) != null && !preferenceManager.getKeyValueString(VariableBag.VISITOR_IS_MR_MRS).trim().isEmpty()) {
            // Maps the saved title string back to its spinner position. For example, a saved
            // "Mrs." selects index 1.
            spinnerMR.setSelection(stringArrayList.indexOf(preferenceManager.getKeyValueString(VariableBag.VISITOR_IS_MR_MRS)));
        }
        // The saved email is trimmed and set without the blank check used for the other fields.
        etvEmail.setText(preferenceManager.getKeyValueString(VariableBag.VISITOR_EMAIL).trim());
        contactInfoFragmentTvCancel.setOnClickListener(clicked -> dismiss());
        // Every edit of the mobile number re-runs sendOTPAndNot. Changing even one digit hides any
        // open OTP area and brings back the Verify button.
        contactInfoFragmentEtMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendOTPAndNot();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        OTPDialogFragOtp_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence otpText, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence otpText, int start, int before, int count) {
                // Verification starts automatically once six characters are entered. The mode
                // decides whether the inquiry or the expo endpoint checks the code.
                if (otpText.toString().length() == 6) {
                    if (isProperty) {
                        verifyOtp();
                    } else {
                        verifyExpoInterest();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        contactInfoFragmentTvAdd.setOnClickListener(clicked -> {
            // Submit is only reachable after sendOTPAndNot has matched the number with the saved
            // one. With a null property_id neither branch runs and nothing is sent. validation()
            // is called again in the else-if, so a failed check sets its error twice.
            if (validation() && property_id != null && isProperty) {
                addInquiry();
            } else if (validation() && property_id != null) {
                addExpoInterest();
            }
        });
        tvVerifyNumber.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same routing as Submit, but it requests an OTP (flag "0") instead of sending the
                // final record.
                if (validation() && property_id != null && isProperty) {
                    getOtp();
                } else if (validation() && property_id != null) {
                    getOtpExpoInterest();
                }
            }
        });
        // Sets the initial Verify/Submit state for the prefilled number, because setText above may
        // run before the watcher is attached.
        sendOTPAndNot();
        //endregion
        return view;
    }

    /**
     * Returns true only when the name is non-blank, the trimmed mobile has 8 to 16 characters, and
     * the email is blank or accepted by Tools.isValidEmail. The first failing field gets an error
     * and focus. It also installs the OTP Verify click listener, replacing any earlier one each
     * time it runs.
     */
    private boolean validation() {
        txtVerifyOTP.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The manual Verify button rejects codes shorter than six trimmed characters. It
                // then routes by isProperty just like the auto-verify watcher.
                if (Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString().trim().length() < 6) {
                    Toast.makeText(getActivity(), preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), Toast.LENGTH_SHORT).show();
                } else {
                    if (isProperty) {
                        verifyOtp();
                    } else {
                        verifyExpoInterest();
                    }
                }
            }
        });
        // A name of only spaces counts as empty because it is trimmed first.
        if (contactInfoFragmentEtName.getText().toString().trim().isEmpty()) {
            contactInfoFragmentEtName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_name"));
            contactInfoFragmentEtName.requestFocus();
            return false;
        }
        if (contactInfoFragmentEtMobileNo.getText().toString().trim().isEmpty()) {
            contactInfoFragmentEtMobileNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            contactInfoFragmentEtMobileNo.requestFocus();
            return false;
        } else if (contactInfoFragmentEtMobileNo.getText().toString().trim().length() < 8 || contactInfoFragmentEtMobileNo.getText().toString().trim().length() > 16) {
            // The length is counted on the trimmed text. For example, "1234567" has 7 characters
            // and is rejected, and "12345678" passes.
            contactInfoFragmentEtMobileNo.setError(preferenceManager.getJSONKeyStringObject("invalid_mobile_number"));
            contactInfoFragmentEtMobileNo.requestFocus();
            return false;
        } else {
            // Email is optional. A blank field skips the format check, but any other text must
            // pass Tools.isValidEmail on the untrimmed value.
            if (!etvEmail.getText().toString().trim().isEmpty() && !Tools.isValidEmail(etvEmail.getText().toString())) {
                etvEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                etvEmail.requestFocus();
                return false;
            }
        }

        return true;
    }


    /**
     * Decides between the Verify and Submit buttons. It first hides the OTP area and clears any
     * typed code, so a partly entered OTP never survives a number change.
     */
    @SuppressLint("SetTextI18n")
    public void sendOTPAndNot() {
        llOtpMain.setVisibility(View.GONE);
        OTPDialogFragOtp_view.setText("");
        // A number that differs from the last verified one must be verified by OTP first
        if (preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER) == null || preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER).trim().isEmpty() ||
                !contactInfoFragmentEtMobileNo.getText().toString().trim().equalsIgnoreCase(preferenceManager.getKeyValueString(VariableBag
                        .VISITOR_MOBILE_NUMBER)) ||
                preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE) == null ||
                preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE).trim().isEmpty() ||
                !EditActivityCcp.getSelectedCountryCodeWithPlus().equalsIgnoreCase(preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE))) {
            // The number is new or changed, so Submit is hidden until OTP verification succeeds
            // and saves this number and country code.
            tvVerifyNumber.setVisibility(View.VISIBLE);
            contactInfoFragmentTvAdd.setVisibility(View.GONE);
            txtVerifyOTP.setVisibility(View.GONE);
        } else {
            // The number and code match the saved pair, so the earlier verification is reused and
            // Submit can send the final inquiry directly.
            tvVerifyNumber.setVisibility(View.GONE);
            contactInfoFragmentTvAdd.setVisibility(View.VISIBLE);
            txtVerifyOTP.setVisibility(View.GONE);
        }
    }


    /**
     * Requests an inquiry OTP. On a "200" status it reveals the OTP area, disables resend and
     * starts the 30 second countdown. Any other status only shows the server message.
     */
    public void getOtp() {
        tools.showLoading();
        // Same addInquiry endpoint as the final submission, but with flag "0". Here that flag goes
        // with the OTP request, while addInquiry sends "1".
        call.addInquiry("addInquiry", property_id, isMROrMRS, contactInfoFragmentEtName.getText().toString().trim(), EditActivityCcp.getSelectedCountryCodeWithPlus(), "0", contactInfoFragmentEtMobileNo.getText().toString().trim(), preferenceManager.getSocietyId(), etvEmail.getText().toString()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results are observed on a new background thread, so UI work is posted
                        // with runOnUiThread. The isVisible check skips it once the dialog is
                        // gone, where requireActivity could throw.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                // The status is compared as a string ignoring case, so only the
                                // text "200" counts as success.
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    llOtpMain.setVisibility(View.VISIBLE);
                                    txtVerifyOTP.setVisibility(View.VISIBLE);
                                    tvVerifyNumber.setVisibility(View.GONE);
                                    contactInfoFragmentTvAdd.setVisibility(View.GONE);
                                    // Resend is blocked until the countdown's onFinish makes
                                    // tvCount clickable again.
                                    tvCount.setClickable(false);
                                    getCountDown();
                                    Tools.toast(getContext(), response.getMessage(), 2);
                                } else {
                                    Tools.toast(getContext(), response.getMessage(), 1);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shows a 30 second resend countdown on tvCount, updated once per second. Any timer already
     * running is cancelled first, so repeated OTP requests never leave two timers writing to the
     * same label.
     */
    @SuppressLint("DefaultLocale")
    public void getCountDown() {
        if (count != null) {
            count.cancel();
        }
        count = new CountDownTimer(30000, 1000) {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            public void onTick(long millisUntilFinished) {
                if (isVisible()) {
                    // Seconds are whole-number divided and not zero-padded. For example, 12400 ms
                    // left shows "00:12 " and 9000 ms shows "00:9 ".
                    tvCount.setText("00:" + millisUntilFinished / 1000 + " ");
                }
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                if (isVisible()) {
                    // After the countdown ends, the same view becomes the resend button again and
                    // routes through its click listener in onCreateView.
                    tvCount.setClickable(true);
                    tvCount.setText(getString(R.string.resend_otp));
                    count.cancel();
                }
            }
        }.start();
    }


    /**
     * Sends the final property inquiry (flag "1") for a number verified earlier. On success it
     * saves the date, name, title and email, then opens the property details and closes the
     * dialog.
     */
    public void addInquiry() {
        tools.showLoading();
        call.addInquiry("addInquiry", property_id, isMROrMRS, contactInfoFragmentEtName.getText().toString().trim(), EditActivityCcp.getSelectedCountryCodeWithPlus(), "1", contactInfoFragmentEtMobileNo.getText().toString().trim(), preferenceManager.getSocietyId(), etvEmail.getText().toString()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    // The success date is stored as day/month/year text through
                                    // setPropertyDate.
                                    @SuppressLint("SimpleDateFormat") DateFormat DateFor = new SimpleDateFormat("dd/MM/yyyy");
                                    Date date = new Date();
                                    preferenceManager.setPropertyDate(DateFor.format(date));
                                    // Mobile and country code are not written here, because this
                                    // path only runs when they already equal the saved values.
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_NAME, contactInfoFragmentEtName.getText().toString().trim());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_IS_MR_MRS, isMROrMRS);
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_EMAIL, etvEmail.getText().toString().trim());

                                    Tools.toast(getContext(), response.getMessage(), 2);

                                    // The property id goes to PropertyDetailsActivity under the
                                    // "propertyId" extra. dismiss follows so the dialog does not
                                    // stay on top.
                                    Intent intent = new Intent(getActivity(), PropertyDetailsActivity.class);
                                    intent.putExtra("propertyId", property_id);
                                    startActivity(intent);
                                    dismiss();
                                } else {
                                    Tools.toast(getContext(), response.getMessage(), 1);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Expo counterpart of getOtp: it asks the addInterestInExpo endpoint for an OTP with flag "0".
     * On a "200" status it shows the same OTP area and countdown.
     */
    public void getOtpExpoInterest() {
        tools.showLoading();
        call.AddExpoInterest("addInterestInExpo", preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), EditActivityCcp.getSelectedCountryCodeWithPlus(), contactInfoFragmentEtMobileNo.getText().toString(), property_id, isMROrMRS, contactInfoFragmentEtName.getText().toString().trim(), etvEmail.getText().toString(), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    if (response.getStatus().equalsIgnoreCase("200")) {
                                        llOtpMain.setVisibility(View.VISIBLE);
                                        txtVerifyOTP.setVisibility(View.VISIBLE);
                                        tvVerifyNumber.setVisibility(View.GONE);
                                        contactInfoFragmentTvAdd.setVisibility(View.GONE);
                                        tvCount.setClickable(false);
                                        getCountDown();
                                        Tools.toast(getContext(), response.getMessage(), 2);
                                    } else {
                                        Tools.toast(getContext(), response.getMessage(), 1);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends the typed code with the visitor details to VerifyInquiryOTP. On success it saves all
     * visitor fields, including the now-verified mobile and country code, then opens the brochure
     * or the property details.
     */
    public void verifyOtp() {
        tools.showLoading();
        // requireNonNull throws at once if the OTP view has no text object, instead of sending a
        // null code.
        call.verifyInquiryOTP("VerifyInquiryOTP", property_id, EditActivityCcp.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString(), contactInfoFragmentEtMobileNo.getText().toString().trim(), preferenceManager.getSocietyId(), etvEmail.getText().toString(), isMROrMRS, contactInfoFragmentEtName.getText().toString().trim()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    @SuppressLint("SimpleDateFormat") DateFormat DateFor = new SimpleDateFormat("dd/MM/yyyy");
                                    Date date = new Date();
                                    preferenceManager.setPropertyDate(DateFor.format(date));
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_NAME, contactInfoFragmentEtName.getText().toString().trim());
                                    // Saving the code and number here is what later lets
                                    // sendOTPAndNot skip OTP for this same pair.
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_COUNTRY_CODE, EditActivityCcp.getSelectedCountryCodeWithPlus());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER, contactInfoFragmentEtMobileNo.getText().toString().trim());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_IS_MR_MRS, isMROrMRS);
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_EMAIL, etvEmail.getText().toString().trim());

                                    Tools.toast(getContext(), response.getMessage(), 2);

                                    // A brochure opens through a generic view intent. Any
                                    // Throwable, such as a null url or no app able to open it,
                                    // gives a toast and still dismisses the dialog.
                                    if (isBrochure) {
                                        try {
                                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                            viewIntent.setData(Uri.parse(url));
                                            requireActivity().startActivity(viewIntent);
                                            dismiss();
                                        } catch (Throwable e) {
                                            Tools.toast(getActivity(), "BROCHURE NOT ADDED", 1);
                                            dismiss();
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), PropertyDetailsActivity.class);
                                        intent.putExtra("propertyId", property_id);
                                        startActivity(intent);
                                        dismiss();
                                    }
                                } else {
                                    Tools.toast(getContext(), response.getMessage(), 1);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Sends the final expo interest with flag "1". It runs after verifyExpoInterest or from
     * Submit. It shows no loading indicator, and on success it saves name, title and email, then
     * tells the host through InterfaceInterest.
     */
    public void addExpoInterest() {
        // The mobile number is sent untrimmed here, unlike the inquiry requests.
        call.AddExpoInterest("addInterestInExpo", preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), EditActivityCcp.getSelectedCountryCodeWithPlus(), contactInfoFragmentEtMobileNo.getText().toString(), property_id, isMROrMRS, contactInfoFragmentEtName.getText().toString().trim(), etvEmail.getText().toString(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response.getStatus().equalsIgnoreCase("200")) {
                                        preferenceManager.setKeyValueString(VariableBag.VISITOR_NAME, contactInfoFragmentEtName.getText().toString().trim());

                                        preferenceManager.setKeyValueString(VariableBag.VISITOR_IS_MR_MRS, isMROrMRS);
                                        preferenceManager.setKeyValueString(VariableBag.VISITOR_EMAIL, etvEmail.getText().toString().trim());

                                        Tools.toast(getContext(), response.getMessage(), 2);

                                        // interfaceInterest is used without a null check, so the
                                        // host must call setUpInterface before an expo submission
                                        // can succeed.
                                        interfaceInterest.btnHide(true);
                                        dismiss();

                                    } else {
                                        Tools.toast(getContext(), response.getMessage(), 1);
                                    }
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Checks the expo OTP with VerifyInterestInExpoOTP. On success it saves every visitor field,
     * including mobile and country code, and then chains into addExpoInterest to record the
     * interest itself.
     */
    public void verifyExpoInterest() {
        tools.showLoading();
        call.VerifyExpoInterest("VerifyInterestInExpoOTP", property_id, EditActivityCcp.getSelectedCountryCodeWithPlus(), contactInfoFragmentEtMobileNo.getText().toString().trim(), Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString(), isMROrMRS, contactInfoFragmentEtName.getText().toString().trim(), etvEmail.getText().toString(), preferenceManager.getSocietyId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // Leaves early when the dialog is no longer visible, the same guard the
                        // other callbacks use inside an if.
                        if (!isVisible()) {
                            return;
                        }
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    @SuppressLint("SimpleDateFormat") DateFormat DateFor = new SimpleDateFormat("dd/MM/yyyy");
                                    Date date = new Date();
                                    preferenceManager.setPropertyDate(DateFor.format(date));
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_NAME, contactInfoFragmentEtName.getText().toString().trim());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_COUNTRY_CODE, EditActivityCcp.getSelectedCountryCodeWithPlus());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER, contactInfoFragmentEtMobileNo.getText().toString().trim());
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_IS_MR_MRS, isMROrMRS);
                                    preferenceManager.setKeyValueString(VariableBag.VISITOR_EMAIL, etvEmail.getText().toString().trim());
                                    Tools.toast(getContext(), response.getMessage(), 2);

                                    // Verification alone does not record the interest. This second
                                    // request with flag "1" does, and it closes the dialog when it
                                    // succeeds.
                                    addExpoInterest();

                                } else {
                                    Tools.toast(requireActivity(), response.getMessage(), 1);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Host callback set by setUpInterface and used only after a successful expo submission.
     */
    public InterfaceInterest interfaceInterest;

    public void setUpInterface(InterfaceInterest interfaceInterest) {
        this.interfaceInterest = interfaceInterest;
    }

    /**
     * Keeps the constructor-only values across recreation. The keys must match the ones read at
     * the start of onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("property_id", property_id);
        outState.putBoolean("isProperty", isProperty);
        outState.putBoolean("isBrochure", isBrochure);
        outState.putString("url", url);
    }

    /**
     * Stretches the dialog window to the full screen and makes its background transparent, so only
     * the inflated layout's own look shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window should exist once the dialog has started. requireNonNull turns a missing
            // one into an immediate exception.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Lets the host react to a recorded expo interest. Only true is passed, from addExpoInterest.
     */
    public interface InterfaceInterest {
        void btnHide(boolean aBoolean);
    }
}
