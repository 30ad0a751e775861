/*
 * Shows one maintenance bill for the signed-in user's unit and lets the user pay it or report that
 * it was paid. onCreate builds the authenticated REST client and reads the bill passed in the
 * intent extras. onResume then fetches the full details on every return to the foreground, and
 * setDataNew turns that reply into the status badge, discount, late-fee, payable and receipt
 * views. The reply is kept in maintenanceDetailsResponseNew, and the pay, custom-pay and
 * already-paid handlers read from it and do nothing or only toast until a fetch has succeeded.
 * Payments go out through PaymentFetchDataActivity with a serialized PaymentPayload,
 * offline-payment claims go to AlreadyPaymentDoneActivity, and cancelling a pending claim calls
 * deleteRequest.
 */
package com.zalnoro.Maintenance;

import static com.zalnoro.utils.VariableBag.CURRENCY;
import static com.zalnoro.utils.VariableBag.ERROR;
import static com.zalnoro.utils.VariableBag.PAYMENTFORTYPE_MAINTENANCE;
import static com.zalnoro.utils.VariableBag.SUCCESS_CODE;
import static com.zalnoro.utils.VariableBag.USER_Mobile;
import static com.zalnoro.utils.VariableBag.USER_PROFILE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MaintenanceDetailsResponse;
import com.zalnoro.networkResponce.MaintenanceResponse;
import com.zalnoro.payment.AlreadyPaymentDoneActivity;
import com.zalnoro.payment.AlreadyPaymentDonePayload;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "DefaultLocale"})
public class MaintenanceInvoice extends AppCompatActivity {

    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;
    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;
    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;
    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;
    @BindView(R.id.tv_user_unit_name)
    public TextView tvUserUnitName;
    @BindView(R.id.tv_user_email)
    public TextView tvUserEmail;
    @BindView(R.id.user_pic)
    public CircularImageView user_pic;
    @BindView(R.id.tv_currency)
    public TextView tv_currency;
    @BindView(R.id.customPay)
    public LinearLayout customPay;
    // Sheet offering the full, minimum and custom amount choices; new_btn_pay_now opens it, while
    // imgClose, imgClose2 and customPay hide it.
    @BindView(R.id.payInfoBottomSheet)
    public RelativeLayout payInfoBottomSheet;
    // Sheet holding the free-amount field and its proceed button; only customPay shows it, and it
    // hides payInfoBottomSheet at the same moment so the two sheets are not shown together.
    @BindView(R.id.CustompayBottomSheet)
    public RelativeLayout CustompayBottomSheet;
    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;
    @BindView(R.id.lyt_bill_pay_date)
    public LinearLayout lyt_bill_pay_date;
    @BindView(R.id.btn_paid)
    public TextView btnPaid;
    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;
    @BindView(R.id.new_btn_pay_now)
    public FincasysButton new_btn_pay_now;
    @BindView(R.id.card_full_pay)
    public LinearLayout card_full_pay;
    @BindView(R.id.card_min_pay)
    public LinearLayout card_min_pay;
    @BindView(R.id.rlPayableAmount)
    public RelativeLayout rlPayableAmount;
    @BindView(R.id.txt_full_pay_amount)
    public FincasysTextView txt_full_pay_amount;
    @BindView(R.id.enter_amount)
    public TextView enter_amount;
    @BindView(R.id.txt_min_amount)
    public FincasysTextView txt_min_amount;
    @BindView(R.id.etv_custom_pay)
    public FincasysEditText etv_custom_pay;
    @BindView(R.id.txt_maintenanceName)
    public FincasysTextView txt_maintenanceName;
    @BindView(R.id.btn_pay_custom)
    public FincasysButton btn_pay_custom;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.choose_amount)
    public TextView choose_amount;
    @BindView(R.id.pay_total_amount)
    public TextView pay_total_amount;
    @BindView(R.id.pay_min_amount)
    public TextView pay_min_amount;
    @BindView(R.id.pay_custom)
    public TextView pay_custom;
    @BindView(R.id.MaintenanceInvoiceBilledToTitle)
    public TextView MaintenanceInvoiceBilledToTitle;
    @BindView(R.id.loading)
    public RelativeLayout loading;
    @BindView(R.id.new_tv_bill_amount)
    public FincasysTextView new_tv_bill_amount;
    @BindView(R.id.new_rlIGST)
    public RelativeLayout new_rlIGST;
    @BindView(R.id.new_version_lyt_paymentDetails)
    public LinearLayout new_version_lyt_paymentDetails;
    @BindView(R.id.new_calculation)
    public LinearLayout new_calculation;
    @BindView(R.id.new_rlSubAmount)
    public RelativeLayout new_rlSubAmount;
    @BindView(R.id.new_viewSubAmount)
    public View new_viewSubAmount;
    @BindView(R.id.new_tvSubAmount)
    public FincasysTextView new_tvSubAmount;
    @BindView(R.id.new_relViewLateFee)
    public RelativeLayout new_relViewLateFee;
    @BindView(R.id.new_tvLateFee)
    public FincasysTextView new_tvLateFee;
    @BindView(R.id.new_tvTotalAmount)
    public FincasysTextView new_tvTotalAmount;
    @BindView(R.id.new_tvPaybaleAmount)
    public FincasysTextView new_tvPaybaleAmount;
    @BindView(R.id.payment_recipt)
    public RecyclerView payment_recipt;
    @BindView(R.id.new_tvDisAmount)
    public FincasysTextView new_tvDisAmount;
    @BindView(R.id.tvYouArePayingFor)
    public TextView tvYouArePayingFor;
    @BindView(R.id.btnAlreadyPaid)
    public FincasysButton btnAlreadyPaid;
    @BindView(R.id.btnProformaInvoice)
    public FincasysButton btnProformaInvoice;
    @BindView(R.id.MaintenanceInvoicePaidDetailsTitle)
    public TextView MaintenanceInvoicePaidDetailsTitle;

    @BindView(R.id.MaintenanceInvoiceLateFeesTitle)
    public TextView MaintenanceInvoiceLateFeesTitle;

    // Behaviour of payInfoBottomSheet; it is reassigned with BottomSheetBehavior.from each time
    // that sheet is opened or closed.
    public BottomSheetBehavior bottomSheetBehavior;
    // Behaviour of CustompayBottomSheet; it stays null until customPay first runs with a loaded
    // response.
    public BottomSheetBehavior bottomSheetBehavior2;

    // Intent extras captured in onCreate; initCode reads the serialized bill from them under the
    // key maintenanceData.
    public Bundle bundle;
    // Bill summary handed in by the caller; its maintenance id and receive-maintenance id are the
    // keys sent with every details request in GetNewVersionMaintenanceData.
    private MaintenanceResponse.Maintenance maintenanceDataInt;
    // Copies of bill fields taken from the server reply and rewritten on each successful fetch.
    // The payment handlers read maintenanceDetailsResponseNew directly instead of these copies.
    public String paymentType, receiveId, billName, billDesc, billDate, maintenancePayDate, billStatus, billNo, billAmount, SGSTAmount,
            IGSTAmount, CGSTAmount, billGDate, billType, gst, gstType, lateFee, amountWithoutGST, maintenanceLateFee, balanceSheetId;

    public PreferenceManager preferenceManager;

    @BindView(R.id.lin_late)
    public LinearLayout linLate;

    // Service created once in onCreate from the stored base URL, API key, user id and token; both
    // network calls in this class go through it.
    private RestCall call;

    public Tools tools;

    // Last reply that carried SUCCESS_CODE; it is null until then, and the pay, custom-pay and
    // already-paid handlers check it before reading any amount.
    public MaintenanceDetailsResponse maintenanceDetailsResponseNew;


    // Mirrors getIsPay from the last reply; the click handlers consult
    // maintenanceDetailsResponseNew.getIsPay() themselves rather than this copy.
    public boolean isPay = false;
    @BindView(R.id.MaintenanceInvoiceSummaryToTitle)
    public TextView MaintenanceInvoiceSummaryToTitle;
    @BindView(R.id.MaintenanceInvoiceBillDateTitle)
    public TextView MaintenanceInvoiceBillDateTitle;
    @BindView(R.id.MaintenanceInvoiceDueDateTitle)
    public TextView MaintenanceInvoiceDueDateTitle;
    @BindView(R.id.MaintenanceInvoicePayDateTitle)
    public TextView MaintenanceInvoicePayDateTitle;
    @BindView(R.id.MaintenanceInvoiceLateFeeTitle)
    public TextView MaintenanceInvoiceLateFeeTitle;
    @BindView(R.id.MaintenanceInvoiceDescriptionTitle)
    public TextView MaintenanceInvoiceDescriptionTitle;
    @BindView(R.id.MaintenanceInvoiceAmountTitle)
    public TextView MaintenanceInvoiceAmountTitle;
    @BindView(R.id.MaintenanceInvoicenew_tvDis)
    public TextView MaintenanceInvoicenew_tvDis;
    @BindView(R.id.MaintenanceInvoiceSubAmountTitle)
    public TextView MaintenanceInvoiceSubAmountTitle;
    @BindView(R.id.MaintenanceInvoiceReceivedAmountTitle)
    public TextView MaintenanceInvoiceReceivedAmountTitle;
    @BindView(R.id.MaintenanceInvoicePayableAmountTitle)
    public TextView MaintenanceInvoicePayableAmountTitle;

    // Order matters here. Views are bound before any of them is used, preferenceManager exists
    // before the token and service are built, and the loading overlay is shown before initCode.
    // The overlay stays up until the first fetch, which runs from onResume right after onCreate,
    // hides it.
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_maintenance_invoice);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(MaintenanceInvoice.this);
        bundle = getIntent().getExtras();
        setSupportActionBar(toolBar);
        // The token is derived from the society id, the registered user id and the stored mobile
        // number, and RestClient attaches it to every request made through call.
        final String authToken = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(USER_Mobile));
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), authToken);
        tools = new Tools(this);
        loading.setVisibility(View.VISIBLE);

        initCode();

    }

    // The toolbar up arrow hides the keyboard, which may still be open from the custom amount
    // field, and then closes the screen; other items fall through to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Refetches on every resume, so returning from AlreadyPaymentDoneActivity, which is started
    // without finishing this screen, shows the updated status and button text.
    @Override
    public void onResume() {
        super.onResume();
        GetNewVersionMaintenanceData();
    }

    // Fills the static captions and the user header from preferences, then reads the passed bill
    // so that its number, balance sheet id and name are known before the first fetch. The name
    // becomes the capitalized toolbar title, and the activity is asked to finish when there are no
    // extras.
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("ConstantConditions")
    public void initCode() {
        setData();

        Tools.displayImageProfileCir(MaintenanceInvoice.this, user_pic, preferenceManager.getKeyValueString(USER_PROFILE));
        // Each value is prefixed with an empty string, so a null preference is displayed as the
        // text null rather than being rejected by setText.
        tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
        tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
        tv_currency.setText("" + preferenceManager.getKeyValueString(CURRENCY));

        if (bundle != null) {
            // The cast relies on the caller having stored a MaintenanceResponse.Maintenance under
            // maintenanceData; its ids are reused by every later fetch.
            maintenanceDataInt = (MaintenanceResponse.Maintenance) bundle.getSerializable("maintenanceData");
            billNo = maintenanceDataInt.getBillNo();
            balanceSheetId = maintenanceDataInt.getBalanceSheetId();

            billName = maintenanceDataInt.getMaintenanceName();
        } else
            finish();
        // requireNonNull throws if setSupportActionBar in onCreate did not install the toolbar, so
        // initCode has to run after that call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("" + Tools.capitalize(billName));
        // The choice sheet is made non-draggable so a swipe does not dismiss it; the close buttons
        // and customPay hide it instead.
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setDraggable(false);
    }


    // Sets every static caption from localized text that preferenceManager looks up by key; the
    // date and fee captions get a trailing colon separator. setDataNew later overwrites the
    // discount caption with the actual percentage and may relabel the unpaid badge.
    private void setData() {

        btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("unpaid"));
        MaintenanceInvoiceBilledToTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));
        MaintenanceInvoiceSummaryToTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_maintenance"));
        MaintenanceInvoiceBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");
        MaintenanceInvoiceDueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");
        MaintenanceInvoicePayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");
        MaintenanceInvoiceLateFeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee") + " : ");
        MaintenanceInvoiceDescriptionTitle.setText(preferenceManager.getJSONKeyStringObject("description"));
        MaintenanceInvoiceAmountTitle.setText(preferenceManager.getJSONKeyStringObject("amount"));
        MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount_10_00"));
        MaintenanceInvoiceSubAmountTitle.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));
        MaintenanceInvoiceReceivedAmountTitle.setText(preferenceManager.getJSONKeyStringObject("received_amount"));
        MaintenanceInvoicePayableAmountTitle.setText(Tools.capitalize(preferenceManager.getJSONKeyStringObject("payable_amount")));
        new_btn_pay_now.setText(preferenceManager.getJSONKeyStringObject("pay_button"));
        MaintenanceInvoicePaidDetailsTitle.setText(preferenceManager.getJSONKeyStringObject("paid_details"));
        tvYouArePayingFor.setText(preferenceManager.getJSONKeyStringObject("you_are_paying_for"));
        choose_amount.setText(preferenceManager.getJSONKeyStringObject("choose_amount"));
        pay_total_amount.setText(preferenceManager.getJSONKeyStringObject("pay_total_amount"));
        pay_min_amount.setText(preferenceManager.getJSONKeyStringObject("pay_min_amount"));
        pay_custom.setText(preferenceManager.getJSONKeyStringObject("pay_custom"));
        enter_amount.setText(preferenceManager.getJSONKeyStringObject("enter_amount"));
        btn_pay_custom.setText(preferenceManager.getJSONKeyStringObject("proceed_to_pay"));
        btnProformaInvoice.setText(preferenceManager.getJSONKeyStringObject("view_proforma_invoice"));
        MaintenanceInvoiceLateFeesTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee"));
    }

    // Requests the bill details on an IO thread and handles the reply on the main thread. It
    // depends on maintenanceDataInt from initCode, and takes the unit, society, user and language
    // from preferences.
    public void GetNewVersionMaintenanceData() {

        call.getMaintenanceDetails("getMaintenanceDetailsNew", preferenceManager.getUnitId(),
                preferenceManager.getSocietyId(), maintenanceDataInt.getMaintenance_id(),
                preferenceManager.getRegisteredUserId(), maintenanceDataInt.getReceiveMaintenanceId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MaintenanceDetailsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onError(Throwable e) {
                        // Every failure hides the spinner and shows the same no-connection
                        // message, whatever the cause of the error.
                        loading.setVisibility(View.GONE);
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), ERROR);
                        e.getMessage();
                    }

                    @SuppressLint("SetTextI18n")
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onNext(MaintenanceDetailsResponse maintenanceDetailsResponse) {
                        // Only a status equal to SUCCESS_CODE, compared without regard to case,
                        // updates the screen. Otherwise the server message is toasted; the spinner
                        // is hidden only in the success and error paths.
                        if (maintenanceDetailsResponse.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            // From here on this reply is the source for every amount and id that
                            // the pay and already-paid actions send.
                            maintenanceDetailsResponseNew = maintenanceDetailsResponse;

                            loading.setVisibility(View.GONE);
                            new_calculation.setVisibility(View.VISIBLE);
                            new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);

                            // Several of these assignments are repeated in setDataNew. billNo and
                            // balanceSheetId are refreshed only here, which replaces the values
                            // read from the intent.
                            billStatus = maintenanceDetailsResponse.getReceiveMaintenanceStatus();
                            billNo = maintenanceDetailsResponse.getMaintenanceId();
                            billAmount = maintenanceDetailsResponse.getMaintenceAmount();
                            amountWithoutGST = maintenanceDetailsResponse.getAmountWithoutGst();
                            balanceSheetId = maintenanceDetailsResponse.getBalancesheetId();
                            billName = maintenanceDetailsResponse.getMaintenanceName();
                            billDesc = maintenanceDetailsResponse.getMaintenanceDescription();
                            billGDate = maintenanceDetailsResponse.getCreatedDate();
                            billDate = maintenanceDetailsResponse.getEndDate();
                            receiveId = maintenanceDetailsResponse.getReceiveMaintenanceId();
                            maintenancePayDate = maintenanceDetailsResponse.getReceiveMaintenanceDate();
                            paymentType = maintenanceDetailsResponse.getPaymentType();
                            isPay = maintenanceDetailsResponse.getIsPay();
                            lateFee = maintenanceDetailsResponse.getLateFees();
                            // maintenanceLateFee has to be assigned here before setDataNew runs,
                            // because setDataNew's paid branch reads this field and does not read
                            // the response for it.
                            maintenanceLateFee = maintenanceDetailsResponse.getMaintenance_late_fees();
                            billType = maintenanceDetailsResponse.getIsTaxble();
                            gstType = maintenanceDetailsResponse.getTaxbleType();

                            // The proforma button is shown only for a non-blank URL. The listener
                            // below is attached in either case but can be reached only while the
                            // button is visible.
                            if (maintenanceDetailsResponse.getProformaInvoiceUrl() != null && maintenanceDetailsResponse.getProformaInvoiceUrl().trim().length() > 0) {
                                btnProformaInvoice.setVisibility(View.VISIBLE);
                            } else {
                                btnProformaInvoice.setVisibility(View.GONE);
                            }

                            btnProformaInvoice.setOnClickListener(new com.zalnoro.utils.OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    // The listener captures this reply, so it opens the URL from
                                    // the fetch that installed it; the next fetch installs a new
                                    // listener.
                                    new InvoiceFragment(maintenanceDetailsResponse.getProformaInvoiceUrl()).show(getSupportFragmentManager(), "invoiceDialog");
                                }
                            });

                            gst = maintenanceDetailsResponse.getGst();
                            tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
                            tvBillDate.setText("" + billGDate);
                            tvBillDueDate.setText("" + billDate);
                            tvBillDesc.setText("" + billDesc);
                            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
                            // The header amount is the original bill amount, before the discount
                            // and late fee that the breakdown in setDataNew applies.
                            new_tv_bill_amount.setText("" + preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getOriginal_maintenance_amount());

                            new_rlIGST.setVisibility(View.VISIBLE);
                            setDataNew(maintenanceDetailsResponseNew);

                        } else {
                            Tools.toast(MaintenanceInvoice.this, maintenanceDetailsResponse.getMessage(), ERROR);
                        }
                    }
                });


    }

    // Maps the server's payment type code to a localized label: 0 to by_cash, 1 to by_cheque and 2
    // to by_online. Null or any other code gives an empty string, so the pay date is then shown
    // with nothing appended. For example, "1" yields the by_cheque text right after the date.
    private String getPaymentType(String paymentType) {

        String type = "";

        if (paymentType != null && paymentType.equalsIgnoreCase("0"))
            type = preferenceManager.getJSONKeyStringObject("by_cash");
        else if (paymentType != null && paymentType.equalsIgnoreCase("1"))
            type = preferenceManager.getJSONKeyStringObject("by_cheque");
        else if (paymentType != null && paymentType.equalsIgnoreCase("2"))
            type = preferenceManager.getJSONKeyStringObject("by_online");

        return type;
    }

    // Renders the status badge, pay-date row, already-paid button and amount breakdown from one
    // details reply. A bill with status 1 shows recorded figures: the discount taken, a sub amount
    // computed on the device, the stored late fee and the receipts. Any other status shows the
    // server's projected discount, post-discount amount and late fee for paying now.
    @SuppressLint("SetTextI18n")
    private void setDataNew(MaintenanceDetailsResponse maintenanceDetailsResponse) {

        billStatus = maintenanceDetailsResponse.getReceiveMaintenanceStatus();
        billAmount = maintenanceDetailsResponse.getMaintenceAmount();
        amountWithoutGST = maintenanceDetailsResponse.getAmountWithoutGst();
        billName = maintenanceDetailsResponse.getMaintenanceName();
        billDesc = maintenanceDetailsResponse.getMaintenanceDescription();
        billGDate = maintenanceDetailsResponse.getCreatedDate();
        billDate = maintenanceDetailsResponse.getEndDate();
        receiveId = maintenanceDetailsResponse.getReceiveMaintenanceId();
        maintenancePayDate = maintenanceDetailsResponse.getReceiveMaintenanceDate();
        paymentType = maintenanceDetailsResponse.getPaymentType();
        isPay = maintenanceDetailsResponse.getIsPay();

        // The header's late-fee row follows a server flag, independently of the late-fee line in
        // the breakdown further down.
        if (maintenanceDetailsResponse.isLate_fee_applicable_in_maintenace()) {
            linLate.setVisibility(View.VISIBLE);
        } else {
            linLate.setVisibility(View.GONE);
        }
        lateFee = maintenanceDetailsResponse.getLateFees();
        // The header shows the server's display text for the late fee rather than the raw lateFee
        // value.
        tvBillPaymentLate.setText(" " + maintenanceDetailsResponse.getLateFeeView());

        billType = maintenanceDetailsResponse.getIsTaxble();
        gstType = maintenanceDetailsResponse.getTaxbleType();
        gst = maintenanceDetailsResponse.getGst();
        IGSTAmount = maintenanceDetailsResponse.getIgstAmount();
        CGSTAmount = maintenanceDetailsResponse.getCgstAmount();
        SGSTAmount = maintenanceDetailsResponse.getSgstAmount();

        tvBillDate.setText("" + billGDate);
        tvBillDueDate.setText("" + billDate);
        tvBillDesc.setText("" + billDesc);

        // For a bill not yet fully paid, the button either offers to cancel a pending request or
        // to report an offline payment; btnAlreadyPaid branches on the same isAlready_request flag
        // when tapped.
        if (!maintenanceDetailsResponse.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {
            if (maintenanceDetailsResponse.isAlready_request())
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
            else
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
        } else {
            btnAlreadyPaid.setVisibility(View.GONE);
        }

        // Status 1 is treated as paid: the pay-date row shows the date plus the method label, the
        // Paid badge appears and the pay button is hidden. Any other value shows the Unpaid badge
        // and the pay button.
        if (billStatus.equalsIgnoreCase("1")) {
            lyt_bill_pay_date.setVisibility(View.VISIBLE);
            tvBillPaymentDate.setText("" + maintenancePayDate + getPaymentType(paymentType));
            btnPaid.setVisibility(View.VISIBLE);
            btnUnpaid.setVisibility(View.GONE);
            new_btn_pay_now.setVisibility(View.GONE);
        } else {
            lyt_bill_pay_date.setVisibility(View.GONE);
            btnPaid.setVisibility(View.GONE);
            btnUnpaid.setVisibility(View.VISIBLE);

            // Status 2 relabels the unpaid badge as partial and gives it a light pink background.
            if (billStatus.equalsIgnoreCase("2")) {
                btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("partial"));
                btnUnpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_pink_lite));
            }
            new_btn_pay_now.setVisibility(View.VISIBLE);
        }

        // Same status test as above, this time choosing which server fields make up the amount
        // breakdown.
        if (maintenanceDetailsResponse.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {
            String discount = maintenanceDetailsResponse.getDiscount_per();
            // The recorded percentage is shown only when the discount amount text is not exactly
            // 0.00. Otherwise the caption reads 0 %, whatever getDiscount_per returned.
            if (!maintenanceDetailsResponse.getDiscount_amount().equalsIgnoreCase("0.00")) {
                MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + maintenanceDetailsResponse.getDiscount_per() + " %)");
            } else {
                discount = "0";
                MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + discount + " %)");
            }

            new_tvDisAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getDiscount_amount_view());

            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);

            try {
                // The sub amount is the original amount minus the recorded discount, for example
                // 1200.00 − 120.00 = 1080.00, formatted to two decimals. If either string does not
                // parse, the sub amount text is left as it was.
                float with_dis = Float.parseFloat(maintenanceDetailsResponse.getOriginal_maintenance_amount()) - Float.parseFloat(maintenanceDetailsResponse.getDiscount_amount());
                new_tvSubAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + String.format("%.02f", with_dis));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // The amount text is set whenever the value is non-null, but the row is shown only for
            // a value that parses to more than zero; zero, negative or unparsable text hides it.
            if (maintenanceLateFee != null) {
                new_tvLateFee.setText("" + preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceLateFee);

                try {
                    if (Float.parseFloat(maintenanceLateFee) > 0) {
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    } else {
                        new_relViewLateFee.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);

                }
            } else {
                new_relViewLateFee.setVisibility(View.GONE);
            }
            // In the paid branch the total line shows the amount already received, and the payable
            // row is hidden when the remaining amount is exactly the text 0.00.
            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getReceived_amount());
            if (maintenanceDetailsResponse.getTotal_payble_amount().equalsIgnoreCase("0.00")) {
                rlPayableAmount.setVisibility(View.GONE);
            } else {
                rlPayableAmount.setVisibility(View.VISIBLE);
                new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getTotal_payble_amount());
            }

            // The receipts section and its list appear only when at least one receipt exists; the
            // same rule is applied in the unpaid branch.
            if (maintenanceDetailsResponse.getReceipt() != null && maintenanceDetailsResponse.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponse.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }

        } else {
            // Unpaid or partial branch: the discount shown is the one the user would get by paying
            // the full amount now.
            String discount = maintenanceDetailsResponse.getDiscount_per();
            if (!maintenanceDetailsResponse.getYour_discount_on_full_amount().equalsIgnoreCase("0.00")) {
                MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + maintenanceDetailsResponse.getDiscount_per() + " %)");
            } else {
                discount = "0";
                MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + discount + " %)");
            }

            new_tvDisAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getYour_discount_on_full_amount());
            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);

            // The post-discount amount comes already formatted from the server instead of being
            // computed as in the paid branch.
            new_tvSubAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getMaintence_amount_after_discount());

            if (maintenanceDetailsResponse.getLate_fees_amount() != null) {
                new_tvLateFee.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getLate_fees_amount());

                try {
                    if (Float.parseFloat(maintenanceDetailsResponse.getLate_fees_amount()) > 0) {
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    } else {
                        new_relViewLateFee.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);

                }

            } else {
                new_relViewLateFee.setVisibility(View.GONE);
            }
            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getReceived_amount());
            new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponse.getTotal_payble_amount());

            // Here the payable amount is compared as a number, so 0, 0.0 and 0.00 all hide the
            // row, and any positive value shows it.
            if (Float.parseFloat(maintenanceDetailsResponse.getTotal_payble_amount()) > 0) {
                rlPayableAmount.setVisibility(View.VISIBLE);
            } else {
                rlPayableAmount.setVisibility(View.GONE);
            }

            if (maintenanceDetailsResponse.getReceipt() != null && maintenanceDetailsResponse.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponse.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }

        }
    }

    // Swaps the choice sheet for the custom amount sheet and installs the proceed handler; it does
    // nothing before a successful fetch. Each opening replaces the previous handler, so only one
    // is ever attached to the button.
    @OnClick(R.id.customPay)
    @SuppressLint("SetTextI18n")
    public void customPay() {
        if (maintenanceDetailsResponseNew != null) {
            payInfoBottomSheet.setVisibility(View.GONE);
            CustompayBottomSheet.setVisibility(View.VISIBLE);
            bottomSheetBehavior2 = BottomSheetBehavior.from(CustompayBottomSheet);
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior2.setDraggable(false);

            btn_pay_custom.setOnClickListener(v -> {
                // Blank text, a lone dot and a literal 0 are rejected at once with the
                // minimum-amount message and the field is cleared; any other text goes on to the
                // numeric checks.
                if (etv_custom_pay.getText().toString().trim().equalsIgnoreCase("") || etv_custom_pay.getText().toString().trim().equalsIgnoreCase(".") || etv_custom_pay.getText().toString().trim().equalsIgnoreCase("0")) {
                    Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal") + maintenanceDetailsResponseNew.getMinimum_pay_amount(), ERROR);
                    etv_custom_pay.setText("");
                } else {

                    float enterAmount;
                    try {
                        enterAmount = Float.parseFloat(etv_custom_pay.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Unparsable input becomes -1, which lies below any non-negative minimum,
                        // so it falls into the rejection branch below.
                        enterAmount = -1;
                    }
                    // The bounds come from the reply strings and both ends are inclusive. With a
                    // minimum of 500.00 and a payable of 2000.00, entering 750 passes, while 499
                    // or 2500 are rejected and the field is cleared.
                    float minAmount = Float.parseFloat(maintenanceDetailsResponseNew.getMinimum_pay_amount());
                    float maxAmount = Float.parseFloat(maintenanceDetailsResponseNew.getTotal_payble_amount());

                    // The custom amount has to lie between the minimum and the total payable amount
                    if (enterAmount < minAmount || enterAmount > maxAmount) {
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal") + maintenanceDetailsResponseNew.getMinimum_pay_amount(), ERROR);

                        etv_custom_pay.setText("");
                    } else {
                        // getIsPay decides whether online payment is open. When it is, the trimmed
                        // entered text, not the parsed float, becomes the payload amount, flagged
                        // as custom with "1".
                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload intentPayload = new PaymentPayload();
                            intentPayload.setPaymentTypeFor(PAYMENTFORTYPE_MAINTENANCE);
                            intentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            intentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            intentPayload.setPaymentAmount(etv_custom_pay.getText().toString().trim());
                            intentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            intentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                            intentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            intentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            intentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            intentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            intentPayload.setCustomAmount("1");

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", intentPayload);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            tools.activity_anim(MaintenanceInvoice.this);
                            // The invoice closes after launching payment, so backing out of the
                            // payment flow does not return to this screen.
                            finish();
                        } else {

                            // When online payment is off, a dialog with a single OK button is
                            // shown and the custom sheet stays open with the entered amount.
                            FincasysDialog pDialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                            pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            pDialog.setConfirmText("" + preferenceManager.getJSONKeyStringObject("ok"));
                            pDialog.setConfirmClickListener(sweetAlertDialog -> {
                                pDialog.dismiss();
                            });
                            pDialog.show();
                        }
                    }
                }
            });


        }
    }

    // If the bill accepts custom amounts, this fills and expands the choice sheet with full,
    // minimum and custom options; otherwise it goes straight to payment of the whole payable
    // amount. Before any successful fetch it only shows a toast.
    @OnClick(R.id.new_btn_pay_now)
    @SuppressLint("SetTextI18n")
    public void new_btn_pay_now() {
        if (maintenanceDetailsResponseNew != null) {
            if (maintenanceDetailsResponseNew.getAccept_custom_amount()) {
                txt_maintenanceName.setText("" + maintenanceDetailsResponseNew.getMaintenanceName());
                txt_full_pay_amount.setText("" + preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponseNew.getTotal_payble_amount_view());

                // This repeats the outer test, so inside this branch customPay is always made
                // visible first, and the minimum check below may then hide it.
                if (maintenanceDetailsResponseNew.getAccept_custom_amount()) {
                    customPay.setVisibility(View.VISIBLE);
                } else {
                    customPay.setVisibility(View.GONE);
                }

                // A minimum of exactly 0.00 hides both the minimum card and the custom option,
                // which leaves only full payment.
                if (maintenanceDetailsResponseNew.getMinimum_pay_amount().trim().equalsIgnoreCase("0.00")) {
                    card_min_pay.setVisibility(View.GONE);
                    customPay.setVisibility(View.GONE);

                } else {

                    card_min_pay.setVisibility(View.VISIBLE);
                    txt_min_amount.setText("" + preferenceManager.getKeyValueString(CURRENCY) + " " + maintenanceDetailsResponseNew.getMinimum_pay_amount());
                }

                // Full payment sends the total payable amount with custom flag "0", together with
                // the late fee and full-payment discount from the reply.
                card_full_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload intentPayload = new PaymentPayload();
                            intentPayload.setPaymentTypeFor(PAYMENTFORTYPE_MAINTENANCE);
                            intentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            intentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            intentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                            intentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            intentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                            intentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            intentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            intentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            intentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            intentPayload.setCustomAmount("0");

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", intentPayload);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            tools.activity_anim(MaintenanceInvoice.this);
                            finish();
                        } else {
                            FincasysDialog pDialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                            pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            // This dialog puts OK on its cancel button, while the other
                            // online-payment-off dialogs in this class use the confirm button.
                            pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("ok"));
                            pDialog.setCancelClickListener(sweetAlertDialog -> {
                                pDialog.dismiss();
                            });
                            pDialog.show();

                        }

                    }
                });

                // Minimum payment sends the minimum amount but flags it as custom with "1", the
                // same flag the free-amount path uses.
                card_min_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload intentPayload = new PaymentPayload();
                            intentPayload.setPaymentTypeFor(PAYMENTFORTYPE_MAINTENANCE);
                            intentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            intentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            intentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getMinimum_pay_amount());
                            intentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            intentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                            intentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            intentPayload.setCustomAmount("1");
                            intentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            intentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            intentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", intentPayload);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            tools.activity_anim(MaintenanceInvoice.this);
                            finish();
                        } else {

                            FincasysDialog pDialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                            pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                            pDialog.setConfirmClickListener(sweetAlertDialog -> {
                                pDialog.dismiss();
                            });
                            pDialog.show();

                        }
                    }
                });

                // The card listeners read maintenanceDetailsResponseNew when tapped, not when
                // attached, so a refetch while the sheet is open changes what they send.
                payInfoBottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setDraggable(false);
            } else {
                // Without custom amounts there is no sheet: the full payable amount is sent right
                // away with the same payload fields as the full-pay card.
                if (maintenanceDetailsResponseNew.getIsPay()) {
                    Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                    PaymentPayload intentPayload = new PaymentPayload();
                    intentPayload.setPaymentTypeFor(PAYMENTFORTYPE_MAINTENANCE);
                    intentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                    intentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                    intentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                    intentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                    intentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                    intentPayload.setCustomAmount("0");
                    intentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                    intentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                    intentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                    intentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paymentPayload", intentPayload);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    tools.activity_anim(MaintenanceInvoice.this);
                    finish();
                } else {
                    FincasysDialog pDialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                    pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    pDialog.setConfirmClickListener(sweetAlertDialog -> {
                        pDialog.dismiss();

                    });
                    pDialog.show();
                }
            }
        } else {
            // Tapping before the details have loaded only shows this toast.
            Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("else"), 1);
        }
    }

    // Hides the choice sheet and collapses its behaviour; the custom sheet is left as it is.
    @OnClick(R.id.imgClose)
    public void imgClose() {
        payInfoBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    // Closes the custom entry: the amount is cleared and the keyboard hidden first, then both
    // sheets are hidden and the choice sheet collapsed, so the next pay tap starts again from the
    // choice sheet.
    @OnClick(R.id.imgClose2)
    public void imgClose2() {
        etv_custom_pay.setText("");
        Tools.hideSoftKeyboard(MaintenanceInvoice.this, etv_custom_pay);
        payInfoBottomSheet.setVisibility(View.GONE);
        CustompayBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    // With a pending request, this asks for confirmation and then cancels it through
    // deleteRequest; otherwise it opens AlreadyPaymentDoneActivity to report an offline payment.
    // This screen stays open in the second case, so onResume refetches on return.
    @OnClick(R.id.btnAlreadyPaid)
    @SuppressLint("SetTextI18n")
    public void btnAlreadyPaid() {
        if (maintenanceDetailsResponseNew == null) return;
        if (maintenanceDetailsResponseNew.isAlready_request()) {
            FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 4);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            dialog.setCancelClickListener(FincasysDialog::dismiss);
            // The dialog cannot be dismissed with back or an outside tap, so it closes only
            // through its two buttons.
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(sweetAlertDialog -> dismissAndDeleteRequest(dialog));

            dialog.show();
        } else {

            Intent intent = new Intent(MaintenanceInvoice.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload intentPayload = new AlreadyPaymentDonePayload();
            intentPayload.setMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
            intentPayload.setReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
            intentPayload.setBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
            intentPayload.setPaidFor(maintenanceDetailsResponseNew.getMaintenanceName());
            intentPayload.setTransactionAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
            intentPayload.setMaintenance(true);
            intentPayload.setCustomAmount(maintenanceDetailsResponseNew.getAccept_custom_amount());
            // The minimum here comes from getMinimumPaidRequestAmount, which is a different field
            // from the online minimum, and the request type is sent as "0".
            intentPayload.setMinimumAmount(maintenanceDetailsResponseNew.getMinimumPaidRequestAmount());
            intentPayload.setRequestType("0");

            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", intentPayload);
            intent.putExtras(bundle);
            tools.activity_anim(MaintenanceInvoice.this);
            startActivity(intent);
        }
    }

    // The confirmation is dismissed before the request starts, so only the loading indicator from
    // deleteRequest remains on screen.
    private void dismissAndDeleteRequest(FincasysDialog dialog) {
        dialog.dismiss();
        deleteRequest();

    }

    // Deletes the pending request identified by getPayment_request_id. On success the invoice
    // closes; on any other status the server message is shown and the screen stays. It needs a
    // loaded reply, which btnAlreadyPaid checks before it can lead here.
    public void deleteRequest() {
        tools.showLoading();

        call.deletePaymentRequest("deleteRequest", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), maintenanceDetailsResponseNew.getPayment_request_id(),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Loading is stopped in both the error and the reply path, so the indicator is
                // removed whichever way the call ends.
                tools.stopLoading();
                Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), ERROR);
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onNext(CommonResponse response) {

                tools.stopLoading();
                if (response.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                    finish();
                } else {
                    Tools.toast(MaintenanceInvoice.this, response.getMessage(), ERROR);
                }
            }
        });

    }


    // Builds a fresh layout manager and MaintenancePaidReciptAdapter on each call, replacing any
    // earlier list, so repeated fetches do not stack receipts.
    @SuppressLint("NotifyDataSetChanged")
    public void setPaidList(List<MaintenanceDetailsResponse.Receipt> list) {
        payment_recipt.setVisibility(View.VISIBLE);
        payment_recipt.setLayoutManager(new LinearLayoutManager(this));
        MaintenancePaidReciptAdapter discussionAdapter = new MaintenancePaidReciptAdapter(MaintenanceInvoice.this, list);
        payment_recipt.setAdapter(discussionAdapter);
    }
}
