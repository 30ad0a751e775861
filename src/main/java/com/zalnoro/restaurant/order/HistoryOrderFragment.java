/*
 * Lists the registered user's table bookings from the GetMyTableBooking call in a pull-to-refresh
 * list with a local search box; no row click or rating handlers are set here. onViewCreated builds
 * the REST service and binds the views, every onResume resets the screen to loading and fetches,
 * and a swipe fetches again. Results come back on a worker thread and are posted to the UI thread
 * through Delegate.orderHistoryActivity, so nothing is drawn if that activity is null or
 * destroyed. The adapter field is replaced on each non-empty response and read by the search
 * watcher.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.TableBookingListResponse;
import com.zalnoro.restaurant.order.adapter.TableBookingListAdapter;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HistoryOrderFragment extends Fragment {
    /**
     * Loading overlay bound to lin_ps_load; onResume shows it and each handled response or error
     * hides it.
     */
    public LinearLayout ps_bar;
    /**
     * Built in onViewCreated from the base URL, API key, user id and a password derived from
     * society id, user id and mobile number.
     */
    public RestCall call;
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Null until the first non-empty response; while it is null, the search watcher does not
     * filter.
     */
    public TableBookingListAdapter tableBookingListAdapter;
    public RecyclerView recyData;
    public LinearLayout linNoData;
    public ImageView imgNoData;
    public TextView NodataAvailable;
    public SwipeRefreshLayout swipe;
    public EditText ServiceProviderDetailActivityetSearch;
    /**
     * Search bar container: hidden while loading and when the list is empty, shown with results
     * and after an error.
     */
    public RelativeLayout ServiceProviderDetailActivityrelativeSearchCart;
    public ImageView ServiceProviderDetailActivityimgClose;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_order, container, false);
    }

    /**
     * onViewCreated has already run by the time this is called, so the views are bound. Each
     * return to this fragment hides the old list and fetches again.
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
        imgNoData = view.findViewById(R.id.imgNoData);
        NodataAvailable = view.findViewById(R.id.NodataAvailable);
        linNoData = view.findViewById(R.id.linNoData);
        recyData = view.findViewById(R.id.recyData);
        swipe = view.findViewById(R.id.swipe);
        // The no-data icon and the labels for no_data and search come from values stored in
        // preferences.
        Tools.displayImage(getActivity(), imgNoData, preferenceManager.getNoDataIcon());
        NodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        ServiceProviderDetailActivityetSearch = view.findViewById(R.id.ServiceProviderDetailActivityetSearch);
        ServiceProviderDetailActivityrelativeSearchCart = view.findViewById(R.id.ServiceProviderDetailActivityrelativeSearchCart);
        ServiceProviderDetailActivityimgClose = view.findViewById(R.id.ServiceProviderDetailActivityimgClose);
        recyData.setLayoutManager(new LinearLayoutManager(requireActivity()));

        swipe.setOnRefreshListener(() -> reloadOrders());

        ServiceProviderDetailActivityimgClose.setOnClickListener(clickedView -> {
            clearSearch(clickedView);
        });

        ServiceProviderDetailActivityetSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));

        ServiceProviderDetailActivityetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // With no adapter yet, typing neither filters nor shows the close icon.
                if (tableBookingListAdapter != null) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.VISIBLE);
                    tableBookingListAdapter.search(charSequence, linNoData, recyData);
                }
                // The close icon hides once the search text is empty, as after the clear in
                // clearSearch.
                if (charSequence.length() < 1) {
                    ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Puts the screen into one of three states: results, empty or error. observeOn(newThread)
     * delivers the callbacks on a worker thread, so all view changes are posted to the delegate
     * activity's UI thread.
     */
    private void getApiCallData() {
        Subscriber<TableBookingListResponse> subscriber = new Subscriber<TableBookingListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the delegate activity is null or destroyed, the result is dropped and the
                // loader set by onResume keeps showing.
                Activity orderHistoryActivity = Delegate.orderHistoryActivity;
                if (orderHistoryActivity != null && !orderHistoryActivity.isDestroyed()) {
                    orderHistoryActivity.runOnUiThread(() -> {
                        Toast.makeText(orderHistoryActivity, orderHistoryActivity.getString(R.string.serverNotResponding), Toast.LENGTH_SHORT).show();
                        stopRefresh();
                        ps_bar.setVisibility(View.GONE);
                        // After an error the no-data view shows, but the search bar stays visible,
                        // unlike in the empty-list branch.
                        linNoData.setVisibility(View.VISIBLE);
                        recyData.setVisibility(View.GONE);
                        ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onNext(TableBookingListResponse mainResponse) {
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

                            // A new adapter, given the list and the search box, replaces the old
                            // one on every successful fetch; the current search text is not
                            // applied to it again here.
                            tableBookingListAdapter = new TableBookingListAdapter(mainResponse.getOrderHistoryList(), ServiceProviderDetailActivityetSearch);
                            recyData.setAdapter(tableBookingListAdapter);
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
        // The literal arguments "1" and "1" are sent unchanged; CurrentOrderFragment sends "1" and
        // "0" to getOrderHistory.
        call.GetMyTableBooking("GetMyTableBooking", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), "1", "1", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    private void stopRefresh() {
        swipe.setRefreshing(false);
    }

    /**
     * The spinner is cleared after 2500 ms even if the response is still pending; a later
     * stopRefresh from the response then does nothing more. new Handler() uses the main looper
     * here because refresh listeners fire on the UI thread.
     */
    private void reloadOrders() {
        getApiCallData();
        // Hide the pull-to-refresh indicator after a short delay
        new Handler().postDelayed(this::stopRefresh, 2500);
    }

    /**
     * Clearing the text fires onTextChanged with an empty sequence, which searches the adapter
     * again with empty text and keeps the close icon hidden.
     */
    private void clearSearch(View view) {
        ServiceProviderDetailActivityimgClose.setVisibility(View.GONE);
        ServiceProviderDetailActivityetSearch.getText().clear();
        Tools.hideSoftKeyboard(requireActivity());
    }
}
