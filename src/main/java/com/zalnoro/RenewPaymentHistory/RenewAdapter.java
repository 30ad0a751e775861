/*
 * Shows one card per renewal package from a RenewPlanDetailsResponse, with an optional nested list
 * of slabs, and hands a tapped package to a PaynowClick callback. The owning screen builds the
 * adapter with the package list and an expiry flag, then registers the callback through
 * SetUpInterface. onBindViewHolder fills labels from PreferenceManager's JSON strings and creates
 * a fresh SlabAdapter for rows that have slabs. The expiry flag and each package's active flag
 * together decide which marker image shows and whether Pay Now is visible.
 */
package com.zalnoro.RenewPaymentHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.RenewPlanDetailsResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

public class RenewAdapter extends RecyclerView.Adapter<RenewAdapter.RenewViewHolder> {
    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();
    public Context context;
    public List<RenewPlanDetailsResponse.Package> packages;
    public PaynowClick paynowClick;
    public LinearLayoutManager mLayoutManager;
    public PreferenceManager preferenceManager;
    /**
     * Boxed flag: when true, each package's is_active decides Pay Now visibility; when false, Pay
     * Now is hidden on every row.
     */
    public Boolean isExpire;

    public RenewAdapter(Context context, List<RenewPlanDetailsResponse.Package> packages, Boolean isExpire) {
        this.context = context;
        this.packages = packages;
        preferenceManager = new PreferenceManager(context);
        this.isExpire = isExpire;
    }


    /**
     * Must be called before any Pay Now tap, because the click listener calls paynowClick
     * directly.
     */
    public void SetUpInterface(PaynowClick paynowClick) {
        this.paynowClick = paynowClick;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list handed to the constructor, so that list must
        // be non-null.
        return packages.size();
    }

    @NonNull
    @Override
    public RenewAdapter.RenewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // it to RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_renew_plan_details, parent, false);
        return new RenewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RenewAdapter.RenewViewHolder holder, final int position) {
        holder.txtPacakgeName.setText(packages.get(position).getPackageName());
        holder.txtPacakgeDetails.setText(packages.get(position).getPackage_desc());
        holder.txtPayNow.setText(preferenceManager.getJSONKeyStringObject("pay_now"));
        // With a null or empty slab list, both the slab block and the nested list are hidden and
        // the amount reads "<currency> 500". With slabs, the header labels and nested list show,
        // and the amount is prefixed with the total_amount label, as in "<total label> :
        // <currency> 500".
        if (packages.get(position).getSlab() != null && packages.get(position).getSlab().size() > 0) {
            holder.recy_slab.setVisibility(View.VISIBLE);
            holder.txtYear.setText("" + preferenceManager.getJSONKeyStringObject("year_in_word"));
            holder.txtAmount.setText("" + preferenceManager.getJSONKeyStringObject("amount"));
            mLayoutManager = new LinearLayoutManager(holder.recy_slab.getContext(), LinearLayoutManager.VERTICAL, false);
            mLayoutManager = new LinearLayoutManager(context);
            // Lets the nested list lay out its first five rows ahead of time while the outer list
            // scrolls.
            mLayoutManager.setInitialPrefetchItemCount(5);
            holder.recy_slab.setLayoutManager(mLayoutManager);
            // A new SlabAdapter on every bind, so a recycled holder never keeps the slabs of the
            // package it showed before.
            SlabAdapter complain_adpter = new SlabAdapter(context, packages.get(position).getSlab());
            holder.recy_slab.setAdapter(complain_adpter);
            holder.txtPacakgeAmount.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " : " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + packages.get(position).getPackageAmount());
            holder.lyt_slab.setVisibility(View.VISIBLE);
        } else {
            holder.lyt_slab.setVisibility(View.GONE);
            holder.recy_slab.setVisibility(View.GONE);
            holder.txtPacakgeAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + packages.get(position).getPackageAmount());
        }
        // With isExpire true, is_active true shows the active marker and Pay Now, false shows the
        // disabled marker and hides Pay Now, and null leaves all three views as the holder's
        // previous bind set them. With isExpire false, only Pay Now is hidden and the markers are
        // untouched.
        if (isExpire) {
            if (packages.get(position).getIs_active() != null) {
                if (packages.get(position).getIs_active()) {
                    holder.iv_top_active.setVisibility(View.VISIBLE);
                    holder.iv_top_disable.setVisibility(View.GONE);
                    holder.txtPayNow.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_top_active.setVisibility(View.GONE);
                    holder.iv_top_disable.setVisibility(View.VISIBLE);
                    holder.txtPayNow.setVisibility(View.GONE);
                }
            }
        } else {
            holder.txtPayNow.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and passes the package at the bound position to
        // the registered callback.
        holder.txtPayNow.setOnClickListener(view -> {
            paynowClick.PayPacakge(packages.get(position));
        });

    }

    /**
     * Implemented by the host screen to start payment for the chosen package.
     */
    public interface PaynowClick {
        void PayPacakge(RenewPlanDetailsResponse.Package aPackage);

    }

    public class RenewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_slab)
        public RecyclerView recy_slab;
        @BindView(R.id.iv_top_disable)
        public ImageView iv_top_disable;
        @BindView(R.id.iv_top_active)
        public ImageView iv_top_active;
        @BindView(R.id.txtPacakgeName)
        public FincasysTextView txtPacakgeName;
        @BindView(R.id.txtPacakgeDetails)
        public FincasysTextView txtPacakgeDetails;
        @BindView(R.id.txtPacakgeAmount)
        public FincasysTextView txtPacakgeAmount;
        @BindView(R.id.lyt_slab)
        public LinearLayout lyt_slab;
        @BindView(R.id.txtYear)
        public FincasysTextView txtYear;
        @BindView(R.id.txtAmount)
        public FincasysTextView txtAmount;
        @BindView(R.id.txtPayNow)
        public FincasysTextView txtPayNow;

        public RenewViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, so every listed id must exist in
            // raw_renew_plan_details.
            ButterKnife.bind(this, itemView);
        }
    }
}
