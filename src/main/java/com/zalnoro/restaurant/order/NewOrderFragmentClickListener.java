/*
 * One click listener class serves several screens: classId chooses which class's static method
 * receives the target and the clicked view. The id and the target's actual class must agree,
 * because each branch casts target to that class, and a mismatch fails with ClassCastException at
 * click time. Both fields are final, so a listener's routing is fixed when it is built.
 */
package com.zalnoro.restaurant.order;

import android.view.View;

/**
 * Click listener shared by several screens. target holds the screen, and classId picks the method
 * that receives the clicked view.
 */
public final class NewOrderFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public NewOrderFragmentClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 clears NewOrderFragment's search. Any id above 4 goes to
        // SearchMenuListDialogFragment.
        switch (this.classId) {
            case 0:
                NewOrderFragment.runClearSearch((NewOrderFragment) this.target, view);
                return;
            // Ids 1 to 4 each cast target to one class and hand it the view; negative ids also
            // fall into the default branch.
            case 1:
                CartOrderListDialogFragment.$r8$lambda$PfRaZIqGE46oC41d2iifGSQIN4o((CartOrderListDialogFragment) this.target, view);
                return;
            case 2:
                CurrentOrderFragment.$r8$lambda$U_4oFKUdv8das6FNwLtzJ1mBGDE((CurrentOrderFragment) this.target, view);
                return;
            case 3:
                HistoryOrderFragment.$r8$lambda$BgC9v2fKkt6cfSCZfIChfPUr3Lg((HistoryOrderFragment) this.target, view);
                return;
            case 4:
                RestaurantListActivity.$r8$lambda$mUTccFYHkwgi37Ee_gBkj_5RVYs((RestaurantListActivity) this.target, view);
                return;
            default:
                SearchMenuListDialogFragment.$r8$lambda$x5eqXAJZgkEm8vYKZ_ZW57exdc4((SearchMenuListDialogFragment) this.target, view);
                return;
        }
    }
}
