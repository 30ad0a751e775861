/*
 * Shows an offers screen with an auto-advancing image slider, a grid of up to six offer categories
 * and a grid of popular stores. onCreate binds the views, sets labels from stored JSON text and
 * then starts three independent loads: the slider from a cached home response plus a server call,
 * and the category and store lists from the offer service. Each server result arrives on a worker
 * thread and is applied to views through runOnUiThread. The page index flg and the list size
 * sliderResponceSize are shared by the page-change listener and the timer task, and onPause and
 * onResume stop and restart that timer. Tapping a category, a store or a View All label opens
 * another activity with the chosen item or the whole response as a serializable extra.
 */
package com.zalnoro.offer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.ViewPagerAdapter;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.offer.RestClientOffer;
import com.zalnoro.offer.SimpleDividerItemDecoration;
import com.zalnoro.offer.adapter.OfferCategoryAdapter;
import com.zalnoro.offer.adapter.StoreAdapter;
import com.zalnoro.offer.model.GetOfferCategory;
import com.zalnoro.offer.model.GetStoreList;
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.offer.responses.StoreListResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class OfferActivity extends AppCompatActivity {
    // Index of the slider page the timer moves to next; onPageSelected sets it to the page just
    // shown and MyTimerTask advances it.
    int flg;
    // Current length of sliderImgs; the timer wraps flg back to 0 when flg reaches this value, and
    // the value grows whenever the list is appended to itself.
    int sliderResponceSize;
    // Auto-scroll timer; it stays null until a slider is set up, and in that case onResume does
    // not schedule one.
    Timer timer;
    ViewPagerAdapter viewPagerAdapter;
    private RestCall restCall;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.rvOfferCategory)
    public RecyclerView rvOfferCategory;
    @BindView(R.id.rvStores)
    public RecyclerView rvStores;
    // Holds at most the first six categories, shown when the server returns more than six.
    public ArrayList<CategoryListResponse.CategoryList> categoryLists;
    // Holds only the stores flagged as popular.
    public ArrayList<StoreListResponse.StoreList> storeLists;

    public OfferCategoryAdapter offerCategoryAdapter;
    public ArrayList<SliderResponse.Slider> sliderImgs;
    public StoreAdapter storeAdapter;
    // Whole category response, kept for the View All category link.
    public CategoryListResponse listResponse;
    // Whole store response, kept for the View All stores link.
    public StoreListResponse storeResponse;
    PreferenceManager preferenceManager;
    @BindView(R.id.tvViewAllCategory)
    public TextView tvViewAllCategory;
    @BindView(R.id.tvViewAllStores)
    public TextView tvViewAllStores;
    @BindView(R.id.tvCategories)
    public TextView tvCategories;
    @BindView(R.id.tvPopularStores)
    public TextView tvPopularStores;
    @BindView(R.id.progressBarCategory)
    public ProgressBar progressBarCategory;
    @BindView(R.id.progressBarStore)
    public ProgressBar progressBarStore;
    // Set true when the cached slider could not be shown because it was missing, empty or failed
    // to load, so the server slider result is applied instead.
    boolean sliderCheck = false;
    // Lets one tap start at most one detail activity: the first category or store click clears it,
    // and onResume sets it again when the user comes back.
    boolean isNewIntent = true;

    @OnClick(R.id.ivBack)
    public void ivBack() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        // Binding has to come before setData and every view access below, since the annotated view
        // fields are null until then.
        ButterKnife.bind(this);
        Tools.setSystemBarColor(this);
        preferenceManager = new PreferenceManager(this);
        // Category and store requests use this client on the offer base URL; the slider call
        // builds its own client on the common URL.
        restCall = RestClientOffer.createService(RestCall.class, VariableBag.OFFER_URL);
        setData();
        categoryLists = new ArrayList<>();
        rvOfferCategory.setHasFixedSize(true);
        // Three columns with vertical scrolling; together with the six-item cap in
        // callOfferCategories this gives at most two rows of categories.
        rvOfferCategory.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        rvStores.setHasFixedSize(true);
        rvStores.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rvStores.addItemDecoration(new SimpleDividerItemDecoration(this));
        storeLists = new ArrayList<>();

        // Both links stay hidden until their list loads with at least one entry.
        tvViewAllStores.setVisibility(View.GONE);
        tvViewAllCategory.setVisibility(View.GONE);

        // The three loads run independently, so their callbacks may arrive in any order.
        getSliderData();
        callOfferCategories();
        callOfferStores();

        tvViewAllCategory.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // The label becomes visible only after listResponse is assigned, so the extra
                // carries the whole category response, including entries beyond the six shown.
                bundle.putSerializable("categoryListResponse", listResponse);
                Intent intent = new Intent(OfferActivity.this, AllOfferCategoryActivity.class);
                intent.putExtras(bundle);
                OfferActivity.this.startActivity(intent);
            }
        });

        tvViewAllStores.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // Carries the whole store response, not only the popular stores shown in the grid.
                bundle.putSerializable("storeListResponse", storeResponse);
                Intent intent = new Intent(OfferActivity.this, AllStoreActivity.class);
                intent.putExtras(bundle);
                OfferActivity.this.startActivity(intent);
            }
        });

    }

    private void setData() {
        // Labels are looked up by key in stored JSON text; the same view_all string serves both
        // links.
        tvCategories.setText(preferenceManager.getJSONKeyStringObject("categories"));
        tvPopularStores.setText(preferenceManager.getJSONKeyStringObject("popular_stores"));
        tvViewAllCategory.setText(preferenceManager.getJSONKeyStringObject("view_all"));
        tvViewAllStores.setText(preferenceManager.getJSONKeyStringObject("view_all"));
    }

    private void getSliderData() {
        // Each call starts with a fresh list, and any running timer is cancelled so an earlier
        // auto-scroll task is stopped before a new one may be scheduled below.
        sliderImgs = new ArrayList<>();
        if (timer != null)
            timer.cancel();

        try {
            // Reads the cached home response stored under this key; any exception while loading it
            // goes to the catch block and sends the slider down the server path.
            HomeMenuResponse sliderResponse = preferenceManager.getObject("sliderResponse", HomeMenuResponse.class);
            if (sliderResponse != null) {
                if (sliderResponse.getSlider() != null) {
                    if (sliderResponse.getSlider().size() > 0) {
                        sliderImgs.addAll(sliderResponse.getSlider());
                        sliderResponceSize = sliderImgs.size();
                        // The pager is built straight from the cached slides, so it shows them
                        // before the server call returns.
                        viewPagerAdapter = new ViewPagerAdapter(this, sliderImgs);
                        viewPager.setAdapter(viewPagerAdapter);

                        timer = new Timer();
                        // The first advance comes after 2 seconds and then one every 4 seconds, on
                        // the Timer's own thread; MyTimerTask moves to the UI thread itself.
                        timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);

                        viewPagerAdapter.setUpInterface((position, slider) -> {
                            // A tapped slide opens the advert dialog only if it has a trimmed page
                            // URL longer than 4 characters, a mobile value longer than 6 or a
                            // YouTube URL longer than 3; taps on slides with none of these do
                            // nothing.
                            if ((slider.getPage_url() != null && slider.getPage_url().trim().length() > 4) ||
                                    (slider.getPage_mobile() != null && slider.getPage_mobile().trim().length() > 6) ||
                                    (slider.getYoutubeUrl() != null && slider.getYoutubeUrl().trim().length() > 3)) {
                                AdvertismentDialogFragment alertDialogFragment = new AdvertismentDialogFragment(slider);
                                alertDialogFragment.show(getSupportFragmentManager(), "");
                            }
                        });

                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                Tools.log("@@", "my position is : " + position);
                                flg = position;
                                // When the last page is selected the list is appended to itself so
                                // paging can go on forward; with 3 slides, selecting position 2
                                // gives 3 - 2 == 1, the list grows to 6 and sliderResponceSize
                                // becomes 6.
                                if (sliderResponceSize - flg == 1) {
                                    sliderImgs.addAll(sliderImgs);
                                    viewPagerAdapter.notifyDataSetChanged();
                                    sliderResponceSize = sliderImgs.size();
                                    Tools.log("@@", "run: size  " + sliderResponceSize);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                    } else {
                        // The cached slider exists but has no entries.
                        sliderCheck = true;
                    }
                } else {
                    sliderCheck = true;
                }
            } else {
                sliderCheck = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed cache read counts the same as a missing slider.
            sliderCheck = true;
        }

        // The slider is always requested from the server, even when the cached one is shown; the
        // result is used only when sliderCheck is set.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getSliderData("getSlider",
                        preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId(), preferenceManager.getRegisteredUserId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed slider request is only logged; the cached slider, if any, stays
                        // in place.
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        SliderResponse sliderResponse = (SliderResponse) o;
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            String object = gson.toJson(sliderResponse);
                            // The status arrives as text and is compared to 200 ignoring case.
                            if (sliderResponse.getStatus().equalsIgnoreCase("200")) {
                                if (sliderResponse.getSlider() != null) {
                                    if (sliderResponse.getSlider().size() > 0) {
                                        // only used when no cached slider could be shown
                                        if (sliderCheck) {
                                            sliderImgs.addAll(sliderResponse.getSlider());
                                            sliderResponceSize = sliderImgs.size();

                                            // Builds the pager and starts the timer from the
                                            // server slides in the same way as the cached path.
                                            viewPagerAdapter = new ViewPagerAdapter(OfferActivity.this, sliderImgs);
                                            viewPager.setAdapter(viewPagerAdapter);

                                            timer = new Timer();
                                            timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);

                                            viewPagerAdapter.setUpInterface((position, slider) -> {
                                                // In this path a tap opens the dialog only when the
                                                // page URL or the mobile value passes its length
                                                // check; the YouTube URL is not checked here.
                                                if ((slider.getPage_url() != null && slider.getPage_url().trim().length() > 4) ||
                                                        (slider.getPage_mobile() != null && slider.getPage_mobile().trim().length() > 6)) {
                                                    AdvertismentDialogFragment alertDialogFragment = new AdvertismentDialogFragment(slider);
                                                    alertDialogFragment.show(getSupportFragmentManager(), "");
                                                }
                                            });

                                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                    Tools.log("@@", "my position is : " + position);
                                                    flg = position;
                                                    // The same append-to-itself step as in the cached
                                                    // path, without the size log.
                                                    if (sliderResponceSize - flg == 1) {
                                                        sliderImgs.addAll(sliderImgs);
                                                        viewPagerAdapter.notifyDataSetChanged();
                                                        sliderResponceSize = sliderImgs.size();
                                                    }
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public String getUdId() {
        // Returns the device's ANDROID_ID setting, which both offer requests send as the device
        // identifier.
        return Settings.System.getString(super.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public void callOfferCategories() {
        String mobile = preferenceManager.getKeyValueString("mobile");
        // fall back to a default number when the stored one is not 10 digits
        if (mobile.length() != 10)
            mobile = "9000000000";

        restCall.getOfferCategoryList("YOUR_OFFER_API_KEY",
                new GetOfferCategory(getUdId(), mobile, "100", "0")).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a no-internet toast on the UI thread; the progress bar
                        // and the list visibility are left as they were.
                        runOnUiThread(() -> {
                            Tools.toast(OfferActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        CategoryListResponse offerCategoryList = (CategoryListResponse) o;
                        runOnUiThread(() -> {
                            // The progress bar is hidden as soon as any response arrives,
                            // successful or not.
                            progressBarCategory.setVisibility(View.GONE);
                            rvOfferCategory.setVisibility(View.VISIBLE);
                            listResponse = offerCategoryList;
                            // Success needs status 200, a true success flag in the data and a
                            // non-empty list; anything else hides the category grid.
                            if (offerCategoryList.getStatus() == 200 && offerCategoryList.getData().getSuccess() &&
                                    offerCategoryList.getData().getCategoryList().size() > 0) {
                                tvViewAllCategory.setVisibility(View.VISIBLE);
                                // With more than six categories only the first six are copied into
                                // categoryLists, so 10 returned gives 6 tiles; six or fewer are
                                // shown straight from the response list.
                                if (offerCategoryList.getData().getCategoryList().size() > 6) {
                                    for (int i = 0; i < 6; i++) {
                                        categoryLists.add(offerCategoryList.getData().getCategoryList().get(i));
                                    }
                                    offerCategoryAdapter = new OfferCategoryAdapter(OfferActivity.this, categoryLists);
                                } else
                                    offerCategoryAdapter = new OfferCategoryAdapter(OfferActivity.this, offerCategoryList.getData().getCategoryList());
                                rvOfferCategory.setAdapter(offerCategoryAdapter);

                                offerCategoryAdapter.setOnClickListener((position, categoryList) -> {
                                    // The check is cleared before startActivity, so a second tap
                                    // that arrives before this screen pauses is ignored.
                                    if (isNewIntent) {
                                        isNewIntent = false;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("categoryList", categoryList);
                                        Intent intent = new Intent(OfferActivity.this, CategoryOffersActivity.class);
                                        intent.putExtras(bundle);
                                        OfferActivity.this.startActivity(intent);
                                    }
                                });

                            } else {
                                progressBarCategory.setVisibility(View.GONE);
                                rvOfferCategory.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    public void callOfferStores() {
        String mobile = preferenceManager.getKeyValueString("mobile");
        // fall back to a default number when the stored one is not 10 digits
        if (mobile.length() != 10)
            mobile = "9000000000";

        restCall.getOfferStoreList("YOUR_OFFER_API_KEY", new GetStoreList(getUdId(), mobile, "100", "0")).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A store failure is only logged, with no toast, and the store progress
                        // bar stays as it was.
                        runOnUiThread(() -> Log.e("retrofitCall", "onError: " + e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNext(Object o) {
                        StoreListResponse offerStoreList = (StoreListResponse) o;
                        runOnUiThread(() -> {
                            // As with categories, the spinner goes away whatever the result.
                            progressBarStore.setVisibility(View.GONE);
                            rvStores.setVisibility(View.VISIBLE);
                            storeResponse = offerStoreList;
                            if (offerStoreList.getStatus() == 200 && offerStoreList.getData().getSuccess() &&
                                    offerStoreList.getData().getStoreList().size() > 0) {
                                tvViewAllStores.setVisibility(View.VISIBLE);
                                // Only stores with the popular flag equal to 1 go into the grid: 8
                                // stores with 2 flagged give 2 tiles, and if none are flagged the
                                // grid is empty while View All stays visible.
                                for (int i = 0; i < offerStoreList.getData().getStoreList().size(); i++) {
                                    if (offerStoreList.getData().getStoreList().get(i).getIsPopularStore() == 1) {
                                        storeLists.add(offerStoreList.getData().getStoreList().get(i));
                                    }
                                }
                                storeAdapter = new StoreAdapter(OfferActivity.this, storeLists);
                                rvStores.setAdapter(storeAdapter);
                                storeAdapter.setOnClickListener((position, storeList) -> {
                                    // Uses the same one-launch flag as the category clicks, so a
                                    // tap on either grid blocks both until onResume.
                                    if (isNewIntent) {
                                        isNewIntent = false;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("storeList", storeList);
                                        Intent intent = new Intent(OfferActivity.this, StoreOffersActivity.class);
                                        intent.putExtras(bundle);
                                        OfferActivity.this.startActivity(intent);
                                    }
                                });
                            } else {
                                progressBarStore.setVisibility(View.GONE);
                                rvStores.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped while the screen is not visible. onResume schedules a new one.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows category and store clicks again after the user returns from a detail screen.
        isNewIntent = true;
        // Auto-scroll restarts only if a slider was set up earlier; a cancelled Timer cannot take
        // new tasks, so a new one is created.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);
        }
    }

    // Moves the slider one page on each tick; it runs on the Timer thread and posts the page
    // change to the UI thread.
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                runOnUiThread(() -> {
                    // flg is the page to show next: while it is below sliderResponceSize the pager
                    // moves there and flg advances, otherwise flg wraps to 0. onPageSelected also
                    // rewrites flg and may grow the size, so manual swipes and list growth change
                    // where the next tick lands.
                    if (flg < sliderResponceSize) {
                        viewPager.setCurrentItem(flg, true);
                        flg++;
                    } else {
                        flg = 0;
                        viewPager.setCurrentItem(flg, true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
