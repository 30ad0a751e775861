/*
 * Shows one bill's invoice, fetched from the server, and lets the user pay it, report or cancel an
 * offline payment, or open the receipt. Each onResume runs initCode, which reads the bill ids from
 * the launching intent's "billData" extra and starts the getBillDetailsNew request. It also
 * relabels the static titles from the localized string store. When the response arrives, callApi
 * stores its first bill in billData and setUpData fills every value view from it, branching on the
 * bill status, the late-fee and discount flags and the tax fields. The click handlers read
 * billData and the fields setUpData copied from it, so they depend on a successful fetch having
 * run first.
 */
package com.zalnoro.bill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.AlreadyPaymentDoneActivity;
import com.zalnoro.payment.AlreadyPaymentDonePayload;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose views are injected by ButterKnife from activity_new_bill_invoice. setUpData
 * copies many bill values into the public String fields, and the click handlers reuse some of
 * them, such as lateFee, discount_amount, billUrl and isPay.
 */
@SuppressLint({})
public class BillInvoice extends AppCompatActivity {
    // Sub amount row; setUpData makes it visible for both paid and unpaid bills.
    @BindView(R.id.rlSubAmount)
    public LinearLayout rlSubAmount;

    @BindView(R.id.rlAmountWithOutGst)
    public LinearLayout rlAmountWithOutGst;

    // The IGST row and the CGST/SGST block (llGST) never show together: a taxable bill shows one
    // of them and a non-taxable bill hides both.
    @BindView(R.id.rlIGST)
    public LinearLayout rlIGST;

    @BindView(R.id.llGST)
    public LinearLayout llGST;

    @BindView(R.id.tvCGST)
    public TextView tvCGST;

    @BindView(R.id.tvSGST)
    public TextView tvSGST;

    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;

    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;

    @BindView(R.id.tvIGST)
    public TextView tvIGST;

    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;

    @BindView(R.id.tvAmountWithOutGst)
    public TextView tvAmountWithOutGst;

    // Late fee row in the amount breakdown. It is separate from linLate (tvBillPaymentLate), which
    // setUpData can show even while this row is hidden.
    @BindView(R.id.relViewLateFee)
    public LinearLayout relViewLateFee;

    @BindView(R.id.relViewFixFee)
    public LinearLayout relViewFixFee;

    // Discount row; setUpData considers it only when no late fee is applied.
    @BindView(R.id.relViewDisCount)
    public LinearLayout relViewDisCount;

    @BindView(R.id.tvSubAmount)
    public TextView tvSubAmount;

    @BindView(R.id.tvDisscount)
    public TextView tvDisscount;

    @BindView(R.id.tvLateFee)
    public TextView tvLateFee;

    @BindView(R.id.tvFixFee)
    public TextView tvFixFee;

    // Visible only for status "3" bills whose invoice URL passes Tools.isValidUrl.
    @BindView(R.id.btn_download_bill)
    public Button btnDownloadBill;

