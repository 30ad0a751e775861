/*
 * Builds three tabs; only the first, other members' listings, is drawn here in linAll. The other
 * two swap a child fragment into one container and share the add button. The category,
 * sub-category, condition and name choices are kept in fields. The filter dialog reads them and
 * writes them back, and then loadAll requests listings from the server again. The category list
 * loads once, in parallel with the first listing request, and the filter dialog gets whatever has
 * arrived by the time it opens. Every request runs on the io scheduler and is handled on the main
 * thread.
 */
package com.zalnoro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.buysell.activity.AddBuySellPostActivity;
import com.zalnoro.buysell.fragment.MyBuySellFragment;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.classified.activity.MyClassifiedDetailsActivity;
import com.zalnoro.classified.adapter.MyClassFiedAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ClassiFiedResponse;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.networkResponce.OtherClassifiedItemsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The classifieds menu screen, in three tabs: the society's listings of other members, narrowed
 * with FilterClassifiedFragment (category, sub-category, old/new, a name), the member's own
 * listings (MyClassifiedFragment) and the member's buy and sell posts on a plan (MyBuySellFragment),
 * both of which the add button here serves.
 */
public class ClassifiedFragment extends Fragment {

    public TabLayout tabs;
    public LinearLayout linAll;
    public RecyclerView recyAll;
    public LinearLayout psAll;
    public TextView tvNoData;
    public ImageView ivFilter;
    public FloatingActionButton fabAdd;
    public MyClassFiedAdapter allAdapter;

    private PreferenceManager preferenceManager;
    private RestCall restCall;
    /**
     * Null until loadCategories succeeds. A filter opened before then, or after a failed load,
     * gets null.
     */
    private ClassiFiedResponse categories;
    /**
     * Defaults: "-1" means no category or sub-category, "" for productType means any condition,
     * and "" for name keeps every title. removeFilter restores these values.
     */
    private String categoryId = "-1", subCategoryId = "-1", productType = "", name = "";
    /**
     * The position last chosen in the filter dialog, passed back to it so it opens with that
     * choice.
     */
    private int radiusPos = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classified, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = view.findViewById(R.id.classifiedTabs);
        linAll = view.findViewById(R.id.classifiedLinAll);
        recyAll = view.findViewById(R.id.classifiedRecyAll);
        psAll = view.findViewById(R.id.classifiedPsAll);
        tvNoData = view.findViewById(R.id.classifiedTvNoData);
        ivFilter = view.findViewById(R.id.classifiedIvFilter);
        fabAdd = view.findViewById(R.id.classifiedFabAdd);
        preferenceManager = new PreferenceManager(requireActivity());
        // The service is built with the base URL, API key and user id, plus a password derived
        // from the society id, user id and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_classified_found"));

