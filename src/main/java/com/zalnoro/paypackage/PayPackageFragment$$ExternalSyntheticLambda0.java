package com.zalnoro.paypackage;

import android.view.View;

import com.zalnoro.buysell.fragment.BuySellPaymentPlanFragment;
import com.zalnoro.refer.ReferUserListBottomFragment;

/**
 * Runnable whose run method chooses a call by $r8$classId. For id 0 it passes f$1 as the height
 * and f$0 as the view to PayPackageFragment.onStartPost.
 */
public final /* synthetic */ class PayPackageFragment$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ View f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ PayPackageFragment$$ExternalSyntheticLambda0(View view, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = view;
        this.f$1 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                View view = this.f$0;
                PayPackageFragment.onStartPost(this.f$1, view);
                return;
            case 1:
                View view2 = this.f$0;
                BuySellPaymentPlanFragment.$r8$lambda$9b3VQnmC84xI_SkirlZmZLYmOIE(this.f$1, view2);
                return;
            // Any id other than 0 or 1 takes this branch.
            default:
                View view3 = this.f$0;
                ReferUserListBottomFragment.setSheetPeekHeight(this.f$1, view3);
                return;
        }
    }
}
