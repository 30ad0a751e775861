/*
 * Loads balance-sheet records for one bId, month and year from the REST service and shows them in
 * a list, or shows a "no data" message when there are none. onCreateView must run first because it
 * binds the views and creates preferenceManager. onViewCreated then builds the call service from
 * values in preferenceManager and sets the loading state before initCode sends the request.
 * Results arrive off the main thread and are moved onto the UI thread. A swipe-to-refresh gesture
 * sends the same request again.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.adapter.TranscationAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BalanceSheetRecodeResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class IncomeBalanceSheetFragment extends Fragment {

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recy_mb_bsheet)
    public RecyclerView recy_mb_bsheet;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    // Built again on every successful load, so each refresh replaces the list's contents instead
    // of adding to them.
    TranscationAdapter transcationAdapter;

    public PreferenceManager preferenceManager;

    public RestCall call;

    // A null value means the arguments have not been read yet; the three-argument constructor
    // fills it directly.
    private String bId;
    private String month, year;

    // The system recreates the fragment through the empty constructor; initCode then reads bId,
    // month and year back from the arguments.
    public IncomeBalanceSheetFragment() {
    }

    private void initCode() {
        // Only a fragment made through the empty constructor arrives here with bId null, and it
        // takes all three values from the arguments bundle. If the bundle holds no bId, the values
        // are read again on every load.
        if (bId == null && getArguments() != null) {
            bId = getArguments().getString("bId");
            month = getArguments().getString("month");
            year = getArguments().getString("year");
        }
        // The request runs on an io thread and its callbacks run on a new thread, so every view
        // change below has to be posted with runOnUiThread.
        call.getBalanceSheetRecode("balancesheet_recode", bId,
                month,
                year,
                preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Any error, not only a lost connection, shows the no-data text and the
            // no_internet_connection toast. The swipe indicator is not cleared here; after a
            // swipe, the delayed hide clears it.
            @Override
            public final void onError(Throwable e) {
                // Errors arriving after the fragment is no longer added are ignored. Otherwise
                // requireNonNull throws if the activity is already gone.
                if (isAdded()) {
                    // The R8 lambda class named here was not in the sources; its work is written out inline.
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        ps_bar.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    });
                }
            }

            @Override
            public final void onNext(Object o) {
                // The subscriber is untyped, so the item is cast; any other type would throw
                // ClassCastException.
                BalanceSheetRecodeResponse response = (BalanceSheetRecodeResponse) o;
                // The response is dropped unless the fragment is still added when it arrives.
                if (isAdded()) {
                    // The R8 lambda class named here was not in the sources; its work is written out inline.
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        swipe.setRefreshing(false);
                        ps_bar.setVisibility(View.GONE);
                        // A null response, a null record list and an empty list all take the
                        // no-data branch.
                        if (response != null && response.getRecode() != null && !response.getRecode().isEmpty()) {
                            transcationAdapter = new TranscationAdapter(getActivity(), response.getRecode());
                            recy_mb_bsheet.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recy_mb_bsheet.setAdapter(transcationAdapter);
                            recy_mb_bsheet.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            recy_mb_bsheet.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    });

                }

            }
        });

    }

    // The values are also copied into the arguments so that a fragment recreated through the empty
    // constructor gets them back in initCode. The parameter order is year, month, bId.
    @SuppressLint({"MC1"})
    public IncomeBalanceSheetFragment(String year, String month, String bId) {
        this.bId = bId;
        this.month = month;
        this.year = year;
        Bundle args = new Bundle();
        args.putString("bId", bId);
        args.putString("month", month);
        args.putString("year", year);
        setArguments(args);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModels created with the default factory get no extras, so they do not receive this
        // fragment's arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_balance_sheet, container, false);
        ButterKnife.bind(this, view);
        // Created here because onViewCreated needs it to build the service and read the stored
        // credentials.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client is built from the stored base URL, API key and user id, together with a
        // password that Tools derives from society id, user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Only the progress bar shows until the first callback picks the list or the no-data text.
        ps_bar.setVisibility(View.VISIBLE);
        recy_mb_bsheet.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);

        swipe.setOnRefreshListener(this::showRefreshAndLoad);

        initCode();
    }

    private void hideRefreshIndicator() {
        swipe.setRefreshing(false);
    }

    // Example: with a swipe at 0 ms the indicator turns on, the request goes out, and the
    // indicator is forced off at 2500 ms. A faster onNext clears it earlier.
    private void showRefreshAndLoad() {
        swipe.setRefreshing(true);
        initCode();
        // The no-argument Handler uses the current thread's Looper, which is the main thread here
        // because the refresh listener is called on the UI.
        new Handler().postDelayed(this::hideRefreshIndicator, 2500);
    }


}
