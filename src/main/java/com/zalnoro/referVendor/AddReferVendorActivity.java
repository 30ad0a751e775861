/*
 * Shows a form for adding a new refer-vendor entry or editing an existing one, and sends it to the
 * server. onViewReady picks the mode from the launching intent's extras, labels the form, and
 * wires the back, save and contact-browse buttons. Save validates the fields and calls callAPI or
 * CallEditAPI, whose subscribers hide the loader, toast the server message and close the screen on
 * success. The browse button goes through a contacts-permission check to the system contact
 * picker, and onContactPicked copies the chosen contact's name, phone, email and organization into
 * the form.
 */
package com.zalnoro.referVendor;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ReferListResponce;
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

public class AddReferVendorActivity extends BaseActivityClass {
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.tvReferVendorTitle)
    public FincasysTextView tvReferVendorTitle;
    @BindView(R.id.professionalDetailsActivityTvCategoryTitle)
    public FincasysTextView professionalDetailsActivityTvCategoryTitle;
    @BindView(R.id.professionalDetailsActivityEt_Category)
    public FincasysEditText professionalDetailsActivityEt_Category;
    @BindView(R.id.professionalDetailsActivityTvCompnNameTitle)
    public FincasysTextView professionalDetailsActivityTvCompnNameTitle;
    @BindView(R.id.professionalDetailsActivityEt_company_name)
    public FincasysEditText professionalDetailsActivityEt_company_name;
    @BindView(R.id.professionalDetailsActivityTvUserNameTitle)
    public FincasysTextView professionalDetailsActivityTvUserNameTitle;
    @BindView(R.id.professionalDetailsActivityEt_vendor_name)
    public FincasysEditText professionalDetailsActivityEt_vendor_name;
    @BindView(R.id.professionalDetailsActivityTvEmailAddrTitle)
    public FincasysTextView professionalDetailsActivityTvEmailAddrTitle;
    @BindView(R.id.professionalDetailsActivityEt_email)
    public FincasysEditText professionalDetailsActivityEt_email;
    @BindView(R.id.professionalDetailsActivityTvContNumTitle)
    public FincasysTextView professionalDetailsActivityTvContNumTitle;
    @BindView(R.id.professionalDetailsActivityEt_company_contact)
    public FincasysEditText professionalDetailsActivityEt_company_contact;
    @BindView(R.id.professionalDetailsActivityTvRemarksTitle)
    public FincasysTextView professionalDetailsActivityTvRemarksTitle;
    @BindView(R.id.professionalDetailsActivityEt_remarks)
    public FincasysEditText professionalDetailsActivityEt_remarks;
    @BindView(R.id.browsecall)
    public ImageView browsecall;
    @BindView(R.id.professionalDetailsActivityBtn_save)
    public FincasysButton professionalDetailsActivityBtn_save;
    /**
     * Phone number of the most recently picked contact. It is reset to an empty string on each
     * pick, and digits are taken only when the contact reports having a phone.
     */
    private String ContactNumber;
    /**
     * Launcher for the contact picker. It is assigned in onViewReady, so both permissionDialog and
     * onPermissionDialogConfirmed depend on that method having run before they launch it.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;
    /**
     * True once the activity was started with any extras at all. It selects CallEditAPI over
     * callAPI when the form is saved.
     */
    public Boolean isEdit = false;
    /**
     * Entry being edited, read from the "refer" extra. It stays null in add mode, and SetEditData
     * skips filling the form when it is null.
     */
    public ReferListResponce.Refer refer;
    public Bundle bundle;

    @Override
    public int getContentView() {
        return R.layout.activity_add_refer_vendor;
    }

    /**
     * Sets up the screen in one of two modes. Extras present means edit: the title and button get
     * the edit/update texts and the fields are prefilled. No extras means add, with empty fields.
     */
    @Override
    @SuppressLint("Range")
    public void onViewReady(Bundle savedInstanceState, Intent intent)
    {
        super.onViewReady(savedInstanceState, intent);
        bundle = new Bundle();
        bundle = getIntent().getExtras();
        // The mode hinges only on whether extras exist, not on whether they hold a "refer" entry.
        if (bundle != null) {
            isEdit = true;
            refer= (ReferListResponce.Refer)bundle.getSerializable("refer");
            tvReferVendorTitle.setText(""+preferenceManager.getJSONKeyStringObject("edit_refer_vendor"));
            professionalDetailsActivityBtn_save.setText(""+preferenceManager.getJSONKeyStringObject("update"));
            // setData runs first so labels and hints exist, then SetEditData overwrites the field
            // texts with the stored entry.
            setData();
            SetEditData();
        }
        else {
            professionalDetailsActivityBtn_save.setText(""+preferenceManager.getJSONKeyStringObject("add"));
            tvReferVendorTitle.setText(""+preferenceManager.getJSONKeyStringObject("add_refer_vendor"));
            setData();
        }
        browsecall.setOnClickListener(v->{
            onBrowseCallClicked(v);
        });

        // Calls to the picker are routed to onContactPicked, which receives the picker's
        // ActivityResult.
        waitResultForContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);

        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Validates, then submits. All four required fields (company name, category, vendor name,
        // contact) are checked rather than stopping at the first failure, so every empty one shows
        // its own error at once.
        professionalDetailsActivityBtn_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stays true only if none of the required-field checks fails. For example, an
                // empty category alone sets it to false, and nothing is sent.
                boolean cncl = true;
                if(professionalDetailsActivityEt_company_name.getText().toString().equalsIgnoreCase("")){
                    professionalDetailsActivityEt_company_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"));
                    professionalDetailsActivityEt_company_name.setFocusable(true);
                    cncl = false;
                }
                if(professionalDetailsActivityEt_Category.getText().toString().equalsIgnoreCase("")){
                    professionalDetailsActivityEt_Category.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_vendor_category"));
                    professionalDetailsActivityEt_Category.setFocusable(true);
                    cncl = false;
                }
                if(professionalDetailsActivityEt_vendor_name.getText().toString().equalsIgnoreCase("")){
                    professionalDetailsActivityEt_vendor_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_vendor_name"));
                    professionalDetailsActivityEt_vendor_name.setFocusable(true);
                    cncl = false;
                }
                if(professionalDetailsActivityEt_company_contact.getText().toString().equalsIgnoreCase("")){
                    professionalDetailsActivityEt_company_contact.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    professionalDetailsActivityEt_company_contact.setFocusable(true);
                    cncl = false;
                }
                // Email is optional: an empty field passes, while a non-empty one must satisfy
                // Tools.isValidEmail or the request is not sent and focus moves to the email
                // field.
                if(cncl){
                    if(isEdit)
                    {
                        if(professionalDetailsActivityEt_email.getText().toString().length()==0){
                            CallEditAPI();
                        }
                        else {
                            if (Tools.isValidEmail(professionalDetailsActivityEt_email.getText().toString())) {
                                CallEditAPI();
                            } else {
                                professionalDetailsActivityEt_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                professionalDetailsActivityEt_email.requestFocus();
                            }
                        }
                    }
                    else
                    {
                        if(professionalDetailsActivityEt_email.getText().toString().length()==0){
                            callAPI();
                        }
                        else {
                            if (Tools.isValidEmail(professionalDetailsActivityEt_email.getText().toString())) {
                                callAPI();
                            } else {
                                professionalDetailsActivityEt_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                professionalDetailsActivityEt_email.requestFocus();
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Looks up the organization name for a contact id. It queries ContactsContract.Data rows of
     * that contact with the Organization MIME type and takes COMPANY from the first row. It
     * returns null when the query yields no cursor, when there is no such row, or when any
     * exception is thrown.
     */
    @SuppressLint("Range")
    private String getCompanyName(String id) {
        String Company = null;
        try {
            // The id is passed as a selection argument; the second ? binds the Organization
            // content item type.
            Cursor cursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    null,
                    ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[] { id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE },
                    null
            );
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                Company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
            }
            cursor.close();
            return Company;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the edited entry, keyed by refer.getReferId(), along with the society and user ids
     * from preferences. It shows the loader first; the subscriber stops it on either outcome.
     */
    private void CallEditAPI() {
        tools.showLoading();

        String sId= preferenceManager.getSocietyId();
        String EmployeeId = preferenceManager.getRegisteredUserId();
        // Text fields are trimmed before sending, except the contact number, which is sent as
        // typed.
        getCallSociety().editReferance("editReferance", refer.getReferId(),sId,EmployeeId,professionalDetailsActivityEt_vendor_name.getText().toString().trim(),professionalDetailsActivityEt_company_name.getText().toString().trim(),professionalDetailsActivityEt_company_contact.getText().toString(),professionalDetailsActivityEt_email.getText().toString().trim()
                ,professionalDetailsActivityEt_Category.getText().toString().trim(),professionalDetailsActivityEt_remarks.getText().toString().trim(),"0",preferenceManager.getLanguageId())
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Any failure shows the no-internet message, whatever the Throwable is. runOnUiThread
            // is needed because results are observed on the io scheduler, not the main thread.
            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(AddReferVendorActivity.this, ""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            // Each emitted item is cast to CommonResponse. The server message is always toasted,
            // and the screen closes only when the status matches VariableBag.SUCCESS_CODE,
            // ignoring case. Otherwise the form stays open for correction.
            @Override
            public void onNext(Object o)
            {
                CommonResponse response = (CommonResponse) o;
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(AddReferVendorActivity.this, response.getMessage(), 1);

                    if(response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE))
                        finish();

                });
            }
        });
    }

    /**
     * Copies the stored entry's values into the six input fields.
     */
    private void SetEditData() {
        if(refer!=null)
        {
            professionalDetailsActivityEt_vendor_name.setText(refer.getReferVendorName());
            professionalDetailsActivityEt_company_contact.setText(refer.getReferVendorContactNumber());
            professionalDetailsActivityEt_company_name.setText(refer.getReferVendorCompany());
            professionalDetailsActivityEt_email.setText(refer.getReferVendorEmail());
            professionalDetailsActivityEt_remarks.setText(refer.getRemarks());
            professionalDetailsActivityEt_Category.setText(refer.getBusinessCategory());
        }
    }

    /**
     * Sets the localized labels and hints. The "*" suffix marks the four fields the save handler
     * requires; email and remark carry no star because they are optional.
     */
    private void setData() {
        professionalDetailsActivityTvCategoryTitle.setText(""+preferenceManager.getJSONKeyStringObject("category")+"*");
        professionalDetailsActivityTvCompnNameTitle.setText(""+preferenceManager.getJSONKeyStringObject("company_name")+"*");
        professionalDetailsActivityTvContNumTitle.setText(""+preferenceManager.getJSONKeyStringObject("phone_number")+"*");
        professionalDetailsActivityTvEmailAddrTitle.setText(""+preferenceManager.getJSONKeyStringObject("email_ID"));
        professionalDetailsActivityTvUserNameTitle.setText(""+preferenceManager.getJSONKeyStringObject("vendor_name")+"*");
        professionalDetailsActivityTvRemarksTitle.setText(""+preferenceManager.getJSONKeyStringObject("remark"));
        professionalDetailsActivityEt_company_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_Category.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_vendor_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_company_contact.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_remarks.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
    }

    /**
     * Creates a new entry with the same field set as CallEditAPI, minus the entry id. It shows the
     * loader first; the subscriber stops it on either outcome.
     */
    private void callAPI() {
        tools.showLoading();

        String sId= preferenceManager.getSocietyId();
        String EmployeeId = preferenceManager.getRegisteredUserId();
        getCallSociety().addReferance("addReferance",sId,EmployeeId,professionalDetailsActivityEt_vendor_name.getText().toString().trim(),professionalDetailsActivityEt_company_name.getText().toString().trim(),professionalDetailsActivityEt_company_contact.getText().toString(),professionalDetailsActivityEt_email.getText().toString().trim()
                ,professionalDetailsActivityEt_Category.getText().toString().trim() ,professionalDetailsActivityEt_remarks.getText().toString().trim(),"0",preferenceManager.getLanguageId())
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Same handling as the edit call: a generic no-internet toast, posted to the
                    // UI thread because callbacks arrive on the io scheduler.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(AddReferVendorActivity.this, ""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    // Toasts the server message, and finishes only on a status equal to
                    // VariableBag.SUCCESS_CODE, ignoring case.
                    @Override
                    public void onNext(Object o)
                    {
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(AddReferVendorActivity.this, response.getMessage(), 1);

                            if(response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE))
                                finish();

                        });

                    }
                });

    }

    private void onBrowseCallClicked(View v) {
        permissionDialog();
    }
    /**
     * With READ_CONTACTS already granted, it opens the picker directly. Otherwise it first shows
     * an explanation dialog, and only its confirm button starts the actual permission request.
     */
    public void permissionDialog(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Open the contact picker.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            waitResultForContact.launch(intent);
        }else {
            FincasysDialog fincasysDialog = new FincasysDialog(this, 0);

            fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setCancelClickListener(dlg -> dlg.dismiss());
            // The dialog cannot be dismissed by back or outside touch, so the user must pick
            // confirm or cancel.
            fincasysDialog.setCancelable(false);

            fincasysDialog.setConfirmClickListener(dialog -> onPermissionDialogConfirmed(fincasysDialog, dialog));

            fincasysDialog.show();
        }
    }

    /**
     * Dismisses the explanation dialog and asks for READ_CONTACTS through Permissions.check. A
     * grant launches the same picker intent as permissionDialog, and a denial shows a toast saying
     * names cannot be shown.
     */
    private void onPermissionDialogConfirmed(FincasysDialog fincasysDialog, FincasysDialog dialog) {
        fincasysDialog.dismiss();
        String[] permissions={Manifest.permission.READ_CONTACTS};
        Permissions.check(this/*context*/, permissions, getString(R.string.contact_per)/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // Calls the base handler first, then adds this screen's error toast.
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddReferVendorActivity.this, preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names"), VariableBag.ERROR);
            }
        });
    }

    /**
     * Fills the form from the contact picked in the system picker. Cancelled or data-less results
     * are ignored. Phone, email and company are read only for contacts whose HAS_PHONE_NUMBER is
     * "1".
     */
    @SuppressLint("Range")
    private void onContactPicked(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            Intent data = activityResult.getData();

            if (data == null) return;
            Uri uri = data.getData();
            Cursor cursor1 = getContentResolver().query(uri, null, null, null, null);
            // Only the first row of the returned contact is used.
            if (cursor1.moveToFirst()) {
                String contactName = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactID = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)); // For  check contact have phone number or not

                // Cleared before the phone check, so a contact without a phone leaves the contact
                // field empty. The email and company fields keep whatever they held before in that
                // case.
                ContactNumber = "";
                if (hasPhone.equalsIgnoreCase("1")) {
                    // Phone rows are selected by the contact id, and only the first number is
                    // kept.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
                    phones.moveToFirst();
                    ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.close();
                    // Strips every "+91" substring, then keeps the result of Tools.getOnlyDigits.
                    // For example, "+91 98765-43210" becomes " 98765-43210" before that call.
                    ContactNumber = ContactNumber.replace("+91","");
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    Cursor email = null;
                    try {
                        // Takes the first email row of the contact. A missing cursor, an empty
                        // value or any exception leaves the email field empty, and the finally
                        // block closes the cursor in each case.
                        email = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactID, null, null);
                        if(email!=null)
                        {
                            email.moveToFirst();
                            String emailContact = email.getString(email.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            if(emailContact!=null && emailContact!="")
                            {
                                professionalDetailsActivityEt_email.setText(emailContact);
                            }
                            else
                            {
                                professionalDetailsActivityEt_email.setText("");
                            }
                        }
                        else
                        {
                            professionalDetailsActivityEt_email.setText("");
                        }
                    }
                    catch(Exception e)
                    {
                        professionalDetailsActivityEt_email.setText("");
                    }
                    finally
                    {
                        if (email != null) email.close();
                    }

                    try
                    {
                        // getCompanyName returns null on any lookup failure, which puts an empty
                        // string in the company field here.
                        String company = getCompanyName(contactID);
                        if(company!=null && company !="")
                        {
                            professionalDetailsActivityEt_company_name.setText(company);
                        }
                        else{
                            professionalDetailsActivityEt_company_name.setText("");
                        }

                    }catch (Exception ex){
                        professionalDetailsActivityEt_email.setText("");
                    }


                }
                // Every digit is removed from the display name before it is used, so "Shop 24x7"
                // becomes "Shop x".
                professionalDetailsActivityEt_vendor_name.setText(contactName.replaceAll("\\d",""));
                professionalDetailsActivityEt_company_contact.setText(ContactNumber);

                // Clears errors left from an earlier failed save on the two fields just filled.
                professionalDetailsActivityEt_vendor_name.setError(null);
                professionalDetailsActivityEt_company_contact.setError(null);
            }
            // The picked-contact cursor is closed whether or not it had a row.
            cursor1.close();

        }
    }
}
