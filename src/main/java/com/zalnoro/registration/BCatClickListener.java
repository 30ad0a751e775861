/*
 * Passes a stored block-category list to the activity's shoeDialogBCat on a single click, reaching
 * that activity through the BlockDataSubscriber given at construction.
 */
package com.zalnoro.registration;

import android.view.View;

import com.zalnoro.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

class BCatClickListener extends OnSingleClickListener {
	public final BlockDataSubscriber outer;
	public final List bCat;
	
	public BCatClickListener(BlockDataSubscriber o, ArrayList list) {
		outer = o;
		bCat = list;
	}
	
	@Override
	public final void onSingleClick(View view) {
		outer.activity.shoeDialogBCat(bCat);
	}
}
