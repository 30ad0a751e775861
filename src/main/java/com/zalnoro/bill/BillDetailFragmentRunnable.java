/*
 * Applies a finished network result to the screen that requested it, choosing the branch by
 * classId. Codes 0 and 1 cast the target to BillDetailFragment and handle an error or a
 * BillResponse. Code 2 and any other value cast it to CalculateBillUnitActivity and handle an
 * error or a CommonResponse. Each branch casts both target and payload, so a classId that does not
 * match the objects passed in fails with a ClassCastException. The branches write straight into
 * the target's views and fields, so those must be bound when run executes.
 */
package com.zalnoro.bill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

// Runs a network result on the UI thread; classId selects the target and the kind of result.
final class BillDetailFragmentRunnable implements Runnable {
    /**
     * Typed as Object so one runnable serves both screens. The cast happens inside run.
     */
    private final Object target;
    /**
     * A Throwable, a BillResponse or a CommonResponse, depending on classId.
     */
    private final Serializable payload;
    /**
     * 0 is a fragment error, 1 a fragment response, 2 an activity error, and any other value an
     * activity submit response.
     */
    private final int classId;

    public BillDetailFragmentRunnable(Object target, Serializable payload, int classId) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
    }

    public void run() {
        switch (classId) {
            // Every failure, whatever the throwable, clears the spinner, hides the list and totals
            // bar, shows the empty view and toasts the no-internet message.
            case 0 -> {
                BillDetailFragment target = (BillDetailFragment) this.target;
                Throwable e = (Throwable) payload;
                Tools.log("retrofitCall", "onError: " + e.getMessage());
                target.swipeRefreshLayout.setRefreshing(false);
                target.ListOfBill.setVisibility(View.GONE);
                target.llBottom.setVisibility(View.GONE);
                target.linLayNoData.setVisibility(View.VISIBLE);
                target.Nodata.setText(target.preferenceManager.getJSONKeyStringObject("no_data"));
                target.lin_ps_load.setVisibility(View.GONE);
                Tools.toast(target.getActivity(), "" + target.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                Tools.log("error", "onError: " + e.getMessage());
            }
            case 1 -> {
                BillDetailFragment fragment = (BillDetailFragment) this.target;
                BillResponse billResponse = (BillResponse) this.payload;
                fragment.swipeRefreshLayout.setRefreshing(false);
                new Gson().toJson(billResponse);

                // The status is compared as a string, ignoring case. Any value other than "200"
                // shows the empty view instead of the list.
                if (billResponse.getStatus().equalsIgnoreCase("200")) {
                    fragment.lin_ps_load.setVisibility(View.GONE);
                    fragment.ListOfBill.setVisibility(View.VISIBLE);
                    fragment.llBottom.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are created on each load, replacing the
                    // previous ones.
                    fragment.ListOfBill.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    fragment.linLayNoData.setVisibility(View.GONE);
                    BillsAdapter adapter = new BillsAdapter(fragment.getActivity(), billResponse);
                    fragment.ListOfBill.setAdapter(adapter);
                    // The listener is given the fragment so that taps can reach its launcher and
                    // child fragment manager.
                    adapter.ClickIt(new BillDetailClickListener(fragment));

                    // With label "Paid", currency "INR" and paid bill "1200", this reads "Paid :
                    // INR 1200". The due line below puts two spaces before the amount, for example
                    // "Due :  INR  300".
                    fragment.Tvpaid.setText(fragment.preferenceManager.getJSONKeyStringObject("paid") + " :  " + fragment.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billResponse.getPaid_bill());
                    fragment.Tvdue.setText(fragment.preferenceManager.getJSONKeyStringObject("due") + " :  " + fragment.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "  " + billResponse.getRemaining_bill());


                } else {
                    fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                    fragment.lin_ps_load.setVisibility(View.GONE);
                    fragment.ListOfBill.setVisibility(View.GONE);
                    fragment.llBottom.setVisibility(View.GONE);
                    fragment.linLayNoData.setVisibility(View.VISIBLE);
                }
            }
            case 2 -> {
                // This branch clears the activity's loading state and shows the no-internet toast
                // with type 1.
                CalculateBillUnitActivity fragment = (CalculateBillUnitActivity) this.target;
                Throwable e = (Throwable) this.payload;
                Tools.toast(fragment, "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                Tools.log("retrofitCall", "onError: " + e.getMessage());
                fragment.tools.stopLoading();
            }
            default -> {
                CalculateBillUnitActivity fragment = (CalculateBillUnitActivity) this.target;
                CommonResponse commonResponse = (CommonResponse) this.payload;
                // Loading is stopped before the status check, so both outcomes clear it.
                fragment.tools.stopLoading();
                new Gson().toJson(commonResponse);
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    Intent intent = new Intent();
                    intent.putExtra("status", commonResponse.getStatus());
                    // Setting the result before finish lets the launcher in BillDetailFragment
                    // receive RESULT_OK and reload the list.
                    fragment.setResult(Activity.RESULT_OK, intent);

                    Tools.toast(fragment, "" + commonResponse.getMessage(), 2);
                    fragment.finish();

                } else {
                    // On a non-200 status, the server message is toasted and the activity stays
                    // open.
                    Tools.toast(fragment, "" + commonResponse.getMessage(), 0);
                }
            }
        }
    }
}
