/*
 * Runs a form screen that either adds a new bank account or edits one passed in the launching
 * intent under "bItem", and the presence of that extra alone picks the mode. onViewReady reads the
 * mode, wires the submit and image taps, fills hints and the account-type spinner through setData,
 * and registers the launcher that returns a picked QR image. Submit goes through checkValidation,
 * which calls callApiSave or callApiUpdate. Each turns the form fields and the single stored image
 * path into multipart parts, sends them on an IO thread and shows the reply on the main thread,
 * closing the screen on success. The spinner listener writes typeAcc and the photo callback writes
 * filePathstemp, and both are read later at submit time.
 */
package com.zalnoro.myBankAcc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddEditBankAccountActivity extends BaseActivityClass {
    @BindView(R.id.et_holder_name)
    public FincasysEditText etHolderName;
    @BindView(R.id.et_gst_no)
    public FincasysEditText et_gst_no;
    @BindView(R.id.et_holder_number)
    public FincasysEditText etHolderNumber;
    @BindView(R.id.spi_acc_type)
    public AppCompatSpinner spiAccType;
    @BindView(R.id.et_bank_name)
    public FincasysEditText etBankName;
    @BindView(R.id.et_branch)
    public FincasysEditText etBranch;
    @BindView(R.id.et_ifc_code)
    public FincasysEditText etIfcCode;
    @BindView(R.id.et_swift_code)
    public FincasysEditText etSwiftCode;
    @BindView(R.id.et_address)
    public FincasysEditText etAddress;
    @BindView(R.id.tv_submit)
    public FincasysTextView tvSubmit;
    @BindView(R.id.tv_qr_code)
    public FincasysTextView tvQrCode;
    @BindView(R.id.ivQrImage)
    public ImageView ivQrImage;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    // Account-type labels read from the preference array "bank_acc_type"; the spinner listener
    // treats index 0 as "nothing chosen".
    public String[] spinnerArray;
    // Label of the chosen account type, or empty while index 0 is selected; checkValidation needs
    // more than two characters here after trimming.
    public String typeAcc = "";
    // False only when a non-null "bItem" arrived in the extras; it decides the submit label,
    // whether fields are pre-filled and which API is called.
    public boolean isAdd = true;
    // Account being edited, null in add mode; setUpdateData and callApiUpdate read it and run only
    // when isAdd is false.
    public BankAccResponse.ListData bItem;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // Holds at most one path, because every writer clears it before adding; entry 0 is the image
    // uploaded as "upi_qr_code".
    private final List<String> filePathstemp = new ArrayList<>();
    // Multipart part for the QR image, rebuilt in the API methods and reset to null whenever a new
    // photo comes back.
    public MultipartBody.Part fileToUploadfile = null;

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_bank_account;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        try {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("bank_account_details"));
        } catch (Exception e) {
        }
        // A missing bundle and a bundle without "bItem" both leave the screen in add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bItem = (BankAccResponse.ListData) bundle.getSerializable("bItem");
            isAdd = bItem == null;
        } else {
            isAdd = true;
        }
        tvSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkValidation();
            }
        });
        // Must come after bItem and isAdd are set, since setData branches on isAdd and its edit
        // path reads bItem.
        setData();
        ivQrImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openImageChooser();
            }
        });
        // The callback acts only on RESULT_OK with non-null data. A cancelled or empty result
        // leaves the earlier pick and preview as they were.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    String onPhotoTaken = data.getStringExtra("onPhotoTaken");
                                    // The old part is dropped so the next submit builds a fresh
                                    // one from the new path instead of sending the previous image.
                                    fileToUploadfile = null;
                                    filePathstemp.clear();
                                    filePathstemp.add(onPhotoTaken);
                                    if (filePathstemp.size() > 0) {
                                        Tools.displayImageBanner(AddEditBankAccountActivity.this, ivQrImage, filePathstemp.get(0));
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled: it hides the keyboard and closes the screen. The
        // superclass still sees every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Checks the name, then the number, then the type, each needing a trimmed length above 2. For
    // example "AB" fails and "ABC" passes. The first field that fails gets a toast and focus, and
    // the later ones are not checked. Bank name, branch, IFSC, SWIFT, tax number and remark are
    // not checked at all.
    private void checkValidation() {
        if (etHolderName.getText().toString().trim().length() >2) {
            if (etHolderNumber.getText().toString().trim().length() >2) {
                // typeAcc is empty while the index-0 entry is selected, so its length of 0 fails
                // here.
                if (typeAcc.trim().length() >2) {

                    if (isAdd)
                        callApiSave();
                    else
                        callApiUpdate();
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_valid_account_type"), 1);
                    spiAccType.requestFocus();
                }
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_number"), 1);
                etHolderNumber.requestFocus();
            }
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_name"), 1);
            etHolderName.requestFocus();
        }
    }


    // Shows a three-option dialog with localized labels. Camera and gallery both ask for camera
    // and storage permissions, then launch ClickImageActivity for one picture, differing only in
    // the isGallery flag. The result arrives in the waitResultForPhoto callback.
    private void openImageChooser() {
        // An empty builder yields a VM policy that detects nothing, so StrictMode VM checks stop
        // applying to the process from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_photos"));

        builder.setItems(options, (dialog, item) -> {
            // The tapped option is found by comparing its text with the same preference strings,
            // so the order of these checks decides which branch runs if two labels were equal.
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                Permissions.check(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // The previous pick is cleared before the picker opens, so a cancelled
                        // picker leaves no path to upload even though the old preview stays on
                        // screen.
                        filePathstemp.clear();
                        Intent intent = new Intent(AddEditBankAccountActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent = new Intent(AddEditBankAccountActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // Required fields get " *" appended to their localized hints. For example, a name hint of
    // "Holder name" becomes "Holder name *".
    private void setData() {
        etHolderName.setHint("" + preferenceManager.getJSONKeyStringObject("enter_account_holder_name") + " *");
        et_gst_no.setHint(preferenceManager.getJSONKeyStringObject("tax_number"));
        etHolderNumber.setHint("" + preferenceManager.getJSONKeyStringObject("enter_account_number") + " *");
        etBankName.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_name"));
        etBranch.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_branch"));
        etIfcCode.setHint(preferenceManager.getJSONKeyStringObject("enter_ifsc_code"));
        etSwiftCode.setHint(preferenceManager.getJSONKeyStringObject("enter_swift_code"));
        etAddress.setHint(preferenceManager.getJSONKeyStringObject("enter_other_remark"));
        tvQrCode.setText(preferenceManager.getJSONKeyStringObject("select_upi_qr_code"));
        // If this returns null, the spinner gets neither values nor a listener, so typeAcc stays
        // "" and validation always stops at the account type.
        spinnerArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("bank_acc_type"));

        if (spinnerArray != null) {
            Tools.setSpinnerValue(this, spiAccType, spinnerArray);
            spiAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is treated as a placeholder and clears typeAcc rather than
                    // storing its label.
                    if (i != 0) {
                        typeAcc = spiAccType.getSelectedItem().toString();
                    } else
                        typeAcc = "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // In edit mode the submit label becomes "update" and the fields are pre-filled from bItem.
        if (isAdd) {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("add"));
        } else {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("update"));
            setUpdateData();
        }
    }

    // Copies the stored account into the form. The QR preview loads only when its URL is
    // non-empty. The spinner is matched by trimmed, case-insensitive text, and the last matching
    // index wins. The resulting selection fires the listener, which fills typeAcc, so an edit can
    // pass validation without touching the spinner. If nothing matches, the spinner keeps its
    // current entry.
    private void setUpdateData() {
        etHolderName.setText(bItem.getAccountHolder());
        et_gst_no.setText(bItem.getGstNumber());
        etHolderNumber.setText(bItem.getAccountNumber());
        etBankName.setText(bItem.getBankName());
        etBranch.setText(bItem.getBankBranch());
        etIfcCode.setText(bItem.getIfscCode());
        etSwiftCode.setText(bItem.getSwiftCode());
        etAddress.setText(bItem.getOtherRemark());
        tvQrCode.setText(preferenceManager.getJSONKeyStringObject("select_upi_qr_code"));

        if (bItem.getUpiQrCode() != null && bItem.getUpiQrCode().length() > 0) {
            Tools.displayImageProfile(this, ivQrImage, bItem.getUpiQrCode());
        }
        if (spinnerArray != null) {
            for (int i = 0; i < spinnerArray.length; i++) {
                if (spinnerArray[i].trim().equalsIgnoreCase(bItem.getAccountType().trim())) {
                    spiAccType.setSelection(i);
                }
            }
        }


    }

    // Builds the "upi_qr_code" part first, then the text parts, then posts "addBank". onError
    // hides the loader and toasts the error message. onNext casts the reply to CommonResponse,
    // toasts its message and finishes only when success is 1.
    private void callApiSave() {
        // With a stored path, the file itself is sent under its own file name. If building that
        // part throws, the error is toasted and the request still goes out with whatever
        // fileToUploadfile already held.
        if (filePathstemp != null && filePathstemp.size() > 0) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                File sourceFile =
                        new File(filePathstemp.get(0));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
                fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", sourceFile.getName(), requestFile);
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            // With no image picked, the field is still sent, carrying an empty value.
            fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", "");

        }

        tools.showLoading();
        String tax = "";
        if (et_gst_no.getText().toString().length() > 0) {
            tax = et_gst_no.getText().toString();
        }
        // The fixed "addBank" action and the society, user and language ids from preferences
        // travel as plain-text parts next to the form values.
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addBank");
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody register_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), etHolderName.getText().toString());
        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), etHolderNumber.getText().toString());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeAcc);
        RequestBody ifsc = RequestBody.create(MediaType.parse("text/plain"), etIfcCode.getText().toString());
        RequestBody bank_name = RequestBody.create(MediaType.parse("text/plain"), etBankName.getText().toString());
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), etBranch.getText().toString());
        RequestBody swift_code = RequestBody.create(MediaType.parse("text/plain"), etSwiftCode.getText().toString());
        RequestBody remark = RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString());

        RequestBody tax_number = RequestBody.create(MediaType.parse("text/plain"), tax);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        getCallSociety().addBank(action, society_id, register_user_id, name, number, type, ifsc,
                bank_name, branch, swift_code, remark, fileToUploadfile, tax_number, language_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.hideLoading();

                    String responseMessage = e.getMessage();
                    Tools.toast(AddEditBankAccountActivity.this, "" + responseMessage, 0);


                });
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(Object o) {
                CommonResponse resp = (CommonResponse) o;
                runOnUiThread(() -> {
                    tools.hideLoading();
                    // Any success value other than 1 keeps the form open so the user can correct
                    // it and resubmit.
                    if (resp.getSuccess() == 1) {
                        Tools.toast(AddEditBankAccountActivity.this, "" + resp.getMessage(), 0);
                        finish();
                    } else {
                        Tools.toast(AddEditBankAccountActivity.this, "" + resp.getMessage(), 0);

                    }
                });
            }
        });
    }


    // Mirrors callApiSave with the "updateBank" action and two extra parts from bItem: the bank id
    // and the old QR code. With no new pick there is no else branch, so fileToUploadfile keeps its
    // current value, which is null unless an earlier submit built it.
    private void callApiUpdate() {
        if (filePathstemp != null && filePathstemp.size() > 0) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                File sourceFile =
                        new File(filePathstemp.get(0));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
                fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", sourceFile.getName(), requestFile);
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        tools.showLoading();
        String tax = "";
        if (et_gst_no.getText().toString().length() > 0) {
            tax = et_gst_no.getText().toString();
        }
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "updateBank");
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody register_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        // bItem is non-null here because update mode is chosen only when the "bItem" extra was
        // present.
        RequestBody bankId = RequestBody.create(MediaType.parse("text/plain"), bItem.getBankId());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), etHolderName.getText().toString());
        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), etHolderNumber.getText().toString());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeAcc);
        RequestBody ifsc = RequestBody.create(MediaType.parse("text/plain"), etIfcCode.getText().toString());
        RequestBody bank_name = RequestBody.create(MediaType.parse("text/plain"), etBankName.getText().toString());
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), etBranch.getText().toString());
        RequestBody swift_code = RequestBody.create(MediaType.parse("text/plain"), etSwiftCode.getText().toString());
        RequestBody remark = RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString());
        // The stored old QR value is sent with every update, whether or not a new image part is
        // included.
        RequestBody oldUpiQrCode = RequestBody.create(MediaType.parse("text/plain"), bItem.getOldUpiQrCode());
        RequestBody tax_number = RequestBody.create(MediaType.parse("text/plain"), tax);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        getCallSociety().updateBank(action, society_id, register_user_id, bankId, name, number, type, ifsc,
                bank_name, branch, swift_code, remark, fileToUploadfile, oldUpiQrCode, tax_number, language_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.hideLoading();

                    String responseMessage = e.getMessage();
                    Tools.toast(AddEditBankAccountActivity.this, "" + responseMessage, 0);


                });
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(Object o) {
                CommonResponse resp = (CommonResponse) o;
                runOnUiThread(() -> {
                    tools.hideLoading();
                    // As in add mode, the screen closes only when success is 1 and stays open
                    // otherwise.
                    if (resp.getSuccess() == 1) {
                        Tools.toast(AddEditBankAccountActivity.this, "" + resp.getMessage(), 0);
                        finish();
                    } else {
                        Tools.toast(AddEditBankAccountActivity.this, "" + resp.getMessage(), 0);

                    }
                });
            }
        });
    }

}
