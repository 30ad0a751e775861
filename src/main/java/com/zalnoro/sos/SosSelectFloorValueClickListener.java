/*
 * Opens the area dialog on the floor value with the floor choices that
 * SosSelectFragmentResponseTask built when a multi-floor response arrived.
 */
package com.zalnoro.sos;

import com.zalnoro.activity.OwnerSubscriber;

import android.view.View;

import com.zalnoro.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

class SosSelectFloorValueClickListener extends OnSingleClickListener {
   /**
    * Holds those choices, led by the All entry with id 0.
    */
   public final List countries;
   public final OwnerSubscriber<SOSSelectFragment> owner;

   public SosSelectFloorValueClickListener(OwnerSubscriber<SOSSelectFragment> owner, ArrayList items) {
      this.owner = owner;
      this.countries = items;
   }

   @Override
   public final void onSingleClick(View view) {
      this.owner.owner.showDialogArea(this.countries);
   }
}
