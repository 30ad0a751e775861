/*
 * Binds BankAccResponse.ListData items to item_bank_account rows and forwards taps to the
 * RecyclerOnclickInterFace given through setUp. Each row gets four listeners, one per action. Each
 * passes the row's current adapter position and the bound item, so the handler can change the list
 * by index and still act on the account data. The adapter keeps the caller's list reference, so a
 * change to that list must be followed by a notify call.
 */
package com.zalnoro.myBankAcc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.List;

/** The member's bank accounts: bank, holder and number; view, edit, share and delete per row. */
public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankHolder> {

    /**
     * Implemented by the screen; each callback gets the position at tap time and the item bound to
     * that row.
     */
    public interface RecyclerOnclickInterFace {
        void onViewClick(int position, BankAccResponse.ListData item);

        void onEditClick(int position, BankAccResponse.ListData item);

        void onShareClick(int position, BankAccResponse.ListData item);

        void onDeleteClick(int position, BankAccResponse.ListData item);
    }

    private final List<BankAccResponse.ListData> list;
    /**
     * Null until setUp runs, and every listener calls through it, so setUp must come before any
     * tap.
     */
    private RecyclerOnclickInterFace onclick;

    /**
     * The list must not be null, because getItemCount reads its size directly.
     */
    public BankAccountAdapter(Context context, List<BankAccResponse.ListData> list) {
        this.list = list;
    }

    public void setUp(RecyclerOnclickInterFace onclick) {
        this.onclick = onclick;
    }

    @NonNull
    @Override
    public BankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankHolder holder, int position) {
        BankAccResponse.ListData item = list.get(position);
        holder.tvBankName.setText(item.getBankName());
        holder.tvHolder.setText(item.getAccountHolder());
        holder.tvNumber.setText(item.getAccountNumber());
        // Listeners are set again on every bind, so a recycled holder always reports the item it
        // is showing now.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // getAdapterPosition is read when the row is tapped, not at bind time, so it stays
                // right after items above are inserted or removed. It is RecyclerView.NO_POSITION
                // (-1) for a row already removed but still on screen.
                onclick.onViewClick(holder.getAdapterPosition(), item);
            }
        });
        holder.ivEdit.setOnClickListener(v -> onclick.onEditClick(holder.getAdapterPosition(), item));
        holder.ivShare.setOnClickListener(v -> onclick.onShareClick(holder.getAdapterPosition(), item));
        holder.ivDelete.setOnClickListener(v -> onclick.onDeleteClick(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the six row views once per holder, so binding makes no findViewById calls.
     */
    static class BankHolder extends RecyclerView.ViewHolder {
        final TextView tvBankName;
        final TextView tvHolder;
        final TextView tvNumber;
        final ImageView ivEdit;
        final ImageView ivShare;
        final ImageView ivDelete;

        BankHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.itemBankTvBankName);
            tvHolder = itemView.findViewById(R.id.itemBankTvHolder);
            tvNumber = itemView.findViewById(R.id.itemBankTvNumber);
            ivEdit = itemView.findViewById(R.id.itemBankIvEdit);
            ivShare = itemView.findViewById(R.id.itemBankIvShare);
            ivDelete = itemView.findViewById(R.id.itemBankIvDelete);
        }
    }
}
