/*
 * Shows the registered user's orders from the getOrderHistory call in a pull-to-refresh list with
 * a local search box, and lets each order be opened in a detail dialog or rated. onViewCreated
 * builds the REST service and binds the views, then every onResume resets the screen to its
 * loading state and fetches again. The same fetch runs on a swipe and after a rating is saved.
 * Responses arrive on a worker thread and reach the UI thread through the activity held in
 * Delegate.orderHistoryActivity, so nothing is drawn if that activity is null or destroyed. The
 * adapter field is replaced by each fetch and read by the search watcher.
 */
package com.zalnoro.restaurant.order;

import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.OrderHistoryListResponse;
import com.zalnoro.restaurant.order.adapter.OrderHistoryListAdapter;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CurrentOrderFragment extends Fragment {
    /**
     * Loading overlay bound to lin_ps_load; onResume shows it and each handled response or error
     * hides it.
     */
    public LinearLayout ps_bar;
    /**
     * Built in onViewCreated from the base URL, API key, user id and a password derived from
     * society id, user id and mobile number; also handed to the dialogs opened from the list.
     */
    public RestCall call;
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Null until the first non-empty response and replaced on each one after that; the search
     * watcher skips filtering while it is null.
     */
    public OrderHistoryListAdapter orderHistoryListAdapter;
    public RecyclerView recyData;
    public LinearLayout linNoData;
    public SwipeRefreshLayout swipe;
    public ImageView imgNoData;
    public TextView NodataAvailable;
    public EditText ServiceProviderDetailActivityetSearch;
    /**
     * Search bar container: hidden while loading and when the list is empty, shown with results
     * and also after an error.
     */
    public RelativeLayout ServiceProviderDetailActivityrelativeSearchCart;
    public ImageView ServiceProviderDetailActivityimgClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_order, container, false);
    }

    /**
     * The fragment lifecycle runs onViewCreated before onResume, so the views used here are
     * already bound. Each return to this fragment hides the old list and fetches it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ps_bar.setVisibility(View.VISIBLE);
        linNoData.setVisibility(View.GONE);
        recyData.setVisibility(View.GONE);
        ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
        getApiCallData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        ps_bar = view.findViewById(R.id.lin_ps_load);
        linNoData = view.findViewById(R.id.linNoData);
        recyData = view.findViewById(R.id.recyData);
        swipe = view.findViewById(R.id.swipe);
        imgNoData = view.findViewById(R.id.imgNoData);
        linNoData = view.findViewById(R.id.linNoData);
        NodataAvailable = view.findViewById(R.id.NodataAvailable);
        ServiceProviderDetailActivityetSearch = view.findViewById(R.id.ServiceProviderDetailActivityetSearch);
        ServiceProviderDetailActivityrelativeSearchCart = view.findViewById(R.id.ServiceProviderDetailActivityrelativeSearchCart);
        ServiceProviderDetailActivityimgClose = view.findViewById(R.id.ServiceProviderDetailActivityimgClose);
        // The no-data icon and the labels for no_data and search come from values stored in
        // preferences, not from string resources.
        Tools.displayImage(getActivity(),imgNoData, preferenceManager.getNoDataIcon());
        NodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        recyData.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Swiping fetches again; reloadOrders explains how the spinner is stopped.
        swipe.setOnRefreshListener(() -> reloadOrders());

        ServiceProviderDetailActivityimgClose.setOnClickListener(clicked -> {
            clearSearch(clicked);
        });

        ServiceProviderDetailActivityetSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));

        ServiceProviderDetailActivityetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence searchText, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence searchText, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typing neither filters
                // nor shows the close icon.
                if (orderHistoryListAdapter != null) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.VISIBLE);
                    // The filtering, and any change it makes to the two views passed in, happens
                    // inside the adapter.
                    orderHistoryListAdapter.search(searchText, linNoData, recyData);
                }
                // The close icon hides once the search text is empty, as after the clear in
                // clearSearch.
                if (searchText.length() < 1) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Saves one order's rating, then fetches the whole list again so the new value shows. The
     * loading dialog opened here is closed on both success and error, as long as the fragment
     * still has an activity.
     */
    void callApiRate(String restaurantOrderId, String myRating) {
        tools.showLoading();
        // subscribeOn(io) sends the request off the main thread and observeOn(newThread) delivers
        // results on another worker thread, which is why both callbacks post their view work to
        // the UI thread.
        call.addEditOrderRating("AddEditOrderRating", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), restaurantOrderId, myRating, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // getActivity is null once the fragment is detached, and then nothing is done.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> tools.stopLoading());
                }
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        tools.stopLoading();
                        // The list is fetched again only after a successful save; an error just
                        // closes the loading dialog.
                        getApiCallData();
                    });
                }
            }
        });
    }

    /**
     * Fetches the orders and puts the screen into one of three states: results, empty or error.
     * Unlike callApiRate, the callbacks post to Delegate.orderHistoryActivity rather than to
     * getActivity.
     */
    void getApiCallData() {
        Subscriber<OrderHistoryListResponse> subscriber = new Subscriber<OrderHistoryListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the delegate activity is null or destroyed, the result is dropped and the
                // screen keeps the state onResume set, with the loader still showing.
                Activity orderHistoryActivity = Delegate.orderHistoryActivity;
                if (orderHistoryActivity != null && !orderHistoryActivity.isDestroyed()) {
                    orderHistoryActivity.runOnUiThread(() -> {
                        Toast.makeText(orderHistoryActivity, orderHistoryActivity.getString(R.string.serverNotResponding), Toast.LENGTH_SHORT).show();

                        stopRefresh();
                        ps_bar.setVisibility(View.GONE);
                        // After an error the no-data view shows but the search bar stays visible,
                        // unlike in the empty-list branch.
                        linNoData.setVisibility(View.VISIBLE);
                        recyData.setVisibility(View.GONE);
                        ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onNext(OrderHistoryListResponse mainResponse) {
                Activity orderHistoryActivity = Delegate.orderHistoryActivity;
                if (orderHistoryActivity != null && !orderHistoryActivity.isDestroyed()) {
                    orderHistoryActivity.runOnUiThread(() -> {
                        // A null list and an empty list are both treated as no data.
                        if ((mainResponse.getOrderHistoryList() != null) && (!mainResponse.getOrderHistoryList().isEmpty())) {
                            ps_bar.setVisibility(View.GONE);
                            recyData.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);
                            ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                            stopRefresh();

                            // A new adapter replaces the old one on every successful fetch; the
                            // text already in the search box is not applied to it again by this
                            // code.
                            orderHistoryListAdapter = new OrderHistoryListAdapter(mainResponse.getOrderHistoryList(), ServiceProviderDetailActivityetSearch);
                            recyData.setAdapter(orderHistoryListAdapter);

                            orderHistoryListAdapter.setOnAdapterItemClick(new OrderHistoryListAdapter.OnAdapterItemClick() {
                                @Override
                                public void click(OrderHistoryListResponse.OrderHistory orderHistory) {
                                    // The detail dialog gets the shared service, preferences and
                                    // tools along with the tapped order.
                                    OrderHistoryListDialogFragment dialogFragment = new OrderHistoryListDialogFragment(call, preferenceManager, tools, orderHistory);
                                    dialogFragment.show(getChildFragmentManager(), "DialogHistory");
                                }

                                @Override
                                public void rate(OrderHistoryListResponse.OrderHistory orderHistory) {
                                    // The order's current rating must be numeric text, since
                                    // Float.parseFloat throws on null or non-numeric strings; a
                                    // stored "3.5" opens the dialog at 3.5.
                                    RatingDialogFragment ratingDialogFragment = new RatingDialogFragment(call, preferenceManager, tools, Float.parseFloat(orderHistory.getOrderRating()));
                                    ratingDialogFragment.show(getChildFragmentManager(), "rateDialog");
                                    // The callback is registered right after show. A rating chosen
                                    // in the dialog goes to callApiRate as text with this order's
                                    // id, and a successful save fetches the list again.
                                    ratingDialogFragment.setUp(myRating -> callApiRate(orderHistory.getRestaurantOrderId(), String.valueOf(myRating)));
                                }
                            });
                        } else {
                            ps_bar.setVisibility(View.GONE);
                            recyData.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                            stopRefresh();
                            ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };
        // The literal arguments "1" and "0" are sent unchanged; HistoryOrderFragment sends "1" and
        // "1" to GetMyTableBooking.
        call.getOrderHistory("getOrderHistory", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), "1", "0", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    /**
     * Called on every response path and by the delayed runnable, so calling it more than once has
     * no further effect.
     */
    private void stopRefresh() {
        swipe.setRefreshing(false);
    }

    /**
     * The spinner is cleared after 2500 ms whether or not the response has arrived. If the
     * response comes at 4000 ms, its stopRefresh call does nothing more. new Handler() uses the
     * current thread's looper, which is the main one because refresh listeners fire on the UI
     * thread.
     */
    private void reloadOrders() {
        getApiCallData();
        // Hide the pull-to-refresh indicator after a short delay
        new Handler().postDelayed(this::stopRefresh, 2500);
    }

    /**
     * Clearing the text fires onTextChanged with an empty sequence, so the adapter is searched
     * again with empty text and the close icon stays hidden.
     */
    private void clearSearch(View view) {
        ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
        ServiceProviderDetailActivityetSearch.getText().clear();
        Tools.hideSoftKeyboard(requireActivity());
    }

}
