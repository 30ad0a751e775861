/*
 * Loads and shows the expense list for one bId, month and year. onCreateView binds the views and
 * builds the REST service from stored credentials, which must happen before initCode sends a
 * request. initCode runs the request off the main thread, and ExpensesBalancesheetSubscriber then
 * updates ps_bar, swipe, recy_expenses and tv_no_data on the UI thread. A request is sent when the
 * view is created, on each pull-to-refresh, and whenever refresh is called.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.schedulers.Schedulers;

@SuppressLint({})
public class ExpensesBalancesheetFragment extends Fragment {
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.recy_expenses)
    public RecyclerView recy_expenses;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    // When bId is still null, initCode reloads it, together with month and year, from the
    // arguments.
    @SuppressLint({})
    private String bId;
    @SuppressLint({})
    private String currentAmount;
    @SuppressLint({})
    private String month;
    @SuppressLint({})
    private String year;
    // Public so the subscriber and error runnable can reach it; it is set in onCreateView.
    public PreferenceManager preferenceManager;
    // Created in onCreateView, so initCode must not run before the view exists.
    public RestCall call;

    public ExpensesBalancesheetFragment() {
    }

    private void initCode() {
        // When the four-argument constructor was used, bId is already set and the arguments are
        // skipped. If there are no arguments either, all three values stay null and are sent as
        // they are.
        if (bId == null && getArguments() != null) {
            bId = getArguments().getString("bId");
            month = getArguments().getString("month");
            year = getArguments().getString("year");
        }
        // The subscriber receives results on a new background thread and posts its view changes to
        // the UI thread itself.
        call.getExpenses("getExpenses", bId, month, year, preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ExpensesBalancesheetSubscriber(this));

    }


    // bId, month and year are also kept in the arguments, from which initCode reads them back when
    // the system recreates the fragment through the no-argument constructor.
    public ExpensesBalancesheetFragment(String year, String month, String bId, String currentAmount) {
        this.bId = bId;
        this.currentAmount = currentAmount;
        this.month = month;
        this.year = year;
        Bundle args = new Bundle();
        args.putString("bId", bId);
        args.putString("month", month);
        args.putString("year", year);
        setArguments(args);
    }

    // Supplies no extras to view-model factories.
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_expenses_balancesheet, container, false);
        ButterKnife.bind(this, root);
        // requireNonNull throws if the fragment has no activity when the view is created.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        // The password passed to the service comes from Tools.getCurrentPassword, computed from
        // the society id, the user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar stays visible until the subscriber's onNext or error path hides it.
        ps_bar.setVisibility(View.VISIBLE);
        recy_expenses.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);
        initCode();

        swipe.setOnRefreshListener(this::showRefreshAndLoad);
    }

    public void refresh() {
        initCode();
    }

    private void hideRefresh() {
        swipe.setRefreshing(false);
    }

    private void showRefreshAndLoad() {
        swipe.setRefreshing(true);
        initCode();
        // The spinner is turned off after 2500 ms even if no response has arrived; onNext and the
        // error path also turn it off when they run.
        new Handler().postDelayed(this::hideRefresh, 2500);
    }

}
