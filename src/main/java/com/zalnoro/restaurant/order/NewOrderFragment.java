/*
 * Shows the restaurant vendors for the stored society in a list with search, pull-to-refresh and a
 * no-data panel. onViewCreated builds the REST client from saved preferences, binds the views,
 * shows the loading panel and calls getApiCallData. Results come back on a background thread and
 * are posted to the UI thread of Delegate.orderHistoryActivity, where the list, search bar and
 * no-data panel are switched. A successful load builds the adapter that the search box filters and
 * that opens RestaurantHomeActivity for a tapped vendor. getApiCallData reads call,
 * preferenceManager and the view fields, so it can run only after onViewCreated has set them.
 */
package com.zalnoro.restaurant.order;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantListAdapter;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class NewOrderFragment extends Fragment {

    /**
     * Loading panel: made visible in onViewCreated and hidden by every result that reaches the UI
     * thread.
     */
    public LinearLayout ps_bar;
    public RecyclerView recyData;
    public ImageView imgNoData;
    public PreferenceManager preferenceManager;
    public RestCall call;
    public SwipeRefreshLayout swipe;
    public TextView NodataAvailable;
    public LinearLayout linNoData;
    /**
     * Null until the first non-empty response and replaced on each later one; the search watcher
     * skips filtering while it is null.
     */
    public RestaurantListAdapter restaurantListAdapter;
    public Tools tools;

    /**
     * Search box, its container and its clear icon; the container is shown only while the list has
     * data.
     */
    public EditText ServiceProviderDetailActivityetSearch;
    public RelativeLayout ServiceProviderDetailActivityrelativeSearchCart;
    public ImageView ServiceProviderDetailActivityimgClose;


    /**
     * Fetches the vendor list once; each call creates a new subscription, so a refresh while a
     * request is pending delivers both results and the last one applied stays on screen.
     */
    private void getApiCallData() {
        // Sends the action name "getRestaurantVendor" with the stored society, user and language
        // ids; the request runs on the IO scheduler and callbacks arrive on a new thread, which is
        // why both handlers hop to a UI thread.
        Observable<ServiceProviderDetailsResponse> userObservable = call.getServiceProviderRestaurant("getRestaurantVendor", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).toObservable();

        userObservable.subscribe(new Subscriber<ServiceProviderDetailsResponse>() {

            // Nothing to do here, because all view changes happen in onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {

                // The activity comes from a shared static field; if it is null or destroyed, the
                // error is dropped and the views keep their current state.
                Activity orderHistoryActivity = Delegate.orderHistoryActivity;
                if (orderHistoryActivity != null && !orderHistoryActivity.isDestroyed()) {
                    // The swipe spinner is not stopped on this path. After a pull, reloadData's
                    // delayed stopRefreshing clears it. The work goes through that activity, as
                    // this fragment has none once the user has left its tab.
                    orderHistoryActivity.runOnUiThread(() -> {
                        ps_bar.setVisibility(View.GONE);
                        linNoData.setVisibility(View.VISIBLE);
                        recyData.setVisibility(View.GONE);
                        ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);

                        // The "" + turns the lookup result into a String, so a null lookup shows
                        // the text "null" rather than failing.
                        Toast.makeText(orderHistoryActivity, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void onNext(final ServiceProviderDetailsResponse response) {

                // Same guard as onError: without a live activity the response is discarded and the
                // spinner is left to reloadData's timer.
                Activity orderHistoryActivity = Delegate.orderHistoryActivity;
                if (orderHistoryActivity != null && !orderHistoryActivity.isDestroyed()) {
                    orderHistoryActivity.runOnUiThread(() -> {
                        // Stops the spinner before either branch, so a response ends the refresh
                        // whether or not it holds data.
                        swipe.setRefreshing(false);
                        // A null response, a null list and an empty list all fall to the no-data
                        // branch below.
                        if (response != null && response.getLocalServiceProvider() != null && response.getLocalServiceProvider().size() > 0) {

                            ps_bar.setVisibility(View.GONE);
                            linNoData.setVisibility(View.GONE);
                            recyData.setVisibility(View.VISIBLE);
                            ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                            // A fresh adapter per success means the search watcher always filters
                            // the most recent list.
                            restaurantListAdapter = new RestaurantListAdapter(orderHistoryActivity, response.getLocalServiceProvider());
                            recyData.setAdapter(restaurantListAdapter);
                            restaurantListAdapter.setUpListner(new RestaurantListAdapter.SelectStaffClickInterFace() {
                                @Override
                                public void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
                                    Bundle bundle = new Bundle();
                                    // The tapped provider travels as a Serializable extra under
                                    // the key "data".
                                    bundle.putSerializable("data", localServiceProvider);
                                    // requireActivity throws IllegalStateException if the fragment
                                    // is detached when the tap arrives.
                                    Intent intent = new Intent(requireActivity(), RestaurantHomeActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ps_bar.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                            recyData.setVisibility(View.GONE);
                            ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    /**
     * Starts a new request and, independently of its outcome, schedules stopRefreshing for 2500 ms
     * later on the looper of the calling thread, so the spinner stops even when no result reaches
     * onNext.
     */
    private void reloadData() {
        getApiCallData();
        new Handler().postDelayed(this::stopRefreshing, 2500);
    }

    /**
     * Clearing the text fires onTextChanged with an empty sequence, which filters with "" and
     * hides the close icon a second time.
     */
    private void clearSearch(View view) {
        ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
        ServiceProviderDetailActivityetSearch.getText().clear();
        Tools.hideSoftKeyboard(requireActivity());
    }

    /**
     * Returns empty extras, so view-model factories used through this fragment receive none of its
     * default inputs such as its arguments.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        // The client is rebuilt on every view creation from stored base URL, API key and user id;
        // the last argument is computed by Tools.getCurrentPassword from the society id, user id
        // and stored mobile number.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        ps_bar = view.findViewById(R.id.lin_ps_load);
        imgNoData = view.findViewById(R.id.imgNoData);
        linNoData = view.findViewById(R.id.linNoData);
        NodataAvailable = view.findViewById(R.id.NodataAvailable);
        recyData = view.findViewById(R.id.recyData);
        swipe = view.findViewById(R.id.swipe);

        ServiceProviderDetailActivityetSearch = view.findViewById(R.id.ServiceProviderDetailActivityetSearch);
        ServiceProviderDetailActivityrelativeSearchCart = view.findViewById(R.id.ServiceProviderDetailActivityrelativeSearchCart);
        ServiceProviderDetailActivityimgClose = view.findViewById(R.id.ServiceProviderDetailActivityimgClose);

        recyData.setLayoutManager(new LinearLayoutManager(requireActivity()));
        Tools.displayImage(getActivity(), imgNoData, preferenceManager.getNoDataIcon());
        NodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // Initial state until the first callback: loading visible, while the list, no-data panel
        // and search bar stay hidden.
        ps_bar.setVisibility(View.VISIBLE);
        linNoData.setVisibility(View.GONE);
        recyData.setVisibility(View.GONE);
        ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
        // The request starts before the listeners are attached, which is harmless since its
        // results are posted to the UI thread later.
        getApiCallData();
        swipe.setOnRefreshListener(this::reloadData);
        ServiceProviderDetailActivityimgClose.setOnClickListener(this::clearSearch);


        ServiceProviderDetailActivityetSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));

        ServiceProviderDetailActivityetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before any successful load the adapter is null, so typing only runs the
                // empty-text check below.
                if (restaurantListAdapter != null) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.VISIBLE);
                    // Passes the query together with the no-data panel and the list view to the
                    // adapter.
                    restaurantListAdapter.search(s, linNoData, recyData);
                }
                // The close icon hides once the search text is empty.
                if (s.length() < 1) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // Entry points used by the shared synthetic lambda classes.
    public static void runStopRefreshing(NewOrderFragment fragment) {
        // Lets NewOrderFragmentRunnable with id 0 reach the private
        // stopRefreshing.
        fragment.stopRefreshing();
    }

    public static void runClearSearch(NewOrderFragment fragment, View view) {
        // Lets NewOrderFragmentClickListener with id 0 reach the private clearSearch.
        fragment.clearSearch(view);
    }

    public static void runReloadData(NewOrderFragment fragment) {
        // Lets NewOrderFragmentStaffRefreshListener with id 0 reach the private reloadData.
        fragment.reloadData();
    }
}
