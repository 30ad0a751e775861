/*
 * Connects a PenaltyDetailsActivity to its inflated layout and later disconnects it. The
 * constructor looks up twenty-three views by id, casts each one to its field type and stores it on
 * the activity. It then looks up the three buttons again and routes their clicks to activity
 * methods. unbind reverses all of this and may run only once per binding.
 */
package com.zalnoro.penalty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for PenaltyDetailsActivity: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class PenaltyDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can reach the activity and detect a second call; unbind sets it to
     * null.
     */
    private PenaltyDetailsActivity target;
    /**
     * The three click views are kept so that unbind can remove their listeners; btnAlreadyPaid and
     * btnPay are the same views as the activity fields of those names, looked up a second time.
     */
    private View view_btnAlreadyPaid;
    private View view_btnInvoice;
    private View view_btnPay;

    /**
     * Must run on the main thread, with source already holding every id used below.
     */
    @UiThread
    public PenaltyDetailsActivity_ViewBinding(PenaltyDetailsActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when the id is missing from source or the view
        // is not of the given class; the quoted text only names the field in that message.
        target.tvPenaltyNameDate = Utils.findRequiredViewAsType(source, R.id.tvPenaltyNameDate, "field 'tvPenaltyNameDate'", FincasysTextView.class);
        target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvPayAmountTitle, "field 'tvPayAmountTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.ivPenalty = Utils.findRequiredViewAsType(source, R.id.ivPenalty, "field 'ivPenalty'", ImageView.class);
        target.tvReferAssociationTitle = Utils.findRequiredViewAsType(source, R.id.tvReferAssociationTitle, "field 'tvReferAssociationTitle'", FincasysTextView.class);
        target.btnAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", Button.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
        target.tvPenaltDesc = Utils.findRequiredViewAsType(source, R.id.tvPenaltDesc, "field 'tvPenaltDesc'", FincasysTextView.class);
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.llGST = Utils.findRequiredViewAsType(source, R.id.llGST, "field 'llGST'", LinearLayout.class);
        target.rlIGST = Utils.findRequiredViewAsType(source, R.id.rlIGST, "field 'rlIGST'", RelativeLayout.class);
        target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", TextView.class);
        target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
        target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", TextView.class);
        target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
        target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", TextView.class);
        target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
        target.tvTitleTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTitleTotalAmount, "field 'tvTitleTotalAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.relLayToolBar = Utils.findRequiredViewAsType(source, R.id.relLayToolBar, "field 'relLayToolBar'", RelativeLayout.class);
        // The layout view for this id must be a FincasysButton, or the cast fails at bind time.
        target.btnInvoice = Utils.findRequiredViewAsType(source, R.id.btnInvoice, "field 'btnInvoice'", FincasysButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopingViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomShapePagerIndicator.class);
        // Each anonymous listener captures target, so the activity stays reachable from these
        // views until unbind removes the listeners.
        view_btnAlreadyPaid = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "method 'btnAlreadyPaid'");
        // The debouncing listener drops clicks that arrive in a quick burst, so a double tap calls
        // btnAlreadyPaid only once.
        view_btnAlreadyPaid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAlreadyPaid();
            }
        });
        // The click goes to Invoice, not to a method named after the button.
        view_btnInvoice = Utils.findRequiredView(source, R.id.btnInvoice, "method 'Invoice'");
        view_btnInvoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Invoice();
            }
        });
        view_btnPay = Utils.findRequiredView(source, R.id.btnPay, "method 'btnPay'");
        view_btnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PenaltyDetailsActivity target = this.target;
        // A second call finds target null and throws; the local copy lets the fields be cleared
        // after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, the activity holds no views of the old layout, and any later use of these
        // fields throws NullPointerException.
        target.tvPenaltyNameDate = null;
        target.tvPayAmountTitle = null;
        target.tvAmount = null;
        target.ivPenalty = null;
        target.tvReferAssociationTitle = null;
        target.btnAlreadyPaid = null;
        target.btnPay = null;
        target.tvPenaltDesc = null;
        target.imgBackArrow = null;
        target.llGST = null;
        target.rlIGST = null;
        target.tvIGST = null;
        target.tvIGSTAmount = null;
        target.tvCGST = null;
        target.tvCGSTAmount = null;
        target.tvSGST = null;
        target.tvSGSTAmount = null;
        target.tvTitleTotalAmount = null;
        target.tvTotalAmount = null;
        target.relLayToolBar = null;
        target.btnInvoice = null;
        target.viewPager = null;
        target.indicator = null;
        // Removing the listeners drops the views' references back to the activity before the view
        // fields are released.
        view_btnAlreadyPaid.setOnClickListener(null);
        view_btnAlreadyPaid = null;
        view_btnInvoice.setOnClickListener(null);
        view_btnInvoice = null;
        view_btnPay.setOnClickListener(null);
        view_btnPay = null;
    }
}
