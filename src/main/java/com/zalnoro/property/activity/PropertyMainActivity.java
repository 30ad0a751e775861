/*
 * Builds the property home screen from one server payload and routes taps from it to other
 * screens. getCredaiDetails runs on create and again on every resume; it sends the society id,
 * language id and the visitor's saved country code and mobile number, and its callbacks arrive off
 * the main thread, so each one posts its UI work back with runOnUiThread. A successful payload
 * fills a brand strip, two looping pagers (set up in setSlider), three horizontal property lists
 * and their view-all buttons. Inquiry taps in those lists go through inquirySubmit, which opens
 * the detail screen on success. A drawer offers login, language, rating and sharing, and
 * stateChanged drives a blocking no-internet sheet from connectivity events.
 */
package com.zalnoro.property.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.language.ChooseLanguageActivity;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.property.adapter.CredaiLoopingViewpagerAdapter;
import com.zalnoro.property.adapter.ExpoLoopingViewPagerAdapter;
import com.zalnoro.property.adapter.PopularAdapter;
import com.zalnoro.property.adapter.PropertyBrandAdapter;
import com.zalnoro.property.adapter.TrendingAdapter;
import com.zalnoro.property.fragment.PropertyAdvertismentDailogFragment;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.ConnectivityListner;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements the connectivity callback so stateChanged is called once onResume registers this
 * activity with the shared ConnectivityListner instance.
 */
public class PropertyMainActivity extends BaseActivityClass implements ConnectivityListner.OnCustomStateListener {

    /**
     * The bound view fields are read straight after super.onCreate in onCreate, so they must
     * already be bound by the time that call returns.
     */
    @BindView(R.id.menu_dashboard_login)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout menu_dashboard_login;

    @BindView(R.id.tv_menu_name)
    @SuppressLint("NonConstantResourceId")
    public TextView tv_menu_name;

    @BindView(R.id.tv_change_lang)
    @SuppressLint("NonConstantResourceId")
    public TextView tv_change_lang;

    @BindView(R.id.tv_share)
    @SuppressLint("NonConstantResourceId")
    public TextView tv_share;

    @BindView(R.id.tvMenuRateApp)
    @SuppressLint("NonConstantResourceId")
    public TextView tvMenuRateApp;

    @BindView(R.id.dl_property)
    @SuppressLint("NonConstantResourceId")
    public DrawerLayout dl_property;

    @BindView(R.id.ivSideBar)
    @SuppressLint("NonConstantResourceId")
    public ImageView ivSideBar;

    @BindView(R.id.recycleView1)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView recyclerView;

    @BindView(R.id.recycleView2)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView popularRecycle;

    @BindView(R.id.recycleView3)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView recommendedRecycle;

    @BindView(R.id.indicatorExpo)
    @SuppressLint("NonConstantResourceId")
    public CustomShapePagerIndicator indicatorExpo;

    @BindView(R.id.indicatorCredai)
    @SuppressLint("NonConstantResourceId")
    public CustomShapePagerIndicator indicatorCredai;

    @BindView(R.id.viewpagerExpo)
    @SuppressLint("NonConstantResourceId")
    public LoopingViewPager viewpagerExpo;

    @BindView(R.id.viewpagerCredai)
    @SuppressLint("NonConstantResourceId")
    public LoopingViewPager viewpagerCredai;

    @BindView(R.id.searchView)
    @SuppressLint("NonConstantResourceId")
    public FincasysEditText searchView;

    @BindView(R.id.ln_credai_no_data)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout ln_credai_no_data;

    @BindView(R.id.iv_video_tutorial)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout iv_video_tutorial;

    @BindView(R.id.ns_credai_main)
    @SuppressLint("NonConstantResourceId")
    public NestedScrollView ns_credai_main;

    @BindView(R.id.rlUpcomingExpo)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout rlUpcomingExpo;

    @BindView(R.id.rvBrand)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView rvBrand;

