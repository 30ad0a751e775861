/*
 * Screen for adding or editing an additional address: a title, an address text, a contact number
 * and a map location, saved to the server. onViewReady picks add or edit mode from the intent
 * extras, fills labels and wires every listener. Tapping the marker row asks for location
 * permission, checks device location settings, then opens a place picker whose result fills
 * strLat/strlang and a map preview. Tapping the contact icon asks for contacts access if needed
 * and copies a picked contact's number into the contact field. Saving validates the form and then
 * calls either the add or the update endpoint, closing the screen on success.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.AdditionalAddressResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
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
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdditionalAddressActivity extends BaseActivityClass {

    /**
     * Holds the intent extras; a non-null value is what switches the screen into edit mode.
     */
    public Bundle bundle;

    @BindView(R.id.AdditionalAddressActivityLin_company_name)
    public LinearLayout AdditionalAddressActivityLin_company_name;

    @BindView(R.id.AdditionalAddressActivityEt_company_name)
    public TextView AdditionalAddressActivityEt_company_name;

    @BindView(R.id.AdditionalAddressActivityLin_company_info)
    public LinearLayout AdditionalAddressActivityLin_company_info;
    @BindView(R.id.AdditionalAddressActivityEt_Category)
    public TextView AdditionalAddressActivityEt_Category;
    @BindView(R.id.AdditionalAddressActivityLin_company_contact)
    public LinearLayout AdditionalAddressActivityLin_company_contact;
    @BindView(R.id.AdditionalAddressActivityEt_company_contact)
    public TextView AdditionalAddressActivityEt_company_contact;

    @BindView(R.id.AdditionalAddressActivityLin_company_website)
    public LinearLayout AdditionalAddressActivityLin_company_website;

    @BindView(R.id.AdditionalAddressActivityNestedScroll)
    public NestedScrollView AdditionalAddressActivityNestedScroll;

    @BindView(R.id.AdditionalAddressActivityBtn_save)
    public FincasysButton AdditionalAddressActivityBtn_save;

    /**
     * Number read from the last picked contact; it is only overwritten when that contact has a
     * phone number.
     */
    private String ContactNumber;
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.iv_map)
    public ImageView iv_map;

    @BindView(R.id.lin_add_marker)
    public LinearLayout lin_add_marker;

    @BindView(R.id.lin_lat_long)
    public LinearLayout lin_lat_long;

    @BindView(R.id.tv_add_marker)
    public TextView tv_add_marker;

    /**
     * Coordinates are kept as strings because they go straight into the request; "0" in strLat
     * means no location has been chosen yet, and the save check tests only strLat.
     */
    public String strLat = "0";
    public String strlang = "0";
    public boolean latLong = false;
    /**
     * Chooses between the update call and the add call when saving.
     */
    public Boolean isEdit = false;

    @BindView(R.id.browsecall)
    public ImageView browsecall;

    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;

    @BindView(R.id.tvAdditionalAddressActivityTitle)
    public TextView tvAdditionalAddressActivityTitle;


    @BindView(R.id.relLayToolBar)
    public RelativeLayout relLayToolBar;
    /**
     * Record being edited, read from the extras; only set in edit mode, and the update call needs
     * its address id.
     */
    public AdditionalAddressResponse.AdditionalAddress additionalAddress;
    @BindView(R.id.AdditionalAddressActivityTvAddress)
    public TextView AdditionalAddressActivityTvAddress;

    @BindView(R.id.AdditionalAddressActivityTvCompnNameTitle)
    public TextView AdditionalAddressActivityTvCompnNameTitle;

    @BindView(R.id.AdditionalAddressActivityTvContNumTitle)
    public TextView AdditionalAddressActivityTvContNumTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_additional_address;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The screen supplies its own title and back arrow views, so the action bar is hidden.
        Objects.requireNonNull(getSupportActionBar()).hide();
        bundle = new Bundle();
        // Replaces the empty Bundle with the extras, which are null when the screen is started
        // without any; that null is what selects add mode.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = true;
            additionalAddress = (AdditionalAddressResponse.AdditionalAddress) bundle.getSerializable("additionalAddress");
            tvAdditionalAddressActivityTitle.setText("" + preferenceManager.getJSONKeyStringObject("edit_additional_address"));
            // Button text is a literal here, unlike the title, which comes from the localized
            // string table.
            AdditionalAddressActivityBtn_save.setText("update");
            // Labels and hints are set first, then SetEditData overwrites the empty fields with
            // the stored values.
            setData();
            SetEditData();
        } else {
            AdditionalAddressActivityBtn_save.setText("add");
            tvAdditionalAddressActivityTitle.setText("" + preferenceManager.getJSONKeyStringObject("add_additional_address"));
            setData();
        }

        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        lin_add_marker.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both coarse and fine location are requested together; the place picker only
                // opens from onGranted.
                Permissions.check(AdditionalAddressActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, AdditionalAddressActivity.this.getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                        builder.setAndroidApiKey(Tools.getMapKey(AdditionalAddressActivity.this));
                        builder.setMapsApiKey(Tools.getMapKey(AdditionalAddressActivity.this));
                        // If building the picker intent throws, the exception is swallowed and
                        // nothing opens.
                        try {
                            Intent placeIntent = builder.build(AdditionalAddressActivity.this);
                            // Location settings are checked before the picker is launched, so the
                            // launch happens asynchronously in onGpsCheckComplete.
                            EnableGPSAutoManually(placeIntent);
                        } catch (Exception ignored) {
                        }
                    }
                });

            }
        });

        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> onPlaceResult(result));

        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> onContactResult(result));

        AdditionalAddressActivityBtn_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in a fixed order and stop at the first failure, so only one field
                // shows an error at a time; a title of only spaces fails because trim() leaves
                // length 0.
                if (AdditionalAddressActivityEt_company_name.getText().toString().isEmpty() || AdditionalAddressActivityEt_company_name.getText().toString().trim().length() < 1) {
                    AdditionalAddressActivityEt_company_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_location_title"));
                    AdditionalAddressActivityEt_company_name.requestFocus();
                } else if (AdditionalAddressActivityEt_Category.getText().toString().isEmpty() || AdditionalAddressActivityEt_Category.getText().toString().trim().length() < 1) {
                    AdditionalAddressActivityEt_Category.setError(preferenceManager.getJSONKeyStringObject("please_enter_location_address"));
                    AdditionalAddressActivityEt_Category.requestFocus();
                } else if (AdditionalAddressActivityEt_company_contact.getText().toString().isEmpty() || AdditionalAddressActivityEt_company_contact.getText().toString().trim().length() < 7) {
                    AdditionalAddressActivityEt_company_contact.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    AdditionalAddressActivityEt_company_contact.requestFocus();
                } else if (strLat.equalsIgnoreCase("0")) {
                    Tools.toast(AdditionalAddressActivity.this, preferenceManager.getJSONKeyStringObject("select_your_address_location"), 1);
                    lin_add_marker.requestFocus();
                } else {
                    if (isEdit)
                        editAdditionalAddress();
                    else
                        addAdditionalAddress();
                }
            }
        });

        // The contact icon goes through permissionDialog, which either picks directly or explains
        // the permission first.
        browsecall.setOnClickListener(this::onRequestPermissionClick);

    }

    /**
     * Builds every label from localized JSON keys and appends "*" to mark required fields; the
     * three inputs share the same hint.
     */
    private void setData() {
        AdditionalAddressActivityTvCompnNameTitle.setText("" + preferenceManager.getJSONKeyStringObject("location_title") + "*");
        AdditionalAddressActivityTvAddress.setText("" + preferenceManager.getJSONKeyStringObject("location_address") + "*");
        AdditionalAddressActivityTvContNumTitle.setText("" + preferenceManager.getJSONKeyStringObject("location_contact_no") + "*");
        tv_add_marker.setText("" + preferenceManager.getJSONKeyStringObject("select_location_marker") + "*");

        AdditionalAddressActivityEt_company_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        AdditionalAddressActivityEt_Category.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        AdditionalAddressActivityEt_company_contact.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
    }

    /**
     * Preloads the form from the record being edited. Coordinates become strings through + "", and
     * the map preview takes "lat,long", e.g. 12.9 and 77.6 give "12.9,77.6". latLong becomes true
     * as it does after a fresh pick.
     */
    private void SetEditData() {
        AdditionalAddressActivityEt_company_name.setText(additionalAddress.getAdditionalCompanyTitle());
        AdditionalAddressActivityEt_Category.setText(additionalAddress.getAdditionalCompanyAddress());
        AdditionalAddressActivityEt_company_contact.setText(additionalAddress.getAdditionalCompanyPhone());
        lin_lat_long.setVisibility(View.VISIBLE);
        strLat = additionalAddress.getLocationLatitude() + "";
        strlang = additionalAddress.getLocationLongitude() + "";
        Tools.viewImageFromLatLong(this, iv_map, strLat + "," + strlang);
        latLong = true;
    }


    /**
     * Both launchers are assigned in onViewReady and must not be used before it runs.
     */
    public ActivityResultLauncher<Intent> waitResultForPlace,
            waitResultForContact;

    /**
     * Cancelled results, missing data and a null place leave the current location unchanged;
     * otherwise both coordinates and the preview are replaced together.
     */
    private void onPlaceResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Place place = PingPlacePicker.getPlace(data);
                if (place != null) {
                    lin_lat_long.setVisibility(View.VISIBLE);
                    strLat = place.getLatLng().latitude + "";
                    strlang = place.getLatLng().longitude + "";
                    Tools.viewImageFromLatLong(AdditionalAddressActivity.this, iv_map, place.getLatLng().latitude + "," + place.getLatLng().longitude);
                    latLong = true;
                }
            }
        }
    }

    /**
     * getResult throws ApiException when the location settings are not satisfied; only the success
     * path launches the picker. For RESOLUTION_REQUIRED the system settings dialog is started with
     * request code 356 and the picker is not launched on that path, so the user taps the marker
     * row again after turning location on. Any other status code, or failure to start the dialog,
     * does nothing.
     */
    private void onGpsCheckComplete(Intent placeIntent, Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            waitResultForPlace.launch(placeIntent);
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(AdditionalAddressActivity.this, 356);
                    } catch (IntentSender.SendIntentException | ClassCastException e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Describes a high accuracy request with 5 * 1000 = 5000 ms intervals; it is only used to ask
     * the settings client whether the device can satisfy it. setAlwaysShow(true) makes the
     * settings dialog show whenever a resolution is possible.
     */
    private void EnableGPSAutoManually(Intent placeIntent) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(AdditionalAddressActivity.this).checkLocationSettings(builder.build());

        // The settings check is asynchronous, so the place intent is captured here and used when
        // the task completes.
        result.addOnCompleteListener(task -> onGpsCheckComplete(placeIntent, task));

    }


    /**
     * Sends the untrimmed form text plus the chosen coordinates and the unit, user, society and
     * language ids from preferences. The request runs on the io scheduler and its callbacks on the
     * main thread, so views can be touched there. Any error is reported as no internet connection.
     * A response whose status matches SUCCESS_CODE, ignoring case, closes the screen; any other
     * status shows the server's message and keeps the form open.
     */
    private void addAdditionalAddress() {
        tools.showLoading();

        getCallSociety().addCompanyAddress("addCompanyAddress", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), AdditionalAddressActivityEt_company_name.getText().toString(), AdditionalAddressActivityEt_Category.getText().toString(),
                AdditionalAddressActivityEt_company_contact.getText().toString(), strLat, strlang, preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(AdditionalAddressActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so the emitted item is cast to CommonResponse here.
                CommonResponse addCompanyInfoResponse = (CommonResponse) o;
                tools.stopLoading();
                if (addCompanyInfoResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    finish();
                } else {
                    Tools.toast(AdditionalAddressActivity.this, addCompanyInfoResponse.getMessage(), 1);
                }

            }
        });
    }

    /**
     * Same flow as addAdditionalAddress but calls the update endpoint with the stored address id,
     * which is why it runs only when isEdit is true and additionalAddress was read from the
     * extras.
     */
    private void editAdditionalAddress() {
        tools.showLoading();

        getCallSociety().updateCompanyAddress("updateCompanyAddress", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), AdditionalAddressActivityEt_company_name.getText().toString(), AdditionalAddressActivityEt_Category.getText().toString(),
                AdditionalAddressActivityEt_company_contact.getText().toString(), strLat, strlang, preferenceManager.getSocietyId(), additionalAddress.getAdditionalCompanyAddressId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(AdditionalAddressActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }

            @Override
            public void onNext(Object o) {
                CommonResponse commonResponse = (CommonResponse) o;
                tools.stopLoading();
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    finish();
                } else {
                    Tools.toast(AdditionalAddressActivity.this, commonResponse.getMessage(), 1);
                }

            }
        });
    }


    /**
     * Queries the picked contact's URI and reads only the first row. When HAS_PHONE_NUMBER is "1",
     * a second query fetches that contact's phone rows by CONTACT_ID and takes the "data1" column
     * of the first one. The literal "+91" is removed first, so "+91 98765" becomes " 98765", and
     * the result then goes through Tools.getOnlyDigits. The field is set from ContactNumber either
     * way, and any earlier validation error is cleared.
     */
    private void onContactResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {

                // Get the URI and query the content provider for the phone number
                Uri contactUri = data.getData();

                ContentResolver cr = getContentResolver();
                Cursor cursor = cr.query(contactUri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (hasPhone.equalsIgnoreCase("1")) {
                        // The contact id is concatenated into the selection string rather than
                        // passed as a selection argument.
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        phones.moveToFirst();
                        this.ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                        phones.close();
                        this.ContactNumber = ContactNumber.replace("+91", "");
                        this.ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    }
                    AdditionalAddressActivityEt_company_contact.setText(ContactNumber);
                    AdditionalAddressActivityEt_company_contact.setError(null);
                }
                cursor.close();
            }
        }
    }

    /**
     * Asks for contacts access if needed, then lets the user pick a contact's number.
     */
    private void onRequestPermissionClick(View view) {
        permissionDialog();
    }

    /**
     * With READ_CONTACTS already granted the contact picker opens at once. Otherwise an
     * explanation dialog is shown first; it cannot be dismissed by back or by tapping outside, and
     * Cancel only closes it without asking for the permission.
     */
    public void permissionDialog() {
        int readContactPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

        if (readContactPermissionGranted == PackageManager.PERMISSION_GRANTED) {

            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            waitResultForContact.launch(pickContact);
        } else {
            FincasysDialog fincasysDialog = new FincasysDialog(AdditionalAddressActivity.this, 0);
            fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
            fincasysDialog.setCancelable(false);
            fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog dialog) {
                    onPermissionDialogConfirm(fincasysDialog, dialog);
                }
            });
            fincasysDialog.show();
        }
    }


    /**
     * The first argument receives the dialog built in permissionDialog and is dismissed before the
     * system permission request starts. Granting opens the contact picker. Denying runs the base
     * handler and then shows an error toast.
     */
    private void onPermissionDialogConfirm(FincasysDialog dialog, FincasysDialog fincasysDialog) {
        dialog.dismiss();

        Permissions.check(AdditionalAddressActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(pickContact);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(AdditionalAddressActivity.this, preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names"), VariableBag.ERROR);
            }
        });
    }
}
