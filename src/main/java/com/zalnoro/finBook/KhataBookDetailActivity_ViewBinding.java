/*
 * Binds the detail screen's views into KhataBookDetailActivity's fields and routes clicks on five
 * of them to its handler methods; unbind undoes both. The constructor looks each view up in
 * source, throwing if an id is missing or of the wrong type, then attaches debounced click
 * listeners. The views carrying listeners are kept here so unbind can detach them, and target is
 * cleared first, so a second unbind throws instead of running twice.
 */
package com.zalnoro.finBook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for KhataBookDetailActivity: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class KhataBookDetailActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind checks it to detect a second call.
     */
    private KhataBookDetailActivity target;
    /**
     * Each of these five holds a view that got a click listener, kept only so unbind can remove
     * that listener again.
     */
    private View view_linearAcceptPayment;
    private View view_linearGiveCredit;
    private View view_relaCall;
    private View view_relaMessage;
    private View view_tv_request_payment;

    @UiThread
    public KhataBookDetailActivity_ViewBinding(KhataBookDetailActivity target, View source) {
        this.target = target;
        // The string names the field in the exception thrown when the id is absent from source or
        // the view is not of the given class.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recykhataBook = Utils.findRequiredViewAsType(source, R.id.recykhataBook, "field 'recykhataBook'", RecyclerView.class);
        target.khataBookDetailTvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.khataBookDetailTvNoDataAvailable, "field 'khataBookDetailTvNoDataAvailable'", TextView.class);
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
        // Field and id differ in name: rel_LayBottom is bound to R.id.linLayBottom, so renaming
        // either one means changing this line.
        target.rel_LayBottom = Utils.findRequiredViewAsType(source, R.id.linLayBottom, "field 'rel_LayBottom'", RelativeLayout.class);
        target.rel_option = Utils.findRequiredViewAsType(source, R.id.rel_option, "field 'rel_option'", RelativeLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.lin_due = Utils.findRequiredViewAsType(source, R.id.lin_due, "field 'lin_due'", LinearLayout.class);
        target.linearAcceptPayment = Utils.findRequiredViewAsType(source, R.id.linearAcceptPayment, "field 'linearAcceptPayment'", LinearLayout.class);
        target.linearGiveCredit = Utils.findRequiredViewAsType(source, R.id.linearGiveCredit, "field 'linearGiveCredit'", LinearLayout.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.lin_bottom_option = Utils.findRequiredViewAsType(source, R.id.lin_bottom_option, "field 'lin_bottom_option'", LinearLayout.class);
        target.tv_request_payment = Utils.findRequiredViewAsType(source, R.id.tv_request_payment, "field 'tv_request_payment'", TextView.class);
        target.TvCredit = Utils.findRequiredViewAsType(source, R.id.TvCredit, "field 'TvCredit'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.tv_amount_due = Utils.findRequiredViewAsType(source, R.id.tv_amount_due, "field 'tv_amount_due'", TextView.class);
        target.tv_amount_due1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_due1, "field 'tv_amount_due1'", TextView.class);
        target.tv_amount_msg = Utils.findRequiredViewAsType(source, R.id.tv_amount_msg, "field 'tv_amount_msg'", TextView.class);
        target.tv_amount_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_msg1, "field 'tv_amount_msg1'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.advance = Utils.findRequiredViewAsType(source, R.id.advance, "field 'advance'", LinearLayout.class);
        target.TvDebit = Utils.findRequiredViewAsType(source, R.id.TvDebit, "field 'TvDebit'", TextView.class);
        target.relaCall = Utils.findRequiredViewAsType(source, R.id.relaCall, "field 'relaCall'", RelativeLayout.class);
        target.relaMessage = Utils.findRequiredViewAsType(source, R.id.relaMessage, "field 'relaMessage'", RelativeLayout.class);
        // The view already bound to target.linearAcceptPayment is looked up again as a plain View
        // for its click listener; this string names the handler method in any exception.
        view_linearAcceptPayment = Utils.findRequiredView(source, R.id.linearAcceptPayment, "method 'linearAcceptPayment'");
        // ButterKnife's debouncing listener drops a click that arrives before the re-enable it
        // posts after the previous click has run, so a quick double tap reaches the handler once.
        view_linearAcceptPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds target and calls its handler directly, which is why unbind
                // has to detach it.
                target.linearAcceptPayment();
            }
        });
        view_linearGiveCredit = Utils.findRequiredView(source, R.id.linearGiveCredit, "method 'linearGiveCredit'");
        view_linearGiveCredit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearGiveCredit();
            }
        });
        // relaCall and relaMessage follow the same pattern: one lookup as a typed field above and
        // one as a plain View here for the click.
        view_relaCall = Utils.findRequiredView(source, R.id.relaCall, "method 'relaCall'");
        view_relaCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relaCall();
            }
        });
        view_relaMessage = Utils.findRequiredView(source, R.id.relaMessage, "method 'relaMessage'");
        view_relaMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relaMessage();
            }
        });
        view_tv_request_payment = Utils.findRequiredView(source, R.id.tv_request_payment, "method 'tv_request_payment'");
        view_tv_request_payment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_request_payment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        KhataBookDetailActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every bound field so the activity holds no views after unbind; the views with
        // handlers are dealt with below.
        target.toolBar = null;
        target.recykhataBook = null;
        target.khataBookDetailTvNoDataAvailable = null;
        target.rel_nodata = null;
        target.rel_LayBottom = null;
        target.rel_option = null;
        target.lin_ps_load = null;
        target.lin_due = null;
        target.linearAcceptPayment = null;
        target.linearGiveCredit = null;
        target.iv_edit = null;
        target.iv_delete = null;
        target.tv_title = null;
        target.tv_due_date = null;
        target.swipe = null;
        target.lin_bottom_option = null;
        target.tv_request_payment = null;
        target.TvCredit = null;
        target.imgIcon = null;
        target.tv_amount_due = null;
        target.tv_amount_due1 = null;
        target.tv_amount_msg = null;
        target.tv_amount_msg1 = null;
        target.card = null;
        target.advance = null;
        target.TvDebit = null;
        target.relaCall = null;
        target.relaMessage = null;
        // Each listener captured target, so it is detached before the view reference is dropped;
        // otherwise a later click would still reach the activity.
        view_linearAcceptPayment.setOnClickListener(null);
        view_linearAcceptPayment = null;
        view_linearGiveCredit.setOnClickListener(null);
        view_linearGiveCredit = null;
        view_relaCall.setOnClickListener(null);
        view_relaCall = null;
        view_relaMessage.setOnClickListener(null);
        view_relaMessage = null;
        view_tv_request_payment.setOnClickListener(null);
        view_tv_request_payment = null;
    }
}
