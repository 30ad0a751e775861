/*
 * Loads the point transactions from the backend for an optional date range and shows only those
 * whose title matches the search box. getTransactionDetails fetches on an io thread, switches to
 * the UI thread, replaces transactionList and calls show(). show() filters that list by the
 * current search text, passes the matches to the adapter and switches the no-data panel on or off.
 * Choosing a range in the filter dialog reloads from the server, while typing only filters the
 * list already loaded.
 */
package com.zalnoro.property.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.property.adapter.TransactionCredaiAdapter;
import com.zalnoro.property.fragment.PlanFilterFragment;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.AlertsMessages;
import com.zalnoro.utils.SnackBarFactory;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Every point transaction of the builder, with a date-range filter and a search over the titles,
 * as PropertyAllInquiriesActivity lists the inquiries.
 */
public class PropertyAllTransactionActivity extends BaseActivityClass {

    /**
     * The unfiltered result of the last successful response. It is replaced as a whole on each
     * response and is never null, because a failed check on the response gives a new empty list.
     * show() reads it on every keystroke.
     */
    public List<PropertyPointsResponse.Transaction> transactionList = new ArrayList<>();
    public TransactionCredaiAdapter transactionCredaiAdapter;
    /**
     * Both dates start empty, so the first request is sent with no range. They hold the last range
     * picked and are passed into the filter dialog's constructor each time it opens.
     */
    public String start_date = "";
    public String end_date = "";
    public RecyclerView rvTransactions;
    public LinearLayout lnLoading, lnNoData;
    public EditText etSearch;

    @Override
    public int getContentView() {
        return R.layout.activity_credai_all_transaction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvTransactions = findViewById(R.id.rvTransactions);
        lnLoading = findViewById(R.id.lnLoading);
        lnNoData = findViewById(R.id.lnNoData);
        etSearch = findViewById(R.id.etSearch);
        ((TextView) findViewById(R.id.txtTitle)).setText(preferenceManager.getJSONKeyStringObject("transactions"));
        ((TextView) findViewById(R.id.txtNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows appear only when show() calls updateData after a
        // response.
        transactionCredaiAdapter = new TransactionCredaiAdapter(new ArrayList<>());
        rvTransactions.setAdapter(transactionCredaiAdapter);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivFilter).setOnClickListener(v -> {
            PlanFilterFragment planFilterFragment = new PlanFilterFragment(start_date, end_date);
            planFilterFragment.show(getSupportFragmentManager(), "Filter");
            // Runs when a range is confirmed: the dialog closes, the range is stored and a new
            // request is sent. The search text is kept and applied again by show() when the data
            // arrives.
            planFilterFragment.setupInterFace((start, end) -> {
                planFilterFragment.dismiss();
                start_date = start;
                end_date = end;
                getTransactionDetails();
            });
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters locally with no network call. Before the first response arrives this
                // shows an empty list and the no-data panel.
                show();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getTransactionDetails();
    }

    public void getTransactionDetails() {
        lnLoading.setVisibility(View.VISIBLE);
        // A member status of "0" sends the registered user id; any other status sends the stored
        // parent id instead.
        String userId = preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") ? preferenceManager.getRegisteredUserId() : preferenceManager.getKeyValueString(VariableBag.PARENT_ID);
        residentApiNew.GetTransactionDetails("getTransactionDetails", userId, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<PropertyPointsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous transactionList and the rows on screen stay as
                        // they were; only the spinner is hidden.
                        runOnUiThread(() -> {
                            lnLoading.setVisibility(View.GONE);
                            SnackBarFactory.createSnackBar(getWindow().getDecorView(), AlertsMessages.MESSAGE_SERVERPROBLEM);
                        });
                    }

                    @Override
                    public void onNext(PropertyPointsResponse response) {
                        runOnUiThread(() -> {
                            lnLoading.setVisibility(View.GONE);
                            // Any success value other than "true" (case ignored), or a missing
                            // data or transaction field, counts as no transactions, so show() then
                            // displays the no-data panel.
                            transactionList = "true".equalsIgnoreCase(response.getSuccess()) && response.getData() != null && response.getData().getTransaction() != null
                                    ? response.getData().getTransaction() : new ArrayList<>();
                            show();
                        });
                    }
                });
    }

    /** The loaded transactions whose title holds the search text, ignoring case. */
    private void show() {
        // Trimmed and lower-cased with Locale.ROOT, so matching does not depend on the device
        // language; a blank search matches every transaction, because every title contains the
        // empty term.
        String term = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<PropertyPointsResponse.Transaction> found = new ArrayList<>();
        for (PropertyPointsResponse.Transaction transaction : transactionList) {
            // String.valueOf turns a null title into the text "null" instead of throwing. For
            // example, titles "Plan bought" and "Inquiry" with the search " PLAN" leave one row.
            if (String.valueOf(transaction.getTransactionTitle()).toLowerCase(Locale.ROOT).contains(term)) {
                found.add(transaction);
            }
        }
        lnNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        rvTransactions.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        transactionCredaiAdapter.updateData(found);
    }
}
