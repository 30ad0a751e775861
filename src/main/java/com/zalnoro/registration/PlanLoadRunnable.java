/*
 * Applies a member-plan response to the registration screen: on a success status it shows the plan
 * section as a two-column grid of packages, otherwise it hides that section.
 */
package com.zalnoro.registration;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnoro.networkResponce.MemberPlanResponse;
import com.zalnoro.paypackage.PackageAdapter;
import com.zalnoro.utils.VariableBag;

class PlanLoadRunnable implements Runnable {
	public final MemberPlanSubscriber outer;
	public final MemberPlanResponse memberPlanResponse;
	
	public PlanLoadRunnable(MemberPlanSubscriber o, MemberPlanResponse response) {
		outer = o;
		memberPlanResponse = response;
	}
	
	@Override
	public final void run() {
		if (memberPlanResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
			outer.activity.lyt_pay_plan.setVisibility(View.VISIBLE);
			outer.activity.rvPlan.setLayoutManager(new GridLayoutManager(outer.activity, 2));
			outer.activity.packageAdapter = new PackageAdapter(outer.activity, memberPlanResponse.getPackages());
			outer.activity.rvPlan.setAdapter(outer.activity.packageAdapter);
			// The dispatcher gets this runnable as its target, and its pay callback reaches the
			// activity through outer to store the chosen package.
			outer.activity.packageAdapter.SetUpInterface(new ClickDispatcher(this, 1));
		} else
			outer.activity.lyt_pay_plan.setVisibility(View.GONE);
	}
}
