/*
 * Turns taps in the bills list into navigation. A "next" tap sends the chosen bill to
 * CalculateBillUnitActivity through the fragment's result launcher. A "pending" tap opens a dialog
 * for that bill.
 */
package com.zalnoro.bill;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalnoro.fragment.PendingBillDialogFragment;
import com.zalnoro.networkResponce.BillResponse;

class BillDetailClickListener implements BillsAdapter.RecyclerOnclick {

    /**
     * The owning fragment. Its result launcher, child fragment manager and preferenceManager are
     * read on each tap, so they must already be set up.
     */
    private final BillDetailFragment fragment;

    public BillDetailClickListener(BillDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void ClickNext(String Title, String Muliti, String Charges, String tax, String totalAmt, BillResponse.Bill bill) {
        Intent intent = new Intent(fragment.getActivity(), CalculateBillUnitActivity.class);
        Bundle bundle = new Bundle();
        // The bill travels as a Serializable extra under the key "bill", which is the only data
        // handed to the activity.
        bundle.putSerializable("bill", bill);

        intent.putExtras(bundle);
        // Launching through waitResultForBill means a RESULT_OK return reloads the list. That
        // launcher is registered in onViewCreated, so a tap before then would find it null.
        fragment.waitResultForBill.launch(intent);

    }

    @Override
    public void clickPending(int i, BillResponse.Bill bill) {
        DialogFragment pendingBillDialogFragment = new PendingBillDialogFragment(bill);
        // With cancelable set to false, back presses and outside touches do not close the dialog;
        // it must close itself.
        pendingBillDialogFragment.setCancelable(false);
        // The tag passed to show is the localized "bills" string from preferences, not a fixed
        // identifier.
        pendingBillDialogFragment.show(fragment.getChildFragmentManager(), fragment.preferenceManager.getJSONKeyStringObject("bills"));
    }

}
