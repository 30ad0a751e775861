/*
 * Shows one penalty passed in by the launching intent: its date, name, amount, tax rows, photo and
 * a looping slider of its images, along with pay, already-paid or cancel-request, and invoice
 * actions. onViewReady reads the serialized penalty from the "Penalty" extra, builds the slider
 * through getSliderData, picks the buttons by paid status, and then fills the labels and tax rows.
 * Pay hands a PaymentPayload to the payment screen. Already Paid either passes an
 * AlreadyPaymentDonePayload on, or, when a request is pending, asks for confirmation and calls
 * deleteRequest. Every click handler reads the penalty field, which is set only in onViewReady.
 */
package com.zalnoro.penalty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PenaltyResponse;
import com.zalnoro.payment.AlreadyPaymentDoneActivity;
import com.zalnoro.payment.AlreadyPaymentDonePayload;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class PenaltyDetailsActivity extends BaseActivityClass {

    @BindView(R.id.tvPenaltyNameDate)
    public FincasysTextView tvPenaltyNameDate;
    @BindView(R.id.tvPayAmountTitle)
    public TextView tvPayAmountTitle;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.ivPenalty)
    public ImageView ivPenalty;
    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvReferAssociationTitle;
    @BindView(R.id.btnAlreadyPaid)
    public Button btnAlreadyPaid;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.tvPenaltDesc)
    public FincasysTextView tvPenaltDesc;
    // Extras of the launching intent, read once in onViewReady; the click handlers declare their
    // own local bundles, which shadow this field.
    public Bundle bundle;
    // The penalty being shown, deserialized from the "Penalty" extra; it stays null when the extra
    // is absent.
    public PenaltyResponse.Penalty penalty;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.llGST)
    public LinearLayout llGST;
    @BindView(R.id.rlIGST)
    public RelativeLayout rlIGST;
    @BindView(R.id.tvIGST)
    public TextView tvIGST;
    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;
    @BindView(R.id.tvCGST)
    public TextView tvCGST;
    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.tvSGST)
    public TextView tvSGST;
    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;

    @BindView(R.id.tvTitleTotalAmount)
    public TextView tvTitleTotalAmount;

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;

    @BindView(R.id.relLayToolBar)
    public RelativeLayout relLayToolBar;
    @BindView(R.id.btnInvoice)
    public FincasysButton btnInvoice;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    // Holds the same list object the penalty returns, because assignment does not copy it; the
    // slider adapter is built on it.
    public List<PenaltyResponse.PenaltyImg> penaltyImgs;

    // Must run after penalty is set, because it reads the image list from it. Indicator dots are
    // plain 15 by 15 pixel views with selected and unselected backgrounds, and pager scroll
    // progress is forwarded to the indicator so the highlight follows swipes. Tapping a slide
    // opens that image's penalty photo in an ImageViewFragment dialog.
    private void getSliderData() {
        penaltyImgs = new ArrayList<>();
        penaltyImgs.clear();
    
        // Replaces the empty list built just above, so the earlier allocation and clear have no
        // lasting effect.
        penaltyImgs = penalty.getPenaltyImgs();
        final PenaltySliderInfiniteAdapter penaltySliderCommentPagerAdapter = new PenaltySliderInfiniteAdapter(this, penaltyImgs, true);
        viewPager.setAdapter(penaltySliderCommentPagerAdapter);
        indicator.setHighlighterViewDelegate(parent -> { // selected background circle indicator
            View v = new View(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(15, 15);
            v.setLayoutParams(params);
            v.setBackgroundResource(R.drawable.circle_selected);
            return v;
        });
        indicator.setUnselectedViewDelegate(parent -> { // unselected background circle indicator
            View v = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            v.setLayoutParams(params);
            v.setBackgroundResource(R.drawable.circle_unselected);
            return v;
        });
        // The listener type requires a return value; null is returned because only the indicator
        // update matters.
        viewPager.setOnIndicatorProgress((selectingPosition, progress) -> {
            indicator.onPageScrolled(selectingPosition, progress);
            return null;
        });
        // Read from the pager after its adapter is set, so the dot count matches the images just
        // supplied.
        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();
        penaltySliderCommentPagerAdapter.setUpInterface( (position, paymentResponse) -> {
            ImageViewFragment paymentApproveReject = new ImageViewFragment(paymentResponse.getPenalty_photo(),false);
            paymentApproveReject.show(getSupportFragmentManager(), "dialogPop");
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_penalty_details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        // Auto-scroll is restarted each time the screen returns to the foreground; the null check
        // skips this while the pager is not bound.
        super.onResume();
        if (viewPager != null) {
            viewPager.resumeAutoScroll();
        }
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        bundle = getIntent().getExtras();

        if (bundle != null) {
            penalty = (PenaltyResponse.Penalty) bundle.getSerializable("Penalty");
            // Any exception in this block, for example from a null paid status or image list, is
            // printed and swallowed, so the remaining setup below still runs.
            try {
                tvReferAssociationTitle.setText(preferenceManager.getJSONKeyStringObject("penalty_summary"));
                getSliderData();
                // Status "0" counts as unpaid and shows Pay and Already Paid. Any other value, say
                // "1", hides both and shows only Invoice.
                if (penalty.getPaidStatus().equalsIgnoreCase("0")) {
                    btnAlreadyPaid.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    btnInvoice.setVisibility(View.GONE);
                } else {
                    btnAlreadyPaid.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnInvoice.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (penalty != null) {
            tvPenaltyNameDate.setText(preferenceManager.getJSONKeyStringObject("date_colon") + " : " + penalty.getPenaltyDate());
            tvPenaltDesc.setText(Tools.capitalize("" + penalty.getPenaltyName()));
            tvPayAmountTitle.setText(preferenceManager.getJSONKeyStringObject("amount"));
            tvTitleTotalAmount.setText(preferenceManager.getJSONKeyStringObject("total_amount"));
            btnPay.setText(preferenceManager.getJSONKeyStringObject("pay_now"));
            btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));

            // The label set just above is overwritten here: with a pending request the button
            // reads as cancel, and btnAlreadyPaid sends that case to the delete confirmation.
            if (penalty.isAlready_request()) {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
            } else {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
            }
            String transDate = "";
            transDate = penalty.getPenaltyDate();

            // The amount row shows the pre-GST amount, and the total row shows the server's
            // display string. Both are prefixed with the stored currency value and a space.
            tvAmount.setText(preferenceManager.getJSONKeyStringValue(VariableBag.CURRENCY) + " " + penalty.getAmountWithoutGST());
            tvTotalAmount.setText(preferenceManager.getJSONKeyStringValue(VariableBag.CURRENCY) + " " + penalty.getPenaltyAmountView());

            Tools.displayImage(this, ivPenalty, penalty.getPenaltyPhoto());
            // isTaxble "1" with taxbleType "1" shows a single IGST row. isTaxble "1" with any
            // other type, such as "2", shows the CGST and SGST rows instead. A null or other
            // isTaxble hides both.
            if (penalty.getIsTaxble() != null && penalty.getIsTaxble().equalsIgnoreCase("1")) {
                if (penalty.getTaxbleType().equalsIgnoreCase("1")) {
                    rlIGST.setVisibility(View.VISIBLE);
                    llGST.setVisibility(View.GONE);
                    tvIGST.setText(penalty.getIgst_lbl_view());
                    tvIGSTAmount.setText(preferenceManager.getJSONKeyStringValue(VariableBag.CURRENCY) + " " + penalty.getIgstAmount());
                } else {
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.VISIBLE);
                    tvCGST.setText(penalty.getCgst_lbl_view());
                    tvSGST.setText(penalty.getSgst_lbl_view());
                    tvCGSTAmount.setText(preferenceManager.getJSONKeyStringValue(VariableBag.CURRENCY) + " " + penalty.getCgstAmount());
                    tvSGSTAmount.setText(preferenceManager.getJSONKeyStringValue(VariableBag.CURRENCY) + " " + penalty.getSgstAmount());
                }
            } else {
                rlIGST.setVisibility(View.GONE);
                llGST.setVisibility(View.GONE);
            }
        }
        // The toolbar back arrow closes this screen directly, in the same way as the system back
        // button.
        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    // Opens the penalty's invoice URL in an InvoiceFragment dialog under the tag "new".
    @OnClick(R.id.btnInvoice)
    public void Invoice() {
        FragmentManager ft = getSupportFragmentManager();

        InvoiceFragment invoice = new InvoiceFragment(penalty.getInvoiceUrl());
        invoice.show(ft, "new");
    }

    // Uses isAlready_request to choose between two actions: cancelling a pending payment request,
    // or recording a payment made outside the app.
    @OnClick(R.id.btnAlreadyPaid)
    @SuppressLint("UseCompatLoadingForDrawables")
    public void btnAlreadyPaid() {
        if (penalty.isAlready_request()) {
            // The dialog cannot be dismissed by tapping outside or pressing back, so only its two
            // buttons close it.
            FincasysDialog fincasysDialog = new FincasysDialog(this, 4);
            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
            fincasysDialog.setCancelable(false);

            // The dialog is dismissed before the request starts, so the loading indicator shown by
            // deleteRequest is not hidden behind it.
            fincasysDialog.setConfirmClickListener(dialog -> {
                dialog.dismiss();
                deleteRequest();

            });
            fincasysDialog.show();
        } else {
            // Both the transaction and minimum amounts are set to the full penalty amount, with
            // request type "2" and maintenance off. This screen is then finished, so going back
            // from the next screen does not return here.
            Intent intent = new Intent(PenaltyDetailsActivity.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload alreadyPaymentDonePayload = new AlreadyPaymentDonePayload();
            alreadyPaymentDonePayload.setPenaltyDate(penalty.getPenaltyDate());
            alreadyPaymentDonePayload.setPenaltyId(penalty.getPenaltyId());
            alreadyPaymentDonePayload.setBalanceSheetId(penalty.getBalancesheetId());
            alreadyPaymentDonePayload.setPaidFor(penalty.getPenaltyName());
            alreadyPaymentDonePayload.setTransactionAmount(penalty.getPenaltyAmount());
            alreadyPaymentDonePayload.setMinimumAmount(penalty.getPenaltyAmount());
            alreadyPaymentDonePayload.setMaintenance(false);
            alreadyPaymentDonePayload.setRequestType("2");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", alreadyPaymentDonePayload);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.btnPay)
    public void btnPay() {
        // finish only schedules this activity's destruction, so the payment activity started below
        // still launches. Back from it then skips this screen.
        finish();
        Intent i = new Intent(this, PaymentFetchDataActivity.class);
        PaymentPayload paymentPayload = new PaymentPayload();
        paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_PENALTY);
        paymentPayload.setPaymentForName("" + penalty.getPenaltyName());
        paymentPayload.setPaymentDesc(Tools.capitalize(penalty.getPenaltyName()));
        paymentPayload.setPaymentAmount(penalty.getPenaltyAmount());
        paymentPayload.setPaymentFor("Penalty");
        // The penalty id fills both the received id and the penalty id of the payload.
        paymentPayload.setPaymentReceivedId(penalty.getPenaltyId());
        paymentPayload.setPenaltyId(penalty.getPenaltyId());
        paymentPayload.setPaymentBalanceSheetId(penalty.getBalancesheetId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentPayload", paymentPayload);
        i.putExtras(bundle);
        startActivity(i);
    }

    // Runs the delete on the io scheduler and handles the result on the main thread. The loading
    // indicator is stopped in both onNext and onError, so onCompleted has nothing to do. A success
    // status closes this screen with the server's message; any other status shows that message and
    // keeps the screen open.
    public void deleteRequest() {
        tools.showLoading();
        getCallSociety().deletePaymentRequest("deleteRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), penalty.getPayment_request_id(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        tools.stopLoading();
                        // Network or parsing failures show only a generic message, and the screen
                        // stays open so the user can try again.
                        Tools.toast(PenaltyDetailsActivity.this, preferenceManager.getJSONKeyStringObject("something_went_wrong"), VariableBag.ERROR);
                    }

                    @Override
                    public final void onNext(Object o) {
                        // The response is cast without a check, so this handler expects
                        // deletePaymentRequest to emit a CommonResponse.
                        CommonResponse obj = (CommonResponse) o;
                        tools.stopLoading();
                        if (obj.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(PenaltyDetailsActivity.this, obj.getMessage(), VariableBag.SUCCESS);
                            finish();
                        } else {
                            Tools.toast(PenaltyDetailsActivity.this, obj.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

}
