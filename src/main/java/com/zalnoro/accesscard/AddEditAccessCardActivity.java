/*
 * Collects a person's details, an applicant photo, identity-proof files and optional vehicles,
 * then uploads them in one multipart request that either creates an access card or updates an
 * existing one. The launching intent chooses the mode: with "is_edit" true, a
 * ViewAccessCardDetails object fills the form and supplies the card id and the old file names. The
 * photo, proof and account pickers each return through their own result launcher, and those
 * callbacks share the fields filePathstemp, fileDocAgreePath, agreementDocPart, isDocForPDF and
 * docFlg. Save runs CheckValidation, which calls CallAPI only when every check passes. CallAPI
 * turns the form and the shared state into request parts and closes the screen when the server
 * reports success.
 */
package com.zalnoro.accesscard;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.adapter.AgreementAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ViewAccessCardDetails;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.common.AccountPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Screen for both adding and editing an access card; the is_edit flag picks which validation rules
 * and which title apply.
 */
public class AddEditAccessCardActivity extends BaseActivityClass {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.User_profile)
    public ImageView User_profile;
    @BindView(R.id.ImgChangeProfile)
    public ImageView ImgChangeProfile;
    @BindView(R.id.txtPersonalInfo)
    public FincasysTextView txtPersonalInfo;
    @BindView(R.id.Et_first_name)
    public FincasysEditText Et_first_name;
    @BindView(R.id.Et_middle_name)
    public FincasysEditText Et_middle_name;
    @BindView(R.id.Et_last_name)
    public FincasysEditText Et_last_name;
    @BindView(R.id.etvEmgContactName)
    public FincasysEditText etvEmgContactName;
    @BindView(R.id.Et_mobile)
    public FincasysEditText Et_mobile;
    @BindView(R.id.Et_email)
    public FincasysEditText Et_email;
    @BindView(R.id.Et_designation)
    public FincasysEditText Et_designation;
    @BindView(R.id.et_department)
    public FincasysEditText Et_department;
    @BindView(R.id.CcpMobile)
    public CountryCodePicker CcpMobile;
    @BindView(R.id.et_work_location)
    public FincasysEditText Et_work_location;
    @BindView(R.id.txtIdProof)
    public FincasysTextView txtIdProof;
    @BindView(R.id.recy_ownershipProof)
    public RecyclerView recy_ownershipProof;
    @BindView(R.id.RltId_proof)
    public RelativeLayout RltId_proof;
    @BindView(R.id.imgErrorproof)
    public ImageView imgErrorproof;
    @BindView(R.id.txt_vehicle_info)
    public FincasysTextView txt_vehicle_info;
    @BindView(R.id.rvVehicle)
    public RecyclerView rvVehicle;
    @BindView(R.id.tvAddMore)
    public FincasysTextView tvAddMore;
    @BindView(R.id.llAddMore)
    public LinearLayout llAddMore;
    @BindView(R.id.btnAddEdit)
    public Button btnAddEdit;
    /**
     * Document slot that the current pick dialog serves; callForDialog stores it, and the file and
     * photo callbacks act only when it is 0, the value passed from the proof row.
     */
    private int docFlg = 0;
    /**
     * Launchers are registered in onViewReady before any click handler can fire, so every launch
     * made from a listener finds its launcher set.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForCrop;
    public ActivityResultLauncher<Intent> waitResultFile;
    public ActivityResultLauncher<Intent> waitResultPhoto;
    public ActivityResultLauncher<Intent> waitResultFor;
    private AgreementAdapter agreementAdapter;
    /**
     * Local paths of newly chosen identity-proof files, at most one entry per file; it stays empty
     * in edit mode until the user picks new proof, because the server's documents use a separate
     * adapter.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    public List<AddVehicleModel> vehicleModelList = new ArrayList<>();
    /**
     * Ready-made upload part for a proof file picked through PickFileActivity; when it is null,
     * CallAPI builds parts from fileDocAgreePath instead.
     */
    public MultipartBody.Part agreementDocPart;
    /**
     * Holds at most one path, the cropped applicant photo; an empty list means no new photo was
     * chosen, which CheckValidation and CheckAnyChanges both read.
     */
    final List<String> filePathstemp = new ArrayList<>();
    /**
     * Set to true when proof came from the file chooser, so a later camera or gallery pick first
     * clears that list rather than mixing the two kinds of source.
     */
    private boolean isDocForPDF = false;
    /**
     * Sent as the has_vehicle field; CallAPI recomputes it as "1" or "0" from vehicleModelList
     * just before every upload.
     */
    public String HasVehicle = "0";
    /**
     * Stays "0" for a new card; setEditData replaces it with the existing card's id so the same
     * request updates that card.
     */
    public String accessCardId = "0";
    public String OldIdProof = "";
    public String OldApplicantPhoto = "";
    public boolean is_edit = false;
    public ViewAccessCardDetails viewAccessCardDetails;
    public VehicleAdapter vehicleAdapter;
    @BindView(R.id.iv_pick)
    public ImageView iv_pick;
    public Bundle bundle;

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_access_card;
    }

    /**
     * Sets up the toolbar, reads the mode, fills labels, wires every click handler and registers
     * the five result launchers.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // setSupportActionBar was just given the toolbar, so the action bar is expected to be
        // present; requireNonNull throws if it is not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            is_edit = bundle.getBoolean("is_edit");
            if (is_edit) {
                // The details arrive as a Serializable extra; setEditData runs before setData,
                // which only sets hints and labels and so does not overwrite the filled values.
                viewAccessCardDetails = (ViewAccessCardDetails) bundle.getSerializable("viewAccessCardDetails");
                setEditData();
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_access_card"));
            } else {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_access_card"));
            }
        } else {
            getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_access_card"));
        }
        setData();
        // The vehicle list scrolls vertically; setEditData may already have attached an adapter,
        // and rows appear once this manager is set.
        rvVehicle.setLayoutManager(new LinearLayoutManager(this));
        llAddMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The add-vehicle form opens as a cancelable dialog fragment; AddVehicleData is
                // this screen's public entry for appending a vehicle.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                DialogFragment dialogFragment = new AddVehicleDialogFragment();
                dialogFragment.setCancelable(true);
                dialogFragment.show(ft, "PayBillDialogFragment");
            }
        });
        btnAddEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                CheckValidation();
            }
        });
        // First stage of the applicant photo flow: the capture screen returns a path in
        // "onPhotoTaken", and that path is passed straight on to the crop screen.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                String path = intent.getStringExtra("onPhotoTaken");
                                Intent cropIntent = new Intent(AddEditAccessCardActivity.this, CropResultActivity.class);
                                cropIntent.putExtra("urlPic", path);
                                waitResultForCrop.launch(cropIntent);
                            }
                        }
                    }
                });
        // Second stage: the cropped image path in "img" replaces any earlier photo, so
        // filePathstemp keeps a single entry, and the preview shows it at once.
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                filePathstemp.clear();
                                filePathstemp.add(intent.getStringExtra("img"));
                                if (filePathstemp.size() > 0) {
                                    Tools.displayImageBanner(AddEditAccessCardActivity.this, User_profile, filePathstemp.get(0));
                                }
                            }
                        }
                    }
                });
        waitResultFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            // Only docFlg 0, the proof slot, is handled; the picked path goes
                            // through the same extension filter as photo picks.
                            if (intent != null && docFlg == 0) {
                                ArrayList<String> pickedPath = new ArrayList<>();
                                pickedPath.add(intent.getStringExtra("filePath"));
                                // The reference is kept so the identity check below can tell
                                // whether the filter replaced the list; the filter assigns a new
                                // list only when at least one path passes.
                                ArrayList<String> previousPath = fileDocAgreePath;
                                // PickFileActivity's result is read from
                                // VariableBag.partsFilePick, which is cleared just before launch.
                                // An accepted result therefore replaces the whole proof list with
                                // the one picked file and its prepared part.
                                filterOnlyImgAndPdf(pickedPath, docFlg);
                                if (fileDocAgreePath != previousPath) {
                                    agreementDocPart = VariableBag.partsFilePick;
                                }
                            }
                        }
                    }
                });
        // Result of a camera or gallery pick for proof: the new paths are appended to the existing
        // list and the whole list is filtered again.
        waitResultPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null && docFlg == 0) {
                                // Clearing the prepared file part makes CallAPI build id_proof[i]
                                // parts from the path list, which now holds photo paths.
                                agreementDocPart = null;
                                // The check reads the size before adding, so a list of 9 still
                                // accepts the whole returned batch; the gallery request in
                                // callForDialog asks for only 10 minus the current count.
                                if (fileDocAgreePath.size() < 10) {
                                    fileDocAgreePath.addAll(intent.getStringArrayListExtra("listPic"));
                                    filterOnlyImgAndPdf(fileDocAgreePath, docFlg);
                                } else {
                                    Tools.toast(AddEditAccessCardActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_10_files"), VariableBag.ERROR);
                                }
                            }
                        }
                    }
                });
        ImgChangeProfile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Camera and both storage permissions are requested together; the choice dialog
                // opens only after all of them are granted.
                Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per),
                        null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                                AlertDialog.Builder builder = new AlertDialog.Builder(AddEditAccessCardActivity.this);
                                builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
                                builder.setItems(options, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Options are matched by their localized label text, so
                                        // each branch compares against the same key that built the
                                        // options array.
                                        if (options[which].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                                            dialog.dismiss();
                                            // The old photo path is dropped before capture starts,
                                            // so a cancelled capture leaves no new photo selected.
                                            filePathstemp.clear();
                                            Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                            intent.putExtra("picCount", 1);
                                            intent.putExtra("isGallery", false);
                                            waitResultForPhoto.launch(intent);
                                        } else if (options[which].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                                            dialog.dismiss();
                                            filePathstemp.clear();
                                            Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                            intent.putExtra("picCount", 1);
                                            intent.putExtra("isGallery", true);
                                            waitResultForPhoto.launch(intent);
                                        } else if (options[which].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                builder.show();
                            }
                        });
            }
        });
        // Tapping the proof row switches the proof list to horizontal scrolling and opens the
        // source dialog for slot 0.
        RltId_proof.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(AddEditAccessCardActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recy_ownershipProof.setLayoutManager(layoutManager);
                callForDialog(0);
            }
        });
        // Result of the account chooser: the chosen account's name goes into the email field, and
        // the cursor moves to the end of the text.
        waitResultFor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                                Et_email.setText("" + accountName);
                                Et_email.setSelection(Et_email.length());
                            }
                        }
                    }
                });
        iv_pick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The chooser lists only accounts of type "com.google".
                Intent googlePicker = AccountPicker.newChooseAccountIntent(
                        new AccountPicker.AccountChooserOptions.Builder()
                                .setAllowableAccountsTypes(Collections.singletonList("com.google"))
                                .build());
                waitResultFor.launch(googlePicker);
            }
        });
    }

    @SuppressLint({})
    private void setAgreementAdapter() {
        if (recy_ownershipProof != null && fileDocAgreePath.size() > 0) {
            agreementAdapter = new AgreementAdapter(fileDocAgreePath);
            recy_ownershipProof.setAdapter(agreementAdapter);
            recy_ownershipProof.setVisibility(View.VISIBLE);
            agreementAdapter.setUpInterface(new AgreementAdapter.AgreementInterface() {
                @Override
                public void clickRemove(String path) {
                    fileDocAgreePath.remove(path);
                    agreementDocPart = null;
                    if (fileDocAgreePath.size() == 0) {
                        recy_ownershipProof.setVisibility(View.GONE);
                    } else {
                        agreementAdapter.notifyDataSetChanged();
                        recy_ownershipProof.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The outer condition already requires a non-empty list, so the error icon is hidden
            // here.
            if (fileDocAgreePath.size() > 0) {
                imgErrorproof.setVisibility(View.GONE);
            } else {
                imgErrorproof.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps only paths whose text after the last dot is .png, .jpg, .jpeg, .pdf, .doc or .docx, in
     * any letter case. For example, "/s/scan.JPG" gives ".JPG" and is kept, while "/s/notes.txt"
     * is dropped.
     */
    private void filterOnlyImgAndPdf(List<String> path, int docFlag) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            String filePicedURI = path.get(i);
            // Null, empty and dotless paths are skipped before substring, so lastIndexOf never
            // returns -1 there.
            if (filePicedURI != null && filePicedURI.length() > 0 && filePicedURI.contains(".")) {
                String stringLength = filePicedURI.substring(filePicedURI.lastIndexOf("."));
                if (stringLength.equalsIgnoreCase(".png") || stringLength.equalsIgnoreCase(".jpg") || stringLength.equalsIgnoreCase(".jpeg")
                        || stringLength.equalsIgnoreCase(".pdf") || stringLength.equalsIgnoreCase(".PDF") || stringLength.equalsIgnoreCase(".doc")
                        || stringLength.equalsIgnoreCase(".docx")) {
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    filteredList.add(path.get(i));
                }
            }
        }
        // When no path passes, fileDocAgreePath is left unchanged and the user gets a format
        // error. Otherwise slot 0 takes the filtered list and the adapter is rebuilt.
        int proofSize = filteredList.size();
        if (proofSize > 0) {
            if (docFlag == 0) {
                fileDocAgreePath = filteredList;
                setAgreementAdapter();
            }
        } else {
            Tools.toast(this, "This file format is not allowed", Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows the four-option source dialog for a document slot and records that slot in docFlg
     * before any choice, so the result callbacks can tell which slot the pick belongs to.
     */
    private void callForDialog(int docFlag) {
        this.docFlg = docFlag;
        final CharSequence[] options = {getLangData("take_photo"), getLangData("choose_from_gallery"), getLangData("choose_from_file"), getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getLangData("select_photo"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals(getLangData("take_photo"))) {
                    // Camera permission is requested first and the storage permissions only after
                    // it is granted, so the capture screen opens only when all three are held.
                    Permissions.check(AddEditAccessCardActivity.this, Manifest.permission.CAMERA, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            String[] permissionsList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                            onPermissionsGranted(permissionsList);
                        }

                        private void onPermissionsGranted(String[] permissionsList) {
                            Permissions.check(AddEditAccessCardActivity.this, permissionsList, null,
                                    null, new PermissionHandler() {
                                        @Override
                                        public void onGranted() {
                                            dialog.dismiss();
                                            // Switching from a file pick to a photo pick discards
                                            // the file entry, because both kinds of source share
                                            // fileDocAgreePath.
                                            if (isDocForPDF && docFlag == 0) {
                                                fileDocAgreePath.clear();
                                            }
                                            isDocForPDF = false;
                                            Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                            intent.putExtra("picCount", 1);
                                            intent.putExtra("isGallery", false);
                                            waitResultPhoto.launch(intent);
                                        }
                                    });
                        }
                    });
                } else if (options[which].equals(getLangData("choose_from_gallery"))) {
                    String msg = getString(R.string.storege_per);
                    Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, msg,
                            null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    if (isDocForPDF && docFlag == 0) {
                                        fileDocAgreePath.clear();
                                    }
                                    isDocForPDF = false;
                                    Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                    if (docFlag == 0) {
                                        // The gallery limit is the space left out of ten, for
                                        // example 7 when 3 proofs are already listed; the other
                                        // slot values ask for one picture.
                                        intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                                    } else if (docFlag == 1 || docFlag == 2 || docFlag == 3) {
                                        intent.putExtra("picCount", 1);
                                    }
                                    intent.putExtra("isGallery", true);
                                    waitResultPhoto.launch(intent);
                                }
                            });
                } else if (options[which].equals(getLangData("choose_from_file"))) {
                    String[] permissionsList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Permissions.check(AddEditAccessCardActivity.this, permissionsList, null, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            // Marks the proof as file-sourced so a later photo pick first clears
                            // this list.
                            isDocForPDF = true;
                            VariableBag.partsFilePick = null;
                            Intent intent = new Intent(AddEditAccessCardActivity.this, PickFileActivity.class);
                            if (docFlg == 0) {
                                // The part name matches the first index that CallAPI uses when it
                                // builds proof parts from paths, so either route sends the same
                                // field name.
                                intent.putExtra("partValue", "id_proof[0]");
                            }
                            waitResultFile.launch(intent);
                        }
                    });
                } else if (options[which].equals(getLangData("cancel"))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Returns the localized text stored under the given key in the preference manager.
     */
    private String getLangData(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * Builds every multipart field from the form and the shared selection state, sends the
     * add-or-edit request, and handles the single response.
     */
    private void CallAPI() {
        tools.showLoading();
        // When vehicles exist, fresh lists are built, each with one entry per vehicle at the same
        // index in all four lists, so the server can pair the fields by position.
        if (vehicleModelList != null && vehicleModelList.size() > 0) {
            HasVehicle = "1";
            VariableBag.vehicle_type = new ArrayList<>();
            VariableBag.vehicle_model = new ArrayList<>();
            VariableBag.allotted_parking_no = new ArrayList<>();
            VariableBag.vehicle_rto_number = new ArrayList<>();
            for (int i = 0; i < vehicleModelList.size(); i++) {
                VariableBag.vehicle_type.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_type()));
                VariableBag.vehicle_model.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_model()));
                VariableBag.allotted_parking_no.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getAllotted_parking_no()));
                VariableBag.vehicle_rto_number.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_rto_number()));
            }
        } else {
            HasVehicle = "0";
        }
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "AddEditAccessCard");
        RequestBody auth_id = RequestBody.create(MediaType.parse("text/plain"), "");
        // The user, society, user type and member status come from stored preferences rather than
        // the form.
        RequestBody registered_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody user_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_TYPE));
        RequestBody member_status = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS));
        RequestBody access_card_id = RequestBody.create(MediaType.parse("text/plain"), accessCardId);
        RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), Et_first_name.getText().toString().trim());
        RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), Et_middle_name.getText().toString().trim());
        RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), Et_last_name.getText().toString().trim());
        RequestBody emergency_contact_name = RequestBody.create(MediaType.parse("text/plain"), etvEmgContactName.getText().toString().trim());
        // The country code is sent with its leading plus sign, the same form that CheckAnyChanges
        // compares.
        RequestBody emergency_contact_country_code = RequestBody.create(MediaType.parse("text/plain"), CcpMobile.getSelectedCountryCodeWithPlus());
        RequestBody emergency_contact_number = RequestBody.create(MediaType.parse("text/plain"), Et_mobile.getText().toString().trim());
        RequestBody emailId = RequestBody.create(MediaType.parse("text/plain"), Et_email.getText().toString().trim());
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), Et_designation.getText().toString().trim());
        RequestBody department = RequestBody.create(MediaType.parse("text/plain"), Et_department.getText().toString().trim());
        RequestBody work_location = RequestBody.create(MediaType.parse("text/plain"), Et_work_location.getText().toString().trim());
        RequestBody has_vehicle = RequestBody.create(MediaType.parse("text/plain"), HasVehicle);

        // The old file names go back to the server with every request; they stay empty strings
        // when adding.
        RequestBody old_id_proof = RequestBody.create(MediaType.parse("text/plain"), OldIdProof);
        RequestBody old_applicant_photo = RequestBody.create(MediaType.parse("text/plain"), OldApplicantPhoto);
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        // Exactly one proof source is sent: either the part PickFileActivity prepared, or one
        // id_proof[i] part per path, for example id_proof[0] and id_proof[1] for two photos.
        if (agreementDocPart == null) {
            for (int i = 0; i < fileDocAgreePath.size(); i++) {
                partList.add(prepareFilePart("id_proof[" + i + "]", fileDocAgreePath.get(i)));
            }
        } else {
            partList.add(agreementDocPart);
        }
        MultipartBody.Part applicant_photoBody = null;
        // The applicant photo is compressed first, and the part is added only when a new photo was
        // chosen; otherwise a null part is passed and the old photo name stands.
        if (filePathstemp != null && filePathstemp.size() > 0) {
            File file1 = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            applicant_photoBody = MultipartBody.Part.createFormData("applicant_photo", file1.getName(), requestBody1);
        }
        // Arguments are positional and must follow the declared parameter order of
        // AddEditAccessCard. Work runs on the IO scheduler and results arrive on a new thread.
        getCallSociety().AddEditAccessCard(action, registered_user_id, user_type, member_status, auth_id, society_id, access_card_id
                , first_name, middle_name, last_name, emergency_contact_name, emergency_contact_country_code
                , emergency_contact_number, emailId, partList, designation, department, work_location, has_vehicle
                , VariableBag.vehicle_type, VariableBag.vehicle_model, VariableBag.allotted_parking_no, VariableBag.vehicle_rto_number
                , old_id_proof, old_applicant_photo, applicant_photoBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks are delivered off the main thread, so stopping the loader and
                        // showing toasts are posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                // Every failure shows the same no-connection message, whatever the
                                // cause.
                                Toast.makeText(AddEditAccessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        // The server message is always shown; only a status equal to SUCCESS_CODE,
                        // compared ignoring case, closes the screen.
                        final CommonResponse response = (CommonResponse) o;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Toast.makeText(AddEditAccessCardActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fills labels and hints from localized text; a trailing "*" marks each required field, for
     * example the "first_name" label followed by "*".
     */
    private void setData() {
        txtPersonalInfo.setText(preferenceManager.getJSONKeyStringObject("basic_info"));
        txt_vehicle_info.setText(preferenceManager.getJSONKeyStringObject("add_vehicle_details"));
        Et_first_name.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("first_name")).append("*").toString());
        Et_middle_name.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("middle_name")).append("*").toString());
        Et_last_name.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("last_name")).append("*").toString());
        etvEmgContactName.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("sos_person_name")).append("*").toString());
        Et_mobile.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("sos_mobile_number")).append("*").toString());
        Et_email.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("email_id")).append("*").toString());
        Et_designation.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("designation")).append("*").toString());
        Et_department.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("department")).append("*").toString());
        Et_work_location.setHint(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("work_location")).append("*").toString());
        txtIdProof.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("gov_id_proof")).append("*").toString());
        tvAddMore.setText(preferenceManager.getJSONKeyStringObject("add_more"));
        btnAddEdit.setText(preferenceManager.getJSONKeyStringObject("save"));
    }

    /**
     * Checks fields in screen order and stops at the first failure, setting an error on that field
     * and focusing it; the upload starts only when every check passes.
     */
    private void CheckValidation() {
        if (Et_first_name.getText().toString().trim().equals("")) {
            Et_first_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
            Et_first_name.requestFocus();
        } else if (Et_middle_name.getText().toString().trim().equals("")) {
            Et_middle_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_middle_name"));
            Et_middle_name.requestFocus();
        } else if (Et_last_name.getText().toString().trim().equals("")) {
            Et_last_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
            Et_last_name.requestFocus();
        } else if (etvEmgContactName.getText().toString().trim().equals("")) {
            etvEmgContactName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_name"));
            etvEmgContactName.requestFocus();
        } else if (Et_mobile.getText().toString().trim().equals("")
                || Et_mobile.getText().toString().trim().length() < 4) {
            Et_mobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            Et_mobile.requestFocus();
        } else if (Et_email.getText().toString().trim().equals("")) {
            Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
            Et_email.requestFocus();
        } else if (Et_designation.getText().toString().trim().equals("")) {
            Et_designation.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"));
            Et_designation.requestFocus();
        } else if (Et_department.getText().toString().trim().equals("")) {
            Et_department.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_department"));
            Et_department.requestFocus();
        } else if (Et_work_location.getText().toString().trim().equals("")) {
            Et_work_location.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_work_location"));
            Et_work_location.requestFocus();
        } else if (is_edit) {
            if (!CheckAnyChanges()) {
                Toast.makeText(this, preferenceManager.getJSONKeyStringObject("no_changes_found"), Toast.LENGTH_SHORT).show();
            } else {
                // The email format is checked last, after the emptiness and file checks, so an
                // invalid address is reported only when everything else is in order.
                if (Tools.isValidEmail(Et_email.getText().toString().trim())) {
                    CallAPI();
                } else {
                    Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                    Et_email.requestFocus();
                }
            }
        } else {
            if (filePathstemp == null || filePathstemp.size() == 0) {
                Toast.makeText(this, preferenceManager.getJSONKeyStringObject("profile_pic_required"), Toast.LENGTH_SHORT).show();
            } else if (fileDocAgreePath == null || fileDocAgreePath.size() == 0) {
                Toast.makeText(this, preferenceManager.getJSONKeyStringObject("please_select_id_proof"), Toast.LENGTH_SHORT).show();
            } else {
                if (Tools.isValidEmail(Et_email.getText().toString().trim())) {
                    CallAPI();
                } else {
                    Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                    Et_email.requestFocus();
                }
            }
        }
    }

    /**
     * Wraps a local file as a form-data part under the given field name, using the file's own name
     * as the upload name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Returns false only when all ten text values match the original details ignoring case, no new
     * photo or proof was picked, and the vehicle count equals the original count; vehicle contents
     * are not compared.
     */
    private boolean CheckAnyChanges() {
        boolean flag = true;
        if (Et_first_name.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getFirstName()) && Et_middle_name.getText().toString().trim().
                equalsIgnoreCase(viewAccessCardDetails.getMiddleName()) && Et_last_name.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getLastName())
                && etvEmgContactName.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactName())
                && Et_email.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getPersonal_email()) &&
                Et_mobile.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactNumber())
                && CcpMobile.getSelectedCountryCodeWithPlus().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactCountryCode()) &&
                Et_designation.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getDesignation()) &&
                Et_department.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getDepartment()) &&
                Et_work_location.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getWorkLocation())) {
            if ((filePathstemp == null || filePathstemp.size() <= 0) && (fileDocAgreePath == null || fileDocAgreePath.size() <= 0) && (vehicleModelList.size() == viewAccessCardDetails.getVehicle().size())) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Copies the stored card into the form and keeps the id and old file names for CallAPI.
     */
    private void setEditData() {
        accessCardId = viewAccessCardDetails.getAccessCardId();
        OldIdProof = viewAccessCardDetails.getOld_id_proof();
        OldApplicantPhoto = viewAccessCardDetails.getOld_applicant_photo();
        Tools.displayImage(AddEditAccessCardActivity.this, User_profile, viewAccessCardDetails.getApplicantPhoto());
        Et_first_name.setText(viewAccessCardDetails.getFirstName());
        Et_middle_name.setText(viewAccessCardDetails.getMiddleName());
        Et_last_name.setText(viewAccessCardDetails.getLastName());
        etvEmgContactName.setText(viewAccessCardDetails.getEmergencyContactName());
        Et_mobile.setText(viewAccessCardDetails.getEmergencyContactNumber());
        Et_email.setText(viewAccessCardDetails.getPersonal_email());
        Et_designation.setText(viewAccessCardDetails.getDesignation());
        Et_department.setText(viewAccessCardDetails.getDepartment());
        // The stored code is reduced to digits before parsing, so "+44" selects country code 44;
        // any other character left over makes parseInt throw.
        CcpMobile.setCountryForPhoneCode(Integer.parseInt(viewAccessCardDetails.getEmergencyContactCountryCode().replaceAll("[-+.^:,]", "")));
        Et_work_location.setText(viewAccessCardDetails.getWorkLocation());
        // Stored vehicles become AddVehicleModel entries in a new list, so adds and deletes change
        // only this copy, and CheckAnyChanges compares its size with the original.
        if (viewAccessCardDetails.getVehicle() != null && viewAccessCardDetails.getVehicle().size() > 0) {
            vehicleModelList = new ArrayList<>();
            for (int i = 0; i < viewAccessCardDetails.getVehicle().size(); i++) {
                AddVehicleModel addVehicleModel = new AddVehicleModel();
                addVehicleModel.setVehicle_type(viewAccessCardDetails.getVehicle().get(i).getVehicleType());
                addVehicleModel.setVehicle_model(viewAccessCardDetails.getVehicle().get(i).getVehicleModel());
                addVehicleModel.setAllotted_parking_no(viewAccessCardDetails.getVehicle().get(i).getAllottedParkingNo());
                addVehicleModel.setVehicle_rto_number(viewAccessCardDetails.getVehicle().get(i).getVehicleRtoNumber());
                vehicleModelList.add(addVehicleModel);
            }
            vehicleAdapter = new VehicleAdapter(AddEditAccessCardActivity.this, vehicleModelList);
            rvVehicle.setAdapter(vehicleAdapter);
            vehicleAdapter.SetUp(new VehicleAdapter.ClickData() {
                @Override
                public void DeleteData(int position) {
                    // Deletion waits for confirmation; the position is the row tapped, and the
                    // adapter gets the shortened list after removal.
                    FincasysDialog fincasysDialog = new FincasysDialog(AddEditAccessCardActivity.this, 4);
                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(fincasysDialog1 -> fincasysDialog1.dismiss());
                    fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                        @Override
                        public void onClick(FincasysDialog fincasysDialog) {
                            vehicleModelList.remove(position);
                            if (vehicleAdapter != null) {
                                vehicleAdapter.DataUpdate(vehicleModelList);
                            }
                            fincasysDialog.dismiss();
                        }
                    });
                    fincasysDialog.show();
                }
            });
        }
        // Existing server documents are shown with their own adapter and are not put into
        // fileDocAgreePath, so they are never uploaded again and do not count as a change.
        if (viewAccessCardDetails.getIdProofDoc() != null && viewAccessCardDetails.getIdProofDoc().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AddEditAccessCardActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recy_ownershipProof.setLayoutManager(layoutManager);
            ViewDocAdapter viewDocAdapter = new ViewDocAdapter(AddEditAccessCardActivity.this, viewAccessCardDetails.getIdProofDoc());
            recy_ownershipProof.setAdapter(viewDocAdapter);
            viewDocAdapter.SetpUp(new ViewDocAdapter.ViewDocClick() {
                @Override
                public void DataOpen(ViewAccessCardDetails.IdProofDoc data) {
                    String docUrl = data.getDocUrl();
                    // The type is found with substring checks on the whole URL, not its ending, so
                    // the image check also matches a URL containing "png" anywhere.
                    if (docUrl.contains("jpg") || docUrl.contains("jpeg") || docUrl.contains("png")) {
                        ImageViewFragment imageViewFragment = new ImageViewFragment(data.getDocUrl(), false, true);
                        imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
                    } else if (docUrl.contains(".doc") || docUrl.contains(".docx") || docUrl.contains(".ppt") || docUrl.contains(".pptx") || docUrl.contains(".xls") || docUrl.contains(".xlsx") || docUrl.contains(".xlsx") || docUrl.contains(".xlsx")) {
                        // Office documents are shown through the online Office viewer
                        String finalResultHtml = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(data.getDocUrl()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                        openFile(data.getDocUrl(), data.getDocName(), finalResultHtml, Boolean.FALSE);
                    } else if (docUrl.contains(".txt")) {
                        // Text files go to the web view by URL, with the website flag set, instead
                        // of through the embedded viewer markup.
                        openFile(data.getDocUrl(), data.getDocName(), data.getDocUrl(), Boolean.TRUE);
                    } else {
                        // PDFs get an explicit MIME type, and other types open by URI alone; a
                        // failed start is retried once without the new-task flag, and a second
                        // failure shows an app-not-installed message.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri photoURI = Uri.parse(data.getDocUrl());
                            if (data.getDocUrl().toLowerCase().contains(".pdf")) {
                                intent.setDataAndType(photoURI, "application/pdf");
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                Uri fileURI = Uri.parse(data.getDocUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(fileURI);
                                startActivity(intent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Tools.toast(AddEditAccessCardActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_LONG);
                            }
                        }
                    }
                }

            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens the in-app web view: the display URL or markup goes in WEBURL, and the original file
     * URL goes in DOWNLOADURL.
     */
    public void openFile(String fileName, String docName, String doUrl, Boolean isUrl) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEBURL", doUrl);
        intent.putExtra("ISWEBSITE", isUrl);
        intent.putExtra("DOCNAME", docName);
        intent.putExtra("DOWNLOADURL", fileName);
        startActivity(intent);
    }

    /**
     * Appends a vehicle and refreshes the list, creating the adapter with the same delete
     * confirmation the first time a vehicle is added on a screen that had none.
     */
    public void AddVehicleData(AddVehicleModel addVehicleModel) {
        vehicleModelList.add(addVehicleModel);
        if (vehicleAdapter != null) {
            vehicleAdapter.DataUpdate(vehicleModelList);
        } else {
            vehicleAdapter = new VehicleAdapter(AddEditAccessCardActivity.this, vehicleModelList);
            rvVehicle.setAdapter(vehicleAdapter);
            vehicleAdapter.SetUp(new VehicleAdapter.ClickData() {
                @Override
                public void DeleteData(int position) {
                    FincasysDialog fincasysDialog = new FincasysDialog(AddEditAccessCardActivity.this, 4);
                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(fincasysDialog1 -> fincasysDialog1.dismiss());
                    fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                        @Override
                        public void onClick(FincasysDialog fincasysDialog) {
                            vehicleModelList.remove(position);
                            if (vehicleAdapter != null) {
                                vehicleAdapter.DataUpdate(vehicleModelList);
                            }
                            fincasysDialog.dismiss();
                        }
                    });
                    fincasysDialog.show();
                }
            });
        }

    }
}
