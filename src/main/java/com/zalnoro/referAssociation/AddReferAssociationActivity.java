/*
 * An Android screen for adding or editing a single refer-association entry (first and last name,
 * email, country code, phone, remarks) and sending it to the server. The screen is in edit mode
 * when the launching intent carries extras; the record under the key "refer" then prefills the
 * form. The save button validates the form, then calls either the add or the edit request. The
 * phone icon opens the system contact picker, asking for READ_CONTACTS first if needed, and the
 * chosen contact fills the first-name and phone fields. A success status from the server closes
 * the screen.
 */
package com.zalnoro.referAssociation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.networkResponce.AssociationReferListResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Each view field is bound by ButterKnife from R.layout.activity_add_refer_association, so the ids
 * here must exist in that layout.
 */
public class AddReferAssociationActivity extends BaseActivityClass {
    @BindView(R.id.ccp)
    public CountryCodePicker ccp;
    @BindView(R.id.browsecall)
    public ImageView browsecall;
    @BindView(R.id.ETFirstName)
    public FincasysEditText ETFirstName;
    @BindView(R.id.ETLastName)
    public FincasysEditText ETLastName;
    @BindView(R.id.EtEmail)
    public FincasysEditText EtEmail;
    @BindView(R.id.EtContNum)
    public FincasysEditText EtContNum;
    @BindView(R.id.EtRemarks)
    public FincasysEditText EtRemarks;
    @BindView(R.id.Btn_save)
    public FincasysButton Btn_save;
    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvReferAssociationTitle;
    @BindView(R.id.TvRemarks)
    public FincasysTextView TvRemarks;

    @BindView(R.id.TvFirstName)
    public FincasysTextView TvFirstName;
    @BindView(R.id.TvLastName)
    public FincasysTextView TvLastName;
    @BindView(R.id.TvEmail)
    public FincasysTextView TvEmail;
    @BindView(R.id.TvContNumTitle)
    public FincasysTextView TvContNumTitle;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    /**
     * Holds the phone number from the most recent contact pick; it is reset to empty on each
     * successful pick before the phone lookup.
     */
    private String ContactNumber;
    /**
     * Set in onViewReady and used by permissionDialog to start the contact picker; a tap on the
     * phone icon relies on it being registered first.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;
    public Bundle bundle;
    /**
     * Becomes true when the intent has extras, and the save handler then calls CallEditAPI instead
     * of callAPI.
     */
    public Boolean isEdit=false;
    /**
     * The record being edited, read from the "refer" extra; its getAssociationReferId() identifies
     * the row in the edit request.
     */
    public AssociationReferListResponse.Refer refer;



