/*
 * Shows the service providers for the category and subcategory passed in the launch intent, lets
 * the user select several and request a callback from them, and opens a nearby-provider screen
 * once location settings allow it. onCreate binds views and reads the intent; onResume asks for
 * location permission once, guarded by permissionAsk, and either outcome calls initcode. initcode
 * fetches the list with the current coordinates and, on the UI thread, rebuilds the slider and the
 * adapter. Selection flows from the adapter through toggleSelection into selectedPosition and
 * selectedIds. The request button confirms, rebuilds selectedIds, then requestCall collects a
 * number and requestCallBack sends it; the map button runs the permission and location-settings
 * checks first.
 */
package com.zalnoro.serviceProviderOld;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.serviceProvider.NearByServiceProviderActivity;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.serviceProviderOld.adapter.ServiceProviderDetailAdapter;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ServiceProviderDetailActivity extends AppCompatActivity {

    @BindView(R.id.lin_ps_load)
    public LinearLayout psBar;
    @BindView(R.id.relLayToolBar)
    public RelativeLayout relLayToolBar;
    @BindView(R.id.tvTitle)
    public FincasysTextView tvTitle;
    /**
     * Stays null until the first response with a non-empty list, which is why the search watcher
     * and the request button both check it before use.
     */
    public ServiceProviderDetailAdapter  serviceProviderDetailAdapter;
    @BindView(R.id.ServiceProviderDetailActivitytvTitle)
    public TextView ServiceProviderDetailActivitytvTitle;
    @BindView(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    public Button ServiceProviderDetailActivitybtnRequestForCall;
    @BindView(R.id.ServiceProviderDetailActivitytvNodataAvailable)
    public TextView ServiceProviderDetailActivitytvNodataAvailable;
    @BindView(R.id.ServiceProviderDetailActivityimgIcon)
    public ImageView imgIcon;
    @BindView(R.id.ServiceProviderDetailActivitylinLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.ServiceProviderDetailActivitylin_root)
    public LinearLayout linRoot;

    @BindView(R.id.ServiceProviderDetailActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ServiceProviderDetailActivityrelLayCallBack)
    public RelativeLayout relLayCallBack;
    @BindView(R.id.ServiceProviderDetailActivityfabMap)
    public FloatingActionButton fabMap;
    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.ServiceProviderDetailActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    /**
     * Adapter positions of the current selection, indexing into localServiceProviders; copied from
     * the adapter on each toggle and again when the request button is pressed.
     */
    public List<Integer> selectedPosition;
    /**
     * Maps provider user id to provider name for the callback request. Keying by id means a
     * provider selected more than once is stored once. It is rebuilt from the selection when the
     * request is confirmed.
     */
    public HashMap<String, String> selectedIds;

    @BindView(R.id.ServiceProviderDetailActivityrecyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    /**
     * Read from the "catId" and "catName" extras; serProID is sent with the list request and
     * forwarded as "id" to the nearby-provider screen.
     */
    public String serProID,serProName;
    public Tools tools;
    /**
     * Coordinates are stored as strings, refreshed at each initcode call and passed as-is to the
     * list request.
     */
    private String latitude;
    private String longitude;
    /**
     * The list the current adapter was built from; positions held in selectedPosition are only
     * meaningful against this list.
     */
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProviders;
    private SimpleLocation location;
    public PreferenceManager preferenceManager;

    /**
     * Read from the "serProSubID" extra and sent with the list request; it is forwarded as "subId"
     * through string concatenation, so a missing extra arrives as the text "null".
     */
    public String serProSubID;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;

    @BindView(R.id.relLayViewpagerToolbar)
    public RelativeLayout relLayViewpagerToolbar;
    /**
     * Kept so that a slider tap while the advert dialog is visible does not stack a second one.
     */
    public AdvertismentDialogFragment advertismentDialogFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);
        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);

        // getStringExtra returns null for an absent key, so any of these three can be null and is
        // passed on unchecked.
        serProID = getIntent().getStringExtra("catId");
        serProSubID = getIntent().getStringExtra("serProSubID");
        serProName = getIntent().getStringExtra("catName");
        selectedIds=new HashMap<>();

        // Location updates are not started here; only onGranted begins them and onPause ends them.
        location = new SimpleLocation(this);

        // if we can't access the location yet
        if (!location.hasLocationEnabled()) {
            // ask the user to enable location access
            SimpleLocation.openSettings(this);
        }
        relLayToolBar.setVisibility(View.GONE);
        Tools.displayImage(ServiceProviderDetailActivity.this, imgIcon, preferenceManager.getNoDataIcon());
        ServiceProviderDetailActivitytvTitle.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        tvTitle.setText(serProName );
        ServiceProviderDetailActivitytvNodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));


        // Initial loading state: progress shown, search bar and list hidden until initcode's
        // response decides what to show.
        selectedPosition = new ArrayList<>();
        psBar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.GONE);
        recyclerServiceProvider.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Any text change, including the one made by clearing the field, shows the close
                // icon.
                if (imgClose != null) {
                    imgClose.setVisibility(View.VISIBLE);
                }

                // Filtering is done by the adapter, which is handed the no-data layout and the
                // list so it can switch between them; typing before the first load changes
                // nothing.
                if (serviceProviderDetailAdapter != null) {
                    serviceProviderDetailAdapter.search(s,linLayNoData,recyclerServiceProvider);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set on either permission outcome so that later onResume calls, such as returning from
     * settings or another screen, neither ask again nor reload the list.
     */
    public boolean permissionAsk=false;
    @Override
    public void onResume() {
        super.onResume();

        if (!permissionAsk) {
            Permissions.check(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    // A denial still loads the list; the coordinates then come from a
                    // SimpleLocation whose updates were never started.
                    permissionAsk = true;
                    initcode();
                }

                @Override
                public void onGranted() {
                    permissionAsk = true;
                    if (location != null) {
                        // Updates start only here, and since this callback runs only while
                        // permissionAsk is false, they are not restarted by later resumes after
                        // onPause stops them.
                        location.beginUpdates();
                    }
                    initcode();
                    // The refresh listener is attached only when permission is granted. The 500 ms
                    // timer hides the spinner even if the request is still running; onNext and
                    // onError hide it too.
                    pullToRefresh.setOnRefreshListener(() -> {

                        initcode();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> pullToRefresh.setRefreshing(false), 500);

                    });


                }


            });
        }


    }

    @Override
    public void onPause() {
        // Pairs with beginUpdates in onGranted; endUpdates runs on every pause.
        if (location != null) {
            location.endUpdates();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 356 is the request code given to startResolutionForResult; when the user accepts the
        // settings change, the check runs again and now reaches openNearByServiceProvider.
        if (requestCode == 356 && resultCode == RESULT_OK)
            EnableGPSAutoManually();
    }

    @OnClick(2131363912)
    public void imgBack() {
        finish();
    }

    @OnClick(R.id.ServiceProviderDetailActivityimgClose)
    public void imgClose() {
        // Clearing the text fires the watcher, so the adapter's search is called with an empty
        // query.
        imgClose.setVisibility(View.GONE);
        etSearch.setText("");
    }

    @OnClick(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    public void ServiceProviderDetailActivitybtnRequestForCall() {

        // the adapter only exists once the list has been loaded
        selectedPosition = serviceProviderDetailAdapter != null ? serviceProviderDetailAdapter.getSelectedItems() : new ArrayList<>();
        // With nothing selected a toast is shown instead of the confirmation dialog.
        if (selectedPosition.size() > 0) {
            FincasysDialog fincasysDialog = new FincasysDialog(ServiceProviderDetailActivity.this, 0);
            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));

            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
            fincasysDialog.setCancelable(false);
            // Cancelling only closes the dialog; selectedIds and the adapter selection are left as
            // they are.
            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
            fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog fincasysDialog) {
                    // toggleSelection only ever adds to selectedIds, so clearing first drops
                    // providers that were deselected since and leaves exactly the current
                    // selection.
                    selectedIds.clear();
                    for (int i = 0; i < selectedPosition.size(); i++) {
                        // Keyed by user id with the first name kept: positions [0, 2] whose
                        // providers share user id "7" give one entry holding position 0's name.
                        if (!selectedIds.containsKey(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId())) {
                            selectedIds.put(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId(), localServiceProviders.get(selectedPosition.get(i)).getServiceProviderName());
                        }
                    }


                    // The confirmation dialog is closed before requestCall opens the callback
                    // dialog.
                    fincasysDialog.dismiss();
                    requestCall();
                }
            });
            fincasysDialog.show();
        } else {
            Tools.toast(ServiceProviderDetailActivity.this, preferenceManager.getJSONKeyStringObject("please_select_service_callback"), 1);
        }

    }

    /**
     * Called from the adapter's onSelect with the tapped position; needs a non-null adapter and
     * localServiceProviders matching it. It flips that position, re-reads the selection and adds
     * any new picks to selectedIds. Deselected providers stay in selectedIds until the request
     * button rebuilds it. When the last selected position is toggled off, count is 0 and
     * clearSelections resets the adapter.
     */
    final void toggleSelection(int position) {
        serviceProviderDetailAdapter.toggleSelection(position);

        int count = serviceProviderDetailAdapter.getSelectedItemCount();

        selectedPosition = serviceProviderDetailAdapter.getSelectedItems();
        for (int i = 0; i < selectedPosition.size(); i++) {
            if (!selectedIds.containsKey(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId())) {
                selectedIds.put(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId(), localServiceProviders.get(selectedPosition.get(i)).getServiceProviderName());
            }
        }
        Tools.log("**** Selected - ", selectedPosition.toString());

        if (count == 0) {
            serviceProviderDetailAdapter.clearSelections();
        }
    }

    /**
     * Loads the provider list; called on the permission result and on each pull-to-refresh.
     */
    public void initcode() {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }


        // Each call builds a new service with the stored base URL, key and credentials, and sends
        // location ids, category, subcategory and coordinates. The result is observed on a new
        // background thread, so every view change below is wrapped in runOnUiThread.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).getServiceProviderDetail("getServiceProviderUser", preferenceManager.getKeyValueString("cityId"), preferenceManager.getKeyValueString("stateId"), preferenceManager.getKeyValueString("countryId"), serProID, serProSubID, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), latitude, longitude,preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse failure hides both loaders and shows the no-data layout
                // instead of the list.
                runOnUiThread(() -> {

                    pullToRefresh.setRefreshing(false);
                    psBar.setVisibility(View.GONE);

                    linLayNoData.setVisibility(View.VISIBLE);
                    recyclerServiceProvider.setVisibility(View.GONE);
                });


            }

            @Override
            public void onNext(Object o) {


                // The raw Subscriber delivers Object, so the response is cast to the expected
                // type.
                ServiceProviderDetailsResponse serviceProviderDetailsResponse = (ServiceProviderDetailsResponse) o;
                runOnUiThread(() -> {
                    pullToRefresh.setRefreshing(false);
                    psBar.setVisibility(View.GONE);

                    // The slider is set from every response, including ones whose success flag is
                    // not "1".
                    setSlider(serviceProviderDetailsResponse);

                    // Success is a string compared with "1"; any other value takes the failure
                    // branch.
                    if (serviceProviderDetailsResponse.getSuccess().equals("1")) {
                        localServiceProviders=new ArrayList<>();
                        localServiceProviders = serviceProviderDetailsResponse.getLocalServiceProvider();
                        if (localServiceProviders != null && localServiceProviders.size() > 0) {
                            linLayNoData.setVisibility(View.GONE);
                            recyclerServiceProvider.setVisibility(View.VISIBLE);
                            // Each load builds a fresh adapter, so selections made in the previous
                            // list are dropped.
                            serviceProviderDetailAdapter = new ServiceProviderDetailAdapter(ServiceProviderDetailActivity.this, localServiceProviders);
                            recyclerServiceProvider.setAdapter(serviceProviderDetailAdapter);
                            recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(ServiceProviderDetailActivity.this, RecyclerView.VERTICAL, false));
                            // A provider tap opens the detail screen with the provider as the
                            // Serializable "serviceProviderDetails" extra; a selection tap goes
                            // through toggleSelection.
                            serviceProviderDetailAdapter.setSelectStaff(new ServiceProviderDetailAdapter.SelectStaffClickInterFace() {
                                @Override
                                public void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProviderMoreDetail) {
                                    Intent intent1=new Intent(ServiceProviderDetailActivity.this, ServiceProviderMoreDetailActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("serviceProviderDetails", localServiceProviderMoreDetail);
                                    intent1.putExtras(bundle);
                                    startActivity(intent1);

                                }

                                @Override
                                public void onSelect(int position, ServiceProviderDetailAdapter.selectStaffViewHolder visitorsViewHolder) {
                                    toggleSelection(position);
                                }
                            });
                        } else {
                            linLayNoData.setVisibility(View.VISIBLE);
                            recyclerServiceProvider.setVisibility(View.GONE);

                        }

                        // The category name from the response replaces the intent title only when
                        // the response carries a message.
                        if (serviceProviderDetailsResponse.getMessage() != null) {
                            tvTitle.setText(serviceProviderDetailsResponse.getServiceProviderCategoryName());
                        }

                    } else {
                        // On failure the no-data layout is shown; the generic error toast appears
                        // only when the server sent no message, otherwise no text is shown.
                        tools.stopLoading();
                        linLayNoData.setVisibility(View.VISIBLE);
                        recyclerServiceProvider.setVisibility(View.GONE);
                        if (serviceProviderDetailsResponse.getMessage() == null) {
                            Tools.toast(ServiceProviderDetailActivity.this, preferenceManager.getJSONKeyStringObject("error"), 0);
                        }
                    }

                });
            }
        });
    }

    /**
     * Builds the callback dialog, prefilling the mobile number from the stored "mobile" value; the
     * country code comes from the picker and the requirement text is optional.
     */
    public void requestCall() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_service_provider_callback);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_message = dialog.findViewById(R.id.TvCallBackNumber);
        EditText etRequirement = dialog.findViewById(R.id.EtRequirement);
        CountryCodePicker ccp = dialog.findViewById(R.id.EditActivityCcp);
        EditText et_mobile = dialog.findViewById(R.id.contactInfoFragmentEtMobileNo);

        FincasysButton btnOk = dialog.findViewById(R.id.btn_ok);
        FincasysButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(preferenceManager.getJSONKeyStringObject("call_back_mobile_number"));
        btn_cancel.setText(preferenceManager.getJSONKeyStringObject("no"));
        btnOk.setText(preferenceManager.getJSONKeyStringObject("yes"));
        tv_title.setText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));
        et_mobile.setText(preferenceManager.getKeyValueString("mobile"));
        etRequirement.setHint(preferenceManager.getJSONKeyStringObject("requirement"));
        btn_cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Only a non-empty number passes; no format check is made here. The dialog closes
                // before the request is sent.
                String mobileN = "";
                if (et_mobile.getText() != null
                        && et_mobile.getText().toString().length() > 0) {
                    dialog.dismiss();
                    mobileN = et_mobile.getText().toString();
                    requestCallBack(et_mobile.getText().toString(),ccp.getSelectedCountryCodeWithPlus(),etRequirement.getText().toString().trim());

                } else {
                    et_mobile.requestFocus();
                    et_mobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                }
            }
        });


        dialog.show();


    }

    /**
     * Sends a callback request for every provider in selectedIds, converted by Tools.getIds, with
     * the given country code, number and trimmed requirement text. A loader is shown first and
     * stopped in onCompleted or onError. The selection is not cleared after sending, so the user
     * can resend to the same providers.
     */
    public void requestCallBack(String mobileN, String selectedCountryCodeWithPlus, String trim) {
        tools.showLoading();
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).requestForCall("addCallRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),selectedCountryCodeWithPlus,mobileN,preferenceManager.getUserName(),trim,Tools.getIds(selectedIds),preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.newThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        tools.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponse = (CommonResponse) o;

                        runOnUiThread(() -> {
                            if (commonResponse != null) {
                                // String.valueOf makes the "1" comparison work whether the success
                                // field is a string or a number; the toast flag is 1 on success
                                // and 0 on failure.
                                if (String.valueOf(commonResponse.getSuccess()).equals("1")) {
                                    Tools.toast(ServiceProviderDetailActivity.this,commonResponse.getMessage(),1);
                                } else {
                                    // Failure text prefers the server message and falls back to
                                    // the stored "error" string.
                                    if (commonResponse != null && commonResponse.getMessage() != null) {
                                        Tools.toast(ServiceProviderDetailActivity.this,commonResponse.getMessage(),0);
                                    } else {
                                        Tools.toast(ServiceProviderDetailActivity.this,preferenceManager.getJSONKeyStringObject("error"),0);
                                    }
                                }
                            } else {

                                Tools.toast(ServiceProviderDetailActivity.this,preferenceManager.getJSONKeyStringObject("error"),0);
                            }
                        });
                    }
                });
    }

    /**
     * Every tap re-checks permission; only a grant moves on to the settings check, and a denial
     * does nothing further here.
     */
    @OnClick(R.id.ServiceProviderDetailActivityfabMap)
    public void fabMap() {
        Permissions.check(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {

            @Override
            public void onGranted() {
                EnableGPSAutoManually();

            }


        });

    }

    /**
     * Asks the platform whether current settings meet a high-accuracy request at 5 s intervals.
     * Only builder, which asks for location alone, is sent to the check; b1 also requires BLE.
     */
    private void EnableGPSAutoManually() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);//Setting priotity of Location request to high accuracy
        locationRequest.setInterval(5 * 1000);//5 seconds Time interval for location update
        locationRequest.setFastestInterval(5 * 1000);//5 seconds interval for fastest location update
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest.Builder b1 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        b1.setNeedBle(true);

        // Play services checks whether the device's settings satisfy the request and returns the
        // result as a Task.
        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());


        // The completed task is handed to handleLocationSettingsResult, which decides between
        // opening the screen and asking for a settings change.
        result.addOnCompleteListener(task -> {
            handleLocationSettingsResult(task);
        });


    }

    /**
     * Closes the loader shown by handleLocationSettingsResult and opens the nearby screen on page
     * 1 for the same category and subcategory.
     */
    private void openNearByServiceProvider() {
        tools.stopLoading();
        Intent intent = new Intent(ServiceProviderDetailActivity.this, NearByServiceProviderActivity.class);
        intent.putExtra("page", 1);
        intent.putExtra("id", serProID);
        intent.putExtra("subId", serProSubID + "");
        startActivity(intent);

    }

    /**
     * Package-private so the completion listener in this package can call it. getResult rethrows a
     * failed check as ApiException. On success a loader shows for 1000 ms before the nearby screen
     * opens.
     */
    void handleLocationSettingsResult(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            tools.showLoading();
            new Handler(Looper.getMainLooper()).postDelayed(ServiceProviderDetailActivity.this::openNearByServiceProvider, 1000);

        } catch (ApiException exception) {
            // Only RESOLUTION_REQUIRED is handled, by showing the system dialog whose answer
            // returns through onActivityResult with code 356; any other status code ends here with
            // no feedback.
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Cast to a resolvable exception.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(this, 356);
                    } catch (IntentSender.SendIntentException | ClassCastException e) {
                        // Ignore the error.
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_toolBarBack)
    public void iv_toolBarBack() {
        finish();
    }

    /**
     * Does nothing when the response has no slides, leaving the pager as it was. Otherwise each
     * call builds a new adapter, rebinds the indicator and restarts auto-scroll.
     */
    public void setSlider(ServiceProviderDetailsResponse serviceProviderDetailsResponse) {

        if (serviceProviderDetailsResponse.getSlider() != null && serviceProviderDetailsResponse.getSlider().size() > 0) {

            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(ServiceProviderDetailActivity.this, serviceProviderDetailsResponse.getSlider(), true);
            viewPager.setAdapter(adapter);

            // The indicator builds its dots through these two delegates, a highlighted one and the
            // unselected ones.
            indicator.setHighlighterViewDelegate((layout) -> {
                return createHighlighterView(layout);
            });
            indicator.setUnselectedViewDelegate((layout) -> {
                return createUnselectedView(layout);
            });

            // Scroll progress is forwarded so the highlighted dot follows the page offset.
            viewPager.setOnIndicatorProgress(this::updateIndicatorProgress);

            // Dot count is taken from the pager's indicator count rather than the raw slide list.
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            viewPager.resumeAutoScroll();

            adapter.setUpInterface(new ImageSliderInfiniteAdapter.PagerClickInterface() {
                @Override
                public void click(int position, SliderResponse.Slider slider) {
                    if (slider != null) {
                        // A new advert dialog opens only when none exists yet or the previous one
                        // is no longer visible.
                        if (advertismentDialogFragment == null || !advertismentDialogFragment.isVisible()) {
                            advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                            advertismentDialogFragment.show(getSupportFragmentManager(), "");
                        }
                    }
                }
            });

        }
    }

    /**
     * Adapts the pager's Kotlin progress callback to the indicator's onPageScrolled.
     */
    private Unit updateIndicatorProgress(Integer position, Float positionOffset) {
        indicator.onPageScrolled(position, positionOffset);
        return null;
    }

    private View createHighlighterView(FrameLayout highlighterParent) {
        View view = new View(this);
        // LayoutParams sizes are in pixels, so the dot is 15 px square whatever the screen
        // density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(15, 15);
        view.setLayoutParams(params);
        // change this as per requirement
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }

    private View createUnselectedView(LinearLayout unselectedParent) {
        View view = new View(this);
        // Same 15 px size as the highlighted dot, so the two kinds line up.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
        view.setLayoutParams(params);
        // change this as per requirement
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }
}
