/*
 * Shows lost and found posts in a two-column grid, with a text search and All, Lost and Found
 * filter chips. When the view is created, the response last saved in preferences is shown at once.
 * Each resume rebuilds the REST client and fetches the list, and each swipe fetches it again;
 * every response is written back to that cache. The list from the last successful fetch is kept in
 * data and feeds both the search and the All chip, while the adapter applies the Lost and Found
 * filters itself. Refreshing, typing in the search box and pressing the filter button all reset
 * the chip highlight to All.
 */
package com.zalnoro.loastandfound;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.LostFoundAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.LostFoundResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture calls onRefresh. The listener is
 * registered in onCreateView.
 */
public class LostAndFoundFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fragment_add_and_lost_swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.fragment_add_and_lost_fab_add)
    public FloatingActionButton fab_add;
    @BindView(R.id.fragment_add_and_lost_rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.fragment_add_and_lost_recy_list)
    public RecyclerView recy_list;
    @BindView(R.id.fragment_add_and_lost_no_data)
    public TextView fragment_add_and_lost_no_data;
    @BindView(R.id.fragment_add_and_lost_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView tvLost;
    @BindView(R.id.addlostandfound_tvFound)
    public TextView tvFound;
    @BindView(R.id.fragment_add_and_lost_tvAll)
    public TextView tvAll;
    @BindView(R.id.fragment_add_and_lost_etSearch)
    public EditText etSearch;
    @BindView(R.id.fragment_add_and_lost_imgClose)
    public ImageView imgClose;
    @BindView(R.id.fragment_add_and_lost_imgFilter)
    public ImageView imgFilter;
    @BindView(R.id.fragment_add_and_lost_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.fragment_add_and_lost_linearFound)
    public LinearLayout linearFound;
    @BindView(R.id.fragment_add_and_lost_linearAll)
    public LinearLayout linearAll;
    @BindView(R.id.fragment_add_and_lost_linearLost)
    public LinearLayout linearLost;
    @BindView(R.id.fragment_add_and_lost_relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.fragment_add_and_lost_relativeFoundLost)
    public LinearLayout relativeFoundLost;
    @BindView(R.id.fragment_add_and_lost_rel_nodata)
    public RelativeLayout rel_nodata;


    /**
     * Full list from the last successful network response. It is the source for text search and
     * for the All chip, and stays null until onNext succeeds.
     */
    List<LostFoundResponse.Lostfound> data;
    /**
     * Null until a non-empty list arrives. It is set back to null on a failed or empty response,
     * so the next success builds a new adapter and attaches it.
     */
    LostFoundAdapter lostFoundAdapter;
    private RestCall call;
    PreferenceManager preferenceManager;
    /**
     * True while the Lost/Found filter row is hidden; imgFilter flips it on each tap.
     */
    private Boolean flag = true;

    @OnClick(R.id.fragment_add_and_lost_fab_add)
    public void add() {
        // When the user returns from this activity, the fragment resumes and onResume fetches the
        // list again.
        startActivity(new Intent(requireActivity(), AddLostAndFoundActivity.class));
    }

    public LostAndFoundFragment() {
        //EmptyConstructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lost_and_found, container, false);
        ButterKnife.bind(this, view);
        swipe.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onRefresh() {
        // The chips are reset to All because the fetched list replaces whatever filter was
        // showing.
        linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
        tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        // The spinner is stopped after a fixed 2500 ms, whether or not the request has finished.
        // The Handler uses the main looper because onRefresh runs on the main thread.
        new Handler().postDelayed(LostAndFoundFragment.this::hideRefreshing, 2500);
        callNetwork();
    }

    private void hideRefreshing() {
        swipe.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are bound again against the current view on every resume.
        ButterKnife.bind(this, requireView());
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is rebuilt on every resume from the stored base URL, key and user id, plus a
        // value computed by Tools.getCurrentPassword. Values changed while the fragment was paused
        // therefore take effect on return.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recy_list.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Labels come from JSON strings kept in preferences and looked up by key name.
        tvAll.setText(preferenceManager.getJSONKeyStringObject("all"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost_filter"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost_filter"));
        tvFound.setText(preferenceManager.getJSONKeyStringObject("found_filter"));
        fragment_add_and_lost_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        // The list is fetched on every resume, including the first one after onViewCreated has
        // already shown the cache.
        callNetwork();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LostFoundResponse objects = null;
        // On the first creation onResume has not yet set preferenceManager.
        preferenceManager = new PreferenceManager(requireActivity());
        // The fragment starts in the loading state and stays there until the cache or the network
        // supplies a non-empty list.
        lin_ps_load.setVisibility(View.VISIBLE);
        rel_nodata.setVisibility(View.GONE);
        recy_list.setVisibility(View.GONE);
        try {
            // Reads the response saved by the last onNext. The cache fills the adapter but not
            // data, so search and the All chip do nothing until a network response arrives.
            objects = preferenceManager.getObject("lostFoundResponse", LostFoundResponse.class);
            if (objects != null) {
                if (objects.getLostfound() != null) {
                    if (objects.getLostfound().size() > 0) {
                        lin_ps_load.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.GONE);
                        recy_list.setVisibility(View.VISIBLE);
                        relativeSearchCart.setVisibility(View.VISIBLE);
                        imgFilter.setVisibility(View.VISIBLE);
                        // An existing adapter is reused, so the RecyclerView keeps the same
                        // adapter instance.
                        if (lostFoundAdapter != null) {
                            lostFoundAdapter.upDateData(objects.getLostfound());
                        } else {
                            lostFoundAdapter = new LostFoundAdapter(requireActivity(), objects.getLostfound());
                            recy_list.setAdapter(lostFoundAdapter);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // Any failure while reading the cache leaves the loading state in place for the
            // network call to resolve.
            e1.printStackTrace();
        }

        etSearch.setHint(getString(R.string.search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Required by Text Watcher
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted, so only typing resets the chips to
                // All; deleting text leaves them as they are.
                if (count > 0) {
                    linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
                    tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
                    linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
                    tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
                    linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
                    tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                }

                // Filtering needs data, which only a successful onNext sets. Before that, typing
                // changes only the chip highlight.
                if (lostFoundAdapter != null && data != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    boolean isInsert = false;
                    ArrayList<LostFoundResponse.Lostfound> temp1 = new ArrayList<>();

                    // Matching is a case-insensitive substring test on title or type. For example,
                    // "KEY" becomes "key" and matches the title "Car Keys". An empty query matches
                    // every item, so the full list is shown again.
                    for (LostFoundResponse.Lostfound model : data) {
                        if (model.getLostFoundTitle().toLowerCase().contains(s.toString().toLowerCase()) || model.getLostFoundType().toLowerCase().contains(s.toString().toLowerCase())) {
                            isInsert = true;
                            temp1.add(model);
                        }
                    }
                    // isInsert is true exactly when at least one item matched. With no match, the
                    // empty state replaces the list and the adapter keeps its previous contents.
                    if (isInsert) {
                        recy_list.setVisibility(View.VISIBLE);
                        rel_nodata.setVisibility(View.GONE);
                        lostFoundAdapter.search(temp1);
                    } else {
                        recy_list.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                    }
                }
                // The clear button was made visible above, but it is hidden again when the box is
                // empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Required by Text Watcher
            }
        });

        recy_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the keyboard, so it closes as soon as the user
                // drags the list.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
    }


    /**
     * Toggles the Lost/Found filter row and resets the chips to All. Opening the row also restores
     * the full list in the adapter when data is non-empty. Closing it only hides the row and
     * leaves the current list as it is.
     */
    @SuppressLint("NotifyDataSetChanged")
    @OnClick(R.id.fragment_add_and_lost_imgFilter)
    public void imgFilter() {
        linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
        tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));

        if (flag) {
            relativeFoundLost.setVisibility(View.VISIBLE);
            flag = false;
            if (lostFoundAdapter != null) {
                if (data != null) {
                    if (data.size() > 0) {
                        lostFoundAdapter.upDateData(data);
                    }
                }
            }
        } else {
            relativeFoundLost.setVisibility(View.GONE);
            flag = true;
        }

    }


    @OnClick(R.id.fragment_add_and_lost_imgClose)
    public void imgClose() {
        // Setting the text fires the watcher with an empty string. Once data is set, that shows
        // the full list again.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }


    @OnClick(R.id.fragment_add_and_lost_linearLost)
    public void linearLost() {
        linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
        tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));

        if (lostFoundAdapter != null) {
            // The text is cleared before searchNew because setText runs the watcher synchronously,
            // and the watcher restores the full list. Clearing it afterwards would overwrite the
            // Lost filter.
            etSearch.setText("");
            imgClose.setVisibility(View.GONE);
            // The adapter receives the type to keep, along with the empty-state and list views.
            lostFoundAdapter.searchNew("Lost", rel_nodata, recy_list);
        }
    }

    @OnClick(R.id.fragment_add_and_lost_linearFound)
    public void linearFound() {
        linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
        tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        if (lostFoundAdapter != null) {
            etSearch.setText("");
            imgClose.setVisibility(View.GONE);
            // Same order as linearLost: the search is cleared first, then the Found filter is
            // applied.
            lostFoundAdapter.searchNew("Found", rel_nodata, recy_list);
        }
    }

    @OnClick(R.id.fragment_add_and_lost_linearAll)
    public void linearAll() {
        linearAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner_fill));
        tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        linearLost.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvLost.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        linearFound.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bordercorner));
        tvFound.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_60));
        if (lostFoundAdapter != null) {
            // The full list is restored only when data holds at least one item; otherwise the
            // chips change but the adapter keeps its contents.
            if (data != null) {
                if (data.size() > 0) {
                    etSearch.setText("");
                    imgClose.setVisibility(View.GONE);
                    lostFoundAdapter.upDateData(data);
                }
            }
        }
    }

    public void callNetwork() {
        // No request is made while the fragment is hidden or detached, and the loading state is
        // left as it is. A first resume comes before the window shows the view, so the request
        // does not wait for it.
        if (isAdded() && !isHidden()) {
            // The request runs on the io scheduler and delivers its result on the main thread. It
            // is identified by the society id, user id and language id from preferences.
            call.getLostFoundList("getListNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LostFoundResponse>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // isVisible is checked before posting and again inside the runnable, because
                    // the fragment can be hidden or detached in between. requireActivity throws
                    // once the fragment is detached.
                    if (isVisible()) {
                        requireActivity().runOnUiThread(() -> {
                            if (isVisible()) {
                                // A failed request shows a toast and the empty state, and hides
                                // the filter row, whatever the list showed before.
                                Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                lin_ps_load.setVisibility(View.GONE);
                                rel_nodata.setVisibility(View.VISIBLE);
                                recy_list.setVisibility(View.GONE);
                                relativeFoundLost.setVisibility(View.GONE);
                                fragment_add_and_lost_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            }
                        });
                    }
                }

                @Override
                public void onNext(final LostFoundResponse response) {
                    if (isVisible()) {
                        requireActivity().runOnUiThread(() -> {
                            if (isVisible()) {
                                new Gson().toJson(response);
                                // The response is saved before its status is checked, so any
                                // response, including a non-200 or empty one, replaces the cache
                                // that onViewCreated reads.
                                preferenceManager.setObject("lostFoundResponse", response);
                                // A response counts as success only when the status string equals
                                // "200", ignoring case, and the list is non-null and non-empty.
                                if (response.getStatus().equalsIgnoreCase("200") && response.getLostfound() != null && response.getLostfound().size() > 0) {
                                    relativeFoundLost.setVisibility(View.GONE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    rel_nodata.setVisibility(View.GONE);
                                    recy_list.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    imgFilter.setVisibility(View.VISIBLE);
                                    // data is replaced with the new list, which becomes the base
                                    // for search and for the All chip.
                                    data = response.getLostfound();
                                    if (lostFoundAdapter != null) {
                                        lostFoundAdapter.upDateData(data);

                                    } else {
                                        lostFoundAdapter = new LostFoundAdapter(requireActivity(), data);
                                        recy_list.setAdapter(lostFoundAdapter);
                                    }
                                    // Clearing the search keeps the new list from being shown
                                    // under an old query. The watcher then runs with empty text
                                    // and shows the full list.
                                    etSearch.setText("");
                                    imgClose.setVisibility(View.GONE);
                                } else {
                                    // The adapter is dropped here, so the next successful response
                                    // creates a new one and sets it on the RecyclerView.
                                    lostFoundAdapter = null;
                                    lin_ps_load.setVisibility(View.GONE);
                                    rel_nodata.setVisibility(View.VISIBLE);
                                    recy_list.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    relativeFoundLost.setVisibility(View.GONE);
                                    fragment_add_and_lost_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));

                                }
                            }
                        });
                    }
                }
            });
        }
    }


}
