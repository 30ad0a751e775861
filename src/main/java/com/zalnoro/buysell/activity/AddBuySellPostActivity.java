/*
 * Screen for creating or editing a buy/sell listing, gated by the user's current posting plan.
 * onCreate builds the REST client, reads the cached plan from preferences and wires a city picker
 * backed by Places autocomplete. When the extras carry an existing item with isEdit, it prefills
 * the form and up to four server images. initCall then shows either the form or a renew button
 * from the plan's remaining posts and expiry, and onResume refreshes the plan from the server,
 * caches it and reruns initCall. Category and subcategory spinners are filled by chained network
 * calls, photos return from a picker activity into one of four slots, and submit validates fields
 * in a fixed order before sending a multipart add or edit request.
 */
package com.zalnoro.buysell.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.buysell.fragment.BuySellPaymentPlanFragment;
import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ClassiFiedResponse;
import com.zalnoro.networkResponce.ClassiFiedSubcategoryResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.card.MaterialCardView;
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

public class AddBuySellPostActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Card showing the post-count picker; onCreate hides it in edit mode, where the edit request
     * sends no post count.
     */
    @BindView(R.id.card_no_of_post)
    public MaterialCardView card_no_of_post;

    @BindView(R.id.addDescClassified)
    public TextView addDescClassified;

    @BindView(R.id.etclassifiedbrand)
    public EditText etclassifiedbrand;

    /**
     * Container for the whole entry form; initCall hides it when no posts remain or the plan has
     * expired, and shows it otherwise.
     */
    @BindView(R.id.lyt_add_buy_sell_form)
    public LinearLayout lyt_add_buy_sell_form;

    @BindView(R.id.etclassifiedFeatures)
    public EditText etclassifiedFeatures;

    @BindView(R.id.etExpectedPrice)
    public EditText etExpectedPrice;

    @BindView(R.id.etclassifiedtitle)
    public EditText etclassifiedtitle;

    @BindView(R.id.etclassifieddescription)
    public EditText etclassifieddescription;

    @BindView(R.id.etclassifiedspecification)
    public EditText etclassifiedspecification;

    @BindView(R.id.btnAddClassified)
    public Button btnAddClassified;

    /**
     * Photo slots 1 to 4: slot n pairs imgAddn with iv_deleten and selectedImagen, and in edit
     * mode with server image n-1 of the listed item.
     */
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

    @BindView(R.id.tvClassifiedPurchaseYear)
    public TextView tvClassifiedPurchaseYear;

    @BindView(R.id.tvClassifiedCondition)
    public TextView tvClassifiedCondition;

    @BindView(R.id.classified_mention)
    public TextView classified_mention;

    @BindView(R.id.rb_old)
    public RadioButton rb_old;

    @BindView(R.id.rb_new)
    public RadioButton rb_new;

    /**
     * Year spinner filled by initCall with the last fifty years; its selection listener writes
     * selectedYear.
     */
    @BindView(R.id.sip_year)
    public Spinner sip_year;

    /**
     * Post-count picker whose range initCall sets to 1 through the plan's remaining posts; its
     * value is sent only with a new post.
     */
    @BindView(R.id.elg_number)
    public ElegantNumberButton elg_number;

    @BindView(R.id.txt_total_post)
    public FincasysTextView txt_total_post;

    @BindView(R.id.txt_used_post)
    public FincasysTextView txt_used_post;

    @BindView(R.id.txt_plan_name)
    public FincasysTextView txt_plan_name;

    @BindView(R.id.txt_expire_date)
    public FincasysTextView txt_expire_date;

    @BindView(R.id.txt_value_total_post)
    public FincasysTextView txt_value_total_post;

    @BindView(R.id.txt_value_used_post)
    public FincasysTextView txt_value_used_post;

    @BindView(R.id.txt_plan_name_title)
    public FincasysTextView txt_plan_name_title;

    @BindView(R.id.txt_expire_date_title)
    public FincasysTextView txt_expire_date_title;

    @BindView(R.id.txt_no_of_used_post)
    public FincasysTextView txt_no_of_used_post;

    @BindView(R.id.btn_renew)
    public Button btn_renew;

    @BindView(R.id.plan_title)
    public FincasysTextView plan_title;

    @BindView(R.id.lin_add_photo)
    public LinearLayout lin_add_photo;

    /**
     * Position 0 of the category and subcategory spinners is always a placeholder whose id is "0",
     * which the submit checks treat as no selection.
     */
    @BindView(R.id.spinnerCategory)
    public Spinner spinnerCategory;

    @BindView(R.id.spinnerSubCategory)
    public Spinner spinnerSubCategory;

    @BindView(R.id.card_priority)
    public MaterialCardView card_priority;

    /**
     * Priority switch inside card_priority; turning it on starts a payment, and a successful
     * payment disables it.
     */
    @BindView(R.id.switch_priority)
    public LabeledSwitch switch_priority;

    @BindView(R.id.txt_apply_priority)
    public FincasysTextView txt_apply_priority;

    public PlacesClient placesClient;
    public AutocompleteSupportFragment autocompleteFragment;
    private String imageEncoded;
    /**
     * Rebuilt from the four selectedImage slots on every submit, in slot order, and then turned
     * into the photo parts of the request.
     */
    public ArrayList<String> filePathstemp1 = new ArrayList<>();
    private MultipartBody.Part fileToUploadPhoto;
    private String file;
    private final int fType = 0;
    /**
     * Becomes true once any photo comes back from the picker and never goes back to false; while
     * it is false, submit attaches no photo parts.
     */
    private boolean flgPic = false;

    Tools tools;

    /**
     * Slot number (1 to 4) whose photo is being picked; it is set only after permission is granted
     * and is read by onPhotoResult to route the returned path.
     */
    public int tag = 0;
    /**
     * Local file path newly picked for each slot, or null when the slot has no new photo; in edit
     * mode null also means the slot may be showing a server image.
     */
    public String selectedImage1 = null;
    public String selectedImage2 = null;
    public String selectedImage3 = null;
    public String selectedImage4 = null;
    /**
     * Manufacturing year as text; "0" means none chosen and makes submit stop with the select-year
     * message.
     */
    private String selectedYear = "0";

    /**
     * True only when the extras carry isEdit; it switches titles, hides the post and priority
     * cards, and chooses the edit request on submit.
     */
    public boolean isEdit;
    public BuySellListResponse.ListedItem listedItem;
    /**
     * File names of the existing server images still kept; filled in onCreate, shrunk by
     * deleteImage only on a successful delete, and joined into the edit request.
     */
    final List<String> imagesOLD = new ArrayList<>();
    public String price;
    /**
     * Sent as the product type: "0" for old and "1" for new, set from the radio buttons just
     * before each submit.
     */
    public String product_type="0";
    PreferenceManager preferenceManager;
    List<ClassiFiedResponse.ClassifiedCategory> categoryData = new ArrayList<>();
    /**
     * categoryName and categoryId are parallel lists, index-aligned with the category spinner's
     * positions, so a position picks the id directly.
     */
    private final List<String> categoryName = new ArrayList<>();
    private final List<String> categoryId = new ArrayList<>();
    /**
     * Id of the chosen category; "0" is the placeholder and blocks submit.
     */
    private String SelectedCategoryId = "0";
    private String selectCategoryName;

    List<ClassiFiedSubcategoryResponse.ClassifiedSubCategory> subCategoryData = new ArrayList<>();
    /**
     * Parallel name and id lists for the subcategory spinner, rebuilt by setSubcategoryData for
     * each category.
     */
    private final List<String> subCategoryName = new ArrayList<>();
    private final List<String> subCategoryId = new ArrayList<>();
    /**
     * Id of the chosen subcategory; reset to "0" whenever a category row is chosen.
     */
    private String SelectedSubCategoryId = "0";
    private String selectSSubCategoryName;
    private RestCall restCall;

    /**
     * Plan response that drives the screen; seeded from the preferences cache in onCreate and
     * replaced by each refresh, and every plan-dependent read uses element 0 of its plan list.
     */
    public BuySellPlanResponse MainbuySellPlanResponse;
    public BuySellPaymentPlanFragment buySellPaymentPlanFragment;

    /**
     * Set only by the autocomplete fragment or the edit prefill; an empty value fails the city
     * check on submit.
     */
    public String CityName = "";
    public Bundle bundle;
    private ArrayAdapter subcategoryListAdapter;

    /**
     * "0" or "1"; it becomes "1" only after a priority payment reports success and is sent with
     * new posts.
     */
    public String apply_priority = "0";
    public PaymentPayload paymentPayload;
    /**
     * Launchers registered in onCreate: one returns a photo path for the current slot, the other
     * returns from the priority payment screen.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultPriorityPayment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_buy_sell_post);
        // Must run before any bound view is used; it fills every @BindView field and attaches the
        // @OnClick handlers.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The action bar cannot be null here because setSupportActionBar has just installed the
        // toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // One instance for the whole activity; getMyPlanDetails and the renew button both dismiss
        // and show this same sheet.
        buySellPaymentPlanFragment = new BuySellPaymentPlanFragment();
        // Every network call in this screen goes through this client, built from the stored base
        // URL, API key and user id, plus a password value derived from society id, user id and
        // mobile.
        restCall = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Cached plan from the previous refresh; initCall below decides from it whether the screen
        // may stay open, before the fresh copy arrives through onResume.
        MainbuySellPlanResponse = preferenceManager.getObject("MyBuySellPlanDetails", BuySellPlanResponse.class);


        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_classified_item"));
        String apiKey = Tools.getMapKey(this);
        // Places may only be initialized once per process, so an earlier initialization by another
        // screen is reused rather than repeated.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }
        placesClient
                = Places.createClient(this);

        // The autocomplete fragment is declared in the layout, so it is looked up by id rather
        // than created here.
        autocompleteFragment
                = (AutocompleteSupportFragment)
                getSupportFragmentManager()
                        .findFragmentById(
                                R.id.place_autocomplete_fragment);
        autocompleteFragment.setHint(preferenceManager.getJSONKeyStringObject("search_city") + "*");
        // Suggestions are limited to cities with country code IN, and the field list limits which
        // data each selected place carries.
        autocompleteFragment.setTypeFilter(TypeFilter.CITIES);
        autocompleteFragment.setCountries("IN");
        autocompleteFragment
                .setPlaceFields(
                        Arrays.asList(
                                Place.Field.ID, Place.Field.NAME,
                                Place.Field.PHOTO_METADATAS,
                                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG));

        autocompleteFragment
                .setOnPlaceSelectedListener(
                        new PlaceSelectionListener() {
                            @Override
                            public void onPlaceSelected(
                                    @NonNull Place place) {
                                // CityName is what submit sends as the city; the fragment text is
                                // set to the same name so the two stay in step.
                                CityName = place.getName() + "";
                                autocompleteFragment.setText(place.getName() + "");
                            }

                            @Override
                            public void onError(
                                    @NonNull Status status) {
                                // On an autocomplete error the city is cleared, so validation asks
                                // the user to pick one again.
                                CityName = "";
                                autocompleteFragment.setText("");
                            }
                        });


        bundle = new Bundle();
        // getExtras replaces the empty bundle and returns null when the activity was started
        // without extras, which skips the price watcher and all edit prefill.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The price key listener is only installed when the activity was started with extras.
            etExpectedPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // only one decimal point is allowed in the price
                    if (s.toString().contains(".")) {
                        // After the text gains a '.', the key listener allows digits only, so
                        // typing "12." then another "." is refused; deleting the dot runs the else
                        // branch and allows one again.
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    } else {
                        etExpectedPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Edit mode needs both the isEdit flag and a serialized listedItem; with either
            // missing the screen behaves as a new post.
            isEdit = bundle.getBoolean("isEdit", false);
            listedItem = (BuySellListResponse.ListedItem) bundle.getSerializable("listedItem");
            if (listedItem != null && isEdit) {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_classified_item"));
                card_no_of_post.setVisibility(View.GONE);
                // Each server image name is kept in imagesOLD, and slot n shows image n-1 by
                // joining the item's image base URL with that name.
                if (listedItem.getImages() != null && listedItem.getImages().size() > 0) {
                    for (final String img : listedItem.getImages()) {
                        Tools.log("###", "onCreate: " + listedItem.getImageUrl() + img);
                        imagesOLD.add(img);
                    }
                    if (listedItem.getImages().size() == 1) {
                        // Filled slots are made unclickable so a tap cannot replace a server
                        // image; their delete icons are the way to free them.
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImageUrl() + listedItem.getImages().get(0));
                        iv_delete1.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                    } else if (listedItem.getImages().size() == 2) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImageUrl() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImageUrl() + listedItem.getImages().get(1));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                    } else if (listedItem.getImages().size() == 3) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImageUrl() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImageUrl() + listedItem.getImages().get(1));
                        Tools.displayImageBanner(this, imgAdd3, listedItem.getImageUrl() + listedItem.getImages().get(2));
                        iv_delete1.setVisibility(View.VISIBLE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        iv_delete3.setVisibility(View.VISIBLE);
                        imgAdd1.setClickable(false);
                        imgAdd2.setClickable(false);
                        imgAdd3.setClickable(false);
                    } else if (listedItem.getImages().size() == 4) {
                        Tools.displayImageBanner(this, imgAdd1, listedItem.getImageUrl() + listedItem.getImages().get(0));
                        Tools.displayImageBanner(this, imgAdd2, listedItem.getImageUrl() + listedItem.getImages().get(1));
                        Tools.displayImageBanner(this, imgAdd3, listedItem.getImageUrl() + listedItem.getImages().get(2));
                        Tools.displayImageBanner(this, imgAdd4, listedItem.getImageUrl() + listedItem.getImages().get(3));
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

                price = listedItem.getBuySellPostExpectedPrice();
                // Thousands separators are stripped, e.g. "1,250" becomes "1250", so the text fits
                // the digits-and-dot key listener and parses as a float on submit.
                price = price.replace(",", "");
                btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("update"));
                // Stored ids are copied before the spinners have data; initcategoryspinnerData and
                // setSubcategoryData later select the rows whose ids match.
                SelectedSubCategoryId = listedItem.getClassifiedSubCategoryId();
                selectedYear = listedItem.getBuySellPostManufacturingYear();
                SelectedCategoryId = listedItem.getClassifiedCategoryId();
                etclassifiedbrand.setText(listedItem.getBuySellPostBrandName());
                etclassifiedFeatures.setText(listedItem.getBuySellPostFeatures());
                etExpectedPrice.setText(price);
                etclassifiedtitle.setText(listedItem.getBuySellPostTitle());
                etclassifieddescription.setText(listedItem.getBuySellPostDescription());
                etclassifiedspecification.setText(listedItem.getBuySellPostSpecification());
                autocompleteFragment.setText(listedItem.getLocation());
                // Prefilling CityName from the saved location lets an unchanged edit pass the city
                // check without using the picker.
                CityName = listedItem.getLocation();

                // Product type "1" checks the New button; any other value, including null, checks
                // Old.
                if (listedItem.getProductType() != null && listedItem.getProductType().equalsIgnoreCase("1")) {
                    rb_new.setChecked(true);
                } else {
                    rb_old.setChecked(true);
                }


            }
        }

        // Runs with the cached plan; it may call finish, yet CategoryCall and the launcher
        // registration below still run in this onCreate.
        initCall();
        CategoryCall();

        // Launchers have to be registered before the activity starts, which onCreate satisfies;
        // the photo and payment flows launch through them later.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
        waitResultPriorityPayment  = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPriorityPaymentResult);

    }

    /**
     * Up navigation hides the soft keyboard and closes the screen; other items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the plan on every resume, including return from the payment and photo screens, so
     * counts and form visibility follow the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyPlanDetails();

    }

    /**
     * Fetches the user's plan for the stored society, block, floor and unit. The result is
     * observed on a new thread, so all view work inside onNext is posted to the UI thread.
     */
    public void getMyPlanDetails() {
        restCall.getMyBuySellPlanDetails("getMyBuySellPlanDetails",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure nothing changes: the cached plan and the current layout stay as
                    // they are.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object responseData) {
                        BuySellPlanResponse buySellPlanResponse = (BuySellPlanResponse) responseData;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Caching here lets the next onCreate start from this response
                                // before its own refresh returns.
                                preferenceManager.setObject("MyBuySellPlanDetails", buySellPlanResponse);
                                MainbuySellPlanResponse = buySellPlanResponse;
                                // initCall may finish the screen if this response's status is not
                                // the success code.
                                initCall();
                                // With a plan present, any open plan sheet is dismissed; with
                                // none, the sheet is dismissed if visible and shown again,
                                // cancelable, so the user can buy a plan.
                                if (buySellPlanResponse.getBuySellPlan() != null && buySellPlanResponse.getBuySellPlan().size() > 0) {
                                    if (buySellPaymentPlanFragment != null && buySellPaymentPlanFragment.isVisible()) {
                                        buySellPaymentPlanFragment.dismiss();
                                    }
                                } else {
                                    if (buySellPaymentPlanFragment != null) {
                                        buySellPaymentPlanFragment.setCancelable(true);
                                        if (buySellPaymentPlanFragment.isVisible()) {
                                            buySellPaymentPlanFragment.dismiss();
                                        }
                                        buySellPaymentPlanFragment.show(getSupportFragmentManager(), "Buy sell Plan");

                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Applies MainbuySellPlanResponse to the UI. A missing or non-success response closes the
     * screen; otherwise the first plan fills the summary and decides between the renew button and
     * the form, and in the form branch it also sets labels, the year list and the submit
     * validation.
     */
    final void initCall() {
        if (MainbuySellPlanResponse == null || !MainbuySellPlanResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Toast.makeText(this, "please first select plan", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (MainbuySellPlanResponse.getBuySellPlan() == null || MainbuySellPlanResponse.getBuySellPlan().isEmpty()) return; // no plan yet: the form stays hidden under the plan sheet
        plan_title.setText(preferenceManager.getJSONKeyStringObject("buy_sell_plan_title"));
        txt_total_post.setText(preferenceManager.getJSONKeyStringObject("total_post"));
        txt_used_post.setText(preferenceManager.getJSONKeyStringObject("used_post"));
        txt_plan_name_title.setText(preferenceManager.getJSONKeyStringObject("package_name"));
        txt_expire_date_title.setText(preferenceManager.getJSONKeyStringObject("membership_expire_date"));
        btn_renew.setText(preferenceManager.getJSONKeyStringObject("buy_plan"));
        txt_no_of_used_post.setText(preferenceManager.getJSONKeyStringObject("no_of_repeat"));

        // Plan counts, name and expiry are shown as the server sends them, without formatting.
        txt_value_total_post.setText(MainbuySellPlanResponse.getBuySellPlan().get(0).getNoOfPostCount());
        txt_value_used_post.setText(MainbuySellPlanResponse.getBuySellPlan().get(0).getNoOfPostUsedCount());
        txt_plan_name.setText(MainbuySellPlanResponse.getBuySellPlan().get(0).getPlanName());
        txt_expire_date.setText(MainbuySellPlanResponse.getBuySellPlan().get(0).getPlan_expire_date());
        // Remaining posts bound the picker, e.g. "3" gives a range of 1 to 3, so a user can
        // request no more posts than remain.
        int no_of_post = Integer.parseInt(MainbuySellPlanResponse.getBuySellPlan().get(0).getNoOfRemainingPostCount());
        elg_number.setRange(1, no_of_post);
        // Zero remaining posts or an expired plan hides the form and exposes renew, which reopens
        // the plan sheet.
        if (no_of_post == 0 || MainbuySellPlanResponse.getBuySellPlan().get(0).isIs_expire()) {
            btn_renew.setVisibility(View.VISIBLE);
            lyt_add_buy_sell_form.setVisibility(View.GONE);

            btn_renew.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (buySellPaymentPlanFragment != null) {
                        buySellPaymentPlanFragment.setCancelable(true);

                        if (buySellPaymentPlanFragment.isVisible()) {
                            buySellPaymentPlanFragment.dismiss();
                        }
                        buySellPaymentPlanFragment.show(getSupportFragmentManager(), "Buy sell Plan");
                    }
                }
            });
        } else {
            btn_renew.setVisibility(View.GONE);
            lyt_add_buy_sell_form.setVisibility(View.VISIBLE);

            // Priority is offered only on a new post and only when the plan's isPriority is "1".
            if(!MainbuySellPlanResponse.getBuySellPlan().get(0).getIsPriority().equalsIgnoreCase("1") || isEdit){
                card_priority.setVisibility(View.GONE);
            }else{
                card_priority.setVisibility(View.VISIBLE);
                // Label reads as the localized text, then " (", the stored currency, the plan's
                // priority amount and " )".
                txt_apply_priority.setText(preferenceManager.getJSONKeyStringObject("apply_priority")+" ("+ preferenceManager.getKeyValueString(VariableBag.CURRENCY) + MainbuySellPlanResponse.getBuySellPlan().get(0).getPriorityAmount()+" )");
                switch_priority.setOnToggledListener(new OnToggledListener() {
                    @Override
                    public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                        // Only switching on starts a payment; switching off does nothing here.
                        if(isOn){
                            // The shared static status and transaction id are cleared first, so
                            // onPriorityPaymentResult and the add request cannot pick up values
                            // left by an earlier payment.
                            VariableBag.PAYMENT_STATUS="";
                            VariableBag.TRANSECTION_ID="";
                            Intent paymentIntent = new Intent(AddBuySellPostActivity.this, PaymentFetchDataActivity.class);
                            // The payload describes the priority charge with the plan's name,
                            // description, priority amount, plan id, plan amount and balance sheet
                            // id.
                            paymentPayload = new PaymentPayload();
                            paymentPayload.setPaymentTypeFor(VariableBag.BUY_SELL_PRIORITY);
                            paymentPayload.setPaymentForName("" + MainbuySellPlanResponse.getBuySellPlan().get(0).getPlanName());
                            paymentPayload.setFacilityName("" + MainbuySellPlanResponse.getBuySellPlan().get(0).getPlanName());
                            paymentPayload.setPaymentDesc(Tools.capitalize(MainbuySellPlanResponse.getBuySellPlan().get(0).getPlanDescription()));
                            paymentPayload.setPaymentAmount(MainbuySellPlanResponse.getBuySellPlan().get(0).getPriorityAmount());
                            paymentPayload.setPaymentTransactionsAmount(MainbuySellPlanResponse.getBuySellPlan().get(0).getPriorityAmount());
                            paymentPayload.setPaymentFor("Buy Sell Priority");
                            paymentPayload.setPacakgeId(MainbuySellPlanResponse.getBuySellPlan().get(0).getBuySellPlanId());
                            paymentPayload.setPacakgeAmount(MainbuySellPlanResponse.getBuySellPlan().get(0).getPlanAmount());
                            paymentPayload.setPaymentBalanceSheetId(MainbuySellPlanResponse.getBuySellPlan().get(0).getBalancesheet_id());
                            Bundle args = new Bundle();
                            args.putSerializable("paymentPayload", paymentPayload);
                            paymentIntent.putExtras(args);
                            // The result returns to onPriorityPaymentResult, which reads the
                            // shared payment status rather than the result code.
                            waitResultPriorityPayment.launch(paymentIntent);
                        }
                    }
                });
            }


            // Every visible label and hint is read from the localized key store; a trailing "*"
            // marks a required field.
            addDescClassified.setText(preferenceManager.getJSONKeyStringObject("add_desc_classified"));
            etclassifiedbrand.setHint(preferenceManager.getJSONKeyStringObject("brand") + "*");
            etclassifiedFeatures.setHint(preferenceManager.getJSONKeyStringObject("features") + "*");
            etExpectedPrice.setHint(preferenceManager.getJSONKeyStringObject("expected_price") + "*");
            tvClassifiedPurchaseYear.setText(preferenceManager.getJSONKeyStringObject("purchase_year") + "*");
            etclassifiedtitle.setHint(preferenceManager.getJSONKeyStringObject("title_star") + "*");
            etclassifieddescription.setHint(preferenceManager.getJSONKeyStringObject("description_colon") + "* : ");
            etclassifiedspecification.setHint(preferenceManager.getJSONKeyStringObject("specification") + "* : ");
            btnAddClassified.setText(preferenceManager.getJSONKeyStringObject(isEdit ? "update" : "add"));
            classified_mention.setText(preferenceManager.getJSONKeyStringObject("classified_mention"));
            tvClassifiedCondition.setText(preferenceManager.getJSONKeyStringObject("condition"));
            rb_old.setText(preferenceManager.getJSONKeyStringObject("old_items"));
            rb_new.setText(preferenceManager.getJSONKeyStringObject("new_items"));

            List<String> years = new ArrayList<String>();

            // last 50 years, newest first
            int now = Calendar.getInstance().get(Calendar.YEAR);
            // With current year Y the list reads Y, Y-1, ..., Y-49; the loop stops once i reaches
            // Y-50.
            for (int i = now; i > now - 50; i--) {
                years.add(String.valueOf(i));
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, years);
            sip_year.setAdapter(adapter);
            sip_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Tools.log("@@", "666" + adapterView.getSelectedItem().toString() + "  " + sip_year.getSelectedItem().toString());
                    // The spinner selection is the only place selectedYear changes after onCreate,
                    // so once it reports a selection the year is never "0".
                    selectedYear = adapterView.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // If the chosen or saved year is outside the list, the spinner stays at the current year.
            for (int i = 0; i < years.size(); i++) {
                // The saved year is trimmed before matching, so surrounding spaces still match;
                // setSelection then fires the listener, which writes the same year back.
                if (years.get(i).equalsIgnoreCase(selectedYear.trim())) {
                    sip_year.setSelection(i);
                }
            }


            // Checks run in a fixed order (category, subcategory, brand, features, year, price,
            // title, city, description, specification) and stop at the first failure; only when
            // all pass does addClassifiedData run.
            btnAddClassified.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (SelectedCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddBuySellPostActivity.this, preferenceManager.getJSONKeyStringObject("please_select_category"), VariableBag.ERROR);
                    } else if (SelectedSubCategoryId.equalsIgnoreCase("0")) {
                        Tools.toast(AddBuySellPostActivity.this, preferenceManager.getJSONKeyStringObject("please_select_sub_category"), VariableBag.ERROR);
                    } else if (!etclassifiedbrand.getText().toString().trim().isEmpty() && etclassifiedbrand.getText().toString().trim().length() >= 1) {
                        if (!etclassifiedFeatures.getText().toString().trim().isEmpty() && etclassifiedFeatures.getText().toString().trim().length() >= 1) {
                            if (selectedYear.equalsIgnoreCase("0")) {
                                Tools.toast(AddBuySellPostActivity.this, preferenceManager.getJSONKeyStringObject("please_select_year"), VariableBag.ERROR);
                            } else if (!etExpectedPrice.getText().toString().trim().isEmpty() && etExpectedPrice.getText().toString().trim().length() >= 1 && !etExpectedPrice.getText().toString().equalsIgnoreCase(".")
                                    && !(Float.parseFloat(etExpectedPrice.getText().toString()) < 1)) {
                                if (!etclassifiedtitle.getText().toString().trim().isEmpty() && etclassifiedtitle.getText().toString().trim().length() >= 1) {
                                    // The city has no text field to mark, so its failure is
                                    // reported with a toast instead of setError.
                                    if (!CityName.isEmpty() && CityName.trim().length() >= 1) {
                                        if (!etclassifieddescription.getText().toString().trim().isEmpty() && etclassifieddescription.getText().toString().trim().length() >= 1) {
                                            if (!etclassifiedspecification.getText().toString().trim().isEmpty() && etclassifiedspecification.getText().toString().trim().length() >= 1) {
                                                addClassifiedData();
                                            } else {
                                                etclassifiedspecification.setError(preferenceManager.getJSONKeyStringObject("please_enter_specification"));
                                                etclassifiedspecification.requestFocus();
                                            }
                                        } else {
                                            etclassifieddescription.setError(preferenceManager.getJSONKeyStringObject("please_enter_description"));
                                            etclassifieddescription.requestFocus();
                                        }
                                    } else {
                                        Toast.makeText(AddBuySellPostActivity.this, "" + preferenceManager.getJSONKeyStringObject("please_select_city"), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    etclassifiedtitle.setError(preferenceManager.getJSONKeyStringObject("please_enter_title"));
                                    etclassifiedtitle.requestFocus();
                                }
                            } else {
                                // Reached when the price is empty, only ".", or below 1, e.g.
                                // "0.5"; "1" and "12.5" pass.
                                etExpectedPrice.setError(preferenceManager.getJSONKeyStringObject("valid_expected_price"));
                                etExpectedPrice.requestFocus();
                            }
                        } else {
                            etclassifiedFeatures.setError(preferenceManager.getJSONKeyStringObject("please_enter_features"));
                            etclassifiedFeatures.requestFocus();
                        }
                    } else {
                        etclassifiedbrand.setError(preferenceManager.getJSONKeyStringObject("please_enter_brand"));
                        etclassifiedbrand.requestFocus();
                    }
                }
            });
        }
    }

    /**
     * Builds the category spinner with a "0" placeholder at index 0 and the response's categories
     * after it. It runs from CategoryCall's successful response; the lists are appended to, not
     * cleared.
     */
    final void initcategoryspinnerData() {
        categoryName.add(0, preferenceManager.getJSONKeyStringObject("select_category"));
        categoryId.add(0, "0");
        for (int i = 0; i < categoryData.size(); i++) {
            categoryName.add(categoryData.get(i).getClassifiedCategoryName());
            categoryId.add(categoryData.get(i).getClassifiedCategoryId());
        }
        ArrayAdapter<String> categoryListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryName);
        categoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(categoryListAdapter);

        // Until subcategories for a chosen category arrive, the subcategory spinner holds this
        // single placeholder row.
        List<String> placeholderItems = new ArrayList<String>();
        placeholderItems.add("Select Sub Category");
        subcategoryListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, placeholderItems);
        subcategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubCategory.setAdapter(subcategoryListAdapter);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a row resets the subcategory id to "0" and clears its ids, so a
                // subcategory of the previous category cannot be submitted; position 0 stops there
                // without a fetch.
                SelectedCategoryId = categoryId.get(position);
                selectCategoryName = (String) spinnerCategory.getSelectedItem();
                SelectedSubCategoryId = "0";
                subCategoryId.clear();
                if (position != 0) {
                    SubCategoryCall(SelectedCategoryId);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // In edit mode selecting the stored category fires the listener above, which fetches its
        // subcategories; setSubcategoryData then selects the stored subcategory.
        if (isEdit) {
            for (int i = 0; i < categoryId.size(); i++) {
                if (categoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedCategoryId().trim())) {
                    spinnerCategory.setSelection(i);
                }
            }
        }
    }

    /**
     * Loads categories behind a loading indicator that is stopped on both success and error. A
     * non-success status or an empty list leaves the category spinner without an adapter, so
     * SelectedCategoryId keeps its current value.
     */
    private void CategoryCall() {
        tools.showLoading();
        restCall.getClassifiedCategory("getClassifiedCategories", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object responseData) {
                        ClassiFiedResponse classiFiedResponse = (ClassiFiedResponse) responseData;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (classiFiedResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                if (classiFiedResponse.getClassifiedCategory() != null && classiFiedResponse.getClassifiedCategory().size() > 0) {
                                    categoryData = classiFiedResponse.getClassifiedCategory();
                                    initcategoryspinnerData();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Loads one category's subcategories. A failed or empty response keeps the previous
     * subcategory rows on screen while SelectedSubCategoryId is already "0", so submit still asks
     * for a subcategory.
     */
    private void SubCategoryCall(String categoryID) {
        tools.showLoading();
        restCall.getClassifiedsubCategory("getClassifiedSubCategories", categoryID, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object responseData) {
                        ClassiFiedSubcategoryResponse classiFiedSubcategoryResponse = (ClassiFiedSubcategoryResponse) responseData;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (classiFiedSubcategoryResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                if (classiFiedSubcategoryResponse.getClassifiedSubCategory() != null && classiFiedSubcategoryResponse.getClassifiedSubCategory().size() > 0) {
                                    subCategoryData = classiFiedSubcategoryResponse.getClassifiedSubCategory();
                                    setSubcategoryData();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Rebuilds the subcategory lists from scratch with a "0" placeholder at index 0, then installs
     * a new adapter and selection listener.
     */
    final void setSubcategoryData() {
        Tools.log("##", "subcat");
        subCategoryName.clear();
        subCategoryId.clear();
        subCategoryName.add(0, preferenceManager.getJSONKeyStringObject("select_sub_category"));
        subCategoryId.add(0, "0");
        for (int i = 0; i < subCategoryData.size(); i++) {
            subCategoryName.add(subCategoryData.get(i).getClassifiedSubCategoryName());
            subCategoryId.add(subCategoryData.get(i).getClassifiedSubCategoryId());
        }
        Tools.log("##", subCategoryName.size() + "");
        subcategoryListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subCategoryName);
        subcategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubCategory.setAdapter(subcategoryListAdapter);
        spinnerSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // subCategoryId may have been cleared by a category change while the spinner still
                // shows the previous rows, so an out-of-range position maps to "0" instead of an
                // index.
                SelectedSubCategoryId = position < subCategoryId.size() ? subCategoryId.get(position) : "0";
                selectSSubCategoryName = (String) spinnerSubCategory.getSelectedItem();
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs after every subcategory load in edit mode, so it selects the listed item's
        // subcategory whenever the new list contains that id, even after the user changes
        // category.
        if (isEdit) {
            for (int i = 0; i < subCategoryId.size(); i++) {
                if (subCategoryId.get(i).equalsIgnoreCase(listedItem.getClassifiedSubCategoryId().trim())) {
                    spinnerSubCategory.setSelection(i);
                }
            }
        }
    }

    /**
     * Builds every request field as a text/plain part, collects the picked photos as file parts,
     * and sends either the edit or the add request. A response status of "200" closes the screen;
     * any other status or an error shows a toast and keeps the form.
     */
    private void addClassifiedData() {
        // The radio buttons decide the product type at submit time, so a change after prefill is
        // honoured.
        if (rb_old.isChecked()) {
            product_type = "0";
        } else {
            product_type = "1";
        }

        RequestBody classifiedCategoryId = RequestBody.create(MediaType.parse("text/plain"), SelectedCategoryId);
        RequestBody classifiedSubcatId = RequestBody.create(MediaType.parse("text/plain"), SelectedSubCategoryId);
        RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody classifiedTitle = RequestBody.create(MediaType.parse("text/plain"), etclassifiedtitle.getText().toString());
        RequestBody classifiedDescription = RequestBody.create(MediaType.parse("text/plain"), etclassifieddescription.getText().toString());
        RequestBody classifiedSpecification = RequestBody.create(MediaType.parse("text/plain"), etclassifiedspecification.getText().toString());
        RequestBody classifiedBrand = RequestBody.create(MediaType.parse("text/plain"), etclassifiedbrand.getText().toString());
        RequestBody classifiedYear = RequestBody.create(MediaType.parse("text/plain"), selectedYear);
        RequestBody classifiedfeture = RequestBody.create(MediaType.parse("text/plain"), etclassifiedFeatures.getText().toString());
        RequestBody etexpectedprice = RequestBody.create(MediaType.parse("text/plain"), etExpectedPrice.getText().toString());

        RequestBody block_Id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody floor_Id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody unit_Id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());

        RequestBody created_by = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody created_by_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody mobile_no = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody country_code = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code));
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        // The plan's booking id is sent with both the add and the edit request.
        RequestBody hasPackageId = RequestBody.create(MediaType.parse("text/plain"), MainbuySellPlanResponse.getBuySellPlan().get(0).getBuy_sell_booking_id());

        // Number of posts requested, taken from the picker bounded by initCall; only the add
        // request sends it.
        RequestBody requestNoOfPost = RequestBody.create(MediaType.parse("text/plain"), elg_number.getNumber());
        RequestBody applyPriority = RequestBody.create(MediaType.parse("text/plain"), apply_priority);
        RequestBody priorityAmount = RequestBody.create(MediaType.parse("text/plain"), MainbuySellPlanResponse.getBuySellPlan().get(0).getPriorityAmount());
        // Empty unless a priority payment filled the shared transaction id after the clear in the
        // switch listener.
        RequestBody kappxTransectionId = RequestBody.create(MediaType.parse("text/plain"), VariableBag.TRANSECTION_ID);


        RequestBody product_type = RequestBody.create(MediaType.parse("text/plain"), this.product_type);
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), CityName);


        RequestBody act = null;
        RequestBody buySellPostId = null;
        RequestBody deleteImageName = null;

        // Edit sends the post id and the remaining server image names joined with "~"; add only
        // names its action.
        if (isEdit) {
            act = RequestBody.create(MediaType.parse("text/plain"), "editBuySellPost");
            buySellPostId = RequestBody.create(MediaType.parse("text/plain"), listedItem.getBuySellPostId());
            StringBuilder sb = new StringBuilder();
            for (String s : imagesOLD) {
                sb.append(s).append("~");
            }

            // E.g. imagesOLD ["a.jpg", "b.jpg"] builds "a.jpg~b.jpg~", which method trims to
            // "a.jpg~b.jpg"; an empty imagesOLD gives "".
            deleteImageName = RequestBody.create(MediaType.parse("text/plain"), method(sb.toString()));
        } else {
            act = RequestBody.create(MediaType.parse("text/plain"), "AddBuySellPost");
        }

        List<MultipartBody.Part> imagesData = new ArrayList<>();
        // The list is cleared and refilled from the four slots, so earlier removals from it by the
        // delete handlers do not matter; paths of one character or less are skipped.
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
        int fileCount = 0;
        for (int i = 0; i < filePathstemp1.size(); i++) {
            // Parts are numbered by a separate counter, so photos in slots 1 and 3 go up as
            // photo[0] and photo[1] with no gap.
            if (flgPic) {
                String imgValue = "photo[" + fileCount + "]";
                fileToUploadPhoto = prepareFilePart(imgValue, filePathstemp1.get(i));
                imagesData.add(fileToUploadPhoto);
                fileCount++;
            } else {
                // With no photo ever returned, nothing is attached and only the name after the
                // last '/' of each path is kept in file.
                file = filePathstemp1.get(i);
                file = file.substring(file.lastIndexOf('/') + 1);
            }
        }
        tools.showLoading();
        // The edit call omits block, floor, unit, post count and all priority parts, which only
        // the add call sends.
        if (isEdit) {
            restCall.editBuySellPost(act, buySellPostId, deleteImageName, classifiedCategoryId, classifiedSubcatId, societyId, created_by,
                            hasPackageId, classifiedTitle, classifiedDescription, classifiedSpecification, classifiedBrand,
                            classifiedYear, classifiedfeture, etexpectedprice, imagesData, created_by_name, country_code,
                            product_type, mobile_no, city, language_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                // Network failures show the exception's message and keep the form
                                // filled so the user can retry.
                                Tools.toast(AddBuySellPostActivity.this, "" + e.getLocalizedMessage(), VariableBag.ERROR);
                            });
                        }

                        @Override
                        public void onNext(Object responseData) {
                            CommonResponse resultResult = (CommonResponse) responseData;
                            runOnUiThread(() -> {
                                new Gson().toJson(resultResult);
                                tools.stopLoading();
                                // Only status "200" closes the screen; any other status shows the
                                // server's message.
                                if (resultResult.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(AddBuySellPostActivity.this, resultResult.getMessage(), 1);
                                }
                            });
                        }
                    });
        } else {
            restCall.AddBuySellPost(act, classifiedCategoryId, classifiedSubcatId, societyId, block_Id, floor_Id, unit_Id, created_by,
                            hasPackageId, requestNoOfPost, applyPriority, priorityAmount, kappxTransectionId, classifiedTitle, classifiedDescription, classifiedSpecification, classifiedBrand,
                            classifiedYear, classifiedfeture, etexpectedprice, imagesData, created_by_name, country_code,
                            product_type, mobile_no, city, language_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                Tools.toast(AddBuySellPostActivity.this, "" + e.getLocalizedMessage(), VariableBag.ERROR);
                            });
                        }

                        @Override
                        public void onNext(Object responseData) {
                            CommonResponse resultResult = (CommonResponse) responseData;
                            runOnUiThread(() -> {
                                new Gson().toJson(resultResult);
                                tools.stopLoading();
                                if (resultResult.getStatus().equalsIgnoreCase("200")) {
                                    finish();
                                } else {
                                    Tools.toast(AddBuySellPostActivity.this, resultResult.getMessage(), 1);
                                }
                            });
                        }
                    });
        }



    }

    /**
     * Each photo slot opens the same source chooser, passing its slot number.
     */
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

    /**
     * Frees slot 1. In edit mode it deletes the server image at once when no new photo was picked
     * there; in add mode it only resets the slot.
     */
    @OnClick(R.id.iv_delete1)
    public void iv_delete1() {
        // Removing from filePathstemp1 has no lasting effect, since submit rebuilds that list from
        // the slot fields.
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage1);
        }
        // A null selectedImage1 in edit mode means the slot shows server image 0; that image is
        // deleted on the server straight away, and its name leaves imagesOLD only if the call
        // succeeds.
        if (isEdit && selectedImage1 == null) {
            iv_delete1.setVisibility(View.GONE);
            imgAdd1.setImageResource(R.drawable.addphotos);
            deleteImage(listedItem.getImages().get(0));
            imgAdd1.setClickable(true);
        } else if (isEdit) {
            // In edit mode a newly picked photo in this slot is not cleared; the minimum-photo
            // message is shown and the slot stays as it is.
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
        } else {
            // In add mode the preview, delete icon and picked path are reset.
            iv_delete1.setVisibility(View.GONE);
            imgAdd1.setImageResource(R.drawable.addphotos);
            selectedImage1 = null;
        }
    }

    /**
     * Same handling as iv_delete1, for slot 2 and server image 1.
     */
    @OnClick(R.id.iv_delete2)
    public void iv_delete2() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage2);
        }
        if (isEdit && selectedImage2 == null) {
            iv_delete2.setVisibility(View.GONE);
            imgAdd2.setImageResource(R.drawable.addphotos);
            deleteImage(listedItem.getImages().get(1));
            imgAdd2.setClickable(true);
        } else if (isEdit) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
        } else {
            iv_delete2.setVisibility(View.GONE);
            imgAdd2.setImageResource(R.drawable.addphotos);
            selectedImage2 = null;
        }
    }

    /**
     * Same handling as iv_delete1, for slot 3 and server image 2.
     */
    @OnClick(R.id.iv_delete3)
    public void iv_delete3() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage3);
        }
        if (isEdit && selectedImage3 == null) {
            iv_delete3.setVisibility(View.GONE);
            imgAdd3.setImageResource(R.drawable.addphotos);
            deleteImage(listedItem.getImages().get(2));
            imgAdd3.setClickable(true);
        } else if (isEdit) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
        } else {
            iv_delete3.setVisibility(View.GONE);
            imgAdd3.setImageResource(R.drawable.addphotos);
            selectedImage3 = null;
        }
    }

    /**
     * Same handling as iv_delete1, for slot 4 and server image 3.
     */
    @OnClick(R.id.iv_delete4)
    public void iv_delete4() {
        if (filePathstemp1 != null && filePathstemp1.size() > 0) {
            filePathstemp1.remove(selectedImage4);
        }
        if (isEdit && selectedImage4 == null) {
            iv_delete4.setVisibility(View.GONE);
            imgAdd4.setImageResource(R.drawable.addphotos);
            deleteImage(listedItem.getImages().get(3));
            imgAdd4.setClickable(true);
        } else if (isEdit) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("minimum_1_photo_is_required"), 1);
        } else {
            iv_delete4.setVisibility(View.GONE);
            imgAdd4.setImageResource(R.drawable.addphotos);
            selectedImage4 = null;
        }
    }

    /**
     * Shows a chooser of camera, gallery or cancel for the given slot, using localized labels.
     */
    private void addImage(int tag) {
        // Replaces the process-wide VM policy with one that detects nothing, so VM checks such as
        // file-URI exposure stop applying for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The slot number travels through the lambda; the field tag is only set once permission is
        // granted.
        builder.setItems(items, (dialog, item) -> onImageOptionSelected(items, tag, dialog, item));
        builder.show();
    }

    /**
     * Options are matched by their localized text, so these lookups must use the same keys as
     * addImage or no branch matches.
     */
    private void onImageOptionSelected(CharSequence[] items, int tag, DialogInterface dialog, int item) {
        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Both camera and gallery ask for camera and both storage permissions; onGranted runs
            // only when all are held.
            Permissions.check(
                    this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    getString(R.string.camera_storege_per),
                    null,
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            // The slot is recorded just before launch so onPhotoResult knows which
                            // slot the returned path belongs to.
                            AddBuySellPostActivity.this.tag = tag;
                            Intent intent = new Intent(AddBuySellPostActivity.this, ClickImageActivity.class);
                            // The picker is asked for one image; isGallery chooses between camera
                            // capture and gallery.
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultForPhoto.launch(intent);
                        }
                    }
            );
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(
                    this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    getString(R.string.camera_storege_per),
                    null,
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            AddBuySellPostActivity.this.tag = tag;
                            Intent intent = new Intent(AddBuySellPostActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", true);
                            waitResultForPhoto.launch(intent);
                        }
                    }
            );

        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }


    /**
     * Fills the slot named by tag with the returned path and shows its delete icon. A cancelled
     * result or missing data leaves every slot unchanged.
     */
    private void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            // The picker returns a file path string in the "onPhotoTaken" extra, not a content
            // URI.
            String filePath = result.getData().getStringExtra("onPhotoTaken");
            if (tag == 1) {
                Tools.displayImageBanner(this, imgAdd1, filePath);
                selectedImage1 = filePath;
                iv_delete1.setVisibility(View.VISIBLE);
            } else if (tag == 2) {
                Tools.displayImageBanner(this, imgAdd2, filePath);
                selectedImage2 = filePath;
                iv_delete2.setVisibility(View.VISIBLE);
            } else if (tag == 3) {
                Tools.displayImageBanner(this, imgAdd3, filePath);
                selectedImage3 = filePath;
                iv_delete3.setVisibility(View.VISIBLE);
            } else if (tag == 4) {
                Tools.displayImageBanner(this, imgAdd4, filePath);
                selectedImage4 = filePath;
                iv_delete4.setVisibility(View.VISIBLE);
            }
            // Once set, submit turns every filled slot into an upload part.
            flgPic = true;
        }
    }


    /**
     * Reads the shared static payment status rather than the result code, so returning without
     * paying counts as a failure.
     */
    private void onPriorityPaymentResult(ActivityResult result) {
        if(VariableBag.PAYMENT_STATUS.equalsIgnoreCase("Success")){
            // Priority is kept and the switch disabled, so a paid priority cannot be toggled off
            // or paid again.
            apply_priority="1";
            Toast.makeText(this, "Priority apply successfully", Toast.LENGTH_SHORT).show();
            switch_priority.setEnabled(false);
        }else{
            apply_priority="0";
            // The switch is turned off and apply_priority reset, so the add request carries no
            // priority.
            switch_priority.setOn(false);
            Toast.makeText(this, "Priority not apply", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Compresses the image through Tools.compressImage and wraps the resulting file as a form-data
     * part under partName, keeping the compressed file's own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(Tools.compressImage(this, fileUri));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Deletes one server image of the listed post right away, outside the submit flow, and updates
     * imagesOLD only on success.
     */
    private void deleteImage(String imgname) {
        tools.showLoading();
        // The server is sent the post id, the user id, the item's stored image path and the file
        // name to delete.
        restCall.deleteBuySellImage("deleteImage", listedItem.getBuySellPostId(), preferenceManager.getRegisteredUserId(), listedItem.getImageUrlOld(),
                        imgname, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object responseData) {
                        CommonResponse resultResult = (CommonResponse) responseData;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                if (resultResult.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    // Dropping the name keeps the edit request from listing an
                                    // image that no longer exists on the server.
                                    imagesOLD.remove(imgname);
                                } else {
                                    Tools.toast(AddBuySellPostActivity.this, resultResult.getMessage(), 1);
                                }
                            }
                        });
                    }
                });
    }


    // drops one trailing "~" separator
    public String method(String text) {
        // E.g. "a~b~" becomes "a~b"; only one "~" is dropped, so "a~~" becomes "a~", and null or
        // "" is returned unchanged.
        if (text != null && text.length() > 0 && text.charAt(text.length() - 1) == '~') {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }


}
