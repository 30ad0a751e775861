/*
 * RecyclerView adapter that draws each online transaction as a row. Rows are inflated from
 * item_list_onile_transection and bound through TransactionHolder, whose fields Butter Knife
 * fills. onBindViewHolder writes the amount, title, date and payment mode for the given position.
 * It also shows an invoice button when the transaction has an invoice link.
 */
package com.zalnoro.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.networkResponce.OnlineTransactionResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {

    public Context context;
    private final PreferenceManager preferenceManager;
    private final List<OnlineTransactionResponse.Transaction> transactions;

    /**
     * The list is stored as given and never changed here. It must be non-null, because
     * getItemCount reads its size. context must be a TransactionActivity, because the invoice
     * click casts it.
     */
    public TransactionAdapter(List<OnlineTransactionResponse.Transaction> transactions, Context context) {
        this.transactions = transactions;
        this.preferenceManager = new PreferenceManager(AppLevel.getInstance());
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_onile_transection, parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, @SuppressLint({}) final int position) {

        // The currency string from preferences is joined directly to the amount; a currency "X"
        // with amount "250" shows "X250".
        holder.tv_tran_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "" + transactions.get(position).getTransectionAmount());
        // Every row uses the same red colour and an arrow rotated by 180 degrees, whatever the
        // transaction is.
        holder.tv_tran_amount.setTextColor(ContextCompat.getColor(AppLevel.getInstance(), R.color.red_500));
        holder.tv_tran_title.setText(transactions.get(position).getPaymentForName());
        holder.iv_change.setImageResource(R.drawable.ic_arrow_downward);
        holder.iv_change.setRotation(180);
        holder.tv_tran_date.setText(transactions.get(position).getTransectionDate());
        // The second text view shows the payment mode, not a remaining amount.
        holder.tv_tran_remain_amount.setText(transactions.get(position).getPaymentMode());

        // The button shows only for a non-null, non-empty invoice value. The listener below is
        // attached even when the button is hidden.
        if (transactions.get(position).getTransection_invoice() != null && !transactions.get(position).getTransection_invoice().equalsIgnoreCase("")) {
            holder.btnInvoice.setVisibility(View.VISIBLE);
        } else {
            holder.btnInvoice.setVisibility(View.GONE);
        }

        holder.btnInvoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The invoice value read at click time is passed to InvoiceFragment, which is
                // shown as a dialog on the activity's fragment manager under the "invoiceDialog"
                // tag.
                InvoiceFragment dialogFragment = new InvoiceFragment(transactions.get(position).getTransection_invoice());
                dialogFragment.show(((TransactionActivity) context).getSupportFragmentManager(), "invoiceDialog");
            }
        });
    }

    public class TransactionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tran_title)
        public TextView tv_tran_title;

        @BindView(R.id.tv_tran_date)
        public TextView tv_tran_date;

        @BindView(R.id.tv_tran_amount)
        public TextView tv_tran_amount;

        @BindView(R.id.tv_tran_remain_amount)
        public TextView tv_tran_remain_amount;

        @BindView(R.id.iv_change)
        public ImageView iv_change;

        @BindView(R.id.btnInvoice)
        public Button btnInvoice;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated holder binding; the fields are null
            // until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