    /**
     * Sends the "addReferance" request with the user and society ids from preferenceManager, a
     * literal "0", the form values and the language id. Names, phone and remarks are trimmed but
     * the email is sent as typed.
     */
    private void callAPI() {
        tools.showLoading();
        getCallSociety().addReferanceAssociation("addReferance",preferenceManager.getRegisteredUserId(),preferenceManager.getSocietyId(),"0",
                ETFirstName.getText().toString().trim(),ETLastName.getText().toString().trim(),EtEmail.getText().toString(),ccp.getSelectedCountryCodeWithPlus(),EtContNum.getText().toString().trim(),EtRemarks.getText().toString().trim(),preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure shows the same localized "no_internet_connection" toast,
                    // whatever the actual error was.
                    @Override
                    public void onError(Throwable e) {
                        // observeOn(Schedulers.io()) delivers the callbacks on a background
                        // thread, so UI work such as stopping the loader and showing toasts is
                        // posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    // The server message is toasted in every case, but the screen closes only when
                    // the status equals VariableBag.SUCCESS_CODE, ignoring case; otherwise the
                    // user stays on the form to correct it.
                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this,response.getMessage(),1);
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)){
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Same flow as callAPI but sends "editReferance" and the record id from refer. It is only
     * reached in edit mode, where refer comes from the extras.
     */
    private void CallEditAPI() {
        tools.showLoading();
        getCallSociety().editReferanceAssociation("editReferance",refer.getAssociationReferId(),preferenceManager.getRegisteredUserId(),preferenceManager.getSocietyId(),"0",
                ETFirstName.getText().toString().trim(),ETLastName.getText().toString().trim(),EtEmail.getText().toString(),ccp.getSelectedCountryCodeWithPlus(),EtContNum.getText().toString().trim(),EtRemarks.getText().toString().trim(),preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this,response.getMessage(),1);
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)){
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Any non-null extras bundle switches to edit mode, even one without a "refer" entry. In that
     * case refer is null and SetEditData leaves the form empty. setData runs in both modes to
     * localize labels and hints before SetEditData fills in the values.
     */
    @SuppressLint("Range")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        bundle = new Bundle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = true;
            refer= (AssociationReferListResponse.Refer) bundle.getSerializable("refer");
            tvReferAssociationTitle.setText("" + preferenceManager.getJSONKeyStringObject("edit_refer_association"));
            Btn_save.setText("" + preferenceManager.getJSONKeyStringObject("update"));
            setData();
            SetEditData();
        }else {
            Btn_save.setText("" + preferenceManager.getJSONKeyStringObject("add"));
            tvReferAssociationTitle.setText("" + preferenceManager.getJSONKeyStringObject("add_refer_association"));
            setData();
        }

        browsecall.setOnClickListener(v -> permissionDialog());

