/*
 * Runs the screen that adds a new family member or edits an existing one, collecting first and
 * last name, designation, date of birth, mobile number with country code, gender, a create-login
 * choice and an optional profile photo. onCreate binds the views, builds the REST client from
 * stored ids, fills the designation spinner from a cached response, pre-fills the form in edit
 * mode and registers three result launchers. A photo passes from the option dialog through
 * beginCrop, ClickImageActivity, handlePhotoResult, CropResultActivity and handleCropResult, which
 * stores one path in filePathstemp. The submit button validates the form and calls addMember or
 * updateMember, which send every field plus that photo as multipart parts and finish with
 * RESULT_OK and the server message on success.
 */
package com.zalnoro.familyProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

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

@SuppressLint("all")
public class AddEditFamilyActivity extends AppCompatActivity {
    @BindView(R.id.lytSpinnerDesignation)
    public RelativeLayout lytSpinnerDesignation;
    @BindView(R.id.addEditFamilyActivityCcp)
    @SuppressLint("all")
    public CountryCodePicker addEditFamilyActivityCcp;
    @BindView(R.id.addEditFamilyActivityImgContact)
    @SuppressLint("all")
    public ImageView addEditFamilyActivityImgContact;
    @BindView(R.id.addEditFamilyActivityEtMemberMobile)
    @SuppressLint("all")
    public EditText addEditFamilyActivityEtMemberMobile;
    @BindView(R.id.addEditFamilyActivityChMember)
    @SuppressLint("all")
    public CheckBox addEditFamilyActivityChMember;
    @BindView(R.id.addEditFamilyActivityImgTFemale)
    @SuppressLint("all")
    public ImageView addEditFamilyActivityImgTFemale;
    @BindView(R.id.addEditFamilyActivityImgTMale)
    @SuppressLint("all")
    public ImageView addEditFamilyActivityImgTMale;
    @BindView(R.id.addEditFamilyActivityTvFemale)
    @SuppressLint("all")
    public TextView addEditFamilyActivityTvFemale;
    @BindView(R.id.addEditFamilyActivityTvMale)
    @SuppressLint("all")
    public TextView addEditFamilyActivityTvMale;
    @BindView(R.id.addEditFamilyActivityLlMale)
    @SuppressLint("all")
    public LinearLayout addEditFamilyActivityLlMale;
    @BindView(R.id.addEditFamilyActivityLlFemale)
    @SuppressLint("all")
    public LinearLayout addEditFamilyActivityLlFemale;
    @BindView(R.id.addEditFamilyActivityImgChangeProfile)
    @SuppressLint("all")
    public ImageView addEditFamilyActivityImgChangeProfile;