        // The order of these tabs fixes the positions 0, 1 and 2 that showTab tests.
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("all_classified")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("my_classified")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("buy_and_sell")));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ivFilter.setOnClickListener(v -> openFilter());
        // Called directly because adding the first tab selects it before the listener is attached,
        // so no callback fires for it.
        showTab(0);
        // Both requests start at once, and neither waits for the other.
        loadCategories();
        loadAll();
    }

    /**
     * Tab 0 shows the local list and hides the add button. Tabs 1 and 2 show the button and place
     * a new child fragment in the container each time they are selected.
     */
    private void showTab(int position) {
        linAll.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fabAdd.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Looked up before any change so that switching back to tab 0 can remove whatever tab 1 or
        // 2 left in the container.
        Fragment mine = getChildFragmentManager().findFragmentById(R.id.classifiedMyContainer);
        if (position == 1) {
            // commitNow applies the swap at once, before this method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.classifiedMyContainer, new MyClassifiedFragment(fabAdd)).commitNow();
        } else if (position == 2) {
            // the member's buy and sell posts; the add button posts a new one on the member's plan
            getChildFragmentManager().beginTransaction().replace(R.id.classifiedMyContainer, new MyBuySellFragment(fabAdd)).commitNow();
            // Replaces the button's click listener each time tab 2 is shown.
            fabAdd.setOnClickListener(v -> openBuySellForm());
        } else if (mine != null) {
            // Clears the container only when returning to tab 0 with a child fragment present.
            getChildFragmentManager().beginTransaction().remove(mine).commitNow();
        }
    }

    /** The form reads the member's plan from the cache as it opens: the plan is fetched and cached first. */
    private void openBuySellForm() {
        // The request carries the society, block, floor, unit, user and language ids from
        // preferences.
        restCall.getMyBuySellPlanDetails("getMyBuySellPlanDetails", preferenceManager.getSocietyId(), preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuySellPlanResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded drops the result if the fragment was detached while the request
                        // was running, when getActivity would be null.
                        if (isAdded()) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(BuySellPlanResponse response) {
                        // Any response reaching onNext is cached and opens the form. Its status is
                        // not checked.
                        if (isAdded()) {
                            preferenceManager.setObject("MyBuySellPlanDetails", response);
                            startActivity(new Intent(getActivity(), AddBuySellPostActivity.class));
                        }
                    }
                });
    }

    private void openFilter() {
        // The current choices go to the dialog so it starts from them.
        FilterClassifiedFragment filter = new FilterClassifiedFragment(categories, categoryId, subCategoryId, radiusPos);
        filter.setup(new FilterClassifiedFragment.FilterInterface() {
            @Override
            public void removeFilter() {
                categoryId = "-1";
                subCategoryId = "-1";
                productType = "";
                name = "";
                radiusPos = 0;
                loadAll();
            }

            @Override
            public void filter(String catId, String subCatId, String exibitorName, String radius, int pos) {
                categoryId = catId;
                subCategoryId = subCatId;
                productType = radius;
                name = exibitorName;
                radiusPos = pos;
                // The dialog is dismissed before the reload starts.
                filter.dismiss();
                loadAll();
            }
        });
        filter.show(getChildFragmentManager(), "filterClassified");
    }

    private void loadCategories() {
        restCall.getClassifiedCategory("getClassifiedCategories", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassiFiedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored, so categories keeps its earlier value, or stays null
                    // on a first failure.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ClassiFiedResponse response) {
                        // A null status throws. Any status other than success leaves categories
                        // unchanged.
                        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            categories = response;
                        }
                    }
                });
    }

    /** The other members' listings under the current filter; the typed name narrows them by title. */
    private void loadAll() {
        psAll.setVisibility(View.VISIBLE);
        // The flag is "1" only when a category or a condition is chosen. A sub-category or a name
        // alone sends "0". For example, categoryId "-1", productType "" and name "lamp" send "0",
        // and the name is applied only on the device.
        boolean filtered = !categoryId.equals("-1") || !productType.isEmpty();
        restCall.getOtherUserClassifiedItemsNew("getOtherUserClassifiedItemsNew", preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(),
                        filtered ? "1" : "0", productType, categoryId, subCategoryId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OtherClassifiedItemsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isVisible drops the result when the fragment is hidden or detached, and
                        // the progress view then stays shown.
                        if (isVisible()) {
                            psAll.setVisibility(View.GONE);
                            showList(new ArrayList<>());
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(OtherClassifiedItemsResponse response) {
                        if (isVisible()) {
                            psAll.setVisibility(View.GONE);
                            ArrayList<MyClassifiedItemsResponse.ListedItem> items = new ArrayList<>();
                            // A non-success status or a missing list leads to an empty list and
                            // the no-data text.
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getListedItems() != null) {
                                for (MyClassifiedItemsResponse.ListedItem item : response.getListedItems()) {
                                    // A case-insensitive substring match: an empty name keeps
                                    // every listing, and a null title throws.
                                    if (item.getClassifiedAddTitle().toLowerCase().contains(name.toLowerCase())) {
                                        items.add(item);
                                    }
                                }
                            }
                            showList(items);
                        }
                    }
                });
    }

    /**
     * Each load builds a new adapter rather than updating the old one.
     */
    private void showList(ArrayList<MyClassifiedItemsResponse.ListedItem> items) {
        tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyAll.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // mine false hides the edit and delete icons on other members' listings.
        allAdapter = new MyClassFiedAdapter(getActivity(), items, false);
        allAdapter.setOnItemClickListener(new MyClassFiedAdapter.ClickListener() {
            @Override
            public void OnCLickListener(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
                // The listing goes as a Serializable extra under "listedItem", the key the details
                // screen reads.
                startActivity(new Intent(getActivity(), MyClassifiedDetailsActivity.class).putExtra("listedItem", listedItem));
            }

            // Left empty, since the edit and delete icons are hidden on this list.
            @Override
            public void onEdit(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
            }

            @Override
            public void onDelete(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
            }
        });
        recyAll.setAdapter(allAdapter);
    }
}
