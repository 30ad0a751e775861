/*
 * Requests the member plans for whichever member category the spinner selects, using the
 * BlockResponse it was built with.
 */
package com.zalnoro.registration;

import android.view.View;
import android.widget.AdapterView;

import com.zalnoro.networkResponce.BlockResponse;

class MemberCategorySelectedListener implements AdapterView.OnItemSelectedListener {
	public final BlockDataSubscriber outer;
	public final BlockResponse blockResponse;
	
	public MemberCategorySelectedListener(BlockDataSubscriber o, BlockResponse response) {
		outer = o;
		blockResponse = response;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes getMember_category directly, so the spinner items must be in the
		// same order as that list.
		outer.activity.GetMemberPlan(blockResponse.getMember_category().get(position).getMember_category_id());
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
