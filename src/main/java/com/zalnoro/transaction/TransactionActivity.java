/*
 * Screen that lists the user's online transactions. onViewReady sets up the toolbar and the list,
 * shows the loading panel and calls initCode. initCode fetches the transactions over the network
 * and then shows either the list or the no-data panel. The request is sent with the society, user,
 * country code, mobile and unit values held in preferenceManager. Pull-to-refresh repeats the same
 * request, and each successful response replaces the adapter.
 */
package com.zalnoro.transaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.OnlineTransactionResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class TransactionActivity extends BaseActivityClass {
    @SuppressLint({})
    @BindView(R.id.transactionActivityLinLoading)
    public LinearLayout transactionActivityLinLoading;

    @SuppressLint({})
    @BindView(R.id.transactionActivityLinNoData)
    public LinearLayout transactionActivityLinNoData;

    @BindView(R.id.transactionActivityTvNoData)
    @SuppressLint({})
    public FincasysTextView transactionActivityTvNoData;

    @BindView(R.id.transactionActivityLinSwipe)
    public SwipeRefreshLayout transactionActivityLinSwipe;

    @BindView(R.id.transactionActivityRecy)
    @SuppressLint({})
    public RecyclerView transactionActivityRecy;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @Override
    public int getContentView() {
        return R.layout.activity_transaction;
    }


    /**
     * Each call sends a new request and subscribes a new observer; nothing cancels an earlier
     * request, so a refresh can overlap one still running.
     */
    @SuppressLint("CheckResult")
    private void initCode() {

        // The request runs on the io scheduler, but results arrive on a new background thread,
        // which is why both callbacks post their view changes through runOnUiThread.
        getCallSociety().getOnlineTransaction("getOnlineTransaction", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), preferenceManager.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<OnlineTransactionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any network or parsing error the loading panel is hidden and the
                        // no-data panel is shown in place of the list.
                        runOnUiThread(() -> {
                            transactionActivityRecy.setVisibility(View.GONE);
                            transactionActivityLinNoData.setVisibility(View.VISIBLE);
                            transactionActivityLinLoading.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onNext(OnlineTransactionResponse onlineTransactionResponse) {
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            String json = gson.toJson(onlineTransactionResponse);


                            if (onlineTransactionResponse.getStatus() != null) {
                                if (onlineTransactionResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    if (onlineTransactionResponse.getTransaction() != null && onlineTransactionResponse.getTransaction().size() > 0) {
                                        transactionActivityRecy.setVisibility(View.VISIBLE);
                                        transactionActivityLinNoData.setVisibility(View.GONE);
                                        transactionActivityLinLoading.setVisibility(View.GONE);
                                        // A new adapter is built on every successful response, so
                                        // a refresh replaces the whole list rather than merging
                                        // into it.
                                        TransactionAdapter transactionAdapter = new TransactionAdapter(onlineTransactionResponse.getTransaction(), TransactionActivity.this);
                                        transactionActivityRecy.setAdapter(transactionAdapter);
                                    } else {
                                        transactionActivityRecy.setVisibility(View.GONE);
                                        transactionActivityLinNoData.setVisibility(View.VISIBLE);
                                        transactionActivityLinLoading.setVisibility(View.GONE);
                                    }
                                } else {
                                    transactionActivityRecy.setVisibility(View.GONE);
                                    transactionActivityLinNoData.setVisibility(View.VISIBLE);
                                    transactionActivityLinLoading.setVisibility(View.GONE);
                                }
                            } else {
                                transactionActivityRecy.setVisibility(View.GONE);
                                transactionActivityLinNoData.setVisibility(View.VISIBLE);
                                transactionActivityLinLoading.setVisibility(View.GONE);
                            }

                        });
                    }
                });
    }


    /**
     * The no-data message is the localized string stored under the "no_data" key, set once before
     * the first request.
     */
    private void setData() {
        transactionActivityTvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow hides the soft keyboard and closes the screen; the event still goes
        // on to the superclass.
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(TransactionActivity.this);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);


        // setHasFixedSize is fine here because rows change only when a new adapter is set.
        transactionActivityRecy.setHasFixedSize(true);
        transactionActivityRecy.setLayoutManager(new LinearLayoutManager(this));
        setData();

        // Start state before the first response: only the loading panel is visible.
        transactionActivityRecy.setVisibility(View.GONE);
        transactionActivityLinNoData.setVisibility(View.GONE);
        transactionActivityLinLoading.setVisibility(View.VISIBLE);

        initCode();

        // A refresh does not show the loading panel again; the old list or no-data panel stays
        // until the new response arrives.
        transactionActivityLinSwipe.setOnRefreshListener(() -> {

            initCode();
            // The spinner stops after a fixed 2500 ms whether or not the response has arrived.
            new Handler(Looper.getMainLooper()).postDelayed(() -> transactionActivityLinSwipe.setRefreshing(false), 2500);
        });

        // Fails with NullPointerException if no action bar is set, which is why
        // setSupportActionBar runs earlier in this method.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("my_transaction"));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }
}
