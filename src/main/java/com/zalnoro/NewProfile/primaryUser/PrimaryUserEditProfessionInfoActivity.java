/*
 * Lets the primary user edit a professional profile: business type, company logo and brochure,
 * company contact details, up to five keyword chips, a description, a map location and social
 * links. onViewReady fills the form from PreferenceManager and starts a category request that
 * fills professionType for the business-type picker dialog. It also registers the result launchers
 * that the logo, brochure and location flows use later. Each pick comes back through its launcher
 * and is stored in shared fields (filePathstemp, flgPic, partBro, strLat, strlang, latLong).
 * saveProfessionInfo checks the form in a fixed order, sends everything in one multipart request,
 * and on success writes a few values back to preferences and closes the screen.
 */
package com.zalnoro.NewProfile.primaryUser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.adapter.EmployeeTypeAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ProfessionCategoryResponse;
import com.zalnoro.selectsociety.EmployeeTypeHelper;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrimaryUserEditProfessionInfoActivity extends BaseActivityClass {
    @BindView(R.id.toolBar)
    @SuppressLint("NonConstantResourceId")
    public Toolbar toolBar;
    @BindView(R.id.professionalDetailsActivityLin_pro_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_pro_info;
    @BindView(R.id.professionalDetailsActivityTv_profession_info)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalDetailsActivityTv_profession_info;
    @BindView(R.id.professionalDetailsActivityLinProType)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLinProType;
    @BindView(R.id.professionalDetailsActivityTvBusinessType)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvBusinessType;
    @BindView(R.id.professionalDetailsActivityTvBusinessTypeValue)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalDetailsActivityTvBusinessTypeValue;
    @BindView(R.id.professionalDetailsActivityView_prof_type)
    @SuppressLint("NonConstantResourceId")
    public View professionalDetailsActivityView_prof_type;
    @BindView(R.id.professionalDetailsActivityLin_pro_type_name)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_pro_type_name;
    @BindView(R.id.professionalDetailsActivityProfTypeNameTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityProfTypeNameTitle;
    @BindView(R.id.professionalDetailsActivityEtProfessionTypeOther)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEtProfessionTypeOther;
    @BindView(R.id.professionalDetailsActivityCompnLogoTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityCompnLogoTitle;
    @BindView(R.id.professionalDetailsActivityCard_logo)
    @SuppressLint("NonConstantResourceId")
    public CardView professionalDetailsActivityCard_logo;
    @BindView(R.id.professionalDetailsActivityIvCompanyLogo)
    @SuppressLint("NonConstantResourceId")
    public ImageView professionalDetailsActivityIvCompanyLogo;
    @BindView(R.id.professionalDetailsActivityTvSelectLogo)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalDetailsActivityTvSelectLogo;
    @BindView(R.id.professionalDetailsActivityCompnBroTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityCompnBroTitle;
    @BindView(R.id.professionalDetailsActivityTvSelectBro)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvSelectBro;
    @BindView(R.id.professionalDetailsActivityTv_company_name)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalDetailsActivityTv_company_name;
    @BindView(R.id.professionalDetailsActivityLin_company_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_info;
    @BindView(R.id.professionalDetailsActivityTvCompnNameTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvCompnNameTitle;
    @BindView(R.id.professionalDetailsActivityLin_company_name)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_name;
    @BindView(R.id.professionalDetailsActivityEt_company_name)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_company_name;
    @BindView(R.id.professionalDetailsActivityTvDesignationTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvDesignationTitle;
    @BindView(R.id.professionalDetailsActivityEt_company_designation)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_company_designation;
    @BindView(R.id.professionalDetailsActivityTvEmailAddrTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvEmailAddrTitle;
    @BindView(R.id.professionalDetailsActivityEt_email)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_email;
    @BindView(R.id.professionalDetailsActivityTvCompnWebsTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvCompnWebsTitle;
    @BindView(R.id.professionalDetailsActivityEt_website)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_website;
    @BindView(R.id.professionalDetailsActivityTvAddressTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvAddressTitle;
    @BindView(R.id.professionalDetailsActivityEt_company_address)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_company_address;
    @BindView(R.id.professionalDetailsActivityTvContNumTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvContNumTitle;
    @BindView(R.id.professionalDetailsActivityEt_company_contact)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_company_contact;
    @BindView(R.id.professionalDetailsActivityTvKeywordsTitle)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvKeywordsTitle;
    @BindView(R.id.professionalDetailsActivityTvMaxFiveWord)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView professionalDetailsActivityTvMaxFiveWord;
    @BindView(R.id.professionalDetailsActivityChipGroupKeyword)
    @SuppressLint("NonConstantResourceId")
    public ChipGroup professionalDetailsActivityChipGroupKeyword;
    @BindView(R.id.professionalDetailsActivityEtKeyword)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEtKeyword;
    @BindView(R.id.professionalDetailsActivityTv_descibe)
    @SuppressLint("NonConstantResourceId")
    public TextView professionalDetailsActivityTv_descibe;
    @BindView(R.id.professionalDetailsActivityEt_desc_more)
    @SuppressLint("NonConstantResourceId")
    public EditText professionalDetailsActivityEt_desc_more;
    @BindView(R.id.professionalDetailsActivityBtn_save)
    public Button professionalDetailsActivityBtn_save;

    @BindView(R.id.professionalDetailsActivityLin_company_address)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_address;
    @BindView(R.id.professionalDetailsActivityLin_keyword_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_keyword_info;
    @BindView(R.id.professionalDetailsActivityLin_describe_info)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_describe_info;
    @BindView(R.id.professionalDetailsActivityLin_designation)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_designation;
    @BindView(R.id.professionalDetailsActivityLin_company_email)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_email;
    @BindView(R.id.professionalDetailsActivityLin_company_website)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_website;
    @BindView(R.id.professionalDetailsActivityLin_company_contact)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout professionalDetailsActivityLin_company_contact;
    @BindView(R.id.iv_add)
    @SuppressLint("NonConstantResourceId")
    public ImageView ivAdd;
    @BindView(R.id.tv_add_marker)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView tvAddMarker;
    @BindView(R.id.lin_add_marker)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout linAddMarker;
    @BindView(R.id.iv_map)
    @SuppressLint("NonConstantResourceId")
    public ImageView ivMap;
    @BindView(R.id.tv_lat_long)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView tvLatLong;
    @BindView(R.id.lin_lat_long)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout linLatLong;
    @BindView(R.id.TvSocialLink)
    public FincasysTextView TvSocialLink;
    /**
     * Business-type choices for the picker dialog. The list is created once in onViewReady, and
     * getProfessionCat clears and refills that same list, so it stays empty until that request
     * succeeds.
     */
    private List<EmployeeTypeHelper> professionType;
    private EmployeeTypeAdapter professionTypeAdapter;
    /**
     * Comma-joined chip texts. The value is rebuilt from the chip group on each save attempt that
     * passes validation, so text from an earlier attempt never carries over into a request.
     */
    public String searchKeywords = "";
    /**
     * Brochure upload part, copied from VariableBag.partsFilePick when the file picker returns. A
     * null value means the save request carries no new brochure.
     */
    public MultipartBody.Part partBro = null;
    /**
     * Paths returned by the photo picker. The list is cleared before each launch, so index 0 is
     * always the newest photo, and both the preview and the upload read that index.
     */
    private final List<String> filePathstemp = new ArrayList<>();
    /**
     * Brochure path from the file picker. It is cleared when the picker opens, and index 0
     * supplies the file name shown in the brochure title.
     */
    private final List<String> fileBroPathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    /**
     * Set to true only after a photo result arrives, and nothing in this class sets it back to
     * false. It decides whether saveProfessionInfo builds a company_logo part.
     */
    private boolean flgPic = false;
    /**
     * Latitude and longitude as text, sent with the save request. The value "0" means nothing has
     * been picked, and the location check in saveProfessionInfo rejects it.
     */
    public String strLat = "0";
    public String strlang = "0";
    /**
     * True when strLat and strlang already hold the values to send: either no saved location
     * exists, so both are still "0", or the user has just picked a place. False means a saved
     * location exists and has not changed, so saveProfessionInfo reloads the coordinates from
     * preferences before sending.
     */
    public boolean latLong = false;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.socialLinksFragmentEtFacebookLink)
    public EditText socialLinksFragmentEtFacebookLink;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.socialLinksFragmentEtTwitter)
    public EditText socialLinksFragmentEtTwitter;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.socialLinksFragmentEtLinkedInLink)
    public EditText socialLinksFragmentEtLinkedInLink;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.socialLinksFragmentEtYoutube)
    public EditText socialLinksFragmentEtYoutube;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.socialLinksFragmentEtInstagramLink)
    public EditText socialLinksFragmentEtInstagramLink;
    /**
     * Search box inside the business-type dialog. Each call to setProfessionType builds a new
     * dialog and reassigns this field.
     */
    public SpsEditText spsEditText;

    private void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the view's space from the layout, so hidden sections
     * collapse rather than leaving gaps.
     */
    private void setHideVisible(View view) {
        view.setVisibility(View.GONE);
    }
    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_edit_profession_info;
    }

    /**
     * The order here matters. preferenceManager must exist before setData reads labels from it.
     * The toolbar must be set as the action bar before getSupportActionBar is used. professionType
     * must exist before getProfessionCat fills it. The keyword TextWatcher must be attached before
     * stored keywords are written into the field, because writing them is what turns them into
     * chips.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        professionType = new ArrayList<>();
        preferenceManager=new PreferenceManager(this);
        setData();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(
                Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("update_details")));
        professionType.clear();
        LayoutInflater inflater = LayoutInflater.from(this);

        // A trailing comma turns the typed text into a keyword chip, up to five chips
        professionalDetailsActivityEtKeyword.addTextChangedListener(new TextWatcher() {
            // Works on the trimmed text, so spaces around a keyword are dropped: typing " java,"
            // yields the chip "java". A lone "," has length 1 and makes no chip, so it stays in
            // the field. Only the last character is cut off, so pasting "a,b," gives one chip with
            // the text "a,b". With five chips already in the group, the text stays in the field
            // and no sixth chip is made.
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() > 1) {
                    if (text.endsWith(",")) {
                        if (professionalDetailsActivityChipGroupKeyword.getChildCount() < 5) {
                            Chip chip = (Chip) inflater.inflate(R.layout.item_chip, null, false);
                            chip.setText(text.substring(0, text.length() - 1));
                            chip.setCloseIconVisible(true);
                            // Removing a chip re-enables the field once the count drops below
                            // five. This undoes the lock applied when the fifth chip was added.
                            chip.setOnCloseIconClickListener(v -> {
                                professionalDetailsActivityChipGroupKeyword.removeView(chip);
                                if (professionalDetailsActivityChipGroupKeyword.getChildCount() < 5) {
                                    professionalDetailsActivityEtKeyword.setClickable(true);
                                    professionalDetailsActivityEtKeyword.setEnabled(true);
                                }
                            });
                            professionalDetailsActivityChipGroupKeyword.addView(chip);
                            // Clearing the Editable inside afterTextChanged fires this watcher
                            // again with empty text. That text fails the length check, so the
                            // second call does nothing.
                            s.clear();
                            // Reaching five chips disables the field, so no further keyword can be
                            // typed until a chip is removed.
                            if (professionalDetailsActivityChipGroupKeyword.getChildCount() == 5) {
                                professionalDetailsActivityEtKeyword.setEnabled(false);
                                professionalDetailsActivityEtKeyword.setClickable(false);
                            }
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The request runs asynchronously, and the rest of this method does not wait for the
        // categories.
        getProfessionCat();

        // Prefills the form from the saved profile values. The logo preview starts from the stored
        // logo location; a newly picked logo replaces the preview later but leaves that stored
        // value as it is.
        professionalDetailsActivityEt_desc_more.setText(""+preferenceManager.getAboutSelf());
        professionalDetailsActivityEt_company_name.setText(""+preferenceManager.getKeyValueString(VariableBag.Company_Name).trim());
        professionalDetailsActivityEt_company_designation.setText(""+preferenceManager.getKeyValueString(VariableBag.Designation).trim());
        professionalDetailsActivityEt_company_address.setText(""+preferenceManager.getKeyValueString(VariableBag.Company_Address).trim());
        professionalDetailsActivityEt_company_contact.setText(""+preferenceManager.getKeyValueString(VariableBag.Company_Number).trim());
        professionalDetailsActivityEt_email.setText(""+preferenceManager.getKeyValueString(VariableBag.Company_Email).trim());
        professionalDetailsActivityEt_website.setText(""+preferenceManager.getKeyValueString(VariableBag.Company_Website).trim());
        Tools.displayImageBanner(this, professionalDetailsActivityIvCompanyLogo, preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim());


        // Stored keywords are one comma-separated string. Splitting "java,android" gives two
        // items, while an empty stored value gives a single empty item.
        List<String> items = new ArrayList<>(Arrays.asList(preferenceManager.getKeyValueString(VariableBag.KEY_WORDS).trim().split(",")));

        // If a latitude is saved, the saved pair is shown on the map and latLong is false, so
        // saving re-reads that pair from preferences. If none is saved, latLong is true and strLat
        // stays "0", which blocks saving until a place is picked.
        if (preferenceManager.getKeyValueString(VariableBag.Company_lat).length()>0) {
            tvLatLong.setText(preferenceManager.getKeyValueString(VariableBag.Company_lat) + "\n" + preferenceManager.getKeyValueString(VariableBag.Company_lang));
            latLong = false;
            Tools.viewImageFromLatLong(this, ivMap,
                    preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + preferenceManager.getKeyValueString(VariableBag.Company_lang));
            linLatLong.setVisibility(View.VISIBLE);
        }
        else {
            linLatLong.setVisibility(View.GONE);
            latLong = true;
        }
        // Writing each item plus a comma into the field fires the keyword watcher, which makes a
        // chip and clears the field; "java,android" therefore becomes two chips. An empty item
        // writes only ",", whose length of 1 the watcher ignores. Past five chips, the last item's
        // text stays in the field.
        for (int i = 0; i < items.size(); i++) {
            professionalDetailsActivityEtKeyword.setText(items.get(i)+",");
        }
        try {
            // Removes any leftover shorter than two characters, such as the "," from an empty
            // stored value, so the field starts empty.
            if (professionalDetailsActivityEtKeyword.getText().toString().trim().length() < 2)
            {
                professionalDetailsActivityEtKeyword.getText().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts from the full layout, where the other-type row is hidden. The business-type block
        // below reveals that row when it is needed.
        showAllData();

        // A stored type of two characters or fewer counts as no type, so both type fields are
        // cleared; "IT", for example, is treated this way. A non-empty other-type value reveals
        // the other-type views through showManualData. A type equal to "other" in any case shows
        // the name row even when the other-type value is empty.
        if (preferenceManager.getKeyValueString(VariableBag.Business_type).length() > 2) {
            if (preferenceManager.getKeyValueString(VariableBag.Business_type_other) != null
                    && preferenceManager.getKeyValueString(VariableBag.Business_type_other).trim().length() > 0) {
                showManualData();
            }
            if (preferenceManager.getKeyValueString(VariableBag.Business_type).trim().equalsIgnoreCase("other")) {
                professionalDetailsActivityLin_pro_type_name.setVisibility(View.VISIBLE);
            }

            professionalDetailsActivityTvBusinessTypeValue.setText(""+preferenceManager.getKeyValueString(VariableBag.Business_type).trim());
            professionalDetailsActivityEtProfessionTypeOther.setText(""+preferenceManager.getKeyValueString(VariableBag.Business_type_other).trim());
        } else {
            professionalDetailsActivityEtProfessionTypeOther.setText("");
            professionalDetailsActivityTvBusinessTypeValue.setText("");

        }

        professionalDetailsActivityBtn_save.setOnClickListener(v -> saveProfessionInfo(v));

        // Location permissions come first, then a location settings check in
        // EnableGPSAutoManually, and only then the place picker. If building the picker intent
        // throws, the exception is swallowed and nothing opens.
        linAddMarker.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Permissions.check(PrimaryUserEditProfessionInfoActivity.this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        getString(R.string.location_per), null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                final PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                                // The same key from Tools.getMapKey is passed as both the Android
                                // key and the Maps key.
                                builder.setAndroidApiKey(Tools.getMapKey(PrimaryUserEditProfessionInfoActivity.this));
                                builder.setMapsApiKey(Tools.getMapKey(PrimaryUserEditProfessionInfoActivity.this));
                                try {
                                    Intent intent = builder.build(PrimaryUserEditProfessionInfoActivity.this);
                                    EnableGPSAutoManually(intent);
                                } catch (Exception ex) {
                                }
                            }

                        });
            }
        });

        professionalDetailsActivityTvSelectBro.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clears the previous path and the shared part before launching, so the result
                // handler sees only what this pick produced.
                fileBroPathstemp.clear();
                VariableBag.partsFilePick = null;
                Intent intent = new Intent(PrimaryUserEditProfessionInfoActivity.this, PickFileActivity.class);
                intent.putExtra("partValue", "company_brochure");
                waitResultForFile.launch(intent);
            }
        });

        // The three launchers are registered here, before any click handler can run, because those
        // handlers call launch on them. AndroidX also requires registration before the activity is
        // started.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // The picker returns one path under "onPhotoTaken". The list was cleared
                    // before launch, so this path becomes index 0, and flgPic tells
                    // saveProfessionInfo to upload it.
                    String returnValue = data.getStringExtra("onPhotoTaken");
                    filePathstemp.add(returnValue);
                    if (filePathstemp.size() > 0) {
                        Tools.displayImageBanner(this, professionalDetailsActivityIvCompanyLogo, filePathstemp.get(0));
                        flgPic = true;
                    }
                }
            }
        });

        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // Only the part after the last slash is shown. A null path makes
                    // getFileNameFromUrl throw; the exception is caught and the title stays as it
                    // was. partBro is then read from the shared VariableBag.partsFilePick field,
                    // which was reset to null before launch, so a pick that set no part leaves
                    // partBro null.
                    fileBroPathstemp.add(data.getStringExtra("filePath"));
                    try {
                        professionalDetailsActivityCompnBroTitle.setText(getFileNameFromUrl(fileBroPathstemp.get(0)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    partBro = VariableBag.partsFilePick;
                }
            }
        });

        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // A picked place replaces both the shown location and the location to send.
                    // latLong becomes true, so saveProfessionInfo sends strLat and strlang instead
                    // of re-reading preferences.
                    Place place = PingPlacePicker.getPlace(data);
                    if (place != null) {
                        tvLatLong.setText(place.getLatLng().latitude + "\n" + place.getLatLng().longitude);
                        linLatLong.setVisibility(View.VISIBLE);
                        strLat = "" + place.getLatLng().latitude;
                        strlang = "" + place.getLatLng().longitude;
                        Tools.viewImageFromLatLong(this, ivMap, place.getLatLng().latitude + "," + place.getLatLng().longitude);
                        latLong = true;
                    }
                }
            }
        });
    }

    /**
     * Checks that the device's location settings can serve a high-accuracy request with 5000 ms
     * intervals before opening the place picker. On success, the given intent is launched through
     * waitResultForPlace. On RESOLUTION_REQUIRED, the system settings dialog is started with
     * request code 356 and this method does not launch the picker. Any other failure status does
     * nothing.
     */
    private void EnableGPSAutoManually(Intent intent) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        // Only builder, which asks for location alone, is sent to the settings client.
        LocationSettingsRequest.Builder builder1 = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder1.setNeedBle(true);

        Task<LocationSettingsResponse> responseTask = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        responseTask.addOnCompleteListener(task -> {
            try {
                // getResult(ApiException.class) rethrows a failed check as ApiException, so
                // success is handled in the try block and failure in the catch block.
                LocationSettingsResponse
                        response = task.getResult(ApiException.class);
                waitResultForPlace.launch(intent);
            } catch (ApiException exception) {
                if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // The cast fails for an exception that cannot be resolved. That failure
                        // and a failed send are both ignored, so the user stays on this screen
                        // with nothing opened.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(
                                PrimaryUserEditProfessionInfoActivity.this,
                                356);
                    } catch (IntentSender.SendIntentException ignored) {
                    } catch (ClassCastException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Returns the text after the last '/'. "a/b/c.pdf" gives "c.pdf"; a string with no slash comes
     * back whole, because lastIndexOf returns -1 and the substring starts at 0. A null argument
     * throws.
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Offers camera, gallery or cancel for the company logo. The first line replaces the
     * process-wide StrictMode VM policy with an empty one, which turns off every VM check, file
     * URI exposure included, for the rest of the process and not just this screen.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.professionalDetailsActivityTvSelectLogo)
    public void professionalDetailsActivityTvSelectLogo() {
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(PrimaryUserEditProfessionInfoActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The tapped entry is found by comparing it with fresh lookups of the same localized
        // strings. If two keys resolved to identical text, the first matching branch would always
        // win.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                Permissions.check(PrimaryUserEditProfessionInfoActivity.this, new String[]
                        {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Camera and gallery both need storage permissions, and the camera also
                        // needs CAMERA. After permission is granted, the path list is cleared so
                        // the returned photo lands at index 0. picCount 1 asks for a single image.
                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent = new Intent(PrimaryUserEditProfessionInfoActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(PrimaryUserEditProfessionInfoActivity.this, new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent = new Intent(PrimaryUserEditProfessionInfoActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Checks the fields in this order: business type, other-type text when the type is "other",
     * company name, designation, contact, address, email, website, then location. It stops at the
     * first failure with a localized toast, and for text fields it also moves focus there. Only
     * when every check passes does it show the loading indicator and send one multipart request
     * carrying all fields, the keyword string, the optional logo and brochure parts, the
     * coordinates and the social links.
     */
    private void saveProfessionInfo(View v) {
        // The stored old logo value is sent on every save, whether or not a new logo part is
        // attached.
        RequestBody company_logo_old = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Logo_Old).trim());
        RequestBody sultation_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        // With a saved, unchanged location, the saved coordinates are sent. Otherwise strLat and
        // strlang hold a picked place, or "0" when nothing was picked.
        if (!latLong) {
            strLat = preferenceManager.getKeyValueString(VariableBag.Company_lat);
            strlang = preferenceManager.getKeyValueString(VariableBag.Company_lang);
        }

        if (!professionalDetailsActivityTvBusinessTypeValue.getText().toString().isEmpty() && professionalDetailsActivityTvBusinessTypeValue.getText().toString().trim().length() > 0) {
            // Any type other than "other" passes. "other", in any case, passes only when the
            // other-type field has non-blank text.
            if (!professionalDetailsActivityTvBusinessTypeValue.getText().toString().equalsIgnoreCase("other") ||
                    (professionalDetailsActivityTvBusinessTypeValue.getText().toString().equalsIgnoreCase("other")
                            && !professionalDetailsActivityEtProfessionTypeOther.getText().toString().isEmpty() && professionalDetailsActivityEtProfessionTypeOther.getText().toString().trim().length() > 0)) {
                if (!professionalDetailsActivityEt_company_name.getText().toString().isEmpty() && professionalDetailsActivityEt_company_name.getText().toString().trim().length() > 0) {
                    if (!professionalDetailsActivityEt_company_designation.getText().toString().isEmpty() && professionalDetailsActivityEt_company_designation.getText().toString().trim().length() > 0) {
                        // The contact number must have more than seven characters after trimming:
                        // "1234567" fails and "12345678" passes. Only the length is checked here.
                        if (!professionalDetailsActivityEt_company_contact.getText().toString().isEmpty() && professionalDetailsActivityEt_company_contact.getText().toString().trim().length() > 7) {
                            if (!professionalDetailsActivityEt_company_address.getText().toString().isEmpty() && professionalDetailsActivityEt_company_address.getText().toString().trim().length() > 0) {
                                // An empty email passes. A longer email must satisfy
                                // Tools.isValidEmail, which receives the untrimmed text. A single
                                // trimmed character satisfies neither branch and is rejected.
                                if (professionalDetailsActivityEt_email.getText().toString().trim().length() < 1 || (professionalDetailsActivityEt_email.getText().toString().trim().length() > 1 && Tools.isValidEmail(professionalDetailsActivityEt_email.getText().toString()))) {
                                    // The length is measured on the untrimmed text, so a lone
                                    // space counts as a non-empty website and must pass
                                    // Tools.isValidUrl.
                                    if (professionalDetailsActivityEt_website.getText().length() < 1 || (professionalDetailsActivityEt_website.getText().length() >= 1 && Tools.isValidUrl(professionalDetailsActivityEt_website.getText().toString()))) {
                                        // "0" is the unpicked value set in the field initializers,
                                        // so saving needs either a saved location or a picked
                                        // place.
                                        if (!strLat.equalsIgnoreCase("0")) {
                                            tools.showLoading();
                                            // Joins the chip texts with commas and cuts the final
                                            // comma: chips "java" and "android" give
                                            // "java,android,", which becomes "java,android". With
                                            // no chips the loop adds nothing and the string stays
                                            // empty.
                                            int count = professionalDetailsActivityChipGroupKeyword.getChildCount();
                                            searchKeywords = "";
                                            for (int n = 0; n < count; n++) {
                                                Chip chip = (Chip) professionalDetailsActivityChipGroupKeyword.getChildAt(n);
                                                searchKeywords = searchKeywords + chip.getText() + ",";
                                            }
                                            if (count > 0) {
                                                searchKeywords = searchKeywords.substring(0, searchKeywords.length() - 1);
                                            }

                                            MultipartBody.Part photoPart = null;
                                            // A new logo is compressed through Tools.compressImage
                                            // and sent under the field name company_logo. If
                                            // anything throws, photoPart stays null and the
                                            // request goes out without a new logo.
                                            if (flgPic) {
                                                try {
                                                    final File photoPrivatePic = new File(Tools.compressImage(this, filePathstemp.get(0)));
                                                    final RequestBody requestPhotoPrivate = RequestBody.create(MediaType.parse("multipart/form-data"), photoPrivatePic);
                                                    photoPart = MultipartBody.Part.createFormData("company_logo", photoPrivatePic.getName(), requestPhotoPrivate);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // The arguments are matched by position with the
                                            // saveAboutPrimary declaration, and most are untyped
                                            // text RequestBody values. Reordering or adding a
                                            // field here must follow that declaration exactly, or
                                            // values land in the wrong slots without any compile
                                            // error.
                                            getCallSociety().saveAboutPrimary(
                                                    RequestBody.create(MediaType.parse("text/plain"), "addAbout"),
                                                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId()),
                                                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId()),
                                                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId()),
                                                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName()),
                                                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_email.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_company_name.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_desc_more.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_company_designation.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_company_address.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_company_contact.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityTvBusinessTypeValue.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEtProfessionTypeOther.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), professionalDetailsActivityEt_website.getText().toString()),
                                                    RequestBody.create(MediaType.parse("text/plain"), searchKeywords),
                                                    photoPart,
                                                    partBro,
                                                    null,
                                                    company_logo_old,
                                                    RequestBody.create(MediaType.parse("text/plain"), strLat),
                                                    RequestBody.create(MediaType.parse("text/plain"), strlang),
                                                    RequestBody.create(MediaType.parse("text/plain"), socialLinksFragmentEtFacebookLink.getText().toString().trim()),
                                                    RequestBody.create(MediaType.parse("text/plain"),  socialLinksFragmentEtInstagramLink.getText().toString().trim()),
                                                    RequestBody.create(MediaType.parse("text/plain"), socialLinksFragmentEtLinkedInLink.getText().toString().trim()),
                                                    RequestBody.create(MediaType.parse("text/plain"),  socialLinksFragmentEtYoutube.getText().toString().trim()),
                                                    RequestBody.create(MediaType.parse("text/plain"), socialLinksFragmentEtTwitter.getText().toString().trim()),
                                                    sultation_id)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Subscriber() {
                                                        @Override
                                                        public void onCompleted() {
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            tools.stopLoading();
                                                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, new StringBuilder("").append(preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
                                                        }

                                                        @Override
                                                        public void onNext(Object o) {
                                                            CommonResponse verifyPayResponse = (CommonResponse) o;
                                                            tools.stopLoading();
                                                            // On success, only the business type, the other-type
                                                            // text and the description are written back to
                                                            // preferences here. Then a toast is shown and the
                                                            // screen closes. A non-success status shows the
                                                            // server message and keeps the screen open.
                                                            if (verifyPayResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                                preferenceManager.setKeyValueString(VariableBag.Business_type, professionalDetailsActivityTvBusinessTypeValue.getText().toString());
                                                                preferenceManager.setKeyValueString(VariableBag.Business_type_other, professionalDetailsActivityEtProfessionTypeOther.getText().toString().trim());
                                                                preferenceManager.setAboutSelf(professionalDetailsActivityEt_desc_more.getText().toString());
                                                                Tools.toast(PrimaryUserEditProfessionInfoActivity.this, verifyPayResponse.getMessage(), 2);
                                                                finish();
                                                            } else {
                                                                Tools.toast(PrimaryUserEditProfessionInfoActivity.this, verifyPayResponse.getMessage(), 1);
                                                            }
                                                        }
                                                    });
                                        } else {
                                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("select_your_address_location"), 1);
                                            linAddMarker.requestFocus();
                                        }
                                    } else {
                                        professionalDetailsActivityEt_website.requestFocus();
                                        Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_website"), 1);
                                    }
                                } else {
                                    professionalDetailsActivityEt_email.requestFocus();
                                    Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email"), 1);
                                }
                            } else {
                                professionalDetailsActivityEt_company_address.requestFocus();
                                Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"), 1);
                            }
                        } else {
                            professionalDetailsActivityEt_company_contact.requestFocus();
                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_company_contact"), 1);
                        }
                    } else {
                        professionalDetailsActivityEt_company_designation.requestFocus();
                        Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), 1);
                    }
                } else {
                    professionalDetailsActivityEt_company_name.requestFocus();
                    Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"), 1);
                }
            } else {
                // The two business-type failures show a toast without moving focus, unlike the
                // text-field failures below them.
                Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_business_type"), 1);
            }
        } else {
            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("select_your_business_type"), 1);
        }
    }

    /**
     * Fills every label, hint and button text from the localized string lookups. A "*" is appended
     * to the titles of the fields that saveProfessionInfo requires. The social link fields are
     * prefilled from preferences, and the brochure title shows the stored file name or a "no
     * brochure" message.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setData() {

        professionalDetailsActivityTv_profession_info.setText(preferenceManager.getJSONKeyStringObject("professional_info"));
        professionalDetailsActivityTvBusinessType.setText(preferenceManager.getJSONKeyStringObject("business_type") + "*");
        professionalDetailsActivityProfTypeNameTitle.setText(preferenceManager.getJSONKeyStringObject("business_type") + "*");
        professionalDetailsActivityEtProfessionTypeOther.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityCompnLogoTitle.setText(preferenceManager.getJSONKeyStringObject("company_logo"));
        professionalDetailsActivityTvSelectLogo.setText(preferenceManager.getJSONKeyStringObject("select_logo"));
        professionalDetailsActivityTv_company_name.setText(preferenceManager.getJSONKeyStringObject("company_info"));
        professionalDetailsActivityTvCompnNameTitle.setText(preferenceManager.getJSONKeyStringObject("company_name_profe_detail") + "*");
        professionalDetailsActivityEt_company_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityTvDesignationTitle.setText(preferenceManager.getJSONKeyStringObject("designation_profe_detail") + "*");
        professionalDetailsActivityEt_company_designation.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityTvEmailAddrTitle.setText(preferenceManager.getJSONKeyStringObject("email_address"));
        professionalDetailsActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityTvCompnWebsTitle.setText(preferenceManager.getJSONKeyStringObject("company_website"));
        professionalDetailsActivityEt_website.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityTvAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address_profe_detail") + "*");
        professionalDetailsActivityEt_company_address.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityTvContNumTitle.setText(preferenceManager.getJSONKeyStringObject("contact_number_profe_detail") + "*");
        professionalDetailsActivityEt_company_contact.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));

        professionalDetailsActivityTvKeywordsTitle.setText(preferenceManager.getJSONKeyStringObject("keywords"));
        professionalDetailsActivityTvMaxFiveWord.setText(preferenceManager.getJSONKeyStringObject("use_commas_to_generate_keyword") + "   " + preferenceManager.getJSONKeyStringObject("max_5_keywords"));
        professionalDetailsActivityEtKeyword.setHint(preferenceManager.getJSONKeyStringObject("use_commas_to_generate_keyword"));
        professionalDetailsActivityTv_descibe.setText(preferenceManager.getJSONKeyStringObject("describe"));
        professionalDetailsActivityEt_desc_more.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityBtn_save.setText(preferenceManager.getJSONKeyStringObject("save"));

        tvAddMarker.setText(preferenceManager.getJSONKeyStringObject("select_location_marker"));

        TvSocialLink.setText(preferenceManager.getJSONKeyStringObject("social_account_link"));

        // Appending a null String to a StringBuilder produces the text "null", so a missing stored
        // link would appear as that word.
        socialLinksFragmentEtFacebookLink.setText(new StringBuilder("").append(preferenceManager.getKeyValueString(VariableBag.COMPANY_FACEBOOK_LINK)).toString());
        socialLinksFragmentEtInstagramLink.setText(new StringBuilder("").append(preferenceManager.getKeyValueString(VariableBag.COMPANY_INSTA_LINK)).toString());
        socialLinksFragmentEtTwitter.setText(new StringBuilder("").append(preferenceManager.getKeyValueString(VariableBag.COMPANY_TWITTER_LINK)).toString());
        socialLinksFragmentEtLinkedInLink.setText(new StringBuilder("").append(preferenceManager.getKeyValueString(VariableBag.COMPANY_LINKEDIN_LINK)).toString());
        socialLinksFragmentEtYoutube.setText(new StringBuilder("").append(preferenceManager.getKeyValueString(VariableBag.COMPANY_YOUTUBE_LINK)).toString());

        // Shows only the text after the last slash of the stored brochure value. "x/y/menu.pdf" is
        // shown as "menu.pdf".
        if (preferenceManager.getKeyValueString(VariableBag.Company_brochure)!=null
                && preferenceManager.getKeyValueString(VariableBag.Company_brochure).length()>0){
            try {
                String data= preferenceManager.getKeyValueString(VariableBag.Company_brochure);
                String demoLoc= data.substring(data.lastIndexOf("/")+1);
                professionalDetailsActivityCompnBroTitle.setText(demoLoc);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            professionalDetailsActivityCompnBroTitle.setText(preferenceManager.getJSONKeyStringObject("no_brochure_available"));
        }
    }

    /**
     * Opens a non-cancelable dialog listing professionType, with two search boxes that filter it.
     * Tapping an item applies the choice at once: it sets the type text and shows or hides the
     * other-type row. Cancel only closes the dialog and does not undo a choice already tapped. If
     * the categories have not loaded yet, the list is empty.
     */
    @OnClick(R.id.professionalDetailsActivityTvBusinessType)
    @SuppressLint("NonConstantResourceId")
    public void setProfessionType() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        EditText etSearch = dialog.findViewById(R.id.etSearch);
        RecyclerView rvSelectArea = dialog.findViewById(R.id.area_list_rv);
        Button btnDone = dialog.findViewById(R.id.done_btn);
        final Button btnCancel = dialog.findViewById(R.id.cancel_bt);
        rvSelectArea.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvSelectArea.setItemAnimator(  new DefaultItemAnimator());
        spsEditText = (SpsEditText) dialog.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManager.getJSONKeyStringObject("search"));
        spsEditText.SetUses(false, true);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_profession_type"));
        btnDone.setText(preferenceManager.getJSONKeyStringObject("done"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Back presses and outside touches will not close the dialog, so Done and Cancel are the
        // only ways out.
        dialog.setCancelable(false);
        btnDone.setOnClickListener(v -> {
            dialog.dismiss();
            Tools.hideSoftKeyboard(this);
            // After Done, an active VPN as reported by Tools.vpn brings up an alert whose retry
            // button restarts the screen through reload.
            if (Tools.vpn(PrimaryUserEditProfessionInfoActivity.this)) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage(preferenceManager.getJSONKeyStringObject("network_connection_problem_vpn_off"));

                builder1.setPositiveButton(
                        preferenceManager.getJSONKeyStringObject("retry"),
                        (dialog1, id) -> reload());

                // setIcon takes the icon; the VPN alerts elsewhere use the platform alert icon.
                builder1.setIcon(android.R.drawable.ic_dialog_alert);

                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

        if (professionType != null) {
            // The current type text is passed in so the adapter can mark the current selection.
            professionTypeAdapter = new EmployeeTypeAdapter(PrimaryUserEditProfessionInfoActivity.this, professionType, -1,professionalDetailsActivityTvBusinessTypeValue.getText().toString());
            professionTypeAdapter.setOnItemClickListener((item, position, id) -> {
                // Choosing "other" in any case reveals the divider and the name row for free text.
                // Any other choice hides both, while the text already typed in the name field
                // stays and is still sent on save.
                if (item.equalsIgnoreCase("other")){
                    showManualData();
                }
                else {
                    professionalDetailsActivityView_prof_type.setVisibility(View.GONE);
                    professionalDetailsActivityLin_pro_type_name.setVisibility(View.GONE);
                }

                professionalDetailsActivityTvBusinessTypeValue.setText("" + item);
                Tools.hideSoftKeyboard(PrimaryUserEditProfessionInfoActivity.this);
                professionTypeAdapter.selectedItem(item);
            });
            rvSelectArea.setAdapter(professionTypeAdapter);
        }

        // Case-insensitive substring filter: "soft" matches "Software Services". Empty text hands
        // back the full list, and each change rebuilds the result from the whole list rather than
        // narrowing the previous result.
        spsEditText.setOnChangeTextListener(   () -> {
            String text = spsEditText.GetText();
            if (professionType != null) {
                List<EmployeeTypeHelper> filteredItems;
                if (text.length() > 0) {
                    filteredItems = new ArrayList<>();
                    for (int j = 0; j < professionType.size(); j++) {
                        if (professionType.get(j).name.toLowerCase().contains(text.toLowerCase())) {
                            filteredItems.add(professionType.get(j));
                        }
                    }
                } else {
                    filteredItems = professionType;
                }
                professionTypeAdapter.updateSearch(filteredItems);
            }

        });
        // Applies the same filter as the search box above, but to trimmed text and on each
        // keystroke.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable p1) { }
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) { }
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                String text = p1.toString().trim();
                if (professionType != null) {
                    List<EmployeeTypeHelper> filteredItems;
                    if (text.length() > 0) {
                        filteredItems = new ArrayList<>();
                        for (int j = 0; j < professionType.size(); j++) {
                            if (professionType.get(j).name.toLowerCase().contains(text.toLowerCase())) {
                                filteredItems.add(professionType.get(j));
                            }
                        }
                    } else {
                        filteredItems = professionType;
                    }
                    professionTypeAdapter.updateSearch(filteredItems);
                }
            }
        });
    }

    /**
     * Compact layout that shows only the profession heading and the description section, hiding
     * type, logo, company and keyword sections.
     */
    @SuppressLint("SetTextI18n")
    private void showLessData() {
        setVisible(professionalDetailsActivityTv_profession_info);
        setVisible(professionalDetailsActivityLin_pro_info);
        setHideVisible(professionalDetailsActivityLinProType);
        setHideVisible(professionalDetailsActivityView_prof_type);
        setHideVisible(professionalDetailsActivityLin_pro_type_name);
        setHideVisible(professionalDetailsActivityCard_logo);
        setHideVisible(professionalDetailsActivityTv_company_name);
        setHideVisible(professionalDetailsActivityLin_company_info);
        setHideVisible(professionalDetailsActivityLin_keyword_info);
        setVisible(professionalDetailsActivityTv_descibe);
        setVisible(professionalDetailsActivityLin_describe_info);
    }
    /**
     * Full layout with every section shown except the other-type divider and name row, which stay
     * hidden until the type is "other" or an other-type value exists.
     */
    private void showAllData() {
        setVisible(professionalDetailsActivityTv_profession_info);
        setVisible(professionalDetailsActivityLin_pro_info);
        setVisible(professionalDetailsActivityLinProType);
        setHideVisible(professionalDetailsActivityView_prof_type);
        setHideVisible(professionalDetailsActivityLin_pro_type_name);
        setVisible(professionalDetailsActivityCard_logo);
        setVisible(professionalDetailsActivityTv_company_name);
        setVisible(professionalDetailsActivityLin_company_info);
        setVisible(professionalDetailsActivityLin_keyword_info);
        setVisible(professionalDetailsActivityTv_descibe);
        setVisible(professionalDetailsActivityLin_describe_info);
    }
    /**
     * Like showAllData, but it also shows the other-type divider and name row.
     */
    private void showManualData() {
        setVisible(professionalDetailsActivityTv_profession_info);
        setVisible(professionalDetailsActivityLin_pro_info);
        setVisible(professionalDetailsActivityLinProType);
        setVisible(professionalDetailsActivityView_prof_type);
        setVisible(professionalDetailsActivityLin_pro_type_name);
        setVisible(professionalDetailsActivityTv_company_name);
        setVisible(professionalDetailsActivityLin_company_info);
        setVisible(professionalDetailsActivityCard_logo);
        setVisible(professionalDetailsActivityLin_keyword_info);
        setVisible(professionalDetailsActivityTv_descibe);
        setVisible(professionalDetailsActivityLin_describe_info);
    }

    /**
     * Restarts this screen with its original intent and no transition animation. The activity
     * finishes before the new copy starts, so the form is rebuilt from preferences and any unsaved
     * edits are dropped.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Shows the loader and requests the profession categories with the "getCatgory" action for the
     * current society and language. On success, the response is cached under "prof_cat" and
     * professionType is rebuilt in place, so an open picker adapter built on that list will show
     * the new items once refreshed. Any error stops the loader and shows the no-internet message.
     */
    public void getProfessionCat() {
        tools.showLoading();
        getCallSociety().getProfessionCat(
                "getCatgory",
                preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(PrimaryUserEditProfessionInfoActivity.this, new StringBuilder("").append(preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object o) {
                        ProfessionCategoryResponse  prodResponse = (ProfessionCategoryResponse)o;
                        tools.stopLoading();
                        new Gson().toJson(prodResponse);
                        if (prodResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            preferenceManager.setObject("prof_cat", prodResponse);
                            professionType.clear();
                            // Each category's industry text becomes a list entry, and its id must
                            // parse as an int. All entries start unselected.
                            for (int i = 0; i < prodResponse.getCategory().size(); i++) {
                                professionType.add(new EmployeeTypeHelper(prodResponse.getCategory().get(i).getCategoryIndustry(),
                                        Integer.parseInt(prodResponse.getCategory().get(i).getCategoryId()), false));
                            }
                        } else {
                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, prodResponse.getMessage(), 1);
                        }
                    }
                });
    }

    /**
     * The toolbar's up arrow hides the keyboard and closes the screen without saving. The event is
     * still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
