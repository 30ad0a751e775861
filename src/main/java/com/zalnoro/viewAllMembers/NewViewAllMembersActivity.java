/*
 * Lists members block by block and lets the user switch to a geo-tag cluster map or narrow the
 * list with a filter dialog. onViewReady runs a full load through getFloorUnitData. That load
 * fills the horizontal block strip via initView, then fills the unit list via FilterFloorData.
 * Tapping a block goes through RefreshFloorUnitData, which fetches again and only rebuilds the
 * unit list. The filter choices (blockID, floorId, bloodGroup, SRadius, SProfessionalType), isList
 * and BlockPosition are shared fields that every later fetch and mode switch reads. Service
 * results arrive on a background thread and are moved to the UI thread with runOnUiThread before
 * any view is touched.
 */
package com.zalnoro.viewAllMembers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.SearchMemberActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.geoTag.GeoTagActivity;
import com.zalnoro.geoTag.GeoTagClusterFragment;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.memberProfile.fragment.FilterMemberFragment;
import com.zalnoro.networkResponce.AllDetailsResponse;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * preferenceManager, tools, location and getCallSociety are not declared in this class; they come
 * from BaseActivityClass and are used here without qualification.
 */
public class NewViewAllMembersActivity extends BaseActivityClass {
    /**
     * Horizontal strip of blocks; it gets a new layout manager and adapter on every full load in
     * initView.
     */
    @BindView(R.id.listBlockName)
    public RecyclerView listBlockName;
    /**
     * Vertical list of unit rows; its adapter is replaced each time FilterFloorData runs.
     */
    @BindView(R.id.FloorUnitList)
    public FastScrollRecyclerView FloorUnitList;
    /**
     * Progress indicator, shown while a fetch is running and hidden by every result or error path.
     */
    @BindView(R.id.ps_bar)
    public LinearLayout ps_bar;
    /**
     * Container for list mode; it is hidden whenever the map is shown in view_geo_tag.
     */
    @BindView(R.id.lin_list_view)
    public LinearLayout lin_list_view;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    /**
     * Host for the GeoTagClusterFragment, which is always put here with replace under the tag
     * MY_FRAGMENT_GEO.
     */
    @BindView(R.id.view_geo_tag)
    public FrameLayout view_geo_tag;
    /**
     * Empty-state view, shown when a load fails or returns no blocks or units.
     */
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    /**
     * Tinted colorPrimary while a filter is applied and defultIconTintColor once it is removed or
     * reset.
     */
    @BindView(R.id.menu_filter)
    public ImageView menu_filter;
    /**
     * Hidden while a filter is active; its icon shows the mode a tap will switch to (list icon on
     * the map, location icon on the list).
     */
    @BindView(R.id.menu_location)
    public ImageView menu_location;
    /**
     * Sent to the service with each fetch; set by the filter callbacks and cleared by removeFilter
     * or by an all-blocks request with no other criteria.
     */
    public Boolean isFilter = false;
    @BindView(R.id.menu_search)
    public ImageView menu_search;
    /**
     * Created in initView; FilterFloorData calls SetActive on it when a radius is set, so initView
     * must run before that.
     */
    public BlockNameAdapter blockNameAdapter;
    public HalfRightSwipeAdapter mAdapter;
    /**
     * Built once from the first successful full load while isFirst is true; until then a tap on
     * the filter menu shows nothing.
     */
    public NewFilterFragment filterMemberFragment;
    /**
     * Cleared by the filter callbacks so later loads keep the same filter dialog instance and its
     * current selections.
     */
    public boolean isFirst = true;
    /**
     * Most recent service response; FilterFloorData reads its units, floors and blocks.
     */
    public AllDetailsResponse MainallDetailsResponse;
    /**
     * Makes onLocationMenuClicked create the empty cluster fragment only on the first switch to
     * the map; the filter callbacks also clear it, so a filtered map fragment is not replaced
     * later.
     */
    public boolean isFistTimeView = true;
    /**
     * True while the list is shown and false while the map is shown; every filter callback
     * branches on it.
     */
    public boolean isList = true;
    public boolean isListFilter = false;
    /**
     * Active filter values; an empty string means no restriction and is what removeFilter writes
     * back.
     */
    public String blockID = "";
    public String floorId = "";
    public String bloodGroup = "";
    /**
     * Radius from the filter dialog; non-digits are removed before parsing, so a value such as
     * 500m becomes 500.
     */
    public String SRadius = "";
    public String SProfessionalType = "";
    public String title = "";
    /**
     * Position of the selected block as a string, sent with every fetch; it starts at 0 and
     * RefreshFloorUnitData replaces it with the tapped block's position.
     */
    public String BlockPosition = "0";


