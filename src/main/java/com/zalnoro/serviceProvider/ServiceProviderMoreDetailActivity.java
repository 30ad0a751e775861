/*
 * Shows one service provider's profile screen: contact rows, social and brochure links, ratings,
 * timing, a digital visiting card, and actions to report, rate, request a callback, chat, navigate
 * or share. onCreate binds views, builds the REST client and asks for location permission. It then
 * either renders a provider passed in the intent or fetches one by sp_id through
 * getServiceProviderData. Both paths end in setServiceProviderData, which fills the views and
 * stores the provider id that the report, review and callback requests later send. Network results
 * arrive on a background thread and reach the views through runOnUiThread, while Latitude and
 * Longitude are shared by the fetch, nextStep and onLocationChanged.
 */
package com.zalnoro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.fireChat.FireChatViewActivity;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import com.google.gson.Gson;

import im.delight.android.location.SimpleLocation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Activity that also implements LocationListener. Only onLocationChanged does any work, and
 * nextStep calls it directly with the last known network location.
 */
@SuppressLint("Registered")
public class ServiceProviderMoreDetailActivity extends AppCompatActivity implements LocationListener {

    @BindView(R.id.ServiceProviderMoreDetailActivityivMain)
    public ImageView ivMain;
    /**
     * Clickable row that opens the rating dialog. Its handler is attached in
     * setServiceProviderData, so it does nothing until a provider has been bound.
     */
    @BindView(R.id.lin_rate)
    public LinearLayout lin_rate;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvTitle)
    public TextView ServiceProviderMoreDetailActivitytvTitle;
    /**
     * Not bound by ButterKnife. It is assigned from the rating dialog's layout each time that
     * dialog opens, and is used only there.
     */
    public TextView ServiceProviderMoreDetailActivitytv1;

    @BindView(R.id.ServiceProviderMoreDetailActivitylinearBro)
    public LinearLayout ServiceProviderMoreDetailActivitylinearBro;

    @BindView(R.id.ServiceProviderMoreDetailActivitylinearWebsite)
    public LinearLayout ServiceProviderMoreDetailActivitylinearWebsite;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvAddress)
    public TextView tvAddress;

    @BindView(R.id.ServiceProviderMoreDetailActivitylinearEmail)
    public LinearLayout linearEmail;

    @BindView(R.id.ServiceProviderMoreDetailActivitylinearChat)
    public LinearLayout linearChat;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvOpenStatus)
    public TextView tvOpenStatus;
    @BindView(R.id.ServiceProviderMoreDetailActivityrate)
    public RatingBar rate;
    @BindView(R.id.ServiceProviderMoreDetailActivitylineartime)
    public LinearLayout lineartime;
    /**
     * Row holding the server-supplied distance text; it is hidden when the provider has no
     * distance value.
     */
    @BindView(R.id.lin_diastance)
    public LinearLayout lin_diastance;
    @BindView(R.id.ServiceProviderMoreDetailActivitylin_email)
    public LinearLayout lin_email;

    @BindView(R.id.ServiceProviderMoreDetailActivityrtAddRatingBar)
    public RatingBar rtAddRatingBar;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvNumber)
    public TextView tvNumber;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvDistance)
    public TextView tvDistance;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvTime)
    public TextView tvTime;

    @BindView(R.id.ServiceProviderMoreDetailActivityaverageRating)
    public TextView averageRating;

    @BindView(R.id.ServiceProviderMoreDetailActivitytv_review_count)
    public TextView tv_review_count;

    @BindView(R.id.ServiceProviderMoreDetailActivitytv_catName)
    public FincasysTextView ServiceProviderMoreDetailActivitytv_catName;

    /**
     * Created in onCreate. Its showLoading and stopLoading pair brackets the report, review and
     * callback requests.
     */
    public Tools tools;
    @BindView(R.id.ServiceProviderMoreDetailActivityimgKyc)
    public ImageView imgKyc;
    @BindView(R.id.lin_desc)
    public LinearLayout lin_desc;

    @BindView(R.id.ServiceProviderMoreDetailActivitytvServiceProviderEmail)
    public TextView tvServiceProviderEmail;
    @BindView(R.id.ServiceProviderMoreDetailActivitytvDesc)
    public FincasysTextView ServiceProviderMoreDetailActivitytvDesc;

    /**
     * REST client built once in onCreate from the stored base URL, key, user id and derived
     * password. The detail fetch, the report and the review use it, while the callback request
     * builds its own client with the same arguments.
     */
    public RestCall call;


    @BindView(R.id.ServiceProviderMoreDetailActivitybtnSendReport)
    public TextView ServiceProviderMoreDetailActivitybtnSendReport;

    /**
     * Container whose children make up the shared screenshot area of the detail screen.
     */
    @BindView(R.id.ServiceProviderMoreDetailActivityllSSData)
    public LinearLayout llSSData;

    /**
     * The visiting-card layout that the share action renders into a bitmap, so whatever is drawn
     * inside it ends up in the shared image.
     */
    @BindView(R.id.lytSSVisiting)
    public LinearLayout lytSSVisiting;
    /**
     * Share button for the visiting card; its click handler exists only when the provider has a
     * visiting card image.
     */
    @BindView(R.id.llShareVisitingCard)
    public LinearLayout llShareVisitingCard;

    /**
     * Assigned from the rating dialog on each open. The rating listener writes into it the text
     * label for the current star count.
     */
    public TextView mRatingScale;

    @BindView(R.id.ServiceProviderMoreDetailActivitylinearShare)
    public LinearLayout linearShare;

    /**
     * 0 stands for no location fix yet. When both are 0 they are sent to the server as empty.
     */
    public double Latitude = 0;
    public double Longitude = 0;
    /**
     * Fetched in onCreate and again in nextStep; only nextStep reads a location from it.
     */
    public LocationManager locationManager;
    /**
     * Progress area shown while the provider is loading; it and rel_data are always toggled
     * opposite to each other.
     */
    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.rel_data)
    public RelativeLayout rel_data;
    /**
     * Created only in onCreate's location grant callback, in the same branch that sets
     * locationgranted to true. It therefore exists whenever that flag is true, which onPause,
     * onResume and the sp_id branch of onCreate rely on.
     */
    public SimpleLocation simpleLocation;
    public Bitmap resultBitmap;

    /**
     * The provider being shown, taken from the intent extra or from the first entry of the fetch
     * response. Every click handler reads it and assumes it is set. The review success path also
     * writes the user's latest rating and comment back into it.
     */
    public ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;
    /**
     * dialog holds the current callback-request dialog so requestCall can dismiss it on success.
     * dialogBuilder is a single dialog created in onCreate and reused by every opening of the
     * rating dialog.
     */
    public Dialog dialog, dialogBuilder;

    @BindView(R.id.img_youtube)
    public ImageView img_youtube;
    @BindView(R.id.img_facebook)
    public ImageView img_facebook;
    @BindView(R.id.img_twitter)
    public ImageView img_twitter;
    @BindView(R.id.img_linkedIn)
    public ImageView img_linkedIn;
    @BindView(R.id.img_insta)
    public ImageView img_insta;

    /**
     * Shows the provider's visiting card image, loaded from its URL in setServiceProviderData.
     */
    @BindView(R.id.img_visiting_card)
    public ImageView img_visiting_card;

    /**
     * Section wrapping the digital visiting card; it is visible only for a non-blank card URL.
     */
    @BindView(R.id.lyt_digital_card)
    public LinearLayout lyt_digital_card;

    @BindView(R.id.ServiceProviderMoreDetailActivity_bro)
    public FincasysTextView ServiceProviderMoreDetailActivity_bro;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvWebsite)
    public FincasysTextView ServiceProviderMoreDetailActivity_tvWebsite;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvCall)
    public TextView ServiceProviderMoreDetailActivity_tvCall;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvEmail)
    public TextView ServiceProviderMoreDetailActivity_tvEmail;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvDircetion)
    public TextView ServiceProviderMoreDetailActivity_tvDircetion;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvShare)
    public TextView ServiceProviderMoreDetailActivity_tvShare;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvRateThis)
    public TextView ServiceProviderMoreDetailActivity_tvRateThis;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvRequestCallback)
    public TextView ServiceProviderMoreDetailActivity_tvRequestCallback;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvChat)
    public TextView ServiceProviderMoreDetailActivity_tvChat;
    @BindView(R.id.ServiceProviderMoreDetailActivity_tvTitle)
    public TextView ServiceProviderMoreDetailActivity_tvTitle;
    @BindView(R.id.txt_digital_business_card)
    public FincasysTextView txt_digital_business_card;

    @BindView(R.id.tvShareVisitingCard)
    public FincasysTextView tvShareVisitingCard;


    private String facebook, intagram, youtube, twitter, linkedin;

    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size. The background
     * drawable is drawn first, or solid white when there is none, and then the view itself. Any
     * exception returns null, including the one createBitmap throws for a zero width or height,
     * and the visiting-card share checks for that null before saving.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            // The view must already be laid out, because its current width and height set the
            // bitmap size.
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            // The view draws on top of the background, so transparent areas of the view show the
            // background or the white fill.
            view.draw(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return returnedBitmap;
    }

    /**
     * Great-circle distance by the spherical law of cosines. Unit K multiplies the base result by
     * 1.609344 and N by 0.8684; any other unit returns the base value. Example: from (0, 0) to (0,
     * 1), theta is −1 and the cosine term is cos 1°. acos gives 1°, the base result is 69.09, and
     * K gives 111.19.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        // Identical points return 0 at once and skip the trigonometry.
        if (lat1 == lat2 && lon1 == lon2) {
            return 0;
        } else {
            double theta = lon1 - lon2;
            // Cosine of the central angle, built from both latitudes and the longitude difference,
            // all converted to radians first.
            double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
            dist = Math.acos(dist);
            dist = Math.toDegrees(dist);
            // The angle in degrees is scaled by 60 × 1.1515 to give the base distance, which the
            // unit branches below convert.
            dist = dist * 60 * 1.1515;
            if (unit.equals("K")) {
                dist = dist * 1.609344;
            } else if (unit.equals("N")) {
                dist = dist * 0.8684;
            }
            return (dist);
        }
    }

    /**
     * Set true only when the permission is granted and location is enabled in onCreate, and
     * cleared on denial. It gates nextStep, the coordinate read before fetching, and the starting
     * and stopping of updates in onResume and onPause.
     */
    public boolean locationgranted = false;

    /**
     * Fetches one provider by id and renders it. The progress bar shows first. Either callback
     * hides it again and reveals the content area, so after an error the content area is still
     * shown, with a toast explaining the failure.
     */
    private void getServiceProviderData(String sp_id) {
        ps_bar.setVisibility(View.VISIBLE);
        // Coordinates are sent as empty strings only when both are the default 0 meaning no
        // fix. Results are observed on a new background thread, so every view change below goes
        // through runOnUiThread.
        call.getServiceProviderSingleDetail("getVendorDetails", sp_id, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), (Latitude == 0 && Longitude == 0) ? "" : Latitude + "", (Latitude == 0 && Longitude == 0) ? "" : Longitude + "", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<ServiceProviderDetailsResponse>() {
            public void onCompleted() {
            }

            // An IOException is treated as no network and uses the no_network text; any other
            // error uses error_connecting_server.
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    rel_data.setVisibility(View.VISIBLE);
                    if (e instanceof IOException) {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_network"), 3);
                    } else {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("error_connecting_server"), 1);
                    }

                });
            }

            public void onNext(ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
                runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    rel_data.setVisibility(View.VISIBLE);
                    // After the progress bar is hidden, a null response leaves the views
                    // untouched. Otherwise only the first provider in the returned list is used.
                    // The distance step runs afterwards, when location was granted, because
                    // nextStep needs localServiceProvider to be set.
                    if (serviceProviderDetailsResponse != null) {
                        localServiceProvider = serviceProviderDetailsResponse.getLocalServiceProvider().get(0);
                        setServiceProviderData(localServiceProvider);

                        if (locationgranted) {
                            nextStep();
                        }

                    }

                });
            }
        });
    }


    /**
     * Runs only while locationgranted holds. On grant it copies the last known network-provider
     * location into Latitude and Longitude through onLocationChanged, which ignores a null fix. It
     * then computes the distance to the provider in kilometres and logs it. Double.parseDouble
     * throws on a null or non-numeric provider coordinate.
     */
    void nextStep() {
        if (locationgranted) {
            Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // getLastKnownLocation needs fine or coarse access, so the handler returns
                    // early only when neither is held.
                    if (ContextCompat.checkSelfPermission(ServiceProviderMoreDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ServiceProviderMoreDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // The network provider's cached fix is read without waiting for a new one; it
                    // may be null or stale.
                    Location location = locationManager.getLastKnownLocation("network");
                    onLocationChanged(location);
                    // When no fix has ever arrived, Latitude and Longitude are still 0, so the
                    // distance is measured from (0, 0).
                    double dist = distance(Latitude, Longitude, Double.parseDouble(localServiceProvider.getService_provider_latitude()), Double.parseDouble(localServiceProvider.getService_provider_logitude()), "K");

                    Tools.log("### distance : ", String.valueOf(dist));

                    DecimalFormat newFormat = new DecimalFormat("0.0");
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    simpleLocation.endUpdates();
                    locationgranted = false;
                    nextStep();
                }
            });

        }
    }

    /**
     * Fills the fixed labels of the action rows and buttons from the localized strings held by
     * preferenceManager. It is called last in onCreate and does not depend on provider data.
     */
    private void setData() {
        ServiceProviderMoreDetailActivity_tvCall.setText(preferenceManager.getJSONKeyStringObject("call"));
        ServiceProviderMoreDetailActivity_tvEmail.setText(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        ServiceProviderMoreDetailActivity_tvDircetion.setText(preferenceManager.getJSONKeyStringObject("direction"));
        ServiceProviderMoreDetailActivity_tvShare.setText(preferenceManager.getJSONKeyStringObject("share"));
        ServiceProviderMoreDetailActivity_tvRateThis.setText(preferenceManager.getJSONKeyStringObject("rate_this"));
        ServiceProviderMoreDetailActivity_tvRequestCallback.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        ServiceProviderMoreDetailActivitybtnSendReport.setText(preferenceManager.getJSONKeyStringObject("btn_report_serviceprovider"));
        ServiceProviderMoreDetailActivity_tvChat.setText(preferenceManager.getJSONKeyStringObject("chat"));
        ServiceProviderMoreDetailActivity_tvWebsite.setText(preferenceManager.getJSONKeyStringObject("website"));
        ServiceProviderMoreDetailActivity_bro.setText(preferenceManager.getJSONKeyStringObject("brochure"));
        tvShareVisitingCard.setText(preferenceManager.getJSONKeyStringObject("share"));
        txt_digital_business_card.setText(preferenceManager.getJSONKeyStringObject("digital_business_card"));


    }

    /**
     * Opens a fresh report dialog on each click. The dialog is not cancelable, so it closes only
     * through Cancel or a status 200 response.
     */
    @OnClick(R.id.btnSendReport)
    public void ServiceProviderMoreDetailActivitybtnSendReport() {
        final Dialog dialogBuilderemptype = new Dialog(ServiceProviderMoreDetailActivity.this);
        dialogBuilderemptype.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialogBuilderemptype.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBuilderemptype.setContentView(R.layout.report_serviceprovider_dialog);
        final EditText etDescription = dialogBuilderemptype.findViewById(R.id.ServiceProviderMoreDetailActivitytvDescription);
        etDescription.setHint(preferenceManager.getJSONKeyStringObject("description"));
        Button done = dialogBuilderemptype.findViewById(R.id.ServiceProviderMoreDetailActivitydone_btn);
        Button cancel_bt = dialogBuilderemptype.findViewById(R.id.ServiceProviderMoreDetailActivitycancel_bt);
        done.setText(preferenceManager.getJSONKeyStringObject("done"));
        cancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialogBuilderemptype.setCancelable(false);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one non-blank character is required: " a " trims to length 1 and is
                // rejected, "ok" is accepted. The untrimmed text is what gets sent.
                if (etDescription.getText().toString().trim().length() > 1) {
                    tools.showLoading();
                    // Sends the complaint with the provider id stored by setServiceProviderData
                    // and the user's stored name, country code and mobile.
                    call.addComplainServiceProvider("addComplain", preferenceManager.getSocietyId(), localServiceProviderID, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), etDescription.getText().toString(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<CommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                if (e instanceof IOException) {
                                    Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_network"), 3);
                                } else {
                                    Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("error_connecting_server"), 1);
                                }

                            });
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            runOnUiThread(() -> {
                                tools.stopLoading();
                                // Only status 200 closes the dialog. Any other status keeps it
                                // open and shows the server message, so the user can edit the text
                                // and retry.
                                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                    Tools.toast(ServiceProviderMoreDetailActivity.this, commonResponse.getMessage(), 2);
                                    dialogBuilderemptype.dismiss();
                                } else {
                                    Tools.toast(ServiceProviderMoreDetailActivity.this, commonResponse.getMessage(), 1);
                                }
                            });

                        }
                    });

                } else {
                    Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_description"), 1);
                }
            }
        });

        cancel_bt.setOnClickListener(v -> dialogBuilderemptype.dismiss());
        dialogBuilderemptype.show();
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ServiceProviderMoreDetailActivitylinearPhone)
    public LinearLayout linearPhone;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ServiceProviderMoreDetailActivitylinearLocation)
    public LinearLayout linearLocation;

    public String localServiceProviderID;
    public PreferenceManager preferenceManager;

    public String mobile,name;

    /**
     * Returns false only when getPackageInfo throws NameNotFoundException for the name; any other
     * outcome counts as installed.
     */
    private boolean isPackageInstalled(PackageManager pm, String packageName) {

        boolean found = true;

        try {

            pm.getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {

            found = false;

        }

        return found;
    }


    /**
     * Binds a provider to the whole screen. Each of the five social links gets an enabled icon and
     * a click handler when present, and otherwise a disabled icon with no handler. The optional
     * sections appear only when their value is non-empty: visiting card, description, website,
     * distance, timing, email and brochure. The method also stores the name, mobile and provider
     * user id that later requests send, and wires the rating dialog and the website row.
     */
    @SuppressLint({"SetTextI18n", "LogNotTimber"})
    void setServiceProviderData(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {

        if (localServiceProvider.getFacebook_link() != null && !localServiceProvider.getFacebook_link().equalsIgnoreCase("")) {

            facebook = localServiceProvider.getFacebook_link();
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_facebook, R.drawable.enable_facebook);

            img_facebook.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onClick(View v) {
                    try {
                        if (!facebook.isEmpty()) {
                            if (facebook.contains("facebook.com")) {
                                if (Tools.isValidUrl(facebook)) {
                                    if (facebook.contains("https:")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                                    } else {
                                        facebook = "https://" + facebook;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                                    }
                                }
                            } else {
                                // Any other value is treated as a handle. getPackageInfo throws
                                // when the Facebook app is missing, which jumps to the web
                                // fallback; otherwise the handle is wrapped in the app's
                                // facewebmodal URI, pointing at the full web page.
                                try {
                                    getPackageManager().getPackageInfo("com.facebook.katana", 0);

                                    String facebookUrl = "https://www.facebook.com/" + facebook;

                                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + facebookUrl));
                                    startActivity(facebookIntent);
                                } catch (Exception e) {
                                    // The fallback opens the plain web profile. If no activity can
                                    // handle it, a toast reports the app as not installed.
                                    try {
                                        String facebookUrl = "https://facebook.com/" + facebook;
                                        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                                        facebookIntent.setData(Uri.parse(facebookUrl));
                                        startActivity(facebookIntent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();
                                    }


                                }


                            }


                        }

                    } catch (Exception e) {
                        // Any other exception in the handler, including an unhandled intent from
                        // the URL branch, shows the not-installed toast.
                        e.printStackTrace();
                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        } else {
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_facebook, R.drawable.disable_facebook);
        }

        if (localServiceProvider.getInstagram_link() != null && !localServiceProvider.getInstagram_link().equalsIgnoreCase("")) {

            intagram = localServiceProvider.getInstagram_link();
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_insta, R.drawable.enable_instagram);

            img_insta.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onClick(View v) {
                    try {
                        if (!intagram.isEmpty()) {
                            if (intagram.contains("instagram.com")) {
                                if (Tools.isValidUrl(intagram)) {
                                    if (intagram.contains("https:")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intagram)));
                                    } else {
                                        intagram = "https://" + intagram;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intagram)));
                                    }
                                }
                            } else {
                                // A handle goes first to the Instagram app through its _u path.
                                // setPackage makes startActivity throw ActivityNotFoundException
                                // when that app is absent.
                                Uri uri = Uri.parse("https://instagram.com/_u/" + intagram);
                                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                                likeIng.setPackage("com.instagram.android");
                                try {
                                    startActivity(likeIng);
                                } catch (ActivityNotFoundException e) {
                                    // The fallback drops the package restriction and the _u
                                    // segment, so any browser can open the profile.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + intagram)));
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        } else {
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_insta, R.drawable.disable_instagram);

        }

        if (localServiceProvider.getLinked_in_link() != null && !localServiceProvider.getLinked_in_link().equalsIgnoreCase("")) {

            linkedin = localServiceProvider.getLinked_in_link();

            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_linkedIn, R.drawable.enable_linkedin);

            img_linkedIn.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onClick(View v) {
                    try {
                        if (!linkedin.isEmpty()) {
                            if (linkedin.contains("linkedin.com")) {
                                if (Tools.isValidUrl(linkedin)) {
                                    if (linkedin.contains("https:")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)));
                                    } else {
                                        linkedin = "https://" + linkedin;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)));
                                    }
                                }
                            } else {
                                // LinkedIn handle: when the app is installed, an intent restricted
                                // to it is tried and any exception falls back to the web profile
                                // under /in/. Without the app, the web profile opens directly.
                                String urlPage = "https://www.linkedin.com/in/" + linkedin;
                                PackageManager pm = getPackageManager();
                                boolean isInstalled = isPackageInstalled(pm, "com.linkedin.android");
                                if (isInstalled) {
                                    try {
                                        Intent linkdininintent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + linkedin));
                                        linkdininintent.setPackage("com.linkedin.android");
                                        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own
                                        // task instead of stacking it on this screen's task.
                                        linkdininintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(linkdininintent);
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                    }
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        } else {

            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_linkedIn, R.drawable.disable_linkedin);

        }

        if (localServiceProvider.getYoutube_link() != null && !localServiceProvider.getYoutube_link().equalsIgnoreCase("")) {

            youtube = localServiceProvider.getYoutube_link();

            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_youtube, R.drawable.youtube);

            img_youtube.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onClick(View v) {
                    try {
                        if (!youtube.isEmpty()) {
                            // Either the long or the short domain counts as a URL. Other values
                            // are handles, processed like LinkedIn handles, with the web fallback
                            // under the site root.
                            if (youtube.contains("youtube.com") || youtube.contains("youtu.be")) {
                                if (Tools.isValidUrl(youtube)) {
                                    if (youtube.contains("https:")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
                                    } else {
                                        youtube = "https://" + youtube;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
                                    }
                                }
                            } else {
                                String urlPage = "https://youtube.com/" + youtube;
                                PackageManager pm = getPackageManager();
                                boolean isInstalled = isPackageInstalled(pm, "com.google.android.youtube");
                                if (isInstalled) {
                                    try {
                                        Intent linkdininintent = new Intent(Intent.ACTION_VIEW, Uri.parse("youtube://" + youtube));
                                        linkdininintent.setPackage("com.google.android.youtube");
                                        linkdininintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(linkdininintent);

                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                    }
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                }


                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        } else {
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_youtube, R.drawable.disable_youtube);
        }

        if (localServiceProvider.getTwitter_link() != null && !localServiceProvider.getTwitter_link().equalsIgnoreCase("")) {

            twitter = localServiceProvider.getTwitter_link();
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_twitter, R.drawable.enable_twitter);

            img_twitter.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onClick(View v) {
                    try {
                        if (!twitter.isEmpty()) {
                            if (twitter.contains("twitter.com")) {
                                if (Tools.isValidUrl(twitter)) {
                                    if (twitter.contains("https:")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
                                    } else {
                                        twitter = "https://" + twitter;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
                                    }
                                }
                            } else {
                                // Twitter handle: when the app is installed, an intent restricted
                                // to the Twitter package is tried. The handler falls back to the
                                // web profile on any exception or when the app is absent.
                                String urlPage = "https://twitter.com/" + twitter;
                                PackageManager pm = getPackageManager();
                                boolean isInstalled = isPackageInstalled(pm, "com.twitter.android");
                                if (isInstalled) {
                                    try {
                                        Intent linkdininintent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://" + twitter));
                                        linkdininintent.setPackage("com.twitter.android");
                                        linkdininintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(linkdininintent);
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                    }
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        } else {
            Tools.displayImageOriginal(ServiceProviderMoreDetailActivity.this, img_twitter, R.drawable.disable_twitter);
        }

        // The visiting-card section needs a non-blank image URL; whitespace alone hides it.
        if (localServiceProvider.getVisiting_card() != null && !localServiceProvider.getVisiting_card().trim().equalsIgnoreCase("")) {
            lyt_digital_card.setVisibility(View.VISIBLE);
            Tools.displayImage(ServiceProviderMoreDetailActivity.this, img_visiting_card, localServiceProvider.getVisiting_card());
            llShareVisitingCard.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Sharing first asks for storage permissions. Only on grant is the card
                    // snapshotted and saved; a null snapshot skips both saving and sharing.
                    Permissions.check(ServiceProviderMoreDetailActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            getString(R.string.storege_per), null,
                            new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    Bitmap resultBitmap = getBitmapFromView(lytSSVisiting);
                                    if (resultBitmap != null) {
                                        saveBitmap(resultBitmap);
                                    }
                                }
                            });


                }
            });
        } else {
            lyt_digital_card.setVisibility(View.GONE);
        }

        // Both branches hide the chat row and show the email row, so the token does not change
        // visibility here. linearChat still passes the token when it runs.
        if (localServiceProvider.getToken() != null && localServiceProvider.getToken().length() > 4) {
            linearChat.setVisibility(View.GONE);
            linearEmail.setVisibility(View.VISIBLE);

        } else {
            linearChat.setVisibility(View.GONE);
            linearEmail.setVisibility(View.VISIBLE);

        }


        // The image always loads. Only a URL longer than four characters makes it open full size
        // in ImageViewFragment.
        Tools.displayImageServiceProvider(this, ivMain, localServiceProvider.getServiceProviderUserImage());
        if (localServiceProvider.getServiceProviderUserImage() != null && localServiceProvider.getServiceProviderUserImage().length() > 4) {
            ivMain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    final ImageViewFragment fragmentt = new ImageViewFragment(localServiceProvider.getServiceProviderUserImage(), false, false, true);
                    fragmentt.show(getSupportFragmentManager(), "dialogPop");
                }
            });
        }

        // The KYC badge shows only when the flag equals 1; null or any other value hides it.
        if (localServiceProvider.getIsKyc() != null && localServiceProvider.getIsKyc().equalsIgnoreCase("1")) {
            imgKyc.setVisibility(View.VISIBLE);
        } else {
            imgKyc.setVisibility(View.GONE);
        }

        if (localServiceProvider.getServiceProviderDesc() != null && localServiceProvider.getServiceProviderDesc().trim().length() > 0) {
            ServiceProviderMoreDetailActivitytvDesc.setText(localServiceProvider.getServiceProviderDesc());
            lin_desc.setVisibility(View.VISIBLE);
        } else {
            lin_desc.setVisibility(View.GONE);

        }


        if (localServiceProvider.getServiceProviderWebsite() != null && localServiceProvider.getServiceProviderWebsite().trim().length() > 0) {
            ServiceProviderMoreDetailActivitylinearWebsite.setVisibility(View.VISIBLE);
        } else {
            ServiceProviderMoreDetailActivitylinearWebsite.setVisibility(View.GONE);
        }

        ServiceProviderMoreDetailActivitytvTitle.setText(localServiceProvider.getServiceProviderName());
        tvAddress.setText(localServiceProvider.getServiceProviderAddress());
        ServiceProviderMoreDetailActivity_tvTitle.setText(localServiceProvider.getServiceProviderName());
        // Concatenating with an empty string turns a null phone view or category name into the
        // text null instead of throwing.
        tvNumber.setText("" + localServiceProvider.getServiceProviderPhoneView());
        ServiceProviderMoreDetailActivitytv_catName.setText("" + localServiceProvider.getServiceProviderCategoryName());


        // The distance text is shown exactly as the server formats it; the value computed in
        // nextStep is only logged.
        if (localServiceProvider.getDistance() != null && localServiceProvider.getDistance().length() > 0) {
            lin_diastance.setVisibility(View.VISIBLE);
            tvDistance.setText(localServiceProvider.getDistance());
        } else {
            lin_diastance.setVisibility(View.GONE);

        }


        averageRating.setText(localServiceProvider.getAverageRating());
        tv_review_count.setText(localServiceProvider.getTotalRatings() + " " + preferenceManager.getJSONKeyStringObject("ratings"));

        // The open status is read and coloured only when timing is present. Open, in any letter
        // case, is green and every other value is red. A null status here would throw on
        // equalsIgnoreCase.
        if (localServiceProvider.getTiming() != null && localServiceProvider.getTiming().trim().length() > 0) {
            lineartime.setVisibility(View.VISIBLE);
            tvTime.setText(localServiceProvider.getTiming());
            tvOpenStatus.setText(localServiceProvider.getOpenStatus());

            if (localServiceProvider.getOpenStatus().equalsIgnoreCase("Open")) {
                tvOpenStatus.setTextColor(getResources().getColor(R.color.green_500));
            } else {
                tvOpenStatus.setTextColor(getResources().getColor(R.color.red_500));
            }

        } else {
            lineartime.setVisibility(View.GONE);

        }


        // The email row uses an untrimmed length check, so a single space still shows the row,
        // while linearEmail's trimmed check rejects it.
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 0) {
            lin_email.setVisibility(View.VISIBLE);
            tvServiceProviderEmail.setText(localServiceProvider.getServiceProviderEmail());
        } else {
            lin_email.setVisibility(View.GONE);

        }


        // The read-only bar takes the server average directly; a non-numeric or null value throws
        // here and stops the rest of the binding.
        rate.setRating(Float.parseFloat(localServiceProvider.getAverageRating()));


        // The user's own earlier rating is preloaded into the add-rating bar when present.
        if (localServiceProvider.getUserPreviousRating() != null && localServiceProvider.getUserPreviousRating().trim().length() > 0) {
            rtAddRatingBar.setRating(Float.parseFloat(localServiceProvider.getUserPreviousRating()));
        }


        // These fields feed later requests. localServiceProviderID is the vendor id sent by the
        // report, review and callback calls, so those actions need this method to have run.
        name=localServiceProvider.getServiceProviderName();
        mobile=localServiceProvider.getServiceProviderPhone();
        localServiceProviderID = localServiceProvider.getServiceProviderUserId();
        // A brochure is opened as a web page through openWebPage, which adds a scheme when it is
        // missing.
        if (localServiceProvider.getBrochureProfile() != null && localServiceProvider.getBrochureProfile().length() > 0) {
            ServiceProviderMoreDetailActivitylinearBro.setVisibility(View.VISIBLE);

            ServiceProviderMoreDetailActivitylinearBro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage(localServiceProvider.getBrochureProfile());
                }
            });
        } else {
            ServiceProviderMoreDetailActivitylinearBro.setVisibility(View.GONE);

        }


        // Opens the rating dialog by loading its layout into the shared dialogBuilder. Each load
        // replaces the previous views, so the lookups below return new widgets every time.
        lin_rate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // custom dialog
                dialogBuilder.setContentView(R.layout.rate_serviceprovider);

                Objects.requireNonNull(dialogBuilder.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                final RatingBar ratingBar = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivityratingServiceProDia);

                final EditText editReview = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivityeditReview);
                mRatingScale = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivitymRatingScale);


                ServiceProviderMoreDetailActivitytv1 = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivitytv1);


                Button setBtn = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivitydone_btn);
                Button cancelBtn = dialogBuilder.findViewById(R.id.ServiceProviderMoreDetailActivitycancel_bt);

                ServiceProviderMoreDetailActivitytv1.setText(preferenceManager.getJSONKeyStringObject("write_your_review"));

                cancelBtn.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                setBtn.setText(preferenceManager.getJSONKeyStringObject("done"));

                editReview.setHint(preferenceManager.getJSONKeyStringObject("write_here"));

                // The label follows the whole-star part of the rating: 3.5 casts to 3 and shows
                // good, while 0.5 casts to 0 and falls to the default very_bad text. The listener
                // is set before the initial setRating below, so the first label appears as the
                // dialog opens.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                        int ratingCount = (int) ratingBar.getRating();
                        switch (ratingCount) {
                            case 1:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("very_bad"));
                                break;
                            case 2:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("need_some_improvement"));
                                break;
                            case 3:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("good"));
                                break;
                            case 4:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("great"));
                                break;
                            case 5:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("awesome"));
                                break;
                            default:
                                mRatingScale.setText(preferenceManager.getJSONKeyStringObject("very_bad"));
                                break;


                        }
                    }
                });


                // A previous rating above 0 is restored. Otherwise the bar starts at 0.5, so the
                // rating is never 0 unless the user clears it.
                if (localServiceProvider.getUserPreviousRating() != null && !localServiceProvider.getUserPreviousRating().trim().equals("") && Float.parseFloat(localServiceProvider.getUserPreviousRating()) > 0) {
                    ratingBar.setRating(Float.parseFloat(localServiceProvider.getUserPreviousRating()));

                } else {
                    ratingBar.setRating(0.5f);
                }

                // A previous comment is preloaded only when non-empty; after a successful review
                // it holds the text that was just sent.
                if (localServiceProvider != null && localServiceProvider.getUserPreviousComment() != null && localServiceProvider.getUserPreviousComment().length() > 0) {
                    editReview.setText(localServiceProvider.getUserPreviousComment());
                }


                dialogBuilder.setCancelable(false);

                setBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chosen rating is copied to the screen's add-rating bar before
                        // validation, so that bar changes even if the review text is then
                        // rejected.
                        final float rating = ratingBar.getRating();

                        rtAddRatingBar.setRating(rating);

                        // A rating of 0 or less shows a toast and a blank review sets a field
                        // error. The review is sent only when both checks pass.
                        if (rating <= 0.0f) {
                            Tools.toast(ServiceProviderMoreDetailActivity.this, "Give Your Review", 3);

                        } else if (editReview.getText().toString().trim().isEmpty()) {
                            editReview.setError("Enter Your Review");
                            editReview.requestFocus();
                        } else {
                            reviewAndRatingApi(rating, editReview);
                        }

                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                });

                // The dialog is not cancelable, so only Cancel or a successful review closes it.
                dialogBuilder.show();
            }
        });


        // The website row opens the provider's site through openWebPage; the row is hidden when
        // the value is blank.
        ServiceProviderMoreDetailActivitylinearWebsite.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(localServiceProvider.getServiceProviderWebsite());

            }
        });


    }

    /**
     * Posts the rating as String.valueOf of the float, so four stars is sent as 4.0, together with
     * the untrimmed review text. Any status other than 200 leaves the dialog open and shows the
     * server message.
     */
    public void reviewAndRatingApi(final float ratingValue, final EditText editReview) {
        tools.showLoading();
        call.addRatingServiceProvider("addReview", preferenceManager.getSocietyId(), localServiceProviderID, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), String.valueOf(ratingValue), editReview.getText().toString(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<CommonResponse>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    if (e instanceof IOException) {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_network"), 3);
                    } else {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("error_connecting_server"), 1);
                    }

                });
            }

            public void onNext(CommonResponse successResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        tools.stopLoading();
                        new Gson().toJson(successResponse);
                        if (successResponse.getStatus().equalsIgnoreCase("200")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Tools.toast(ServiceProviderMoreDetailActivity.this, successResponse.getMessage(), 2);
                                    // Storing the rating and comment on the cached provider makes
                                    // reopening the dialog show them without a new fetch.
                                    localServiceProvider.setUserPreviousRating(String.valueOf(ratingValue));
                                    localServiceProvider.setUserPreviousComment(editReview.getText().toString());
                                    dialogBuilder.dismiss();
                                }
                            });
                            return;
                        }
                        Tools.toast(ServiceProviderMoreDetailActivity.this, successResponse.getMessage(), 1);
                    }
                });
            }
        });
    }


    /**
     * Builds a new callback dialog on each click and keeps it in the dialog field so that
     * requestCall's success path can close it. The number field starts with the user's stored
     * mobile.
     */
    @OnClick(R.id.btnRequestForCall)
    public void btnRequestForCall() {
        dialog = new Dialog(ServiceProviderMoreDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_service_provider_callback);


        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvCallBackMobileNumber = dialog.findViewById(R.id.TvCallBackNumber);
        EditText etRequirement = dialog.findViewById(R.id.EtRequirement);
        CountryCodePicker ccp = dialog.findViewById(R.id.EditActivityCcp);
        final EditText etMobileNumber = dialog.findViewById(R.id.contactInfoFragmentEtMobileNo);
        FincasysButton ok = dialog.findViewById(R.id.btn_ok);
        FincasysButton btn_cancel = dialog.findViewById(R.id.btn_cancel);


        tvCallBackMobileNumber.setText(preferenceManager.getJSONKeyStringObject("call_back_mobile_number"));

        btn_cancel.setText(preferenceManager.getJSONKeyStringObject("no"));
        ok.setText(preferenceManager.getJSONKeyStringObject("yes"));

        tvTitle.setText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));
        etMobileNumber.setText(preferenceManager.getKeyValueString("mobile"));
        etRequirement.setHint(preferenceManager.getJSONKeyStringObject("requirement"));


        btn_cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // A trimmed length of 8 to 16 is accepted: 7 digits are rejected and 8 are
                // accepted. The untrimmed text is what gets sent.
                if (etMobileNumber.getText() == null || etMobileNumber.getText().toString().trim().length() < 8 || etMobileNumber.getText().toString().trim().length() > 16) {
                    etMobileNumber.requestFocus();
                    etMobileNumber.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                } else {

                    String strMobileNumber = etMobileNumber.getText().toString();
                    // Sent with the picker's selected country code and the trimmed requirement
                    // text.
                    String strCountryCode = ccp.getSelectedCountryCodeWithPlus();
                    String strRequirement = etRequirement.getText().toString().trim();
                    requestCall(strMobileNumber, strCountryCode, strRequirement);
                }
            }
        });
        dialog.show();
    }


    /**
     * Posts the callback request through its own REST client, built from the same stored
     * credentials as call. The loading indicator stops in onCompleted or onError, not in onNext.
     */
    public void requestCall(String mobileNumber, String countryCode, String requirement) {
        tools.showLoading();
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).requestForCall("addCallRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), countryCode, mobileNumber, preferenceManager.getUserName(), requirement, localServiceProviderID, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            public void onCompleted() {
                tools.stopLoading();
            }

            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.stopLoading();
                    if (e instanceof IOException) {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_network"), 3);
                    } else {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("error_connecting_server"), 1);
                    }

                });
            }

            public void onNext(CommonResponse requestCallResponse) {
                runOnUiThread(() -> {
                    if (requestCallResponse.getStatus().equalsIgnoreCase("200")) {
                        Tools.toast(ServiceProviderMoreDetailActivity.this, requestCallResponse.getMessage(), 2);
                        // Only status 200 closes the dialog. Other statuses show the server
                        // message and keep the dialog open for another try.
                        dialog.dismiss();
                        return;
                    }
                    Tools.toast(ServiceProviderMoreDetailActivity.this, requestCallResponse.getMessage(), 1);
                });
            }
        });
    }


    /**
     * Needs both provider coordinates to be non-blank, and shows a not-available toast otherwise.
     */
    @OnClick(R.id.linearLocation)
    public void linearLocation() {
        if (localServiceProvider.getService_provider_logitude() == null || localServiceProvider.getService_provider_latitude() == null || localServiceProvider.getService_provider_logitude().trim().length() <= 0 || localServiceProvider.getService_provider_latitude().trim().length() <= 0) {
            Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("navigation_service_not_available"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds a navigation URI of the form google.navigation:q=lat,long from the raw coordinate
        // strings.
        Uri navIntentUri = Uri.parse("google.navigation:q=" + localServiceProvider.getService_provider_latitude() + "," + localServiceProvider.getService_provider_logitude() + "");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, navIntentUri);
        // Restricting the intent to the Google Maps package makes startActivity throw when that
        // app is missing, and the catch turns this into a toast.
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.toast(this, "Google Map App not installed", 1);
        }

    }

    /**
     * Dials the displayed phone value, not the raw phone field used for chat. A blank value shows
     * a not-available toast.
     */
    @OnClick(R.id.linearPhone)
    public void linearPhone() {
        if (localServiceProvider.getServiceProviderPhoneView() == null || localServiceProvider.getServiceProviderPhoneView().trim().length() <= 0) {
            Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("call_service_not_available"), Toast.LENGTH_SHORT).show();
        } else {
            Tools.callDialer(this, localServiceProvider.getServiceProviderPhoneView());
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email handlers. The address is
     * repeated in EXTRA_EMAIL, with a fixed subject and a single-space body.
     */
    @OnClick(R.id.linearEmail)
    @SuppressLint({"NonConstantResourceId", "LogNotTimber"})
    public void linearEmail() {
        if (localServiceProvider.getServiceProviderEmail() == null || localServiceProvider.getServiceProviderEmail().trim().length() <= 0) {
            Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("email_service_not_available"), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setType("text/html");
        email.putExtra(Intent.EXTRA_EMAIL, localServiceProvider.getServiceProviderEmail());
        email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        email.putExtra(Intent.EXTRA_TEXT, " ");
        email.setData(Uri.parse("mailto:" + localServiceProvider.getServiceProviderEmail()));
        startActivity(Intent.createChooser(email, "Send Email"));


    }

    @OnClick(R.id.linearChat)
    public void linearChat() {
        Intent intent = null;
        intent = new Intent(ServiceProviderMoreDetailActivity.this, FireChatViewActivity.class);
        intent.putExtra("userType", VariableBag.SERVICE_PROVIDER);
        // The chat id joins the provider user id and phone with no separator: 12 and 9876543210
        // give 129876543210.
        intent.putExtra("userChatId", localServiceProvider.getServiceProviderUserId() + localServiceProvider.getServiceProviderPhone());
        intent.putExtra("userProfileUrl", localServiceProvider.getServiceProviderUserImage());
        intent.putExtra("userName", localServiceProvider.getServiceProviderName());
        intent.putExtra("sentTo", VariableBag.CHAT_WITH_SERVICE_PROVIDER);
        intent.putExtra("userBlockUnitName", VariableBag.SERVICE_PROVIDER);
        intent.putExtra("userMobile", localServiceProvider.getServiceProviderPhone());
        intent.putExtra("userPublicMobile", "0");
        Bundle args = new Bundle();
        MembersData userData = new MembersData();
        userData.setUserChatId(localServiceProvider.getServiceProviderUserId() + localServiceProvider.getServiceProviderPhone());
        userData.setUserId(localServiceProvider.getServiceProviderUserId());
        userData.setPublicMobile("0");
        userData.setUserMobile(localServiceProvider.getServiceProviderPhone());
        userData.setUserProfile(localServiceProvider.getServiceProviderUserImage());
        userData.setUserType(VariableBag.SERVICE_PROVIDER);
        userData.setGender("male");
        userData.setUserBlockName(VariableBag.SERVICE_PROVIDER);
        userData.setUserName(localServiceProvider.getServiceProviderName());
        userData.setUserToken(localServiceProvider.getToken());
        // The same details go both as separate extras and inside a serialized MembersData under
        // UserData, along with the provider's token.
        args.putSerializable("UserData", userData);
        intent.putExtras(args);
        startActivity(intent);

    }


    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();

    }


    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the target
            // activity in this task to the front instead of starting a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setData(webpage);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ServiceProviderMoreDetailActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Hands the whole provider object to ServiceProviderShareFragment, so sharing needs a bound
     * provider.
     */
    @OnClick(R.id.linearShare)
    public void linearShare() {
        ServiceProviderShareFragment fragment = new ServiceProviderShareFragment(localServiceProvider);
        fragment.show(getSupportFragmentManager(), "shareVendor");
    }


    /**
     * Views are bound and preferenceManager is created before the REST client and Tools, which
     * read from them. dialogBuilder is created before any rating click can use it. Whether
     * locationgranted is already true when the extras are read depends on the permission callback
     * having run by then.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_more_detail_new);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The client is configured with the stored base URL, API key, user id, and a value that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(ServiceProviderMoreDetailActivity.this);

        Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                getString(R.string.location_per), null,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        try {
                            // Location is tracked only when the permission is granted and location
                            // services are on. When they are off, the settings screen opens and
                            // locationgranted stays false for this launch.
                            simpleLocation = new SimpleLocation(ServiceProviderMoreDetailActivity.this);
                            // if we can't access the location yet
                            if (!simpleLocation.hasLocationEnabled()) {
                                // ask the user to enable location access
                                SimpleLocation.openSettings(ServiceProviderMoreDetailActivity.this);
                            } else {
                                locationgranted = true;
                                simpleLocation.beginUpdates();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // A denial leaves simpleLocation unset and the flag false, so every
                        // location step is skipped.
                        super.onDenied(context, deniedPermissions);
                        locationgranted = false;

                    }
                });

        dialogBuilder = new Dialog(this);
        Bundle extras = getIntent().getExtras();
        // The progress bar shows and the content hides until one branch below finishes. With no
        // extras, or with neither a provider nor a non-empty sp_id, they stay that way.
        ps_bar.setVisibility(View.VISIBLE);
        rel_data.setVisibility(View.GONE);
        if (extras != null) {
            // A serialized provider passed in is rendered at once, without a network call.
            localServiceProvider = (ServiceProviderDetailsResponse.LocalServiceProvider) extras.getSerializable("serviceProviderDetails");
            if (localServiceProvider != null) {
                setServiceProviderData(localServiceProvider);

                if (locationgranted) {
                    nextStep();
                }
                ps_bar.setVisibility(View.GONE);
                rel_data.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the provider is fetched by id, and the result fills the same views
                // through setServiceProviderData.
                if (extras.getString("sp_id") != null && extras.getString("sp_id").length() > 0) {
                    ps_bar.setVisibility(View.VISIBLE);
                    rel_data.setVisibility(View.GONE);
                    if (locationgranted) {
                        try {
                            if (!simpleLocation.hasLocationEnabled()) {
                                // ask the user to enable location access
                                SimpleLocation.openSettings(ServiceProviderMoreDetailActivity.this);

                            }
                            // The current fix is read before the fetch so the server can receive
                            // coordinates. A fix still at 0, 0 is sent as empty.
                            Latitude = simpleLocation.getLatitude();
                            Longitude = simpleLocation.getLongitude();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    getServiceProviderData(extras.getString("sp_id"));
                }

            }


        }


        setData();

    }


    /**
     * The last file written by saveBitmap. Both share methods attach it, so they assume saveBitmap
     * has run first.
     */
    private File imagePath;

    /**
     * Shares the file last saved to imagePath together with a text summary of the provider; the
     * body and the file URI are built as in shareResult.
     */
    public void saveImage(Bitmap yourBitmap, String imageName) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent iShare = new Intent(Intent.ACTION_SEND);
        iShare.setType("image/*");
        iShare.putExtra(Intent.EXTRA_SUBJECT, "Information:");
        String shareBody = "";
        shareBody += preferenceManager.getJSONKeyStringObject("company_name") + " : " + localServiceProvider.getServiceProviderName() + "\n";
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("email_id") + " : " + localServiceProvider.getServiceProviderEmail() + "\n";
        }
        if (localServiceProvider.getServiceProviderPhoneView() != null && localServiceProvider.getServiceProviderPhoneView().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("mobile_number") + " : " + localServiceProvider.getServiceProviderPhoneView() + "\n";
        }
        if (localServiceProvider.getServiceProviderAddress() != null && localServiceProvider.getServiceProviderAddress().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("address") + " : " + localServiceProvider.getServiceProviderAddress();
        }

        shareBody += ("\n " + preferenceManager.getJSONKeyStringObject("share_from_app"));
        iShare.putExtra(Intent.EXTRA_TEXT, shareBody);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            iShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath));
        } else {
            iShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagePath));
        }

        iShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(iShare, "Share with"));
    }

    /**
     * Inserts the bitmap into the shared image store through MediaStore.Images.Media.insertImage
     * with the title Title, and parses the returned URI string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Copies a non-null fix into Latitude and Longitude and logs them. A null, which
     * getLastKnownLocation may return, leaves the previous values, and those start at 0.
     */
    public void onLocationChanged(Location location) {
        if (location != null) {
            Longitude = location.getLongitude();
            Latitude = location.getLatitude();
            String lat = String.valueOf(Latitude);
            Tools.log("### latitude :? ", lat);
            String longi = String.valueOf(Longitude);
            Tools.log("### longitude :? ", longi);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    /**
     * Updates stop while the screen is hidden and restart in onResume. Both are guarded by
     * locationgranted, which guarantees that simpleLocation exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (locationgranted) {
            simpleLocation.endUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationgranted) {
            simpleLocation.beginUpdates();
        }
    }

    /**
     * Builds the share text line by line: the name always, and the email, displayed phone and
     * address only when longer than one character. The address line has no trailing newline, so
     * the final line with the app's share text follows after a newline and a space.
     */
    private void shareResult() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent iShare = new Intent(Intent.ACTION_SEND);
        iShare.setType("image/*");
        iShare.putExtra(Intent.EXTRA_SUBJECT, "Information:");
        String shareBody = "";
        shareBody += preferenceManager.getJSONKeyStringObject("company_name") + " : " + localServiceProvider.getServiceProviderName() + "\n";
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("email_id") + " : " + localServiceProvider.getServiceProviderEmail() + "\n";
        }
        if (localServiceProvider.getServiceProviderPhoneView() != null && localServiceProvider.getServiceProviderPhoneView().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("mobile_number") + " : " + localServiceProvider.getServiceProviderPhoneView() + "\n";
        }
        if (localServiceProvider.getServiceProviderAddress() != null && localServiceProvider.getServiceProviderAddress().length() > 1) {
            shareBody += preferenceManager.getJSONKeyStringObject("address") + " : " + localServiceProvider.getServiceProviderAddress();
        }

        shareBody += ("\n " + preferenceManager.getJSONKeyStringObject("share_from_app"));
        iShare.putExtra(Intent.EXTRA_TEXT, shareBody);

        // From API level N the file is exposed through the app's FileProvider authority; older
        // levels attach a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            iShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath));
        } else {
            iShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagePath));
        }

        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the FileProvider URI it is
        // handed.
        iShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(iShare, "Share with"));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new file from Tools.getOutputMediaFile, then
     * opens the share chooser.
     */
    public void saveBitmap(Bitmap bitmap) {
        imagePath = Tools.getOutputMediaFile(this);
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // A write failure is only logged, and shareResult still runs with the same imagePath.
            Tools.log("GREC", e.getMessage());
        }

        shareResult();
    }
}
