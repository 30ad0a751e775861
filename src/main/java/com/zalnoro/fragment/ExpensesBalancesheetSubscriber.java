/*
 * Receives the expense response and updates the fragment's views. Both onNext and onError run off
 * the main thread, check that the fragment is still added, and post their work with runOnUiThread.
 * A non-empty expense list shows the recycler with a new adapter, while a null or empty list shows
 * tv_no_data instead.
 */
package com.zalnoro.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.adapter.TranscationAdapter;
import com.zalnoro.networkResponce.ExpensesResponse;

import java.util.ArrayList;
import java.util.Objects;

import rx.Subscriber;

class ExpensesBalancesheetSubscriber extends Subscriber<ExpensesResponse> {
    public final ExpensesBalancesheetFragment fragment;

    public ExpensesBalancesheetSubscriber(final ExpensesBalancesheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing, because onNext and onError already handle every view change.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // Errors arriving after the fragment is detached are dropped, so getActivity is
        // not reached while null.
        if (fragment.isAdded()) {
            Objects.requireNonNull(this.fragment.getActivity()).runOnUiThread(new ExpensesBalancesheetErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(final ExpensesResponse expensesResponse) {
        // Skips a response that arrives after the fragment is detached, since getActivity would
        // then be null.
        if (this.fragment.isAdded()) {
            Objects.requireNonNull(this.fragment.getActivity()).runOnUiThread(() -> {
                // Stops the pull-to-refresh spinner right away instead of waiting for the
                // fragment's 2500 ms timeout.
                fragment.swipe.setRefreshing(false);
                fragment.ps_bar.setVisibility(View.GONE);
                // A null list and an empty list are treated the same way: both show the no-data
                // text.
                if (expensesResponse.getExpenses() != null && !expensesResponse.getExpenses().isEmpty()) {
                    fragment.recy_expenses.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    // A new layout manager and adapter are built on every response, and the
                    // adapter gets its own ArrayList copied from the response's list.
                    fragment.recy_expenses.setAdapter(new TranscationAdapter(fragment.getActivity(), new ArrayList<>(expensesResponse.getExpenses())));
                    fragment.recy_expenses.setVisibility(View.VISIBLE);
                    fragment.tv_no_data.setVisibility(View.GONE);
                } else {
                    fragment.recy_expenses.setVisibility(View.GONE);
                    fragment.tv_no_data.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