    /**
     * Layout resource the base class inflates before onViewReady runs.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_new_view_all_members;
    }

    /**
     * Reads the screen title, starts the first load for the user's own block, then wires the
     * search, location and filter menus.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // If there are no extras, title stays empty, and that empty value is what the map-to-list
        // switch later restores.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_title.setTextWithMarquee(bundle.getString("title"));
            title = bundle.getString("title");
        }
        // Only the unit list's layout manager is set once here; the block strip gets its
        // horizontal one in initView.
        FloorUnitList.setLayoutManager(new LinearLayoutManager(this));

        // The first load uses the stored block id and empty criteria, so isFilter is still false
        // and the service returns the unfiltered data.
        getFloorUnitData(preferenceManager.getBlockId(), "", "", "", "", "", BlockPosition);
        menu_search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(
                        NewViewAllMembersActivity.this, SearchMemberActivity.class));
            }
        });


        // Toggles between the list and the cluster map; the handler asks for location permission
        // first.
        menu_location.setOnClickListener(view -> onLocationMenuClicked(view));
        // Filter dialog handler: when location permission is granted the dialog shows its radius
        // option, and when it is denied the same dialog opens without it.
        menu_filter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Permissions.check(NewViewAllMembersActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        getString(R.string.location_per),
                        null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // The isVisible check stops a second tap from showing an already
                                // open dialog again.
                                if (filterMemberFragment != null && !filterMemberFragment.isVisible()) {
                                    filterMemberFragment.showRadius = true;
                                    filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");
                                    // Callbacks are registered after show; each callback stores
                                    // its choices in the shared fields and then dismisses the
                                    // dialog itself.
                                    filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
                                        @Override
                                        public void filter(String blockId, String floorId, String radius, String floorName, String FloorIdInUnit,
                                                           String unitId, String unitType, String unitName, String unitFloorId, String bloodGroup, String professionalType) {
                                            // Clearing isFirst keeps the next successful fetch
                                            // from building a new filter dialog and losing the
                                            // selections just made.
                                            isFilter = true;
                                            isFirst = false;
                                            blockID = blockId;
                                            NewViewAllMembersActivity.this.floorId = floorId;
                                            NewViewAllMembersActivity.this.bloodGroup = bloodGroup;
                                            SRadius = radius;
                                            SProfessionalType = professionalType;
                                            // While a filter is active the map toggle is hidden;
                                            // removeFilter shows it again.
                                            menu_location.setVisibility(View.GONE);
                                            menu_filter.setColorFilter(ContextCompat.getColor(
                                                    NewViewAllMembersActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                                            // List mode fetches the list again with the new
                                            // criteria; map mode instead puts a filtered cluster
                                            // fragment into view_geo_tag.
                                            if (isList) {
                                                view_geo_tag.setVisibility(View.GONE);
                                                // Without a known location it asks for permission
                                                // and calls the superclass onResume on grant. The
                                                // fetch below runs right away and does not wait for
                                                // that request.
                                                if (location == null) {
                                                    Permissions.check(NewViewAllMembersActivity.this,
                                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                                            getString(R.string.location_per),
                                                            null, new PermissionHandler() {
                                                                @Override
                                                                public void onGranted() {
                                                                    NewViewAllMembersActivity.super.onResume();
                                                                }
                                                            });
                                                }

                                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                                getFloorUnitData(blockID, NewViewAllMembersActivity.this.floorId, unitName, floorName, FloorIdInUnit, NewViewAllMembersActivity.this.bloodGroup, BlockPosition);
                                                isList = true;

                                            } else if (location == null) {
                                                Permissions.check(NewViewAllMembersActivity.this,
                                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                                        getString(R.string.location_per),
                                                        null, new PermissionHandler() {
                                                            @Override
                                                            public void onGranted() {
                                                                NewViewAllMembersActivity.super.onResume();
                                                            }
                                                        });
                                            } else {
                                                menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                                isList = false;
                                                lin_list_view.setVisibility(View.GONE);
                                                view_geo_tag.setVisibility(View.VISIBLE);
                                                // Clearing the flag keeps a later list-to-map toggle
                                                // from replacing this filtered fragment with an
                                                // empty one.
                                                if (isFistTimeView) {
                                                    isFistTimeView = false;

                                                }
                                                // The transaction is kept off the back stack so Back
                                                // leaves the screen instead of undoing the map.
                                                // commitAllowingStateLoss lets it commit even if the
                                                // dialog callback arrives after state has been
                                                // saved.
                                                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                mFragmentTransaction.disallowAddToBackStack();
                                                mFragmentTransaction.replace(R.id.view_geo_tag, new GeoTagClusterFragment(blockID, floorId, radius, "",
                                                                floorName, FloorIdInUnit, unitId, unitType, unitName, unitFloorId, isFilter, location, bloodGroup, SProfessionalType), "MY_FRAGMENT_GEO");
                                                mFragmentTransaction.commitAllowingStateLoss();

                                            }

                                            filterMemberFragment.dismiss();
                                        }

                                        @Override
                                        public void removeFilter() {
                                            isFilter = false;
                                            blockID = "";
                                            NewViewAllMembersActivity.this.floorId = "";
                                            NewViewAllMembersActivity.this.bloodGroup = "";
                                            SRadius = "";
                                            SProfessionalType = "";
                                            menu_location.setVisibility(View.VISIBLE);
                                            menu_filter.setColorFilter(ContextCompat.getColor(
                                                    NewViewAllMembersActivity.this, R.color.defultIconTintColor),
                                                    PorterDuff.Mode.SRC_IN);
                                            if (isList) {
                                                isList = true;
                                                // The progress bar is shown and both content views
                                                // hidden before the reload; getFloorUnitData shows
                                                // them again when data arrives.
                                                ps_bar.setVisibility(View.VISIBLE);
                                                view_geo_tag.setVisibility(View.GONE);
                                                lin_list_view.setVisibility(View.GONE);
                                                // BlockPosition is not reset, so the reload still
                                                // reports the last block position the user tapped.
                                                getFloorUnitData(preferenceManager.getBlockId(), "", "", "", "", "", BlockPosition);
                                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);

                                            } else {
                                                menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                                lin_list_view.setVisibility(View.GONE);
                                                view_geo_tag.setVisibility(View.VISIBLE);
                                                isList = false;
                                                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                mFragmentTransaction.disallowAddToBackStack();
                                                // isFilter was set to false above, so this fragment
                                                // is created in its unfiltered form.
                                                mFragmentTransaction.replace(R.id.view_geo_tag, new GeoTagClusterFragment(isFilter), "MY_FRAGMENT_GEO");
                                                mFragmentTransaction.commitAllowingStateLoss();

                                            }


                                            filterMemberFragment.dismiss();
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                if (filterMemberFragment != null) {
                                    filterMemberFragment.showRadius = false;
                                    filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");

                                    filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
                                        // This path never writes SRadius, so a radius stored by an
                                        // earlier granted filter stays in effect for the
                                        // coordinates and distance checks.
                                        @Override
                                        public void filter(String blockId, String floorId, String unitId, String unitFloorId, String floorName,
                                                           String unitName, String unitType, String userType, String radius, String bloodGroup, String professionalType) {
                                            isFilter = true;
                                            blockID = blockId;
                                            NewViewAllMembersActivity.this.floorId = floorId;
                                            NewViewAllMembersActivity.this.bloodGroup = bloodGroup;
                                            SProfessionalType = professionalType;
                                            menu_location.setVisibility(View.GONE);

                                            menu_filter.setColorFilter(ContextCompat.getColor(
                                                    NewViewAllMembersActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);


                                            if (isList) {
                                                view_geo_tag.setVisibility(View.GONE);
                                                if (location == null) {
                                                    Permissions.check(NewViewAllMembersActivity.this,
                                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                                            getString(R.string.location_per),
                                                            null, new PermissionHandler() {
                                                                @Override
                                                                public void onGranted() {
                                                                    NewViewAllMembersActivity.super.onResume();
                                                                }
                                                            });
                                                }
                                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                                // Here isFirst is cleared only in the list branch; a
                                                // map-mode filter leaves it set, so the next full
                                                // load builds a new dialog.
                                                isFirst = false;
                                                // The callback's own parameters go straight to the
                                                // fetch; the same values were also stored in the
                                                // fields above for later block taps.
                                                getFloorUnitData(blockId, floorId, unitId, unitFloorId, floorName, bloodGroup, BlockPosition);
                                                isList = true;

                                            } else if (location == null) {
                                                Permissions.check(NewViewAllMembersActivity.this,
                                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                                        getString(R.string.location_per),
                                                        null, new PermissionHandler() {
                                                            @Override
                                                            public void onGranted() {
                                                                NewViewAllMembersActivity.super.onResume();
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
                                                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                mFragmentTransaction.disallowAddToBackStack();
                                                mFragmentTransaction.replace(R.id.view_geo_tag, new GeoTagClusterFragment(blockId, floorId, unitId,
                                                        "", unitFloorId, floorName, unitName, unitType, userType, radius, isFilter, location, bloodGroup, SProfessionalType), "MY_FRAGMENT_GEO");
                                                mFragmentTransaction.commitAllowingStateLoss();
                                            }
                                            filterMemberFragment.dismiss();
                                        }

                                        @Override
                                        public void removeFilter() {
                                            isFilter = false;
                                            blockID = "";
                                            NewViewAllMembersActivity.this.floorId = "";
                                            NewViewAllMembersActivity.this.bloodGroup = "";
                                            SProfessionalType = "";
                                            menu_location.setVisibility(View.VISIBLE);

                                            menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);


                                            if (isList) {
                                                isList = true;
                                                ps_bar.setVisibility(View.VISIBLE);
                                                view_geo_tag.setVisibility(View.GONE);
                                                lin_list_view.setVisibility(View.GONE);
                                                getFloorUnitData(preferenceManager.getBlockId(), "",
                                                        "", "", "", "", BlockPosition);
                                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);

                                            } else {
                                                menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                                lin_list_view.setVisibility(View.GONE);
                                                view_geo_tag.setVisibility(View.VISIBLE);
                                                isList = false;
                                                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                mFragmentTransaction.disallowAddToBackStack();
                                                mFragmentTransaction.replace(R.id.view_geo_tag, new GeoTagClusterFragment(isFilter), "MY_FRAGMENT_GEO");
                                                mFragmentTransaction.commitAllowingStateLoss();
                                            }
                                            filterMemberFragment.dismiss();
                                        }
                                    });
                                }

                            }
                        });
            }
        });
    }

    /**
     * Bound through ButterKnife to the back button; it closes the screen.
     */
    @OnClick(R.id.Back_btn)
    public void Back_btn() {
        finish();
    }

