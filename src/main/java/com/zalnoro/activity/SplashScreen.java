/*
 * Runs the app's launch screen. onCreate shows any cached splash branding, then
 * checkAppPermissions, sometimes after a device-credential check, calls go_next once. A logged-in
 * user with a valid base URL goes straight to openNextScreen. Anyone else waits until the
 * connectivity listener calls stateChanged, which checks the app version; the results lead on to
 * the society list that initCode loads and to downloadLanguage, which stores the language strings
 * and opens the login or property screen. The isCalled flag, the no-internet bottom sheet and the
 * two REST services are the state these steps share.
 */
package com.zalnoro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnoro.R;
import com.zalnoro.addMoreSociety.AddMoreProfileSetupScreenActivity;
import com.zalnoro.guestUser.GuestUserHomepageActivity;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.networkResponce.VersionResponse;
import com.zalnoro.property.activity.PropertyMainActivity;
import com.zalnoro.selectsociety.SelectSocietyActivity;
import com.zalnoro.utils.AppSignatureHelper;
import com.zalnoro.utils.ConnectivityListner;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.InternetConnection;
import com.zalnoro.utils.LanguagePreferenceManager;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnCustomStateListener so ConnectivityListner can call stateChanged on this activity
 * once go_next has registered it as the listener.
 */
public class SplashScreen extends AppCompatActivity implements ConnectivityListner.OnCustomStateListener {
    /**
     * Receiver for CONNECTIVITY_ACTION broadcasts. It is registered only in go_next's waiting
     * branch and unregistered in onDestroy.
     */
    private final BroadcastReceiver mybroadcast = new InternetConnection();
    @BindView(R.id.txtVersion)
    public FincasysTextView txtVersion;
    public LinearLayout lin_old_data;
    public RelativeLayout rel_root;
    public TextView tv_text;
    public ImageView logo;
    public boolean checkNext = true;
    public RestCall callMainUrl, callCommonUrl;
    public PreferenceManager preferenceManager;
    public LanguagePreferenceManager languagePreferenceManager;
    /**
     * One-shot guard. go_next clears it on first entry, so a later permission or credential
     * callback cannot register the receiver twice or open the next screen twice.
     * onRequestPermissionsResult also checks it before doing anything.
     */
    public boolean isCalled = true;
    /**
     * No-internet bottom sheet, built in onCreate and not cancelable. stateChanged shows it while
     * offline and cancels it once online.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * Request code for the system credential screen. onActivityResult goes on only for this code
     * together with RESULT_OK.
     */
    private static final int CODE_AUTHENTICATION_VERIFICATION = 1;
    /**
     * Holds the last signature returned by AppSignatureHelper and is sent with the version
     * request. It stays empty if the helper throws or returns nothing.
     */
    public String signature = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        // ButterKnife binds only txtVersion; the other views are looked up by hand below.
        ButterKnife.bind(this);

        lin_old_data = (LinearLayout) findViewById(R.id.lin_old_data);
        rel_root = (RelativeLayout) findViewById(R.id.rel_root);
        tv_text = (TextView) findViewById(R.id.tv_text);
        logo = (ImageView) findViewById(R.id.logo);
        preferenceManager = new PreferenceManager(this);
        languagePreferenceManager = new LanguagePreferenceManager(this);

