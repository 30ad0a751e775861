/*
 * Collects a member's business type, designation, company address and a map location, posts them
 * to the server, and opens the dashboard on success. onViewReady fills the form from the stored
 * login response through setData, then loads profession categories; only a successful load makes
 * the business type field open a searchable selection dialog. Choosing a location first asks for
 * location permission, then checks the device location settings, and launches the place picker
 * through waitResultForPlace only when that check succeeds. The fields strBType, strLat, strlang
 * and latLong are shared state: setData, the dialog and the picker result write them, and the
 * submit checks and callApi read them. The plot lat/long setting controls the location block: "0"
 * shows it and makes it required, "1" shows it as optional, and any other value hides it.
 */
package com.zalnoro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.R;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.ProfessionCategoryResponse;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The form's state lives in public fields so that the anonymous listeners and lambdas below can
 * read and write it without passing it around.
 */
public class ProfileSetupScreenActivity extends BaseActivityClass {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.et_designation)
    public FincasysEditText etDesignation;
    @BindView(R.id.et_address)
    public FincasysEditText etAddress;

    @BindView(R.id.tv_b_type)
    public FincasysTextView tvBType;
    @BindView(R.id.tv_btype_value)
    public FincasysTextView tv_btype_value;
    @BindView(R.id.et_other_b_type)
    public EditText et_other_b_type;

    @BindView(R.id.tv_add_marker)
    public FincasysTextView tvAddMarker;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;

    @BindView(R.id.tv_lat_long)
    public FincasysTextView tvLatLong;
    @BindView(R.id.lin_lat_long)
    public LinearLayout linLatLong;

    @BindView(R.id.tv_submit)
    public FincasysTextView tv_submit;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.lin_data)
    public LinearLayout lin_data;

    /**
     * Holds the chosen business type's name, not its id; "0" means nothing is chosen and submit
     * rejects it. The value "other", in any letter case, makes the free-text field et_other_b_type
     * required.
     */
    public String strBType = "0";
    /**
     * Latitude and longitude are kept as strings because they are passed straight to the update
     * call and into preferences; "0" is the unset value, and it is what gets sent when the
     * location is optional and was never picked.
     */
    public String strLat = "0";
    public String strlang = "0";

    public LoginResponse loginResponse;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    /**
     * Becomes true once a point is loaded from the login response or returned by the picker.
     * Submit checks it only when the location is mandatory.
     */
    public boolean latLong = false;

    public ProfessionCategoryResponse professionCategoryResponseOrignal;
    @BindView(R.id.iv_map)
    public ImageView ivMap;
    @BindView(R.id.lin_add_marker)
    public LinearLayout linAddMarker;
    @BindView(R.id.lyt_lat_long)
    public LinearLayout lyt_lat_long;

    @Override
    public int getContentView() {
        return R.layout.activity_profile_setup_screen;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("profile_completeness"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before setData runs, because setData fills the fields from it; when it is null the
        // form starts empty and no type is chosen.
        loginResponse = preferenceManager.getObject("loginResponse", LoginResponse.class);
        // The form stays hidden until the categories answer. Only a success status wires the
        // business type picker; a failure shows the form with the type the member already has.
        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);
        // Filling the form before the category request starts means a failed request still leaves
        // the previously saved type and location in place.
        setData();
        getProfessionCat();

        linAddMarker.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both coarse and fine location are requested. The handler overrides only
                // onGranted, and the picker is built only there.
                Permissions.check(ProfileSetupScreenActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                        // Still the initial literal means no location has been picked or loaded yet
                        if (strLat != "0") {
                            // Hands the current point to the picker as its "extra_location" extra,
                            // for example a stored plot loaded by setData.
                            LatLng latLngIntent = new LatLng(Double.parseDouble(strLat), Double.parseDouble(strlang));
                            builder.intent.putExtra("extra_location", latLngIntent);

                        }
                        // The same map key is used both as the Android key and as the Maps key.
                        builder.setAndroidApiKey(Tools.getMapKey(ProfileSetupScreenActivity.this)).setMapsApiKey(Tools.getMapKey(ProfileSetupScreenActivity.this));

                        try {
                            // build may throw; the empty catch drops that exception, so the tap
                            // then does nothing.
                            Intent placeIntent = builder.build(ProfileSetupScreenActivity.this);
                            // The intent is not launched here. It waits until the location
                            // settings check in EnableGPSAutoManually passes.
                            EnableGPSAutoManually(placeIntent);
                        } catch (Exception ex) {

                        }
                    }
                });
            }
        });

        tv_submit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in this order and stop at the first failure: a type is chosen, other
                // text is present when the type is "other", then designation, then address, then
                // the location when it is mandatory. Each failure focuses the offending view and
                // returns before callApi. Only emptiness is checked, so a single space passes.
                if (strBType.equalsIgnoreCase("0")) {
                    Tools.toast(ProfileSetupScreenActivity.this, preferenceManager.getJSONKeyStringObject("select_your_business_type"), 1);
                    tv_btype_value.requestFocus();
                    return;
                } else if (strBType.equalsIgnoreCase("other") && et_other_b_type.getText().toString().length() < 1) {
                    et_other_b_type.setError(preferenceManager.getJSONKeyStringObject("enter_here"));
                    et_other_b_type.requestFocus();
                    return;
                } else if (etDesignation.getText().toString().length() < 1) {
                    etDesignation.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"));
                    etDesignation.requestFocus();
                    return;
                } else if (etAddress.getText().toString().length() < 1) {
                    etAddress.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"));
                    etAddress.requestFocus();
                    return;
                } else if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("0") && !latLong) {
                    Tools.toast(ProfileSetupScreenActivity.this, preferenceManager.getJSONKeyStringObject("select_your_address_location"), 1);
                    linAddMarker.requestFocus();
                    return;
                }

                callApi();
            }
        });

        // Registered in onViewReady because registerForActivityResult has to be called before the
        // activity reaches the started state; moving it into a click handler would fail at
        // runtime.
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled result, or one with no data, leaves the previous location and
                    // latLong unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            try {
                                Place place = PingPlacePicker.getPlace(result.getData());
                                if (null != place) {
                                    tvLatLong.setText(place.getLatLng().latitude + "\n" + place.getLatLng().longitude);
                                    linLatLong.setVisibility(View.VISIBLE);
                                    // The picked coordinates replace any loaded ones, and the
                                    // label and the map preview are both built from the same
                                    // latitude and longitude.
                                    strLat = "" + place.getLatLng().latitude;
                                    strlang = "" + place.getLatLng().longitude;
                                    Tools.viewImageFromLatLong(this, ivMap, place.getLatLng().latitude + "," + place.getLatLng().longitude);
                                    latLong = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Checks that the device location settings suit a high-accuracy request before the place
     * picker opens, and hands the outcome to onLocationSettingsChecked.
     */
    private void EnableGPSAutoManually(Intent placeIntent) {

        // High accuracy with a 5000 ms interval only describes what the settings check is measured
        // against; no location updates are requested from this object.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        // This builder, with setAlwaysShow(true), is the one passed to checkLocationSettings
        // below.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // This builder also asks for Bluetooth LE scanning, which the picker does not need.
        settingsBuilder.setNeedBle(true);
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        // The check completes asynchronously, and both success and failure go to
        // onLocationSettingsChecked along with the same picker intent.
        locationSettingsResponseTask.addOnCompleteListener((Task<LocationSettingsResponse> task) -> onLocationSettingsChecked(placeIntent, task));
    }

    /**
     * Opens the picker when the settings check succeeded; otherwise it reacts to the failure
     * status code.
     */
    private void onLocationSettingsChecked(Intent placeIntent, Task<LocationSettingsResponse> task) {
        try {
            // getResult rethrows a failed check as ApiException, which sends control into the
            // status-code switch below.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // Location settings are satisfied, so open the place picker
            waitResultForPlace.launch(placeIntent);
        } catch (ApiException e) {
            // Any status other than the two cases handled here ends silently, and the picker does
            // not open.
            switch (e.getStatusCode()) {
                // The user can fix the settings through a system dialog. Its outcome returns to
                // this activity under request code 356, and the picker is not launched on this
                // path.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(ProfileSetupScreenActivity.this, 356);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    } catch (ClassCastException e2) {
                        // Ignore, should be an impossible error.
                    }
                    break;
                // The settings cannot be fixed through a dialog, so only a short toast with the
                // status name is shown.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = "SETTINGS_CHANGE_UNAVAILABLE";
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Loads the business categories and, on success, connects the business type field to the
     * selection dialog. Every outcome hides the progress bar and shows the form.
     */
    public void getProfessionCat() {
        // The request runs on the io scheduler and its callbacks come back on the main thread, so
        // the handlers below can change views directly.
        getCallSociety().getProfessionCat("getCatgory", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure still shows the form, but the type field gets no click
                        // listener, so only the type that setData loaded can be submitted.
                        Tools.toast(ProfileSetupScreenActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        ps_bar.setVisibility(View.GONE);
                        lin_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object responseOfBillListing) {
                        ProfessionCategoryResponse professionCategoryResponse = ((ProfessionCategoryResponse) responseOfBillListing);

                        String callBalanceLogsString = new Gson().toJson(professionCategoryResponse);

                        if (professionCategoryResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            professionCategoryResponseOrignal = professionCategoryResponse;
                            // A successful response is also saved in preferences under "prof_cat".
                            preferenceManager.setObject("prof_cat", professionCategoryResponse);
                            ArrayList<LocationHelper> locations = new ArrayList<>();
                            // Each category becomes a LocationHelper: the industry text is passed
                            // as the first two arguments and the category id as the third.
                            for (int i = 0; i < professionCategoryResponse.getCategory().size(); i++) {
                                locations.add(new LocationHelper(professionCategoryResponse.getCategory().get(i).getCategoryIndustry(), professionCategoryResponse.getCategory().get(i).getCategoryIndustry(), professionCategoryResponse.getCategory().get(i).getCategoryId()));
                            }

                            // The listener is attached only on success. The locations list it
                            // captures is reused unchanged each time the dialog opens.
                            tv_btype_value.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    shoeDialogBCat(locations);
                                }
                            });
                            ps_bar.setVisibility(View.GONE);
                            lin_data.setVisibility(View.VISIBLE);
                        } else {
                            Tools.toast(ProfileSetupScreenActivity.this, professionCategoryResponse.getMessage(), 1);
                            ps_bar.setVisibility(View.GONE);
                            lin_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Shows a searchable, non-cancelable list of categories. A tap records a tentative choice,
     * done applies it, and cancel closes without changing anything.
     */
    final void shoeDialogBCat(List<LocationHelper> list) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView hTab = dialog.findViewById(R.id.area_list_rv);
        LinearLayout linNodataFound = dialog.findViewById(R.id.linNodataFound);
        TextView tv_title_no_data = dialog.findViewById(R.id.tv_title_no_data);
        ImageView imNocountryFound_tv = dialog.findViewById(R.id.no_area_found_tv);
        imNocountryFound_tv.setImageResource(R.drawable.ic_no_country_found_icon);
        Button done_btn = dialog.findViewById(R.id.done_btn);
        Button cancel_bt = dialog.findViewById(R.id.cancel_bt);

        hTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hTab.setItemAnimator(new DefaultItemAnimator());

        // With cancel disabled, back and outside touches do not close the dialog, so it closes
        // only through done or cancel.
        dialog.setCancelable(false);
        SpsEditText edtSearch = dialog.findViewById(R.id.spEditText);
        edtSearch.SetUses(false, true);
        tv_title_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        done_btn.setOnClickListener(v -> onCategoryDone(dialog, v));
        cancel_bt.setOnClickListener(v -> onCancelClicked(dialog, v));
        dialog.show();
        // The adapter receives the full list; filterCategories later passes it narrowed copies
        // through updateSearch.
        SpinAdapter spinAdapter = new SpinAdapter(this, list, -1, "0");
        // A tap records only a tentative choice in the Temp fields. strBType changes only when
        // done is pressed.
        spinAdapter.setOnItemClickListener((name, items, position) -> onCategorySelected(spinAdapter, name, items, position));
        hTab.setAdapter(spinAdapter);
        edtSearch.setOnChangeTextListener(() -> filterCategories(edtSearch, list, linNodataFound, spinAdapter));
    }

    private static void onCancelClicked(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The tentative choice outlives the dialog, because nothing resets these fields. Reopening the
     * dialog and pressing done without a tap reapplies the last tapped entry. A name of "0" means
     * nothing has been tapped yet.
     */
    public String TempBTypeId;
    public String TempBTypeName = "0";
    public int TempBTypePosition = -1;

    /**
     * With nothing tapped, done just closes the dialog and keeps the current type. Choosing any
     * type other than "other" clears and hides the free-text field, so callApi then sends empty
     * other text.
     */
    private void onCategoryDone(Dialog dialog, View v) {
        if (!TempBTypeName.equalsIgnoreCase("0")) {
            strBType = TempBTypeName;
            tv_btype_value.setText("" + TempBTypeName);
            // The comparison ignores case, so an entry named "Other" also reveals the free-text
            // field.
            if (strBType.equalsIgnoreCase("other")) {
                et_other_b_type.setVisibility(View.VISIBLE);
            } else {
                et_other_b_type.setText("");
                et_other_b_type.setVisibility(View.GONE);
            }
        }
        dialog.dismiss();
    }

    /**
     * The id and the position are stored as well, but onCategoryDone uses only the name.
     */
    private void onCategorySelected(SpinAdapter spinAdapterTab, String name, String items, int position) {
        spinAdapterTab.selectedItem();
        TempBTypeId = items;
        TempBTypePosition = position;
        TempBTypeName = name;
        Tools.hideSoftKeyboard(ProfileSetupScreenActivity.this);
    }

    /**
     * Static, so it gets everything it touches as arguments. A null list changes nothing. An empty
     * query restores the full list and hides the empty-state view. Otherwise it keeps entries
     * whose nameSearch or name contains the query, ignoring case; for example, "sof" keeps
     * "Software". The empty-state view shows only when no entry matches.
     */
    private static void filterCategories(SpsEditText edtSearch, List<LocationHelper> list, LinearLayout linNodataFound, SpinAdapter spinAdapterTab) {
        String s = edtSearch.GetText();
        List<LocationHelper> filteredList = list;
        if (filteredList != null) {
            if (s.length() > 0) {
                filteredList = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).nameSearch.toLowerCase().contains(s.toLowerCase()) || (list.get(j).name.toLowerCase().contains(s.toLowerCase()))) {
                        filteredList.add(list.get(j));
                    }
                }
                if (filteredList.size() > 0) {
                    linNodataFound.setVisibility(View.GONE);
                } else {
                    linNodataFound.setVisibility(View.VISIBLE);
                }
            } else {
                linNodataFound.setVisibility(View.GONE);
            }
            spinAdapterTab.updateSearch(filteredList);
        }
    }

    /**
     * Hides the form and sends the update. Every field is read at the moment of the call,
     * including the other text and the strLat and strlang strings.
     */
    private void callApi() {

        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);
        getCallSociety().setProfileDataAndCompanyData("updateBusinessDetails", preferenceManager.getSocietyId(),
                strLat,
                strlang,
                preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId(),
                strBType,
                et_other_b_type.getText().toString(),
                etDesignation.getText().toString(),
                etAddress.getText().toString(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                preferenceManager.getLanguageId()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ps_bar.setVisibility(View.GONE);
                        lin_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object response) {
                        CommonResponse commonResponse = ((CommonResponse) response);
                        // Success here is the literal status "200", while the category call
                        // compares against VariableBag.SUCCESS_CODE.
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase("200")) {
                            preferenceManager.setCompleteProfile(true);
                            // For "other", the typed text is stored as Business_type instead of
                            // the word other.
                            if (strBType.equalsIgnoreCase("other")) {
                                preferenceManager.setKeyValueString(VariableBag.Business_type, et_other_b_type.getText().toString());
                            } else {
                                preferenceManager.setKeyValueString(VariableBag.Business_type, strBType);
                            }
                            preferenceManager.setKeyValueString(VariableBag.Designation, etDesignation.getText().toString());
                            preferenceManager.setKeyValueString(VariableBag.Company_Address, etAddress.getText().toString());
                            preferenceManager.setKeyValueString(VariableBag.Company_lat, strLat);
                            preferenceManager.setKeyValueString(VariableBag.Company_lang, strlang);
                            // The dashboard starts and this screen finishes, so back does not
                            // return to the form.
                            startActivity(new Intent(ProfileSetupScreenActivity.this, DashBoardActivity.class));
                            finish();
                        } else {
                            ps_bar.setVisibility(View.GONE);
                            lin_data.setVisibility(View.VISIBLE);
                            // A null response restores the form but shows no toast.
                            if (commonResponse != null)
                                Toast.makeText(ProfileSetupScreenActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sets the localized labels and fills the form from the login response; it must run before a
     * category load makes the type field clickable.
     */
    private void setData() {
        tvBType.setText("" + preferenceManager.getJSONKeyStringObject("business_type") + "*");
        etDesignation.setHint("" + preferenceManager.getJSONKeyStringObject("designation") + "*");
        etAddress.setHint("" + preferenceManager.getJSONKeyStringObject("address") + "*");
        // "0" adds a required asterisk to the marker label, "1" shows it without one, and any
        // other value hides the whole location block, which also means submit never asks for a
        // location.
        if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("0")) {
            lyt_lat_long.setVisibility(View.VISIBLE);
            tvAddMarker.setText("" + preferenceManager.getJSONKeyStringObject("select_location_marker") + "*");
        } else if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("1")) {
            lyt_lat_long.setVisibility(View.VISIBLE);
            tvAddMarker.setText(preferenceManager.getJSONKeyStringObject("select_location_marker"));
        } else {
            lyt_lat_long.setVisibility(View.GONE);
        }

        tv_submit.setText(preferenceManager.getJSONKeyStringObject("submit"));

        if (loginResponse != null) {
            etDesignation.setText("" + loginResponse.getDesignation());
            etAddress.setText("" + loginResponse.getCompanyAddress());

            // A non-blank other value takes precedence over professional_type, and the form then
            // starts in the "other" state.
            if (loginResponse.getProfessional_type_other() != null && !loginResponse.getProfessional_type_other().trim().equalsIgnoreCase("")) {
                tv_btype_value.setText("other");
                et_other_b_type.setVisibility(View.VISIBLE);
                et_other_b_type.setText(loginResponse.getProfessional_type_other());
                // The label shows "other" and strBType is "other" too, so submit checks the
                // other text and sends the current value of that field.
                strBType = "other";
            } else {
                // The type is trimmed only for the blank check; a non-blank value is stored
                // untrimmed in strBType. A blank one leaves strBType at "0", so submit asks the
                // user to choose a type.
                if (loginResponse.getProfessional_type().trim().equalsIgnoreCase("")) {
                    tv_btype_value.setText(preferenceManager.getJSONKeyStringObject("select_businees_type"));
                } else {
                    strBType = loginResponse.getProfessional_type();
                    tv_btype_value.setText(loginResponse.getProfessional_type());
                }
            }

            // A stored point counts only when the latitude is non-null, non-empty and not "0"; the
            // longitude is then taken without any check. For example, a latitude of "0" leaves
            // latLong false, and a mandatory location must then be picked.
            if (loginResponse.getPlotLattitude() != null && !loginResponse.getPlotLattitude().equalsIgnoreCase("") && !loginResponse.getPlotLattitude().equalsIgnoreCase("0")) {
                strLat = "" + loginResponse.getPlotLattitude();
                strlang = "" + loginResponse.getPlotLongitude();
                tvLatLong.setText(strLat + "\n" + strlang);
                linLatLong.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(this, ivMap, strLat + "," + strlang);
                latLong = true;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow hides the keyboard and finishes this screen.
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(ProfileSetupScreenActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