    /**
     * Full load: hides all content, fetches blocks, floors and units, then builds the block strip
     * and the unit list. isFilter may change here before the request is sent.
     */
    private void getFloorUnitData(String block_Id, String floor_Id, String unitID, String unitFloorId, String floorName, String bloodGroup, String blockPosition) {
        listBlockName.setVisibility(View.GONE);
        FloorUnitList.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        // Coordinates stay at 0 unless a radius is set; in that case location must be non-null
        // here, because its latitude and longitude are read directly.
        String Slet = "0", Slon = "0";
        if (SRadius != null && SRadius.trim().length() > 0) {
            Slet = location.getLatitude() + "";
            Slon = location.getLongitude() + "";
        }
        String blockId = block_Id;
        // A block id of -1 with no blood group, profession or radius counts as no filter. For
        // example, choosing all blocks and nothing else falls back to the stored block id, clears
        // isFilter and restores the default icons.
        if (block_Id.equalsIgnoreCase("-1") && bloodGroup.equalsIgnoreCase("") && SProfessionalType.equalsIgnoreCase("") && SRadius.trim().length() == 0) {
            blockId = preferenceManager.getBlockId();
            isFilter = false;
            menu_location.setVisibility(View.VISIBLE);
            menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
        }
        // The user's own block id and the requested blockId are sent as separate arguments.
        // observeOn(newThread) means the subscriber methods run off the UI thread, which is why
        // each one posts its work with runOnUiThread.
        getCallSociety().getAllDetails("getAllDetailsNewTag", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getBlockId(), Slet, Slon, blockId, floor_Id, preferenceManager.getLanguageId(), isFilter, unitFloorId, floorName, bloodGroup, SProfessionalType, blockPosition).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<AllDetailsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, gets the same result: progress hidden, empty
                // state shown and the no-internet toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.stopLoading();
                        ps_bar.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        Tools.toast(NewViewAllMembersActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }
                });
            }

            @Override
            public void onNext(AllDetailsResponse allDetailsResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Blocks, units and floors must all be non-null to show the list;
                        // otherwise the empty state is shown.
                        if (allDetailsResponse.getBlocks() != null && (allDetailsResponse.getUnits() != null) && allDetailsResponse.getFloor() != null) {
                            ps_bar.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.GONE);
                            lin_list_view.setVisibility(View.VISIBLE);
                            MainallDetailsResponse = allDetailsResponse;
                            // The filter dialog is built only on the first successful load, from
                            // this response's blocks, floors and business categories.
                            if (isFirst) {
                                filterMemberFragment = new NewFilterFragment(allDetailsResponse.getBlocks(), allDetailsResponse.getFloor(), allDetailsResponse.getBusinessCategories());
                            }
                            // With a radius set, it counts the units that fall within it and
                            // writes that count onto one block's total_population. Every other
                            // block gets an empty count.
                            if (allDetailsResponse.getList_blocks() != null && allDetailsResponse.getList_blocks().size() > 0) {
                                boolean cA = false;
                                if (SRadius != null && SRadius.length() > 0) {
                                    cA = true;
                                }
                                String UUId = "";
                                int Max = 0;
                                if (allDetailsResponse.getUnits() != null && allDetailsResponse.getUnits().size() > 0 && cA) {
                                    // Only the digits of SRadius are parsed, so a radius with no
                                    // digits at all makes parseInt throw NumberFormatException.
                                    int GOT_Meter = Integer.parseInt(SRadius.replaceAll("\\D+", ""));
                                    for (int i = 0; i < allDetailsResponse.getUnits().size(); i++) {
                                        if (allDetailsResponse.getUnits().get(i).getRadiusDistance() != null && allDetailsResponse.getUnits().get(i).getRadiusDistance().length() > 0) {
                                            String test = allDetailsResponse.getUnits().get(i).getRadiusDistance();
                                        } else {
                                            // Units with an empty or null distance are left out of
                                            // the count.
                                            continue;
                                        }
                                        // Example with radius 1000 and distances 250, 1200 and
                                        // 800: two units are within range, so Max ends at 2. UUId
                                        // is the block of the last of those units (800).
                                        float distance = Float.parseFloat(allDetailsResponse.getUnits().get(i).getRadiusDistance());
                                        if (distance <= GOT_Meter) {
                                            UUId = allDetailsResponse.getUnits().get(i).getUserBlockId();
                                            Max++;
                                        }
                                    }
                                }
                                // Only the block whose id equals UUId receives Max, so units in
                                // range spread over several blocks are all credited to the last
                                // one found.
                                for (int i = 0; i < allDetailsResponse.getList_blocks().size(); i++) {
                                    if (cA) {
                                        if (allDetailsResponse.getList_blocks().get(i).getBlockId().equalsIgnoreCase(UUId)) {
                                            allDetailsResponse.getList_blocks().get(i).setTotal_population(Max + "");
                                        } else {
                                            allDetailsResponse.getList_blocks().get(i).setTotal_population("");
                                        }

                                    }

                                    // The first block is always marked active, whatever
                                    // BlockPosition was sent.
                                    if (i == 0) {
                                        allDetailsResponse.getList_blocks().get(i).setActive(true);
                                    } else {
                                        allDetailsResponse.getList_blocks().get(i).setActive(false);
                                    }

                                }
                                // initView must run before FilterFloorData, because
                                // FilterFloorData calls blockNameAdapter.SetActive when a radius
                                // is set.
                                initView(allDetailsResponse.getList_blocks());
                                FilterFloorData();
                            } else {
                                // A response with no block list shows the empty state even if
                                // units came back.
                                lin_list_view.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            }


                        } else {
                            lin_list_view.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);

                        }

                    }
                });

            }
        });

    }

    /**
     * Builds the block strip from the given list and makes each tap refetch that block's units
     * with the stored floor, radius and blood group values.
     */
    final void initView(List<BlockResponse.Block> blockNameArrayList) {
        if (blockNameArrayList != null && blockNameArrayList.size() > 0) {
            listBlockName.setVisibility(View.VISIBLE);
            FloorUnitList.setVisibility(View.VISIBLE);
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(NewViewAllMembersActivity.this, LinearLayoutManager.HORIZONTAL, false);
            listBlockName.setLayoutManager(horizontalLayoutManagaer);
            blockNameAdapter = new BlockNameAdapter(blockNameArrayList, NewViewAllMembersActivity.this);
            listBlockName.setAdapter(blockNameAdapter);
            blockNameAdapter.SetUpClick(new BlockNameAdapter.ClickData() {
                @Override
                public void DataClick(BlockResponse.Block model, String mBlockPosition) {
                    // The position string the adapter passes in becomes the new BlockPosition
                    // inside RefreshFloorUnitData.
                    RefreshFloorUnitData(model.getBlockId(), floorId, SRadius, "", "", bloodGroup, mBlockPosition);
                }
            });

        } else {
            lin_list_view.setVisibility(View.GONE);
            ps_bar.setVisibility(View.GONE);
            linLayNoData.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Light reload after a block tap: it keeps the existing block strip and refreshes only the
     * unit list.
     */
    private void RefreshFloorUnitData(String block_Id, String floor_Id, String unitID, String unitFloorId, String floorName, String bloodGroup, String blockPosition) {
        // BlockPosition is saved first, so later full loads from filter changes also send the
        // tapped position.
        this.BlockPosition = blockPosition;
        String Slet = "0", Slon = "0";
        // As in getFloorUnitData, a non-empty radius requires location to be non-null.
        if (SRadius != null && SRadius.trim().length() > 0) {
            Slet = location.getLatitude() + "";
            Slon = location.getLongitude() + "";
        }
        ps_bar.setVisibility(View.VISIBLE);
        FloorUnitList.setVisibility(View.GONE);
        // Filter state is read from the fields, and isFilter is passed unchanged because this
        // method never resets it.
        getCallSociety().getAllDetails("getAllDetailsNewTag", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getBlockId(),
                Slet, Slon, block_Id, floor_Id, preferenceManager.getLanguageId(), isFilter, unitFloorId, floorName, bloodGroup, SProfessionalType,BlockPosition)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<AllDetailsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The error path only hides progress and shows a toast; the previous unit list
                // stays hidden and the empty state is not shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tools.stopLoading();
                        ps_bar.setVisibility(View.GONE);
                        Tools.toast(NewViewAllMembersActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);

                    }
                });


            }

            @Override
            public void onNext(AllDetailsResponse allDetailsResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ps_bar.setVisibility(View.GONE);
                        // This check tests list_blocks where getFloorUnitData tests blocks; units
                        // and floors must also be present.
                        if (allDetailsResponse.getList_blocks() != null && allDetailsResponse.getUnits() != null && allDetailsResponse.getFloor() != null) {
                            FloorUnitList.setVisibility(View.VISIBLE);
                            MainallDetailsResponse = allDetailsResponse;
                            // Only the unit list is rebuilt from the new response; the block strip
                            // and its active marks are unchanged.
                            FilterFloorData();
                        } else {
                            linLayNoData.setVisibility(View.VISIBLE);
                            lin_list_view.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.GONE);
                        }

                    }
                });
            }
        });


    }


    /**
     * Shows the loaded units; with a radius set, only units inside that radius are kept.
     */
    public void FilterFloorData() {
        // Without a radius every unit is shown. With a radius, only units whose distance is within
        // it are kept, and a floor header is carried forward when the unit holding it falls
        // outside the radius.
        boolean cA = false;
        if (SRadius != null && SRadius.length() > 0) {
            cA = true;
        }
        int Meter = 0;
        if (cA) {
            Meter = Integer.parseInt(SRadius.replaceAll("\\D+", ""));
        }
        ArrayList<MemberResponse.Unit> unitArrayList = new ArrayList<>();
        ArrayList<FliterFloorName> floorNameList = new ArrayList<>();
        if (MainallDetailsResponse.getUnits() != null && MainallDetailsResponse.getUnits().size() > 0) {
            if (cA) {
                String UUId = "";
                String UUIdForFloor = "";
                String dataFloorId = "";
                String dataFloorName = "";
                int Max = 0;
                // Units with a blank distance are skipped entirely when a radius is set, so they
                // never appear in the filtered list.
                for (int i = 0; i < MainallDetailsResponse.getUnits().size(); i++) {
                    if (MainallDetailsResponse.getUnits().get(i).getRadiusDistance() != null && MainallDetailsResponse.getUnits().get(i).getRadiusDistance().length() > 0) {
                        float distance = Float.parseFloat(MainallDetailsResponse.getUnits().get(i).getRadiusDistance());
                        if (distance <= Meter) {
                            // Example with radius 500: unit A holds floor name F1 at 800 and is
                            // dropped, so B's id, floor F1 and the name are remembered. The next
                            // unit B on floor F1 at 300 is kept and given floor_name F1, and the
                            // remembered values are then cleared.
                            if (MainallDetailsResponse.getUnits().get(i).getUnitId().equalsIgnoreCase(dataFloorId) && MainallDetailsResponse.getUnits().get(i).getFloorId().equalsIgnoreCase(UUIdForFloor)) {
                                // This writes into MainallDetailsResponse's own unit objects, so
                                // the moved floor name is still there on any later call with the
                                // same response.
                                MainallDetailsResponse.getUnits().get(i).setFloor_name(dataFloorName);

                                dataFloorId = "";
                                UUIdForFloor = "";
                                dataFloorName = "";
                            }
                            UUId = MainallDetailsResponse.getUnits().get(i).getUserBlockId();
                            unitArrayList.add(MainallDetailsResponse.getUnits().get(i));
                            Max++;
                        } else {
                            // A dropped unit that carries a floor name (and is not the last unit)
                            // starts the carry, pointing it at the following unit.
                            if (!MainallDetailsResponse.getUnits().get(i).getFloor_name().equalsIgnoreCase("") && i < MainallDetailsResponse.getUnits().size() - 1) {
                                dataFloorId = MainallDetailsResponse.getUnits().get(i + 1).getUnitId();
                                UUIdForFloor = MainallDetailsResponse.getUnits().get(i).getFloorId();
                                dataFloorName = MainallDetailsResponse.getUnits().get(i).getFloor_name();

                            } else if (MainallDetailsResponse.getUnits().get(i).getFloorId().equalsIgnoreCase(UUIdForFloor) && i < MainallDetailsResponse.getUnits().size() - 1) {
                                dataFloorId = MainallDetailsResponse.getUnits().get(i + 1).getUnitId();
                            }


                        }
                    }
                }
                // UUId holds the block of the last unit in range, or an empty string if none was
                // in range; this needs blockNameAdapter to have been created by initView.
                blockNameAdapter.SetActive(UUId, Max + "");
            } else {
                unitArrayList.addAll(MainallDetailsResponse.getUnits());
            }


        }

        if (floorNameList.size() > 0) {
            for (int i = 0; i < floorNameList.size(); i++) {
                String flr_ID = floorNameList.get(i).getFloorId();
                String Flr_Name = floorNameList.get(i).getFloorName();

            }
        }
        // The adapter is given the first floor name and the first block name from the response, so
        // both of those lists must be non-empty here.
        if (unitArrayList.size() > 0) {
            linLayNoData.setVisibility(View.GONE);
            FloorUnitList.setVisibility(View.VISIBLE);
            mAdapter = new HalfRightSwipeAdapter(unitArrayList, MainallDetailsResponse.getFloor().get(0).getFloorName(), MainallDetailsResponse.getList_blocks().get(0).getBlockName(), this);

            FloorUnitList.setAdapter(mAdapter);//set the adapter
            mAdapter.setUp(new HalfRightSwipeAdapter.ActionInterface() {
                @Override
                public void call(MemberResponse.Unit unit) {


                    // A publicMobile value of 1 shows a dialog saying the number is private; any
                    // other value opens the dialer with the member's mobile number.
                    if (unit.getPublicMobile().equalsIgnoreCase("1")) {
                        FincasysDialog sweetAlertDialog = new FincasysDialog(NewViewAllMembersActivity.this, 3);
                        sweetAlertDialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                        sweetAlertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        });
                        sweetAlertDialog.show();
                    } else {
                        Tools.callDialer(NewViewAllMembersActivity.this, unit.getUserMobile());
                    }


                }

                @Override
                public void addPerson(MemberResponse.Unit unit) {

                }

                @Override
                public void profile(MemberResponse.Unit unit) {
                    // Intent extras are looked up by key, so these key strings must stay spelled
                    // exactly as they are for the profile screen to find the values.
                    Intent intent = new Intent(NewViewAllMembersActivity.this, NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", unit.getUserId());
                    intent.putExtra("recidentName", unit.getUserFullName());
                    startActivity(intent);
                }

                @Override
                public void location(MemberResponse.Unit unit) {
                    // Opens the map screen for this one member, passing the member's user id and
                    // title.
                    Intent intent = new Intent(NewViewAllMembersActivity.this, GeoTagActivity.class);
                    intent.putExtra("otherUserId", unit.getUserId());
                    intent.putExtra("otherUserName", unit.getTitle());
                    startActivity(intent);
                }

                @Override
                public void info(MemberResponse.Unit unit) {

                }


                @Override
                public void chat(MemberResponse.Unit data) {
                    // A true CHAT_ACCESS value blocks chat with an Access Denied toast; false
                    // opens ChatViewActivity with the member's details.
                    if (preferenceManager.getKeyValueBoolean(VariableBag.CHAT_ACCESS)) {
                        Tools.toast(NewViewAllMembersActivity.this, "Access Denied", 1);
                    } else {
                        Intent i = new Intent(NewViewAllMembersActivity.this, ChatViewActivity.class);
                        i.putExtra("userType", "Resident");
                        i.putExtra("userId", data.getUserId());
                        i.putExtra("userProfile", data.getUserProfilePic());
                        i.putExtra("userName", data.getUserFullName());
                        i.putExtra("from", "1");
                        i.putExtra("sentTo", "0");
                        i.putExtra("block_name", data.getUnitName());
                        i.putExtra("recidentMobile", data.getUserMobile());
                        i.putExtra("publicMobile", data.getPublicMobile());
                        startActivity(i);
                    }

                }

                @Override
                public void email(MemberResponse.Unit unit) {
                    // An empty email shows a not-available toast. Otherwise a mailto SENDTO intent
                    // is opened through a chooser, and any exception from starting it is printed
                    // and ignored.
                    if (unit.getUserEmail().equals("")) {
                        Tools.toast(NewViewAllMembersActivity.this, "" + preferenceManager.getJSONKeyStringObject("not_available"), 1);
                    } else {
                        try {
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + unit.getUserEmail()));
                            startActivity(Intent.createChooser(emailIntent, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

            });


        } else {
            // With no units to show, the empty state replaces the list. The block strip is also
            // hidden when it holds a single block, since there is nothing to switch to.
            linLayNoData.setVisibility(View.VISIBLE);
            FloorUnitList.setVisibility(View.GONE);
            if (blockNameAdapter != null && blockNameAdapter.getItemCount() == 1) {
                listBlockName.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Switches between the member list and the geo-tag cluster map.
     */
    private void onLocationMenuClicked(View view) {
        // Permission is required for both directions of the toggle, and only onGranted is
        // overridden here.
        Permissions.check(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                getString(R.string.location_per),
                null, new PermissionHandler() {
                    @Override
                    public void onGranted() {


                        // List to map: the filter dialog is reset with newRest and the filter icon
                        // returns to its default tint. The empty cluster fragment is created only
                        // on the first switch; later switches just show the fragment already in
                        // view_geo_tag.
                        if (isList) {
                            //geoTag
                            menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                            isList = false;
                            lin_list_view.setVisibility(View.GONE);
                            FloorUnitList.setVisibility(View.GONE);
                            view_geo_tag.setVisibility(View.VISIBLE);
                            if (filterMemberFragment != null) {
                                menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                                filterMemberFragment.newRest();

                            }
                            if (isFistTimeView) {
                                isFistTimeView = false;
                                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                                mFragmentTransaction.disallowAddToBackStack();
                                GeoTagClusterFragment memberFrag = new GeoTagClusterFragment();
                                mFragmentTransaction.replace(R.id.view_geo_tag, memberFrag, "MY_FRAGMENT_GEO");
                                mFragmentTransaction.commitAllowingStateLoss();
                            }
                            // While the map is shown the title becomes the geo_tag text; switching
                            // back restores the title from the extras.
                            tv_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("geo_tag"));
                        } else {
                            // Map to list: it calls the superclass onResume, then shows the list
                            // views again without fetching, so the list keeps whatever the last
                            // load produced.
                            NewViewAllMembersActivity.super.onResume();
                            //list

                            menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                            lin_list_view.setVisibility(View.VISIBLE);
                            FloorUnitList.setVisibility(View.VISIBLE);
                            view_geo_tag.setVisibility(View.GONE);
                            isList = true;
                            tv_title.setTextWithMarquee(title);
                        }
                    }
                });


    }

}
