/*
 * Displays a two-column grid of local service-provider categories, with an optional auto-scrolling
 * image slider above it. The view is first filled from a response cached in preferences, then
 * refilled by a network request whose result is cached again. Both the cached and the live
 * response pass through initView, which builds or updates the single ServiceAdapter and wires the
 * category-click handling. The search box does not take typing: tapping or focusing it opens
 * ServiceProviderSearchActivity. Its text watcher filters the adapter only when the text is
 * changed in code, by the close icon or by pull-to-refresh.
 */
package com.zalnoro.serviceProviderOld;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.serviceProviderOld.adapter.ServiceAdapter;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Views are bound by ButterKnife in onCreateView, so none of these fields may be used before that
 * call.
 */
@SuppressLint({})
public class ServiceProviderFragment extends Fragment {
    @BindView(R.id.relLayViewpagerToolbar)
    public RelativeLayout relLayViewpagerToolbar;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.ServiceProviderFragment_rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.ServiceProviderFragment_pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.ServiceProviderFragment_relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderFragment_recyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ServiceProviderFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.ServiceProviderFragment_tvno_Data_availabe)
    public TextView ServiceProviderFragment_tvno_Data_availabe;
    @BindView(R.id.ServiceProviderFragment_ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    // The SpsEditText is hidden in onCreateView, but its text events still run the same filtering
    // as etSearch.
    @BindView(R.id.spEditText)
    public SpsEditText spsEditText;

    // Created in onCreateView, which runs before onViewCreated, so it is ready for the cache read
    // and the request made there.
    PreferenceManager preferenceManager;


    // Stays null until the first response with data reaches initView; until then both search
    // listeners skip filtering.
    private ServiceAdapter serviceAdapter;


    public Dialog dialogBuilder;

    // Set only when a live response has status "200" and a non-empty provider list.
    public ServiceProviderResponse providerResponse;
    // Kept so that showAdvertisement can tell whether an advertisement dialog is already on
    // screen.
    public AdvertismentDialogFragment advertismentDialogFragment;

    // Returns the shared empty extras, so view-model factories used by this fragment get no
    // default arguments through extras.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // Called for both the cached and the live response. Later calls reuse the adapter: they feed
    // it the new data and re-attach it only if the RecyclerView holds another adapter.
    final void initView(ServiceProviderResponse response) {
        if (response.getSlider() != null && response.getSlider().size() > 0) {
            relLayViewpagerToolbar.setVisibility(View.VISIBLE);
            setSlider(response);
        } else {
            relLayViewpagerToolbar.setVisibility(View.GONE);

        }
        // The layout manager is read before UpdateData so that the first visible item is scrolled
        // back into view after the data changes; any failure there is only printed.
        if (serviceAdapter != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerServiceProvider.getLayoutManager();
            serviceAdapter.UpdateData(response);
            if (recyclerServiceProvider.getAdapter() != serviceAdapter) {
                recyclerServiceProvider.setAdapter(serviceAdapter);
            }
            if (layoutManager != null) {
                //restore recycler view position
                try {
                    recyclerServiceProvider.scrollToPosition(layoutManager.findFirstVisibleItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            serviceAdapter = new ServiceAdapter(requireActivity(), response.getLocalServiceProvider());
            recyclerServiceProvider.setAdapter(serviceAdapter);
        }
        // The listener is set again on every call. A category whose sub-list is non-empty opens
        // ServiceProviderCategoryFragment with that list; an empty one opens the detail screen
        // directly with serProSubID "0".
        serviceAdapter.setUpListner((catId, catName, position, localServiceProviders) -> {
            if (localServiceProviders.size() > 0) {
                ServiceProviderCategoryFragment serviceProviderCategoryFragment = new ServiceProviderCategoryFragment(catId, catName, localServiceProviders);
                serviceProviderCategoryFragment.show(getChildFragmentManager(), "Service Provider Category");
            } else {
                Intent intent = new Intent(requireActivity(), com.zalnoro.serviceProvider.ServiceProviderDetailActivity.class);
                intent.putExtra("catName", catName);
                intent.putExtra("catId", catId);
                intent.putExtra("serProSubID", "0");
                startActivity(intent);
            }

        });
    }


    // Hides the icon and empties etSearch. The emptied text also reaches the text watcher, which
    // runs an empty search on the adapter once it exists.
    @OnClick({R.id.imgClose})
    public void imgClose() {
        imgClose.setVisibility(View.GONE);
        etSearch.getText().clear();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.bind(this, rootView);
       // Texts shown here come from keys looked up in preferences, not from string resources.
       preferenceManager=new PreferenceManager(requireActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_service_provider_available"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        // The plain search row is the one shown; the SpsEditText is hidden but gets the same hint.
        llSearch.setVisibility(View.VISIBLE);
        spsEditText.setVisibility(View.GONE);
        spsEditText.SetHint(preferenceManager.getJSONKeyStringObject("search_category"));
        spsEditText.SetUses(false, true);
        return rootView;
    }

    // The keyboard is hidden both when the fragment pauses and when it resumes, so it is not left
    // open after returning from the search screen.
    @Override
    public void onPause() {
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
    }

    // Sets the start state (spinner on, list and no-data panel off), tries the cached response,
    // then always starts a network request.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogBuilder = new Dialog(requireContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerServiceProvider.setLayoutManager(mLayoutManager);
        // If the cache gives nothing usable, this spinner stays on until initCode gets an answer.
        ps_bar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.GONE);
        recyclerServiceProvider.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        // The cached copy is shown only if its status equals VariableBag.SUCCESS_CODE and its
        // provider list is non-empty; any exception while reading it is printed and ignored.
        try {
            ServiceProviderResponse serviceProviderResponse = preferenceManager.getObject("serviceProviderResponse", ServiceProviderResponse.class);
            if (serviceProviderResponse != null) {
                if (serviceProviderResponse.getStatus() != null) {
                    if (serviceProviderResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        if (serviceProviderResponse.getLocalServiceProvider() != null && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
                            ps_bar.setVisibility(View.GONE);
                            relativeSearchCart.setVisibility(View.VISIBLE);
                            recyclerServiceProvider.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            initView(serviceProviderResponse);
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initCode();
        // TYPE_NULL keeps the soft keyboard from opening for this field, so a tap or focus leads
        // to the search activity instead of typing.
        etSearch.setInputType(InputType.TYPE_NULL);
        etSearch.setOnClickListener(this::openSearch);
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startActivity(new Intent(getContext(), ServiceProviderSearchActivity.class));

            }

        });
        spsEditText.setOnChangeTextListener(this::onSearchEvent);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));


        // Filtering runs only when the adapter exists, so no search happens before the first data
        // arrives.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (serviceAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    serviceAdapter.search(s, linLayNoData, recyclerServiceProvider);
                }
                // This check runs after the search, so blank text always ends with the icon
                // hidden. Example: "  " is still passed to search, the icon is shown, then hidden
                // because the trimmed text is empty.
                if (s.toString().trim().isEmpty()) {
                    imgClose.setVisibility(View.GONE);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A pull clears the search, requests the data again and stops the spinner on a timer.
        pullToRefresh.setOnRefreshListener(this::refreshData);
        // The keyboard is hidden on every scroll-state change of the list.
        recyclerServiceProvider.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);

            }
        });

    }

    // The slider is only set up when the response has at least one slide; otherwise nothing here
    // changes.
    public void setSlider(ServiceProviderResponse serviceProviderResponse) {
        if (serviceProviderResponse.getSlider() != null && serviceProviderResponse.getSlider().size() > 0) {
            // A new adapter is created on every call, so each response replaces the previous
            // slides.
            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(getActivity(), serviceProviderResponse.getSlider(), true);
            viewPager.setAdapter(adapter);
            indicator.setHighlighterViewDelegate(this::createHighlighterView);
            indicator.setUnselectedViewDelegate(this::createUnselectedView);
            viewPager.setOnIndicatorProgress(this::onIndicatorProgress);
            // The indicator gets its custom dot views from the two delegates, its count from the
            // pager and its scroll progress through onIndicatorProgress.
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            viewPager.resumeAutoScroll();
            // A tap on a slide passes its position and Slider to showAdvertisement.
            adapter.setUpInterface((position, slider) -> {
                showAdvertisement(position, slider);

            });

        }
    }

    // Requests run on the io scheduler and deliver on a new thread, so every view change below is
    // posted back with runOnUiThread. Results are ignored once the fragment is no longer added, and
    // then nothing is cached and the spinner state is left as it was.
    @SuppressLint("CheckResult")
    private void initCode() {
        // Credentials for the call are read from preferences on each call, so a refresh always
        // uses the current base URL, key and user values.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ServiceProviderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, not only a lost connection, shows the "no_data" panel, hides
                        // the list and shows the "no_internet_connection" toast.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                        ps_bar.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                        recyclerServiceProvider.setVisibility(View.GONE);
                                        Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                        Log.e("error", "onError: " + e);
                                    }
                            );
                        }
                    }

                    @Override
                    public void onNext(ServiceProviderResponse serviceProviderResponse) {
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                Gson gson = new Gson();
                                String jsonRes = gson.toJson(serviceProviderResponse);
                                // The response is cached before its status is checked, so an
                                // answer without data also replaces the cache; on the next start
                                // the check in onViewCreated then skips it and leaves the spinner
                                // showing until the network answers.
                                preferenceManager.setObject("serviceProviderResponse", serviceProviderResponse);

                                // The data is shown only when the status is "200" and the provider
                                // list is non-empty; any other answer ends with the spinner hidden
                                // and the "no_data" panel shown.
                                if (serviceProviderResponse.getStatus().equalsIgnoreCase("200")
                                        && serviceProviderResponse.getLocalServiceProvider() != null && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
                                    providerResponse = serviceProviderResponse;
                                    ps_bar.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    recyclerServiceProvider.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                    initView(serviceProviderResponse);
                                    if (serviceProviderResponse.getSlider() != null && serviceProviderResponse.getSlider().size() > 0) {
                                        relLayViewpagerToolbar.setVisibility(View.VISIBLE);
                                        setSlider(serviceProviderResponse);
                                    } else {
                                        relLayViewpagerToolbar.setVisibility(View.GONE);

                                    }
                                } else {
                                    // The search row is not changed here, so whatever state it had
                                    // before stays.
                                    ps_bar.setVisibility(View.GONE);
                                    recyclerServiceProvider.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                }
                            });
                        }

                    }
                });
    }


    // Runs the same filtering as the etSearch watcher, with the query read from the SpsEditText;
    // the close icon ends up hidden when the trimmed query is empty.
    private void onSearchEvent() {

        String query = spsEditText.GetText();

        if (serviceAdapter != null) {
            imgClose.setVisibility(View.VISIBLE);
            serviceAdapter.search(query, linLayNoData, recyclerServiceProvider);
        }
        if (query.trim().isEmpty()) {

            imgClose.setVisibility(View.GONE);

        }

    }

    // Used as the click listener of etSearch, next to the focus listener that opens the same
    // activity.
    private void openSearch(View view) {
        startActivity(new Intent(getContext(), ServiceProviderSearchActivity.class));
    }


    private void stopRefreshing() {
        pullToRefresh.setRefreshing(false);

    }

    // The spinner is cleared after a fixed 2500 ms, not when the request finishes, so it can
    // vanish before the data arrives or linger after it.
    private void refreshData() {
        pullToRefresh.setRefreshing(true);
        // Clearing the text goes through the text watcher, which clears the filter on the adapter
        // before the new data is requested.
        etSearch.setText("");
        initCode();
        new Handler(Looper.getMainLooper()).postDelayed(this::stopRefreshing, 2500);
    }

    // Builds a selected-page dot 15 by 15 pixels; LayoutParams sizes are in pixels, so the dot
    // looks smaller on denser screens.
    private View createHighlighterView(FrameLayout frameLayout) {
        View view = new View(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(15, 15);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }

    // Builds an unselected dot with the same pixel size as the selected one, but with a different
    // drawable.
    private View createUnselectedView(LinearLayout linearLayout) {
        View view = new View(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }

    // Passes the pager's page index and scroll fraction to the indicator so it can move the
    // highlight between dots.
    private Unit onIndicatorProgress(Integer index, Float progress) {
        indicator.onPageScrolled(index, progress);
        return null;
    }

    // A null slide opens nothing.
    private void showAdvertisement(int totalCount, SliderResponse.Slider slider) {
        if (slider != null) {
            // A new dialog is created only if there is none yet or the last one is no longer
            // visible, so repeated taps do not stack dialogs.
            if (advertismentDialogFragment == null || !advertismentDialogFragment.isVisible()) {
                advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                advertismentDialogFragment.show(getChildFragmentManager(), "");
            }
        }
    }



}
