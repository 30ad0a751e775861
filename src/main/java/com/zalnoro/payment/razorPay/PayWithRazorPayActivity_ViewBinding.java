/*
 * Binds the payment activity's loading LinearLayout into the activity's field when constructed,
 * and clears that field again on unbind.
 */
package com.zalnoro.payment.razorPay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class PayWithRazorPayActivity_ViewBinding implements Unbinder {
    private PayWithRazorPayActivity target;

    @UiThread
    public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target) {
        // The window's decor view is the search root, so the loading layout must already be in the
        // activity's content view when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
        // quoted field name appears in that error message.
        target.PayWithRazorPayActivityLLoading = Utils.findRequiredViewAsType(
                source, R.id.PayWithRazorPayActivityLLoading, "field 'PayWithRazorPayActivityLLoading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWithRazorPayActivity target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.PayWithRazorPayActivityLLoading = null;
    }
}
