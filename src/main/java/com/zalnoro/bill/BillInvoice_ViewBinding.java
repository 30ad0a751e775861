/*
 * Connects BillInvoice to its layout. The constructor looks up each view by id, casts it to the
 * field's type and stores it in BillInvoice. It then attaches debounced click listeners to three
 * buttons; these call btnAlreadyPaid, btn_download_bill and btn_pay_now on the target. The three
 * clickable views are also kept in view_* fields so unbind can detach their listeners before
 * dropping them. unbind nulls every bound field and may run only once; the constructor throws at
 * the first id missing from source.
 */
package com.zalnoro.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for BillInvoice: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class BillInvoice_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind and used only to detect a second unbind. The click listeners capture the
     * constructor's target parameter instead of reading this field.
     */
    private BillInvoice target;
    /**
     * The three clickable views, kept so unbind can remove their listeners. The same views are
     * also stored in the target as typed fields: btnAlreadyPaid, btnDownloadBill and btnPayNow.
     */
    private View view_btnAlreadyPaid;
    private View view_btn_download_bill;
    private View view_btn_pay_now;

    @UiThread
    public BillInvoice_ViewBinding(BillInvoice target, View source) {
        this.target = target;
        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException naming the quoted field, so a layout change surfaces when the
        // binding is created. The fields are assigned directly, so BillInvoice cannot declare them
        // private.
        target.rlSubAmount = Utils.findRequiredViewAsType(source, R.id.rlSubAmount, "field 'rlSubAmount'", LinearLayout.class);
        target.rlAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.rlAmountWithOutGst, "field 'rlAmountWithOutGst'", LinearLayout.class);
        // The tax containers (rlSubAmount, rlAmountWithOutGst, rlIGST, llGST) are bound separately
        // from the label and amount TextViews that follow. A whole line can therefore be shown or
        // hidden independently of its text.
        target.rlIGST = Utils.findRequiredViewAsType(source, R.id.rlIGST, "field 'rlIGST'", LinearLayout.class);
        target.llGST = Utils.findRequiredViewAsType(source, R.id.llGST, "field 'llGST'", LinearLayout.class);
        target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", TextView.class);
        target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", TextView.class);
        target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
        target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
        target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", TextView.class);
        target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
        target.tvAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.tvAmountWithOutGst, "field 'tvAmountWithOutGst'", TextView.class);
        // Late fee, fixed fee and discount each have a LinearLayout row (relView*) bound
        // separately from their amount TextViews. The amount fields are tvLateFee, tvFixFee and
        // tvDisscount.
        target.relViewLateFee = Utils.findRequiredViewAsType(source, R.id.relViewLateFee, "field 'relViewLateFee'", LinearLayout.class);
        target.relViewFixFee = Utils.findRequiredViewAsType(source, R.id.relViewFixFee, "field 'relViewFixFee'", LinearLayout.class);
        target.relViewDisCount = Utils.findRequiredViewAsType(source, R.id.relViewDisCount, "field 'relViewDisCount'", LinearLayout.class);
        target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tvSubAmount, "field 'tvSubAmount'", TextView.class);
        target.tvDisscount = Utils.findRequiredViewAsType(source, R.id.tvDisscount, "field 'tvDisscount'", TextView.class);
        target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
        target.tvFixFee = Utils.findRequiredViewAsType(source, R.id.tvFixFee, "field 'tvFixFee'", TextView.class);
        target.btnDownloadBill = Utils.findRequiredViewAsType(source, R.id.btn_download_bill, "field 'btnDownloadBill'", Button.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tv_minimumCharge = Utils.findRequiredViewAsType(source, R.id.tv_minimumCharge, "field 'tv_minimumCharge'", TextView.class);
        target.lin_last_bill = Utils.findRequiredViewAsType(source, R.id.lin_last_bill, "field 'lin_last_bill'", LinearLayout.class);
        target.recy_last_bill = Utils.findRequiredViewAsType(source, R.id.recy_last_bill, "field 'recy_last_bill'", RecyclerView.class);
        target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Field and id names differ here. tvUserUnitName reads txt_user_name and tvUserEmail reads
        // txt_user_email. The lookup always uses the R.id argument; the quoted text only names the
        // field in errors.
        target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'tvUserUnitName'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.txt_user_email, "field 'tvUserEmail'", TextView.class);
        // tvBillAmount is the view with id tv_bill_amount. The view whose id is tvBillAmount goes
        // to tvBillAmountText further down, so search by id, not by field name, when changing
        // either one.
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
        target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
        target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
        target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
        // Bound here as a Button and again below as a plain View for its click listener; both
        // refer to the same view.
        target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
        target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
        target.tvamount_without_gst = Utils.findRequiredViewAsType(source, R.id.tvamount_without_gst, "field 'tvamount_without_gst'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_prevUnitDate = Utils.findRequiredViewAsType(source, R.id.tv_prevUnitDate, "field 'tv_prevUnitDate'", TextView.class);
        target.tv_unitReadDate = Utils.findRequiredViewAsType(source, R.id.tv_unitReadDate, "field 'tv_unitReadDate'", TextView.class);
        target.tvlate_fee_applied = Utils.findRequiredViewAsType(source, R.id.tvlate_fee_applied, "field 'tvlate_fee_applied'", TextView.class);
        // linLate reads id lin_late. btnUnpaid is cast to TextView despite its name, so the layout
        // element must be a TextView or a subclass such as Button.
        target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
        target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
        target.btnAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", Button.class);
        // These four reading fields are cast to FincasysTextView, so the layout must use that
        // class here; a plain TextView would fail the cast.
        target.tvPricePerUnit = Utils.findRequiredViewAsType(source, R.id.tvPricePerUnit, "field 'tvPricePerUnit'", FincasysTextView.class);
        target.tvUsedUnit = Utils.findRequiredViewAsType(source, R.id.tvUsedUnit, "field 'tvUsedUnit'", FincasysTextView.class);
        target.tvPreviousUnit = Utils.findRequiredViewAsType(source, R.id.tvPreviousUnit, "field 'tvPreviousUnit'", FincasysTextView.class);
        target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tvCurrentUnit, "field 'tvCurrentUnit'", FincasysTextView.class);
        // Three more name and id swaps: id tvBillAmount goes to tvBillAmountText, tvFixedCharge to
        // tvFixedChargeText, and tvDiscount to tvDiscountText.
        target.tvBillAmountText = Utils.findRequiredViewAsType(source, R.id.tvBillAmount, "field 'tvBillAmountText'", TextView.class);
        target.tvFixedChargeText = Utils.findRequiredViewAsType(source, R.id.tvFixedCharge, "field 'tvFixedChargeText'", TextView.class);
        target.tvSubAmountText = Utils.findRequiredViewAsType(source, R.id.tvSubAmountText, "field 'tvSubAmountText'", TextView.class);
        target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscountText'", TextView.class);
        target.tvTotalAmountText = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountText, "field 'tvTotalAmountText'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tvUnits, "field 'tvUnits'", TextView.class);
        target.tvBillAmountLast = Utils.findRequiredViewAsType(source, R.id.tvBillAmountLast, "field 'tvBillAmountLast'", TextView.class);
        target.tvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tvBillDateTitle, "field 'tvBillDateTitle'", TextView.class);
        // The BillInvoice* title fields are named exactly after their ids.
        target.BillInvoicetvBilledtoTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilledtoTitle, "field 'BillInvoicetvBilledtoTitle'", TextView.class);
        target.BillInvoiceSummaryOfTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceSummaryOfTitle, "field 'BillInvoiceSummaryOfTitle'", TextView.class);
        target.BillInvoicetvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCategoryTitle, "field 'BillInvoicetvCategoryTitle'", TextView.class);
        target.BillInvoicetvBilldueDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilldueDateTitle, "field 'BillInvoicetvBilldueDateTitle'", TextView.class);
        target.BillInvoicetvPayDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPayDateTitle, "field 'BillInvoicetvPayDateTitle'", TextView.class);
        target.BillInvoiceUnitReadingDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceUnitReadingDateTitle, "field 'BillInvoiceUnitReadingDateTitle'", TextView.class);
        target.BillInvoicetvCurrentUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentUnitTitle, "field 'BillInvoicetvCurrentUnitTitle'", TextView.class);
        target.BillInvoicetvLatefeeTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvLatefeeTitle, "field 'BillInvoicetvLatefeeTitle'", TextView.class);
        target.BillInvoicetvDescription = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvDescription, "field 'BillInvoicetvDescription'", TextView.class);
        target.BillInvoicetvCurrentReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentReadingTitle, "field 'BillInvoicetvCurrentReadingTitle'", TextView.class);
        target.BillInvoicePreviousReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicePreviousReadingTitle, "field 'BillInvoicePreviousReadingTitle'", TextView.class);
        target.BillInvoicetvUnitComsumedTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvUnitComsumedTitle, "field 'BillInvoicetvUnitComsumedTitle'", TextView.class);
        target.BillInvoicetvPricePerUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPricePerUnitTitle, "field 'BillInvoicetvPricePerUnitTitle'", TextView.class);
        target.BillInvoicebtn_paid = Utils.findRequiredViewAsType(source, R.id.BillInvoicebtn_paid, "field 'BillInvoicebtn_paid'", TextView.class);
        // Looked up again as an untyped View because the listener needs only View. The description
        // names the handler method, so a missing id reports which click binding failed.
        view_btnAlreadyPaid = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "method 'btnAlreadyPaid'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted
        // re-enable runs on the main thread. Two quick taps on a payment button reach the target
        // only once.
        view_btnAlreadyPaid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor's target parameter, captured by the anonymous
                // class, not through this.target. Clearing the field alone would not stop clicks,
                // which is why unbind removes the listener.
                target.btnAlreadyPaid();
            }
        });
        view_btn_download_bill = Utils.findRequiredView(source, R.id.btn_download_bill, "method 'btn_download_bill'");
        view_btn_download_bill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_download_bill();
            }
        });
        // Adding another click handler takes a view_* field, a lookup and listener in this
        // constructor, and a matching listener removal in unbind.
        view_btn_pay_now = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'btn_pay_now'");
        view_btn_pay_now.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_pay_now();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read once into a local and the field is nulled before any other work. A second
        // call then throws "Bindings already cleared." instead of silently doing nothing.
        BillInvoice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls all 74 fields bound above, in the constructor's order, so BillInvoice no longer
        // holds this view tree. BillInvoice must not read them after unbind.
        target.rlSubAmount = null;
        target.rlAmountWithOutGst = null;
        target.rlIGST = null;
        target.llGST = null;
        target.tvCGST = null;
        target.tvSGST = null;
        target.tvCGSTAmount = null;
        target.tvSGSTAmount = null;
        target.tvIGST = null;
        target.tvIGSTAmount = null;
        target.tvAmountWithOutGst = null;
        target.relViewLateFee = null;
        target.relViewFixFee = null;
        target.relViewDisCount = null;
        target.tvSubAmount = null;
        target.tvDisscount = null;
        target.tvLateFee = null;
        target.tvFixFee = null;
        target.btnDownloadBill = null;
        target.ps_bar = null;
        target.scroll = null;
        target.tv_minimumCharge = null;
        target.lin_last_bill = null;
        target.recy_last_bill = null;
        target.tv_list_size = null;
        target.toolBar = null;
        target.tvUserUnitName = null;
        target.tvUserEmail = null;
        target.tvBillAmount = null;
        target.tvBillDueDate = null;
        target.tvBillDesc = null;
        target.tvBillName = null;
        target.tvBillDate = null;
        target.tvBillPaymentDate = null;
        target.tvBillPaymentLate = null;
        target.btnPayNow = null;
        target.user_pic = null;
        target.tvamount_without_gst = null;
        target.tvTotalAmount = null;
        target.tvStatus = null;
        target.tv_note = null;
        target.tv_prevUnitDate = null;
        target.tv_unitReadDate = null;
        target.tvlate_fee_applied = null;
        target.linLate = null;
        target.btnUnpaid = null;
        target.btnAlreadyPaid = null;
        target.tvPricePerUnit = null;
        target.tvUsedUnit = null;
        target.tvPreviousUnit = null;
        target.tvCurrentUnit = null;
        target.tvBillAmountText = null;
        target.tvFixedChargeText = null;
        target.tvSubAmountText = null;
        target.tvDiscountText = null;
        target.tvTotalAmountText = null;
        target.tvMonth = null;
        target.tvUnits = null;
        target.tvBillAmountLast = null;
        target.tvBillDateTitle = null;
        target.BillInvoicetvBilledtoTitle = null;
        target.BillInvoiceSummaryOfTitle = null;
        target.BillInvoicetvCategoryTitle = null;
        target.BillInvoicetvBilldueDateTitle = null;
        target.BillInvoicetvPayDateTitle = null;
        target.BillInvoiceUnitReadingDateTitle = null;
        target.BillInvoicetvCurrentUnitTitle = null;
        target.BillInvoicetvLatefeeTitle = null;
        target.BillInvoicetvDescription = null;
        target.BillInvoicetvCurrentReadingTitle = null;
        target.BillInvoicePreviousReadingTitle = null;
        target.BillInvoicetvUnitComsumedTitle = null;
        target.BillInvoicetvPricePerUnitTitle = null;
        target.BillInvoicebtn_paid = null;
        // Each listener is removed before its view reference is dropped. Otherwise the view would
        // keep calling BillInvoice through the captured target after unbind.
        view_btnAlreadyPaid.setOnClickListener(null);
        view_btnAlreadyPaid = null;
        view_btn_download_bill.setOnClickListener(null);
        view_btn_download_bill = null;
        view_btn_pay_now.setOnClickListener(null);
        view_btn_pay_now = null;
    }
}
