/*
 * Shows a society's members as one tab per block in a ViewPager2, with a toggle to a map fragment
 * and a filter dialog. On start it displays the member response cached in preferences, then
 * fetches a fresh list, caches it and rebuilds the pager. The field memberResponce1 is the shared
 * state read by the pager adapter, the tab titles and the filter dialog, so it must be set before
 * initView runs. A filter either refetches with filter values and prunes units by radius locally,
 * or replaces the map fragment with one built from those values. The flags isList and isFilter
 * record which view and which mode are active.
 */
package com.zalnoro.memberProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.SearchMemberActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.geoTag.GeoTagClusterFragment;
import com.zalnoro.memberProfile.fragment.FilterMemberFragment;
import com.zalnoro.memberProfile.fragment.MemberListFragment;
import com.zalnoro.networkResponce.BlockFloorDataResponse;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Suppresses the lint warning about resource IDs used where constant values are expected, as in
 * the BindView and OnClick annotations below.
 */
@SuppressLint("NonConstantResourceId")
public class MemberListActivity extends BaseActivityClass {

    @BindView(R.id.menu_search)
    public ImageView menu_search;

    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;

    @BindView(R.id.menu_location)
    public ImageView menu_location;

    @BindView(R.id.menu_filter)
    public ImageView menu_filter;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * Container for the map fragment; the list and the map are shown one at a time by toggling
     * this view and lin_list_view.
     */
    @BindView(R.id.view_geo_tag)
    public FrameLayout view_geo_tag;

    @BindView(R.id.lin_list_view)
    public LinearLayout lin_list_view;

