/*
 * Hands a stored country list to the activity's showDialogArea on a single click, reaching that
 * activity through the FloorUnitSubscriber given at construction.
 */
package com.zalnoro.registration;

import android.view.View;

import com.zalnoro.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

class AreaClickListener extends OnSingleClickListener {
	public final FloorUnitSubscriber outer;
	public final List country;
	
	public AreaClickListener(FloorUnitSubscriber o, ArrayList list) {
		outer = o;
		country = list;
	}
	
	@Override
	public final void onSingleClick(View v) {
		outer.activity.showDialogArea(country);
	}
}
