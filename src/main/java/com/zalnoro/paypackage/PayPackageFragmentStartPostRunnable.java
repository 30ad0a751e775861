/*
 * Runs one of three static calls picked by classId, each given the stored view and height. Id 1
 * goes to BuySellPaymentPlanFragment's handler, and any other id goes to
 * ReferUserListBottomFragment.setSheetPeekHeight.
 */
package com.zalnoro.paypackage;

import android.view.View;

import com.zalnoro.buysell.fragment.BuySellPaymentPlanFragment;
import com.zalnoro.refer.ReferUserListBottomFragment;

/**
 * Runnable whose run method chooses a call by classId. For id 0 it passes height
 * and view to PayPackageFragment.onStartPost.
 */
public final class PayPackageFragmentStartPostRunnable implements Runnable {
    public final int classId;
    public final View view;
    public final int height;

    /**
     * The second argument is the height and the third is the id, so (v, 120, 2) stores height 120
     * and takes the default branch.
     */
    public PayPackageFragmentStartPostRunnable(View view, int i, int i2) {
        this.classId = i2;
        this.view = view;
        this.height = i;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                View view = this.view;
                PayPackageFragment.onStartPost(this.height, view);
                return;
            case 1:
                View view2 = this.view;
                BuySellPaymentPlanFragment.$r8$lambda$9b3VQnmC84xI_SkirlZmZLYmOIE(this.height, view2);
                return;
            // Every id except 0 and 1, including negative ones, ends up here.
            default:
                View view3 = this.view;
                ReferUserListBottomFragment.setSheetPeekHeight(this.height, view3);
                return;
        }
    }
}
