/*
 * Shows a two-column grid of balance sheet categories fetched from the server, with a loading
 * panel, an empty-state panel and pull-to-refresh. Each resume goes through intCode, which shows
 * the loading panel and calls callNetWork. A swipe calls callNetWork directly and leaves the
 * current grid visible. Both paths end in setBalanceCat on a response or in the onError branch on
 * failure. The request is built from values in PreferenceManager, subscribed on an io thread and
 * observed on a new thread, so every view update is posted back to the UI thread and skipped once
 * the fragment is no longer added.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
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
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.adapter.BalancesheetAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BalanceSheetCatResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BalancesheetFragment extends Fragment {

    /**
     * View fields are filled by ButterKnife.bind in onCreateView and stay null until that call.
     */
    @BindView(R.id.ListOfBill)
    public RecyclerView balanceSheetList;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;

    /**
     * Set in onCreateView and created again in each callNetWork, so it is always set before a
     * response handler reads it.
     */
    PreferenceManager preferenceManager;

    BalancesheetAdapter balancesheetAdapter;

    /**
     * Returns no creation extras, so view models built with the default factory get no arguments
     * or saved-state data from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_balancesheet, container, false);
        ButterKnife.bind(this, rootView);
        preferenceManager = new PreferenceManager(requireActivity());
        // The empty-state icon comes from a value stored in preferences and is loaded once per
        // view creation, before any data arrives.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first, so coming back to this screen
        // reloads the list and briefly shows the loading panel again.
        intCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull calls refreshData, which skips intCode's panel reset, so the old grid stays on
        // screen until the new response replaces it.
        swipe.setOnRefreshListener(this::refreshData);
    }

    private void refreshData() {
        swipe.setRefreshing(true);
        callNetWork();
    }

    @SuppressLint("CheckResult")
    private void callNetWork() {

        preferenceManager = new PreferenceManager(requireActivity());
        // Tools derives the password from the society id, user id and stored mobile number, and
        // RestClient gets it together with the base URL, API key and user id.
        String currentPassword = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), currentPassword);

        // The fixed tag "balancesheet_pdf" goes first, followed by the user type, user id, society
        // id and language id, all read from preferences.
        call.getBalanceCategory("balancesheet_pdf", preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<BalanceSheetCatResponse>() {
                    // Left empty because all view state is set in onNext or onError.
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // The isAdded guard skips view updates when the fragment is no longer
                        // added, so requireActivity is not reached while detached.
                        if (isAdded())
                        requireActivity().runOnUiThread(() -> {
                            swipe.setRefreshing(false);
                            balanceSheetList.setVisibility(View.GONE);
                            lin_ps_load.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            // The toast text is looked up by key among stored strings instead of
                            // being written in this code.
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public final void onNext(BalanceSheetCatResponse response) {
                        // Like onError, a response that arrives after the fragment is removed is
                        // dropped rather than applied.
                        if (isAdded())
                            requireActivity().runOnUiThread(() -> setBalanceCat(response));
                    }
                });
    }

    /**
     * Runs on the UI thread. The spinner is stopped first on every path, so a refresh never keeps
     * spinning after a reply. A null response, null data or an empty list shows the empty-state
     * panel, and anything else shows the grid.
     */
    private void setBalanceCat(BalanceSheetCatResponse response) {
        swipe.setRefreshing(false);
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            balanceSheetList.setVisibility(View.VISIBLE);
            linLayNoData.setVisibility(View.GONE);
            lin_ps_load.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every successful load, so a refresh
            // replaces the adapter rather than updating the old one. With 2 columns, 5 categories
            // fill three rows, and the last row holds one item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
            balanceSheetList.setLayoutManager(gridLayoutManager);
            balancesheetAdapter = new BalancesheetAdapter(getActivity());
            balanceSheetList.setAdapter(balancesheetAdapter);
            balancesheetAdapter.setItem(response.getData());

        } else {
            balanceSheetList.setVisibility(View.GONE);
            linLayNoData.setVisibility(View.VISIBLE);
            lin_ps_load.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen into the loading state before the request, so no stale grid or empty-state
     * panel shows while it runs.
     */
    private void intCode() {
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        balanceSheetList.setVisibility(View.GONE);
        callNetWork();
    }
}