    @BindView(R.id.txtTrending)
    @SuppressLint("NonConstantResourceId")
    public TextView txtTrending;

    @BindView(R.id.txtPopular)
    @SuppressLint("NonConstantResourceId")
    public TextView txtPopular;

    @BindView(R.id.txtRecommended)
    @SuppressLint("NonConstantResourceId")
    public TextView txtRecommended;

    @BindView(R.id.txtBrand)
    @SuppressLint("NonConstantResourceId")
    public TextView txtBrand;

    @BindView(R.id.txtUpcomingExpo)
    @SuppressLint("NonConstantResourceId")
    public TextView txtUpcomingExpo;

    @BindView(R.id.rvBrandHeader)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout rvBrandHeader;

    @BindView(R.id.tv_version_property)
    @SuppressLint("NonConstantResourceId")
    public FincasysTextView tv_version_property;

    @BindView(R.id.iv_main_viewAll)
    @SuppressLint("NonConstantResourceId")
    public TextView iv_main_viewAll;

    @BindView(R.id.iv_popular_viewAll)
    @SuppressLint("NonConstantResourceId")
    public TextView iv_popular_viewAll;

    @BindView(R.id.iv_recommended_viewAll)
    @SuppressLint("NonConstantResourceId")
    public TextView iv_recommended_viewAll;

    @BindView(R.id.rv_trending_common)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout rv_trending_common;

    @BindView(R.id.rv_popular_common)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout rv_popular_common;

    @BindView(R.id.rv_recommended_common)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout rv_recommended_common;

    @BindView(R.id.img_linkedin)
    @SuppressLint("NonConstantResourceId")
    public ImageView img_linkedin;

    @BindView(R.id.img_instagram)
    @SuppressLint("NonConstantResourceId")
    public ImageView img_instagram;

    @BindView(R.id.img_twitter)
    @SuppressLint("NonConstantResourceId")
    public ImageView img_twitter;

    @BindView(R.id.img_youtube)
    @SuppressLint("NonConstantResourceId")
    public ImageView img_youtube;

    @BindView(R.id.nv_property)
    @SuppressLint("NonConstantResourceId")
    public NavigationView nv_property;

    @BindView(R.id.menu_language)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout menu_language;

    @BindView(R.id.menu_share_app)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout menu_share_app;

    @BindView(R.id.menu_rate_app)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout menu_rate_app;

    /**
     * Replaced by a new adapter on every successful home fetch; the recommended list's adapter is
     * kept only in a local variable.
     */
    public PropertyBrandAdapter propertyBrandAdapter;
    public TrendingAdapter trendingAdapter;
    public PopularAdapter popularAdapter;
    /**
     * Holds the slider list from the most recent payload passed to setSlider.
     */
    public List<PropertyHomeActivityResponse.Slider> sliderList;
    /**
     * Created once in onCreate; stateChanged shows it when connectivity is lost and cancels it
     * when connectivity returns.
     */
    public Dialog dialog;
    /**
     * The last advertisement dialog opened from the slider pager, kept so a second tap does not
     * stack another one while it is visible.
     */
    public PropertyAdvertismentDailogFragment propertyAdvertismentDailogFragment;

