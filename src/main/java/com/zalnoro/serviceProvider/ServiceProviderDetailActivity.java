/*
 * Lists the local service providers for the category and sub-category passed in the intent,
 * fetched with the device position, and lets the user search, filter, select rows and ask the
 * selected providers for a call back. onCreate reads the intent, fetches the category list used by
 * the filter dialog, and calls initCode once the location permission is answered. Each initCode
 * result goes through ServiceProviderDetailSubscriber and ServiceProviderDetailRunnable, which
 * write this activity's package-visible fields and views directly. Row selection flows from the
 * adapter into toggleSelection, selectedPosition and selectedIds; the request button confirms,
 * requestCall collects a number and requestCallBack posts it. The filter fields decide what later
 * requests, the filter dialog and the back arrow do.
 */
package com.zalnoro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.serviceProvider.adapter.ServiceProviderDetailAdapter;
import com.zalnoro.serviceProvider.fragment.FilterServiceProviderFragment;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Fields are package-private rather than private because ServiceProviderDetailRunnable,
 * ServiceProviderDetailSubscriber and ServiceProviderStaffSelectListener read and assign them
 * directly from outside the class.
 */
@SuppressLint("NotifyDataSetChanged")
public class ServiceProviderDetailActivity extends AppCompatActivity {

    @BindView(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    Button ServiceProviderDetailActivitybtnRequestForCall;

    @BindView(R.id.ServiceProviderDetailActivitylinLayNoData)
    LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)

