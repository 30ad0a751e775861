/*
 * Lists the credit-point plans on sale in a RecyclerView, using an inline adapter over
 * item_property_plan rows. The plan list travels in the fragment's arguments, so a fragment the
 * system rebuilds with the no-argument constructor shows the same plans. Each "buy" tap turns its
 * plan into a PaymentPayload and starts PaymentFetchDataActivity with it. An empty list shows the
 * "no_data_available" text instead of rows.
 */
package com.zalnoro.property.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.databinding.FragmentPropertyAllPlansBinding;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The point plans on sale. "Buy" hands the plan to the payment screen as a property plan payment
 * (VariableBag.BUY_PROPERTY_PLAN); the gateway screen records it with the backend.
 */
public class PropertyAllPlansFragment extends Fragment {

    /**
     * Replaced in onCreateView by the copy held in the arguments. The inline adapter reads this
     * field on every bind.
     */
    public List<GetPlanDetailsResponse.Plan> planList;
    public FragmentPropertyAllPlansBinding binding;
    public PreferenceManager preferenceManager;

    /**
     * Keeps the list and also stores it in the arguments. The cast needs a list whose class
     * implements Serializable, such as ArrayList; any other list throws ClassCastException here.
     */
    public PropertyAllPlansFragment(List<GetPlanDetailsResponse.Plan> planList) {
        this.planList = planList;
        Bundle args = new Bundle();
        args.putSerializable("planList", (Serializable) planList);
        setArguments(args);
    }

    /**
     * Used by the system when it recreates the tab; the plans come back from the arguments.
     */
    public PropertyAllPlansFragment() {
        // Starts empty. onCreateView takes the plans from the arguments when the system restores
        // them.
        this.planList = new ArrayList<>();
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras instead of the default ones. A view model made through
        // this fragment's default factory therefore gets neither the application nor the arguments
        // bundle from it.
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_property_all_plans, container, false);
        // The arguments win over the field, so a rebuilt fragment still gets the plans it was
        // first given.
        if (getArguments() != null) {
            planList = (List<GetPlanDetailsResponse.Plan>) getArguments().getSerializable("planList");
        }
        preferenceManager = new PreferenceManager(requireContext());
        binding.txtNoPlans.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        // The empty message and the list share the screen. The message is shown only when there
        // are no plans.
        binding.txtNoPlans.setVisibility(planList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvAllPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reads planList on each call instead of taking a copy, so the rows follow the field as it
        // stands when they bind.
        binding.rvAllPlans.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views
                // are looked up on each bind instead of being cached in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_plan, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GetPlanDetailsResponse.Plan plan = planList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvPlanName)).setText(plan.getCreditPointPlanName());
                ((TextView) holder.itemView.findViewById(R.id.tvPlanPoints)).setText(plan.getCreditPointPlanPoints() + " " + preferenceManager.getJSONKeyStringObject("points"));
                ((TextView) holder.itemView.findViewById(R.id.tvPlanAmount)).setText(plan.getCreditPointPlanAmount());
                ((TextView) holder.itemView.findViewById(R.id.tvPlanDescription)).setText(plan.getCreditPointPlanDescription());
                TextView buy = holder.itemView.findViewById(R.id.tvPlanBuy);
                buy.setText(preferenceManager.getJSONKeyStringObject("buy_now"));
                // The lambda captures this row's plan, so a recycled row always buys the plan it
                // shows.
                buy.setOnClickListener(v -> buyPlan(plan));
            }

            @Override
            public int getItemCount() {
                return planList.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds the payload from the tapped plan and opens PaymentFetchDataActivity with it.
     */
    private void buyPlan(GetPlanDetailsResponse.Plan plan) {
        PaymentPayload paymentPayload = new PaymentPayload();
        // Marks the payment as a property plan purchase. The plan id goes into paymentFor.
        paymentPayload.setPaymentTypeFor(VariableBag.BUY_PROPERTY_PLAN);
        paymentPayload.setPaymentFor(plan.getCreditPointPlanId());
        paymentPayload.setPaymentForName(plan.getCreditPointPlanName());
        // The description is the plan name, the same value as paymentForName.
        paymentPayload.setPaymentDesc(plan.getCreditPointPlanName());
        // The payment amount and the transaction amount are both the plan's amount, with no fee or
        // discount added.
        paymentPayload.setPaymentAmount(plan.getCreditPointPlanAmount());
        paymentPayload.setPaymentTransactionsAmount(plan.getCreditPointPlanAmount());
        Bundle bundle = new Bundle();
        // Passed as a Serializable under "paymentPayload", the key the payment screen must read.
        bundle.putSerializable("paymentPayload", paymentPayload);
        Intent intent = new Intent(getActivity(), PaymentFetchDataActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