    /**
     * Overrides the base class hook that supplies this screen's layout resource.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Sends the "getHomeProperty" request and applies its payload. It runs from onCreate, from
     * onResume and from stateChanged after a reconnect, so every success rebuilds the adapters and
     * click listeners from the newest response. Work is subscribed on the IO scheduler and
     * observed on a fresh thread, so every view change below is wrapped in runOnUiThread.
     */
    private void getCredaiDetails() {
        residentApiNew
                .GetCredaiHomeProperty(
                        "getHomeProperty",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<PropertyHomeActivityResponse>() {
                    // Nothing is done on completion; all handling happens in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the loading placeholder is hidden and a localized
                        // no-internet toast is shown; the scroll content keeps whatever visibility
                        // it already had.
                        runOnUiThread(() -> {
                            ln_credai_no_data.setVisibility(View.GONE);
                            Tools.toast(PropertyMainActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(PropertyHomeActivityResponse response) {
                        runOnUiThread(() -> {
                            // The status is compared case-insensitively with
                            // VariableBag.SUCCESS_CODE; any other status only shows the server
                            // message as a toast.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                ln_credai_no_data.setVisibility(View.GONE);
                                ns_credai_main.setVisibility(View.VISIBLE);

                                // A null or empty brand list hides both the brand header and its
                                // list; otherwise a horizontal, non-reversed list is built from
                                // the brands.
                                if (response.getBrand() != null && !response.getBrand().isEmpty()) {
                                    rvBrand.setVisibility(View.VISIBLE);
                                    propertyBrandAdapter = new PropertyBrandAdapter(response.getBrand(), PropertyMainActivity.this);
                                    LinearLayoutManager LayoutManager = new LinearLayoutManager(PropertyMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    rvBrand.setLayoutManager(LayoutManager);
                                    rvBrand.setAdapter(propertyBrandAdapter);
                                } else {
                                    rvBrandHeader.setVisibility(View.GONE);
                                    rvBrand.setVisibility(View.GONE);
                                }

                                // The listener captures this response, so the video id used is the
                                // one from the latest successful fetch. An empty id shows a
                                // "coming soon" toast instead of launching a video app through its
                                // URI scheme.
                                iv_video_tutorial.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        if (!response.getYoutube_id().isEmpty()) {
                                            Intent viewIntent =
                                                    new Intent("android.intent.action.VIEW",
                                                            Uri.parse("vnd.youtube://" + response.getYoutube_id()));
                                            startActivity(viewIntent);
                                        } else {
                                            Tools.toast(PropertyMainActivity.this, preferenceManager.getJSONKeyStringObject("coming_soon"), 0);
                                        }
                                    }
                                });

                                // setSlider also sets up the expo pager, so it runs for an empty
                                // slider list too; only the slider pager is then hidden.
                                setSlider(response);
                                if (response.getSlider().isEmpty()) {
                                    viewpagerCredai.setVisibility(View.GONE);
                                    indicatorCredai.setVisibility(View.GONE);
                                }

                                // Trending and popular each get a horizontal list whose inquiry
                                // callback forwards the tapped property id to inquirySubmit; an
                                // empty list hides that section's whole container instead.
                                if (!response.getTrending().isEmpty()) {
                                    LinearLayoutManager trendingLayoutManager = new LinearLayoutManager(PropertyMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recyclerView.setLayoutManager(trendingLayoutManager);
                                    trendingAdapter = new TrendingAdapter(PropertyMainActivity.this, response.getTrending(), 0);
                                    recyclerView.setAdapter(trendingAdapter);
                                    trendingAdapter.setUpInquiryInterface(new TrendingAdapter.InterfaceInquiry() {
                                        @Override
                                        public void sendInquiry(String propertyId) {
                                            inquirySubmit(propertyId);
                                        }
                                    });
                                } else {
                                    rv_trending_common.setVisibility(View.GONE);
                                }

                                if (!response.getPopular().isEmpty()) {
                                    LinearLayoutManager popularLayoutManager = new LinearLayoutManager(PropertyMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    popularRecycle.setLayoutManager(popularLayoutManager);
                                    popularAdapter = new PopularAdapter(PropertyMainActivity.this, response.getPopular(), 0);
                                    popularRecycle.setAdapter(popularAdapter);
                                    popularAdapter.setUpInquiryInterface(new PopularAdapter.InterfaceInquiryPopular() {
                                        @Override
                                        public void sendInquiry(String propertyID) {
                                            inquirySubmit(propertyID);
                                        }
                                    });
                                } else {
                                    rv_popular_common.setVisibility(View.GONE);
                                }

                                // Recommended properties reuse TrendingAdapter and its inquiry
                                // interface, so they behave like the trending row.
                                if (!response.getRecommended().isEmpty()) {
                                    LinearLayoutManager recommendedLayoutManager = new LinearLayoutManager(PropertyMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recommendedRecycle.setLayoutManager(recommendedLayoutManager);
                                    TrendingAdapter recommendedAdapter = new TrendingAdapter(PropertyMainActivity.this, response.getRecommended(), 0);
                                    recommendedRecycle.setAdapter(recommendedAdapter);
                                    recommendedAdapter.setUpInquiryInterface(new TrendingAdapter.InterfaceInquiry() {
                                        @Override
                                        public void sendInquiry(String propertyID_) {
                                            inquirySubmit(propertyID_);
                                        }
                                    });
                                } else {
                                    rv_recommended_common.setVisibility(View.GONE);
                                }

                                // Each view-all button hands its already loaded list to
                                // ViewAllPropertyActivity as a Serializable extra. isApiCall is
                                // set to false, and the list is stored under the same key as the
                                // "detail" value, e.g. detail "trending_property" with the list
                                // under "trending_property".
                                iv_main_viewAll.setOnClickListener(view -> {
                                    Intent intent1 = new Intent(PropertyMainActivity.this, ViewAllPropertyActivity.class);
                                    intent1.putExtra("detail", "trending_property");
                                    intent1.putExtra("isApiCall", false);
                                    intent1.putExtra("trending_property", (Serializable) response.getTrending());
                                    startActivity(intent1);
                                });
                                iv_popular_viewAll.setOnClickListener(view -> {
                                    Intent intent2 = new Intent(PropertyMainActivity.this, ViewAllPropertyActivity.class);
                                    intent2.putExtra("detail", "popular_property");
                                    intent2.putExtra("isApiCall", false);
                                    intent2.putExtra("popular_property", (Serializable) response.getPopular());
                                    startActivity(intent2);
                                });

                                iv_recommended_viewAll.setOnClickListener(view -> {
                                    Intent intent3 = new Intent(PropertyMainActivity.this, ViewAllPropertyActivity.class);
                                    intent3.putExtra("detail", "recommended_property");
                                    intent3.putExtra("isApiCall", false);
                                    intent3.putExtra("recommended_property", (Serializable) response.getRecommended());
                                    startActivity(intent3);
                                });

                            } else {
                                // A non-success status shows the server message prefixed with a
                                // space as a short toast.
                                Toast.makeText(PropertyMainActivity.this, " " + response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Method-reference target for the drawer's login row; it only forwards to setUpIntent.
     */
    private void onDashboardLoginClick(View view) {
        setUpIntent();
    }

    /**
     * Posts an "addInquiry" request for the given property id. It sends the visitor's saved title,
     * name, country code, the literal "1", mobile number, society id and email. On status "200"
     * (case-insensitive) it opens PropertyDetailsActivity with that id as "propertyId"; otherwise
     * it toasts the server message. Failures show the no-internet toast.
     */
    public void inquirySubmit(String id) {
        residentApiNew
                .addInquiry(
                        "addInquiry",
                        id,
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_IS_MR_MRS),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE),
                        "1",
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getKeyValueString(VariableBag.VISITOR_EMAIL)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            Tools.toast(PropertyMainActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(() -> {
                            if (response.getStatus().equalsIgnoreCase("200")) {
                                Intent intent = new Intent(PropertyMainActivity.this, PropertyDetailsActivity.class);
                                intent.putExtra("propertyId", id);
                                startActivity(intent);
                            } else {
                                Tools.toast(PropertyMainActivity.this, response.getMessage(), 1);
                            }
                        });
                    }
                });

    }

    /**
     * Shares the app message, with an image when one is given. In the image case this is called
     * from the worker thread started in the share handler. A null bitmap falls back to a text-only
     * Shareable share on channel 0.
     */
    public void onClickApp(Bitmap bitmap, String url) {
        // reset the VM policy before sharing
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (bitmap != null) {
            try {
                File file = new File(getExternalCacheDir(), "images");
                // mkdirs returns false when the directory already exists, so the log line only
                // appears the first time the directory is created.
                boolean isDirectoryCreated = file.mkdirs();
                if (isDirectoryCreated) {
                    Tools.log("$$$", "created DIR: ");
                }
                // Writes the bitmap as a PNG at quality 100 to images/<app_name>.png in the
                // external cache dir, replacing any earlier share image with the same name.
                FileOutputStream out = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                // Rebuilds the same path as a File so FileProvider can turn it into a content URI;
                // the name must stay identical to the one written above.
                File imagePath = new File(file, getString(R.string.app_name) + ".png");
                Uri uri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI, and the MIME
                    // type is looked up from the content resolver for that URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String type = getContentResolver().getType(uri);
                    intent.setDataAndType(uri, type);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(intent, "Choose an app"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            new Shareable.Builder(this)
                    .message(url)
                    .socialChannel(0)
                    .build()
                    .share();
        }
    }

    /**
     * The fetch is started first, but its results are posted to the main thread queue, so they are
     * applied only after the rest of onCreate has set up texts and listeners.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCredaiDetails();
        // Toggles the navigation drawer on the start edge: it closes the drawer if it is open and
        // opens it otherwise.
        ivSideBar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (dl_property.isDrawerOpen(GravityCompat.START)) {
                    dl_property.closeDrawer(GravityCompat.START);
                } else {
                    dl_property.openDrawer(GravityCompat.START);
                }
            }
        });

        // Until a successful fetch swaps them, the content is hidden and the placeholder is shown.
        ns_credai_main.setVisibility(View.GONE);
        ln_credai_no_data.setVisibility(View.VISIBLE);

        // Menu and section labels come from the localized JSON strings held by the preference
        // manager, not from Android string resources.
        tv_menu_name.setText(preferenceManager.getJSONKeyStringObject("credai_login"));

        tv_change_lang.setText(preferenceManager.getJSONKeyStringObject("change_language"));
        tvMenuRateApp.setText(preferenceManager.getJSONKeyStringObject("rate_app"));
        tv_share.setText(preferenceManager.getJSONKeyStringObject("share_app"));
        tv_version_property.setText("V.1 ");

        txtUpcomingExpo.setText(preferenceManager.getJSONKeyStringObject("upcoming_expo"));
        txtBrand.setText(preferenceManager.getJSONKeyStringObject("brands"));
        txtTrending.setText(preferenceManager.getJSONKeyStringObject("trending_property"));
        txtPopular.setText(preferenceManager.getJSONKeyStringObject("popular_property"));
        txtRecommended.setText(preferenceManager.getJSONKeyStringObject("recommended_property"));
        searchView.setHint(preferenceManager.getJSONKeyStringObject("search_city_locality_project"));
        // One underlined SpannableString covering the whole "view all" text is shared by all three
        // view-all buttons.
        SpannableString content = new SpannableString(preferenceManager.getJSONKeyStringObject("view_all"));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        iv_main_viewAll.setText(content);
        iv_popular_viewAll.setText(content);
        iv_recommended_viewAll.setText(content);

        // The no-internet sheet is built only once. setCancelable(false) stops back presses and
        // outside touches from closing it, so only stateChanged dismisses it.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        menu_dashboard_login.setOnClickListener(this::onDashboardLoginClick);
        menu_language.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens language selection in settings mode with the saved country, state and city
                // ids.
                Intent intent1 = new Intent(PropertyMainActivity.this, ChooseLanguageActivity.class);
                intent1.putExtra("isFromSetting", true);
                intent1.putExtra("countryId", preferenceManager.getCountryID());
                intent1.putExtra("stateId", preferenceManager.getStateID());
                intent1.putExtra("cityId", preferenceManager.getCityID());
                startActivity(intent1);
            }
        });
        menu_rate_app.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tries the store app's market URI first and falls back to the store's web page
                // when no activity handles it. The transition animation runs after either launch.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                    tools.activity_anim(PropertyMainActivity.this);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    tools.activity_anim(PropertyMainActivity.this);
                }
            }
        });
        menu_share_app.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The share text is the saved SHARE_TEXT with a leading space.
                String test = " " + preferenceManager.getKeyValueString(VariableBag.SHARE_TEXT);
                // Camera and storage permissions are requested with a rationale string, and
                // sharing continues only from onGranted.
                Permissions.check(PropertyMainActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        String imgUrl = preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL);
                        if (imgUrl != null && !imgUrl.isEmpty()) {
                            // Glide's submit().get() blocks until the image is loaded, so the load
                            // runs on a new thread. Any failure, including a load error, is
                            // printed and nothing is shared.
                            Thread thread = new Thread(() -> {
                                try {
                                    Bitmap bitmap = Glide.with(PropertyMainActivity.this).asBitmap().load(preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL)).submit().get();
                                    onClickApp(bitmap, test);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            thread.start();
                        } else {
                            onClickApp(null, test);
                        }
                    }
                });
            }
        });

        // Tapping the search field opens ViewAllPropertyActivity in its all-property mode; no
        // search text is read here.
        searchView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent4 = new Intent(PropertyMainActivity.this, ViewAllPropertyActivity.class);
                intent4.putExtra("all_property", "all_property");
                intent4.putExtra("detail", "All Property");
                startActivity(intent4);
            }
        });
    }

    /**
     * Reloads the home data on every resume and re-registers this activity as the connectivity
     * listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCredaiDetails();
        ConnectivityListner.getInstance().setListener(this);
    }

    /**
     * Wires both looping pagers from one payload: the slider pager with its advertisement dialog,
     * and the expo pager, which is hidden with its title when the expo list is empty. Each
     * indicator gets 15×15 px dots, a filled drawable for the highlighted dot and an outlined one
     * for the rest. Pager scroll progress is forwarded to the matching indicator.
     */
    public void setSlider(PropertyHomeActivityResponse response) {
        sliderList = new ArrayList<>();
        sliderList = response.getSlider();

        if (response.getExpo().isEmpty()) {
            txtUpcomingExpo.setVisibility(View.GONE);
            rlUpcomingExpo.setVisibility(View.GONE);
        }

        // Both adapters get true as their third argument and are created on every call, so each
        // refresh replaces the pagers' content.
        CredaiLoopingViewpagerAdapter credaiLoopingViewpagerAdapter = new CredaiLoopingViewpagerAdapter(this, sliderList, true);
        ExpoLoopingViewPagerAdapter expoLoopingViewPagerAdapter = new ExpoLoopingViewPagerAdapter(this, response.getExpo(), true);
        viewpagerCredai.setAdapter(credaiLoopingViewpagerAdapter);
        viewpagerExpo.setAdapter(expoLoopingViewPagerAdapter);
        indicatorExpo.setHighlighterViewDelegate(layout -> {
            View view = new View(this);
            view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_selected);
            return view;
        });
        indicatorCredai.setHighlighterViewDelegate(layout -> {
            View view = new View(this);
            view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_selected);
            return view;
        });
        // A null slider is ignored. Otherwise a new advertisement dialog is shown unless the
        // previous one is still visible.
        credaiLoopingViewpagerAdapter.setUpInterface((position, slider) -> {
            if (slider != null) {
                // open the advertisement only once at a time
                if (propertyAdvertismentDailogFragment == null || !propertyAdvertismentDailogFragment.isVisible()) {
                    propertyAdvertismentDailogFragment = new PropertyAdvertismentDailogFragment(slider);
                    propertyAdvertismentDailogFragment.show(getSupportFragmentManager(), "");
                }
            }
        });
        // Opens the expo detail screen with the tapped expo passed as the Serializable "expoData".
        expoLoopingViewPagerAdapter.setUpInterface((position, expo) -> {
            if (expo != null) {
                Intent intent = new Intent(this, PropertyExpoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("expoData", expo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        indicatorCredai.setUnselectedViewDelegate(layout -> {
            View view = new View(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_unselected);
            return view;
        });
        indicatorExpo.setUnselectedViewDelegate(layout -> {
            View view = new View(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_unselected);
            return view;
        });
        // The callback has to return a value, so it returns null after forwarding the page
        // position and progress.
        viewpagerCredai.setOnIndicatorProgress((selectingPosition, progress) -> {
            indicatorCredai.onPageScrolled(selectingPosition, progress);
            return null;
        });
        viewpagerExpo.setOnIndicatorProgress((selectingPosition, progress) -> {
            indicatorExpo.onPageScrolled(selectingPosition, progress);
            return null;
        });
        // Indicator counts are set and auto-scroll is resumed only for a pager that reports at
        // least one indicator; an empty pager is left idle.
        if (viewpagerCredai.getIndicatorCount() != 0) {
            indicatorCredai.updateIndicatorCounts(viewpagerCredai.getIndicatorCount());
            viewpagerCredai.resumeAutoScroll();
        }
        if (viewpagerExpo.getIndicatorCount() != 0) {
            indicatorExpo.updateIndicatorCounts(viewpagerExpo.getIndicatorCount());
            viewpagerExpo.resumeAutoScroll();
        }

    }

    /**
     * Forwards the location and society extras from this activity's launch intent to
     * LoginActivity. An extra that is absent from the launch intent is read as null and passed on
     * as null. SPhone, SEmail and SWebsite are put twice with the same values, so the second puts
     * leave the result unchanged.
     */
    public void setUpIntent() {
        Intent intent1 = getIntent();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("societyId", intent1.getStringExtra("societyId"));
        intent.putExtra("countryId", intent1.getStringExtra("countryId"));
        intent.putExtra("stateId", intent1.getStringExtra("stateId"));
        intent.putExtra("cityId", intent1.getStringExtra("cityId"));
        intent.putExtra("sName", intent1.getStringExtra("sName"));
        intent.putExtra("SPhone", intent1.getStringExtra("SPhone"));
        intent.putExtra("SEmail", intent1.getStringExtra("SEmail"));
        intent.putExtra("SWebsite", intent1.getStringExtra("SWebsite"));
        intent.putExtra("isSociety", intent1.getStringExtra("isSociety"));
        intent.putExtra("isFirebase", intent1.getStringExtra("isFirebase"));
        intent.putExtra("societyAddress", intent1.getStringExtra("societyAddress"));
        intent.putExtra("SPhone", intent1.getStringExtra("SPhone"));
        intent.putExtra("SEmail", intent1.getStringExtra("SEmail"));
        intent.putExtra("SWebsite", intent1.getStringExtra("SWebsite"));
        startActivity(intent);
    }

    /**
     * Handles connectivity changes only while the activity is alive and the preference manager
     * reports a first session. Coming online while the sheet is showing (e.g. offline → sheet
     * shown → online) reloads the data and cancels the sheet; coming online with the sheet hidden
     * only cancels it, which has no visible effect. Going offline shows the sheet. Any exception
     * thrown here is caught and dropped.
     */
    @Override
    public void stateChanged() {
        try {
            if (!this.isDestroyed() && !this.isFinishing()) {
                if (preferenceManager.getFirstSession()) {
                    boolean aBoolean = ConnectivityListner.getInstance().getState();
                    if (aBoolean) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                getCredaiDetails();
                            }
                            dialog.cancel();
                        }
                    } else {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
