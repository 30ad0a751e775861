/*
 * Shows one property: it takes a property id from the launching intent, fetches its details, then
 * fills the header and builds three tabs (description, gallery, reviews) over a pager.
 * GetPropertyDetails drives the flow: it swaps the content for a shimmer, requests the details on
 * an io thread and, back on the UI thread, fills the views and calls init, which wires the tabs
 * and buttons. The review tab can trigger that same fetch again, so init must cope with repeated
 * runs and replaces its adapter, mediator and listeners each time. The callback button posts an
 * interest request; sharing runs on its own thread.
 */
package com.zalnoro.property.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.property.fragment.PropertyDescriptionFragment;
import com.zalnoro.property.fragment.PropertyGalleryFragment;
import com.zalnoro.property.fragment.PropertyReviewFragment;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PropertyDetailsActivity extends BaseActivityClass {
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    @BindView(R.id.tb_view)
    public TabLayout tabLayout;
    @BindView(R.id.tvPropertyBhk)
    public TextView tvPropertyBhk;
    @BindView(R.id.tvPropertyPossession)
    public TextView tvPropertyPossession;
    @BindView(R.id.ln_btn_interested)
    public LinearLayout ln_btn_interested;
    @BindView(R.id.rv_background)
    public RelativeLayout rv_background;
    @BindView(R.id.iv_property_back)
    public ImageView iv_property_back;
    @BindView(R.id.ns_scrollview)
    public NestedScrollView ns_scrollview;
    @BindView(R.id.lR_property_details)
    public LinearLayout lR_property_details;
    @BindView(R.id.btnFloorPlan)
    public Button btnFloorPlan;
    @BindView(R.id.tvPropertyName)
    public TextView propertyName;
    @BindView(R.id.tvPropertyAddress)
    public TextView propertyAddress;
    @BindView(R.id.tvPropertyType)
    public TextView propertyType;
    @BindView(R.id.ln_show_layout)
    public LinearLayout ln_show_layout;
    @BindView(R.id.btnBrochure)
    public Button btnBrochure;
    @BindView(R.id.tvPropertyImage)
    public ImageView propertyImage;
    @BindView(R.id.ln_property_shimmer)
    public LinearLayout ln_property_shimmer;
    @BindView(R.id.iv_property_details_share)
    public ImageView iv_property_details_share;
    @BindView(R.id.btn_interested)
    public FincasysTextView btn_interested;
    /**
     * Set to true by reloadDetails once it has started a refetch; init leaves it as it is.
     */
    public Boolean isReviewShow = false;
    /**
     * The three pages, rebuilt by every init so that each reload hands the pager fresh fragments;
     * ViewPagerAdapter returns them for positions 0, 1 and 2.
     */
    public PropertyDescriptionFragment propertyDescriptionFragment;
    public PropertyGalleryFragment propertyGalleryFragment;
    public PropertyReviewFragment propertyReviewFragment;
    public PreferenceManager preferenceManager;
    /**
     * True only when the screen was opened with the isPopular extra; the viewProperty path leaves
     * it at its default false.
     */
    public Boolean isPopular = false;
    /**
     * Id sent with both requests; stays null when the intent carries none of the three extras.
     */
    public String property_id;
    /**
     * Kept so the next init can remove the previous callback, listener or mediator before adding a
     * new one; otherwise each reload would stack another one on the same pager and tab row.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public int getContentView() {
        return R.layout.activity_property_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Static handle for other code; onDestroy clears it only if it still points at this
        // instance.
        Delegate.propertyDetailsActivity = this;

        preferenceManager = new PreferenceManager(PropertyDetailsActivity.this);
        // Button labels come from the stored language strings, looked up by key.
        btnFloorPlan.setText(preferenceManager.getJSONKeyStringObject("view_floor_plan"));
        btnBrochure.setText(preferenceManager.getJSONKeyStringObject("brochure"));
        btn_interested.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        Intent intent = getIntent();
        // Extras are checked in a fixed order: the isPopular flag wins, then propertyId, then
        // viewProperty. For example, an intent with isPopular true and a propertyId takes
        // popular_property_id and ignores propertyId.
        if (intent.getBooleanExtra("isPopular", false)) {
            isPopular = true;
            property_id = intent.getStringExtra("popular_property_id");
        } else if (intent.getStringExtra("propertyId") != null) {
            isPopular = false;
            property_id = intent.getStringExtra("propertyId");
        } else if (intent.getStringExtra("viewProperty") != null) {
            property_id = intent.getStringExtra("viewProperty");
        }

        // The fetch starts at once, so the view bindings must already be in place, since it first
        // toggles the shimmer and content layouts.
        GetPropertyDetails();
    }

    @Override
    public void onDestroy() {
        // Comparing with this keeps a newer instance's registration intact when an older screen is
        // destroyed after it.
        if (Delegate.propertyDetailsActivity == this)
            Delegate.propertyDetailsActivity = null;
        super.onDestroy();
    }

    // Reloads the property details and marks the review tab as shown
    private void reloadDetails() {
        GetPropertyDetails();
        isReviewShow = true;
    }

    /**
     * Runs on the UI thread after each successful fetch, so it can run several times for one
     * activity.
     */
    final void init(final PropertyDetailsResponse propertyDetailsResponse) {
        tvPropertyBhk.setText(propertyDetailsResponse.getNumberOfBhk());
        propertyDescriptionFragment = new PropertyDescriptionFragment(propertyDetailsResponse);
        propertyGalleryFragment = new PropertyGalleryFragment(propertyDetailsResponse.getGallery());
        propertyReviewFragment = new PropertyReviewFragment(propertyDetailsResponse.getReviews(), propertyDetailsResponse.getPropertyId());
        iv_property_details_share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sharing runs on a plain thread because shareData blocks while the image loads
                // and the file is written; it posts its own UI work back.
                new Thread(() -> shareData(propertyDetailsResponse)).start();
            }
        });

        // The review fragment calls back into reloadDetails, so the whole screen refetches and
        // init runs again. After a rotation the pager shows the review tab it restored ("f2")
        // rather than the one built here, so that tab gets the callback too.
        propertyReviewFragment.setUp(this::reloadDetails);
        if (getSupportFragmentManager().findFragmentByTag("f2") instanceof PropertyReviewFragment)
            ((PropertyReviewFragment) getSupportFragmentManager().findFragmentByTag("f2")).setUp(this::reloadDetails);

        // A new adapter each time drops the old fragments, so the pager shows the ones just built
        // from this response.
        viewPager2.setAdapter(new ViewPagerAdapter(PropertyDetailsActivity.this));
        // Swiping is off, so pages change only through the tab listener below.
        viewPager2.setUserInputEnabled(false);
        if (pageChangeCallback != null)
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the selected tab in step with the page the pager lands on.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        };
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        if (tabLayoutMediator != null)
            tabLayoutMediator.detach();
        // The mediator creates one tab per adapter item, three here, and asks configureTab for
        // each label.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            configureTab(tab, position);
        });
        // The old mediator was detached above, so only this one drives the tab row.
        tabLayoutMediator.attach();

        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps are the only way to move pages, because user input on the pager is
                // disabled.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // A null or empty floor-plan list hides the button altogether.
        if (propertyDetailsResponse.getFloorPlan() != null && !propertyDetailsResponse.getFloorPlan().isEmpty())
            btnFloorPlan.setOnClickListener(v -> openFloorPlans(propertyDetailsResponse, v));
        else
            btnFloorPlan.setVisibility(View.GONE);

        // A registered user id other than "0" never sees the callback button. With "0", the button
        // shows only if the response says no interest was recorded yet, and scroll direction then
        // toggles it.
        if (!preferenceManager.getRegisteredUserId().equalsIgnoreCase("0")) {
            ln_btn_interested.setVisibility(View.GONE);
            ns_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        } else {
            if (propertyDetailsResponse.getIs_interest_done()) {
                ln_btn_interested.setVisibility(View.GONE);
                ns_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            } else {
                ln_btn_interested.setVisibility(View.VISIBLE);
                // Scrolling down (scrollY growing, for example from 80 to 120) hides the button;
                // scrolling up or not moving shows it again unless the captured response already
                // has interest done.
                ns_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (scrollY > oldScrollY) {
                        ln_btn_interested.setVisibility(View.GONE);
                    } else {
                        if (propertyDetailsResponse.getIs_interest_done()) {
                            ln_btn_interested.setVisibility(View.GONE);
                        } else {
                            ln_btn_interested.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        // The listener is set whether or not the row is visible; a GONE row receives no clicks.
        ln_btn_interested.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addInquiryInterest();
            }
        });
        iv_property_back.setOnClickListener(v -> closeScreen(v));
    }

    private void configureTab(TabLayout.Tab tab, int position) {

        // Positions 0 and 1 get fixed labels; anything else, which with three items is only
        // position 2, gets the review label.
        if (position == 0)
            tab.setText(preferenceManager.getJSONKeyStringObject("description"));
        else if (position == 1)
            tab.setText(preferenceManager.getJSONKeyStringObject("ios_gallery"));
        else {
            tab.setText(preferenceManager.getJSONKeyStringObject("review"));
        }
    }

    /**
     * Only reached from the floor-plan button, which init wires up only for a non-empty list, so
     * get(0) finds an element. The whole list and the first plan's images go in as serializable
     * extras, under keys FloorPlansActivity must read by the same names.
     */
    private void openFloorPlans(PropertyDetailsResponse propertyDetailsResponse, View view) {


        Bundle bundle = new Bundle();
        bundle.putSerializable("floor plan", (Serializable) propertyDetailsResponse.getFloorPlan());
        bundle.putSerializable("floor images", (Serializable) propertyDetailsResponse.getFloorPlan().get(0).getFloorImages());
        Intent intent = new Intent(this, FloorPlansActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);


    }

    private void closeScreen(View v) {
        // Ends this screen, returning to the one below it in the back stack.
        finish();
    }

    /**
     * Shares the main image as a PNG together with the name, short description and address. Any
     * failure shows an error message instead of the share sheet.
     */
    private void shareData(PropertyDetailsResponse propertyDetailsResponse) {
        Bitmap bitmap;

        try {
            // Glide's submit().get() blocks until the image is decoded, which is why this method
            // runs off the UI thread; any load failure lands in the outer catch.
            bitmap = Glide.with(this).asBitmap().load(propertyDetailsResponse.getPropertyMainImage()).submit().get();
            // A null bitmap ends the method quietly, with no message.
            if (bitmap != null) {
                try {

                    // The PNG goes into an images folder under the external cache; mkdirs returns
                    // false when the folder already exists, so the log line appears only when it
                    // is first created.
                    File cachePath = new File(this.getExternalCacheDir(), "images");
                    boolean isMade = cachePath.mkdirs();
                    if (isMade) {
                        Tools.log("$$$", "created DIR: ");
                    }

                    // The file name is the app name plus .png, so each share overwrites the
                    // previous image. PNG is lossless, so the quality value 100 has no effect.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/" + getString(R.string.app_name) + ".png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();

                    File newFile = new File(cachePath, getString(R.string.app_name) + ".png");
                    // The authority must match the app's declared FileProvider; if it does not, or
                    // the path is not configured, getUriForFile throws and the outer catch shows
                    // the error toast.
                    Uri contentUri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, newFile);

                    if (contentUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The read grant lets the receiving app open the content URI without any
                        // storage permission of its own.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // A maps link is added only when both coordinates are present. With
                        // latitude 12.5, longitude 77.1 and the name Sea View, the link ends in
                        // q=loc:12.5,77.1 (Sea View).
                        if (propertyDetailsResponse.getPropertyLatitude() != null && propertyDetailsResponse.getPropertyLongitude() != null) {
                            String myLocation = "http://maps.google.com/maps?q=loc:" + propertyDetailsResponse.getPropertyLatitude() + "," + propertyDetailsResponse.getPropertyLongitude() + " (" + propertyDetailsResponse.getPropertyName() + ")";
                            shareIntent.putExtra(Intent.EXTRA_TEXT, propertyDetailsResponse.getPropertyName() + "\n\n" + propertyDetailsResponse.getPropertyShortDescription() + "\n\n" + propertyDetailsResponse.getPropertyAddress() + "\n" + myLocation);
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_TEXT, propertyDetailsResponse.getPropertyName() + "\n\n" + propertyDetailsResponse.getPropertyShortDescription() + "\n\n" + propertyDetailsResponse.getPropertyAddress());
                        }
                        // The chooser must start on the UI thread, hence runOnUiThread.
                        runOnUiThread(() -> startActivity(Intent.createChooser(shareIntent, "Choose an app")));

                    }

                } catch (IOException e) {
                    // A write failure gets the same localized error toast as a load failure.
                    runOnUiThread(() -> Tools.showToastError(PropertyDetailsActivity.this, preferenceManager.getJSONKeyStringObject("something_went_wrong")));
                }
            }

        } catch (Throwable ignored) {
            // Catching Throwable also covers Glide's ExecutionException and InterruptedException
            // and any FileProvider error.
            runOnUiThread(() -> Tools.showToastError(PropertyDetailsActivity.this, preferenceManager.getJSONKeyStringObject("something_went_wrong")));
        }
    }


    /**
     * Each call shows the shimmer and hides the content and callback button until a result
     * arrives. Results are observed on a new thread, so both callbacks hop to the UI thread before
     * touching views.
     */
    public void GetPropertyDetails() {
        ln_property_shimmer.setVisibility(View.VISIBLE);
        ln_show_layout.setVisibility(View.GONE);
        ln_btn_interested.setVisibility(View.GONE);
        // The arguments are the action name, the property id, the stored visitor country code and
        // mobile number, and the society id.
        residentApiNew.GetPropertyDetails("getPropertyDetails", property_id, preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE), preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER), preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the content is shown again, even though no details were
                        // loaded; the callback button stays hidden.
                        runOnUiThread(() -> {
                            ln_property_shimmer.setVisibility(View.GONE);
                            ln_show_layout.setVisibility(View.VISIBLE);
                            ln_btn_interested.setVisibility(View.GONE);
                            Tools.log("GetPropertyDetails", e.getMessage());
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        // The stream is expected to emit PropertyDetailsResponse objects, and the
                        // cast relies on that.
                        PropertyDetailsResponse response = (PropertyDetailsResponse) o;
                        runOnUiThread(() -> {
                            ln_property_shimmer.setVisibility(View.GONE);
                            ln_show_layout.setVisibility(View.VISIBLE);
                            propertyName.setText(response.getPropertyName());
                            propertyAddress.setText(response.getPropertyAddress());
                            propertyType.setText(response.getPropertyDetails());
                            Glide.with(PropertyDetailsActivity.this)
                                    .load(response.getPropertyMainImage())
                                    .into(propertyImage);
                            // The brochure listener is replaced on each successful load, so it
                            // opens the brochure of the latest response.
                            btnBrochure.setOnClickListener(new BrochureClickListener(PropertyDetailsActivity.this, response));
                            // init runs last, after the header is filled, and rebuilds the tabs
                            // and the callback-button state.
                            init(response);
                        });

                    }
                });

    }

    public void addInquiryInterest() {

        // Sends the same visitor identity and society id as the details request, plus the language
        // id.
        residentApiNew.addInquiryInterest("addInquiryInterest", property_id, preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER), preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE), preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> Tools.log("addInquiryInterest", e.getMessage()));
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(() -> {
                            // Success is matched against VariableBag.SUCCESS_CODE; a null status
                            // counts as failure.
                            if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                                Tools.showLongToast(PropertyDetailsActivity.this, response.getSuccessMessage());
                                // Hiding the row and removing the scroll listener keeps the button
                                // from coming back on scroll, since the listener set in init still
                                // reads the older response.
                                ln_btn_interested.setVisibility(View.GONE);
                                ns_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                            } else {
                                // Server error text is shown only when the stored getIsConstructor
                                // flag is set; everyone else sees a fixed message.
                                if (preferenceManager.getIsConstructor())
                                    Tools.showToastError(PropertyDetailsActivity.this, response.getErrorMessage());
                                else
                                    Tools.showToastError(PropertyDetailsActivity.this, "Something went wrong");

                            }

                        });

                    }
                });


    }

    /**
     * Non-static so createFragment can hand back the activity's current fragment fields, which
     * init must have set before the pager asks for pages.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull PropertyDetailsActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instances built in init rather than creating new ones.
            if (position == 0)
                return propertyDescriptionFragment;
            else if (position == 1)
                return propertyGalleryFragment;
            else if (position == 2)
                return propertyReviewFragment;
            else return null;
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages, so only positions 0, 1 and 2 are ever requested.
            return 3;
        }
    }
}
