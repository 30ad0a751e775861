/*
 * Lists posting plans in a RecyclerView and hands a tapped plan to the PlanClick registered with
 * SetUpInterface. That must happen before any row can be tapped, since the click handler calls the
 * listener without a null check.
 */
package com.zalnoro.buysell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/** The posting plans on sale: name, description, number of posts and price; a tap picks one. */
public class BuySellPlanAdapter extends RecyclerView.Adapter<BuySellPlanAdapter.PlanHolder> {

    public interface PlanClick {
        void onPlanClick(BuySellPlanResponse.BuySellPlan plan);
    }

    private final Context context;
    private final List<BuySellPlanResponse.BuySellPlan> plans;
    private final PreferenceManager preferenceManager;
    private PlanClick planClick;

    public BuySellPlanAdapter(Context context, List<BuySellPlanResponse.BuySellPlan> plans) {
        this.context = context;
        this.plans = plans;
        // Created once and reused by every bind to read the currency text.
        this.preferenceManager = new PreferenceManager(context);
    }

    public void SetUpInterface(PlanClick planClick) {
        this.planClick = planClick;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_sell_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        BuySellPlanResponse.BuySellPlan plan = plans.get(position);
        holder.tvName.setText(plan.getPlanName());
        holder.tvDescription.setText(plan.getPlanDescription());
        // The count is a String, so setText shows it as text; an int passed here would be taken as
        // a resource id.
        holder.tvPosts.setText(plan.getNoOfPostCount());
        // The currency text comes first, so "$" and amount "99" give "$99"; a null amount shows as
        // "null" through string joining.
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + plan.getPlanAmount());
        // The plan is captured at bind time, so each rebind of a recycled row points the tap at
        // its new plan.
        holder.itemView.setOnClickListener(v -> planClick.onPlanClick(plan));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDescription;
        final TextView tvPosts;
        final TextView tvAmount;

        PlanHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.itemPlanTvName);
            tvDescription = view.findViewById(R.id.itemPlanTvDescription);
            tvPosts = view.findViewById(R.id.itemPlanTvPosts);
            tvAmount = view.findViewById(R.id.itemPlanTvAmount);
        }
    }
}