        // Handles the contact picker result: it queries the picked contact's row, then, if that
        // row reports a phone, queries the phone data table for the first number with that contact
        // id.
        waitResultForContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker, or a result with no intent, leaves the form
                        // unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            // Handle the Intent
                            if (intent == null) return;
                            Uri contactUri = intent.getData();
                            Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                // contactId receives the contact's display name, while phoneId
                                // receives its _ID, which is later used as the CONTACT_ID filter
                                // for phones.
                                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                String phoneId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                // If the contact has no phone, ContactNumber stays empty.
                                ContactNumber = "";
                                // HAS_PHONE_NUMBER is compared as the string "1"; for any other
                                // value ContactNumber stays empty and the phone field is cleared.
                                if (hasPhone.equalsIgnoreCase("1")) {
                                    Cursor phones = getContentResolver().query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{phoneId},
                                            null);
                                    // Only the first matching phone row is read, from the "data1"
                                    // column, so a contact with several numbers gives just one.
                                    phones.moveToFirst();
                                    ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                                    phones.close();
                                    // The literal "+91" is removed before the value goes through
                                    // Tools.getOnlyDigits, which sets the text placed in the phone
                                    // field.
                                    ContactNumber = ContactNumber.replace("+91", "");
                                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                                }
                                // Digits are removed from the display name, so "Ann 2" becomes
                                // "Ann ". Errors on both filled fields are cleared so that old
                                // validation messages do not stay shown.
                                ETFirstName.setText(contactId.replaceAll("\\d", ""));
                                EtContNum.setText(ContactNumber);
                                ETFirstName.setError(null);
                                EtContNum.setError(null);
                            }
                            cursor.close();
                        }
                    }
                });

        // OnSingleClickListener is used on both buttons, so a second tap on save cannot easily
        // send the same request twice.
        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        Btn_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            // All three required checks run before the result is read, so every empty field shows
            // its error at once and not only the first one.
            boolean isValid = true;
                if (ETFirstName.getText().toString().trim().equalsIgnoreCase("")) {
                    ETFirstName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
                    ETFirstName.setFocusable(true);
                    isValid = false;
                }
                if (ETLastName.getText().toString().trim().equalsIgnoreCase("")) {
                    ETLastName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
                    ETLastName.setFocusable(true);
                    isValid = false;
                }
                // A trimmed phone shorter than 4 characters is rejected: "123" fails, while "1234"
                // passes to the email step.
                if (EtContNum.getText().toString().trim().equalsIgnoreCase("") || EtContNum.getText().toString().trim().length() < 4) {
                    EtContNum.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    EtContNum.setFocusable(true);
                    isValid = false;
                }
                if (isValid) {
                    if (isEdit) {
                        // Email is optional. Empty text skips validation, and non-empty text must
                        // pass Tools.isValidEmail. The length is checked untrimmed, so text of
                        // only spaces goes through isValidEmail.
                        if (EtEmail.getText().toString().length() == 0) {
                            CallEditAPI();
                        } else {
                            if (Tools.isValidEmail(EtEmail.getText().toString())) {
                                CallEditAPI();
                            } else {
                                EtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                EtEmail.requestFocus();
                            }
                        }
                    } else {
                        if (EtEmail.getText().toString().length() == 0) {
                            callAPI();
                        } else {
                            if (Tools.isValidEmail(EtEmail.getText().toString())) {
                                callAPI();
                            } else {
                                EtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                EtEmail.requestFocus();
                            }
                        }
                    }
                }
            }
        });

    }
    @Override
    public int getContentView() {
        return R.layout.activity_add_refer_association;
    }

    /**
     * Prefills the form from refer; the null check keeps the empty add-style form when the extras
     * have no record.
     */
    private void SetEditData(){
        if (refer!=null){
            // Strips "-", "+", ".", "^", ":" and "," before parsing, so "+44" becomes 44 for
            // setCountryForPhoneCode. Any other non-digit character makes Integer.parseInt throw.
            ccp.setCountryForPhoneCode(Integer.parseInt(refer.getCountry_code().replaceAll("[-+.^:,]","")));
            ETFirstName.setText(refer.getFirstName());
            ETLastName.setText(refer.getLastName());
            EtEmail.setText(refer.getEmail());
            EtContNum.setText(refer.getMobileNo());
            EtRemarks.setText(refer.getRemarks());
        }
    }
    /**
     * Sets localized labels, with "*" marking the three fields that the save handler requires, and
     * the same "enter_here" hint on every input.
     */
    private void setData(){
        TvFirstName.setText("" + preferenceManager.getJSONKeyStringObject("first_name")+"*");
        TvLastName.setText("" + preferenceManager.getJSONKeyStringObject("last_name")+"*");
        TvContNumTitle.setText("" + preferenceManager.getJSONKeyStringObject("phone_number")+"*");
        TvEmail.setText("" + preferenceManager.getJSONKeyStringObject("email_ID"));
        TvRemarks.setText("" + preferenceManager.getJSONKeyStringObject("remark"));

        ETFirstName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        ETLastName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtEmail.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtContNum.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtRemarks.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
    }



    /**
     * Opens the contact picker at once when READ_CONTACTS is already granted; otherwise it
     * explains the need in a dialog before asking.
     */
    public void permissionDialog() {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent= new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            waitResultForContact.launch(intent);
        } else {
            FincasysDialog dialog = new FincasysDialog(this, 0);
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setCancelClickListener(baseDialog -> {
                baseDialog.dismiss();
            });
            // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
            // choose OK or cancel.
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(baseDialog -> {
                dialog.dismiss();
                // The system permission request is made only after the user confirms the
                // explanation dialog. A grant launches the picker straight away, and a denial
                // shows an error toast with no picker.
                Permissions.check(this,new String[]{Manifest.permission.READ_CONTACTS},getString(R.string.contact_per),
                        null,new PermissionHandler() {
                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                super.onDenied(context, deniedPermissions);
                                Tools.toast(AddReferAssociationActivity.this
                                        , preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names")
                                        , VariableBag.ERROR);
                            }
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                waitResultForContact.launch(intent);
                            }
                        });
            });
            dialog.show();
        }
    }
}
