/*
 * Keeps the old-member section and the activity's old_member flag (string 1 for yes, 0 for no) in
 * step with the yes/no radio buttons.
 */
package com.zalnoro.registration;

import android.view.View;
import android.widget.RadioGroup;

class OldMemberCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final BlockDataSubscriber outer;
	
	public OldMemberCheckedListener(BlockDataSubscriber o) {
		outer = o;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (outer.activity.rb_yes.isChecked()) {
			outer.activity.lyt_old_member.setVisibility(View.VISIBLE);
			outer.activity.old_member = "1";
		} else if (outer.activity.rb_no.isChecked()) {
			outer.activity.lyt_old_member.setVisibility(View.GONE);
			outer.activity.old_member = "0";
		}
	}
}
