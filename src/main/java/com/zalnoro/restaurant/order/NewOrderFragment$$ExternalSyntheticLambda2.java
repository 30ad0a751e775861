package com.zalnoro.restaurant.order;

import android.view.View;

/**
 * Click listener shared by several screens. f$0 holds the screen, and $r8$classId picks the method
 * that receives the clicked view.
 */
public final class NewOrderFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public NewOrderFragment$$ExternalSyntheticLambda2(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 clears NewOrderFragment's search. Any id above 4 goes to
        // SearchMenuListDialogFragment.
        switch (this.$r8$classId) {
            case 0:
                NewOrderFragment.runClearSearch((NewOrderFragment) this.f$0, view);
                return;
            case 1:
                CartOrderListDialogFragment.$r8$lambda$PfRaZIqGE46oC41d2iifGSQIN4o((CartOrderListDialogFragment) this.f$0, view);
                return;
            case 2:
                CurrentOrderFragment.$r8$lambda$U_4oFKUdv8das6FNwLtzJ1mBGDE((CurrentOrderFragment) this.f$0, view);
                return;
            case 3:
                HistoryOrderFragment.$r8$lambda$BgC9v2fKkt6cfSCZfIChfPUr3Lg((HistoryOrderFragment) this.f$0, view);
                return;
            case 4:
                RestaurantListActivity.$r8$lambda$mUTccFYHkwgi37Ee_gBkj_5RVYs((RestaurantListActivity) this.f$0, view);
                return;
            default:
                SearchMenuListDialogFragment.$r8$lambda$x5eqXAJZgkEm8vYKZ_ZW57exdc4((SearchMenuListDialogFragment) this.f$0, view);
                return;
        }
    }
}
