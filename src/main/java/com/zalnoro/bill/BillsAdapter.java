/*
 * Lists the bills of one BillResponse in a RecyclerView and gives each row its name, an amount
 * prefixed with the stored currency and a translated state label. A tap is routed one of three
 * ways. The state label and the tap branch both come from the same per-bind needsReading flag, so
 * they are checked in different orders. The host must call ClickIt before any row is tapped,
 * because the first two tap branches call recyclerOnclick directly.
 */
package com.zalnoro.bill;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * The unit's other bills (water, electricity, ...): name, amount and state. A tap on a metered
 * bill that has no reading yet asks for the meter units (ClickNext), on a bill with a payment
 * report waiting for the committee shows that report (clickPending), and on any other bill opens
 * its invoice (BillInvoice).
 */
public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.BillHolder> {

    /**
     * ClickNext receives, in order, the bill name, its unit price, its fixed charge, its taxable
     * flag, its displayed amount and then the bill itself. clickPending receives the row's adapter
     * position at tap time.
     */
    public interface RecyclerOnclick {
        void ClickNext(String Title, String Muliti, String Charges, String tax, String totalAmt, BillResponse.Bill bill);

        void clickPending(int i, BillResponse.Bill bill);
    }

    private final Context context;
    private final List<BillResponse.Bill> bills;
    private final PreferenceManager preferenceManager;
    /**
     * Null until ClickIt is called.
     */
    private RecyclerOnclick recyclerOnclick;

    public BillsAdapter(Context context, BillResponse billResponse) {
        this.context = context;
        // The list is kept as getBill() returned it and may be null. getItemCount treats null as
        // no rows.
        this.bills = billResponse.getBill();
        preferenceManager = new PreferenceManager(context);
    }

    public void ClickIt(RecyclerOnclick recyclerOnclick) {
        this.recyclerOnclick = recyclerOnclick;
    }

    @NonNull
    @Override
    public BillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillHolder holder, int position) {
        BillResponse.Bill bill = bills.get(position);
        holder.tvName.setText(bill.getBillName());
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + bill.getBill_amount_view());
        // A bill needs a reading when it has a non-empty unit price but no unit count. For
        // example, unit price "5" with noOfUnit "" gives true. A null or empty unit price gives
        // false whatever the count.
        boolean needsReading = bill.getUnitPrice() != null && bill.getUnitPrice().length() > 0
                && (bill.getNoOfUnit() == null || bill.getNoOfUnit().isEmpty());
        // Status "3" wins over everything, then a missing reading, then a pending request, else
        // unpaid. The chosen word is a key looked up through getJSONKeyStringObject. A bill with
        // status "3" that still needs a reading is labelled paid, but a tap goes to ClickNext,
        // because the click branch tests needsReading first.
        String state = "3".equals(bill.getReceiveBillStatus()) ? "paid"
                : needsReading ? "add_units" : bill.isAlready_request() ? "payment_request_pending" : "unpaid";
        holder.tvStatus.setText(preferenceManager.getJSONKeyStringObject(state));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (needsReading) {
                    recyclerOnclick.ClickNext(bill.getBillName(), bill.getUnitPrice(), bill.getFixed_charge(), bill.getIsTaxble(),
                            bill.getBill_amount_view(), bill);
                } else if (bill.isAlready_request() && !"3".equals(bill.getReceiveBillStatus())) {
                    // The position is read when the tap happens, not captured at bind, so it
                    // follows later moves of the row.
                    recyclerOnclick.clickPending(holder.getAdapterPosition(), bill);
                } else {
                    Intent intent = new Intent(context, BillInvoice.class);
                    intent.putExtra("billData", bill);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the response shows as an empty list instead of failing.
        return bills == null ? 0 : bills.size();
    }

    static class BillHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAmount;
        final TextView tvStatus;

        BillHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemBillTvName);
            tvAmount = itemView.findViewById(R.id.itemBillTvAmount);
            tvStatus = itemView.findViewById(R.id.itemBillTvStatus);
        }
    }
}