    @BindView(R.id.addEditFamilyActivityCir_profile)
    public CircularImageView addEditFamilyActivityCir_profile;
    @BindView(R.id.addEditFamilyActivityBtnAdd)
    @SuppressLint("all")
    public Button addEditFamilyActivityBtnAdd;
    @BindView(R.id.addEditFamilyActivityEtMemberFirstName)
    @SuppressLint("all")
    public EditText addEditFamilyActivityEtMemberFirstName;
    @BindView(R.id.addEditFamilyActivityEtMemberLastName)
    @SuppressLint("all")
    public EditText addEditFamilyActivityEtMemberLastName;
    @BindView(R.id.addEditFamilyActivityEtEmergencyRelation)
    @SuppressLint("all")
    public EditText addEditFamilyActivityEtEmergencyRelation;
    @BindView(R.id.addEditFamilyActivityEtDob)
    @SuppressLint("all")
    public EditText addEditFamilyActivityEtDob;
    /**
     * Supplies the stored society, unit, floor, block, user and language ids and every localized
     * label, looked up by key with getJSONKeyStringObject.
     */
    PreferenceManager preferenceManager;
    /**
     * Sent as the gender part by addMember and updateMember. The male and female click handlers
     * and setData are the only places that change it, and each also swaps the two icons to match.
     */
    public String gender = "Male";
    @BindView(R.id.addEditFamilyActivityLinMemberMobile)
    @SuppressLint("all")
    public LinearLayout addEditFamilyActivityLinMemberMobile;
    @BindView(R.id.addEditFamilyActivityLin_roort)
    @SuppressLint("all")
    public RelativeLayout addEditFamilyActivityLin_roort;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.spi_Designation)
    public Spinner spi_Designation;
    public Tools tools;
    /**
     * waitResultForPhoto receives the picked or captured image path and hands it to the crop
     * screen; waitResultForPhotoCrop receives the cropped path. Both are registered in onCreate,
     * so they exist before any click can launch them.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto, waitResultForPhotoCrop;
    // "1" creates a login for the member, "2" does not
    private String ContactNumber, strCreateLogin = "1";
    /**
     * Read from the "isEdit" extra. It picks updateMember over addMember, adds the remove-photo
     * option and keeps an entered relation from being overwritten by the spinner listener.
     */
    private boolean isEdit;
    private RestCall call;
    /**
     * The member being edited, taken from the "member" extra. It is null in add mode, so code that
     * reads it without a check runs only on edit paths.
     */
    FamilyMemberResponse.Member member;
    /**
     * Raw date string sent to the server. setData fills it from the member, and the date dialog
     * callback replaces it; the text field shows only a formatted copy.
     */
    String selectedDOB;
    /**
     * Holds at most one path, the latest cropped image, because handleCropResult clears it before
     * adding. When it is empty, addMember and updateMember send no photo part.
     */
    final List<String> filePathstemp = new ArrayList<>();
    /**
     * Index 0 is the "Select Designation*" placeholder and the cached designation names follow in
     * order, so a list of 3 names has size 4 and its last index is 3.
     */
    public List<String> DesignationList=new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForContact;

    @Override
    @SuppressLint("all")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_family);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        setTextData();
        // Every request in this screen goes through this client. It is built from the stored base
        // URL, API key and user id, plus a value Tools.getCurrentPassword derives from the society
        // id, user id and stored mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        addEditFamilyActivityCcp.setKeyboardAutoPopOnSearch(false);

        // A read or parse failure only prints a stack trace and leaves object null, which takes
        // the free-text relation branch below.
        FamilyMemberResponse object = null;
        try {
            object = preferenceManager.getObject("designationList", FamilyMemberResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With at least one cached name, the spinner is shown and the relation field is hidden;
        // the spinner listener then decides when the field reappears. With no names, the user
        // types the relation directly.
        if (object != null && object.getDesignationList() != null && object.getDesignationList().size() > 0) {
            DesignationList.add("Select Designation*");
            for (int i = 0; i < object.getDesignationList().size(); i++) {

                DesignationList.add(object.getDesignationList().get(i).getUserDesignationName());
            }
            String[] userRoleArray = new String[DesignationList.size()];
            DesignationList.toArray(userRoleArray);

            Tools.setSpinnerValue(getApplicationContext(), spi_Designation, userRoleArray);
            lytSpinnerDesignation.setVisibility(View.VISIBLE);
            addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
        } else {
            lytSpinnerDesignation.setVisibility(View.GONE);
            addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);
        }

        // Without extras, isEdit stays false and no title is set, so the screen behaves as add
        // mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit");
            if (isEdit) {
                member = (FamilyMemberResponse.Member) bundle.getSerializable("member");
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("edit_member_details"));
                setData();
                // setData has already set the checkbox from the member's status, and the checkbox
                // listener is attached later in init, so the mobile hint has to be set here to
                // match.
                if (addEditFamilyActivityChMember.isChecked()) {
                    addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
                } else {
                    addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
                }

            } else {
                spi_Designation.setSelection(0);
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("add_new_member"));
            }
        }
        // Every selection is copied into the relation text field, which is the only value the
        // submit check and the requests read. setData runs before this listener is attached, so
        // the isEdit checks below keep a relation it placed in the field.
        spi_Designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // the first and the last entries show the free-text field when they are "other"
                if (position == 0 || position == (DesignationList.size() - 1)) {
                    // In add mode, picking the placeholder or the last entry starts from an empty
                    // field.
                    if (!isEdit) {
                        addEditFamilyActivityEtEmergencyRelation.setText("");
                    }

                    // When editing, a typed relation such as "Uncle" that is not a list entry is
                    // kept. Text equal to an entry is replaced by the selection, so picking the
                    // placeholder puts "Select Designation*" in the field, which the submit check
                    // then rejects.
                    if (!isEdit || DesignationList.contains(addEditFamilyActivityEtEmergencyRelation.getText().toString())) {
                        addEditFamilyActivityEtEmergencyRelation.setText(parent.getSelectedItem().toString());
                    }
                    // The field becomes editable only when the chosen entry's text is "other" in
                    // any case; otherwise it stays hidden and holds the entry's text.
                    if (parent.getSelectedItem().toString().equalsIgnoreCase("other")) {
                        addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);

                    } else {
                        addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                    }

                } else {

                    // A middle entry is a fixed designation, so its text is the relation that gets
                    // sent and no free text is needed.
                    addEditFamilyActivityEtEmergencyRelation.setText(parent.getSelectedItem().toString());
                    addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        init();
        // The lambdas route each result to its handler; these calls run during onCreate, before
        // the activity is started.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handlePhotoResult(result));
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleContactResult(result));
        waitResultForPhotoCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleCropResult(result));

    }

    /**
     * Asks for contact permission first; the picked contact arrives in handleContactResult.
     */
    @OnClick(R.id.addEditFamilyActivityImgContact)
    @SuppressLint("all")
    public void ContactPicker() {
        permissionDialog();
    }

    /**
     * Checks run in order: first name, last name, mobile length when a login is requested, then
     * the relation. The first failure shows a toast, and in the name cases also moves focus to the
     * field. Add and edit apply the same relation rule, so only the final call differs.
     */
    @OnClick(R.id.addEditFamilyActivityBtnAdd)
    @SuppressLint("all")
    public void addEditFamilyActivityBtnAdd() {
        if (!addEditFamilyActivityEtMemberFirstName.getText().toString().isEmpty() && addEditFamilyActivityEtMemberFirstName.getText().toString().trim().length() >= 1) {
            if (!addEditFamilyActivityEtMemberLastName.getText().toString().isEmpty() && addEditFamilyActivityEtMemberLastName.getText().toString().trim().length() >= 1) {
                if (addEditFamilyActivityChMember.isChecked()) {
                    // A requested login needs a mobile of at least 8 characters after trimming,
                    // for example "1234567" is refused. Without a login the mobile may be empty or
                    // any length.
                    if (addEditFamilyActivityEtMemberMobile.getText().toString().trim().length() < 8) {
                        addEditFamilyActivityEtMemberMobile.requestFocus();
                        Tools.toast(this, "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), 1);
                    } else {
                        if (isEdit) {
                            // The relation must be non-blank and must not be the spinner
                            // placeholder text, compared ignoring case.
                            if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0 && !addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                                updateMember();
                            } else {
                                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                            }
                        } else {
                            if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0 && !addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                                addMember();
                            } else {
                                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                            }
                        }
                    }
                } else if (isEdit) {
                    if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0 && !addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                        updateMember();
                    } else {
                        Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                    }
                } else {
                    if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0 && !addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                        addMember();
                    } else {
                        Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                    }
                }
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"), 1);
                addEditFamilyActivityEtMemberLastName.requestFocus();
            }
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"), 1);
            addEditFamilyActivityEtMemberFirstName.requestFocus();
        }
    }

    /**
     * All three permissions must be granted before the option dialog opens. Choosing take photo or
     * gallery clears any earlier picked path before starting a new pick.
     */
    @OnClick(R.id.addEditFamilyActivityImgChangeProfile)
    @SuppressLint("all")
    public void addEditFamilyActivityImgChangeProfile() {
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }
                if (isEdit && (member.getUserProfile() != null) && (Tools.isValidUrl(member.getUserProfile())) && (!member.getUserProfile().replaceAll(".*/", "").equalsIgnoreCase("user_default.png"))) {
                    final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("remove_photo"), preferenceManager.getJSONKeyStringObject("cancel")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEditFamilyActivity.this);
                    builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
                    // The tapped option is matched by comparing its text to the localized strings,
                    // so these keys must match the ones used to build the options array.
                    builder.setItems(options, (dialog, item) -> {
                        if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                            dialog.dismiss();
                            filePathstemp.clear();
                            beginCrop(false);
                        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                            dialog.dismiss();
                            filePathstemp.clear();
                            beginCrop(true);
                        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();
                        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("remove_photo"))) {
                            dialog.dismiss();
                            removeProfilePic();
                        }
                    });
                    builder.show();
                } else {
                    final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEditFamilyActivity.this);
                    builder.setTitle("Select Option");
                    builder.setItems(options, (dialog, item) -> {
                        if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                            dialog.dismiss();
                            filePathstemp.clear();
                            beginCrop(false);
                        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                            dialog.dismiss();
                            filePathstemp.clear();
                            beginCrop(true);
                        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Re-checks the permissions, then opens ClickImageActivity for one picture, from the gallery
     * when isGallary is true and from the camera otherwise. The path comes back in
     * handlePhotoResult.
     */
    final void beginCrop(boolean isGallary) {
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AddEditFamilyActivity.this, ClickImageActivity.class);
                intent.putExtra("picCount", 1);
                intent.putExtra("isGallery", isGallary);
                waitResultForPhoto.launch(intent);
            }
        });
    }

    /**
     * Only the field and the icons change; the value is sent when the form is submitted.
     */
    @OnClick(R.id.addEditFamilyActivityLlFemale)
    @SuppressLint("all")
    public void addEditFamilyActivityLlFemale() {
        gender = "Female";
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    /**
     * The checkbox listener only toggles the mobile hint's asterisk and strCreateLogin ("1"
     * checked, "2" unchecked). Both branches keep the mobile row visible and enabled, and the
     * 8-character rule in the submit handler applies only when checked.
     */
    private void init() {
        addEditFamilyActivityChMember.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
                if (addEditFamilyActivityEtMemberMobile.getText().toString().length() > 1) {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                } else {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                }
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                strCreateLogin = "1";
            } else {
                addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                addEditFamilyActivityEtMemberMobile.setEnabled(true);
                strCreateLogin = "2";
            }
        });

        // Once the member has a date of birth longer than 4 characters, the dialog opens at that
        // date; otherwise it opens with an empty start. Either way the raw date goes to
        // selectedDOB and a formatted copy to the field.
        addEditFamilyActivityEtDob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (member != null && member.getMemberDateOfBirth() != null && member.getMemberDateOfBirth().length() > 4) {
                    new DateSelectDialogFragment(member.getMemberDateOfBirth(), true, false, date -> {
                        selectedDOB = date;
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(date));
                    }).show(getSupportFragmentManager(), "Select Date");
                } else {
                    new DateSelectDialogFragment("", true, false, date -> {
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(date));
                        selectedDOB = date;
                    }).show(getSupportFragmentManager(), "Select Date");
                }
            }
        });
    }

    /**
     * Called only from the edit-mode dialog, so member is set. Sends the "removeProfilePicture"
     * action for this member's user id and the stored profile value.
     */
    final void removeProfilePic() {
        tools.showLoading();

        // Results are observed on a new background thread, not the main thread, so each callback
        // wraps its view updates in runOnUiThread.
        call.removeProfilePic("removeProfilePicture", "", preferenceManager.getSocietyId(), member.getUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString("userProfile"), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<ProfilePicResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }

            @Override
            public void onNext(ProfilePicResponse profilePicResponse) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    Gson gson = new Gson();
                    String json = gson.toJson(profilePicResponse);
                    // On success the default picture is shown and RESULT_OK with the server
                    // message is set, so the caller gets a result even if the user then leaves
                    // with back. Clearing the member's profile means a later option dialog no
                    // longer offers removal. A failure status closes the loading view with no
                    // message.
                    if (profilePicResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.displayImage(AddEditFamilyActivity.this, addEditFamilyActivityCir_profile, R.drawable.user_default);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("message", profilePicResponse.getMessage());
                        setResult(RESULT_OK, returnIntent);
                        member.setUserProfile("");
                    }
                });
            }
        });
    }

    @OnClick(R.id.addEditFamilyActivityLlMale)
    @SuppressLint("all")
    public void addEditFamilyActivityLlMale() {
        gender = "Male";
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    /**
     * Fills the form from member for edit mode. It runs before init attaches the checkbox
     * listener, so setChecked here fires nothing and strCreateLogin is assigned directly.
     */
    @SuppressLint("all")
    private void setData() {

        addEditFamilyActivityEtMemberFirstName.setText(member.getUserFirstName());
        addEditFamilyActivityEtMemberLastName.setText(member.getUserLastName());
        if (DesignationList != null && DesignationList.size() > 0) {
            boolean isNotExist = false;
            int selectedPosition = 0;
            // Matching ignores case, and if several entries match, the last one wins. isNotExist
            // is true when any entry matches.
            for (int i = 0; i < DesignationList.size(); i++) {
                if (DesignationList.get(i).equalsIgnoreCase(member.getMemberRelationName())) {
                    selectedPosition = i;
                    isNotExist = true;
                }
            }
            // a relation that is not in the list is shown as the last entry with free text
            if (!isNotExist && !member.getMemberRelationName().equalsIgnoreCase("")) {
                spi_Designation.setSelection(DesignationList.size() - 1);
                addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);
                addEditFamilyActivityEtEmergencyRelation.setText(member.getMemberRelationName());
            } else {
                // A match selects that entry; an empty relation finds no match and falls to index
                // 0, so the field holds the placeholder and submit asks for a designation.
                spi_Designation.setSelection(selectedPosition);
                addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                addEditFamilyActivityEtEmergencyRelation.setText(spi_Designation.getSelectedItem().toString());
            }
        } else {
            addEditFamilyActivityEtEmergencyRelation.setText(member.getMemberRelationName());
        }
        // The field shows the formatted date while selectedDOB keeps the raw value that gets sent.
        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(member.getMemberDateOfBirth()));
        selectedDOB = member.getMemberDateOfBirth();
        addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile() + "");
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("update"));
        // A stored code such as "+44" becomes "44" before parsing, and an empty code leaves the
        // picker as it is.
        if (member.getCountryCode() != null && member.getCountryCode().trim().length() > 0) {
            addEditFamilyActivityCcp.setCountryForPhoneCode(Integer.parseInt(member.getCountryCode().replace("+", "").trim()));
        }
        if (member.getUserProfile() != null) {
            if (Tools.isValidUrl(member.getUserProfile())) {
                Tools.displayImageProfileCir(this, addEditFamilyActivityCir_profile, member.getUserProfile());
            }
        }

        // Any gender other than "Female", including null, shows and sends "Male".
        if (member.getGender() != null && member.getGender().equalsIgnoreCase("Female")) {
            gender = "Female";
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
        } else {
            gender = "Male";
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
        }

        // Status "1" is treated as having a login: the box is checked and the contact picker icon
        // hidden. Any other status unchecks the box and shows the icon. The mobile row stays
        // visible and enabled in both cases.
        if (member.getUserStatus().equalsIgnoreCase("1")) {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.GONE);
            addEditFamilyActivityChMember.setChecked(true);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "1";
        } else {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.VISIBLE);
            addEditFamilyActivityChMember.setChecked(false);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "2";
        }
    }

    /**
     * Passes the path from the "onPhotoTaken" extra to the crop screen as "urlPic". A cancelled
     * pick or missing data does nothing and leaves the earlier photo choice in place.
     */
    private void handlePhotoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String imagePath = data.getStringExtra("onPhotoTaken");
                Intent i = new Intent(AddEditFamilyActivity.this, CropResultActivity.class);
                i.putExtra("urlPic", imagePath);
                waitResultForPhotoCrop.launch(i);
            }
        }
    }

    /**
     * Reads the picked contact's name and, only when HAS_PHONE_NUMBER is "1", the first phone row
     * for that contact id through the "data1" column. A contact with no name or no number gets a
     * toast instead of filling the form.
     */
    private void handleContactResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    ContactNumber = null;
                    if (hasPhone.equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        phones.moveToFirst();
                        ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                        phones.close();
                    }
                    if (name != null && ContactNumber != null) {
                        // The selected country code with its plus is removed before the rest is
                        // reduced with Tools.getOnlyDigits. With "+44" selected, "+44 12 345"
                        // becomes " 12 345" and then the digits "12345". Only the first name is
                        // filled from the contact's display name; the last name is left as it is.
                        ContactNumber = ContactNumber.replace(addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus(), "");
                        addEditFamilyActivityEtMemberFirstName.setText(name);
                        ContactNumber = Tools.getOnlyDigits(ContactNumber);
                        addEditFamilyActivityEtMemberMobile.setText(ContactNumber.trim());
                    } else {
                        Toast.makeText(this, preferenceManager.getJSONKeyStringObject("Please_select_valid_contact"), Toast.LENGTH_SHORT).show();
                    }
                }
                cursor.close();
            }
        }
    }

    /**
     * Keeps the cropped path from the "img" extra as the only pending photo and shows it in the
     * profile view. It is uploaded only when the form is submitted, not here.
     */
    private void handleCropResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() == null) {
                return;
            }
            filePathstemp.clear();
            filePathstemp.add(result.getData().getStringExtra("img"));         //Reading File Path From Bundle From Activity
            if (filePathstemp.size() > 0) {
                Tools.displayImageBanner(this, addEditFamilyActivityCir_profile, filePathstemp.get(0));
            }
        }
    }

    /**
     * Sets the localized labels; an asterisk marks a required field. The date field gets the label
     * as its text, not as a hint, and setData replaces it when editing.
     */
    private void setTextData() {
        addEditFamilyActivityEtMemberFirstName.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addEditFamilyActivityEtMemberLastName.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        addEditFamilyActivityEtDob.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        addEditFamilyActivityEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("designation") + "*");
        if (addEditFamilyActivityChMember.isChecked()) {
            addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
        } else {
            addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
        }
        addEditFamilyActivityChMember.setText(preferenceManager.getJSONKeyStringObject("create_login_for_member"));
        addEditFamilyActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addEditFamilyActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }

    /**
     * Hides the keyboard through the root view, through each text field and through the activity,
     * then finishes without setting a result. A result already set by a successful photo removal
     * still reaches the caller.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) addEditFamilyActivityLin_roort.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEditFamilyActivityLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberFirstName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberLastName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberMobile);
        Tools.hideSoftKeyboard(this);
        finish();
    }

    /**
     * The toolbar up arrow finishes the screen the same way, and the item is still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the "addFamilyMember" action with every field as a text/plain part: stored location
     * ids, trimmed form text, strCreateLogin, the selected country code with its plus, the stored
     * "memberSub" value, gender and language. userType is always "0".
     */
    private void addMember() {
        tools.showLoading();
        final RequestBody API = RequestBody.create(MediaType.parse("text/plain"), "addFamilyMember");
        final RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody userType = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody sUnitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody floorId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody memberFirstName = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberFirstName.getText().toString().trim());
        RequestBody memberLastName = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberLastName.getText().toString().trim());
        // A date never picked leaves selectedDOB null, which concatenation sends as the text
        // "null".
        RequestBody memberDOB = RequestBody.create(MediaType.parse("text/plain"), selectedDOB + "");
        RequestBody emergencyConRelation = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtEmergencyRelation.getText().toString().trim());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), strCreateLogin);
        RequestBody memberMobile = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberMobile.getText().toString().trim());
        RequestBody createBy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody memberSub = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody gender1 = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        // The photo part is sent as "family_profile_pic" only when a cropped image is pending;
        // otherwise body stays null.
        MultipartBody.Part body = null;
        if (filePathstemp.size() > 0) {
            File imgFile = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            body = MultipartBody.Part.createFormData("family_profile_pic", imgFile.getName(), reqFile);
        }

        // Results are observed on the main thread, so the callbacks update views directly. Both
        // callbacks close the loading view, so onCompleted has nothing to do.
        call.addNewFamilyMember(API, societyId, sUnitId, floorId, blockId, userType, memberFirstName, memberLastName, memberDOB, emergencyConRelation, createLogin, memberMobile, createBy, countryCode, memberSub, gender1, body, languageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                Log.e("error", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                tools.stopLoading();
                // On success the server message is shown and returned with RESULT_OK, then the
                // screen closes. Any other status shows the message and keeps the form open for
                // changes.
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(AddEditFamilyActivity.this, commonResponse.getMessage() + "", 2);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("message", commonResponse.getMessage());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Tools.toast(AddEditFamilyActivity.this, commonResponse.getMessage() + "", 3);
                }
            }
        });
    }

    /**
     * Mirrors addMember with the "updateFamilyMember" action and the member's user id in place of
     * the user type. It runs only in edit mode, where member is set.
     */
    private void updateMember() {
        tools.showLoading();
        final RequestBody API = RequestBody.create(MediaType.parse("text/plain"), "updateFamilyMember");
        final RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        final RequestBody sUserId = RequestBody.create(MediaType.parse("text/plain"), member.getUserId());
        RequestBody sUnitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody floorId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody memberFirstName = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberFirstName.getText().toString().trim());
        RequestBody memberLastName = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberLastName.getText().toString().trim());
        // selectedDOB comes from setData or from the date dialog and is sent as held, a null date
        // as the text "null" as in addMember. The formatted text in the date field is never sent.
        RequestBody memberDOB = RequestBody.create(MediaType.parse("text/plain"), selectedDOB + "");
        RequestBody emergencyConRelation = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtEmergencyRelation.getText().toString().trim());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), strCreateLogin);
        RequestBody memberMobile = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityEtMemberMobile.getText().toString().trim());
        RequestBody createBy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody memberSub = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody gender1 = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        MultipartBody.Part body = null;
        if (filePathstemp.size() > 0) {
            File imgFile = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            body = MultipartBody.Part.createFormData("family_profile_pic", imgFile.getName(), reqFile);
        }

        call.updateFamilyMember(API, societyId, sUnitId, floorId, blockId, sUserId, memberFirstName, memberLastName, memberDOB, emergencyConRelation, createLogin, memberMobile, createBy, countryCode, memberSub, gender1, body, languageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                Log.e("error", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                tools.stopLoading();
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(AddEditFamilyActivity.this, commonResponse.getMessage() + "", 2);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("message", commonResponse.getMessage());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Tools.toast(AddEditFamilyActivity.this, commonResponse.getMessage() + "", 3);
                }
            }
        });
    }

    /**
     * Opens the system contact picker only after READ_CONTACTS is granted; a denial shows a toast
     * and the form stays as it was.
     */
    public void permissionDialog() {
        Permissions.check(AddEditFamilyActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {

            @Override
            public void onGranted() {
                Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(contactIntent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
            }
        });
    }
}
