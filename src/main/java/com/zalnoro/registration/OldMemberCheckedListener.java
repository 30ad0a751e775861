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
		// Reads the radio buttons rather than checkedId; if neither is checked, nothing changes.
		if (outer.this$0.rb_yes.isChecked()) {
			outer.this$0.lyt_old_member.setVisibility(View.VISIBLE);
			// old_member is "1" for yes and "0" for no.
			outer.this$0.old_member = "1";
		} else if (outer.this$0.rb_no.isChecked()) {
			outer.this$0.lyt_old_member.setVisibility(View.GONE);
			outer.this$0.old_member = "0";
		}
	}
}
