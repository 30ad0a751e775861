/*
 * Looks up the four views the fragment uses from an inflated layout and stores them in its public
 * fields. unbind clears them again. Each lookup fails with an exception if the id is missing or
 * the view has a different type.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class IncomeBalanceSheetFragment_ViewBinding implements Unbinder {

   /**
    * Set to null by unbind, which is how a second unbind is detected.
    */
   private IncomeBalanceSheetFragment target;

   @UiThread
   public IncomeBalanceSheetFragment_ViewBinding(IncomeBalanceSheetFragment target, View view) {
      this.target = target;
      target.ps_bar = Utils.findRequiredViewAsType(view, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
      target.tv_no_data = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
      target.recy_mb_bsheet = Utils.findRequiredViewAsType(view, R.id.recy_mb_bsheet, "field 'recy_mb_bsheet'", RecyclerView.class);
      target.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
   }

   @CallSuper
   public void unbind() {
      IncomeBalanceSheetFragment target = this.target;
      if (target == null) {
         // A second unbind is treated as a usage error rather than ignored.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ps_bar = null;
         target.tv_no_data = null;
         target.recy_mb_bsheet = null;
         target.swipe = null;
      }
   }

}