    LinearLayout psBar;
    @BindView(R.id.ServiceProviderDetailActivitypullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.ServiceProviderDetailActivitytvNodataAvailable)
    TextView ServiceProviderDetailActivitytvNodataAvailable;
    @BindView(R.id.ServiceProviderDetailActivitylin_root)
    LinearLayout linRoot;
    @BindView(R.id.ServiceProviderDetailActivitytvTitle)
    TextView ServiceProviderDetailActivitytvTitle;
    @BindView(R.id.ServiceProviderDetailActivityrelLayCallBack)
    RelativeLayout relLayCallBack;
    @BindView(R.id.ServiceProviderDetailActivityrecyclerServiceProvider)
    RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    EditText etSearch;
    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    ImageView ivSearch;
    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    ImageView imgClose;
    @BindView(R.id.ServiceProviderDetailActivityrelativeSearchCart)
    RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderDetailActivityimgIcon)
    ImageView imgIcon;
    @BindView(R.id.imgBackArrow)
    ImageView imgBackArrow;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.ServiceProviderDetailActivityfabMap)
    FloatingActionButton fabMap;

    /**
     * Created by ServiceProviderDetailRunnable on the first response with status "200" and reused
     * after that; it is null until then, which is why the search watcher checks it before use.
     */
    ServiceProviderDetailAdapter serviceProviderDetailAdapter;

    PreferenceManager preferenceManager;

    /**
     * The rows currently shown, either as returned or after the radius cut; positions from the
     * adapter's selection index into this list, so it must hold the same rows the adapter was
     * given.
     */
    List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProviders;
    /**
     * Set to false by getFilteredDataWithRadius as soon as a row is kept, or for any row when no
     * radius applies.
     */
    boolean noData = true;
    String serProID, serProSubID;

    /**
     * Created in onCreate; updates begin in the permission grant handlers and end in onPause.
     */
    SimpleLocation location;

    /**
     * Rebuilt as strings from the location on every initCode call and sent with the list request.
     */
    public String latitude, longitude;
    /**
     * Adapter positions of the selected rows, refreshed from the adapter by toggleSelection and by
     * the request button.
     */
    List<Integer> selectedPosition;
    Tools tools;
    /**
     * Kept only when the category request returns status "200" with a non-empty list; until then
     * the filter button fetches again instead of opening the dialog.
     */
    ServiceProviderResponse serviceProviderResponse;
    /**
     * Keyed by provider user id, so selecting the same provider twice keeps one entry. It is
     * rebuilt from the currently selected rows.
     */
    HashMap<String, String> selectedIds;
    /**
     * The current filter choice, passed back into the filter dialog so it opens with it; "0" for
     * both ids is what removeFilter and the back arrow send, and an empty name means no name
     * filter.
     */
    String selectedCatID = "0", selectedSubCatID = "0", radiusSet = "", companyName = "";
    /**
     * When true, the back arrow resets the list to all categories instead of closing the screen.
     */
    boolean isAppliedFilter = false;
    /**
     * Remembered so a banner tap does not open a second advert while one is visible.
     */
    AdvertismentDialogFragment advertismentDialogFragment;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);
        ButterKnife.bind(this);

        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // The category and sub-category the list was opened for (the category screens pass them):
        // the first list, a refresh and the map button keep to them until a filter is chosen.
        serProID = getIntent().getStringExtra("catId");
        serProSubID = getIntent().getStringExtra("serProSubID");
        // A missing extra leaves the matching filter id at its default "0".
        if (serProID != null)
            selectedCatID = serProID;
        if (serProSubID != null)
            selectedSubCatID = serProSubID;
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("catName"));
        // Fetched early so the filter button can open the dialog at once.
        getServiceProviderCategory();
        selectedIds = new HashMap<>();
        location = new SimpleLocation(this);
        // Only opens the location settings screen; the list request below goes ahead either way.
        if (!location.hasLocationEnabled())
            SimpleLocation.openSettings(this);

        Tools.displayImage(this, this.imgIcon, preferenceManager.getNoDataIcon());
        ServiceProviderDetailActivitytvTitle.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        ServiceProviderDetailActivitybtnRequestForCall.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        ServiceProviderDetailActivitytvNodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        selectedPosition = new ArrayList<>();

        // Loading state stays until the runnable or the subscriber's onError replaces it.
        psBar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.VISIBLE);
        recyclerServiceProvider.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon is only made visible here; only imgClose hides it again.
                if (s.toString().length() > 0)
                    imgClose.setVisibility(View.VISIBLE);
                if (serviceProviderDetailAdapter != null) {
                    // The adapter filters its own rows and switches between the list and the
                    // no-data panel passed in.
                    serviceProviderDetailAdapter.search(s, linLayNoData, recyclerServiceProvider);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // With a filter applied the back arrow resets the list to all categories, with no name or
        // radius, and the screen stays open; without one it closes the screen.
        imgBackArrow.setOnClickListener(v -> {
            if (isAppliedFilter) {
                String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

                // Asks again so the reset request can carry a position when granted; a refusal
                // still resets the list, but leaves the refresh listener as it was.
                Permissions.check(this, per, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        if (location != null)
                            location.beginUpdates();
                        initCode("0", "0", "", "");
                        // Pull-to-refresh now reloads every category, without name or radius.
                        pullToRefresh.setOnRefreshListener(new ActivityCallbacks(ServiceProviderDetailActivity.this, 2));
                        isAppliedFilter = false;
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        initCode("0", "0", "", "");
                        isAppliedFilter = false;
                    }
                });

            } else {
                finish();
            }
        });

        imgFilter.setOnClickListener(v -> {
            // The dialog needs the cached category list; if the first fetch failed or came back
            // empty, this tap fetches again so a later tap can open it.
            if (serviceProviderResponse != null && serviceProviderResponse.getStatus().equalsIgnoreCase("200") && serviceProviderResponse.getLocalServiceProvider().size() > 0)
                openFilter(serviceProviderResponse);
            else
                getServiceProviderCategory();
        });

        // The first list request waits for the location permission, so that latitude and
        // longitude can be sent with it; refused, the list still loads, without a position.
        String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        Permissions.check(this, per, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if (location != null)
                    location.beginUpdates();
                initCode(selectedCatID, selectedSubCatID, "", "");
                // The refresh listener is attached only when the permission is granted, so after a
                // refusal pull-to-refresh has no listener set here.
                pullToRefresh.setOnRefreshListener(new ActivityCallbacks(ServiceProviderDetailActivity.this, 1));

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                initCode(selectedCatID, selectedSubCatID, "", "");
            }
        });
    }

    @Override
    public void onPause() {
        // Stops the updates started in the permission grant handlers when the screen leaves the
        // foreground.
        if (location != null)
            location.endUpdates();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 356 is the request code handleLocationSettingsResult passes to startResolutionForResult;
        // when the user accepts the settings change, the check runs again.
        if (requestCode == 356 && resultCode == RESULT_OK)
            EnableGPSAutoManually();
    }

    @OnClick(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    @SuppressLint("NonConstantResourceId")
    public void ServiceProviderDetailActivitybtnRequestForCall() {
        // The selection is read fresh from the adapter; with nothing selected only a toast is
        // shown and no dialog opens.
        selectedPosition = serviceProviderDetailAdapter.getSelectedItems();
        if (selectedPosition.size() > 0) {
            FincasysDialog mDialog = new FincasysDialog(this, 0);
            mDialog.setTitleText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));
            mDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
            mDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
            mDialog.setCancelable(false);
            mDialog.setCancelClickListener(FincasysDialog::dismiss);
            mDialog.setConfirmClickListener(new ActivityCallbacks(this, 0));
            mDialog.show();
        } else
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_service_callback"), 1);
    }

    @OnClick(R.id.imgBackArrow)
    @SuppressLint("NonConstantResourceId")
    public void BackPress() {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ServiceProviderDetailActivityfabMap)
    public void fabMap() {
        String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // The string resource is the explanation shown with the permission request; only a grant
        // continues to the location settings check.
        Permissions.check(this/*context*/, per, getString(R.string.location_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                EnableGPSAutoManually();
            }
        });
    }

    /**
     * Keeps the rows whose distance in km is at most the number in the radius; rows with a null or
     * empty distance are dropped. For example, radius "5 km" gives 5, so "3 km" is kept and "7 km"
     * is not. A distance without "km" counts as 0 and is always kept. The runnable calls this only
     * with a non-blank radius; with a blank one the returned list is empty.
     */
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> getFilteredDataWithRadius(List<ServiceProviderDetailsResponse.LocalServiceProvider> list, String radius) {
        List<ServiceProviderDetailsResponse.LocalServiceProvider> newList = new ArrayList<>();
        String number = "";
        boolean isValidRadius = radius != null && radius.length() > 0;
        int numberAsInt = 0;
        if (isValidRadius) {
            // Removes every non-digit, so "10 km" becomes "10" before parsing.
            number = radius.replaceAll("\\D+", "");

            numberAsInt = Integer.parseInt(number);
        }

        for (int i = 0; i < list.size(); i++) {
            if (isValidRadius) {
                if (list.get(i).getDistance() != null && list.get(i).getDistance().length() > 0) {
                    String distance = list.get(i).getDistance().trim().toLowerCase();
                    double distanceInNumber = 0;
                    // Only distances with "km" are parsed; for example "800 m" keeps
                    // distanceInNumber at 0 and so passes any radius.
                    if (distance.contains("km"))
                        distanceInNumber = Double.parseDouble(distance.replaceAll(" km", ""));

                    if (distanceInNumber <= numberAsInt) {
                        newList.add(list.get(i));
                        noData = false;
                    }
                }
            } else {
                noData = false;
            }
        }

        return newList;
    }

    @OnClick(R.id.ServiceProviderDetailActivityimgClose)
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void imgClose() {
        // Setting empty text fires the search watcher with an empty query, so the adapter's search
        // runs again with no text.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(this, etSearch);
    }

    /*Request of filter data with category id and name*/
    public void initCode(String catId, String subCatId, String name, String radius) {
        // Position is read when the request is built, so a request made before a location fix
        // sends whatever SimpleLocation reports at that moment.
        if (location != null) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
        }
        // Category, sub-category and name go to the server, but the radius does not: it rides in
        // the subscriber and is applied to the returned rows by the runnable. Results are observed
        // on a new thread, so the subscriber has to post UI work to the main thread.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getServiceProviderUserNew("getServiceProviderUserNew", preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), name, preferenceManager.getRegisteredUserId(), latitude, longitude, catId, subCatId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ServiceProviderDetailSubscriber(this, radius));

    }

    /*Get all data for service provider*/
    private void getServiceProviderCategory() {
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId()
                , Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ServiceProviderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ServiceProviderResponse response) {

                        // Only a status "200" response with at least one category replaces the
                        // cached list; errors and empty results leave the previous value, possibly
                        // null.
                        if (response.getStatus().equalsIgnoreCase("200") && response.getLocalServiceProvider() != null && response.getLocalServiceProvider().size() > 0)
                            serviceProviderResponse = response;


                    }
                });

    }

    /*Callback api for the data*/
    public void requestCallBack(String mobileNo, String countryId, String requirement) {
        // Sends every id in selectedIds, which holds the currently selected rows.
        tools.showLoading();
        // The selected provider ids come from selectedIds, converted to the request's form by
        // Tools.getIds.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId()
                , Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .requestForCall("addCallRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), countryId, mobileNo, preferenceManager.getUserName(), requirement, Tools.getIds(selectedIds), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        tools.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks arrive on a background thread, so the loader is stopped on the
                        // UI thread.
                        runOnUiThread(() -> tools.stopLoading());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The server's message is shown whatever its status, as the only feedback
                        // for the request.
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(ServiceProviderDetailActivity.this, response.getMessage(), 1);
                        });
                    }
                });

    }

    /**
     * Checks the device location settings for high-accuracy updates every 5000 ms, without
     * requiring BLE, before opening the nearby screen.
     */
    private void EnableGPSAutoManually() {
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        // setAlwaysShow asks Play services to show the enable-location dialog; this builder is the
        // one whose settings are checked.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
        LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder2.setNeedBle(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnCompleteListener(task -> handleLocationSettingsResult(task));
    }

    private void handleLocationSettingsResult(Task<LocationSettingsResponse> task) {
        try {
            // getResult throws ApiException when the settings do not meet the request; on success
            // a loader shows and the nearby screen opens 1000 ms later on the main looper.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            tools.showLoading();
            new Handler(Looper.getMainLooper()).postDelayed(() -> openNearByServiceProviders(), 1000);
        } catch (ApiException ex) {
            switch (ex.getStatusCode()) {
                // Only a resolvable failure is handled: the system dialog opens and its answer
                // returns to onActivityResult with code 356. Other status codes leave the screen
                // as it is.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                        resolvableApiException.startResolutionForResult(this, 356);
                    } catch (IntentSender.SendIntentException e) {

                    } catch (ClassCastException e) {

                    }
                    break;
            }
        }
    }

    private void openNearByServiceProviders() {
        tools.stopLoading();
        Intent intent = new Intent(this, NearByServiceProviderActivity.class);
        intent.putExtra("page", 1);
        // Passes the ids the screen was opened with, not the current filter choice; string
        // concatenation turns a missing sub id into the text "null".
        intent.putExtra("id", serProID);
        intent.putExtra("subId", "" + serProSubID);
        startActivity(intent);
    }

    public void openFilter(ServiceProviderResponse serviceProviderResponse) {
        // The dialog opens with the current category, sub-category and name already chosen.
        FilterServiceProviderFragment dialogFilterTool = new FilterServiceProviderFragment(serviceProviderResponse, selectedCatID, selectedSubCatID, companyName);
        dialogFilterTool.show(getSupportFragmentManager(), "dialogFilter");
        dialogFilterTool.setup(new FilterServiceProviderFragment.FilterInterface() {
            @Override
            public void filter(String catId, String subCatId, String name, String radius) {
                selectedCatID = catId;
                selectedSubCatID = subCatId;
                companyName = name;
                radiusSet = radius;
                // The primary colour tint marks the filter as active; removeFilter sets the
                // default tint back.
                imgFilter.setColorFilter(ContextCompat.getColor(ServiceProviderDetailActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                if (location == null) {
                    String[] per = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
                    Permissions.check(ServiceProviderDetailActivity.this/*context*/, per, getString(R.string.location_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            ServiceProviderDetailActivity.super.onResume();
                        }
                    });
                }

                // Puts the screen into its loading state and clears the search before the new
                // request; the runnable or onError sets the final state.
                psBar.setVisibility(View.VISIBLE);
                relLayCallBack.setVisibility(View.GONE);
                recyclerServiceProvider.setVisibility(View.GONE);
                linLayNoData.setVisibility(View.GONE);
                imgClose();
                // The radius is not sent to the server but is applied by the runnable to the rows
                // it gets back.
                initCode(catId, subCatId, name, radius);
                dialogFilterTool.dismiss();
                isAppliedFilter = true;
            }

            @Override
            public void removeFilter() {
                selectedCatID = "0";
                selectedSubCatID = "0";
                companyName = "";
                imgFilter.setColorFilter(ContextCompat.getColor(ServiceProviderDetailActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                // Reloads every category with no name or radius, sending the same values the back
                // arrow uses.
                initCode(selectedCatID, selectedSubCatID, companyName, "");
                dialogFilterTool.dismiss();
                isAppliedFilter = false;
            }
        });
    }

    /**
     * Builds the call-back dialog, filled with the saved mobile number and localized labels.
     * Confirming needs a non-empty number; it then sends the number, the picked country code with
     * its plus sign and the trimmed requirement to requestCallBack.
     */
    public void requestCall() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_service_provider_callback);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView TvCallBackNumber = dialog.findViewById(R.id.TvCallBackNumber);
        EditText EtRequirement = dialog.findViewById(R.id.EtRequirement);
        CountryCodePicker CcpRequestCallFragment = dialog.findViewById(R.id.EditActivityCcp);
        EditText edtMobNo = (EditText) dialog.findViewById(R.id.contactInfoFragmentEtMobileNo);
        FincasysButton btnSaveMob = (FincasysButton) dialog.findViewById(R.id.btn_ok);
        FincasysButton btnCancel = (FincasysButton) dialog.findViewById(R.id.btn_cancel);
        TvCallBackNumber.setText(preferenceManager.getJSONKeyStringObject("call_back_mobile_number"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("no"));
        btnSaveMob.setText(preferenceManager.getJSONKeyStringObject("yes"));
        tv_title.setText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));
        edtMobNo.setText(preferenceManager.getKeyValueString("mobile"));
        EtRequirement.setHint(preferenceManager.getJSONKeyStringObject("requirement"));
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        btnSaveMob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty number keeps the dialog open and shows an error on the field.
                if (edtMobNo.getText() != null && edtMobNo.getText().toString().length() > 0) {
                    dialog.dismiss();
                    requestCallBack(edtMobNo.getText().toString(), CcpRequestCallFragment.getSelectedCountryCodeWithPlus(), EtRequirement.getText().toString().trim());
                    CcpRequestCallFragment.getSelectedCountryCodeWithPlus();
                    edtMobNo.getText().toString();
                } else {
                    edtMobNo.requestFocus();
                    edtMobNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                }
            }
        });
        dialog.show();
    }

    /**
     * Toggles a row and rebuilds selectedIds from the rows now selected.
     */
    final void toggleSelection(ServiceProviderDetailAdapter.selectStaffViewHolder holder, int position) {
        serviceProviderDetailAdapter.toggleSelection(holder, position);

        int count = serviceProviderDetailAdapter.getSelectedItemCount();
        selectedPosition = serviceProviderDetailAdapter.getSelectedItems();
        // Cleared first so a row that was just deselected does not stay in the map.
        selectedIds.clear();
        for (int i = 0; i < selectedPosition.size(); i++)
            if (!selectedIds.containsKey(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId()))
                selectedIds.put(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId(), localServiceProviders.get(selectedPosition.get(i)).getServiceProviderName());

        Tools.log("**** Selected - ", selectedPosition.toString());

        // With no rows left, the adapter's selection state is reset as well.
        if (count == 0) {
            serviceProviderDetailAdapter.clearSelections();
        }
    }

    /** The confirm button of the callback question (ActivityCallbacks.onClick). */
    public static void confirmCallbackRequest(ServiceProviderDetailActivity activity, FincasysDialog mDialog) {
        activity.addSelectedAndRequestCall(mDialog);
    }

    /**
     * Rebuilds selectedIds from the selected providers before the number dialog sends them.
     */
    private void addSelectedAndRequestCall(FincasysDialog mDialog) {
        selectedIds.clear();
        for (int i = 0; i < selectedPosition.size(); i++)
            if (!selectedIds.containsKey(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId()))
                selectedIds.put(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId(), localServiceProviders.get(selectedPosition.get(i)).getServiceProviderName());
        // The question dialog closes before the number dialog opens.
        mDialog.dismiss();
        requestCall();
    }

    /**
     * The banners that come with the list: an empty or missing slider list leaves the pager
     * untouched; a tapped banner opens its advert unless one is already showing.
     */
    public void setSlider(ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
        if (serviceProviderDetailsResponse.getSlider() != null && serviceProviderDetailsResponse.getSlider().size() > 0) {
            LoopingViewPager viewPager = findViewById(R.id.viewPager);
            CustomShapePagerIndicator indicator = findViewById(R.id.indicator);
            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(this, serviceProviderDetailsResponse.getSlider(), true);
            viewPager.setAdapter(adapter);
            // Dots are 15 by 15 pixels; the selected dot uses FrameLayout parameters and the
            // others LinearLayout parameters.
            indicator.setHighlighterViewDelegate(layout -> dot(R.drawable.circle_selected, new FrameLayout.LayoutParams(15, 15)));
            indicator.setUnselectedViewDelegate(layout -> dot(R.drawable.circle_unselected, new LinearLayout.LayoutParams(15, 15)));
            // Pager scroll progress is forwarded to the indicator; the Kotlin callback type
            // requires Unit to be returned.
            viewPager.setOnIndicatorProgress((Integer position, Float positionOffset) -> {
                indicator.onPageScrolled(position, positionOffset);
                return Unit.INSTANCE;
            });
            // Counts are taken after the adapter is set, so the indicator matches the banner
            // count.
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            viewPager.resumeAutoScroll();
            adapter.setUpInterface(new ImageSliderInfiniteAdapter.PagerClickInterface() {
                @Override
                public void click(int position, SliderResponse.Slider slider) {
                    // A tap with no slider, or while an advert is showing, is ignored.
                    if (slider != null && (advertismentDialogFragment == null || !advertismentDialogFragment.isVisible())) {
                        advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                        advertismentDialogFragment.show(getSupportFragmentManager(), "");
                    }
                }
            });
        }
    }

    /**
     * A plain view whose background is the given drawable, used as one indicator dot.
     */
    private View dot(int drawable, ViewGroup.LayoutParams params) {
        View view = new View(this);
        view.setLayoutParams(params);
        view.setBackgroundResource(drawable);
        return view;
    }
}