    // initCode shows ps_bar and hides scroll; only a successful response in callApi swaps them
    // back.
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.scroll)
    public ScrollView scroll;

    @BindView(R.id.tv_minimumCharge)
    public TextView tv_minimumCharge;

    // Container for the list of earlier bills; it is hidden when the response has none.
    @BindView(R.id.lin_last_bill)
    public LinearLayout lin_last_bill;

    @BindView(R.id.recy_last_bill)
    public RecyclerView recy_last_bill;

    @BindView(R.id.tv_list_size)
    public TextView tv_list_size;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    // Created in onCreate. Supplies the credentials, ids, currency symbol and the localized
    // strings read through getJSONKeyStringObject.
    public PreferenceManager preferenceManager;

    @BindView(R.id.txt_user_name)
    public TextView tvUserUnitName;

    @BindView(R.id.txt_user_email)
    public TextView tvUserEmail;

    @BindView(R.id.tv_bill_amount)
    public TextView tvBillAmount;

    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;

    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;

    @BindView(R.id.tv_bill_name)
    public TextView tvBillName;

    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;

    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;

    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;

    @BindView(R.id.btn_pay_now)
    public Button btnPayNow;
    @BindView(R.id.user_pic)
    public CircularImageView user_pic;


    // Extras of the launching intent, reread on every initCode.
    public Bundle bundle;
    // At first holds only the two ids passed in the intent; callApi replaces it with the full bill
    // from the server.
    public BillResponse.Bill billData;
    public String billEDate;
    public String billGDate;
    public String billNo;
    public String billName;
    public String billDesc;


    @BindView(R.id.tvamount_without_gst)
    public TextView tvamount_without_gst;

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;

    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tv_note)
    public TextView tv_note;

    @BindView(R.id.tv_prevUnitDate)
    public TextView tv_prevUnitDate;

    @BindView(R.id.tv_unitReadDate)
    public TextView tv_unitReadDate;

    @BindView(R.id.tvlate_fee_applied)
    public TextView tvlate_fee_applied;

    @BindView(R.id.lin_late)
    public LinearLayout linLate;

    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;

    @BindView(R.id.btnAlreadyPaid)
    public Button btnAlreadyPaid;

    // Status string from the server; "3" selects the paid layout in setUpData, and any other value
    // selects the unpaid one.
    public String billStatus;
    public String rbId;
    public String payDate;
    public String billUrl;
    public String billAmount;
    public String balanceSheetId;
    public String amountWithoutGST;
    public String currentUnit;
    public String previousUnit;
    public String unitPrice;
    public String noOfUnit;
    public String rvBillPhoto;
    public String unitPhoto;
    public String payType;
    // Provides the loading indicator shown around deleteRequest.
    public Tools tools;
    // User late fee shown in the breakdown and sent in the payment payload.
    public String lateFee;
    // Server flag that decides whether btn_pay_now opens the payment flow or shows the
    // online-payment-off dialog.
    public boolean isPay = false;
    // Starts as "0" and changes only when setUpData shows a discount; btn_pay_now sends it as the
    // payload's discount.
    public String discount_amount = "0";
    public String billType;
    public String gstType;
    public String IGSTAmount;
    public String CGSTAmount;
    public String SGSTAmount;


    @BindView(R.id.tvPricePerUnit)
    public FincasysTextView tvPricePerUnit;

    @BindView(R.id.tvUsedUnit)
    public FincasysTextView tvUsedUnit;

    @BindView(R.id.tvPreviousUnit)
    public FincasysTextView tvPreviousUnit;

    @BindView(R.id.tvCurrentUnit)
    public FincasysTextView tvCurrentUnit;

    @BindView(R.id.tvBillAmount)
    public TextView tvBillAmountText;

    @BindView(R.id.tvFixedCharge)
    public TextView tvFixedChargeText;

    @BindView(R.id.tvSubAmountText)
    public TextView tvSubAmountText;

    @BindView(R.id.tvDiscount)
    public TextView tvDiscountText;

    @BindView(R.id.tvTotalAmountText)
    public TextView tvTotalAmountText;

    @BindView(R.id.tvMonth)
    public TextView tvMonth;

    @BindView(R.id.tvUnits)
    public TextView tvUnits;

    @BindView(R.id.tvBillAmountLast)
    public TextView tvBillAmountLast;
    // Copied from billData, though setUpData branches on billData.isLateFeeApplied() directly.
    public boolean isLateFeeApplied = false;


    @BindView(R.id.tvBillDateTitle)
    public TextView tvBillDateTitle;

    @BindView(R.id.BillInvoicetvBilledtoTitle)
    public TextView BillInvoicetvBilledtoTitle;

    @BindView(R.id.BillInvoiceSummaryOfTitle)
    public TextView BillInvoiceSummaryOfTitle;

    @BindView(R.id.BillInvoicetvCategoryTitle)
    public TextView BillInvoicetvCategoryTitle;

    @BindView(R.id.BillInvoicetvBilldueDateTitle)
    public TextView BillInvoicetvBilldueDateTitle;

    @BindView(R.id.BillInvoicetvPayDateTitle)
    public TextView BillInvoicetvPayDateTitle;

    @BindView(R.id.BillInvoiceUnitReadingDateTitle)
    public TextView BillInvoiceUnitReadingDateTitle;

    @BindView(R.id.BillInvoicetvCurrentUnitTitle)
    public TextView BillInvoicetvCurrentUnitTitle;

    @BindView(R.id.BillInvoicetvLatefeeTitle)
    public TextView BillInvoicetvLatefeeTitle;

    @BindView(R.id.BillInvoicetvDescription)
    public TextView BillInvoicetvDescription;

    @BindView(R.id.BillInvoicetvCurrentReadingTitle)
    public TextView BillInvoicetvCurrentReadingTitle;

    @BindView(R.id.BillInvoicePreviousReadingTitle)
    public TextView BillInvoicePreviousReadingTitle;

    @BindView(R.id.BillInvoicetvUnitComsumedTitle)
    public TextView BillInvoicetvUnitComsumedTitle;

    @BindView(R.id.BillInvoicetvPricePerUnitTitle)
    public TextView BillInvoicetvPricePerUnitTitle;

    @BindView(R.id.BillInvoicebtn_paid)
    public TextView BillInvoicebtn_paid;


    // Retrofit-style service built once in onCreate and shared by callApi and deleteRequest.
    private RestCall call;
    // Holds only the bill-details subscription; deleteRequest does not store its subscription, so
    // onPause does not cancel it.
    private Subscription billSubscription;

    // ButterKnife.bind must come before setSupportActionBar because toolBar is an injected field
    // and is null until binding runs. Only the service is built here; the actual fetch waits for
    // onResume.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill_invoice);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);

        // Must exist before createService, which reads the base URL, API key, ids and mobile
        // number from it.
        preferenceManager = new PreferenceManager(this);

        // The password argument is computed by Tools.getCurrentPassword from the society id, the
        // registered user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(this);
    }

    // Requests getBillDetailsNew for one bill master id and received-bill id, adding the unit,
    // society, user, country and language from preferences. Work runs on the IO scheduler and
    // results are observed on the main thread, so the callbacks can touch views directly.
    private void callApi(String billMasterId, String receiveBillId) {
        billSubscription = call.getBillListDetails("getBillDetailsNew", preferenceManager.getUnitId(),
                preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                receiveBillId, billMasterId, preferenceManager.getCountryID(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request shows the localized no-connection toast. The progress bar
                    // stays visible and the scroll view stays hidden, since only the success path
                    // reverses them.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        Tools.toast(BillInvoice.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast relies on this endpoint emitting a BillResponse.
                        BillResponse response = (BillResponse) o;
                        new Gson().toJson(response);

                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            ps_bar.setVisibility(View.GONE);
                            scroll.setVisibility(View.VISIBLE);
                            // Only the first bill of the response is used. It must be stored
                            // before setUpData, which reads billData throughout.
                            billData = response.getBill().get(0);
                            setUpData();


                        } else {
                            // A non-success status shows the server's message and closes the
                            // screen, returning the user to the previous one.
                            Tools.toast(BillInvoice.this, "" + response.getMessage(), 1);
                            finish();
                        }
                    }
                });
    }

    // Maps the payment type code to a localized label: "0" gives by_cash, "1" by_cheque and "2"
    // by_online. Null or any other value gives an empty string; for example "1" yields the
    // by_cheque text and "5" yields "".
    private String getPaymentType(String type) {
        String paymentType;
        if (type != null && type.equalsIgnoreCase("0")) {
            paymentType = preferenceManager.getJSONKeyStringObject("by_cash");
        } else if (type != null && type.equalsIgnoreCase("1")) {
            paymentType = preferenceManager.getJSONKeyStringObject("by_cheque");
        } else if (type != null && type.equalsIgnoreCase("2")) {
            paymentType = preferenceManager.getJSONKeyStringObject("by_online");
        } else {
            paymentType = "";
        }

        return paymentType;
    }

    // Sets the static titles and button labels from the localized store. initCode calls it right
    // after starting the asynchronous fetch, so it always runs before setUpData. For example,
    // setUpData may later replace tvDiscountText with a percentage label, and a second resume
    // resets it to the plain label until the new response arrives.
    @SuppressLint({})
    private void setData() {

        btnPayNow.setText(preferenceManager.getJSONKeyStringObject("pay_now"));

        BillInvoicetvBilledtoTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));

        BillInvoiceSummaryOfTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_bill"));

        BillInvoicetvCategoryTitle.setText(preferenceManager.getJSONKeyStringObject("category"));

        // Date titles get " : " appended because the value is shown in a separate view after them.
        tvBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");

        BillInvoicetvBilldueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");

        BillInvoicetvPayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");

        BillInvoiceUnitReadingDateTitle.setText(preferenceManager.getJSONKeyStringObject("previous_unit_reading_date"));

        BillInvoicetvCurrentUnitTitle.setText(preferenceManager.getJSONKeyStringObject("current_unit_reading_date"));

        BillInvoicetvLatefeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fees"));

        BillInvoicetvDescription.setText(preferenceManager.getJSONKeyStringObject("description"));

        BillInvoicetvCurrentReadingTitle.setText(preferenceManager.getJSONKeyStringObject("current_reading"));

        BillInvoicePreviousReadingTitle.setText(preferenceManager.getJSONKeyStringObject("previous_reading"));

        BillInvoicetvUnitComsumedTitle.setText(preferenceManager.getJSONKeyStringObject("unit_nconsumed"));

        BillInvoicetvPricePerUnitTitle.setText(preferenceManager.getJSONKeyStringObject("price_nper_unit"));

        BillInvoicebtn_paid.setText(preferenceManager.getJSONKeyStringObject("paid"));


        tvBillAmountText.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount"));
        tvFixedChargeText.setText(preferenceManager.getJSONKeyStringObject("fixed_charge"));
        tvSubAmountText.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));
        tvTotalAmountText.setText(preferenceManager.getJSONKeyStringObject("total_amount"));
        tvamount_without_gst.setText(preferenceManager.getJSONKeyStringObject("amount_without_gst"));
        tvlate_fee_applied.setText(preferenceManager.getJSONKeyStringObject("late_fee_applied"));
        btnDownloadBill.setText(preferenceManager.getJSONKeyStringObject("download_receipt"));
        tvMonth.setText(preferenceManager.getJSONKeyStringObject("month"));
        tvUnits.setText(preferenceManager.getJSONKeyStringObject("units"));
        tvBillAmountLast.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvStatus.setText(preferenceManager.getJSONKeyStringObject("status"));
    }

    // Fills the value views from billData in this order: the earlier-bills list, the copied
    // fields, the title, the fee and reading rows, then the layout for paid or unpaid status, the
    // reading dates, the discount and the adjustment note. Several rows are switched on or off by
    // more than one block, and the later block decides what stays visible.
    @SuppressLint({})
    private void setUpData() {
        if (billData != null) {

            // The earlier-bills list is shown only when it is non-null and non-empty.
            if (billData.getLastBill() != null && billData.getLastBill().size() > 0) {
                LastBillAdapter adapter = new LastBillAdapter(this, billData.getLastBill());
                lin_last_bill.setVisibility(View.VISIBLE);
                recy_last_bill.setLayoutManager(new LinearLayoutManager(this));
                recy_last_bill.setAdapter(adapter);
                // The header is built from the list size; for example six entries give "Last 6
                // Months Units".
                tv_list_size.setText("Last " + billData.getLastBill().size() + " Months Units");
                // Tapping an earlier bill opens a fresh BillInvoice with a Bill that carries only
                // the two ids, which that instance's initCode passes to callApi. Then this screen
                // finishes, so Back skips it.
                adapter.setUp(new LastBillAdapter.ClickListBill() {
                    @Override
                    public void clicklList(BillResponse.LastBill model) {
                        BillResponse.Bill bill = new BillResponse.Bill();
                        bill.setReceiveBillId(model.getReceive_bill_id());
                        bill.setBillMasterId(model.getBillMasterId());


                        Intent intent = new Intent(BillInvoice.this, BillInvoice.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("billData", bill);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                lin_last_bill.setVisibility(View.GONE);
            }

            isLateFeeApplied = billData.isLateFeeApplied();
            billStatus = billData.getReceiveBillStatus();
            rbId = billData.getReceiveBillId();
            billUrl = billData.getInvoice_url();
            amountWithoutGST = billData.getAmount_without_gst_view();
            billAmount = billData.getPaybale_amount_view();
            unitPrice = billData.getUnitPrice();
            rvBillPhoto = billData.getReceiveBillReceiptPhoto();
            unitPhoto = billData.getUnitPhoto();
            payDate = billData.getBillPaymentDate();
            payType = billData.getBillPaymentType();
            noOfUnit = billData.getNoOfUnit();
            balanceSheetId = billData.getBalanceSheetId();
            billName = billData.getBillCategoryName();
            billDesc = billData.getBillDescription();
            billGDate = billData.getBillGenrateDate();
            billEDate = billData.getBillEndDate();
            billNo = billData.getBillNo();
            isPay = billData.isPay();

            // The title comes from the bill name through Tools.toCamelCase; requireNonNull throws
            // if the activity has no action bar.
            Objects.requireNonNull(getSupportActionBar()).setTitle("" + Tools.toCamelCase(billData.getBillName()));

            // Both branches read getUser_late_fee(), so lateFee comes from it whether or not the
            // bill's late fee text is present.
            if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                lateFee = billData.getUser_late_fee();
            } else {
                lateFee = billData.getUser_late_fee();
            }

            // The fixed fee row appears only when the fixed charge is non-empty and parses above
            // zero; for example "0" hides it and "25.5" shows the currency followed by the
            // formatted view value.
            if (billData.getFixed_charge() != null && billData.getFixed_charge().length() > 0 && Float.parseFloat(billData.getFixed_charge()) > 0) {
                relViewFixFee.setVisibility(View.VISIBLE);
                tvFixFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getFixed_charge_view());
            } else {
                relViewFixFee.setVisibility(View.GONE);
            }

            // When the server reports a minimum charge, its message is shown as given.
            if (billData.isMinimum_charge_applied()) {
                tv_minimumCharge.setVisibility(View.VISIBLE);
                tv_minimumCharge.setText("" + billData.getMinimum_charge_message());
            } else {
                tv_minimumCharge.setVisibility(View.GONE);
            }

            // The readings are kept as strings and displayed through
            // FincasysTextView.setTextWithMarquee.
            currentUnit = billData.getCurrentUnitRead();
            previousUnit = billData.getPreviousUnit();
            tvCurrentUnit.setTextWithMarquee(billData.getCurrentUnitRead());
            tvPreviousUnit.setTextWithMarquee(billData.getPreviousUnit());
            tvUsedUnit.setTextWithMarquee(billData.getNoOfUnit());
            tvPricePerUnit.setTextWithMarquee(billData.getUnitPrice());


            // The getIsTaxble value "1" enables the tax block; within it, a getTaxbleType of "1"
            // shows IGST and any other value shows CGST and SGST.
            billType = billData.getIsTaxble();
            gstType = billData.getTaxbleType();
            IGSTAmount = billData.getIgstAmount();
            CGSTAmount = billData.getCgstAmount();
            SGSTAmount = billData.getSgstAmount();

            Tools.displayImageProfileCir(this, user_pic, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));

            tvUserUnitName.setText(preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
            tvBillDate.setText("" + billGDate);
            tvBillDueDate.setText("" + billEDate);
            tvBillDesc.setText("" + billDesc);
            tvBillName.setText("" + billName);
            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));

            // The bill amount uses the server's formatted view string, and the total uses the
            // payable view amount. Both are prefixed by the stored currency and a space; for
            // example currency "INR" with "1250.00" shows "INR 1250.00".
            tvBillAmount.setText("" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBill_amount_view());
            tvTotalAmount.setText("" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);

            // equalsIgnoreCase compares the status string with "3"; that status gets the paid
            // badge with the pay and already-paid actions hidden, and every other status takes the
            // else branch.
            if (billStatus.equalsIgnoreCase("3")) {
                Tools.log("&&", "onCreate: " + getPaymentType(payType));
                // The pay date is followed directly by the payment type label with no separator;
                // an unknown type adds nothing.
                tvBillPaymentDate.setText("" + payDate + getPaymentType(payType));
                BillInvoicebtn_paid.setVisibility(View.VISIBLE);
                btnUnpaid.setVisibility(View.GONE);
                btnPayNow.setVisibility(View.GONE);
                btnAlreadyPaid.setVisibility(View.GONE);
                // The download button is shown only for a URL that Tools.isValidUrl accepts;
                // btn_download_bill checks the same condition again before opening it.
                if (billUrl != null && Tools.isValidUrl(billUrl)) {
                    btnDownloadBill.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadBill.setVisibility(View.GONE);
                }

                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());

                // For a paid bill with a late fee applied, the top line shows the bill late fee
                // and the breakdown row shows the user late fee (lateFee).
                if (billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);

                } else {
                    // With no late fee applied, the top line still appears if the bill carries
                    // late fee text, but the breakdown row is hidden.
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);

                    }
                    relViewLateFee.setVisibility(View.GONE);

                }

                // Tax block for paid bills; the unpaid branch below repeats the same rules.
                if (billType != null && billType.equalsIgnoreCase("1")) {
                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);

                    if (gstType.equalsIgnoreCase("1")) {
                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);
                    } else {
                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);
                    }


                } else {
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }

            } else {

                // Unpaid layout: a grey "not yet paid" text, the unpaid badge, and both the pay
                // and already-paid buttons.
                tvBillPaymentDate.setText(preferenceManager.getJSONKeyStringObject("not_yet_paid"));
                tvBillPaymentDate.setTextColor(ContextCompat.getColor(this, R.color.grey_20));
                BillInvoicebtn_paid.setVisibility(View.GONE);
                btnUnpaid.setVisibility(View.VISIBLE);

                btnPayNow.setVisibility(View.VISIBLE);
                btnAlreadyPaid.setVisibility(View.VISIBLE);

                // The label must match the check in btnAlreadyPaid: with a pending request the
                // button offers cancellation, otherwise it offers reporting a payment.
                if (billData.isAlready_request()) {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
                } else {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
                }


                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());


                // The top late fee line shows when lateFee is non-empty and a late fee is applied.
                // Otherwise it still shows if the bill carries late fee text.
                if (lateFee != null && lateFee.length() > 0 && billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                } else {
                    // Both views are hidden first, and linLate is shown again just below if late
                    // fee text exists.
                    relViewLateFee.setVisibility(View.GONE);
                    linLate.setVisibility(View.GONE);
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);
                    }
                }


                // This block sets relViewLateFee again, overriding the block above. The total is
                // set to billAmount in every sub-branch, and tvLateFee is filled only when lateFee
                // is non-empty.
                if (billData.isLateFeeApplied()) {
                    if (lateFee != null && lateFee.length() > 0) {
                        tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);

                    } else {
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                    }
                    relViewLateFee.setVisibility(View.VISIBLE);
                } else {
                    relViewLateFee.setVisibility(View.GONE);
                    tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                }

                if (billType != null && billType.equalsIgnoreCase("1")) {
                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);

                    if (gstType.equalsIgnoreCase("1")) {
                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);
                    } else {
                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);
                    }


                } else {
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }

            }
            // The reading dates are set for every status, after the status-specific layout.
            tv_prevUnitDate.setText("" + billData.getPreviousReadingDate());
            tv_unitReadDate.setText("" + billData.getUnit_reading_date());

            // A discount is considered only when no late fee is applied. For example, a discount
            // amount of "50" at "10" percent shows "INR -50" labelled "Discount (10%)", and "50"
            // is saved in discount_amount for btn_pay_now.
            if (!billData.isLateFeeApplied()) {
                if (billData.getDiscount_per() != null && Float.parseFloat(billData.getDiscount_amount()) > 0) {
                    relViewDisCount.setVisibility(View.VISIBLE);
                    tvDisscount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " -" + billData.getDiscount_amount());
                    tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + billData.getDiscount_per() + "%)");
                    discount_amount = billData.getDiscount_amount();
                } else {
                    relViewDisCount.setVisibility(View.GONE);
                }
            }

            // The adjustment note is shown only if it is non-blank after trimming; a
            // whitespace-only note stays hidden.
            if (billData.getAdjustment_note() != null && billData.getAdjustment_note().trim().length() > 0) {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText("" + billData.getAdjustment_note());
            } else {
                tv_note.setVisibility(View.GONE);
            }

        }
    }

    // Has two paths chosen by the same pending-request flag that labelled the button. A pending
    // request gets a confirmation before deleteRequest; otherwise AlreadyPaymentDoneActivity opens
    // to report an offline payment.
    @OnClick(R.id.btnAlreadyPaid)
    @SuppressLint({})
    public void btnAlreadyPaid() {

        if (billData.isAlready_request()) {
            FincasysDialog dialog = new FincasysDialog(this, 4);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            dialog.setCancelClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog fincasysDialog) {
                    fincasysDialog.dismiss();

                }
            });
            // With setCancelable(false), Back does not close the dialog, so the user must press
            // one of its two buttons.
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog fincasysDialog) {
                    // The dialog is dismissed before the request starts, so only the loading
                    // indicator from deleteRequest remains on screen.
                    fincasysDialog.dismiss();
                    deleteRequest();
                }
            });


            dialog.show();
        } else {
            // The minimum paid request amount is sent as both the transaction and the minimum
            // amount. This screen stays open, so onResume refetches the bill when the user returns
            // and the button label reflects any new request.
            Intent intent = new Intent(this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload paymentPayload = new AlreadyPaymentDonePayload();
            paymentPayload.setBillMasterId(billData.getBillMasterId());
            paymentPayload.setReceivedBillId(billData.getReceiveBillId());
            paymentPayload.setBalanceSheetId(billData.getBalanceSheetId());
            paymentPayload.setPaidFor(billData.getBillName());
            paymentPayload.setTransactionAmount(billData.getMinimumPaidRequestAmount());
            paymentPayload.setMinimumAmount(billData.getMinimumPaidRequestAmount());
            paymentPayload.setMaintenance(false);
            paymentPayload.setRequestType("1");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", paymentPayload);
            intent.putExtras(bundle);
            startActivity(intent);

        }

    }

    // Opens the invoice in an InvoiceFragment dialog, adding the language id as an extra "&" query
    // parameter. For example, "…?id=7" becomes "…?id=7&language_id=2".
    @OnClick(R.id.btn_download_bill)
    public void btn_download_bill() {
        if (billUrl != null && Tools.isValidUrl(billUrl)) {
            InvoiceFragment alertDialog = new InvoiceFragment(billUrl + "&language_id=" + preferenceManager.getLanguageId());
            alertDialog.show(getSupportFragmentManager(), "invoiceDialog");

        }
    }

    // When online payment is allowed, the bill amounts and ids are packed into a PaymentPayload
    // for PaymentFetchDataActivity. This screen then finishes, so the payment flow replaces it.
    @OnClick(R.id.btn_pay_now)
    public void btn_pay_now() {
        if (isPay) {
            Intent intent = new Intent(this, PaymentFetchDataActivity.class);
            PaymentPayload payload = new PaymentPayload();
            payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_BILL);
            payload.setPaymentForName("" + billData.getBillName());
            payload.setPaymentDesc(Tools.capitalize(billData.getBillDescription()));
            // The raw payable amount is sent, not the formatted view string shown on screen.
            payload.setPaymentAmount(billData.getPaybale_amount());
            // lateFee and discount_amount come from setUpData, and discount_amount is still "0"
            // unless a discount was shown.
            payload.setPaymentLateFee(lateFee);
            payload.setPaymentDiscountAmount(discount_amount);
            payload.setPaymentFor("Bill");
            payload.setPaymentBillId(billData.getBillMasterId());
            payload.setPaymentReceivedBillId(billData.getReceiveBillId());

            payload.setPaymentBalanceSheetId(billData.getBalanceSheetId());

            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", payload);
            intent.putExtras(bundle);

            startActivity(intent);
            finish();


        } else {
            // When online payment is off, a dialog with only an OK button explains that.
            FincasysDialog dialog = new FincasysDialog(this, 3);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.hideConfirmButton(false);
            dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                @Override
                public void onClick(FincasysDialog fincasysDialog) {
                    fincasysDialog.dismiss();
                }
            });


            dialog.show();
        }


    }

    // Cancels the pending payment request identified by billData's payment request id. The loading
    // indicator started here is stopped in both onError and onNext. On success the screen closes;
    // on failure the server message is shown and the screen stays.
    public void deleteRequest() {
        tools.showLoading();
        call.deletePaymentRequest("deleteRequest", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                billData.getPayment_request_id(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        Tools.toast(BillInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            finish();
                        } else {
                            Tools.toast(BillInvoice.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    // Runs on every resume. It shows the progress bar and starts the fetch for the ids in the
    // intent extras, then enables the Up arrow and sets the localized labels.
    public void initCode() {
        bundle = getIntent().getExtras();
        // Without extras the activity finishes. finish() does not return early, so the action bar
        // and labels below are still set up.
        if (bundle != null) {
            billData = (BillResponse.Bill) bundle.getSerializable("billData");
            ps_bar.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            // If the extra is missing from a non-null bundle, no fetch starts and the progress bar
            // stays visible.
            if (billData != null) {
                callApi(billData.getBillMasterId(), billData.getReceiveBillId());
            }
        } else {
            finish();
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow hides the keyboard and closes the screen; the item is still passed to
        // super.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    // Because initCode runs here rather than in onCreate, coming back from the payment or
    // already-paid screens reloads fresh bill details.
    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }

    // The bill fetch is started again by onResume, so a pending one is dropped here.
    @Override
    public void onPause() {
        if (billSubscription != null && !billSubscription.isUnsubscribed()) {
            billSubscription.unsubscribe();
        }
        super.onPause();
    }
}
