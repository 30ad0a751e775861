/*
 * Shows service providers near the device on a map, with a category filter and a bottom sheet of
 * details for the tapped marker. onCreate binds views, requests the map asynchronously, sets
 * localized labels, starts location updates and asks for location permission. Only once permission
 * is granted does it read the page extra, build the bottom sheet and check device location
 * settings. When settings pass, fetchLocation fills currentLocation, loads categories (page 0) or
 * providers for the intent's id (page 1) and centers the map, deferring to onMapReady if needed.
 * Replies reach rx subscribers off the main thread and are replayed on the UI thread by
 * ResponseRunnable.
 */
package com.zalnoro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.NearByServiceProviderResponse;
import com.zalnoro.networkResponce.ServiceProviderResponse;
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
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NotifyDataSetChanged"})
public class NearByServiceProviderActivity extends AppCompatActivity implements OnMapReadyCallback {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.NearByServiceProviderActivityspinnerCategory)
    public Spinner spinnerCategory;
    @BindView(R.id.NearByServiceProviderActivitycardSpinner)
    public CardView cardSpinner;
    @BindView(R.id.NearByServiceProviderActivitytvServiceProviderName)
    public TextView tvServiceProviderName;
    @BindView(R.id.NearByServiceProviderActivityimgCloseMarkerInfo)
    public ImageView imgCloseMarkerInfo;
    @BindView(R.id.NearByServiceProviderActivitylinLayMarker)
    public LinearLayout linLayMarker;
    @BindView(R.id.NearByServiceProviderActivitycard)
    public CardView card;
    // Created only in the permission grant callback, so it stays null until location access is
    // granted. The close button, map click, marker click and category choice all use it.
    BottomSheetBehavior<LinearLayout> sheetBehavior;
    @BindView(R.id.NearByServiceProviderActivitytvAddress)
    public TextView tvAddress;
    @BindView(R.id.NearByServiceProviderActivitytvEmailId)
    public TextView tvEmailId;
    @BindView(R.id.NearByServiceProviderActivitytvDistance)
    public TextView tvDistance;
    @BindView(R.id.NearByServiceProviderActivitytvMobileNo)
    public TextView tvMobileNo;
    @BindView(R.id.NearByServiceProviderActivitytvAddressTitle)
    public TextView NearByServiceProviderActivitytvAddressTitle;
    @BindView(R.id.NearByServiceProviderActivitytvEmailIdtitle)
    public TextView NearByServiceProviderActivitytvEmailIdtitle;
    @BindView(R.id.NearByServiceProviderActivitytvMobileTitle)
    public TextView NearByServiceProviderActivitytvMobileTitle;
    @BindView(R.id.NearByServiceProviderActivitytvDistanceTitle)
    public TextView NearByServiceProviderActivitytvDistanceTitle;
    @BindView(R.id.NearByServiceProviderActivityimgHr)
    public ImageView imgHr;
    @BindView(R.id.NearByServiceProviderActivitylin1)
    public LinearLayout lin1;
    @BindView(R.id.NearByServiceProviderActivityllDirection)
    public LinearLayout llDirection;
    @BindView(R.id.NearByServiceProviderActivitytvDirection)
    public TextView NearByServiceProviderActivitytvDirection;
    // Null until onMapReady delivers the map; notifyMap checks for that before using it.
    GoogleMap mMap;
    // Set when notifyMap is called before the map exists; onMapReady clears it and replays
    // notifyMap once.
    private boolean pendingNotifyMap = false;
    // Holds the most recently added marker; each addMarker call in ResponseRunnable overwrites it.
    Marker marker;
    // Parallel to serviceProviderId: the spinner shows the name at index k, and choosing k sends
    // the id at k. Index 0 is All Category with an empty id.
    public List<String> serviceProviderName = new ArrayList<>();
    public List<String> serviceProviderId = new ArrayList<>();
    public PreferenceManager preferenceManager;
    public Tools tools;
    public String selectCatId;
    public NearByServiceProviderResponse.LocalServiceProvider localServiceProvider;
    // 0 shows the category spinner and loads categories. 1 hides the spinner and loads providers
    // for the intent's id and subId. Any other value loads nothing.
    public int page = 0;
    // Filled from intent extras only when page is 1. subId is sent with every provider request, so
    // on page 0 it stays empty.
    public String id = "", subId = "";
    public SimpleLocation simpleLocation;
    // Written by fetchLocation; read for the map camera and as the coordinates sent with each
    // provider request.
    public Location currentLocation;
    public double Latitude, Longitude;
    // One options object is reused for every marker; each add overwrites its position and icon.
    final MarkerOptions options = new MarkerOptions();
    // Provider coordinates in reply order, so marker k is built from, and tagged with, reply item
    // k.
    final ArrayList<LatLng> latlngs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_service_provider);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("near_by_service_provider"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.NearByServiceProviderActivitymap);
        if (mapFragment != null) {
            // The map arrives later in onMapReady. If fetchLocation runs first, notifyMap waits
            // until the map is ready.
            mapFragment.getMapAsync(this);
        }
        setData();
        // Location updates start here, before permission is known, and are paused and resumed with
        // the activity.
        simpleLocation = new SimpleLocation(this);
        simpleLocation.beginUpdates();
        // Created before the permission check so that fetchLocation has an object to write
        // coordinates into.
        currentLocation = new Location("");
        // Coarse and fine location are requested together. Everything from here on, including data
        // loading, happens only inside onGranted.
        Permissions.check(this/*context*/, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Without extras, page stays 0, so categories are loaded and the spinner keeps the
                // visibility set in the layout.
                if (getIntent().getExtras() != null) {
                    page = getIntent().getIntExtra("page", 0);
                    if (page == 0) {
                        cardSpinner.setVisibility(View.VISIBLE);
                    } else if (page == 1) {
                        cardSpinner.setVisibility(View.GONE);
                        id = getIntent().getStringExtra("id");
                        subId = getIntent().getStringExtra("subId");
                    }

                }
                // The sheet is attached before any location or map work, so listeners registered
                // later can change its state.
                sheetBehavior = BottomSheetBehavior.from(linLayMarker);
                sheetBehavior.addBottomSheetCallback(new EmptyBottomSheetCallback());
                EnableGPSAutoManually();


            }
        });

    }

    // Builds a high-accuracy request with a five-second interval and asks the settings client
    // whether the device settings can serve it. setAlwaysShow(true) asks for the resolution dialog
    // to be offered. The answer is handled by onLocationSettingsComplete.
    private void EnableGPSAutoManually() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).setAlwaysShow(true);

        LocationSettingsRequest.Builder builders = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // builders also asks for BLE, which fetching nearby providers does not need; only builder
        // is checked.
        builders.setNeedBle(true);


        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {

            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                onLocationSettingsComplete(task);
            }
        });
    }

    // Starts true. A SETTINGS_CHANGE_UNAVAILABLE answer sets it to false. The next successful
    // check then skips fetching, schedules onResume three seconds later through ActivityRunnable
    // code 0, and sets the flag back to true.
    private boolean ifIsOff = true;

    // getResult(ApiException.class) rethrows a failed check as ApiException, so the try separates
    // success from the two handled status codes. Any other status code is dropped without action.
    void onLocationSettingsComplete(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // All location settings are satisfied. The client can initialize location
            // requests here.
            //Call server api to get data
            if (ifIsOff) {
                fetchLocation();
            } else {
                new Handler().postDelayed(new ActivityRunnable(this, 0), 3000);
                ifIsOff = true;
            }

        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        // Cast to a resolvable exception.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(NearByServiceProviderActivity.this, 356);
                    } catch (IntentSender.SendIntentException | ClassCastException e) {
                        // Ignore the error.
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                    ifIsOff = false;
                    break;
            }
        }
    }

    // Rasterises a drawable resource at its intrinsic size into an ARGB_8888 bitmap for use as a
    // marker icon. Example: a 48x48 drawable gets bounds 0,0,48,48 and is drawn onto a 48x48
    // bitmap. If the resource yields no drawable, bitmap stays null and is passed on as is.
    final BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        if (vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        }
        Bitmap bitmap = null;
        if (vectorDrawable != null) {
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // Called only from the success path of the settings check. If location is switched off, it
    // opens the system settings but carries on at once, so the coordinates read next are whatever
    // SimpleLocation holds at that moment.
    private void fetchLocation() {
        if (!simpleLocation.hasLocationEnabled()) {
            SimpleLocation.openSettings(NearByServiceProviderActivity.this);
        }
        // Coordinates go into currentLocation before either request starts, because
        // getServiceProvider sends them and notifyMap centers the camera on them.
        Latitude = simpleLocation.getLatitude();
        Longitude = simpleLocation.getLongitude();

        //Set locations
        currentLocation.setLatitude(Latitude);
        currentLocation.setLongitude(Longitude);
        // The page decides the first request; on page 0, providers are only requested once the
        // user picks from the spinner.
        if (page == 0) {
            getCategory();
        }
        if (page == 1) {
            getServiceProvider(id);
        }
        notifyMap();
    }

    // Needs sheetBehavior, which exists only after the location permission grant.
    @OnClick(R.id.NearByServiceProviderActivityimgCloseMarkerInfo)
    public void imgCloseMarkerInfo() {
        // Collapse the marker details
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Replays a notifyMap call that arrived before the map was ready.
        if (pendingNotifyMap) {
            pendingNotifyMap = false;
            notifyMap();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow hides the keyboard and finishes the activity; the superclass call still
        // runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops location updates while the activity is not in front; onResume restarts them.
        if (simpleLocation != null)
            simpleLocation.endUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (simpleLocation != null)
            simpleLocation.beginUpdates();
    }

    // Restarts the screen with its own intent. The no-animation flag and the zero transitions
    // around finish keep the restart from showing a transition.
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    // Configures the map and centers it on currentLocation at zoom 10. If the map does not exist
    // yet, it only sets pendingNotifyMap and returns. The suppressed permission lint relies on
    // callers running after the location grant.
    @SuppressLint("MissingPermission")
    private void notifyMap() {
        if (mMap == null) {
            pendingNotifyMap = true;
            return;
        }
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        //Setup MAP
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        // Enable/Disable my location button
        mMap.setMyLocationEnabled(true);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 10));
        // On Map clicked the details sheet collapses (ActivityCallbacks.onMapClick)
        mMap.setOnMapClickListener(new ActivityCallbacks(this, 3));

    }

    // Shows the loading indicator and requests the category list. The reply is observed on a new
    // background thread rather than the main thread, so CategorySubscriber must post to the UI
    // thread before touching views.
    private void getCategory() {
        tools.showLoading();
        final RestCall exampleService = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        exampleService.getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new CategorySubscriber());
    }

    // Clears the stored coordinates, then requests providers for id and subId around
    // currentLocation. Coordinates are sent as decimal strings, for example 19.07 becomes "19.07".
    // An empty id, as All Category gives, is sent as it is.
    final void getServiceProvider(String id) {
        latlngs.clear();
        tools.showLoading();
        final RestCall exampleService = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        exampleService.getServiceProviderUserMapData("getServiceProviderUserMapData", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), id, subId, currentLocation.getLatitude() + "", currentLocation.getLongitude() + "", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ServiceProviderSubscriber());
    }

    // Sets the localized section titles from preference JSON keys. It runs after ButterKnife.bind
    // because the views must be bound first.
    private void setData() {
        NearByServiceProviderActivitytvDirection.setText(preferenceManager.getJSONKeyStringObject("direction"));
        NearByServiceProviderActivitytvAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address"));
        NearByServiceProviderActivitytvMobileTitle.setText(preferenceManager.getJSONKeyStringObject("mobile_no"));
        NearByServiceProviderActivitytvEmailIdtitle.setText(preferenceManager.getJSONKeyStringObject("email_ID"));
        NearByServiceProviderActivitytvDistanceTitle.setText(preferenceManager.getJSONKeyStringObject("distance"));
    }

    // Hands the category list result over to the UI thread
    class CategorySubscriber extends Subscriber {
        /**
         * Exposes the outer activity to ResponseRunnable and CategorySelectedListener, which reach
         * its views and lists through this field.
         */
        final NearByServiceProviderActivity activity = NearByServiceProviderActivity.this;

        @Override
        public void onCompleted() {
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void onError(Throwable e) {
            // Code 1 makes ResponseRunnable stop loading and show the no-connection toast.
            runOnUiThread(new ResponseRunnable(this, e, 1));

        }

        @Override
        public void onNext(Object response1) {
            ServiceProviderResponse response = (ServiceProviderResponse) response1;
            // Code 0 makes ResponseRunnable fill the spinner from this reply.
            runOnUiThread(new ResponseRunnable(this, response, 0));


        }
    }

    // Hands the nearby service provider result over to the UI thread
    class ServiceProviderSubscriber extends Subscriber {
        /**
         * Exposes the outer activity to ResponseRunnable, MarkerClickListener and
         * DirectionClickListener.
         */
        final NearByServiceProviderActivity activity = NearByServiceProviderActivity.this;

        @Override
        public final void onCompleted() {
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void onError(Throwable e) {
            // Code 3 makes ResponseRunnable stop loading and show the no-connection toast.
            runOnUiThread(new ResponseRunnable(this, e, 3));
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onNext(Object response1) {
            NearByServiceProviderResponse response = (NearByServiceProviderResponse) response1;
            // Code 2 makes ResponseRunnable clear the map and draw one marker per provider in this
            // reply.
            runOnUiThread(new ResponseRunnable(this, response, 2));
        }
    }
}
