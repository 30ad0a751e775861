/*
 * Shows a form for asking that a society be added, checks it, and posts it to the server as
 * text/plain parts. onViewReady sets labels from preferenceManager's keyed strings and reads an
 * optional asn_name extra. It also tracks the radio choice in feedback_type and wires the send
 * button to a chain of field checks that ends in callApi. callApi sends the request on an IO
 * thread and returns to the UI thread to hide the loader. It then either clears the form and shows
 * a success dialog that closes the screen, or shows the server's message as a warning.
 */
package com.zalnoro.selectsociety;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.NoGifEditText;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RequestYourSocietyActivity extends BaseActivityClass {
    /**
     * Sent as the asn_name part; stays empty unless the starting intent carries the extra.
     */
    public String asn_name = "";
    /**
     * Starts as "3", the same value the sales inquiry choice gives, and is overwritten by the
     * radio group listener; callApi reads it at send time.
     */
    public String feedback_type = "3";

    @BindView(R.id.addRequestActivityCcp)
    public CountryCodePicker addRequestActivityCcp;
    @BindView(R.id.contactsFincasysEtName)
    public FincasysEditText contactsFincasysEtName;
    @BindView(R.id.contactsFincasysEtMobile)
    public FincasysEditText contactsFincasysEtMobile;
    @BindView(R.id.contactsFincasysEtEmail)
    public FincasysEditText contactsFincasysEtEmail;
    @BindView(R.id.contactsFincasysEtLocationName)
    public FincasysEditText contactsFincasysEtLocationName;
    @BindView(R.id.contactsFincasysEtBusinessName)
    public FincasysEditText contactsFincasysEtBusinessName;
    @BindView(R.id.contactsFincasysEtFeedbackMassage)
    public NoGifEditText contactsFincasysEtFeedbackMassage;
    @BindView(R.id.contactsFincasysBtnFeedBackSave)
    public FincasysButton contactsFincasysBtnFeedBackSave;
    @BindView(R.id.contactsFincasysEtAssocoationName)
    public FincasysEditText contactsFincasysEtAssocoationName;

    @BindView(R.id.rg_feedback_type)
    public RadioGroup rg_feedback_type;

    @BindView(R.id.rb_sales_inquiry)
    public RadioButton rb_sales_inquiry;
    @BindView(R.id.rb_app_support)
    public RadioButton rb_app_support;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @Override
    public int getContentView() {
        // Layout resource returned to the base class; it must contain every id the bindings look
        // up.
        return R.layout.activity_request_your_society;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The toolbar must be installed as the action bar before getSupportActionBar is read;
        // requireNonNull makes a missing action bar fail here rather than at the two later calls.
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("request_your_society"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Extras are optional; without them asn_name keeps its empty default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            asn_name = extras.getString("asn_name");
        }
        // Required fields get a trailing "*" on their hint; email and the message have none,
        // matching the checks below, where email is checked only when filled and the message not
        // at all.
        contactsFincasysEtName.setHint(preferenceManager.getJSONKeyStringObject("contact_person_name") + "*");
        contactsFincasysEtMobile.setHint(preferenceManager.getJSONKeyStringObject("contact_person_mobile") + "*");
        contactsFincasysEtEmail.setHint(preferenceManager.getJSONKeyStringObject("contact_person_email"));
        contactsFincasysEtAssocoationName.setHint(preferenceManager.getJSONKeyStringObject("society_name") + "*");
        contactsFincasysEtFeedbackMassage.setHint(preferenceManager.getJSONKeyStringObject("address_remark_message"));
        contactsFincasysEtBusinessName.setHint(preferenceManager.getJSONKeyStringObject("your_business_name") + "*");
        contactsFincasysEtLocationName.setHint(preferenceManager.getJSONKeyStringObject("location") + "*");
        rb_sales_inquiry.setText(preferenceManager.getJSONKeyStringObject("sales_inquiry"));
        rb_app_support.setText(preferenceManager.getJSONKeyStringObject("app_support"));
        contactsFincasysBtnFeedBackSave.setText(preferenceManager.getJSONKeyStringObject("send"));

        // Maps the checked id to the value sent as type: app support gives "0", while sales
        // inquiry and any other id give "3".
        rg_feedback_type.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_sales_inquiry) {
                feedback_type = "3";
            } else if (i == R.id.rb_app_support) {
                feedback_type = "0";
            } else {
                feedback_type = "3";
            }
        });


        contactsFincasysBtnFeedBackSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in form order and stop at the first failure, which gets the error
                // text and focus, while fields that passed have their errors cleared; for example,
                // name "A" with mobile "12345" passes the name check and fails only at the mobile
                // field.
                if (contactsFincasysEtName.getText().toString().trim().length() > 0) {
                    contactsFincasysEtName.setError(null);
                    // Mobile length is measured on the raw, untrimmed text and must be at least 8
                    // characters; the country code is taken separately from the picker.
                    if (contactsFincasysEtMobile.getText().length() > 7) {
                        contactsFincasysEtMobile.setError(null);
                        // Association, business and location each need at least 3 characters after
                        // trimming: "AB" fails, " ABC " passes.
                        if (contactsFincasysEtAssocoationName.getText().toString().trim().length() > 2) {
                            contactsFincasysEtAssocoationName.setError(null);
                            if (contactsFincasysEtBusinessName.getText().toString().trim().length() > 2) {
                                contactsFincasysEtBusinessName.setError(null);
                                if (contactsFincasysEtLocationName.getText().toString().trim().length() > 2) {
                                    contactsFincasysEtLocationName.setError(null);
                                    // the e-mail is optional, but must be valid when given
                                    if (contactsFincasysEtEmail.getText().toString().trim().equalsIgnoreCase("")) {
                                        callApi();
                                    } else {
                                        if (Tools.isValidEmail(contactsFincasysEtEmail.getText().toString().trim())) {
                                            callApi();
                                        } else {
                                            contactsFincasysEtEmail.requestFocus();
                                            contactsFincasysEtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                        }
                                    }
                                } else {
                                    contactsFincasysEtLocationName.setError(preferenceManager.getJSONKeyStringObject("please_enter_location_name"));
                                    contactsFincasysEtLocationName.requestFocus();
                                }
                            } else {
                                contactsFincasysEtBusinessName.setError(preferenceManager.getJSONKeyStringObject("please_enter_business_name"));
                                contactsFincasysEtBusinessName.requestFocus();
                            }
                        } else {
                            contactsFincasysEtAssocoationName.setError(preferenceManager.getJSONKeyStringObject("please_enter_your_association_name"));
                            contactsFincasysEtAssocoationName.requestFocus();
                        }
                    } else {
                        contactsFincasysEtMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_your_contact_mobile_number"));
                        contactsFincasysEtMobile.requestFocus();
                    }
                } else {
                    contactsFincasysEtName.setError(preferenceManager.getJSONKeyStringObject("please_enter_your_contact_name"));
                    contactsFincasysEtName.requestFocus();
                }
            }
        });


    }

    private void callApi() {
        // The loader shown here is hidden only in onError and onNext, each time on the UI thread.
        tools.showLoading();
        // APP_CODE__ is the fixed text "request_society" and is passed first to request_society.
        RequestBody APP_CODE__ = RequestBody.create(MediaType.parse("text/plain"), "request_society");
        // The message is sent as typed and may be empty, since no check covers it.
        RequestBody feedback_text = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtFeedbackMassage.getText().toString());
        RequestBody asn_name__ = RequestBody.create(MediaType.parse("text/plain"), asn_name);
        // Name, email, business, location and mobile are sent untrimmed, whereas the association
        // name below is trimmed, so surrounding spaces that the checks ignored still reach the
        // server.
        RequestBody contact_user_name = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtName.getText().toString());
        RequestBody contact_user_email = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtEmail.getText().toString());
        RequestBody contact_user_business = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtBusinessName.getText().toString());
        RequestBody contact_user_location = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtLocationName.getText().toString());
        RequestBody contact_user_mobile = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtMobile.getText().toString());
        // Country code comes from the picker with a leading plus and is sent apart from the mobile
        // digits.
        RequestBody contact_user_wcountry = RequestBody.create(MediaType.parse("text/plain"), addRequestActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody iswhatsapp = RequestBody.create(MediaType.parse("text/plain"), "1");
        // Device label joins brand and manufacturer; brand "x" and manufacturer "y" give "Android
        // (x-y)".
        String deviceLoginData = "Android" + " (" + Build.BRAND + "-" + android.os.Build.MANUFACTURER + ")";
        RequestBody login_device_type = RequestBody.create(MediaType.parse("text/plain"), deviceLoginData);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        RequestBody dail_book_name = RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtAssocoationName.getText().toString().trim());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), feedback_type);

        // Every argument is a RequestBody, so a reordering still compiles but pairs values with
        // the wrong parameters; keep this order in step with request_society's signature.
        callCommonUrl.request_society(
                APP_CODE__,
                asn_name__,
                dail_book_name,
                contact_user_name,
                contact_user_email,
                contact_user_business,
                contact_user_location,
                contact_user_mobile,
                contact_user_wcountry,
                feedback_text,
                type,
                login_device_type,
                iswhatsapp,
                language_id
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // observeOn delivers callbacks on a new background thread, so every view
                        // and dialog call is posted back through runOnUiThread.
                        runOnUiThread(() -> {
                            tools.hideLoading();
                            // The warning shows the text Tools extracts from the throwable; the
                            // form keeps its contents so the user can send again.
                            showWarningAlert(tools.getMassageFromThrowable(e));
                        });

                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {

                        runOnUiThread(() -> {
                            tools.hideLoading();
                            // A flag of "1" counts as success; any other flag keeps the form
                            // filled and shows vmsg as a warning.
                            if (commonResponse.getFlag().equalsIgnoreCase("1")) {
                                // On success the keyboard is hidden and every field is cleared
                                // before the dialog appears.
                                Tools.hideSoftKeyboard(RequestYourSocietyActivity.this);
                                contactsFincasysEtName.setText("");
                                contactsFincasysEtMobile.setText("");
                                contactsFincasysEtEmail.setText("");
                                contactsFincasysEtLocationName.setText("");
                                contactsFincasysEtBusinessName.setText("");
                                contactsFincasysEtAssocoationName.setText("");
                                contactsFincasysEtFeedbackMassage.setText("");

                                SweetAlertDialog dialog = new SweetAlertDialog(RequestYourSocietyActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText(commonResponse.getVmsg());
                                dialog.setConfirmText("Okay");
                                // Confirming dismisses the dialog and then finishes the activity,
                                // so the screen stays open until the user confirms.
                                dialog.setConfirmClickListener(sDialog -> {
                                    dialog.dismissWithAnimation();
                                    finish();
                                });
                                dialog.show();

                            } else {
                                showWarningAlert(commonResponse.getVmsg());
                            }
                        });


                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow enabled in onViewReady hides the keyboard and closes the screen; the call
        // still falls through to super for every item.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
