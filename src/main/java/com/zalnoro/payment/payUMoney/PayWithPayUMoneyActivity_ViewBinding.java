/*
 * Connects the activity's loading layout to its view and later releases it. The constructor looks
 * the view up by id inside the given source and stores it on the activity. unbind then drops both
 * the kept target and that field, so unbind can succeed only once after each construction.
 */
package com.zalnoro.payment.payUMoney;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.LinearLayout;

/**
 * ButterKnife's binding for PayWithPayUMoneyActivity: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class PayWithPayUMoneyActivity_ViewBinding implements Unbinder {

    private PayWithPayUMoneyActivity target;

    @UiThread
    public PayWithPayUMoneyActivity_ViewBinding(PayWithPayUMoneyActivity target, View source) {
        this.target = target;
        target.PayWithPayUMoneyActivityLLoading = Utils.findRequiredViewAsType(source, R.id.PayWithPayUMoneyActivityLLoading, "field 'PayWithPayUMoneyActivityLLoading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWithPayUMoneyActivity target = this.target;
        // A second unbind finds target already nulled by the line below and throws, rather than
        // silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.PayWithPayUMoneyActivityLLoading = null;
    }
}
