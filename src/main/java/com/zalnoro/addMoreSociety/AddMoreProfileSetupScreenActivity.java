/*
 * Collects a user's business details and sends them to the server: business type, designation,
 * company address and, depending on a preference, a map location. onCreate binds the views and
 * builds the REST client. It then pre-fills the form from a stored login response through setData
 * and loads business categories through getProfessionCat. Loading the categories is what reveals
 * the form and enables the type-picker dialog. Tapping the marker row runs a permission check,
 * then a location-settings check, then a place picker whose result fills strLat, strlang and
 * latLong. Submit validates the fields in a fixed order and calls callApi, which on success stores
 * the values in preferences and opens the dashboard.
 */
package com.zalnoro.addMoreSociety;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.ProfessionCategoryResponse;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.FincasysEditText;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddMoreProfileSetupScreenActivity extends AppCompatActivity {


    @BindView(R.id.toolBar)
    @SuppressLint(value = {})
    Toolbar toolBar;

    @BindView(R.id.tv_btype_value)
    @SuppressLint(value = {})
    FincasysTextView tv_btype_value;

    @BindView(R.id.iv_add)
    @SuppressLint(value = {})
    ImageView ivAdd;

    @BindView(R.id.tv_add_marker)
    @SuppressLint(value = {})
    FincasysTextView tvAddMarker;

    @BindView(R.id.tv_lat_long)
    @SuppressLint(value = {})
    FincasysTextView tvLatLong;

    @BindView(R.id.iv_map)
    @SuppressLint(value = {})
    ImageView ivMap;

    @BindView(R.id.lin_lat_long)
    @SuppressLint(value = {})
    LinearLayout linLatLong;

    @BindView(R.id.lin_add_marker)
    @SuppressLint(value = {})
    LinearLayout linAddMarker;

    @BindView(R.id.et_designation)
    @SuppressLint(value = {})
    FincasysEditText etDesignation;

    @BindView(R.id.et_address)
    @SuppressLint(value = {})
    FincasysEditText etAddress;

    @BindView(R.id.tv_submit)
    @SuppressLint(value = {})
    FincasysTextView tv_submit;

    @BindView(R.id.lin_data)
    @SuppressLint(value = {})
    LinearLayout lin_data;

    @BindView(R.id.ps_bar)
    @SuppressLint(value = {})
    ProgressBar ps_bar;



    @BindView(R.id.et_other_b_type)
    @SuppressLint(value = {})
    EditText et_other_b_type;

    // Chosen business type name. "0" means nothing is chosen yet, and submit rejects that.
    // "other", compared case-insensitively, switches the form to the free-text field
    // et_other_b_type.
    String strBType = "0";

    PreferenceManager preferenceManager;
    // Coordinates kept as decimal strings. They stay "0" until setData finds saved coordinates or
    // the place picker returns a location, and callApi sends them exactly as held here.
    String strLat = "0", strlang = "0";
    // Set to true once a location is known, either saved or picked. Submit only checks it when
    // getPlotlatLongRequired() is "0".
    boolean latLong = false;

    // Built in onCreate before setData and getProfessionCat run, so callApi and getProfessionCat
    // must not be reached before onCreate has created it.
    private RestCall call;
    Tools tools;


    // Asks the location settings client whether a high-accuracy request with a 5000 ms interval
    // can be met. setAlwaysShow makes the system dialog appear even if the user turned it down
    // before. The picker intent is launched through waitResultForPlace only when the check
    // succeeds.
    private void EnableGPSAutoManually(Intent intent) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // This builder also asks for Bluetooth LE scanning, which the picker does not need.
        settingsBuilder.setNeedBle(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            try {
                task1.getResult(ApiException.class);
                waitResultForPlace.launch(intent);
            } catch (ApiException exception) {
                // RESOLUTION_REQUIRED opens the system enable-location dialog with request code
                // 356. This branch does not launch the picker. Failures to start that dialog are
                // swallowed, and status codes other than the two handled here do nothing.
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            @SuppressLint(value = {}) ResolvableApiException resolvable = (ResolvableApiException) exception;
                            resolvable.startResolutionForResult(this, 356);
                        } catch (IntentSender.SendIntentException ignored) {
                        } catch (ClassCastException ignored) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Toast.makeText(this, "SETTINGS_CHANGE_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /*
     * Shows a searchable dialog for picking the business type
     */
    @SuppressLint(value = {})
    final void shoeDialogBCat(List<LocationHelper> cList) {

        // Builds a searchable list dialog over cList. Tapping a row only records the choice in the
        // Temp fields, and the choice is copied into strBType only when Done is pressed. Because
        // the Temp fields belong to the activity, a choice made in an earlier opening carries over
        // to later ones.
        Dialog dialog = new Dialog(AddMoreProfileSetupScreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView RvareaList = dialog.findViewById(R.id.area_list_rv);
        LinearLayout linNodataFound = dialog.findViewById(R.id.linNodataFound);
        TextView tvTitleNoData = dialog.findViewById(R.id.tv_title_no_data);
        ImageView noEmailFound = dialog.findViewById(R.id.no_area_found_tv);
        noEmailFound.setImageResource(R.drawable.ic_no_country_found_icon);
        Button done_btn = dialog.findViewById(R.id.done_btn);
        Button cancel_bt = dialog.findViewById(R.id.cancel_bt);
        RvareaList.setLayoutManager(new LinearLayoutManager(AddMoreProfileSetupScreenActivity.this, LinearLayoutManager.VERTICAL, false));
        RvareaList.setItemAnimator(new DefaultItemAnimator());
        // Back and outside taps are ignored, so the dialog closes only through Done or Cancel.
        // Cancel leaves strBType unchanged.
        dialog.setCancelable(false);
        SpsEditText spEditText = dialog.findViewById(R.id.spEditText);
        spEditText.SetUses(false, true);
        tvTitleNoData.setText(addMorePreferenceManager.getJSONKeyStringObject("no_data"));


        done_btn.setOnClickListener(view -> {
            // TempBTypeName starts as "0". Pressing Done without ever tapping a row therefore just
            // dismisses the dialog and keeps the previous type.
            if (!TempBTypeName.equalsIgnoreCase("0")) {
                strBType = TempBTypeName;
                tv_btype_value.setText("" + TempBTypeName);

                // Picking any type other than "other" clears and hides the custom field. This
                // stops an old custom value from being sent by callApi.
                if (strBType.equalsIgnoreCase("other")) {
                    et_other_b_type.setVisibility(View.VISIBLE);
                } else {
                    et_other_b_type.setText("");
                    et_other_b_type.setVisibility(View.GONE);
                }


            }

            dialog.dismiss();
        });
        cancel_bt.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

        SpinAdapter myAdapterP = new SpinAdapter(AddMoreProfileSetupScreenActivity.this, cList, -1, "0");

        // Stores the tapped row's id, position and name. The Done button reads only the name.
        myAdapterP.setOnItemClickListener((strName, strId, TempPosition) -> {
            myAdapterP.selectedItem();
            TempBTypeId = strId;
            TempBTypePosition = TempPosition;
            TempBTypeName = strName;
            Tools.hideSoftKeyboard(AddMoreProfileSetupScreenActivity.this);

        });
        RvareaList.setAdapter(myAdapterP);


        spEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                // An empty query restores the full list and hides the no-data view. Otherwise a
                // row is kept when its nameSearch or name contains the query, ignoring case. For
                // example, "tex" matches "Textiles". The no-data view appears when nothing
                // matches.
                String data = spEditText.GetText();
                List<LocationHelper> dataModels = cList;
                if (dataModels != null) {
                    List<LocationHelper> filteredList = dataModels;
                    if (data.length() > 0) {
                        filteredList = new ArrayList<>();
                        for (int j = 0; j < dataModels.size(); j++) {
                            String strData = cList.get(j).nameSearch.toLowerCase();
                            boolean value = strData.contains(data.toLowerCase());
                            String strCountry = cList.get(j).name.toLowerCase();
                            boolean cValue = strCountry.contains(data.toLowerCase());
                            if (value || cValue) {
                                filteredList.add(cList.get(j));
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
                    myAdapterP.updateSearch(filteredList);
                }
            }
        });


    }


    // Hides the form behind the progress bar, then posts every form value with the society, unit,
    // user, mobile and language ids from preferences. The network call runs on the io scheduler,
    // and its results arrive on the main thread.
    private void callApi() {
        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);
        call.setProfileDataAndCompanyData("updateBusinessDetails", preferenceManager.getSocietyId(), strLat, strlang,
                preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), strBType, et_other_b_type.getText().toString(),
                etDesignation.getText().toString(), etAddress.getText().toString(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {

            }

            @Override
            public final void onError(Throwable t) {
                // On a network error the form comes back so the user can retry. No message is
                // shown.
                ps_bar.setVisibility(View.GONE);
                lin_data.setVisibility(View.VISIBLE);


            }

            @Override
            public final void onNext(Object commonDataBelt) {
                // A status of "200" marks the profile complete and saves the business type to
                // preferences, using the custom text when the type is "other". It also saves the
                // designation, address and coordinates, then opens the dashboard and finishes this
                // screen. Any other response restores the form and shows the server message if a
                // response exists.
                CommonResponse belts = (CommonResponse) commonDataBelt;
                if (belts != null && belts.getStatus().equalsIgnoreCase("200")) {
                    preferenceManager.setCompleteProfile(true);
                    if (strBType.equalsIgnoreCase("other")) {
                        preferenceManager.setKeyValueString(VariableBag.Business_type, et_other_b_type.getText().toString());
                    } else {
                        preferenceManager.setKeyValueString(VariableBag.Business_type, strBType);
                    }
                    preferenceManager.setKeyValueString(VariableBag.Designation, etDesignation.getText().toString());
                    preferenceManager.setKeyValueString(VariableBag.Company_Address, etAddress.getText().toString());
                    preferenceManager.setKeyValueString(VariableBag.Company_lat, strLat);
                    preferenceManager.setKeyValueString(VariableBag.Company_lang, strlang);

                    startActivity(new Intent(AddMoreProfileSetupScreenActivity.this, DashBoardActivity.class));
                    finish();
                } else {
                    ps_bar.setVisibility(View.GONE);
                    lin_data.setVisibility(View.VISIBLE);

                    if (belts != null) {
                        Toast.makeText(AddMoreProfileSetupScreenActivity.this, "" + belts.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


        });


    }


    // Holds the dialog's pending choice until Done commits the name into strBType.
    private String TempBTypeId, TempBTypeName = "0";
    private LoginResponse loginResponse;
    // Keeps the last successful category response from getProfessionCat.
    ProfessionCategoryResponse professionCategoryResponseOrignal;

    private int TempBTypePosition = -1;


    // Fills labels and hints from localized strings, adding "*" to required ones. It then
    // pre-fills the form from loginResponse when one was stored.
    private void setData() {
        tvBType.setText(addMorePreferenceManager.getJSONKeyStringObject("business_type") + "*");
        etDesignation.setHint(addMorePreferenceManager.getJSONKeyStringObject("designation") + "*");
        etAddress.setHint(addMorePreferenceManager.getJSONKeyStringObject("address") + "*");

        // A value of "0" makes the location required, so the label gets a star and submit enforces
        // latLong. A value of "1" shows the row as optional. Any other value hides the row, and
        // submit then never asks for a location.
        if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("0")) {
            lyt_lat_long.setVisibility(View.VISIBLE);
            tvAddMarker.setText(addMorePreferenceManager.getJSONKeyStringObject("select_location_marker") + "*");
        } else if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("1")) {
            lyt_lat_long.setVisibility(View.VISIBLE);
            tvAddMarker.setText(addMorePreferenceManager.getJSONKeyStringObject("select_location_marker"));
        } else {
            lyt_lat_long.setVisibility(View.GONE);
        }

        tv_submit.setText(addMorePreferenceManager.getJSONKeyStringObject("submit"));


        // When no login response is stored, every field keeps its default: strBType "0",
        // coordinates "0" and latLong false.
        if (loginResponse != null) {
            etDesignation.setText(loginResponse.getDesignation() + "");
            etAddress.setText(loginResponse.getCompanyAddress() + "");


            // Only a non-null, blank "other" text uses the standard professional type, and a blank
            // type then shows a prompt while strBType stays "0". A null or non-blank "other" text
            // puts the form in "other" mode with that text.
            if (loginResponse.getProfessional_type_other() != null && loginResponse.getProfessional_type_other().trim().equalsIgnoreCase("")) {
                if (loginResponse.getProfessional_type().trim().equalsIgnoreCase("")) {
                    tv_btype_value.setText(addMorePreferenceManager.getJSONKeyStringObject("select_businees_type"));
                } else {
                    strBType = loginResponse.getProfessional_type();
                    tv_btype_value.setText(loginResponse.getProfessional_type());

                }
            } else {

                strBType = "other";
                tv_btype_value.setText("other");
                et_other_b_type.setVisibility(View.VISIBLE);
                et_other_b_type.setText(loginResponse.getProfessional_type_other());
            }

            // Saved coordinates are used only when the latitude is non-null, non-empty and not
            // "0". latLong is then true, so submit does not ask for a new marker.
            if (loginResponse.getPlotLattitude() != null && (!loginResponse.getPlotLattitude().equalsIgnoreCase("")) && (!loginResponse.getPlotLattitude().equalsIgnoreCase("0"))) {
                strLat = "" + loginResponse.getPlotLattitude();
                strlang = "" + loginResponse.getPlotLongitude();
                tvLatLong.setText(strLat + "\n" + strlang);
                linLatLong.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AddMoreProfileSetupScreenActivity.this, ivMap, strLat + "," + strlang);
                latLong = true;

            }


        }
    }

     AddMorePreferenceManager addMorePreferenceManager;

    // The order matters here. Views are bound before use, preferences are read before the REST
    // client is built, and the client exists before getProfessionCat. loginResponse is also read
    // before setData uses it.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setup_screen);
        ButterKnife.bind(this);
        addMorePreferenceManager= new AddMorePreferenceManager(this);
        preferenceManager = new PreferenceManager(this);

        call = RestClient.createService(RestCall.class,
                addMorePreferenceManager.getBaseUrl(),
                addMorePreferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(addMorePreferenceManager.getJSONKeyStringObject("profile_completeness"));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        loginResponse = preferenceManager.getObject("loginResponse", LoginResponse.class);
        // The form stays hidden until getProfessionCat succeeds. If that request fails or returns
        // a non-success status, only a toast appears and the progress bar stays visible.
        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);


        setData();
        getProfessionCat();


        Toast.makeText(this, "AddMoreProfileSetupScreenActivity", Toast.LENGTH_SHORT).show();



        // Both coarse and fine location permissions must be granted. After that the picker intent
        // is built with the map key and handed to EnableGPSAutoManually, and any exception while
        // building the intent is ignored.
        linAddMarker.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                Permissions.check(AddMoreProfileSetupScreenActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                {

                                    PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                                    if (strLat != "0") {
                                        @SuppressLint(value = {}) LatLng latLng = new LatLng(Double.parseDouble(strLat), Double.parseDouble(strlang));
                                        builder.intent.putExtra("extra_location", latLng);
                                    }
                                    builder.setAndroidApiKey(Tools.getMapKey(AddMoreProfileSetupScreenActivity.this)).setMapsApiKey(Tools.getMapKey(AddMoreProfileSetupScreenActivity.this));
                                    try {
                                        Intent intent = builder.build(AddMoreProfileSetupScreenActivity.this);
                                        EnableGPSAutoManually(intent);
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        });


            }
        });


        // Checks run in this order: business type, custom type text, designation, address, then
        // location when it is required. The first failure shows an error, focuses the field and
        // stops. For example, "other" with empty custom text marks et_other_b_type and sends
        // nothing.
        tv_submit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (strBType.equalsIgnoreCase("0")) {
                    Tools.toast(AddMoreProfileSetupScreenActivity.this, addMorePreferenceManager.getJSONKeyStringObject("select_your_business_type"), 1);
                    tv_btype_value.requestFocus();
                } else if (strBType.equalsIgnoreCase("other") && et_other_b_type.getText().toString().length() < 1) {
                    et_other_b_type.setError(addMorePreferenceManager.getJSONKeyStringObject("enter_here"));
                    et_other_b_type.requestFocus();
                } else if (etDesignation.getText().toString().length() < 1) {
                    etDesignation.setError(addMorePreferenceManager.getJSONKeyStringObject("please_enter_valid_designation"));
                    etDesignation.requestFocus();
                } else if (etAddress.getText().toString().length() < 1) {
                    etAddress.setError(addMorePreferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"));
                    etAddress.requestFocus();
                } else if (preferenceManager.getPlotlatLongRequired().equalsIgnoreCase("0") && !latLong) {
                    Tools.toast(AddMoreProfileSetupScreenActivity.this, addMorePreferenceManager.getJSONKeyStringObject("select_your_address_location"), 1);
                    linAddMarker.requestFocus();
                } else {
                    callApi();
                }
            }
        });

    }


    // Handles the picker's result. A RESULT_OK with a place writes its latitude and longitude into
    // the label, strLat and strlang, draws the map preview and sets latLong. A cancelled result
    // leaves the earlier location untouched, and exceptions while reading the place are only
    // printed.
    final ActivityResultCallback<ActivityResult> placeResult = result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent data = result.getData();
                    if (data != null) {
                        Place placeData = null;

                        try {
                            placeData = PingPlacePicker.getPlace(data);
                            if (placeData != null) {
                                tvLatLong.setText(Objects.requireNonNull(placeData.getLatLng()).latitude + "\n" + placeData.getLatLng().longitude);
                                linLatLong.setVisibility(View.VISIBLE);
                                strLat = placeData.getLatLng().latitude + "";
                                strlang = placeData.getLatLng().longitude + "";
                                Tools.viewImageFromLatLong(AddMoreProfileSetupScreenActivity.this, ivMap, placeData.getLatLng().latitude + "," + placeData.getLatLng().longitude);
                                latLong = true;

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
    // Registered as a field initializer, so it is in place before the activity starts, which
    // registerForActivityResult requires.
    ActivityResultLauncher<Intent> waitResultForPlace = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), placeResult);

    // Case 2 of the shared callback AddMoreOTPDialogFragmentCallback: the place result.
    public static void onPlaceResult(AddMoreProfileSetupScreenActivity activity, ActivityResult result) {
        // Runs the same handling as the launcher, so coordinates update the same way whichever
        // path delivers the result.
        activity.placeResult.onActivityResult(result);
    }


    // Requests the business categories. On success it caches the response in preferences under
    // "prof_cat", turns each category into a list entry and attaches the picker to tv_btype_value,
    // so the dialog cannot open before the categories arrive. On an error it shows a no-connection
    // toast.
    public void getProfessionCat() {
        call.getProfessionCat("getCatgory", preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable t) {


                        Tools.toast(AddMoreProfileSetupScreenActivity.this, "" + addMorePreferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);


                    }

                    @Override
                    public final void onNext(Object commonDataBelt) {
                        ProfessionCategoryResponse response = (ProfessionCategoryResponse) commonDataBelt;

                        Gson gson = new Gson();
                        gson.toJson(response);

                        // Only a response whose status equals VariableBag.SUCCESS_CODE reveals the
                        // form. Any other status shows the server message and keeps the progress
                        // bar.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            professionCategoryResponseOrignal = response;
                            preferenceManager.setObject("prof_cat", response);
                            ArrayList<LocationHelper> cList = new ArrayList<>();
                            // Builds one list entry per category in server order, passing the
                            // industry name twice and the category id.
                            for (int i = 0; i < response.getCategory().size(); i++) {
                                cList.add(new LocationHelper(response.getCategory().get(i).getCategoryIndustry(),
                                        response.getCategory().get(i).getCategoryIndustry(), response.getCategory().get(i).getCategoryId()));
                            }
                            tv_btype_value.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    shoeDialogBCat(cList);
                                }
                            });
                            ps_bar.setVisibility(View.GONE);
                            lin_data.setVisibility(View.VISIBLE);
                        } else {
                            Tools.toast(AddMoreProfileSetupScreenActivity.this, response.getMessage(), 1);
                        }
                    }

                }

        );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen. The superclass result
        // is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(AddMoreProfileSetupScreenActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    // Label for the business-type row, which setData fills with a localized, starred text.
    @BindView(R.id.tv_b_type)
     FincasysTextView tvBType;
    // Row holding the location marker controls, which setData shows or hides based on
    // getPlotlatLongRequired().
    @BindView(R.id.lyt_lat_long)
     LinearLayout lyt_lat_long;
}
