/*
 * Connects the payment screen's views to fields of PaymentFetchDataActivity and later disconnects
 * them. The constructor takes a root view, looks up 62 views inside it by resource id, checks each
 * one's class, and stores it in the matching activity field. unbind() sets the same 62 fields to
 * null and drops the stored activity. The layout with these ids must already be inside source when
 * the constructor runs. unbind() works only once per binding object.
 */
package com.zalnoro.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife's binding for PaymentFetchDataActivity: its @BindView fields and @OnClick methods.
 * Written out by hand because the build runs no annotation processor.
 */
public class PaymentFetchDataActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields this binding fills. It is set in the constructor and reset to null
     * by unbind(), and that null is how a second unbind() call is detected.
     */
    private PaymentFetchDataActivity target;

    /**
     * The lookups read the view hierarchy, and the annotation marks the constructor for the main
     * thread, where Android views are meant to be touched.
     */
    @UiThread
    public PaymentFetchDataActivity_ViewBinding(PaymentFetchDataActivity target, View source) {
        // The target is stored before any lookup. If a later lookup throws, the target is still
        // kept, the fields before the failing one are already assigned, and the ones after it stay
        // unset.
        this.target = target;
        // Each findRequiredViewAsType call searches source's hierarchy for the id and casts the
        // result to the given class. If the id is absent or the class does not match, ButterKnife
        // throws an exception whose message uses the quoted description, so that string should
        // keep naming the field it fills.
        target.paymentFetchDataActivityNVData = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityNVData, "field 'paymentFetchDataActivityNVData'", NestedScrollView.class);
        // The radio buttons are looked up one by one and in no group. Which one is checked, or
        // whether only one can be, is left to the layout and the activity.
        target.paymentFetchDataActivityRBCCAvenue = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBCCAvenue, "field 'paymentFetchDataActivityRBCCAvenue'", RadioButton.class);
        target.paymentFetchDataActivityRBRazorPayPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBRazorPayPayType, "field 'paymentFetchDataActivityRBRazorPayPayType'", RadioButton.class);
        target.paymentFetchDataActivityRBPhonePayPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBPhonePayPayType, "field 'paymentFetchDataActivityRBPhonePayPayType'", RadioButton.class);
        target.paymentFetchDataActivityRBFlutterWavePayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBFlutterWavePayType, "field 'paymentFetchDataActivityRBFlutterWavePayType'", RadioButton.class);
        target.paymentFetchDataActivityRBPayUMoneyPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBPayUMoneyPayType, "field 'paymentFetchDataActivityRBPayUMoneyPayType'", RadioButton.class);
        target.paymentFetchDataActivityRBPaytmPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBPaytmPayType, "field 'paymentFetchDataActivityRBPaytmPayType'", RadioButton.class);
        // The LinearLayout lookups need the view with each id to be a LinearLayout or a subclass.
        // A layout that swaps one for another container type makes the cast fail here.
        target.paymentFetchDataActivityLLPaytm = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLPaytm, "field 'paymentFetchDataActivityLLPaytm'", LinearLayout.class);
        target.rel_wallet_view = Utils.findRequiredViewAsType(source, R.id.rel_wallet_view, "field 'rel_wallet_view'", LinearLayout.class);
        target.paymentFetchDataActivityLinWalletUseAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLinWalletUseAmount, "field 'paymentFetchDataActivityLinWalletUseAmount'", LinearLayout.class);
        // FincasysTextView is passed as the cast target. The layout must declare this project
        // class, or a subclass, for the id, and a plain TextView there fails the lookup.
        target.paymentFetchDataActivityTVWalletAmountAppliedView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVWalletAmountAppliedView, "field 'paymentFetchDataActivityTVWalletAmountAppliedView'", FincasysTextView.class);
        target.paymentFetchDataActivityLLCCAvenue = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLCCAvenue, "field 'paymentFetchDataActivityLLCCAvenue'", LinearLayout.class);
        target.paymentFetchDataActivityLLPaytmFull = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLPaytmFull, "field 'paymentFetchDataActivityLLPaytmFull'", LinearLayout.class);
        target.paymentFetchDataActivityLLUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLUPI, "field 'paymentFetchDataActivityLLUPI'", LinearLayout.class);
        target.paymentFetchDataActivityLLPhonePay = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLPhonePay, "field 'paymentFetchDataActivityLLPhonePay'", LinearLayout.class);
        target.paymentFetchDataActivityLLFlutterWave = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLFlutterWave, "field 'paymentFetchDataActivityLLFlutterWave'", LinearLayout.class);
        target.paymentFetchDataActivityLLPayUMoney = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLPayUMoney, "field 'paymentFetchDataActivityLLPayUMoney'", LinearLayout.class);
        target.paymentFetchDataActivityLLRazorPay = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLRazorPay, "field 'paymentFetchDataActivityLLRazorPay'", LinearLayout.class);
        target.paymentFetchDataActivityLLNoPayment = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLNoPayment, "field 'paymentFetchDataActivityLLNoPayment'", LinearLayout.class);
        target.paymentFetchDataActivityLLLoading = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLLoading, "field 'paymentFetchDataActivityLLLoading'", LinearLayout.class);
        target.paymentFetchDataActivityLLLoadingUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLLoadingUPI, "field 'paymentFetchDataActivityLLLoadingUPI'", LinearLayout.class);
        // For each payment option the image and description views are bound as separate fields, so
        // each can be updated or hidden on its own.
        target.paymentFetchDataActivityIVPaytmImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPaytmImage, "field 'paymentFetchDataActivityIVPaytmImage'", ImageView.class);
        target.paymentFetchDataActivityIVPaytmRemark = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPaytmRemark, "field 'paymentFetchDataActivityIVPaytmRemark'", FincasysTextView.class);
        target.paymentFetchDataActivityIVPaytmDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPaytmDescription, "field 'paymentFetchDataActivityIVPaytmDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityIVPhonePayImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPhonePayImage, "field 'paymentFetchDataActivityIVPhonePayImage'", ImageView.class);
        target.paymentFetchDataActivityIVPhonePayDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPhonePayDescription, "field 'paymentFetchDataActivityIVPhonePayDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityIVFlutterWaveImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVFlutterWaveImage, "field 'paymentFetchDataActivityIVFlutterWaveImage'", ImageView.class);
        target.paymentFetchDataActivityIVFlutterWaveDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVFlutterWaveDescription, "field 'paymentFetchDataActivityIVFlutterWaveDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityIVPayUMoneyImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPayUMoneyImage, "field 'paymentFetchDataActivityIVPayUMoneyImage'", ImageView.class);
        target.paymentFetchDataActivityIVPayUMoneyDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPayUMoneyDescription, "field 'paymentFetchDataActivityIVPayUMoneyDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityIVRazorPayImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVRazorPayImage, "field 'paymentFetchDataActivityIVRazorPayImage'", ImageView.class);
        target.paymentFetchDataActivityIVRazorPayDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVRazorPayDescription, "field 'paymentFetchDataActivityIVRazorPayDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityIVCCAvenue = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVCCAvenue, "field 'paymentFetchDataActivityIVCCAvenue'", ImageView.class);
        // The pay button is typed as the project's FincasysButton, not a platform Button, so the
        // layout must declare that class for this id.
        target.paymentFetchDataActivityFBPay = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityFBPay, "field 'paymentFetchDataActivityFBPay'", FincasysButton.class);
        target.paymentFetchDataActivityCCAvenueDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityCCAvenueDescription, "field 'paymentFetchDataActivityCCAvenueDescription'", FincasysTextView.class);
        target.paymentFetchDataActivityCCAvenueRemark = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityCCAvenueRemark, "field 'paymentFetchDataActivityCCAvenueRemark'", FincasysTextView.class);
        // The radio button, remark text, verified icon and verify label are bound as separate
        // fields, so each can be shown or updated on its own.
        target.paymentFetchDataActivityRBYourUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBYourUPI, "field 'paymentFetchDataActivityRBYourUPI'", RadioButton.class);
        target.paymentFetchDataActivityTVUPIRemark = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVUPIRemark, "field 'paymentFetchDataActivityTVUPIRemark'", FincasysTextView.class);
        target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
        target.tvVerifyUpi = Utils.findRequiredViewAsType(source, R.id.tvVerifyUpi, "field 'tvVerifyUpi'", FincasysTextView.class);
        // The amount views are bound here before the activity fills them in. Every field in this
        // list is set by the time the constructor returns without throwing.
        target.paymentFetchDataActivityTVPaymentAmountView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentAmountView, "field 'paymentFetchDataActivityTVPaymentAmountView'", FincasysTextView.class);
        target.paymentFetchDataActivityTVViewAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVViewAmount, "field 'paymentFetchDataActivityTVViewAmount'", FincasysTextView.class);
        target.paymentFetchDataActivityLinViewAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLinViewAmount, "field 'paymentFetchDataActivityLinViewAmount'", LinearLayout.class);
        // etUPIId is an EditText, so the activity reads user input from this field. Its text is
        // not touched here.
        target.etUPIId = Utils.findRequiredViewAsType(source, R.id.etUPIId, "field 'etUPIId'", EditText.class);
        // ivLoad and the three process TextViews use the platform TextView and ImageView classes,
        // so any TextView subclass in the layout also passes the cast.
        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.ivLoad, "field 'ivLoad'", ImageView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'tvProcess'", TextView.class);
        target.tvProcessUPIWait = Utils.findRequiredViewAsType(source, R.id.tvProcessUPIWait, "field 'tvProcessUPIWait'", TextView.class);
        target.tvProcessUPIOpen = Utils.findRequiredViewAsType(source, R.id.tvProcessUPIOpen, "field 'tvProcessUPIOpen'", TextView.class);
        // The cast target is androidx.appcompat.widget.Toolbar, as imported, not
        // android.widget.Toolbar. A layout that uses the platform Toolbar for this id would fail
        // here.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.linCustomViewUpi = Utils.findRequiredViewAsType(source, R.id.linCustomViewUpi, "field 'linCustomViewUpi'", LinearLayout.class);
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tvWalletBalance, "field 'tvWalletBalance'", FincasysTextView.class);
        target.tvProcessUPICountDown = Utils.findRequiredViewAsType(source, R.id.tvProcessUPICountDown, "field 'tvProcessUPICountDown'", FincasysTextView.class);
        // The field tvProcessUPICountDownTitlel is bound to the id tvProcessUPICountDownTitle. The
        // field and id spellings differ, and the description string follows the field name, so an
        // error message names the field.
        target.tvProcessUPICountDownTitlel = Utils.findRequiredViewAsType(source, R.id.tvProcessUPICountDownTitle, "field 'tvProcessUPICountDownTitlel'", FincasysTextView.class);
        target.paymentFetchDataActivityTVPaymentFor = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentFor, "field 'paymentFetchDataActivityTVPaymentFor'", FincasysTextView.class);
        target.paymentFetchDataActivityTVPaymentForView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentForView, "field 'paymentFetchDataActivityTVPaymentForView'", FincasysTextView.class);
        target.paymentFetchDataActivityTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentAmount, "field 'paymentFetchDataActivityTVPaymentAmount'", FincasysTextView.class);
        target.paymentFetchDataActivityTVPayableAmountView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPayableAmountView, "field 'paymentFetchDataActivityTVPayableAmountView'", FincasysTextView.class);
        target.paymentFetchDataActivityTVWalletUseAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVWalletUseAmount, "field 'paymentFetchDataActivityTVWalletUseAmount'", FincasysTextView.class);
        target.paymentFetchDataActivityTVPaymentSummary = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentSummary, "field 'paymentFetchDataActivityTVPaymentSummary'", FincasysTextView.class);
        // chbUseWallet is a platform CheckBox. Its checked state and listeners are not set here.
        target.chbUseWallet = Utils.findRequiredViewAsType(source, R.id.chbUseWallet, "field 'chbUseWallet'", CheckBox.class);
        // The RecyclerView is only found and stored. Its adapter and layout manager are not set
        // here.
        target.paymentFetchDataActivityRVUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRVUPI, "field 'paymentFetchDataActivityRVUPI'", RecyclerView.class);
        // This list and the one in unbind() must stay in step. A field added here but not cleared
        // there would keep its view referenced after unbind().
        target.lyt_no_UPI_app = Utils.findRequiredViewAsType(source, R.id.lyt_no_UPI_app, "field 'lyt_no_UPI_app'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is set to null on the next steps.
        PaymentFetchDataActivity target = this.target;
        // A second call finds target null and throws IllegalStateException, so unbind() must be
        // called exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means this binding object no longer refers to the
        // activity, even while the field clearing below is still running.
        this.target = null;
        // Nulling the fields lets the activity let go of the views it found. Any activity code
        // that reads these fields after unbind() gets null and must not touch them.
        target.paymentFetchDataActivityNVData = null;
        target.paymentFetchDataActivityRBCCAvenue = null;
        target.paymentFetchDataActivityRBRazorPayPayType = null;
        target.paymentFetchDataActivityRBPhonePayPayType = null;
        target.paymentFetchDataActivityRBFlutterWavePayType = null;
        target.paymentFetchDataActivityRBPayUMoneyPayType = null;
        target.paymentFetchDataActivityRBPaytmPayType = null;
        target.paymentFetchDataActivityLLPaytm = null;
        target.rel_wallet_view = null;
        target.paymentFetchDataActivityLinWalletUseAmount = null;
        target.paymentFetchDataActivityTVWalletAmountAppliedView = null;
        target.paymentFetchDataActivityLLCCAvenue = null;
        target.paymentFetchDataActivityLLPaytmFull = null;
        target.paymentFetchDataActivityLLUPI = null;
        target.paymentFetchDataActivityLLPhonePay = null;
        target.paymentFetchDataActivityLLFlutterWave = null;
        target.paymentFetchDataActivityLLPayUMoney = null;
        target.paymentFetchDataActivityLLRazorPay = null;
        target.paymentFetchDataActivityLLNoPayment = null;
        target.paymentFetchDataActivityLLLoading = null;
        target.paymentFetchDataActivityLLLoadingUPI = null;
        target.paymentFetchDataActivityIVPaytmImage = null;
        target.paymentFetchDataActivityIVPaytmRemark = null;
        target.paymentFetchDataActivityIVPaytmDescription = null;
        target.paymentFetchDataActivityIVPhonePayImage = null;
        target.paymentFetchDataActivityIVPhonePayDescription = null;
        target.paymentFetchDataActivityIVFlutterWaveImage = null;
        target.paymentFetchDataActivityIVFlutterWaveDescription = null;
        target.paymentFetchDataActivityIVPayUMoneyImage = null;
        target.paymentFetchDataActivityIVPayUMoneyDescription = null;
        target.paymentFetchDataActivityIVRazorPayImage = null;
        target.paymentFetchDataActivityIVRazorPayDescription = null;
        target.paymentFetchDataActivityIVCCAvenue = null;
        target.paymentFetchDataActivityFBPay = null;
        target.paymentFetchDataActivityCCAvenueDescription = null;
        target.paymentFetchDataActivityCCAvenueRemark = null;
        target.paymentFetchDataActivityRBYourUPI = null;
        target.paymentFetchDataActivityTVUPIRemark = null;
        // The clearing order follows the constructor's lookup order, which makes the two lists
        // easy to compare when a field is added or removed.
        target.ivVerified = null;
        target.tvVerifyUpi = null;
        target.paymentFetchDataActivityTVPaymentAmountView = null;
        target.paymentFetchDataActivityTVViewAmount = null;
        target.paymentFetchDataActivityLinViewAmount = null;
        target.etUPIId = null;
        target.ivLoad = null;
        target.tvProcess = null;
        target.tvProcessUPIWait = null;
        target.tvProcessUPIOpen = null;
        target.toolBar = null;
        target.linCustomViewUpi = null;
        target.tvWalletBalance = null;
        target.tvProcessUPICountDown = null;
        target.tvProcessUPICountDownTitlel = null;
        target.paymentFetchDataActivityTVPaymentFor = null;
        target.paymentFetchDataActivityTVPaymentForView = null;
        target.paymentFetchDataActivityTVPaymentAmount = null;
        target.paymentFetchDataActivityTVPayableAmountView = null;
        target.paymentFetchDataActivityTVWalletUseAmount = null;
        target.paymentFetchDataActivityTVPaymentSummary = null;
        target.chbUseWallet = null;
        target.paymentFetchDataActivityRVUPI = null;
        // This is the 62nd and last field cleared, matching the final lookup in the constructor.
        // After this, neither the binding nor the activity's bound fields hold any of the views.
        target.lyt_no_UPI_app = null;
    }
}