        // callCommonUrl is used only for the language download. callMainUrl, built further down,
        // serves the version and society requests.
        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        try {
            AppSignatureHelper appSignature = new AppSignatureHelper(this);
            // Each pass overwrites signature, so with several signatures only the last one is
            // kept.
            for (String string : appSignature.getAppSignatures()) {
                signature = "" + string;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
        try {
            txtVersion.setText("V.1 ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle notifyData = getIntent().getExtras();
        if (notifyData != null && notifyData.getString("KEY_DATA_FROM_OTHER_APP") != null) {
            notifyData.getString("KEY_DATA_FROM_OTHER_APP");
        }

        // Branding cached from an earlier run. With a stored image URL the text is hidden and the
        // saved color and image are shown. The stored color code must be in a form
        // Color.parseColor accepts, such as #RRGGBB, or parseColor throws here.
        if (preferenceManager.getBgSplashUrl().trim().length() > 0) {
            tv_text.setVisibility(View.GONE);
            rel_root.setBackgroundColor(Color.parseColor(preferenceManager.getBgSplashColorCode()));
            Glide.with(this).load(preferenceManager.getBgSplashUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);
        } else {
            tv_text.setVisibility(View.VISIBLE);
        }
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        // Built before checkAppPermissions runs, so that stateChanged always has a sheet to show
        // or cancel.
        if (dialog == null) {
            dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);//slide from bottom
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        versionCode = 1;
        // Starts the permission, credential and routing chain. This can call go_next
        // synchronously, still inside onCreate.
        checkAppPermissions();

        // Both the success listener and the complete listener store the token, so a successful
        // fetch writes it twice. Only the success listener skips an empty token.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    if (!TextUtils.isEmpty(token)) {
                        preferenceManager.setKeyValueString("token", token);
                    }
                })
                .addOnFailureListener(e -> {

                })
                .addOnCanceledListener(() -> {

                })
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        preferenceManager.setKeyValueString("token", token);
                    }
                });
    }

    /**
     * Routes once per activity. A logged-in user with a stored, valid base URL reaches
     * openNextScreen after 1000 ms. Every other user, including a logged-in one whose base URL is
     * missing or invalid, waits for connectivity through stateChanged.
     */
    private void go_next() {
        Tools.log("@@##",  "stateChanged: 7");
        if (isCalled) {
            Tools.log("@@##",  "stateChanged: 8");
            isCalled = false;
            if (preferenceManager.getLoginSession()) {
                Tools.log("@@##",  "stateChanged: 9");
                if (preferenceManager.getBaseUrl() != null && Tools.isValidUrl(preferenceManager.getBaseUrl())) {
                    // Handler() binds to the calling thread's Looper. Every caller of go_next here
                    // runs on the main thread.
                    new Handler().postDelayed(this::openNextScreen, 1000);
                } else {
                    Tools.log("@@##",  "stateChanged: 10");
                    ConnectivityListner.getInstance().setListener(SplashScreen.this);
                    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    // Android 8.0 and later take the export flag through this three-argument
                    // overload; earlier versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        registerReceiver(mybroadcast, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        registerReceiver(mybroadcast, filter);
                    }
                }
            } else {
                Tools.log("@@##",  "stateChanged: 10");
                ConnectivityListner.getInstance().setListener(SplashScreen.this);
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(mybroadcast, filter, Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(mybroadcast, filter);
                }
            }
        }
    }

    // Opens the home screen or the profile setup of a logged-in user.
    void openNextScreen() {
        preferenceManager.setFirstSession(false);
        // A complete profile sends role "1" to the guest home page and any other role to the
        // dashboard. An incomplete profile goes to the add-more setup when the isAddMore flag is
        // set, and to the standard setup otherwise.
        if (preferenceManager.getCompleteProfile()) {
            if (preferenceManager.getKeyValueString(VariableBag.USER_ROLE).equalsIgnoreCase("1")) {
                startActivity(new Intent(SplashScreen.this, GuestUserHomepageActivity.class));
            } else {
                startActivity(new Intent(SplashScreen.this, DashBoardActivity.class));
            }
        } else {
            if (preferenceManager.getKeyValueBoolean("isAddMore")) {
                startActivity(new Intent(SplashScreen.this, AddMoreProfileSetupScreenActivity.class));
            } else {
                startActivity(new Intent(SplashScreen.this, ProfileSetupScreenActivity.class));
            }
        }
        // finish takes the splash off the back stack, so Back does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (!preferenceManager.getLoginSession()) {
                unregisterReceiver(mybroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CODE_AUTHENTICATION_VERIFICATION) {
            go_next();
        } else {
            finish();
        }

    }

    /**
     * INTERNET and ACCESS_NETWORK_STATE are normal permissions, granted at install when declared,
     * so the outer else branch is the usual path. If either is missing and there is a rationale
     * for both, this goes on as if they were granted; otherwise it requests both with code 1, and
     * onRequestPermissionsResult handles the answer. With the system lock setting on and a secure
     * keyguard, the credential screen must pass before go_next. A null KeyguardManager ends the
     * chain with nothing shown.
     */
    public void checkAppPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) || ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED))) {
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.INTERNET)) && (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE))) {
                if (preferenceManager.getSystemLockSetting()) {
                    KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager != null) {
                        if (keyguardManager.isKeyguardSecure()) {
                            // The two strings appear as the title and description of the system
                            // credential screen. The outcome returns to onActivityResult with
                            // CODE_AUTHENTICATION_VERIFICATION.
                            Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                            startActivityForResult(authIntent, CODE_AUTHENTICATION_VERIFICATION);
                        } else {
                            go_next();
                        }
                    }
                } else {
                    go_next();
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, 1);
            }
        } else {
            if (preferenceManager.getSystemLockSetting()) {
                KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    if (keyguardManager.isKeyguardSecure()) {
                        Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                        startActivityForResult(authIntent, CODE_AUTHENTICATION_VERIFICATION);
                    } else {
                        go_next();
                    }
                }
            } else {
                go_next();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isCalled) {
                    if (preferenceManager.getSystemLockSetting()) {
                        KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                        if (keyguardManager != null) {
                            if (keyguardManager.isKeyguardSecure()) {
                                Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                                startActivityForResult(authIntent, CODE_AUTHENTICATION_VERIFICATION);
                            } else {
                                go_next();
                            }
                        }
                    } else {
                        go_next();
                    }
                }
            }
        }
    }

    @Override
    public void stateChanged() {
        Tools.log("@@##",  "stateChanged: 0");
        try {
            if (!isDestroyed() && !isFinishing()) {
                Tools.log("@@##",  "stateChanged: 1");
                if (ConnectivityListner.getInstance().getState()) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        connectivityManager.getActiveNetworkInfo();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            if (cap != null) {
                                cap.getLinkDownstreamBandwidthKbps();
                                cap.getLinkUpstreamBandwidthKbps();
                            }
                        }
                    }

                    Tools.log("@@##",  "stateChanged: 2");
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    System.gc();

                    // Results arrive on a new thread, so the UI work is posted back with
                    // runOnUiThread. Cases 13 and 14 of the shared runnable handle them.
                    callMainUrl.getVersion("1", "getVersion", "1", signature).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new OwnerSubscriber<SplashScreen>(this) {
                        @Override
                        public void onCompleted() {
                        }

                        // A failed version check lets a logged-in user with a valid base URL go
                        // on; anyone else gets the no-internet toast.
                        @Override
                        public void onError(Throwable e) {
                            SplashScreen.this.runOnUiThread(new MyActivityResponseRunnable(13, this, e));
                        }

                        // Stores the version settings, then shows the update dialog for a newer
                        // version or goes on to the society list.
                        @Override
                        public void onNext(Object o) {
                            SplashScreen.this.runOnUiThread(new MyActivityResponseRunnable(14, this, (VersionResponse) o));
                        }
                    });
                } else {
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("All")
    public void showForceUpdateDialog(String version) {
        updateDialog(version);
    }

    int versionCode;

    @SuppressLint("All")
    private void updateDialog(String version) {
        final Dialog appUpdateDialog = new Dialog(this);
        appUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = appUpdateDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.setContentView(R.layout.dialog_app_update);
        Button btnUpdate = appUpdateDialog.findViewById(R.id.btnUpdate);
        TextView tvVersion = appUpdateDialog.findViewById(R.id.tvVersion);
        tvVersion.setText(version);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName();
                // A market URI opens the store app. When no app handles that scheme,
                // ActivityNotFoundException falls back to the store web page for the same package
                // name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                appUpdateDialog.cancel();
            }
        });
        // Skipped on a destroyed activity, which has no window left to attach a dialog to.
        if (!isDestroyed()) {
            appUpdateDialog.show();
        }
    }

    /**
     * Restarts this activity with its own launch intent and no transition, which runs onCreate and
     * the whole startup chain again. The VPN retry buttons use it.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @SuppressLint("all")
    private void forwardFilter() {
        Intent i = new Intent(this, SelectSocietyActivity.class);
        i.putExtra("countryId", "101");
        i.putExtra("stateId", "");
        i.putExtra("cityId", "");
        i.putExtra("isFromSetting", false);
        startActivity(i);
        finish();
    }

    /**
     * Looks up societies by societyUrl and subdomain. Every field goes as a multipart text part,
     * with mobile number, login and session id sent empty. While a VPN is active no request is
     * made; instead a dialog with text from the stored language JSON is shown, and its retry
     * button restarts the activity.
     */
    final void initCode(String societyUrl, String subdomain) {
        RequestBody request = RequestBody.create(MediaType.parse("multipart/form-data"), "getSocietyNew");
        RequestBody mobileNumber = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody login = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody session_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody languageCode = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        RequestBody society_url = RequestBody.create(MediaType.parse("multipart/form-data"), societyUrl);
        RequestBody society_type = RequestBody.create(MediaType.parse("multipart/form-data"), subdomain);
        if (Tools.vpn(SplashScreen.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            String msg = preferenceManager.getJSONKeyStringObject("vpn_connection");
            builder.setMessage(msg);
            String positive = preferenceManager.getJSONKeyStringObject("retry");
            builder.setPositiveButton(positive,
                    (dialog, which) -> {
                        reload();
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // Results arrive off the main thread, so both callbacks post their UI work with
            // runOnUiThread. An error shows the no-internet toast and leaves the splash in place.
            callMainUrl.getSocietyList(request, mobileNumber, login, session_id, society_url, languageCode, society_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<SplashScreen>(this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        @SuppressLint("all")
                        public void onError(Throwable e) {
                            SplashScreen.this.runOnUiThread(() -> Tools.toast(SplashScreen.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
                        }

                        @Override
                        @SuppressLint("all")
                        public void onNext(Object object) {
                            // The cast runs on the delivery thread, before the UI post, and
                            // assumes getSocietyList emits a SocietyResponse.
                            SocietyResponse model = (SocietyResponse) object;
                            SplashScreen.this.runOnUiThread(() -> {
                                // More than one society opens the selection list with the response
                                // as JSON. Exactly one marks images local, then case 15 of the
                                // shared runnable stores the society and opens the language choice,
                                // login or property screen. Status false or an empty list opens the
                                // filtered selection.
                                if (model.getSocietyStatus() && model.getSociety().size() > 0) {
                                    if (model.getSociety().size() > 1) {
                                        Intent i = new Intent(SplashScreen.this, SelectSocietyActivity.class);
                                        i.putExtra("model", new Gson().toJson(model));
                                        i.putExtra("isFromSetting", false);
                                        i.putExtra("getSearchList", true);
                                        startActivity(i);
                                        finish();
                                    } else {
                                        preferenceManager.setLocalImage(VariableBag.IS_LOCAL_IMAGE, true);
                                        new MyActivityResponseRunnable(15, this, model).run();
                                    }
                                } else {
                                    forwardFilter();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Saves id as the language in both preference stores before fetching. On success it stores the
     * strings as JSON in both stores and opens the property screen when the first society is a
     * home property, or the login screen otherwise. model must hold at least one society, because
     * every extra is read from get(0). Results are observed on the main thread, so startActivity
     * runs directly. An error leaves the splash open.
     */
    final void downloadLanguage(String id, boolean goForward, SocietyResponse model) {
        preferenceManager.setLanguageId(id);
        languagePreferenceManager.setLanguageId(id);
        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), "", id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object response) {
                new Gson().toJson(response);
                // The key is VariableBag.LANGUAGE followed by the society id, so each society
                // keeps its own set of strings. For society id 7, the key is the LANGUAGE prefix
                // followed by "7".
                preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                preferenceManager.setLanguageId(id);

                languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                languagePreferenceManager.setLanguageId(id);
                Intent i = null;
                // Only the first society decides the destination and fills the extras. State and
                // city are sent empty.
                if (model.getSociety().get(0).get_is_home_property()) {
                    i = new Intent(SplashScreen.this, PropertyMainActivity.class);
                } else {
                    i = new Intent(SplashScreen.this, LoginActivity.class);
                }
                i.putExtra("isFromSetting", false);
                i.putExtra("societyId", model.getSociety().get(0).getSocietyId());
                i.putExtra("countryId", model.getSociety().get(0).getCountry_id());
                i.putExtra("stateId", "");
                i.putExtra("cityId", "");
                i.putExtra("sName", model.getSociety().get(0).getSocietyName());
                i.putExtra("SPhone", model.getSociety().get(0).getAssociation_phone_number());
                i.putExtra("SEmail", model.getSociety().get(0).getAssociation_email());
                i.putExtra("SWebsite", model.getSociety().get(0).getAssociation_website());
                i.putExtra("isSociety", false);
                i.putExtra("isFirebase", model.getSociety().get(0).isFirebase());
                i.putExtra("societyAddress", model.getSociety().get(0).getSocietyAddress());
                startActivity(i);
                finish();
            }
        });
    }

}
