/*
 * Connects a MaintenanceInvoice to the views of its layout and later disconnects it. The
 * constructor looks up each view in source by id, casts it to the declared type and stores it in a
 * field of target, then attaches debounced click listeners that call five target methods. unbind
 * reverses this: it nulls every field, removes each listener and marks the binding as used, so it
 * can run only once. source must already contain the invoice layout, since each lookup is
 * required.
 */
package com.zalnoro.Maintenance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for MaintenanceInvoice: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class MaintenanceInvoice_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind checks it to detect a second call and then
     * sets it to null.
     */
    private MaintenanceInvoice target;
    /**
     * Each view_ field keeps a clicked view only so unbind can remove its listener; the target's
     * own fields are a separate set of references.
     */
    private View view_btnAlreadyPaid;
    private View view_customPay;
    private View view_imgClose;
    private View view_imgClose2;
    private View view_new_btn_pay_now;

    /**
     * Must run on the main thread, as the annotation states, after the layout holding these ids is
     * inflated into source.
     */
    @UiThread
    public MaintenanceInvoice_ViewBinding(MaintenanceInvoice target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // string, when the id is missing from source or the view cannot be cast to the given
        // class.
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
        target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
        target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
        target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tvUserUnitName'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        // The class argument decides the cast: user_pic needs a CircularImageView in the layout,
        // so changing a view's type there means changing the matching class here.
        target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
        // tv_currency only needs to be a TextView; its text is not set here.
        target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
        // customPay is both a field here and, below, a click target bound to the same id; both
        // references point at the same view.
        target.customPay = Utils.findRequiredViewAsType(source, R.id.customPay, "field 'customPay'", LinearLayout.class);
        target.payInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.payInfoBottomSheet, "field 'payInfoBottomSheet'", RelativeLayout.class);
        // Field names must match the target's field names exactly, including case such as
        // CustompayBottomSheet, since this code assigns them directly.
        target.CustompayBottomSheet = Utils.findRequiredViewAsType(source, R.id.CustompayBottomSheet, "field 'CustompayBottomSheet'", RelativeLayout.class);
        target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
        target.lyt_bill_pay_date = Utils.findRequiredViewAsType(source, R.id.lyt_bill_pay_date, "field 'lyt_bill_pay_date'", LinearLayout.class);
        // btnPaid and btnUnpaid are cast only to TextView, so any TextView subclass in the layout
        // satisfies them.
        target.btnPaid = Utils.findRequiredViewAsType(source, R.id.btn_paid, "field 'btnPaid'", TextView.class);
        target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
        // new_btn_pay_now needs a FincasysButton; the same view also gets the pay click listener
        // further down.
        target.new_btn_pay_now = Utils.findRequiredViewAsType(source, R.id.new_btn_pay_now, "field 'new_btn_pay_now'", FincasysButton.class);
        target.card_full_pay = Utils.findRequiredViewAsType(source, R.id.card_full_pay, "field 'card_full_pay'", LinearLayout.class);
        target.card_min_pay = Utils.findRequiredViewAsType(source, R.id.card_min_pay, "field 'card_min_pay'", LinearLayout.class);
        target.rlPayableAmount = Utils.findRequiredViewAsType(source, R.id.rlPayableAmount, "field 'rlPayableAmount'", RelativeLayout.class);
        // The amount texts txt_full_pay_amount and txt_min_amount require FincasysTextView, while
        // enter_amount needs only a TextView.
        target.txt_full_pay_amount = Utils.findRequiredViewAsType(source, R.id.txt_full_pay_amount, "field 'txt_full_pay_amount'", FincasysTextView.class);
        target.enter_amount = Utils.findRequiredViewAsType(source, R.id.enter_amount, "field 'enter_amount'", TextView.class);
        target.txt_min_amount = Utils.findRequiredViewAsType(source, R.id.txt_min_amount, "field 'txt_min_amount'", FincasysTextView.class);
        // etv_custom_pay must be a FincasysEditText in the layout for this cast to succeed.
        target.etv_custom_pay = Utils.findRequiredViewAsType(source, R.id.etv_custom_pay, "field 'etv_custom_pay'", FincasysEditText.class);
        target.txt_maintenanceName = Utils.findRequiredViewAsType(source, R.id.txt_maintenanceName, "field 'txt_maintenanceName'", FincasysTextView.class);
        target.btn_pay_custom = Utils.findRequiredViewAsType(source, R.id.btn_pay_custom, "field 'btn_pay_custom'", FincasysButton.class);
        // The AndroidX Toolbar class is expected here, so the layout has to use that widget.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.choose_amount = Utils.findRequiredViewAsType(source, R.id.choose_amount, "field 'choose_amount'", TextView.class);
        target.pay_total_amount = Utils.findRequiredViewAsType(source, R.id.pay_total_amount, "field 'pay_total_amount'", TextView.class);
        target.pay_min_amount = Utils.findRequiredViewAsType(source, R.id.pay_min_amount, "field 'pay_min_amount'", TextView.class);
        target.pay_custom = Utils.findRequiredViewAsType(source, R.id.pay_custom, "field 'pay_custom'", TextView.class);
        target.MaintenanceInvoiceBilledToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBilledToTitle, "field 'MaintenanceInvoiceBilledToTitle'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        target.new_tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.new_tv_bill_amount, "field 'new_tv_bill_amount'", FincasysTextView.class);
        target.new_rlIGST = Utils.findRequiredViewAsType(source, R.id.new_rlIGST, "field 'new_rlIGST'", RelativeLayout.class);
        // Lookups run in declaration order and the first missing id stops the constructor, leaving
        // later fields unset and no listeners attached.
        target.new_version_lyt_paymentDetails = Utils.findRequiredViewAsType(source, R.id.new_version_lyt_paymentDetails, "field 'new_version_lyt_paymentDetails'", LinearLayout.class);
        target.new_calculation = Utils.findRequiredViewAsType(source, R.id.new_calculation, "field 'new_calculation'", LinearLayout.class);
        target.new_rlSubAmount = Utils.findRequiredViewAsType(source, R.id.new_rlSubAmount, "field 'new_rlSubAmount'", RelativeLayout.class);
        // View.class accepts any view, so new_viewSubAmount places no type demand on the layout.
        target.new_viewSubAmount = Utils.findRequiredViewAsType(source, R.id.new_viewSubAmount, "field 'new_viewSubAmount'", View.class);
        target.new_tvSubAmount = Utils.findRequiredViewAsType(source, R.id.new_tvSubAmount, "field 'new_tvSubAmount'", FincasysTextView.class);
        target.new_relViewLateFee = Utils.findRequiredViewAsType(source, R.id.new_relViewLateFee, "field 'new_relViewLateFee'", RelativeLayout.class);
        target.new_tvLateFee = Utils.findRequiredViewAsType(source, R.id.new_tvLateFee, "field 'new_tvLateFee'", FincasysTextView.class);
        target.new_tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.new_tvTotalAmount, "field 'new_tvTotalAmount'", FincasysTextView.class);
        target.new_tvPaybaleAmount = Utils.findRequiredViewAsType(source, R.id.new_tvPaybaleAmount, "field 'new_tvPaybaleAmount'", FincasysTextView.class);
        // payment_recipt is only found here; nothing in this binding sets its adapter or layout
        // manager.
        target.payment_recipt = Utils.findRequiredViewAsType(source, R.id.payment_recipt, "field 'payment_recipt'", RecyclerView.class);
        target.new_tvDisAmount = Utils.findRequiredViewAsType(source, R.id.new_tvDisAmount, "field 'new_tvDisAmount'", FincasysTextView.class);
        target.tvYouArePayingFor = Utils.findRequiredViewAsType(source, R.id.tvYouArePayingFor, "field 'tvYouArePayingFor'", TextView.class);
        // btnAlreadyPaid is both a field and, below, the first click target.
        target.btnAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", FincasysButton.class);
        target.btnProformaInvoice = Utils.findRequiredViewAsType(source, R.id.btnProformaInvoice, "field 'btnProformaInvoice'", FincasysButton.class);
        target.MaintenanceInvoicePaidDetailsTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePaidDetailsTitle, "field 'MaintenanceInvoicePaidDetailsTitle'", TextView.class);
        target.MaintenanceInvoiceLateFeesTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeesTitle, "field 'MaintenanceInvoiceLateFeesTitle'", TextView.class);
        // linLate binds R.id.lin_late: field names and ids differ in spelling in several lines, so
        // search by id when editing the layout.
        target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
        target.MaintenanceInvoiceSummaryToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSummaryToTitle, "field 'MaintenanceInvoiceSummaryToTitle'", TextView.class);
        target.MaintenanceInvoiceBillDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBillDateTitle, "field 'MaintenanceInvoiceBillDateTitle'", TextView.class);
        target.MaintenanceInvoiceDueDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDueDateTitle, "field 'MaintenanceInvoiceDueDateTitle'", TextView.class);
        target.MaintenanceInvoicePayDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayDateTitle, "field 'MaintenanceInvoicePayDateTitle'", TextView.class);
        target.MaintenanceInvoiceLateFeeTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeeTitle, "field 'MaintenanceInvoiceLateFeeTitle'", TextView.class);
        target.MaintenanceInvoiceDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDescriptionTitle, "field 'MaintenanceInvoiceDescriptionTitle'", TextView.class);
        target.MaintenanceInvoiceAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceAmountTitle, "field 'MaintenanceInvoiceAmountTitle'", TextView.class);
        target.MaintenanceInvoicenew_tvDis = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicenew_tvDis, "field 'MaintenanceInvoicenew_tvDis'", TextView.class);
        target.MaintenanceInvoiceSubAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSubAmountTitle, "field 'MaintenanceInvoiceSubAmountTitle'", TextView.class);
        target.MaintenanceInvoiceReceivedAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceReceivedAmountTitle, "field 'MaintenanceInvoiceReceivedAmountTitle'", TextView.class);
        // The last field lookup; the click bindings follow, each looking up its view again by id.
        target.MaintenanceInvoicePayableAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayableAmountTitle, "field 'MaintenanceInvoicePayableAmountTitle'", TextView.class);
        // findRequiredView skips the cast; the quoted method name appears in the
        // IllegalStateException if the id is missing.
        view_btnAlreadyPaid = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "method 'btnAlreadyPaid'");
        // DebouncingOnClickListener lets a click through only when no debounced click is pending;
        // until the main thread runs the posted re-enable, further taps on any such listener are
        // dropped, so a fast double tap calls the method once.
        view_btnAlreadyPaid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds the constructor's target parameter, not this.target, so it
                // keeps calling the activity until unbind removes it.
                target.btnAlreadyPaid();
            }
        });
        // customPay clicks call target.customPay(), a method sharing its name with the field bound
        // above.
        view_customPay = Utils.findRequiredView(source, R.id.customPay, "method 'customPay'");
        view_customPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customPay();
            }
        });
        // imgClose and imgClose2 are bound only for clicks; the target has no fields for them
        // here.
        view_imgClose = Utils.findRequiredView(source, R.id.imgClose, "method 'imgClose'");
        view_imgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose();
            }
        });
        // imgClose2 has its own listener and method, separate from imgClose.
        view_imgClose2 = Utils.findRequiredView(source, R.id.imgClose2, "method 'imgClose2'");
        view_imgClose2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose2();
            }
        });
        // With the debounce above, repeated taps on the pay button within one frame reach
        // new_btn_pay_now() once.
        view_new_btn_pay_now = Utils.findRequiredView(source, R.id.new_btn_pay_now, "method 'new_btn_pay_now'");
        view_new_btn_pay_now.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.new_btn_pay_now();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the nulling below work while this.target is already
        // cleared.
        MaintenanceInvoice target = this.target;
        // A second unbind fails here rather than dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, another unbind call is
        // still rejected.
        this.target = null;
        // Only the target's references are dropped; the views stay in the hierarchy and are not
        // altered.
        target.tvBillDate = null;
        target.tvBillDesc = null;
        target.tvBillPaymentDate = null;
        target.tvBillPaymentLate = null;
        target.tvUserUnitName = null;
        target.tvUserEmail = null;
        target.user_pic = null;
        target.tv_currency = null;
        target.customPay = null;
        target.payInfoBottomSheet = null;
        target.CustompayBottomSheet = null;
        target.tvBillDueDate = null;
        target.lyt_bill_pay_date = null;
        target.btnPaid = null;
        target.btnUnpaid = null;
        target.new_btn_pay_now = null;
        target.card_full_pay = null;
        target.card_min_pay = null;
        target.rlPayableAmount = null;
        target.txt_full_pay_amount = null;
        target.enter_amount = null;
        target.txt_min_amount = null;
        target.etv_custom_pay = null;
        target.txt_maintenanceName = null;
        target.btn_pay_custom = null;
        target.toolBar = null;
        target.choose_amount = null;
        target.pay_total_amount = null;
        target.pay_min_amount = null;
        target.pay_custom = null;
        target.MaintenanceInvoiceBilledToTitle = null;
        target.loading = null;
        target.new_tv_bill_amount = null;
        target.new_rlIGST = null;
        target.new_version_lyt_paymentDetails = null;
        target.new_calculation = null;
        target.new_rlSubAmount = null;
        target.new_viewSubAmount = null;
        target.new_tvSubAmount = null;
        target.new_relViewLateFee = null;
        target.new_tvLateFee = null;
        target.new_tvTotalAmount = null;
        target.new_tvPaybaleAmount = null;
        target.payment_recipt = null;
        target.new_tvDisAmount = null;
        target.tvYouArePayingFor = null;
        target.btnAlreadyPaid = null;
        target.btnProformaInvoice = null;
        target.MaintenanceInvoicePaidDetailsTitle = null;
        target.MaintenanceInvoiceLateFeesTitle = null;
        target.linLate = null;
        target.MaintenanceInvoiceSummaryToTitle = null;
        target.MaintenanceInvoiceBillDateTitle = null;
        target.MaintenanceInvoiceDueDateTitle = null;
        target.MaintenanceInvoicePayDateTitle = null;
        target.MaintenanceInvoiceLateFeeTitle = null;
        target.MaintenanceInvoiceDescriptionTitle = null;
        target.MaintenanceInvoiceAmountTitle = null;
        target.MaintenanceInvoicenew_tvDis = null;
        target.MaintenanceInvoiceSubAmountTitle = null;
        target.MaintenanceInvoiceReceivedAmountTitle = null;
        target.MaintenanceInvoicePayableAmountTitle = null;
        // Each listener is removed before its view reference is nulled; the reverse order would
        // throw NullPointerException. Removing it also stops clicks from reaching the unbound
        // target.
        view_btnAlreadyPaid.setOnClickListener(null);
        view_btnAlreadyPaid = null;
        view_customPay.setOnClickListener(null);
        view_customPay = null;
        view_imgClose.setOnClickListener(null);
        view_imgClose = null;
        view_imgClose2.setOnClickListener(null);
        view_imgClose2 = null;
        view_new_btn_pay_now.setOnClickListener(null);
        // After this the binding holds no references; a new MaintenanceInvoice_ViewBinding is
        // needed to bind again.
        view_new_btn_pay_now = null;
    }
}
