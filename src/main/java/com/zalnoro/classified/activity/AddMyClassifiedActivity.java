/*
 * A form screen for posting a new classified listing or editing an existing one, depending on the
 * "isEdit" and "listedItem" extras of the launching intent. onCreate binds the views, sets
 * localized labels and a city autocomplete, and in edit mode fills the fields and the four photo
 * slots from the listing. initCall then requests the categories, builds the year spinner and
 * attaches the submit checks. Picking a category requests its subcategories, and each photo slot
 * is filled by a picker activity whose result is routed by the tag field. On submit,
 * addClassifiedData sends text parts and compressed photo parts to the add or edit endpoint, and
 * closes the screen when the status is "200".
 */
package com.zalnoro.classified.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ClassiFiedResponse;
import com.zalnoro.networkResponce.ClassiFiedSubcategoryResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddMyClassifiedActivity extends AppCompatActivity {

    // Source of the base URL, credentials, user and society ids, and every localized label, which
    // is looked up by key through getJSONKeyStringObject.
    PreferenceManager preferenceManager;
    // Set only in the edit prefill: the listing's expected price with commas removed, so it can be
    // shown in the price field and parsed by the submit check.
    public String price;
    Tools tools;
    // Built in onCreate. Every request goes through it, and its callbacks run on a background
    // scheduler, so each one switches to runOnUiThread before touching views or loading state.
    private RestCall restCall;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.spinnerCategory)
    public Spinner spinnerCategory;

    @BindView(R.id.spinnerSubCategory)
    public Spinner spinnerSubCategory;

    @BindView(R.id.sip_year)
    public Spinner sip_year;


    @BindView(R.id.imgAdd1)
    public ImageView imgAdd1;

    @BindView(R.id.imgAdd2)
    public ImageView imgAdd2;

    @BindView(R.id.imgAdd3)
    public ImageView imgAdd3;

    @BindView(R.id.imgAdd4)
    public ImageView imgAdd4;

    @BindView(R.id.iv_delete1)
    public ImageView iv_delete1;

    @BindView(R.id.iv_delete2)
    public ImageView iv_delete2;

    @BindView(R.id.iv_delete3)
    public ImageView iv_delete3;

    @BindView(R.id.iv_delete4)
    public ImageView iv_delete4;

    @BindView(R.id.btnAddClassified)
    public Button btnAddClassified;

    @BindView(R.id.etclassifiedtitle)
    public EditText etclassifiedtitle;

    @BindView(R.id.etclassifiedbrand)
    public EditText etclassifiedbrand;

    @BindView(R.id.etclassifieddescription)
    public EditText etclassifieddescription;

    @BindView(R.id.etclassifiedspecification)
    public EditText etclassifiedspecification;

    @BindView(R.id.etExpectedPrice)
    public EditText etExpectedPrice;

    @BindView(R.id.lin_add_photo)
    public LinearLayout lin_add_photo;

    @BindView(R.id.addDescClassified)
    public TextView addDescClassified;

    @BindView(R.id.etclassifiedFeatures)
    public EditText etclassifiedFeatures;

    @BindView(R.id.classified_mention)
    public TextView classified_mention;

    @BindView(R.id.tvClassifiedPurchaseYear)
    public TextView tvClassifiedPurchaseYear;

    @BindView(R.id.tvClassifiedCondition)
    public TextView tvClassifiedCondition;

    @BindView(R.id.rb_old)
    public RadioButton rb_old;

    @BindView(R.id.rb_new)
    public RadioButton rb_new;


    // Replaced whenever the category changes and again when a subcategory list arrives, so the
    // spinner never keeps rows from an earlier category.
    private ArrayAdapter subcategoryListAdapter;
    private String selectCategoryName, selectSSubCategoryName;

    // Scratch list of local photo paths. addClassifiedData clears it and rebuilds it from
    // selectedImage1..4, which the delete handlers also clear, so a deleted photo is not sent.
    public ArrayList<String> filePathstemp1 = new ArrayList<>();
    // Photo slot (1 to 4) that the pending picker result belongs to. It is set just before the
    // picker is launched and read in the result callback. The starting value 0 matches no slot, so
    // a result would update nothing.
    public int tag = 0;
    // Local paths of photos newly picked for slots 1 to 4. A null value means the slot is empty or
    // shows an image already on the server, and the delete handlers use that to tell the two cases
    // apart.
    public String selectedImage1 = null, selectedImage2 = null, selectedImage3 = null, selectedImage4 = null;
    private String file;
    private MultipartBody.Part fileToUploadPhoto;
    private String imageEncoded;

    // Category rows from the server. They are copied into the parallel categoryName and categoryId
    // lists below, behind a placeholder row at index 0.
    List<ClassiFiedResponse.ClassifiedCategory> categoryData = new ArrayList<>();
    private final List<String> categoryName = new ArrayList<>();
    // Parallel to categoryName: a spinner position is used directly as an index here. Index 0
    // holds the placeholder id "0".
    private final List<String> categoryId = new ArrayList<>();
    // "0" means no category is chosen, and the submit check rejects it.
    private String SelectedCategoryId = "0";

    List<ClassiFiedSubcategoryResponse.ClassifiedSubCategory> subCategoryData = new ArrayList<>();
    private final List<String> subCategoryName = new ArrayList<>();
    // Parallel to subCategoryName, with the placeholder id "0" at index 0, so a spinner position
    // maps straight to an id.
    private final List<String> subCategoryId = new ArrayList<>();
    // "0" means no subcategory is chosen. It is reset to "0" every time the category selection
    // changes.
    private String SelectedSubCategoryId = "0";
    // Read from the intent extras. The edit branches later read listedItem without checking it, so
    // a true value assumes the listing was passed along with it.
    public boolean isEdit;
    public MyClassifiedItemsResponse.ListedItem listedItem;
    public Bundle bundle;


    // Each of the four add-photo images opens the option dialog for its own slot number. A slot
    // showing a server image is made unclickable, so it can only be picked again after its delete.
    @OnClick(R.id.imgAdd1)
    public void imgAddPhotos() {
        addImage(1);
    }

    @OnClick(R.id.imgAdd2)
    public void imgAddPhotos1() {
        addImage(2);
    }

    @OnClick(R.id.imgAdd3)
    public void imgAddPhotos2() {
        addImage(3);
    }

    @OnClick(R.id.imgAdd4)
    public void imgAddPhotos3() {
        addImage(4);
    }

    private final int fType = 0;
    // Set to true once any picker result comes back. addClassifiedData attaches photo parts only
    // while it is true, so an edit with no new pick sends just the old image names.
    private boolean flgPic = false;

    // Clears slot 1. In edit mode a null selectedImage1 means the slot shows server image 0, so
    // deleteImage asks the server to remove it and the slot becomes pickable again. Otherwise only
    // the local pick is dropped. Example: editing a listing with two server images and tapping
    // this icon sends images.get(0) for deletion.
    @OnClick(R.id.iv_delete1)
    public void iv_delete1() {
        // ArrayList.remove returns false when the path is null or absent, so this step does
        // nothing for a slot without a local pick.
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage1);
        }

        if (isEdit) {
            if (selectedImage1 == null) {
                iv_delete1.setVisibility(View.GONE);
                imgAdd1.setImageResource(R.drawable.addphotos);
                // The slot image and delete icon are reset before the request completes. If the
                // delete fails, restoreServerImage shows the image again.
                deleteImage(listedItem.getImages().get(0));
                imgAdd1.setClickable(true);
            } else {
                selectedImage1 = null;
                iv_delete1.setVisibility(View.GONE);
                imgAdd1.setImageResource(R.drawable.addphotos);
            }
        } else {
            selectedImage1 = null;
            iv_delete1.setVisibility(View.GONE);
            imgAdd1.setImageResource(R.drawable.addphotos);
        }

    }

    // Same as slot 1 for slot 2. In edit mode with no local pick, it deletes server image index 1.
    @OnClick(R.id.iv_delete2)
    public void iv_delete2() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage2);
        }

        if (isEdit) {
            if (selectedImage2 == null) {
                iv_delete2.setVisibility(View.GONE);
                imgAdd2.setImageResource(R.drawable.addphotos);
                deleteImage(listedItem.getImages().get(1));
                imgAdd2.setClickable(true);
            } else {
                selectedImage2 = null;
                iv_delete2.setVisibility(View.GONE);
                imgAdd2.setImageResource(R.drawable.addphotos);
            }
        } else {
            selectedImage2 = null;
            iv_delete2.setVisibility(View.GONE);
            imgAdd2.setImageResource(R.drawable.addphotos);
        }

    }

    // Same as slot 1 for slot 3. In edit mode with no local pick, it deletes server image index 2.
    @OnClick(R.id.iv_delete3)
    public void iv_delete3() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage3);
        }

        if (isEdit) {
            if (selectedImage3 == null) {
                iv_delete3.setVisibility(View.GONE);
                imgAdd3.setImageResource(R.drawable.addphotos);
                deleteImage(listedItem.getImages().get(2));
                imgAdd3.setClickable(true);
            } else {
                selectedImage3 = null;
                iv_delete3.setVisibility(View.GONE);
                imgAdd3.setImageResource(R.drawable.addphotos);
            }
        } else {
            selectedImage3 = null;
            iv_delete3.setVisibility(View.GONE);
            imgAdd3.setImageResource(R.drawable.addphotos);
        }

    }

    // Same as slot 1 for slot 4. In edit mode with no local pick, it deletes server image index 3.
    @OnClick(R.id.iv_delete4)
    public void iv_delete4() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage4);
        }

        if (isEdit) {
            if (selectedImage4 == null) {
                iv_delete4.setVisibility(View.GONE);
                imgAdd4.setImageResource(R.drawable.addphotos);
                deleteImage(listedItem.getImages().get(3));
                imgAdd4.setClickable(true);
            } else {
                selectedImage4 = null;
                iv_delete4.setVisibility(View.GONE);
                imgAdd4.setImageResource(R.drawable.addphotos);
            }
        } else {
            selectedImage4 = null;
            iv_delete4.setVisibility(View.GONE);
            imgAdd4.setImageResource(R.drawable.addphotos);
        }

    }

    // Purchase year as text. "0" blocks submit until the year spinner reports a selection or the
    // edit prefill copies the listing's year.
    private String selectedYear = "0";

    @SuppressLint({"Range", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_add);
        // The @BindView fields stay null until this bind, so it must come before
        // setSupportActionBar and every view access below.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The service carries the base URL, the API key, the user id and a password value that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        // Every label comes from the stored localized strings. The appended "*" marks the fields
        // that the submit check requires.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_classified_item"));
        addDescClassified.setText(preferenceManager.getJSONKeyStringObject("add_desc_classified"));
        etclassifiedbrand.setHint(preferenceManager.getJSONKeyStringObject("brand") + "*");
        etclassifiedFeatures.setHint(preferenceManager.getJSONKeyStringObject("features") + "*");
        etExpectedPrice.setHint(preferenceManager.getJSONKeyStringObject("expected_price") + "*");
        tvClassifiedPurchaseYear.setText(preferenceManager.getJSONKeyStringObject("purchase_year") + "*");
        etclassifiedtitle.setHint(preferenceManager.getJSONKeyStringObject("title_star") + "*");
        etclassifieddescription.setHint(preferenceManager.getJSONKeyStringObject("description_colon") + " : ");
        etclassifiedspecification.setHint(preferenceManager.getJSONKeyStringObject("specification") + " : ");
        btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("add"));
        classified_mention.setText(preferenceManager.getJSONKeyStringObject("classified_mention"));
        tvClassifiedCondition.setText(preferenceManager.getJSONKeyStringObject("condition"));
        rb_old.setText(preferenceManager.getJSONKeyStringObject("old_items"));
        rb_new.setText(preferenceManager.getJSONKeyStringObject("new_items"));

        //map
        String key = Tools.getMapKey(AddMyClassifiedActivity.this);
        // The Places SDK is initialized once per process. The guard skips a second initialization
        // when the activity is created again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), key);
        }
         placesClient = Places.createClient(this);
        // The autocomplete fragment is declared in the layout and limited to cities in the country
        // code "IN". Only the place name is kept from the result.
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        autocompleteFragment.setHint(preferenceManager.getJSONKeyStringObject("search_city") + "*");
        autocompleteFragment.setTypeFilter(TypeFilter.CITIES);
        autocompleteFragment.setCountries("IN");
        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.PHOTO_METADATAS, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG));
        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // CityName is what the submit check tests and what is sent as the location part.
                // An autocomplete error empties it, so submit is blocked until a city is chosen
                // again.
                CityName = place.getName() + "";

                autocompleteFragment.setText(place.getName() + "");
            }

            @Override
            public void onError(@NonNull Status status) {
                CityName = "";
                autocompleteFragment.setText("");
            }
        });

        bundle = new Bundle();
        // The assignment inside the condition replaces the empty Bundle with the intent extras.
        // Everything below, including the price watcher, runs only when the intent carries extras.
        if ((bundle = getIntent().getExtras()) != null) {

            // once a decimal point is typed, only digits are accepted
            etExpectedPrice.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Allows at most one decimal point. Example: after "12" both digits and '.'
                    // are accepted, but once "12." is present the listener switches to digits
                    // only, so a second '.' cannot be typed.
                    if (s.toString().contains(".")) {
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    } else {
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    }
                }
            });
            // Edit mode needs both the flag and the serialized listing. Without the listing, the
            // screen keeps its add-mode title and empty fields.
            isEdit = bundle.getBoolean("isEdit", false);
            listedItem = (MyClassifiedItemsResponse.ListedItem) bundle.getSerializable("listedItem");
            if (listedItem != null && isEdit) {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_classified_item"));
                // The server image names are copied into imagesOLD, which is later sent as the
                // images to keep, minus those deleted successfully.
                if (listedItem.getImages() != null && listedItem.getImages().size() > 0) {
                    List<String> images = listedItem.getImages();
                    for (String s : images) {
                        Tools.log("###", "onCreate: " + listedItem.getImage_url() + s);
                        imagesOLD.add(s);
                    }

                    // Image i goes into slot i+1, with its delete icon shown and the slot made
                    // unclickable. restoreServerImage relies on this index mapping.
                    if (images.size() == 1) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImage_url() + images.get(0));
                        iv_delete1.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                    } else if (images.size() == 2) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImage_url() + images.get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImage_url() + images.get(1));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                    } else if (images.size() == 3) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImage_url() + images.get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImage_url() + images.get(1));
                        Tools.displayImageBanner(this, imgAdd3, listedItem.getImage_url() + images.get(2));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        iv_delete3.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                        imgAdd3.setClickable(false);
                    } else if (images.size() == 4) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImage_url() + images.get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImage_url() + images.get(1));
                        Tools.displayImageBanner(this, imgAdd3, listedItem.getImage_url() + images.get(2));
                        Tools.displayImageBanner(this, imgAdd4, listedItem.getImage_url() + images.get(3));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        iv_delete3.setVisibility(View.VISIBLE);
                        iv_delete4.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                        imgAdd3.setClickable(false);
                        imgAdd4.setClickable(false);
                    }
                }
                // Removing thousands separators lets the submit check parse the value. Example:
                // "1,500" becomes "1500", which Float.parseFloat accepts.
                price = listedItem.getClassifiedExpectedPrice();
                String replace = price.replace(",", "");
                price = replace;
                btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("update"));
                // These ids are preset so the submit check sees the listing's values. The spinners
                // later reselect the matching rows, and the category listener sets the subcategory
                // id back to "0" until the subcategory list reloads.
                SelectedSubCategoryId = listedItem.getClassifiedSubCategoryId();
                selectedYear = listedItem.getClassifiedManufacturingYear();
                SelectedCategoryId = listedItem.getClassifiedCategoryId();

                etclassifiedbrand.setText(listedItem.getClassifiedBrandName());
                etclassifiedFeatures.setText(listedItem.getClassifiedFeatures());
                etExpectedPrice.setText(price);
                etclassifiedtitle.setText(listedItem.getClassifiedAddTitle());
                etclassifieddescription.setText(listedItem.getClassifiedDescribeSelling());
                etclassifiedspecification.setText(listedItem.getClassifieldSpecification());
                autocompleteFragment.setText(listedItem.getLocation());

                CityName = listedItem.getLocation();

                // Product type "1" means new. Any other value, including null, checks "old".
                // addClassifiedData maps the radio buttons back the same way.
                if(listedItem.getProductType() != null && listedItem.getProductType().equalsIgnoreCase("1")){
                    rb_new.setChecked(true);
                }else{
                    rb_old.setChecked(true);
                }

            }
        }


        // This runs after the edit state is set, because initCall reads isEdit and listedItem to
        // preselect the year.
        initCall();


        // Activity result launchers must be registered before the activity starts, so registration
        // happens here in onCreate. The picked path comes back in the "onPhotoTaken" extra, and
        // tag decides which slot shows it.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                String filePath = data.getStringExtra("onPhotoTaken");

                if (tag == 1) {
                    Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd1, filePath);
                    selectedImage1 = filePath;
                    iv_delete1.setVisibility(View.VISIBLE);

                } else if (tag == 2) {
                    Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd2, filePath);
                    selectedImage2 = filePath;
                    iv_delete2.setVisibility(View.VISIBLE);

                } else if (tag == 3) {
                    Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd3, filePath);
                    selectedImage3 = filePath;
                    iv_delete3.setVisibility(View.VISIBLE);

                } else if (tag == 4) {
                    Tools.displayImageBanner(AddMyClassifiedActivity.this, imgAdd4, filePath);
                    selectedImage4 = filePath;
                    iv_delete4.setVisibility(View.VISIBLE);

                }
                flgPic = true;
            }
        });
    }

    // Starts the category request, fills the year spinner and attaches the submit checks. None of
    // these depend on each other's results, so their order here is free.
    private void initCall() {

        CategoryCall();


        // Lists the years from this year back, newest first. Example: the loop runs while i >
        // thisYear - 50, which gives 50 entries from thisYear down to thisYear - 49.
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
         int min = thisYear - 50;
        for (int i = thisYear; i > min; i--) {
            years.add(String.valueOf(i));
        }

        //noinspection unchecked
        ArrayAdapter<String> adapter = new ArrayAdapter(AddMyClassifiedActivity.this, android.R.layout.simple_spinner_dropdown_item, years);
        sip_year.setAdapter(adapter);
        sip_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get select item
                Tools.log("@@", "666" + parent.getSelectedItem().toString() + "  " + sip_year.getSelectedItem().toString());
                // The selected row text becomes the year that is sent, replacing the "0"
                // placeholder.
                selectedYear = parent.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Selects the row that matches the listing's trimmed year. A year outside the 50-year
        // range matches nothing, and the spinner stays on its first row.
        if (isEdit) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (years.get(i).equalsIgnoreCase(listedItem.getClassifiedManufacturingYear().trim())) {
                    sip_year.setSelection(i);
                }
            }
        }

        btnAddClassified.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The checks run in a fixed order, and the first failure shows a toast or a field
                // error and stops. Only when all of them pass does addClassifiedData run.
                if (SelectedCategoryId.equalsIgnoreCase("0")) {
                    Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_category"), VariableBag.ERROR);
                } else if (SelectedSubCategoryId.equalsIgnoreCase("0")) {
                    Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_sub_category"), VariableBag.ERROR);
                } else if (etclassifiedbrand.getText().toString().isEmpty() || etclassifiedbrand.getText().toString().trim().length() < 1) {
                    etclassifiedbrand.setError(preferenceManager.getJSONKeyStringObject("please_enter_brand"));

                    etclassifiedbrand.requestFocus();
                } else if (etclassifiedFeatures.getText().toString().isEmpty() || etclassifiedFeatures.getText().toString().trim().length() < 1) {
                    etclassifiedFeatures.setError(preferenceManager.getJSONKeyStringObject("please_enter_features"));
                    etclassifiedFeatures.requestFocus();
                } else if (selectedYear.equalsIgnoreCase("0")) {
                    Tools.toast(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_year"), VariableBag.ERROR);
                } else if (etExpectedPrice.getText().toString().isEmpty() || etExpectedPrice.getText().toString().trim().length() < 1
                        || etExpectedPrice.getText().toString().equalsIgnoreCase(".")
                        || Float.parseFloat(etExpectedPrice.getText().toString()) < 1) {
                    etExpectedPrice.setError(preferenceManager.getJSONKeyStringObject("valid_expected_price"));
                    etExpectedPrice.requestFocus();
                } else if (etclassifiedtitle.getText().toString().isEmpty() || etclassifiedtitle.getText().toString().trim().length() < 1) {
                    etclassifiedtitle.setError(preferenceManager.getJSONKeyStringObject("please_enter_title"));
                    etclassifiedtitle.requestFocus();
                } else if (CityName.isEmpty() || CityName.trim().length() < 1) {
                    Toast.makeText(AddMyClassifiedActivity.this, preferenceManager.getJSONKeyStringObject("please_select_city") + "", Toast.LENGTH_SHORT).show();
                } else if (etclassifieddescription.getText().toString().isEmpty() || etclassifieddescription.getText().toString().trim().length() < 1) {
                    etclassifieddescription.setError(preferenceManager.getJSONKeyStringObject("please_enter_description"));
                    etclassifieddescription.requestFocus();
                } else if (etclassifiedspecification.getText().toString().isEmpty() || etclassifiedspecification.getText().toString().trim().length() < 1) {
                    etclassifiedspecification.setError(preferenceManager.getJSONKeyStringObject("please_enter_specification"));
                    etclassifiedspecification.requestFocus();
                } else {
                    addClassifiedData();
                }
            }
        });


    }

    public ActivityResultLauncher<Intent> waitResultForPhoto;


    // Shows Take photo, Choose from gallery and Cancel for photoSlot. The slot number is passed
    // through to the picker callback.
    private void addImage(final int photoSlot) {
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddMyClassifiedActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The dialog passes the index of the tapped row. The handler maps that index back to its
        // label.
        builder.setItems(items, (dialog, item) -> {
            onImageOptionSelected(items, photoSlot, dialog, item);
        });
        builder.show();
    }

    // Finds the tapped option by comparing its text with the same localized labels that built the
    // list, and then starts the camera or gallery picker for the slot.
    private void onImageOptionSelected(CharSequence[] items, int photoSlot, DialogInterface dialog, int item) {
        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Camera and both storage permissions are requested. Only once they are granted is the
            // slot recorded in tag and ClickImageActivity launched for one picture in camera mode.
            // A denial leaves tag unchanged.
            Permissions.check(this
                    , new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , getString(R.string.camera_storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            tag = photoSlot;
                            Intent iPhotoTaker = new Intent(AddMyClassifiedActivity.this, ClickImageActivity.class);
                            iPhotoTaker.putExtra("picCount", 1);
                            iPhotoTaker.putExtra("isGallery", false);
                            waitResultForPhoto.launch(iPhotoTaker);


                        }
                    });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // Same permission set and flow as the camera option, but isGallery is true, so the
            // picker activity chooses from the gallery.
            Permissions.check(this
                    , new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , getString(R.string.camera_storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            tag = photoSlot;
                            Intent iPhotoTaker = new Intent(AddMyClassifiedActivity.this, ClickImageActivity.class);
                            iPhotoTaker.putExtra("picCount", 1);
                            iPhotoTaker.putExtra("isGallery", true);
                            waitResultForPhoto.launch(iPhotoTaker);


                        }
                    });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }


    // Shows the loading indicator and requests the categories for the current language. On a
    // success status with a non-empty list, it stores the list and builds the category spinner.
    // Any other success-path outcome just hides the indicator.
    private void CategoryCall() {
        tools.showLoading();
        restCall.getClassifiedCategory("getClassifiedCategories",
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {


                        // The callbacks run on a new background thread, so the loading and toast
                        // updates are moved to the UI thread.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(
                                    AddMyClassifiedActivity.this,
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object commentResponse) {
                        ClassiFiedResponse response = (ClassiFiedResponse) commentResponse;

                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                if (response.getClassifiedCategory() != null && response.getClassifiedCategory().size() > 0) {

                                    categoryData = response.getClassifiedCategory();
                                    initcategoryspinnerData();
                                }
                            }
                        });
                    }
                });
    }


    // Requests the subcategories for categoryId, using the same loading and error handling as
    // CategoryCall.
    private void SubCategoryCall(String categoryId) {
        tools.showLoading();
        restCall.getClassifiedsubCategory("getClassifiedSubCategories",
                        categoryId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(
                                    AddMyClassifiedActivity.this,
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object commentResponse) {
                        ClassiFiedSubcategoryResponse response = (ClassiFiedSubcategoryResponse) commentResponse;

                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // This drops stale replies. Example: if category A and then B are
                                // chosen, a late reply for A is ignored because SelectedCategoryId
                                // is already B's id.
                                if (categoryId.equals(SelectedCategoryId) && response.getClassifiedSubCategory() != null && response.getClassifiedSubCategory().size() > 0) {
                                    subCategoryData = response.getClassifiedSubCategory();
                                    setSubcategoryData();
                                }

                            }
                        });
                    }
                });
    }


    // Rebuilds both subcategory lists from subCategoryData behind the placeholder row (id "0") and
    // installs a new adapter and listener. In edit mode it then reselects the listing's
    // subcategory.
    final void setSubcategoryData() {
        Tools.log("##", "subcat");
        // The lists are cleared first so that rows from an earlier reply are not appended twice.
        subCategoryName.clear();
        subCategoryId.clear();
        subCategoryName.add(0, preferenceManager.getJSONKeyStringObject("select_sub_category"));
        subCategoryId.add(0, "0");

        for (int i = 0; i < subCategoryData.size(); i++) {
            subCategoryName.add(subCategoryData.get(i).getClassifiedSubCategoryName());
            subCategoryId.add(subCategoryData.get(i).getClassifiedSubCategoryId());
        }
        Tools.log("##", subCategoryName.size() + "");
        subcategoryListAdapter = new ArrayAdapter(AddMyClassifiedActivity.this,
                android.R.layout.simple_spinner_item,
                subCategoryName);
        subcategoryListAdapter
                .setDropDownViewResource(android.R.layout
                        .simple_spinner_dropdown_item);
        spinnerSubCategory.setAdapter(subcategoryListAdapter);
        spinnerSubCategory
                .setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> arg0, View arg1,
                                    int position,
                                    long id) {
                                // Position indexes subCategoryId directly because both lists were
                                // filled in the same order. Position 0 gives "0", which fails the
                                // submit check.
                                SelectedSubCategoryId = subCategoryId.get(position);
                                selectSSubCategoryName = (String) spinnerSubCategory.getSelectedItem();
                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> arg0) {
                            }
                        });

        // Matches the listing's trimmed subcategory id and selects that row, which fires the
        // listener above and sets SelectedSubCategoryId.
        if (isEdit) {
            for (int i = 0; i < subCategoryId.size(); i++) {
                if (subCategoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedSubCategoryId().trim())) {
                    spinnerSubCategory.setSelection(i);
                }
            }
        }
    }

    // Server image names of the listing being edited. deleteImage removes a name here only after
    // the server confirms the delete.
    final List<String> imagesOLD = new ArrayList<>();

    // "0" for an old item, "1" for a new one. It is set from the radio buttons at submit time.
    public String product_type = "0";
    public String CityName = "";
    public PlacesClient placesClient;
    public AutocompleteSupportFragment autocompleteFragment;
 // Builds the multipart request from the form and sends it to the edit or add endpoint depending
 // on isEdit. It finishes the activity on status "200" and otherwise shows the server message.
 private void addClassifiedData() {
        // Only a checked "old" button gives "0". If neither button is checked, the item is sent as
        // new ("1").
        if (rb_old.isChecked()) {
            product_type = "0";
        } else {
            product_type = "1";
        }
        RequestBody category_idBody, sub_category_idBody, society_idBody, user_idBody, titleBody,
                descriptionBody, specificationBody, brandBody, manufacturing_yearBody,
                featuresBody, exp_priceBody, user_nameBody, country_codeBody,
                product_typeBody, city_idBody, mobileBody, locationBody;

        RequestBody old_imagesBody = null, masterIdBody = null;
        RequestBody actionBody;

        // The action part names the server operation. Edit mode also sends the master id and the
        // image names to keep.
        if (isEdit) {
            actionBody = RequestBody.create(MediaType.parse("text/plain"), "editClassifiedItem");
            masterIdBody = RequestBody.create(MediaType.parse("text/plain"), listedItem.getClassifiedMasterId());

            // The kept image names are joined with '~', and method strips the last separator.
            // Example: ["a.jpg", "b.jpg"] becomes "a.jpg~b.jpg~", and then "a.jpg~b.jpg". An empty
            // list stays "".
            StringBuilder oldImages = new StringBuilder();
            for (String old : imagesOLD) {
                oldImages.append(old).append("~");
            }

            old_imagesBody = RequestBody.create(MediaType.parse("text/plain"), method(oldImages.toString()));
        } else {
            actionBody = RequestBody.create(MediaType.parse("text/plain"), "addClassifiedItem");
        }

        // Each field is sent as a text/plain part. The text is sent as typed, even though the
        // submit check only tested its trimmed length.
        category_idBody = RequestBody.create(MediaType.parse("text/plain"), SelectedCategoryId);
        sub_category_idBody = RequestBody.create(MediaType.parse("text/plain"), SelectedSubCategoryId);
        society_idBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        user_idBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        titleBody = RequestBody.create(MediaType.parse("text/plain"), etclassifiedtitle.getText().toString());
        descriptionBody = RequestBody.create(MediaType.parse("text/plain"), etclassifieddescription.getText().toString());
        specificationBody = RequestBody.create(MediaType.parse("text/plain"), etclassifiedspecification.getText().toString());
        brandBody = RequestBody.create(MediaType.parse("text/plain"), etclassifiedbrand.getText().toString());
        manufacturing_yearBody = RequestBody.create(MediaType.parse("text/plain"), selectedYear);
        featuresBody = RequestBody.create(MediaType.parse("text/plain"), etclassifiedFeatures.getText().toString());
        exp_priceBody = RequestBody.create(MediaType.parse("text/plain"), etExpectedPrice.getText().toString());
        user_nameBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        country_codeBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code));
        mobileBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        city_idBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getCityID());
        product_typeBody = RequestBody.create(MediaType.parse("text/plain"), product_type);
        locationBody = RequestBody.create(MediaType.parse("text/plain"), CityName);
        RequestBody language_idBody = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        List<MultipartBody.Part> profileImage = new ArrayList<>();

        // The list is rebuilt from slots 1 to 4 in order, skipping empty slots, so deleted or
        // never-picked photos are not uploaded.
        filePathstemp1.clear();
        if (selectedImage1 != null && selectedImage1.length() > 1) {
            filePathstemp1.add(selectedImage1);
        }

        if (selectedImage2 != null && selectedImage2.length() > 1) {
            filePathstemp1.add(selectedImage2);
        }

        if (selectedImage3 != null && selectedImage3.length() > 1) {
            filePathstemp1.add(selectedImage3);
        }

        if (selectedImage4 != null && selectedImage4.length() > 1) {
            filePathstemp1.add(selectedImage4);
        }

        // Photo parts are keyed photo[0], photo[1], and so on in list order. Because the list
        // already skips empty slots, the keys have no gaps. Example: with slots 1 and 3 filled,
        // slot 1 becomes photo[0] and slot 3 becomes photo[1].
        for (int i = 0, j = 0; i < filePathstemp1.size(); i++) {
            if (flgPic) {
                String keyStr;
                keyStr = "photo[" + j + "]";
                profileImage.add(prepareFilePart(keyStr, filePathstemp1.get(i)));
                j++;
            } else {
                String filePartName = filePathstemp1.get(i).substring(filePathstemp1.get(i).lastIndexOf('/') + 1);
            }
        }

        tools.showLoading();

        // The edit endpoint takes the master id and old_images in addition to the add parameters.
        // Otherwise both calls send the same parts in the same order.
        if (isEdit) {
            restCall.editClassifiedItem(
                            actionBody, masterIdBody, old_imagesBody, category_idBody, sub_category_idBody,
                            society_idBody, user_idBody, city_idBody, titleBody, descriptionBody,
                            specificationBody, brandBody, manufacturing_yearBody, featuresBody, exp_priceBody,
                            profileImage, user_nameBody, country_codeBody, product_typeBody, mobileBody, locationBody,
                            language_idBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(
                                        AddMyClassifiedActivity.this,
                                        "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                        VariableBag.ERROR);
                            });
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Object commentResponse) {
                            CommonResponse response = (CommonResponse) commentResponse;

                            runOnUiThread(() -> {

                                String output = new Gson().toJson(response);
                                tools.stopLoading();
                                // Success is the string "200", compared ignoring case. On success
                                // the screen closes with finish().
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(AddMyClassifiedActivity.this,
                                            response.getMessage(), Toast.LENGTH_LONG);

                                }
                            });
                        }
                    });

        } else {

            restCall.addClassifiedItems(actionBody, category_idBody,
                            sub_category_idBody, society_idBody, user_idBody, city_idBody,
                            titleBody, descriptionBody, specificationBody, brandBody,
                            manufacturing_yearBody, featuresBody, exp_priceBody,
                            profileImage, user_nameBody, country_codeBody, product_typeBody,
                            mobileBody, locationBody, language_idBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(
                                        AddMyClassifiedActivity.this,
                                        "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                        VariableBag.ERROR);
                            });
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Object commentResponse) {
                            CommonResponse response = (CommonResponse) commentResponse;

                            runOnUiThread(() -> {

                                String output = new Gson().toJson(response);
                                tools.stopLoading();
                                // Same result handling as the edit branch: status "200" closes the
                                // screen, and anything else shows the server message.
                                if (response.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(AddMyClassifiedActivity.this,
                                            response.getMessage(), Toast.LENGTH_LONG);

                                }
                            });
                        }
                    });
        }

    }

    // Compresses the picked image with Tools.compressImage and wraps the resulting file as a
    // form-data part under keyStr. The part's filename is the compressed file's name, not the
    // original's.
    @NonNull
    @SuppressLint({"NewApi", "LocalSuppress"})
    private MultipartBody.Part prepareFilePart(String keyStr, String file) {
        File compressedImageFile = new File(Tools.compressImage(AddMyClassifiedActivity.this, file));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(keyStr, compressedImageFile.getName(), requestFile);
    }


    // Asks the server to delete one image of the listing, sending the master id, user id, the
    // listing's old image URL and the image name. On success the name is dropped from imagesOLD so
    // it is not sent as kept. On an error or a non-success status, the slot is restored.
    private void deleteImage(String imageName) {
        tools.showLoading();
        restCall.deleteImage("deleteImage",
                        listedItem.getClassifiedMasterId(), preferenceManager.getRegisteredUserId(), listedItem.getImageUrlOld(),
                        imageName, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {


                        runOnUiThread(() -> {
                            tools.stopLoading();
                            restoreServerImage(imageName);
                            Tools.toast(
                                    AddMyClassifiedActivity.this,
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object commentResponse) {
                        CommonResponse response = (CommonResponse) commentResponse;

                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                // Only the server's confirmation removes the name, so a failed
                                // delete still lists the image as kept at submit.
                                imagesOLD.remove(imageName);
                            } else {
                                restoreServerImage(imageName);
                                Tools.toast(AddMyClassifiedActivity.this, response.getMessage(), Toast.LENGTH_LONG);
                            }
                        });
                    }
                });
    }

    // Shows a server image again in its slot when its delete did not go through.
    private void restoreServerImage(String imageName) {
        // The name's position in the listing's image list is its slot index, because onCreate
        // placed image i in slot i+1. Example: image index 2 is restored to imgAdd3 and
        // iv_delete3.
        int index = listedItem.getImages().indexOf(imageName);
        ImageView[] slots = {imgAdd1, imgAdd2, imgAdd3, imgAdd4};
        ImageView[] deletes = {iv_delete1, iv_delete2, iv_delete3, iv_delete4};
        Tools.displayImageBanner(this, slots[index], listedItem.getImage_url() + imageName);
        deletes[index].setVisibility(View.VISIBLE);
        // The slot is made unclickable again, as in the edit prefill, so the server image cannot
        // be picked over until it is deleted.
        slots[index].setClickable(false);
    }

    // strips a trailing '~' separator
    public String method(String text ) {
        // Example: "a~b~" becomes "a~b". Null, empty and text without a trailing '~' come back
        // unchanged.
        if (text != null && text.length() > 0 && text.charAt(text.length() - 1) == '~') {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    // Adds the placeholder row (id "0") and the server categories to the parallel lists, installs
    // the adapter and listener, and in edit mode selects the listing's category.
    final void initcategoryspinnerData() {
        categoryName.add(0, preferenceManager.getJSONKeyStringObject("select_category"));
        categoryId.add(0, "0");

        for (int i = 0; i < categoryData.size(); i++) {
            categoryName.add(categoryData.get(i).getClassifiedCategoryName());
            categoryId.add(categoryData.get(i).getClassifiedCategoryId());
        }

        ArrayAdapter categoryListAdapter = new ArrayAdapter(AddMyClassifiedActivity.this,
                android.R.layout.simple_spinner_item,
                categoryName);
        categoryListAdapter
                .setDropDownViewResource(android.R.layout
                        .simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(categoryListAdapter);


        spinnerCategory
                .setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> arg0, View arg1,
                                    int position,
                                    long id) {
                                // Position indexes categoryId directly. Choosing any row clears
                                // the subcategory choice and shows an empty subcategory spinner,
                                // so rows from the old category cannot be picked.
                                SelectedCategoryId = categoryId.get(position);
                                selectCategoryName = (String) spinnerCategory.getSelectedItem();
                                SelectedSubCategoryId = "0";
                                subCategoryId.clear();
                                subCategoryName.clear();
                                subcategoryListAdapter = new ArrayAdapter(AddMyClassifiedActivity.this,
                                        android.R.layout.simple_spinner_item,
                                        subCategoryName);
                                subcategoryListAdapter
                                        .setDropDownViewResource(android.R.layout
                                                .simple_spinner_dropdown_item);
                                spinnerSubCategory.setAdapter(subcategoryListAdapter);
                                // Position 0 is the placeholder, so no subcategory request is made
                                // for it.
                                if (position != 0) {
                                    SubCategoryCall(SelectedCategoryId);
                                }

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> arg0) {
                            }
                        });

        // Selecting the listing's category fires the listener above, which requests its
        // subcategories. setSubcategoryData then reselects the listing's subcategory.
        if (isEdit) {
            for (int i = 0; i < categoryId.size(); i++) {
                if (categoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedCategoryId().trim())) {
                    spinnerCategory.setSelection(i);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(AddMyClassifiedActivity.this);
            finish(); // close this activity
        }

        return super.onOptionsItemSelected(item);
    }


}
