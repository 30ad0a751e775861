package com.zalnoro.RenewPaymentHistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for RenewPaymentHistoryFragment: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class RenewPaymentHistoryFragment_ViewBinding implements Unbinder {

    private RenewPaymentHistoryFragment target;

    @UiThread
    public RenewPaymentHistoryFragment_ViewBinding(RenewPaymentHistoryFragment target, View source) {
        this.target = target;
        target.txt_pacakage_name = Utils.findRequiredViewAsType(source, R.id.txt_pacakage_name, "field 'txt_pacakage_name'", FincasysTextView.class);
        target.txt_pacakage_name_data = Utils.findRequiredViewAsType(source, R.id.txt_pacakage_name_data, "field 'txt_pacakage_name_data'", FincasysTextView.class);
        target.txt_pacakage_amount = Utils.findRequiredViewAsType(source, R.id.txt_pacakage_amount, "field 'txt_pacakage_amount'", FincasysTextView.class);
        target.txt_pacakage_amount_data = Utils.findRequiredViewAsType(source, R.id.txt_pacakage_amount_data, "field 'txt_pacakage_amount_data'", FincasysTextView.class);
        target.txt_trasaction_date = Utils.findRequiredViewAsType(source, R.id.txt_trasaction_date, "field 'txt_trasaction_date'", FincasysTextView.class);
        target.txt_trasaction_date_data = Utils.findRequiredViewAsType(source, R.id.txt_trasaction_date_data, "field 'txt_trasaction_date_data'", FincasysTextView.class);
        target.btnInvoice = Utils.findRequiredViewAsType(source, R.id.btnInvoice, "field 'btnInvoice'", Button.class);
        target.Re_Payment = Utils.findRequiredViewAsType(source, R.id.Re_Payment, "field 'Re_Payment'", RecyclerView.class);
        target.payment_info_status = Utils.findRequiredViewAsType(source, R.id.payment_info_status, "field 'payment_info_status'", FincasysTextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.txt_sanad_date = Utils.findRequiredViewAsType(source, R.id.txt_sanad_date, "field 'txt_sanad_date'", FincasysTextView.class);
        target.txt_sanad_date_data = Utils.findRequiredViewAsType(source, R.id.txt_sanad_date_data, "field 'txt_sanad_date_data'", FincasysTextView.class);
        target.lyt_sanad_date = Utils.findRequiredViewAsType(source, R.id.lyt_sanad_date, "field 'lyt_sanad_date'", LinearLayout.class);
        target.txt_register_date = Utils.findRequiredViewAsType(source, R.id.txt_register_date, "field 'txt_register_date'", FincasysTextView.class);
        target.txt_rigester_date_data = Utils.findRequiredViewAsType(source, R.id.txt_rigester_date_data, "field 'txt_rigester_date_data'", FincasysTextView.class);
        target.ly_transaction = Utils.findRequiredViewAsType(source, R.id.ly_transaction, "field 'ly_transaction'", LinearLayout.class);
        target.txt_expire_date = Utils.findRequiredViewAsType(source, R.id.txt_expire_date, "field 'txt_expire_date'", FincasysTextView.class);
        target.txt_expire_date_data = Utils.findRequiredViewAsType(source, R.id.txt_expire_date_data, "field 'txt_expire_date_data'", FincasysTextView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        target.lyt_membership = Utils.findRequiredViewAsType(source, R.id.lyt_membership, "field 'lyt_membership'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewPaymentHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txt_pacakage_name = null;
        target.txt_pacakage_name_data = null;
        target.txt_pacakage_amount = null;
        target.txt_pacakage_amount_data = null;
        target.txt_trasaction_date = null;
        target.txt_trasaction_date_data = null;
        target.btnInvoice = null;
        target.Re_Payment = null;
        target.payment_info_status = null;
        target.imgIcon = null;
        target.linLayNoData = null;
        target.lin_ps_load = null;
        target.txt_sanad_date = null;
        target.txt_sanad_date_data = null;
        target.lyt_sanad_date = null;
        target.txt_register_date = null;
        target.txt_rigester_date_data = null;
        target.ly_transaction = null;
        target.txt_expire_date = null;
        target.txt_expire_date_data = null;
        target.rel_root = null;
        target.lyt_membership = null;
        target.swipeRefreshLayout = null;
    }
}