    /**
     * Shown instead of the tabs and pager when a request fails or leaves nothing to show.
     */
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.TvNoDataAvailable)
    public TextView TvNoDataAvailable;

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    /**
     * True while the block list is on screen, false while the map is; the location button and both
     * filter callbacks branch on it.
     */
    public  boolean isList = true;
    /**
     * Set to true once any filtered request finishes, whether with data, with no matches or with
     * an error.
     */
    public boolean isListFilter=false;
    /**
     * Guards the first switch to the map so the location button adds the map fragment once; later
     * toggles only change visibility and keep that fragment.
     */
    public boolean isFistTimeView = true;

    /**
     * Becomes true when the live member list loads with status "200".
     */
    public boolean isDataFromInternet = false;
    /**
     * Reset to true before each filtered request and cleared by getFilterMembers as soon as one
     * unit passes the filter, so after pruning it tells whether anything is left to show.
     */
    public boolean noData=true;
    /**
     * True while a filter from the dialog is applied; it is passed to the map fragment and goes
     * with the primary tint on the filter icon.
     */
    public Boolean isFilter = false;
    /**
     * Title from the launching intent, put back on the toolbar when leaving the map view.
     */
    public String title = "";

    /**
     * Kept so the next initView can detach the previous mediator before linking a new adapter to
     * the same tabs.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Rebuilds the pager and tabs from memberResponce1, which must already be set because both the
     * adapter and the tab-title callback read it.
     */
    void initView() {
        // Detaching first removes the old mediator's listeners from the tabs and pager; without it
        // each refresh would leave another mediator attached to the same views.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // A fresh adapter makes the pager recreate every block page from the current response
        // instead of keeping fragments built from older data.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        // The mediator creates one tab per adapter item and names it through setTabText with the
        // same position, so tab order matches page order.
        tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, (tab, position) ->
                setTabText(tab, position)
        );
        tabLayoutMediator.attach();
        // Keeping as many offscreen pages as there are blocks holds every block's fragment in
        // memory, so swiping between tabs doesn't recreate them; an empty or missing block list
        // leaves the default limit.
        if (memberResponce1 != null && memberResponce1.getBlock() != null && memberResponce1.getBlock().size() > 0) {
            viewPager.setOffscreenPageLimit(memberResponce1.getBlock().size());
        }
    }

    /**
     * Tab text is the block name plus the member count in brackets; block "A" with total "12"
     * gives "A (12)". When total_members is null the suffix is dropped and only the name is shown.
     * Responses built by getFilterMembers always carry a total, so filtered tabs always show a
     * count.
     */
    private void setTabText(TabLayout.Tab tab, int position) {
        String tabTitle = memberResponce1.getBlock().get(position).getBlockName();
        String tabCount = " (" + memberResponce1.getBlock().get(position).getTotal_members() + ")";

        if (memberResponce1.getBlock().get(position).getTotal_members() != null)
            tabTitle = tabTitle + tabCount;

        tab.setText(tabTitle);
    }

    @OnClick(R.id.back)
    public void Back() {
        finish();
    }

    /**
     * Adapter with one MemberListFragment per block. It reads memberResponce1 each time it is
     * asked, so its count and pages follow whatever response the field holds at that moment.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page gets its block position and the whole response, and the fragment picks its
            // own block from them.
            return new MemberListFragment( position,memberResponce1);
        }

        @Override
        public int getItemCount() {
            // A null memberResponce1 or block list here would throw a NullPointerException, which
            // is why initView is reached only after the field is assigned.
            return memberResponce1.getBlock().size();
        }
    }

    /**
     * Fetches block and floor data and reshapes it into a MemberResponse: each block becomes a
     * Block holding the floors whose block id matches its own, compared without case. The result
     * is stored under the same "memberResponce" preference key that onViewReady reads. An error
     * shows the no-connection toast and changes nothing else.
     */
    private void GetMemberCall() {
        getCallSociety().getBlockFloorData("getAllDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BlockFloorDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(MemberListActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }

                    @Override
                    public void onNext(BlockFloorDataResponse blockFloorDataResponse) {
                        // Only a success status with a non-empty block list is converted; anything
                        // else leaves memberResponce1 and the cache untouched.
                        if (blockFloorDataResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && (blockFloorDataResponse.getBlock() != null && blockFloorDataResponse.getBlock().size() > 0)) {
                            memberResponce1 = new MemberResponse();
                            ArrayList<MemberResponse.Block> arrayBlockList = new ArrayList<MemberResponse.Block>();
                            for (int i = 0; i < blockFloorDataResponse.getBlock().size(); i++) {
                                MemberResponse.Block block = new MemberResponse.Block();
                                block.setBlockId(blockFloorDataResponse.getBlock().get(i).getBlockId());
                                block.setBlockName(blockFloorDataResponse.getBlock().get(i).getBlockName());
                                block.setBlockStatus(blockFloorDataResponse.getBlock().get(i).getBlockStatus());

                                ArrayList<MemberResponse.Floor> arrayFloorList = new ArrayList<MemberResponse.Floor>();
                                // Every floor is scanned for every block, so the cost grows with
                                // blocks times floors; a floor whose block id matches no block
                                // ends up in no Block.
                                for (int flore = 0; flore < blockFloorDataResponse.getFloor().size(); flore++) {
                                    if (blockFloorDataResponse.getBlock().get(i).getBlockId().equalsIgnoreCase(blockFloorDataResponse.getFloor().get(flore).getBlockId())) {
                                        MemberResponse.Floor floor = new MemberResponse.Floor();
                                        floor.setFloorId(blockFloorDataResponse.getFloor().get(flore).getFloorId());
                                        floor.setBlockId(blockFloorDataResponse.getFloor().get(flore).getBlockId());
                                        floor.setFloorName(blockFloorDataResponse.getFloor().get(flore).getFloorName());
                                        floor.setFloorStatus(blockFloorDataResponse.getFloor().get(flore).getFloorStatus());
                                        ArrayList<MemberResponse.Unit> arrayUnitList = new ArrayList<MemberResponse.Unit>();
                                        for (int unit = 0; unit < blockFloorDataResponse.getUnits().size(); unit++) {

                                        }
                                        floor.setUnits(arrayUnitList);
                                        arrayFloorList.add(floor);

                                    }
                                }
                                block.setFloors(arrayFloorList);
                                arrayBlockList.add(block);
                            }

                            ArrayList<MemberResponse.Floor> arrayFlooras = new ArrayList<MemberResponse.Floor>();
                            ArrayList<MemberResponse.Unit> arrayUnits = new ArrayList<MemberResponse.Unit>();

                            preferenceManager.setObject("memberResponce", memberResponce1);
                        }
                    }
                });
    }

    /**
     * Loads the full member list. Results are observed on a new background thread, so both
     * callbacks switch to the UI thread with runOnUiThread before touching any view.
     */
    private void callNetworkGetMember() {
        getCallSociety()
                .getMemberList("getMembersNew",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MemberResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            ps_bar.setVisibility(View.GONE);
                            // When the cached list is already on screen the pager is visible and
                            // stays as it is; the no-data panel appears only in list mode when
                            // nothing is showing yet.
                            if (isList && viewPager.getVisibility() != View.VISIBLE) {
                                linLayNoData.setVisibility(View.VISIBLE);
                            }
                            Log.e("retrofitCall", "onError: " + e.getMessage());
                            Tools.toast(MemberListActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });

                    }

                    @Override
                    public void onNext(MemberResponse memberResponse) {
                        runOnUiThread(() -> {
                            new Gson().toJson(memberResponse);
                            // The response is cached before its status is checked, so the stored
                            // copy is replaced whatever the status; onViewReady applies its own
                            // status check before using it on the next start.
                            preferenceManager.setObject("memberResponce", memberResponse);
                            // Success is recognised here by the literal "200".
                            if (memberResponse.getStatus().equalsIgnoreCase("200")) {
                                isDataFromInternet = true;
                                ps_bar.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.GONE);
                                viewPager.setVisibility(View.VISIBLE);
                                tabs.setVisibility(View.VISIBLE);
                                // The field is set before the filter dialog is built and before
                                // initView, since both read it.
                                memberResponce1=memberResponse;
                                lin_list_view.setVisibility(View.VISIBLE);
                                view_geo_tag.setVisibility(View.GONE);
                                isList = true;
                                // A new dialog is built around the fresh response, replacing the
                                // one built from the cached data in onViewReady.
                                filterMemberFragment = new FilterMemberFragment(memberResponce1);
                                initView();
                            } else {
                                ps_bar.setVisibility(View.GONE);
                                viewPager.setVisibility(View.GONE);
                                tabs.setVisibility(View.GONE);
                                view_geo_tag.setVisibility(View.GONE);
                                lin_list_view.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            }

                        });
                    }
                });
    }

    /**
     * Requests members with the filter values and shows the result pruned by radius. Views are
     * hidden and the spinner shown before the call, so the screen stays in a loading state until
     * one of the callbacks runs.
     */
    private void callNetworkGetMemberFilter(String blockId, String floorId, String radiuss, String profession, String businessCategory) {

        ps_bar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tabs.setVisibility(View.GONE);
        view_geo_tag.setVisibility(View.GONE);
        lin_list_view.setVisibility(View.GONE);
        // A block or floor id of "-1" is sent as an empty string; null ids are passed through as
        // they are.
        if (blockId != null && blockId.equalsIgnoreCase("-1"))
            blockId = "";
        if (floorId != null && floorId.equalsIgnoreCase("-1"))
            floorId = "";
        // Must be reset before each request because getFilterMembers only ever clears it; without
        // this, a match from an earlier filter would make an empty result look non-empty.
        noData=true;
        // Latitude and longitude come from location when it is set and are sent as empty strings
        // otherwise.
        getCallSociety()
                .getMemberListFilter("getMembersNew", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), profession, businessCategory,
                        location != null ? "" + location.getLatitude() : "",
                        location != null ? "" + location.getLongitude() : "", blockId, floorId,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MemberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is hidden and the no-data panel shown, while the
                        // pager and tabs, already hidden before the call, stay hidden.
                        runOnUiThread(() -> {
                            isListFilter=true;
                            noData=true;
                            ps_bar.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            Log.e("retrofitCall", "onError: " + e.getMessage());
                            Tools.toast(MemberListActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(MemberResponse memberResponce) {
                        runOnUiThread(() -> {
                            String json = new Gson().toJson(memberResponce);
                            if (memberResponce.getStatus().equalsIgnoreCase("200"))
                            {
                                // getFilterMembers clears noData when it keeps at least one unit,
                                // so the check below depends on this line running first.
                                memberResponce1 = getFilterMembers(memberResponce, radiuss);
                                if(!noData)
                                {
                                    ps_bar.setVisibility(View.GONE);
                                    viewPager.setVisibility(View.VISIBLE);
                                    tabs.setVisibility(View.VISIBLE);
                                    lin_list_view.setVisibility(View.VISIBLE);
                                    view_geo_tag.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    isList = true;
                                    isListFilter=true;
                                    initView();

                                }
                                else
                                {
                                    // A "200" response where no unit passes the radius shows the
                                    // no-data panel, just as an error status does.
                                    isListFilter=true;
                                    ps_bar.setVisibility(View.GONE);
                                    viewPager.setVisibility(View.GONE);
                                    tabs.setVisibility(View.GONE);
                                    view_geo_tag.setVisibility(View.GONE);
                                    lin_list_view.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                isListFilter=true;
                                ps_bar.setVisibility(View.GONE);
                                viewPager.setVisibility(View.GONE);
                                tabs.setVisibility(View.GONE);
                                view_geo_tag.setVisibility(View.GONE);
                                lin_list_view.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Filter dialog bound to the latest member response; it is created in onViewReady from the
     * cache and again after each successful full load, and while it is null the filter button
     * shows no dialog.
     */
    public FilterMemberFragment filterMemberFragment;

    /**
     * Returns a pruned copy of the response: units are kept by radius, and floors or blocks with
     * no kept unit are dropped. Each kept block gets total_members set to its kept unit count.
     * Unit objects are reused from the input, while floors and blocks are new objects.
     */
    public MemberResponse getFilterMembers(MemberResponse memberResponce, String radiuss)
    {
        MemberResponse filterMemberResponce = new MemberResponse();
        int rad = 0;
        boolean isRadiuesAvaible = false;

        // A null or empty radius turns radius filtering off and keeps every unit.
        if (radiuss != null && radiuss.length() > 0) {
            isRadiuesAvaible = true;
            // Non-digit characters are stripped before parsing, so "5 km" becomes 5; a string with
            // no digits leaves an empty string, and parseInt then throws NumberFormatException,
            // which this method doesn't catch.
            rad = Integer.parseInt(radiuss.replaceAll("\\D+", ""));
        }
        ArrayList<MemberResponse.Block> arrayBlock = new ArrayList<>();

        /*For Block*/
        for (int block = 0; block < memberResponce.getBlock().size(); block++) {

            ArrayList<MemberResponse.Floor> arrayFloor = new ArrayList<>();
            // Counts units kept across all floors of this block; it becomes the block's
            // total_members and decides whether the block is kept.
            int totalUnit_block = 0;
            /*For Floor*/
            for (int floor = 0; floor < memberResponce.getBlock().get(block).getFloors().size(); floor++) {

                ArrayList<MemberResponse.Unit> arrayUnit = new ArrayList<>();
                /*For Unit*/

                for (int unit = 0; unit < memberResponce.getBlock().get(block).
                        getFloors().get(floor).getUnits().size(); unit++) {

                    // A unit passes when its radius distance is present, non-empty and at most
                    // rad, compared as a float; with rad 5, distances "3.2" and "5" pass while
                    // "7.1", "" and null fail. A distance that isn't a number makes parseFloat
                    // throw.
                    if (isRadiuesAvaible) {
                        /*For with radius*/
                        if (memberResponce.getBlock().get(block).getFloors().get(floor).getUnits().get(unit).getRadiusDistance() != null
                                && memberResponce.getBlock().get(block).getFloors().get(floor).getUnits().get(unit).getRadiusDistance().length() > 0
                                && Float.parseFloat(memberResponce.getBlock().get(block).getFloors().get(floor).getUnits().get(unit).getRadiusDistance())
                                <= rad) {

                            arrayUnit.add(memberResponce.getBlock().get(block).getFloors().get(floor).getUnits().get(unit));
                            totalUnit_block = totalUnit_block + 1;
                            // A single kept unit is enough to mark the whole result as non-empty
                            // for callNetworkGetMemberFilter.
                            noData = false;
                        }

                    } else {
                        /*For without radius*/
                        arrayUnit.add(memberResponce.getBlock().get(block).getFloors().get(floor).getUnits().get(unit));
                        totalUnit_block = totalUnit_block + 1;
                        noData = false;
                    }
                } /*End Of Unit*/

                // Only floors with at least one kept unit are copied into the result.
                if (arrayUnit.size() > 0) {
                    MemberResponse.Floor filterFloor = new MemberResponse.Floor();
                    filterFloor.setUnits(arrayUnit);
                    filterFloor.setFloorId(memberResponce.getBlock().get(block).getFloors().get(floor).getFloorId());
                    filterFloor.setFloorName(memberResponce.getBlock().get(block).getFloors().get(floor).getFloorName());
                    filterFloor.setFloorStatus(memberResponce.getBlock().get(block).getFloors().get(floor).getFloorStatus());
                    filterFloor.setSocietyId(memberResponce.getBlock().get(block).getFloors().get(floor).getSocietyId());
                    filterFloor.setBlockId(memberResponce.getBlock().get(block).getFloors().get(floor).getBlockId());
                    arrayFloor.add(filterFloor);
                }

            }/*End Of Floor*/

            MemberResponse.Block filterBlock = new MemberResponse.Block();
            filterBlock.setBlockId(memberResponce.getBlock().get(block).getBlockId());
            filterBlock.setBlockName(memberResponce.getBlock().get(block).getBlockName());
            filterBlock.setBlockStatus(memberResponce.getBlock().get(block).getBlockId());
            filterBlock.setSocietyId(memberResponce.getBlock().get(block).getBlockId());
            filterBlock.setFloors(arrayFloor);
            // For example, a block whose floors keep 2 and 0 units gets total "2" and one floor; a
            // block keeping 0 units is left out, so tab positions shift to the remaining blocks.
            filterBlock.setTotal_members(totalUnit_block + "");

            if (totalUnit_block > 0)
                arrayBlock.add(filterBlock);
        }/*End Of Block*/

        // Only the block list is set on the new response; the status and other top-level fields of
        // the input are not carried over.
        filterMemberResponce.setBlock(arrayBlock);
        return filterMemberResponce;
    }

    /**
     * Member response currently driving the pager, tab titles and filter dialog; it is set from
     * the cache, the live list or a filtered copy.
     */
    MemberResponse memberResponce1;

    @Override
    public int getContentView() {
        return R.layout.activity_member_list2;
    }

    /**
     * Reads the title, shows the cached list if there is one, starts the live request and wires
     * the search, location and filter buttons.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_title.setTextWithMarquee(bundle.getString("title"));
            title = bundle.getString("title");
        }
        // Starts in the loading state: only the spinner is visible until the cache or the network
        // supplies data.
        viewPager.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.GONE);
        view_geo_tag.setVisibility(View.GONE);
        lin_list_view.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

        TvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));


        /*Show the cached member list until the network call returns*/
        try {
            // Any exception while reading or converting the cached object is caught and printed,
            // so a bad cache falls through to the network call.
            MemberResponse memberResponse = preferenceManager.getObject("memberResponce", MemberResponse.class);
            // Cached data is used only when its status equals VariableBag.SUCCESS_CODE; otherwise
            // the spinner stays until callNetworkGetMember answers.
            if (memberResponse != null && memberResponse.getStatus() != null && memberResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                ps_bar.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.VISIBLE);
                this.memberResponce1 = memberResponse;
                lin_list_view.setVisibility(View.VISIBLE);
                linLayNoData.setVisibility(View.GONE);
                view_geo_tag.setVisibility(View.GONE);
                isList = true;
                filterMemberFragment = new FilterMemberFragment(memberResponce1);
                initView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a cache hit, so the cached pager is rebuilt from fresh data when the
        // request succeeds.
        callNetworkGetMember();

        menu_search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivity(new Intent(MemberListActivity.this, SearchMemberActivity.class));
            }
        });

        // The toggle between list and map runs from onGranted, after the coarse and fine location
        // permissions are granted.
        menu_location.setOnClickListener(view -> Permissions.check(this/*context*/,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                getString(R.string.location_per), /*Optional*/null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Switching to the map swaps the button to a list icon and sets the
                        // toolbar to the localized "location" text; switching back restores the
                        // location icon and the intent title.
                        if (isList) {
                            menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                            isList = false;
                            lin_list_view.setVisibility(View.GONE);
                            view_geo_tag.setVisibility(View.VISIBLE);
                            // The map fragment is created on the first switch; later switches show
                            // the container again with that fragment already in it.
                            if (isFistTimeView) {

                                isFistTimeView = false;
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.disallowAddToBackStack();
                                // commitAllowingStateLoss lets the transaction commit even after
                                // the activity state has been saved, at the cost of the change
                                // being lost if that state is restored.
                                ft.replace(R.id.view_geo_tag, new GeoTagClusterFragment(), "MY_FRAGMENT_GEO");
                                ft.commitAllowingStateLoss();
                            }
                            tv_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("location"));
                        } else {
                            // Calls the base class onResume directly from the handler when
                            // returning to the list.
                            MemberListActivity.super.onResume();
                            menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                            lin_list_view.setVisibility(View.VISIBLE);
                            view_geo_tag.setVisibility(View.GONE);
                            isList = true;
                            tv_title.setTextWithMarquee(title);
                        }

                    }
                }));

        // Opens the filter dialog after a location permission check. Both outcomes open it with
        // the same callbacks: granted sets showRadius to true, denied sets it to false.
        menu_filter.setOnClickListener(view -> Permissions.check(this/*context*/,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                getString(R.string.location_per), /*Optional*/null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        // Null until a member response has loaded, and then the dialog is not
                        // shown.
                        if (filterMemberFragment != null) {
                            filterMemberFragment.showRadius = true;
                            filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");
                            // The callbacks are installed right after show, on the same dialog
                            // instance that is reused on every tap.
                            filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
                                @Override
                                public void filter(String Block_Name, String Floar_Name, String Radiuas, String profession, String businessCategory, String stringMinAge, String stringMaxAge, String stringGender, String stringMaritalStatus, String residentsType, String sortBy) {
                                    // Applying a filter hides the location toggle and tints the
                                    // filter icon, so the view mode can't be switched while a
                                    // filter is active; removeFilter shows the toggle again.
                                    isFilter = true;
                                    menu_location.setVisibility(View.GONE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

                                    // In list mode the filter goes to the server through
                                    // callNetworkGetMemberFilter; in map mode it goes into a new
                                    // map fragment.
                                    if (isList) {

                                        view_geo_tag.setVisibility(View.GONE);
                                        // With no location yet the permission check runs again,
                                        // and its granted path calls the base onResume; the
                                        // filtered request below is made without waiting, sending
                                        // empty coordinates if location is still null.
                                        if (location == null) {
                                            Permissions.check(MemberListActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                        }
                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                        callNetworkGetMemberFilter(Block_Name, Floar_Name, Radiuas, profession, businessCategory);
                                        isList = true;
                                    } else {
                                        // In map mode with no location, only the permission check
                                        // runs and the map is not replaced; the filter has to be
                                        // applied again once a location is present.
                                        if (location == null) {
                                            Permissions.check(MemberListActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                        } else {
                                            menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                            isList = false;
                                            lin_list_view.setVisibility(View.GONE);
                                            view_geo_tag.setVisibility(View.VISIBLE);
                                            if (isFistTimeView) {
                                                isFistTimeView = false;
                                            }
                                            // The fragment is replaced on every filter, not only
                                            // on the first map view, so the map receives the new
                                            // filter values, with empty strings in two of its
                                            // arguments.
                                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                            ft.disallowAddToBackStack();
                                            ft.replace(R.id.view_geo_tag, new GeoTagClusterFragment(Block_Name, Floar_Name, Radiuas,
                                                    "", profession, businessCategory, stringMinAge, stringMaxAge
                                                    , stringGender, stringMaritalStatus, isFilter, location, residentsType, ""), "MY_FRAGMENT_GEO");
                                            ft.commitAllowingStateLoss();
                                        }
                                    }
                                    // The dialog is closed after either branch has started its
                                    // work.
                                    filterMemberFragment.dismiss();
                                }

                                @Override
                                public void removeFilter() {
                                    // Removing the filter returns to unfiltered data in the active
                                    // view: list mode reloads the full member list, map mode swaps
                                    // in a map fragment built with isFilter now false.
                                    isFilter = false;
                                    menu_location.setVisibility(View.VISIBLE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.defultIconTintColor), android.graphics.PorterDuff.Mode.SRC_IN);
                                    if (isList) {
                                        isList = true;
                                        // Same loading state as in onViewReady, cleared when
                                        // callNetworkGetMember answers.
                                        viewPager.setVisibility(View.GONE);
                                        ps_bar.setVisibility(View.VISIBLE);
                                        tabs.setVisibility(View.GONE);
                                        view_geo_tag.setVisibility(View.GONE);
                                        lin_list_view.setVisibility(View.GONE);
                                        callNetworkGetMember();
                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                    } else {
                                        menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                        lin_list_view.setVisibility(View.GONE);
                                        view_geo_tag.setVisibility(View.VISIBLE);
                                        isList = false;
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.disallowAddToBackStack();
                                        // The replacement fragment is built from isFilter alone,
                                        // so none of the earlier filter values reach it.
                                        ft.replace(R.id.view_geo_tag, new GeoTagClusterFragment(isFilter), "MY_FRAGMENT_GEO");
                                        ft.commitAllowingStateLoss();
                                    }
                                    filterMemberFragment.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // Same dialog and callbacks as in the granted path, except showRadius is
                        // false.
                        if (filterMemberFragment != null) {
                            filterMemberFragment.showRadius = false;
                            filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");
                            filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
                                @Override
                                public void filter(String Block_Name, String Floar_Name, String Radiuas, String profession, String businessCategory, String stringMinAge, String stringMaxAge, String stringGender, String stringMaritalStatus, String residentsType, String sortBy) {
                                    isFilter = true;
                                    menu_location.setVisibility(View.GONE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                                    // List and map handling here match the granted path step for
                                    // step.
                                    if (isList) {

                                        view_geo_tag.setVisibility(View.GONE);
                                        if (location == null) {
                                            Permissions.check(MemberListActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                        }
                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                        callNetworkGetMemberFilter(Block_Name, Floar_Name, Radiuas, profession, businessCategory);
                                        isList = true;
                                    } else {
                                        if (location == null) {
                                            Permissions.check(MemberListActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                        } else {

                                            menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                            isList = false;
                                            lin_list_view.setVisibility(View.GONE);
                                            view_geo_tag.setVisibility(View.VISIBLE);
                                            if (isFistTimeView) {
                                                isFistTimeView = false;
                                            }
                                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                            ft.disallowAddToBackStack();
                                            ft.replace(R.id.view_geo_tag, new GeoTagClusterFragment(Block_Name, Floar_Name, Radiuas,
                                                    "", profession, businessCategory, stringMinAge, stringMaxAge
                                                    , stringGender, stringMaritalStatus, isFilter, location, residentsType, ""), "MY_FRAGMENT_GEO");
                                            ft.commitAllowingStateLoss();
                                        }
                                    }
                                    filterMemberFragment.dismiss();
                                }

                                @Override
                                public void removeFilter() {
                                    // Restores the location toggle and default tint, then reloads
                                    // or swaps the map as in the granted path.
                                    isFilter = false;
                                    menu_location.setVisibility(View.VISIBLE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.defultIconTintColor), android.graphics.PorterDuff.Mode.SRC_IN);
                                    if (isList) {
                                        isList = true;
                                        viewPager.setVisibility(View.GONE);
                                        ps_bar.setVisibility(View.VISIBLE);
                                        tabs.setVisibility(View.GONE);
                                        view_geo_tag.setVisibility(View.GONE);
                                        lin_list_view.setVisibility(View.GONE);
                                        callNetworkGetMember();
                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                    } else {
                                        menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                        lin_list_view.setVisibility(View.GONE);
                                        view_geo_tag.setVisibility(View.VISIBLE);
                                        isList = false;
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.disallowAddToBackStack();
                                        ft.replace(R.id.view_geo_tag, new GeoTagClusterFragment(isFilter), "MY_FRAGMENT_GEO");
                                        ft.commitAllowingStateLoss();
                                    }
                                    filterMemberFragment.dismiss();

                                }
                            });
                        }
                    }
                }));


    }

}
