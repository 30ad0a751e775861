/*
 * Runs one checkout screen: it takes a PaymentPayload from the launching intent, asks the server
 * for the offered gateways and the amount to charge, and then either jumps straight to a gateway
 * screen or shows gateway rows for the user to pick from. Each row's click handler sets payWith
 * and payCurrentGateway. The Pay button copies the chosen gateway's credentials into the payload
 * and routes through callInitiate, either to a gateway activity or, for UPI, to a server
 * transaction record followed by the UPI app. Results return through ActivityResultLaunchers
 * registered in onCreate, and transactionDetail reports each outcome to the endpoint picked by the
 * payload's payment type. Network calls run on an io scheduler and are observed on a new thread,
 * so every shown callback re-enters the main thread with runOnUiThread before it touches views or
 * shared fields such as ord_id, isUPIVerify and society_transection_id.
 */
package com.zalnoro.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.networkResponce.Status_Res;
import com.zalnoro.networkResponce.UPIIntent_Res;
import com.zalnoro.networkResponce.UPIPay_Res;
import com.zalnoro.registration.AddFileModel;
import com.zalnoro.utils.AppConstant;
import com.zalnoro.utils.Constant;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.MsgDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.calnero.paytm.nativesdk.BasePaytmSDK;
import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import androidx.activity.result.ActivityResult;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.UPI_Res;
import com.zalnoro.payment.ccAvenue.CCAvenueWebViewActivity;
import com.zalnoro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.zalnoro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.zalnoro.payment.paytm.PayWithPaytmActivity;
import com.zalnoro.payment.phonePe.PayWithPhonePeActivity;
import com.zalnoro.payment.razorPay.PayWithRazorPayActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import rx.Observer;
import androidx.core.content.ContextCompat;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.annotation.RequiresApi;
import com.zalnoro.utils.OnSingleClickListener;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import retrofit2.HttpException;
import android.util.Log;
import android.view.MenuItem;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import butterknife.ButterKnife;
import com.zalnoro.network.RestClient;
import com.zalnoro.utils.UPIApps;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;
import android.app.AlertDialog;
import com.zalnoro.payment.razorPay.InitiatePropertyPlanTransaction;
import com.zalnoro.utils.AsyncTaskCoroutine;

/**
 * Holds all checkout state in plain fields: payWith, payCurrentGateway, ord_id and paymentPayload
 * are read and written by click handlers, network callbacks and result launchers, and the shown
 * callbacks hop to the main thread before doing so. paymentPayload is changed in place and then
 * passed as a Serializable extra to each gateway activity, so whatever was copied into it just
 * before a launch is what that gateway screen receives.
 */
public class PaymentFetchDataActivity extends AppCompatActivity {
    public Tools tools;
    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;
    /**
     * Service created in onCreate by RestClient.createService from the stored base URL, API key,
     * user id and the value Tools.getCurrentPassword derives from society id, user id and mobile.
     * Every request in this activity goes through it, so it has to exist before initCode runs.
     */
    public RestCall call;
    /**
     * Created by startCountDownTimer; each call builds a new timer and overwrites this reference.
     */
    CountDownTimer countDownTimer;

    /**
     * ButterKnife fills these view fields during ButterKnife.bind(this) in onCreate, so they are
     * null until then and every view access in this class has to come after that call.
     */
    @BindView(R.id.paymentFetchDataActivityNVData)
    public NestedScrollView paymentFetchDataActivityNVData;

    @BindView(R.id.paymentFetchDataActivityRBCCAvenue)
    public RadioButton paymentFetchDataActivityRBCCAvenue;

    @BindView(R.id.paymentFetchDataActivityRBRazorPayPayType)
    public RadioButton paymentFetchDataActivityRBRazorPayPayType;

    @BindView(R.id.paymentFetchDataActivityRBPhonePayPayType)
    public RadioButton paymentFetchDataActivityRBPhonePayPayType;

    @BindView(R.id.paymentFetchDataActivityRBFlutterWavePayType)
    public RadioButton paymentFetchDataActivityRBFlutterWavePayType;

    @BindView(R.id.paymentFetchDataActivityRBPayUMoneyPayType)
    public RadioButton paymentFetchDataActivityRBPayUMoneyPayType;

    @BindView(R.id.paymentFetchDataActivityRBPaytmPayType)
    public RadioButton paymentFetchDataActivityRBPaytmPayType;

    @BindView(R.id.paymentFetchDataActivityLLPaytm)
    public LinearLayout paymentFetchDataActivityLLPaytm;

    @BindView(R.id.rel_wallet_view)
    public LinearLayout rel_wallet_view;

    @BindView(R.id.paymentFetchDataActivityLinWalletUseAmount)
    public LinearLayout paymentFetchDataActivityLinWalletUseAmount;

    @BindView(R.id.paymentFetchDataActivityTVWalletAmountAppliedView)
    public FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView;

    @BindView(R.id.paymentFetchDataActivityLLCCAvenue)
    public LinearLayout paymentFetchDataActivityLLCCAvenue;

    /**
     * Row for the full flow of the gateway set up by setPaytmPay; setPaytmPay shows or hides it
     * from the integration type, and clicking it selects that gateway through handlePaytmClick.
     */
    @BindView(R.id.paymentFetchDataActivityLLPaytmFull)
    public LinearLayout paymentFetchDataActivityLLPaytmFull;

    /**
     * Holds the installed UPI app grid and the UPI ID option; setPaytmPay shows it for integration
     * types "0" and "1" and hides it otherwise.
     */
    @BindView(R.id.paymentFetchDataActivityLLUPI)
    public LinearLayout paymentFetchDataActivityLLUPI;

    @BindView(R.id.paymentFetchDataActivityLLPhonePay)
    public LinearLayout paymentFetchDataActivityLLPhonePay;

    @BindView(R.id.paymentFetchDataActivityLLFlutterWave)
    public LinearLayout paymentFetchDataActivityLLFlutterWave;

    @BindView(R.id.paymentFetchDataActivityLLPayUMoney)
    public LinearLayout paymentFetchDataActivityLLPayUMoney;

    @BindView(R.id.paymentFetchDataActivityLLRazorPay)
    public LinearLayout paymentFetchDataActivityLLRazorPay;

    @BindView(R.id.paymentFetchDataActivityLLNoPayment)
    public LinearLayout paymentFetchDataActivityLLNoPayment;

    /**
     * First loading view, visible from onCreate while initCode is waiting for the server;
     * apiCallCheckStatus and waitForUPI hide it when the UPI waiting view takes over.
     */
    @BindView(R.id.paymentFetchDataActivityLLLoading)
    public LinearLayout paymentFetchDataActivityLLLoading;

    /**
     * UPI waiting view with the countdown, shown by apiCallCheckStatus and waitForUPI while a UPI
     * payment waits for approval.
     */
    @BindView(R.id.paymentFetchDataActivityLLLoadingUPI)
    public LinearLayout paymentFetchDataActivityLLLoadingUPI;

    @BindView(R.id.paymentFetchDataActivityIVPaytmImage)
    public ImageView paymentFetchDataActivityIVPaytmImage;

    @BindView(R.id.paymentFetchDataActivityIVPaytmRemark)
    public FincasysTextView paymentFetchDataActivityIVPaytmRemark;

    @BindView(R.id.paymentFetchDataActivityIVPaytmDescription)
    public FincasysTextView paymentFetchDataActivityIVPaytmDescription;

    @BindView(R.id.paymentFetchDataActivityIVPhonePayImage)
    public ImageView paymentFetchDataActivityIVPhonePayImage;

    @BindView(R.id.paymentFetchDataActivityIVPhonePayDescription)
    public FincasysTextView paymentFetchDataActivityIVPhonePayDescription;

    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveImage)
    public ImageView paymentFetchDataActivityIVFlutterWaveImage;

    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveDescription)
    public FincasysTextView paymentFetchDataActivityIVFlutterWaveDescription;

    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyImage)
    public ImageView paymentFetchDataActivityIVPayUMoneyImage;

    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyDescription)
    public FincasysTextView paymentFetchDataActivityIVPayUMoneyDescription;

    @BindView(R.id.paymentFetchDataActivityIVRazorPayImage)
    public ImageView paymentFetchDataActivityIVRazorPayImage;

    @BindView(R.id.paymentFetchDataActivityIVRazorPayDescription)
    public FincasysTextView paymentFetchDataActivityIVRazorPayDescription;

    @BindView(R.id.paymentFetchDataActivityIVCCAvenue)
    public ImageView paymentFetchDataActivityIVCCAvenue;

    /**
     * The Pay button: hidden at start and after a deselect, made visible and relabelled "Pay With
     * " plus the gateway name by each selection handler; its click listener is attached in
     * onCreate.
     */
    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;

    @BindView(R.id.paymentFetchDataActivityCCAvenueDescription)
    public FincasysTextView paymentFetchDataActivityCCAvenueDescription;

    @BindView(R.id.paymentFetchDataActivityCCAvenueRemark)
    public FincasysTextView paymentFetchDataActivityCCAvenueRemark;

    /**
     * Selects paying with a typed UPI ID, which is payWith 7; its click listener is attached in
     * setPaytmPay.
     */
    @BindView(R.id.paymentFetchDataActivityRBYourUPI)
    public RadioButton paymentFetchDataActivityRBYourUPI;

    @BindView(R.id.paymentFetchDataActivityTVUPIRemark)
    public FincasysTextView paymentFetchDataActivityTVUPIRemark;

    @BindView(R.id.ivVerified)
    public ImageView ivVerified;

    @BindView(R.id.tvVerifyUpi)
    public FincasysTextView tvVerifyUpi;

    @BindView(R.id.paymentFetchDataActivityTVPaymentAmountView)
    public FincasysTextView paymentFetchDataActivityTVPaymentAmountView;

    @BindView(R.id.paymentFetchDataActivityTVViewAmount)
    public FincasysTextView paymentFetchDataActivityTVViewAmount;

    @BindView(R.id.paymentFetchDataActivityLinViewAmount)
    public LinearLayout paymentFetchDataActivityLinViewAmount;

    /**
     * Typed UPI ID. Any edit clears isUPIVerify through the TextWatcher in setPaytmPay, so a
     * changed ID has to be verified again before Pay proceeds.
     */
    @BindView(R.id.etUPIId)
    public EditText etUPIId;

    @BindView(R.id.ivLoad)
    public ImageView ivLoad;

    @BindView(R.id.tvProcess)
    public TextView tvProcess;

    @BindView(R.id.tvProcessUPIWait)
    public TextView tvProcessUPIWait;

    @BindView(R.id.tvProcessUPIOpen)
    public TextView tvProcessUPIOpen;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Panel holding etUPIId and the verify control; it is visible only while the UPI ID option is
     * selected.
     */
    @BindView(R.id.linCustomViewUpi)
    public LinearLayout linCustomViewUpi;

    @BindView(R.id.tvWalletBalance)
    public FincasysTextView tvWalletBalance;

    @BindView(R.id.tvProcessUPICountDown)
    public FincasysTextView tvProcessUPICountDown;

    /**
     * Title above the UPI countdown, filled from the approve_payment_within text each time
     * startCountDownTimer runs.
     */
    @BindView(R.id.tvProcessUPICountDownTitle)
    public FincasysTextView tvProcessUPICountDownTitlel;

    @BindView(R.id.paymentFetchDataActivityTVPaymentFor)
    public FincasysTextView paymentFetchDataActivityTVPaymentFor;

    @BindView(R.id.paymentFetchDataActivityTVPaymentForView)
    public FincasysTextView paymentFetchDataActivityTVPaymentForView;

    @BindView(R.id.paymentFetchDataActivityTVPaymentAmount)
    public FincasysTextView paymentFetchDataActivityTVPaymentAmount;

    @BindView(R.id.paymentFetchDataActivityTVPayableAmountView)
    public FincasysTextView paymentFetchDataActivityTVPayableAmountView;

    @BindView(R.id.paymentFetchDataActivityTVWalletUseAmount)
    public FincasysTextView paymentFetchDataActivityTVWalletUseAmount;

    @BindView(R.id.paymentFetchDataActivityTVPaymentSummary)
    public FincasysTextView paymentFetchDataActivityTVPaymentSummary;

    /**
     * Its state is copied into paymentPayload.setUseWalletBalance on each Pay click;
     * transactionDetail and the initiate tasks then choose the wallet amounts and charges for some
     * payment types, and send the wallet amount used only when it was ticked.
     */
    @BindView(R.id.chbUseWallet)
    public CheckBox chbUseWallet;

    /**
     * Grid of installed, allowed UPI apps filled by bottomDialogAsChooserCustom; lyt_no_UPI_app
     * takes its place when no allowed app is installed.
     */
    @BindView(R.id.paymentFetchDataActivityRVUPI)
    public RecyclerView paymentFetchDataActivityRVUPI;

    @BindView(R.id.lyt_no_UPI_app)
    public LinearLayout lyt_no_UPI_app;

    /**
     * Sent as the token argument of the UPI collect request in callGetUpiToken.
     */
    public String txtToken = "";
    /**
     * Current order id. initCode first takes it from the server, then it is replaced by a new
     * Tools.generateRandomHexToken(16) value when the UPI app grid is built and again on every Pay
     * click. Status checks, transaction records, the exit dialog and the countdown's failure
     * report all use whatever value it holds at that moment.
     */
    public String ord_id = "";
    /**
     * Server transaction id returned for a UPI link or collect request; the result launchers pass
     * it to the summary fragments they open.
     */
    public String society_transection_id = "";
    /**
     * Becomes true when callVerifyUpi learns that an online payment is needed for the typed UPI
     * ID. Editing the ID or deselecting the UPI option resets it. While it is true, the Pay button
     * proceeds with UPI, the verify control sends a collect request instead of verifying again,
     * and leaving through exitDialog reports the payment as failed.
     */
    public boolean isUPIVerify = false;
    public List<AddFileModel> addFileModels = new ArrayList<>();
    /**
     * Gateway the next payment will use. initCode sets it from the server reply, and each row
     * handler replaces it on every click, even a click that deselects the row, so the last clicked
     * row's gateway stays current. The Pay button, callInitiate and transactionDetail all read it.
     */
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    /**
     * Selected payment method: 0 means none; 1, 2, 4, 5, 8 and 10 belong to the rows set up by
     * setPayUMoney, setRazorPay, setFlutterWavePay, setPaytmPay, setCCAvuenue and setPhonePay; 7
     * means a typed UPI ID. The Pay button passes the number straight to callInitiate as its
     * gateway selector, so a new gateway needs the same number in its handler and in callInitiate.
     */
    public int payWith = 0;
    public float walletAmount = 0.0F;
    /**
     * Amount still to pay: parsed from the payload in onCreate, then replaced by the server's
     * transaction amount in initCode. The Pay button treats a value above 0 as a gateway payment
     * and 0 or less as wallet only. Summaries show it through String.valueOf, so 150f reads
     * "150.0".
     */
    public float payableAmount = 0.0F;

    /**
     * Result launchers have to be registered before the activity reaches the started state, which
     * is why onCreate creates all of them; the gateway and UPI paths launch through them.
     */
    public ActivityResultLauncher<Intent> waitResultForPayUMoney, waitResultForCCAvuenue, waitResultForPAyTM, waitResultForRazorPay, waitResultForUPI, waitResultForFlutterWave;
    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros, so 7.5 formats as "7.5"
     * and 12.0 as "12".
     */
    public DecimalFormat formatter;


    /**
     * Asks the server for the status of ord_id using the current gateway's merchant id and key.
     * The reply goes to PaymentFetchDataStatusCheckRunnable: paid records the
     * payment, pending (400/402) or an error checks again 10 s later, anything else ends the wait.
     */
    final void apiCallCheckStatus(String trxt, boolean isIntent) {
        // Switches to the UPI waiting view and hides the form and the Pay button before the
        // request goes out, so no other gateway can be picked while the status is pending.
        paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
        paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityFBPay.setVisibility(View.GONE);

        // The request carries payCurrentGateway's merchant id and key with the ord_id field; trxt
        // is not part of it and only travels on to the result runnable. Replies arrive on a new
        // thread, which is why both callbacks below go through runOnUiThread.
        call.getVerifyStatusUpiPatentCall(payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), ord_id)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(this) {
            @Override
            public void onError(Throwable e) {
                // Failures go to the same runnable class as replies, with the throwable in place
                // of a status; its constructor takes (error, trxt, isIntent) here but (status,
                // isIntent, trxt) for a reply.
                runOnUiThread(new PaymentFetchDataStatusCheckRunnable(this, e, trxt, isIntent));
            }

            @Override
            public void onNext(Object status_res) {
                // The cast expects the observable to emit a Status_Res; any other type throws
                // ClassCastException on the observing thread.
                runOnUiThread(new PaymentFetchDataStatusCheckRunnable(this, (Status_Res) status_res, isIntent, trxt));
            }
        });
    }



    /**
     * Show the installed UPI apps to choose from.
     *
     * @param mKey     auth key
     * @param payModel Pay model
     */
    private void bottomDialogAsChooserCustom(String mId, String mKey, String wallet_amount_used, PaymentGatewayResponse payModel, PaymentGatewayResponse.PaymentsGateway cGw) {
        List<UpiOptionsModel> listData;

        // Package names saved under "upiList" form the allow-list of UPI apps to offer; when that
        // saved list is null or empty, the six package names below are used instead.
        List<HomeMenuResponse.AppPackName> data = preferenceManager.getArrayListModelAppPackName("upiList");
        ArrayList<String> sevenApps = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (HomeMenuResponse.AppPackName ap : data) {
                sevenApps.add(ap.getAppPackageName());
            }
        } else {
            sevenApps.add("net.calnero.paytm");
            sevenApps.add("com.freecharge.android");
            sevenApps.add("com.google.android.apps.nbu.paisa.user");
            sevenApps.add("com.phonepe.app");
            sevenApps.add("in.org.npci.upiapp");
            sevenApps.add("in.amazon.mShop.android.shopping");
        }
        // BasePaytmSDK lists the UPI apps installed on the device, and only those whose package
        // name appears in the allow-list are kept, so an installed app missing from the list is
        // never offered.
        listData = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(PaymentFetchDataActivity.this);
        ArrayList<UpiOptionsModel> listDataNew = new ArrayList<>();
        if (!listData.isEmpty()) {
            for (UpiOptionsModel m : listData) {
                if (sevenApps.contains(m.resolveInfo.activityInfo.packageName)) {
                    listDataNew.add(m);
                }
            }
        }

        // listDataNew is never null here, so these checks come down to whether any allowed app is
        // installed; both empty cases end the same way, with a new order id and the empty-state
        // layout.
        if (listDataNew != null && !listDataNew.isEmpty()) {
            // Comparator.comparing needs API 24, so older devices keep the helper's order while
            // newer ones sort by app label, for example an app labelled "A" before one labelled
            // "B".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(listDataNew, Comparator.comparing(o -> o.resolveInfo.loadLabel(getPackageManager()).toString()));
            }

            if (listDataNew != null && listDataNew.size() > 0) {
                paymentFetchDataActivityRVUPI.setVisibility(View.VISIBLE);
                lyt_no_UPI_app.setVisibility(View.GONE);
                // A new order id is made each time the grid is built, replacing the one initCode
                // stored; ord_id and the payload both get it, so the later status check and
                // records agree on it.
                ord_id = Tools.generateRandomHexToken(16);
                paymentPayload.setOrderId(ord_id);
                UPIAdapter upiAdapter = new UPIAdapter(listDataNew);
                // Three columns, so six allowed apps fill two rows.
                paymentFetchDataActivityRVUPI.setLayoutManager(new GridLayoutManager(this, 3));
                paymentFetchDataActivityRVUPI.setAdapter(upiAdapter);
                // Runs when the user taps an app in the grid; the tap itself starts the payment,
                // without a Pay button step.
                upiAdapter.setUp(data1 -> {
                    if (payCurrentGateway != null) {
                        payCurrentGateway.setPaymentGetwayLogo("https://www.vendor.example/img/upi.png");
                        // Copies the current gateway's ids and keys into the payload before
                        // payCurrentGateway is set to cGw further down; transactionDetail and the
                        // initiate tasks read these payload values later.
                        paymentPayload.setPayment_getway_master_id(payCurrentGateway.getSociety_payment_getway_id());
                        paymentPayload.setMerchant_id(payCurrentGateway.getMerchantId());
                        paymentPayload.setMerchant_key(payCurrentGateway.getMerchantKey());
                        paymentPayload.setSalt_key(payCurrentGateway.getSaltKey());
                        // Payments through a UPI app carry no transaction charge in the payload.
                        paymentPayload.setTransaction_charges("0");
                        paymentPayload.setOrderId(ord_id);
                        // Clears payWith and several gateway radios so the Pay button's routing
                        // does not point at another gateway while this UPI flow runs.
                        payWith = 0;
                        paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                        paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                        paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                        paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                        {
                            // The Pay button and the UPI ID panel are hidden because this path
                            // continues without them.
                            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                            linCustomViewUpi.setVisibility(View.GONE);
                            paymentPayload.setWalletAmountUsed(wallet_amount_used);
                            payCurrentGateway = cGw;
                            // isIntent true asks the server for a UPI link that will be opened in
                            // the tapped app.
                            callGetUpiToken(ord_id, data1, payModel, mId, mKey, true);
                        }

                    } else {
                        Toast.makeText(PaymentFetchDataActivity.this, "payCurrentGateway is null", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // No allowed app is installed: the order id is still renewed, and the UPI ID path
                // later reads it from the payload; the empty-state layout replaces the grid.
                ord_id = Tools.generateRandomHexToken(16);
                paymentPayload.setOrderId(ord_id);
                paymentFetchDataActivityRVUPI.setVisibility(View.GONE);
                lyt_no_UPI_app.setVisibility(View.VISIBLE);
            }
        } else {
            ord_id = Tools.generateRandomHexToken(16);
            paymentPayload.setOrderId(ord_id);
            paymentFetchDataActivityRVUPI.setVisibility(View.GONE);
            lyt_no_UPI_app.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Call get upi token.
     *
     * @param ord_id     ORDER ID
     * @param appInfo    app info
     * @param payGateway PAYMENT GATEWAY ALL INFO
     * @param mId        MERCHANT ID
     * @param mKey       MERCHANT KEY
     * @param isIntent   TRUE FOR INTENT WORK
     */
    private void callGetUpiToken(String ord_id, UpiOptionsModel appInfo, PaymentGatewayResponse payGateway, String mId, String mKey, boolean isIntent) {
        tools.showLoading();
        // The gateway's transaction amount is stored on the payload first, since the transaction
        // records made later read getPaymentTransactionsAmount.
        paymentPayload.setPaymentTransactionsAmount(payGateway.getTransactionAmount());
        if (isIntent) {
            // Intent flow: requests a "UPI_INTENT" link for this order and amount with the
            // merchant id and key; the link in the reply is what the chosen UPI app will open.
            call.generateTokenUPIINTENTCall("", mId, mKey, ord_id, "https://dev.portal.example", "UPI_INTENT", payGateway.getTransactionAmount()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<UPIIntent_Res>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request offers Ok, which only closes the dialog and leaves the
                    // screen open, or Try Again!, which repeats this call with the same order id,
                    // app and gateway.
                    runOnUiThread(() -> {
                        tools.hideLoading();
                        new MsgDialog(PaymentFetchDataActivity.this, "generateTokenUPIINTENT", "Ok", e.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                            @Override
                            public void onOkClick(String typeFor) {
                            }

                            @Override
                            public void onNoClick(String typeFor) {
                                PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                            }
                        });
                    });
                }

                @Override
                public void onNext(UPIIntent_Res upiToken_res) {
                    runOnUiThread(() -> {
                        tools.hideLoading();
                        // A usable link has to pass Constant.isValid and contain "://"; anything
                        // else shows the server message with Ok to finish or Try Again!.
                        if (Constant.isValid(upiToken_res.getLink())&&upiToken_res.getLink().contains("://")) {
                            // The server's transaction id is read from the link's order_id query
                            // parameter.
                            society_transection_id = Tools.getParamValue("order_id", upiToken_res.getLink());
                            {
                                // The intent carries the whole link as its data, is pinned to the
                                // tapped app's package, and also gets each query parameter as a
                                // string extra. For a link ending in "pay?pa=a@b&am=10", removing
                                // the UPI pay prefix leaves "pa=a@b&am=10", which becomes the
                                // extras pa="a@b" and am="10".
                                String url = upiToken_res.getLink();
                                String url1 = url.replace("upi://pay?", "");
                                Intent upiIntent = new Intent();
                                upiIntent.setData(Uri.parse(url));

                                // pass each query parameter of the UPI link as an extra
                                String[] split = url1.split("&");
                                upiIntent.setPackage(appInfo.resolveInfo.activityInfo.packageName);

                                for (int i = 0; i < split.length; i++) {
                                    // Each parameter has to contain "=": one without it makes
                                    // split1[1] throw ArrayIndexOutOfBoundsException, and a value
                                    // that itself holds "=" keeps only the text before its next
                                    // "=".
                                    String[] split1 = split[i].split("=");
                                    upiIntent.putExtra(split1[0], split1[1]);
                                }
                                // apiCallCallBackUpi records the transaction, opens the app
                                // through callInitiate and starts waiting and polling; the other
                                // branch opens the app directly and only waits.
                                if (isIntent) {
                                    apiCallCallBackUpi(ord_id, upiIntent, payGateway, mId, mKey, isIntent);
                                } else {
                                    startActivity(upiIntent);
                                    waitForUPI(0);
                                }

                            }
                        } else {
                            // Ok on a bad link finishes the activity; Try Again! requests a new
                            // link with the same arguments.
                            new MsgDialog(PaymentFetchDataActivity.this, "generateTokenUPIINTENT", "Ok", upiToken_res.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                                @Override
                                public void onOkClick(String typeFor) {
                                    finish();
                                }

                                @Override
                                public void onNoClick(String typeFor) {
                                    PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                                }
                            });
                        }

                    });
                }
            });
        } else {
            // Collect flow: asks the server to send a payment request to the ID typed in etUPIId,
            // with txtToken and the transaction amount; no app is opened on this device.
            call.generateRequestPayUPICall("", mId, mKey, ord_id, "https://dev.vendor.example/", "UPI", etUPIId.getText().toString(), txtToken, payGateway.getTransactionAmount()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<UPIPay_Res>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.hideLoading();
                        // Ok ends the checkout; Try Again! repeats the collect request with the
                        // same order id.
                        new MsgDialog(PaymentFetchDataActivity.this, "generateRequestPayUPICall", "Contact with Tech", e.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                            @Override
                            public void onOkClick(String typeFor) {
                                finish();
                            }

                            @Override
                            public void onNoClick(String typeFor) {
                                PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                            }
                        });
                    });
                }

                @Override
                public void onNext(UPIPay_Res upiToken_res) {
                    runOnUiThread(() -> {
                        // Only a status equal to "Pending", ignoring case, counts as a sent
                        // request; any other status, including a blank one, shows the server
                        // message with Ok to finish or Try Again!.
                        if (Constant.isValid(upiToken_res.getStatus()) && upiToken_res.getStatus().equalsIgnoreCase("Pending")) {
                            //success
                            {

                                tools.hideLoading();

                                // The reply also needs an order id longer than five characters; a
                                // shorter or blank one is handled like a failed request.
                                if (Constant.isValid(upiToken_res.getOrder_id()) && upiToken_res.getOrder_id().length() > 5) {
                                    society_transection_id = Constant.isValid(upiToken_res.getSociety_transection_id()) ? upiToken_res.getSociety_transection_id() : "";
                                    // A null intent makes apiCallCallBackUpi skip opening any app
                                    // and go straight to the waiting view and status polling.
                                    apiCallCallBackUpi(ord_id, null, payGateway, mId, mKey, isIntent);
                                } else {
                                    new MsgDialog(PaymentFetchDataActivity.this, "generateRequestPayUPICall", "Contact with Tech", upiToken_res.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                                        @Override
                                        public void onOkClick(String typeFor) {
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(String typeFor) {
                                            PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                                        }
                                    });

                                }
                            }
                        } else {
                            new MsgDialog(PaymentFetchDataActivity.this, "generateRequestPayUPICall", "Contact with Tech", upiToken_res.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                                @Override
                                public void onOkClick(String typeFor) {
                                    finish();
                                }

                                @Override
                                public void onNoClick(String typeFor) {
                                    PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                                }
                            });
                        }
                    });
                }
            });
        }
    }








    /**
     * Routes a payment. With isUPI it builds "UPI-" plus the VPA, for example "UPI-name@bank", and
     * calls the three-argument callInitiate with that text in the amount slot, deepLink as the
     * link and the VPA in the package slot. Otherwise gATEWONe picks the gateway screen: 1, 2, 4,
     * 5, 8 and 10 match the payWith values of the gateway rows, and any other number does nothing.
     * That branch reads payCurrentGateway, paymentPayload and ord_id from fields rather than from
     * the string parameters.
     */
    final void callInitiate(String transactionTxnTokenOrSubscriptionIdUPI, String OrderGeneratedByServer, String metaDataUPI,
                            String redirectUrlThisIsAPIUrl, String amount, String appId, String appPassword, String deepLink,
                            String UPIVPA, boolean isUPI, int gATEWONe) {
        String secondUPI = "";
        if (isUPI) {
            secondUPI = "UPI-" + UPIVPA;
        }

        if (isUPI) {
            callInitiate(secondUPI, deepLink, UPIVPA);
        } else {
            if (gATEWONe == 1) {

                // Each gateway screen gets the gateway and the payload as Serializable extras, so
                // the payload is copied when the intent is sent and later changes here are not
                // seen by that screen.
                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithPayUMoneyActivity.class);
                intent.putExtras(args);
                waitResultForPayUMoney.launch(intent);
                // finish() follows the launch at once, so this screen closes while the gateway
                // screen runs.
                finish();
            } else if (gATEWONe == 2) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithRazorPayActivity.class);
                intent.putExtras(args);
                waitResultForRazorPay.launch(intent);
                finish();
            } else if (gATEWONe == 4) {
                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithFlutterWaveActivity.class);
                intent.putExtras(args);
                waitResultForFlutterWave.launch(intent);
                finish();
            } else if (gATEWONe == 5) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                args.putString("ord_id", ord_id);

                // This gateway screen also receives ord_id as a separate string extra.
                Intent intent = new Intent(this, PayWithPaytmActivity.class);
                intent.putExtras(args);
                waitResultForPAyTM.launch(intent);
                finish();
            } else if (gATEWONe == 10) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                args.putString("ord_id", ord_id);

                Intent intent = new Intent(this, PayWithPhonePeActivity.class);
                intent.putExtras(args);
                // Started with startActivity instead of a result launcher, so no result comes back
                // to this class for this gateway.
                startActivity(intent);
                finish();
            } else if (gATEWONe == 8) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                // The access code comes from the gateway's salt key and the amount from its
                // transaction amount; the four merchant params carry the user's mobile, email, the
                // order id and the country code from preferences.
                args.putString("access_code", payCurrentGateway.getSaltKey());
                args.putString("merchant_id", payCurrentGateway.getMerchantId());
                args.putString("order_id", ord_id);
                args.putString("currency", payCurrentGateway.getCurrency());
                args.putString("amount", payCurrentGateway.getTransactionAmount());

                args.putString("merchant_param1", preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
                args.putString("merchant_param2", preferenceManager.getKeyValueString(VariableBag.USER_EMAIL));
                args.putString("merchant_param3", ord_id);
                args.putString("merchant_param4", preferenceManager.getKeyValueString(VariableBag.Country_Code));
                // Redirect and cancel URLs both append "ccavResponseHandler.php" to the gateway's
                // response domain with no separator, so a domain D yields
                // "DccavResponseHandler.php"; D therefore has to end with the path separator
                // itself.
                args.putString("redirect_url", payCurrentGateway.getRequestResponseDomain() + "ccavResponseHandler.php");
                args.putString("cancel_url", payCurrentGateway.getRequestResponseDomain() + "ccavResponseHandler.php");
                args.putString("rsa_key_url", payCurrentGateway.getRequestResponseDomain());
                args.putString("trans_url", "https://secure.ccavenue.com/transaction/initTrans");

                Intent intent = new Intent(this, CCAvenueWebViewActivity.class);
                intent.putExtras(args);
                waitResultForCCAvuenue.launch(intent);
                finish();
            }
        }
    }


    /**
     * Asks the server whether the typed UPI ID can be charged and how. The caller in setPaytmPay
     * fills registeredUserId, societyId and countryCode with the gateway's merchant id, merchant
     * key and the payload's order id, and they are sent in that order after the empty first
     * argument, followed by "UPI", the VPA and the amount.
     */
    private void callVerifyUpi(String upiVPA, String registeredUserId,
                               String societyId, String countryCode,String amount) {
        tools.showLoading();
        call.generateTokenUPICall("",registeredUserId,
                societyId,countryCode,"https://dev.payments.example/","UPI",upiVPA,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // On an error the throwable's message is shown as a toast and the screen stays as
                // it was.
                runOnUiThread(() -> {
                    tools.dismissLoading();
                    Tools.toast(PaymentFetchDataActivity.this, e.getMessage(), VariableBag.ERROR);

                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object o) {
                UPI_Res upiResVal = (UPI_Res) o;


                runOnUiThread(() -> {
                    tools.dismissLoading();
                    if (upiResVal != null) {
                        // The server's order id is kept in the shared VariableBag.order_id, which
                        // is visible outside this activity.
                        VariableBag.order_id = upiResVal.getOrder_id();
                        if (upiResVal.getOnline_payment() != null) {
                            // An online_payment of "needed", trimmed and ignoring case, marks the
                            // ID as verified and starts the UPI path of callInitiate. Any other
                            // value, or none at all, passes isUPI false, so callInitiate opens the
                            // gateway screen numbered by getPaymentGateway; for example gateway 5
                            // opens PayWithPaytmActivity.
                            if (upiResVal.getOnline_payment().trim().equalsIgnoreCase("needed")) {
                                isUPIVerify = true;
                                callInitiate(
                                        upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                        upiResVal.getOrder_id(),
                                        upiResVal.getOrderInfo(),
                                        upiResVal.getRedirectUrlThisIsAPIUrl(),
                                        amount,
                                        upiResVal.getPaytmAppId(),
                                        upiResVal.getPaytmAppPassword(),
                                        upiResVal.getDeepLink(),
                                        upiVPA,
                                        true, upiResVal.getPaymentGateway()
                                        );
                            } else {
                                callInitiate(
                                        upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                        upiResVal.getOrder_id(),
                                        upiResVal.getOrderInfo(),
                                        upiResVal.getRedirectUrlThisIsAPIUrl(),
                                        amount,
                                        upiResVal.getPaytmAppId(),
                                        upiResVal.getPaytmAppPassword(),
                                        upiResVal.getDeepLink(),
                                        upiVPA,
                                        false, upiResVal.getPaymentGateway()
                                        );
                            }
                        } else {
                            callInitiate(
                                    upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                    upiResVal.getOrder_id(),
                                    upiResVal.getOrderInfo(),
                                    upiResVal.getRedirectUrlThisIsAPIUrl(),
                                    amount,
                                    upiResVal.getPaytmAppId(),
                                    upiResVal.getPaytmAppPassword(),
                                    upiResVal.getDeepLink(),
                                    upiVPA,
                                    false, upiResVal.getPaymentGateway()
                                    );
                        }
                    } else {
                        // A null reply only shows the server error toast.
                        Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                    }
                });

            }
        });
    }

    private void exitDialog() {
        FincasysDialog dialog = new FincasysDialog(
                PaymentFetchDataActivity.this,
                5);
        // Texts come from the localized JSON strings stored in preferences.
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("sure_to_exit_payment"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        // Not cancellable, so back or an outside tap cannot close it; only the No or Yes button
        // does.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();

        });
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            // Leaving after a UPI ID was verified reports that UPI payment as failed for the
            // current ord_id with "UPI-" as the method; finish() follows at once without waiting
            // for that report's reply.
            if (isUPIVerify) {
                String trxId = ord_id;
                String trxToken = "UPI-";
                boolean fromUPI = true;
                String upiTxnStatus = "failed";
                transactionDetail(trxId, trxToken, fromUPI, upiTxnStatus);
            }
            sweetAlertDialog.dismiss();
            finish();

        });
        dialog.show();
    }

    private void getEmailFromUser() {
        // Asks for an email when no valid one is stored, since the Pay button requires one. Cancel
        // closes the whole checkout; a valid address is saved on the server and in preferences,
        // after which initCode reloads the gateways.
        Dialog dialog = new Dialog(PaymentFetchDataActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.set_email_dialog);
        EditText emailText = dialog.findViewById(R.id.et_g_name);
        Button cancelBtn = dialog.findViewById(R.id.btn_no);
        Button closeBtn = dialog.findViewById(R.id.btn_yes);
        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            Tools.hideSoftKeyboard(PaymentFetchDataActivity.this);
            finish();
        });
        closeBtn.setOnClickListener(view -> {
            // Tools.isValidEmail decides; an invalid entry only shows a toast and keeps the dialog
            // open.
            if (Tools.isValidEmail(emailText.getText().toString())) {

                // Sends the email with an empty company name and GST number.
                call.updateMyEmail(
                        "setEmail",
                        preferenceManager.getRegisteredUserId(),
                        emailText.getText().toString(),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getUnitId(),
                        "",
                        "",
                        preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.dismissLoading();
                                Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                            });
                        }

                        @SuppressLint({"SetTextI18n"})
                        @Override
                        public void onNext(Object o) {
                            CommonResponse common = (CommonResponse) o;

                            runOnUiThread(() -> {
                                tools.dismissLoading();
                                // Only code 200 closes the dialog and stores the email; any other
                                // code leaves the dialog open with no message.
                                if (common != null && common.getCode() == 200) {
                                    dialog.dismiss();
                                    preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());

                                    initCode();
                                }

                            });
                        }
                    });

            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Enter valid email address", VariableBag.ERROR);
            }
        });
        dialog.show();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void getEmailFromUserPropertyPlan() {
        // Email dialog for payment type "9", opened from onCreate: it also shows the company name
        // and GST fields and pre-fills all three from preferences.
        Dialog dialog = new Dialog(PaymentFetchDataActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.set_email_dialog);
        CircularImageView iv_icon = dialog.findViewById(R.id.cir_group_icon);
        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.property_buildings_icon));
        TextInputLayout gst_number_til = dialog.findViewById(R.id.til_gst_no);
        gst_number_til.setVisibility(View.VISIBLE);
        TextInputLayout company_name_til = dialog.findViewById(R.id.til_company_name);
        company_name_til.setVisibility(View.VISIBLE);

        EditText emailText = dialog.findViewById(R.id.et_g_name);
        EditText company_name = dialog.findViewById(R.id.et_company_name);
        EditText gst_number_no = dialog.findViewById(R.id.et_gst_no);
        gst_number_no.setText(preferenceManager.getGstNumber());
        company_name.setText(preferenceManager.getCompanyName());
        emailText.setText(preferenceManager.getKeyValueString("email"));

        Button cancelBtn = dialog.findViewById(R.id.btn_no);
        Button closeBtn = dialog.findViewById(R.id.btn_yes);
        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            Tools.hideSoftKeyboard(PaymentFetchDataActivity.this);
            finish();
        });
        closeBtn.setOnClickListener(view -> {
            // Email is required. The GST number is optional, but when filled it has to pass
            // Tools.isValidGstNumber, or the field shows an error and nothing is sent.
            if (Tools.isValidEmail(emailText.getText().toString())) {
                if (!gst_number_no.getText().toString().trim().isEmpty()) {
                    if (Tools.isValidGstNumber(gst_number_no.getText().toString().trim())) {
                        tools.showLoading();
                        // With a GST number the request sends email, company name and GST, and
                        // success stores all three in preferences.
                        call.updateMyEmail(
                                "setEmail",
                                preferenceManager.getRegisteredUserId(),
                                emailText.getText().toString(),
                                preferenceManager.getSocietyId(),
                                preferenceManager.getUnitId(),
                                company_name.getText().toString(),
                                gst_number_no.getText().toString(),
                                preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    runOnUiThread(() -> {
                                        tools.dismissLoading();
                                        Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                                    });
                                }

                                @SuppressLint({"SetTextI18n"})
                                @Override
                                public void onNext(Object o) {
                                    CommonResponse common = (CommonResponse) o;

                                    runOnUiThread(() -> {
                                        tools.dismissLoading();
                                        if (common != null && common.getCode() == 200) {
                                            dialog.dismiss();
                                            preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());
                                            preferenceManager.set(VariableBag.company_name, company_name.getText().toString());
                                            preferenceManager.set(VariableBag.gst_number, gst_number_no.getText().toString());

                                            // initCode has already run from onCreate, so a saved
                                            // address fetches the gateways a second time.
                                            initCode();
                                        }

                                    });
                                }
                            });
                    } else {
                        gst_number_no.requestFocus();
                        gst_number_no.setError("please enter the correct gst no");
                    }
                } else {
                    // Without a GST number the request sends an empty one, and success stores only
                    // the email and company name.
                    tools.showLoading();
                    call.updateMyEmail(
                            "setEmail",
                            preferenceManager.getRegisteredUserId(),
                            emailText.getText().toString(),
                            preferenceManager.getSocietyId(),
                            preferenceManager.getUnitId(),
                            company_name.getText().toString(),
                            "",
                            preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                                });
                            }

                            @Override
                            public void onNext(Object o) {
                                CommonResponse common = (CommonResponse) o;

                                runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    if (common != null && common.getCode() == 200) {
                                        dialog.dismiss();
                                        preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());
                                        preferenceManager.set(VariableBag.company_name, company_name.getText().toString());

                                        initCode();
                                    }

                                });
                            }
                        });

                }

            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Enter valid email address", VariableBag.ERROR);
            }
        });
        dialog.show();
    }

    private void initCode() {
        // Fetches the merchant and gateway details for this balance sheet and amount with
        // "getMerchantDetailsNew"; the reply decides what the whole screen shows.
        call.getPaymentGateway(
                "getMerchantDetailsNew",
                paymentPayload.getPaymentBalanceSheetId(),
                paymentPayload.getPaymentAmount(),
                preferenceManager.getSocietyId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch shows the server error toast; the first loading view
                        // stays as it is.
                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);

                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object o) {
                        PaymentGatewayResponse res = (PaymentGatewayResponse) o;

                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            if (res != null) {
                                // On a success status the reply's gateway becomes the current one
                                // and supplies ord_id and payableAmount; Float.parseFloat turns
                                // "150.00" into 150.0f and throws NumberFormatException for a
                                // non-numeric amount.
                                if (res.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    payCurrentGateway = res.getPaymentsgateway();
                                    ord_id = res.getPaymentsgateway().getOrder_id();
                                    payableAmount = Float.parseFloat(res.getPaymentsgateway().getTransactionAmount());
                                    // Payment types 1 (FlutterWave) and 4 (RazorPay) navigate;
                                    // any other type lists the offered gateways to choose from.
                                    if (payCurrentGateway.getPaymentType() == 1) {
                                        // Server paymentType 1 opens PayWithFlutterWaveActivity
                                        // directly, whereas payWith 1 means the PayUMoney row; the
                                        // two numberings are separate.
                                        Bundle args = new Bundle();
                                        args.putSerializable("payCurrentGateway", payCurrentGateway);
                                        args.putSerializable("paymentPayload", paymentPayload);

                                        Intent intent = new Intent(PaymentFetchDataActivity.this, PayWithFlutterWaveActivity.class);
                                        intent.putExtras(args);
                                        waitResultForFlutterWave.launch(intent);
                                        finish();
                                    } else if (payCurrentGateway.getPaymentType() == 4) {

                                        // Server paymentType 4 opens PayWithRazorPayActivity
                                        // directly, whereas payWith 4 is the FlutterWave row.
                                        Bundle args = new Bundle();
                                        args.putSerializable("payCurrentGateway", payCurrentGateway);
                                        args.putSerializable("paymentPayload", paymentPayload);

                                        Intent intent = new Intent(PaymentFetchDataActivity.this, PayWithRazorPayActivity.class);
                                        intent.putExtras(args);
                                        waitResultForRazorPay.launch(intent);
                                        finish();
                                    } else {
                                        // Inside this lambda, this is the subscriber, so
                                        // ResponseHandlerRunnable receives the subscriber, not the
                                        // activity; run() is called directly because this code is
                                        // already on the main thread.
                                        new ResponseHandlerRunnable(this, res, 0).run();
                                    }
                                } else {
                                    // no online payment: the dialog's OK closes the checkout
                                    new ResponseHandlerRunnable(this, res, 0).run();
                                }
                            } else {
                                // A null reply only shows the server error toast.
                                Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);

                            }
                        });
                    }
                });
    }

    /**
     * Closes the screen when a launched screen reports RESULT_OK; any other code leaves it open.
     */
    private void onResultFinishFirst(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Same rule as onResultFinishFirst.
     */
    private void onResultFinishSecond(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Reports RESULT_OK to the caller and refreshes other screens by payment type: a facility
     * payment sets FacilityConnector's state to true and closes the facility details screen held
     * in Delegate if it is still alive, and a package plan payment asks the dashboard held in
     * Delegate to reload its units. The null checks on the payment type let an untyped payload
     * skip both refreshes.
     */
    private void finishWithRefresh() {
        setResult(RESULT_OK, new Intent());
        if (paymentPayload.getPaymentTypeFor() != null && paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                // isDestroyed keeps a screen that was already torn down, but is still referenced
                // by Delegate, from being finished again.
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    /**
     * RESULT_OK closes the screen. Any other code shows a failed UPI summary with the payable
     * amount and an empty transaction id; closing that summary runs finishWithRefresh, so the
     * caller still gets RESULT_OK.
     */
    private void showInfoOnFailure(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        } else {
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefresh());

        }
    }

    /**
     * Same steps as finishWithRefresh; showToastAndInfo closes through this copy.
     */
    private void finishWithRefreshSecond() {
        setResult(RESULT_OK, new Intent());
        if (paymentPayload.getPaymentTypeFor() != null && paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    /**
     * The toast shows the raw result code appended to the text, so a cancelled result reads
     * "Payment Fetch Activity0" and an OK one "Payment Fetch Activity-1".
     */
    private void showToastAndInfo(ActivityResult result) {
        Toast.makeText(PaymentFetchDataActivity.this, "Payment Fetch Activity" + result.getResultCode(), Toast.LENGTH_SHORT).show();
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        } else {
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefreshSecond());
        }
    }

    /**
     * Same steps as finishWithRefresh; showInfoOnFailureSecond closes through this copy.
     */
    private void finishWithRefreshThird() {
        setResult(RESULT_OK, new Intent());
        if (paymentPayload.getPaymentTypeFor() != null && paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    /**
     * Same as showInfoOnFailure, but closing the summary runs finishWithRefreshThird.
     */
    private void showInfoOnFailureSecond(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        } else {
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefreshThird());
        }
    }


    /**
     * Handles a result from a UPI app. RESULT_OK with a non-empty "response" extra starts the
     * status check. OK without it goes through upiPaymentDataOperation with the text "nothing",
     * which has no key=value pair and is therefore reported as failed. Any other result reports a
     * failure for ord_id with status "Faild", which transactionDetail turns into status code 2.
     */
    private void handleUpiResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String trxt = data.getStringExtra("response");
                if (trxt != null && trxt.length() > 0) {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    boolean paymentCancel = true;
                    // The flag named paymentCancel is true here and is passed as isIntent.
                    apiCallCheckStatus(trxt, paymentCancel);
                } else {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    boolean paymentCancel = false;
                    upiPaymentDataOperation(dataList, paymentCancel);
                }
            } else {
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                boolean paymentCancel = false;
                upiPaymentDataOperation(dataList, paymentCancel);
            }
        } else {
            String trxId = ord_id;
            String trxToken = "UPI";
            boolean fromUPI = true;
            String upiTxnStatus = "Faild";
            transactionDetail(trxId, trxToken, fromUPI, upiTxnStatus);
        }
    }

    /**
     * Toggles the row with payWith 10. A second click while it is selected clears every gateway
     * radio and hides the Pay button; otherwise the RBPhonePayPayType radio is checked, the others
     * are cleared, and the button reads "Pay With " plus the gateway name, for example "Pay With
     * X" for a gateway named X.
     */
    private void handlePhonePeClickOne(PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        payCurrentGateway = gateway;

        if (payWith == 10) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            // Deselecting greys and hides the Pay button, so nothing can be paid until another row
            // is chosen.
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(gateway.getRemark());

            payWith = 10;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(gateway.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Same toggle as handlePhonePeClickOne, wired to the radio button by setPhonePay.
     */
    private void handlePhonePeClickTwo(PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        payCurrentGateway = gateway;

        if (payWith == 10) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(gateway.getRemark());

            payWith = 10;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(true);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(gateway.getPaymentGetwayName()).toString());
        }
    }

    // toggles the PayUMoney selection and the pay button
    private void handlePayUMoneyClickOne(PaymentGatewayResponse.PaymentsGateway mPayUMoneyConfigs, View view) {
        payCurrentGateway = mPayUMoneyConfigs;
        // payWith 1 sends the Pay button to PayWithPayUMoneyActivity through callInitiate; a
        // second click while payWith is already 1 clears all radios and hides the button.
        if (payWith == 1) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);

        } else {
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(mPayUMoneyConfigs.getRemark());
            payWith = 1;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            // Each toggle handler sets every gateway radio explicitly, so exactly one is checked
            // after a select and none after a deselect.
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(mPayUMoneyConfigs.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Identical toggle wired to the radio button by setPayUMoney, so tapping either the row or the
     * radio flips the same selection.
     */
    private void handlePayUMoneyClickTwo(PaymentGatewayResponse.PaymentsGateway mPayUMoneyConfigs, View view) {
        payCurrentGateway = mPayUMoneyConfigs;
        // A RadioButton checks itself before its click listener runs; the explicit setChecked
        // calls here decide the final state, including unchecking it on a deselect.
        if (payWith == 1) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(mPayUMoneyConfigs.getRemark());
            payWith = 1;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(mPayUMoneyConfigs.getPaymentGetwayName()).toString());
        }
    }

    // toggles the Paytm selection and the pay button
    private void handlePaytmClick(PaymentGatewayResponse.PaymentsGateway paytmKeyConfigs, View view) {
        payCurrentGateway = paytmKeyConfigs;

        if (payWith == 6) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            // Deselecting this gateway also hides the UPI ID panel and uses the
            // square_coner_primary background for the hidden button.
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            linCustomViewUpi.setVisibility(View.GONE);

        } else {
            paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(paytmKeyConfigs.getRemark());
            // 5 is the number the Pay button hands to callInitiate for PayWithPaytmActivity, which
            // also receives ord_id as an extra.
            payWith = 5;
            payCurrentGateway = paytmKeyConfigs;

            // Choosing this gateway's full flow hides the UPI ID panel, so only one of the two
            // options is active.
            linCustomViewUpi.setVisibility(View.GONE);
            paymentFetchDataActivityRBPaytmPayType.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(paytmKeyConfigs.getPaymentGetwayName()).toString());
        }
    }

    // toggles the Flutterwave selection and the pay button
    private void handleFlutterWaveClickOne(PaymentGatewayResponse.PaymentsGateway flutterWaveConfig, View view) {
        payCurrentGateway = flutterWaveConfig;

        // payWith 4 sends the Pay button to PayWithFlutterWaveActivity through callInitiate.
        if (payWith == 4) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(flutterWaveConfig.getRemark());
            payWith = 4;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(flutterWaveConfig.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Identical toggle wired to the radio button by setFlutterWavePay.
     */
    private void handleFlutterWaveClickTwo(PaymentGatewayResponse.PaymentsGateway flutterWaveConfig, View view) {
        payCurrentGateway = flutterWaveConfig;

        if (payWith == 4) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);

            paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(flutterWaveConfig.getRemark());
            payWith = 4;
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(flutterWaveConfig.getPaymentGetwayName()).toString());
        }
    }

    // toggles the CCAvenue selection and the pay button
    private void handleCcAvenueClickOne(PaymentGatewayResponse.PaymentsGateway ccAvenueConfig, View view) {
        payCurrentGateway = ccAvenueConfig;

        // payWith 8 sends the Pay button to CCAvenueWebViewActivity with the extra string fields
        // built in callInitiate.
        if (payWith == 8) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(ccAvenueConfig.getRemark());
            payWith = 8;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(ccAvenueConfig.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Identical toggle wired to the radio button by setCCAvuenue.
     */
    private void handleCcAvenueClickTwo(PaymentGatewayResponse.PaymentsGateway ccAvenueConfig, View view) {
        payCurrentGateway = ccAvenueConfig;

        if (payWith == 8) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(ccAvenueConfig.getRemark());
            payWith = 8;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(ccAvenueConfig.getPaymentGetwayName()).toString());
        }
    }


    // Toggles the Razorpay selection on or off and updates the pay button accordingly
    private void razorPayClickFirst(PaymentGatewayResponse.PaymentsGateway paymentsGateway, View view) {
        payCurrentGateway = paymentsGateway;
        // payWith 2 sends the Pay button to PayWithRazorPayActivity; the label is built by plain
        // concatenation and gives the same "Pay With " text as the other handlers.
        if (payWith == 2) {
            payWith = 0;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);

        } else {
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(paymentsGateway.getRemark());
            payWith = 2;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        }
    }

    // Same toggle as razorPayClickFirst, used by the Razorpay radio button
    private void razorPayClickSecond(PaymentGatewayResponse.PaymentsGateway paymentsGateway, View view) {
        payCurrentGateway = paymentsGateway;
        if (payWith == 2) {
            payWith = 0;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(paymentsGateway.getRemark());
            payWith = 2;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        }
    }

    /**
     * Reports RESULT_OK and, for a facility payment, sets FacilityConnector's state to true before
     * closing; it reads getPaymentTypeFor without a null check, so the payload's type has to be
     * set.
     */
    private void finishUpiPaymentWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
        }
        finish();
    }

    /**
     * Wraps a file path as a multipart form part named partName that carries the file's own name,
     * so ("joining_doc[0]", a path ending in a.pdf) becomes part joining_doc[0] with filename
     * a.pdf. OkHttp reads the file only when the request body is written, so a missing file fails
     * when the request is sent, not here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

    }

    /**
     * Shows the gateway row with its name, logo and remark and wires both the row and its radio to
     * the same toggle; setUpViewPayment calls this when a gateway's name matches.
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setPayUMoney(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        paymentFetchDataActivityLLPayUMoney.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBPayUMoneyPayType.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVPayUMoneyImage, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLPayUMoney.setOnClickListener(view -> handlePayUMoneyClickOne(paymentsGateway, view));
        paymentFetchDataActivityRBPayUMoneyPayType.setOnClickListener(v -> handlePayUMoneyClickTwo(paymentsGateway, v));
    }

    /**
     * Fills the fixed labels from the localized JSON strings stored in preferences; onCreate calls
     * it once before the payload is read.
     */
    private void setData() {
        paymentFetchDataActivityTVPaymentForView.setText(preferenceManager.getJSONKeyStringObject("payment_for"));
        chbUseWallet.setText(preferenceManager.getJSONKeyStringObject("use_wallet_balance"));
        paymentFetchDataActivityTVPaymentSummary.setText(preferenceManager.getJSONKeyStringObject("payment_Summary"));
        paymentFetchDataActivityTVPaymentAmountView.setText(preferenceManager.getJSONKeyStringObject("payment_amount"));
        paymentFetchDataActivityTVWalletAmountAppliedView.setText(preferenceManager.getJSONKeyStringObject("wallet_amount_applied"));
        paymentFetchDataActivityTVPayableAmountView.setText(preferenceManager.getJSONKeyStringObject("payable_amount"));
    }

    /**
     * Same setup as setPayUMoney for the FlutterWave row and its toggle handlers.
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setFlutterWavePay(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        paymentFetchDataActivityLLFlutterWave.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBFlutterWavePayType.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVFlutterWaveImage, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLFlutterWave.setOnClickListener(view -> handleFlutterWaveClickOne(paymentsGateway, view));
        paymentFetchDataActivityRBFlutterWavePayType.setOnClickListener(view -> handleFlutterWaveClickTwo(paymentsGateway, view));
    }

    /**
     * Same setup as setPayUMoney for the CCAvenue row and its toggle handlers.
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setCCAvuenue(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        paymentFetchDataActivityLLCCAvenue.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBCCAvenue.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVCCAvenue, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityCCAvenueDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLCCAvenue.setOnClickListener(view -> handleCcAvenueClickOne(paymentsGateway, view));
        paymentFetchDataActivityRBCCAvenue.setOnClickListener(view -> handleCcAvenueClickTwo(paymentsGateway, view));

    }


    /**
     * Sets up the gateway that offers a full flow and UPI options. It makes the gateway current,
     * shows the sections its integration type allows, fills labels and remarks, builds the UPI app
     * grid, and wires the UPI ID option, the verify control, the ID field and the full-flow row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setPaytmPay(final PaymentGatewayResponse login, final PaymentGatewayResponse.PaymentsGateway res) {
        payCurrentGateway = res;
        this.paymentFetchDataActivityLLPaytm.setVisibility(View.VISIBLE);
        this.paymentFetchDataActivityRBYourUPI.setVisibility(View.VISIBLE);
        // Integration type "0" shows both the full flow and the UPI section, "1" only UPI, "2"
        // only the full flow, and null or any other value neither.
        if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("0")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
        } else if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("1")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
        } else if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("2")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);
        } else {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);

        }

        linCustomViewUpi.setVisibility(View.GONE);


        this.paymentFetchDataActivityRBPaytmPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, this.paymentFetchDataActivityIVPaytmImage, res.getPaymentGetwayLogo());
        // A blank or missing remark hides the description instead of showing an empty marquee.
        if (res.getRemark() != null && res.getRemark().length() > 0) {
            this.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(res.getRemark());
        } else {
            this.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.GONE);
        }

        if (res.getPaymentRemark() != null && res.getPaymentRemark().length() > 0) {
            this.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityIVPaytmRemark.setTextWithMarquee(res.getPaymentRemark());
        } else {
            this.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.GONE);
        }

        if (res.getRemark() != null && res.getRemark().trim().length() > 0) {
            this.paymentFetchDataActivityTVUPIRemark.setText(res.getRemark());
            this.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE);
        } else {
            this.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE);
        }
        // Builds the installed app grid now, which also gives ord_id and the payload a new order
        // id.
        bottomDialogAsChooserCustom(res.getMerchantId(), res.getMerchantKey(), login.getWallet_balance_used(), login, res);


        this.paymentFetchDataActivityRBYourUPI.setOnClickListener(v -> {
            // Toggle for the UPI ID option. Deselecting resets the whole verification state and
            // clears the field; selecting shows the ID panel and a Pay button labelled "Pay With
            // UPI ID".
            if (payWith == 7) {
                payWith = 0;
                linCustomViewUpi.setVisibility(View.GONE);
                paymentFetchDataActivityRBYourUPI.setChecked(false);
                paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBCCAvenue.setChecked(false);
                paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                isUPIVerify = false;
                // Clearing the text also fires the TextWatcher below, which repeats the reset of
                // isUPIVerify and the verify control.
                etUPIId.getText().clear();
                tvVerifyUpi.setText("Verify");
                linCustomViewUpi.setVisibility(View.GONE);
                ivVerified.setVisibility(View.GONE);
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                tvVerifyUpi.setVisibility(View.VISIBLE);
                tvVerifyUpi.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            } else {
                payWith = 7;
                payCurrentGateway = res;
                linCustomViewUpi.setVisibility(View.VISIBLE);
                paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                paymentFetchDataActivityRBYourUPI.setChecked(true);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBCCAvenue.setChecked(false);
                paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With UPI ID");

            }

        });

        tvVerifyUpi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // An ID passes only if it is non-empty and Tools.checkUPI accepts its trimmed
                // text; otherwise the field shows an error and nothing is sent.
                if (etUPIId.getText().length() > 0 && Tools.checkUPI(etUPIId.getText().toString().trim())) {
                    // Stores the reply's transaction amount before either request, since both
                    // flows and the later records read it from the payload.
                    paymentPayload.setPaymentTransactionsAmount(login.getTransactionAmount());


                    payCurrentGateway = res;
                    // an already verified UPI ID goes straight to the token request
                    if (isUPIVerify) {
                        // With the ID already verified, this sends a collect request (isIntent
                        // false) with an empty UpiOptionsModel, whose fields the collect branch of
                        // callGetUpiToken does not read.
                        callGetUpiToken(paymentPayload.getOrderId(), new UpiOptionsModel(null, "", null), login, res.getMerchantId(), res.getMerchantKey(), false);
                    } else {
                        // Not yet verified: asks the server first, and callVerifyUpi sets
                        // isUPIVerify when an online payment is needed.
                        callVerifyUpi(etUPIId.getText().toString().trim(), res.getMerchantId(), res.getMerchantKey(), paymentPayload.getOrderId(), login.getTransactionAmount());
                    }

                } else {
                    etUPIId.setError("Invalid UPI ID!");
                }
            }
        });

        etUPIId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates an earlier verification, brings back the verify control
                // and, while the UPI ID option is selected, hides the Pay button until the new ID
                // is verified.
                isUPIVerify = false;
                tvVerifyUpi.setText("Verify");
                ivVerified.setVisibility(View.GONE);
                if (payWith == 7) {
                    paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                }
                ivVerified.setVisibility(View.GONE);
                tvVerifyUpi.setVisibility(View.VISIBLE);
                tvVerifyUpi.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.paymentFetchDataActivityLLPaytmFull.setOnClickListener(view -> {
            // The payWith 1 set here does not stay: handlePaytmClick finds it different from the
            // value it compares against, takes its select branch and stores 5.
            payWith = 1;
            paymentFetchDataActivityRBPaytmPayType.setChecked(true);
            paymentFetchDataActivityRBYourUPI.setChecked(false);


            handlePaytmClick(res, view);

        });
    }


    // The row and its radio button both select PhonePe (the two toggle handlers).
    private void setPhonePay(final PaymentGatewayResponse.PaymentsGateway res) {
        // Same setup as setPayUMoney for the PhonePe row and its two toggle handlers.
        paymentFetchDataActivityLLPhonePay.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBPhonePayPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVPhonePayImage, res.getPaymentGetwayLogo());
        paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(res.getRemark());
        paymentFetchDataActivityLLPhonePay.setOnClickListener(v -> handlePhonePeClickOne(res, v));
        paymentFetchDataActivityRBPhonePayPayType.setOnClickListener(v -> handlePhonePeClickTwo(res, v));
    }


    @SuppressLint("NotifyDataSetChanged")
    private void setRazorPay(final PaymentGatewayResponse.PaymentsGateway res) {
        // Same setup as setPayUMoney for the RazorPay row; the row and its radio call
        // razorPayClickFirst and razorPayClickSecond.
        this.paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE);
        this.paymentFetchDataActivityRBRazorPayPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, this.paymentFetchDataActivityIVRazorPayImage, res.getPaymentGetwayLogo());
        this.paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(res.getRemark());
        this.paymentFetchDataActivityLLRazorPay.setOnClickListener(view -> razorPayClickFirst(res, view));
        this.paymentFetchDataActivityRBRazorPayPayType.setOnClickListener(view -> razorPayClickSecond(res, view));
    }


    /**
     * Sets up the row for the gateway at index x by comparing its name, ignoring case, with six
     * fixed names. The names are distinct, so at most one setter runs, and a gateway with any
     * other name gets no row. x has to be a valid index into getPaymentsGateways().
     */
    final void setUpViewPayment(PaymentGatewayResponse response, int x) {
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Payumoney")) {
            setPayUMoney(response.getPaymentsGateways().get(x));
        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Razorpay")) {
            setRazorPay(response.getPaymentsGateways().get(x));
        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Flutterwave")) {
            setFlutterWavePay(response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Paytm")) {
            setPaytmPay(response, response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("CCAvenue")) {
            setCCAvuenue(response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("PhonePe")) {
            setPhonePay(response.getPaymentsGateways().get(x));

        }


    }


    /**
     * Signs text with SHA256withRSA: the key string is Base64-decoded as a PKCS#8 private key, the
     * text's UTF-8 bytes are signed, and the signature is returned Base64-encoded.
     * java.util.Base64 needs API 26, hence the annotation. The basic decoder rejects line breaks,
     * so the key has to be bare Base64 with no PEM header or newlines; a malformed key throws from
     * generatePrivate.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String signSHA256RSA(final String text, final String privateKeyString) throws Exception {
        final KeyFactory rsaKeyFactory = KeyFactory.getInstance("RSA");
        final Signature signature = Signature.getInstance("SHA256withRSA");

        final byte[] keyBytes = Base64.getDecoder().decode(privateKeyString);

        final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        final PrivateKey privateKey = rsaKeyFactory.generatePrivate(keySpec);
        signature.initSign(privateKey);

        signature.update(text.getBytes(StandardCharsets.UTF_8));
        final byte[] signedBytes = signature.sign();
        return Base64.getEncoder().encodeToString(signedBytes);
    }

    /**
     * Starts the UPI approval countdown. CountDownTimer delivers its ticks through a Handler on
     * the creating thread's looper, so this has to run on the main thread, as it does for every
     * caller here.
     */
    final void startCountDownTimer() {
        tvProcessUPICountDownTitlel.setText(preferenceManager.getJSONKeyStringObject("approve_payment_within"));
        // five minutes to approve the UPI payment, ticking every second
        countDownTimer = new CountDownTimer(300_000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss: 254,300 ms is 4 whole minutes and 254 whole
                // seconds, and 254 mod 60 is 14, so the view shows "04:14".
                String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                tvProcessUPICountDown.setText(timeLeftFormatted);

            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // When the time runs out, the payment is reported as failed for the current ord_id
                // with method "UPI".
                tvProcessUPICountDown.setText("00:00");
                transactionDetail(ord_id, "UPI", true, "failed");
            }
        };
        countDownTimer.start();


    }

    /**
     * Reports a payment outcome to the server. txnid is the gateway's transaction id, payment_id
     * is the method label the callers pass, such as "UPI", "razorPay" or "Wallet", and
     * paymentStatus is the outcome text. The payload's payment type picks one of seven branches,
     * each with its own endpoint and parameter list, and each reply goes to a result runnable on
     * the main thread. getPaymentTypeFor has to be non-null, since it is read without a check.
     */
    final void transactionDetail(String txnid, String payment_id, boolean isSuccess, String paymentStatus) {
        String mobileNumber = preferenceManager.getKeyValueString("mobile");
        String userName = preferenceManager.getKeyValueString("firstName");
        String userEmail = preferenceManager.getKeyValueString("email");
        // 1 = success, 2 = anything else
        String statusCode;
        // The match ignores case, so "SUCCESS" gives 1, while "failed", "Faild", "faild" or an
        // empty status all give 2.
        if (paymentStatus.equalsIgnoreCase("success")) {
            statusCode = "1";
        } else {
            statusCode = "2";
        }


        // Package plan: the amount sent depends on the wallet checkbox, which picks the gateway's
        // wallet amount when ticked, so payCurrentGateway has to be set; the payment result is
        // sent as the fixed "intiate".
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            tools.showLoading();
            call.payPacakgeUpdate("payPacakgeUpdate",
                    paymentPayload.getTransectionId(),
                    statusCode,
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",//cardtoken
                    "",//mode
                    "",//status
                    "",//reason
                    "",//address
                    "intiate",//paymentresult
                    "",//paymentcard
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    payment_id
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                // An HTTP error passes its response body to tools.showRestError;
                                // if reading that body fails, or the error is of another kind, a
                                // generic formatted message is shown. The branches below handle
                                // errors the same way.
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // Package plan replies go to their own runnable, which also receives
                            // txnid.
                            runOnUiThread(new PaymentFetchDataPackageResultRunnable(this, commonResponse, txnid));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Registration is sent as multipart: each text field is a text/plain part and the
            // uploaded documents are file parts.
            tools.showLoading();

            String societyId = preferenceManager.getSocietyId();
            String tower_id = preferenceManager.getBlockId();
            String floor_id = preferenceManager.getFloorId();
            String unitId = preferenceManager.getUnitId();
            String firstName = preferenceManager.getKeyValueString("firstName");
            String middle_name = preferenceManager.getKeyValueString("middleName");
            String company_name = preferenceManager.getKeyValueString("companyName");
            String last_name = preferenceManager.getKeyValueString("lastName");
            String name = preferenceManager.getKeyValueString("fullName");
            String mobile = preferenceManager.getKeyValueString("mobile");
            String email = preferenceManager.getKeyValueString("email");
            String user_profile_pic = preferenceManager.getKeyValueString("user_profile_pic");
            // The device token is sent as "0" and the device type as "android" on this path.
            String fcm_token = "0";
            String access_token = preferenceManager.getKeyValueString("token");
            String device_type = "android";
            String gendr = preferenceManager.getKeyValueString("gendr");
            String ccd = preferenceManager.getKeyValueString("CCD");
            String company_number = preferenceManager.getKeyValueString("company_number");
            String language_id = preferenceManager.getLanguageId();
            String residence_address = preferenceManager.getKeyValueString("society_address");

            String paymentFor = paymentPayload.getPaymentFor();
            String paymentForName = paymentPayload.getPaymentForName();
            String transactionId = txnid;
            String transactionIdGateway = txnid;
            String orderId = paymentPayload.getPaymentDesc();
            String cardToken = "";
            String mode = "";
            String status = paymentStatus;
            String reason = "";
            String address = status;
            String payment_card = "";
            String payment_discount = paymentPayload.getPaymentDiscount();
            String amount = paymentPayload.getPaymentTransactionsAmount();
            String payment_plan_id = paymentPayload.getPacakgeId();
            String payment_balance_sheet_id = paymentPayload.getPaymentBalanceSheetId();
            String payment_getway_master_id = payment_id;

            // Document parts: when no ready-made part is stored in VariableBag.partsFilePick, each
            // path in fileDocAgreePath becomes joining_doc[0], joining_doc[1] and so on; otherwise
            // that single stored part is sent. An exception while building leaves whatever parts
            // were built so far in the list.
            ArrayList<MultipartBody.Part> partList = null;
            try {
                    partList = new ArrayList<>();
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            partList.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    }else {
                        partList.add(VariableBag.partsFilePick);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String joining_date = paymentPayload.getJoiingDate();
            String advocate_code = paymentPayload.getAdvocate_code();
            String sanad_date = paymentPayload.getSanad_date();
            String transectionId = paymentPayload.getTransectionId();
            String getway_master_id = paymentPayload.getPayment_getway_master_id();
            String merchant_id = paymentPayload.getMerchant_id();
            String merchant_key = paymentPayload.getMerchant_key();
            // Prefixing with "" turns a null payload value into the text "null"; the values taken
            // without it have to be non-null, because RequestBody.create reads the string's
            // content.
            String salt_key = "" + paymentPayload.getSalt_key();
            String upi_id = "" + paymentPayload.getUpi_id();
            String refer_type_id = "" + paymentPayload.getRefer_type_id();
            String refer_type_other = "" + paymentPayload.getRefer_type_other();
            String refer_type = "" + paymentPayload.getRefer_type();
            String refer_user_id = "" + paymentPayload.getRefer_user_id();
            String pincode = "" + paymentPayload.getPincode();
            String old_member = paymentPayload.getOld_member();
            String old_membership_number = paymentPayload.getOld_membership_number();

            // The purpose part names the server action; the parts below follow the order the
            // service method expects, so a new field has to be placed in the same position in its
            // call.
            RequestBody purpose = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
            RequestBody uUpi_id = RequestBody.create(MediaType.parse("text/plain"), upi_id);
            RequestBody uSocietyId = RequestBody.create(MediaType.parse("text/plain"), societyId);
            RequestBody uTower_id = RequestBody.create(MediaType.parse("text/plain"), tower_id);
            RequestBody uFloor_id = RequestBody.create(MediaType.parse("text/plain"), floor_id);
            RequestBody uUnit_id = RequestBody.create(MediaType.parse("text/plain"), unitId);
            RequestBody uFirst_name = RequestBody.create(MediaType.parse("text/plain"), firstName);
            RequestBody uMiddle_name = RequestBody.create(MediaType.parse("text/plain"), middle_name);
            RequestBody uCompany_name = RequestBody.create(MediaType.parse("text/plain"), company_name);
            RequestBody uLast_name = RequestBody.create(MediaType.parse("text/plain"), last_name);
            RequestBody uName = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody uMobile = RequestBody.create(MediaType.parse("text/plain"), mobile);
            RequestBody uEmail = RequestBody.create(MediaType.parse("text/plain"), email);
            RequestBody uUser_profile_pic = RequestBody.create(MediaType.parse("text/plain"), user_profile_pic);
            RequestBody uFcm_token = RequestBody.create(MediaType.parse("text/plain"), fcm_token);
            RequestBody uAccess_token = RequestBody.create(MediaType.parse("text/plain"), access_token);
            RequestBody uDevice_type = RequestBody.create(MediaType.parse("text/plain"), device_type);
            RequestBody uGendr = RequestBody.create(MediaType.parse("text/plain"), gendr);
            RequestBody uCcd = RequestBody.create(MediaType.parse("text/plain"), ccd);
            RequestBody uCompany_number = RequestBody.create(MediaType.parse("text/plain"), company_number);
            RequestBody uResidence_address = RequestBody.create(MediaType.parse("text/plain"), residence_address);
            RequestBody uLanguage_id = RequestBody.create(MediaType.parse("text/plain"), language_id);
            RequestBody uPaymentFor = RequestBody.create(MediaType.parse("text/plain"), paymentFor);
            RequestBody uPaymentForName = RequestBody.create(MediaType.parse("text/plain"), paymentForName);
            RequestBody uTransactionId = RequestBody.create(MediaType.parse("text/plain"), transactionId);
            RequestBody uTransactionIdGateway = RequestBody.create(MediaType.parse("text/plain"), transactionIdGateway);
            RequestBody uOrderId = RequestBody.create(MediaType.parse("text/plain"), orderId);
            RequestBody uCardToken = RequestBody.create(MediaType.parse("text/plain"), cardToken);
            RequestBody uMode = RequestBody.create(MediaType.parse("text/plain"), mode);
            RequestBody uStatus = RequestBody.create(MediaType.parse("text/plain"), status);
            RequestBody uReason = RequestBody.create(MediaType.parse("text/plain"), reason);
            RequestBody uAddress = RequestBody.create(MediaType.parse("text/plain"), address);
            RequestBody uPayment_card = RequestBody.create(MediaType.parse("text/plain"), payment_card);
            RequestBody uPayment_discount = RequestBody.create(MediaType.parse("text/plain"), payment_discount);
            RequestBody uAmount = RequestBody.create(MediaType.parse("text/plain"), amount);
            RequestBody uPayment_plan_id = RequestBody.create(MediaType.parse("text/plain"), payment_plan_id);
            RequestBody uPayment_balance_sheet_id = RequestBody.create(MediaType.parse("text/plain"), payment_balance_sheet_id);
            RequestBody uPayment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"), payment_getway_master_id);

            RequestBody joining_dates = RequestBody.create(MediaType.parse("text/plain"), joining_date);
            RequestBody advocate_codes = RequestBody.create(MediaType.parse("text/plain"), advocate_code);
            RequestBody sanad_dates = RequestBody.create(MediaType.parse("text/plain"), sanad_date);
            RequestBody uTransectionId = RequestBody.create(MediaType.parse("text/plain"), transectionId);
            RequestBody uStatusCode = RequestBody.create(MediaType.parse("text/plain"), statusCode);
            RequestBody uGetway_master_id = RequestBody.create(MediaType.parse("text/plain"), getway_master_id);
            RequestBody uMerchant_id = RequestBody.create(MediaType.parse("text/plain"), merchant_id);
            RequestBody uMerchant_key = RequestBody.create(MediaType.parse("text/plain"), merchant_key);
            RequestBody uSalt_key = RequestBody.create(MediaType.parse("text/plain"), salt_key);

            RequestBody upRefer_type_id = RequestBody.create(MediaType.parse("text/plain"), refer_type_id);
            RequestBody upPincode = RequestBody.create(MediaType.parse("text/plain"), pincode);
            RequestBody upRefer_user_id = RequestBody.create(MediaType.parse("text/plain"), refer_user_id);
            RequestBody upRefer_type_other = RequestBody.create(MediaType.parse("text/plain"), refer_type_other);
            RequestBody upRefer_type = RequestBody.create(MediaType.parse("text/plain"), refer_type);
            RequestBody upOld_member = RequestBody.create(MediaType.parse("text/plain"), old_member);
            RequestBody upOld_membership_number = RequestBody.create(MediaType.parse("text/plain"), old_membership_number);

            // The registration update also sends the refer, pincode and old-member fields along
            // with the joining and professional details.
            call.payPacakgeregistrationUpdate(purpose, uGetway_master_id, uUpi_id, uMerchant_id,
                    uMerchant_key, uSalt_key, uTransectionId, uStatusCode,
                    uResidence_address, uTower_id, uFloor_id, uSocietyId, uUnit_id,
                    uCompany_name, uFirst_name, uMiddle_name, uLast_name, uName,
                    uMobile, uEmail, uUser_profile_pic,
                    uFcm_token, uAccess_token, uDevice_type,
                    uGendr, uCcd, uCompany_number,
                    uPaymentFor, uPaymentForName, uTransactionId,
                    uTransactionIdGateway, uOrderId,
                    uCardToken, uMode, uStatus,
                    uReason, uAddress,
                    uPayment_card, uPayment_discount, uAmount,
                    uPayment_plan_id, uPayment_balance_sheet_id,
                    uPayment_getway_master_id, partList, joining_dates,
                    advocate_codes, sanad_dates,
                            upRefer_type,
                            upRefer_type_id, upRefer_type_other,
                            upRefer_user_id, upPincode, upOld_member,
                            upOld_membership_number)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // ResponseHandlerRunnable receives code 4 here and 0 from initCode,
                            // the two places this class uses it.
                            runOnUiThread(new ResponseHandlerRunnable(this, commonResponse, 4));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            tools.showLoading();
            // Buy-sell plan: the fixed type "4" goes in the payment type slot, the wallet checkbox
            // picks between the gateway's wallet and normal amount and charges, and the wallet
            // amount used is sent only when it was ticked, else "0".
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),

                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet(): payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)

            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // The last argument is 2 here and 3 to 6 in the branches below, one
                            // value per update endpoint, all handled by the same runnable class.
                            runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, txnid, paymentStatus, 2));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            tools.showLoading();
            // Buy-sell priority: the same request as the plan branch with type "5".
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "5",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),

                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)

            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, txnid, paymentStatus, 3));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            tools.showLoading();
            // Penalty: sends type "6", the payload's transaction amount and charges, false and "0"
            // for the wallet flag and balance, and the wallet amount used only when the checkbox
            // was ticked.
            call.UpdatePayPenalty("UpdatePayPenalty",
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6",
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    preferenceManager.getBlockUnitName()
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, txnid, paymentStatus, 4));
                        }
                    });


        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_PROPERTY_PLAN)) {
            tools.showLoading();
            // Property plan: like the penalty update, with VariableBag.BUY_PROPERTY_PLAN as the
            // type and the payload's merchant id, key, salt key and gateway master id appended.
            call.UpdatePayPropertyPlan("UpdatePayPropertyPlan",
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    VariableBag.BUY_PROPERTY_PLAN,
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    preferenceManager.getBlockUnitName(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    paymentPayload.getPayment_getway_master_id()
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception es) {
                                        es.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, txnid, paymentStatus, 5));
                        }
                    });
        } else {
            tools.showLoading();
            // Every other payment type goes to payUpdate with the payload's own type, its
            // transaction amount and charges, and the full set of bill, facility, event and
            // booking fields.
            call.payUpdate("payUpdate",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    statusCode,

                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),

                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    txnid,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    paymentStatus,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),

                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    payment_id,
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PaymentFetchDataActivity>(PaymentFetchDataActivity.this) {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.hideLoading();
                                if (e instanceof HttpException) {
                                    try {
                                        tools.showRestError(((HttpException) e).response().errorBody().string(), PaymentFetchDataActivity.this);
                                    } catch (Exception httpException) {
                                        httpException.printStackTrace();
                                        showToast(tools.getFormattedMessage());
                                    }
                                } else {
                                    showToast(tools.getFormattedMessage());
                                }
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, txnid, paymentStatus, 6));
                        }
                    });
        }
    }



    /**
     * Back always opens the exit confirmation instead of closing the screen, since super is not
     * called.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * Order matters: the layout and ButterKnife binding come first so the views exist,
     * preferenceManager before the service that reads its values, and tools before initCode, whose
     * callbacks use it. The result launchers are registered at the end; initCode's reply is posted
     * to the main thread, so it runs only after onCreate returns and the launchers exist.
     */
    @Override
    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_fetch_data);
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present; its
        // home arrow leads to exitDialog through onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        call = RestClient.createService(
                RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))
        );

        tools = new Tools(this);

        // Starts with only the loading view; the form and the Pay button appear once a gateway is
        // set up and selected.
        paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        formatter = new DecimalFormat("#.##");

        setData();

        Bundle bundle = getIntent().getExtras();
        if (bundle !=null) {
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");

            if (paymentPayload != null) {
                // The payload amount has to be numeric: Float.parseFloat throws
                // NumberFormatException otherwise, while surrounding spaces are trimmed.
                payableAmount = Float.parseFloat(paymentPayload.getPaymentAmount());

                paymentFetchDataActivityTVPaymentFor.setText(paymentPayload.getPaymentForName());
                paymentFetchDataActivityTVPaymentAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));
                paymentFetchDataActivityTVViewAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));

                // Payment type "9" first asks for email, company and GST; initCode still runs
                // right after, without waiting for that dialog.
                if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase("9")) {
                    getEmailFromUserPropertyPlan();
                }

                initCode();

            } else {
                // finish() only schedules the closing, so the rest of onCreate still runs and
                // registers the listeners and launchers.
                finish();
                Tools.toast(PaymentFetchDataActivity.this, "Payment data missing", VariableBag.ERROR);
            }
        } else{
            finish();
            Tools.toast(PaymentFetchDataActivity.this, "Payment data missing", VariableBag.ERROR);
        }


        paymentFetchDataActivityFBPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Every Pay click makes a new ord_id, replacing the server's or the grid's value;
                // the payload and the gateway screens use this one.
                ord_id = Tools.generateRandomHexToken(16);
                // A stored email longer than four characters that passes Tools.isValidEmail is
                // required; otherwise the email dialog opens and no payment starts.
                if (preferenceManager.getKeyValueString("email").length()>4 && Tools.isValidEmail(preferenceManager.getKeyValueString("email"))) {

                    // Copies the selected gateway's ids, keys and charges into the payload,
                    // together with the order id and the wallet choice, before any gateway screen
                    // or record reads them.
                    paymentPayload.setPayment_getway_master_id(payCurrentGateway.getSociety_payment_getway_id());
                    paymentPayload.setMerchant_id(payCurrentGateway.getMerchantId());
                    paymentPayload.setMerchant_key(payCurrentGateway.getMerchantKey());
                    paymentPayload.setSalt_key(payCurrentGateway.getSaltKey());
                    paymentPayload.setTransaction_charges(payCurrentGateway.getTransactionCharges());
                    paymentPayload.setOrderId(ord_id);
                    paymentPayload.setUseWalletBalance(chbUseWallet.isChecked());

                    // A positive payable amount goes to the gateway chosen by payWith; 0 or less
                    // means the wallet covers the payment.
                    if (payableAmount > 0) {
                        paymentPayload.setWalletAmountUsed(payCurrentGateway.getWallet_balance_used());

                        if (payWith == 1) {
                            // With isUPI false, callInitiate routes on the last argument alone and
                            // reads everything else from fields, so these six branches differ only
                            // in payWith.
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 2) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 4) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 5) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 7) {
                            // UPI ID payments need a verified ID. The transaction record is
                            // created with no charges, the waiting text names the UPI app from the
                            // ID's handle, and the verify control is clicked in code, which sends
                            // the collect request because isUPIVerify is true.
                            if (isUPIVerify) {
                                paymentPayload.setTransaction_charges("0");
                                callInitiate();

                                try {
                                    String upiMSG = preferenceManager.getJSONKeyStringObject("open_upi_app");
                                    // For "name@bank" the part after "@" is "bank", and "@bank" is
                                    // looked up with UPIApps.getStringAppName to fill {UPI_APP};
                                    // an ID without "@" throws at sizes[1], which is caught, and
                                    // the text stays unchanged.
                                    String[] sizes = etUPIId.getText().toString().trim().split("@");
                                    tvProcessUPIOpen.setText(upiMSG.replace("{UPI_APP}", UPIApps.getStringAppName("@" + sizes[1])));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // performClick runs right after callInitiate() starts its task, so
                                // the collect request does not wait for the transaction record to
                                // come back.
                                tvVerifyUpi.performClick();
                            } else {
                                etUPIId.setError("Please enter and verify UPI Id.");
                            }
                        } else if (payWith == 8) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 10) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);
                        }

                    } else {
                        // Wallet only: reports with the current Tools.getCurrentDateTimeLong value
                        // as the transaction id, method "Wallet" and an empty status, which
                        // transactionDetail turns into status code 2.
                        transactionDetail("" + Tools.getCurrentDateTimeLong(), "Wallet", false, "");
                    }
                }else {
                    getEmailFromUser();
                }
            }
        });

        // Result of CCAvenueWebViewActivity: only RESULT_OK is handled; it shows the success
        // summary and reports the tracking_id extra, which becomes the text "null" if absent.
        waitResultForCCAvuenue = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        // For an OK result the data intent has to be non-null, since its extras
                        // are read without a check.
                        Bundle resultExtras = result.getData().getExtras();
                        PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/ccavane.png", "success", "CCAvenue", null);
                        fragment.show(getSupportFragmentManager(), "payInfo");
                        transactionDetail("" + resultExtras.getString("tracking_id"), "CCAvenue", true, "success");
                    }
                });

        waitResultForPayUMoney = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Result of PayWithPayUMoneyActivity: a SUCCESSFUL transaction status reports
                    // success; any other status reports failure and shows a failed summary that
                    // finishes the screen when closed. Without a transaction response, an error
                    // result model is only logged.
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            TransactionResponse transactionResponse = intent.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
                            @SuppressLint({}) ResultModel resultModel = intent.getParcelableExtra(PayUmoneyFlowManager.ARG_RESULT);

                            // Check which object is non-null
                            if (transactionResponse != null && transactionResponse.getTransactionStatus() != null) {
                                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                                    //Success Transaction
                                    transactionDetail(transactionResponse.getTransactionId(), "payUMoney", true, "success");
                                } else {
                                    //Failure Transaction
                                    transactionDetail(transactionResponse.getTransactionId(), "payUMoney", true, "failed");
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/payumoney.png", "fail", "payUMoney", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");
                                    fragment.setUp(() -> finish());
                                }
                            } else if (resultModel != null && resultModel.getError() != null) {
                                Log.d("AppLog", "Error response : " + resultModel.getError().getTransactionResponse());
                            } else {
                                Log.d("AppLog", "Both objects are null!");
                            }
                        }
                    }
                });

        waitResultForFlutterWave = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    try {
                        // The "response" extra is JSON whose "data" entry holds another JSON
                        // object; getString returns it as text either way, since org.json turns a
                        // nested object into its JSON string.
                        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
                            String data = result.getData().getStringExtra("response");
                            try {
                                // Java assert statements do nothing unless assertions are enabled,
                                // so a null response reaches new JSONObject, which throws, and the
                                // catch below takes it.
                                assert data != null;
                                JSONObject resObj = new JSONObject(data);
                                String state = resObj.getString("data");
                                JSONObject dataO = new JSONObject(state);
                                String status = dataO.getString("status");
                                String reference = dataO.getString("tx_ref");
                                String amount = dataO.getString("amount");
                                String transactionId = dataO.getString("transaction_id");
                                // "success" and "failed" are compared exactly, so any other text
                                // or casing falls to the canceled dialog, whose OK reports an
                                // empty status for the payload's order id.
                                if (status.equals("success")) {
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/flutterwave.png", "success", "FlutterWve", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");
                                    transactionDetail(transactionId, "FlutterWve", true, "success");
                                } else if (status.equals("failed")) {
                                    transactionDetail(transactionId, "FlutterWve", true, "failed");
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/flutterwave.png", "fail", "FlutterWve", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");
                                    fragment.setUp(() -> finish());
                                    Tools.toast(PaymentFetchDataActivity.this, "Payment Failed", 1);
                                } else {
                                    final AlertDialog.Builder builder;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // Theme id 0 asks AlertDialog.Builder for the default
                                        // alert dialog theme.
                                        builder = new AlertDialog.Builder(PaymentFetchDataActivity.this, 0);
                                    } else {
                                        builder = new AlertDialog.Builder(PaymentFetchDataActivity.this);
                                    }

                                    builder.setMessage("TRANSACTION STATUS: " +
                                            "\n\n" + "AMOUNT: " + amount + "\n" +
                                            "TRANS ID: " + reference + "\n" +
                                            "STATUS: canceled");
                                    builder.setPositiveButton("OK", (dialog, which) -> {
                                        transactionDetail("" + paymentPayload.getOrderId(), "FlutterWve", false, "");
                                        dialog.dismiss();
                                    });
                                    // The Screenshot button has no listener, so it only closes the
                                    // dialog without reporting anything.
                                    builder.setNegativeButton("Screenshot", null);
                                    builder.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result != null && result.getResultCode() == RESULT_OK) {
                            // OK without data and a cancel each show only a toast; nothing is
                            // reported to the server.
                            Tools.toast(PaymentFetchDataActivity.this, "No some data. Please try again.", VariableBag.ERROR);
                        } else if (result != null && result.getResultCode() == RESULT_CANCELED) {
                            Tools.toast(PaymentFetchDataActivity.this, "Payment Canceled.", VariableBag.ERROR);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.toast(PaymentFetchDataActivity.this, "No some data. Please try again.", VariableBag.ERROR);
                    }
                });

        // Result of PayWithRazorPayActivity: the first entry of the "allResponse" list is JSON
        // holding razorpay_payment_id. OK reports success and shows the success summary; canceled
        // reports "faild", which transactionDetail counts as status 2, and shows a failed summary
        // that finishes on close.
        waitResultForRazorPay = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result != null) {
                        try {
                            assert result.getData() != null;
                            ArrayList<String> myList = result.getData().getStringArrayListExtra("allResponse");
                            assert myList != null;
                            assert result.getData().getExtras() != null;
                            try {
                                JSONObject json = new JSONObject(myList.get(0));
                                if (result.getResultCode() == RESULT_OK) {
                                    transactionDetail(json.getString("razorpay_payment_id"), "razorPay", true, "success");
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/razorpay.png", "success", "razorPay", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");

                                } else if (result.getResultCode() == RESULT_CANCELED) {
                                    transactionDetail(json.getString("razorpay_payment_id"), "razorPay", true, "faild");
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/razorpay.png", "fail", "razorPay", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");
                                    fragment.setUp(() -> finish());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the JSON cannot be read on a cancel, the failed summary still
                                // appears and the toast shows the list's second entry, so a
                                // non-empty list needs at least two entries; with only one, the
                                // outer catch shows its generic toast instead.
                                if (result.getResultCode() == RESULT_CANCELED) {
                                    PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/razorpay.png", "fail", "razorPay", null);
                                    fragment.show(getSupportFragmentManager(), "payInfo");
                                    fragment.setUp(() -> finish());
                                    if (!myList.isEmpty()) {
                                        Tools.toast(PaymentFetchDataActivity.this, myList.get(1), VariableBag.ERROR);
                                    } else {
                                        Tools.toast(PaymentFetchDataActivity.this, "Transaction Cancelled.", VariableBag.ERROR);
                                    }
                                } else {
                                    try {
                                        Tools.toast(PaymentFetchDataActivity.this, "Transaction Cancelled.", VariableBag.ERROR);
                                    } catch (Exception ee) {
                                        Tools.toast(PaymentFetchDataActivity.this, "Transaction Cancelled.", VariableBag.ERROR);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.toast(PaymentFetchDataActivity.this, "No some data. Please try again.", VariableBag.ERROR);
                        }
                    }
                });

        waitResultForPAyTM = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Result of PayWithPaytmActivity: the "response" extra is JSON with STATUS,
                    // TXNID, TXNAMOUNT and RESPCODE. TXN_SUCCESS reports success, RESPCODE "334"
                    // reports failure with a summary, and any other outcome shows a dialog whose
                    // OK reports an empty status for the payload's order id.
                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        assert result.getData() != null;
                        try {
                            String data1 = result.getData().getStringExtra("response");
                            assert data1 != null;
                            ArrayList<String> myList = new ArrayList<>();
                            myList.add(data1);

                            JSONObject resObj = new JSONObject(myList.get(0));
                            String state = resObj.getString("STATUS");
                            String reference = resObj.getString("TXNID");
                            String amount = resObj.getString("TXNAMOUNT");
                            String response_code = resObj.getString("RESPCODE");
                            if (state.equals("TXN_SUCCESS")) {
                                //Success Transaction
                                transactionDetail(reference, "PayTm", true, "success");
                                PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/paytm.png", "success", "PayTm", null);
                                fragment.show(getSupportFragmentManager(), "payInfo");
                            } else if (response_code.equals("334")) {
                                transactionDetail(reference, "PayTm", true, "failed");
                                PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/paytm.png", "fail", "PayTm", null);
                                fragment.show(getSupportFragmentManager(), "payInfo");
                                fragment.setUp(() -> finish());
                            } else {
                                //Failure Transaction
                                final AlertDialog.Builder builder;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(PaymentFetchDataActivity.this, 0);
                                } else {
                                    builder = new AlertDialog.Builder(PaymentFetchDataActivity.this);
                                }

                                builder.setMessage("TRANSACTION STATUS: " +
                                        "\n\n" + "AMOUNT: " + amount + "\n" +
                                        "TRANS ID: " + reference + "\n" +
                                        "STATUS: failed");
                                builder.setPositiveButton("OK", (dialog, which) -> {
                                    transactionDetail("" + paymentPayload.getOrderId(), "PayTm", false, "");
                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("Screenshot", null);
                                builder.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any result other than OK only shows a toast.
                        Tools.toast(PaymentFetchDataActivity.this, "Transaction Canceled", VariableBag.ERROR);
                    }
                });

        // Result of the UPI app opened by callInitiate. Only RESULT_OK passes isOpend true; a
        // cancel or any other code passes false, so those are always reported as failed even if
        // the app's response says success. Missing data becomes the text "nothing" through the
        // catch blocks.
        waitResultForUPI = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    // null data for back press

                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            assert result.getData() != null;
                            String data1 = result.getData().getStringExtra("response");
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add(data1);
                            upiPaymentDataOperation(dataList, true);
                        } catch (Exception e) {
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add("nothing");
                            upiPaymentDataOperation(dataList, false);
                        }
                    } else if (result != null && result.getResultCode() == RESULT_CANCELED) {
                        //when user simply back without payment
                        try {
                            assert result.getData() != null;
                            String data1 = result.getData().getStringExtra("response");
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add(data1);
                            upiPaymentDataOperation(dataList, false);
                        } catch (Exception e) {
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add("nothing");
                            upiPaymentDataOperation(dataList, false);
                        }
                    } else {
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList, false);
                    }

                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow asks for exit confirmation; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            exitDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    
    /**
     * Parses a UPI app response of &-separated key=value pairs and reports it. Only isOpend true
     * together with status "success" counts as success; everything else is reported as failed and
     * shows a failed summary that finishes on close. For example
     * "txnId=A&Status=SUCCESS&ApprovalRefNo=R9" gives status "success" and reference "R9".
     */
    final void upiPaymentDataOperation(ArrayList<String> data, boolean isOpend) {
        String upiResponse = data.get(0);
        // A null response becomes "discard", which has no pairs, so status stays "null" and the
        // result is a failure.
        if (upiResponse == null) upiResponse = "discard";
        String status = "null";
        String approvalRefNo = "";
        String response[] = upiResponse.split("&");
        for (String s : response) {
            String equalStr[] = s.split("=");
            // Pieces without "=" are skipped, a later ApprovalRefNo or txnRef overwrites an
            // earlier one, and a value containing "=" keeps only the text before it.
            if (equalStr.length >= 2) {
                if (equalStr[0].equalsIgnoreCase("Status")) {
                    status = equalStr[1].toLowerCase();
                } else if (equalStr[0].equalsIgnoreCase("ApprovalRefNo") || equalStr[0].equalsIgnoreCase("txnRef")) {
                    approvalRefNo = equalStr[1];
                }
            }
        }
        // the outcome follows isOpend and the parsed status
        if (isOpend && status.equals("success")) {
            Tools.toast(PaymentFetchDataActivity.this, "Transaction successful.", 2);

            transactionDetail(approvalRefNo, "UPI", true, "success");
        } else {
            // Failures are reported with whatever reference was parsed, which is empty when the
            // response had none, and with method "UPI".
            transactionDetail(approvalRefNo, "UPI", true, "failed");
            PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/upi.png", "fail", "UPI", null);
            fragment.show(getSupportFragmentManager(), "payInfo");
            fragment.setUp(() -> finish());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 938 is handled. OK and result code 11 read the "response" extra,
        // anything else uses "nothing", and every path passes isOpend false, so these results are
        // always reported as failed.
        if (requestCode == 938) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList, false);
                } else {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList, false);
                }
            } else if (resultCode == 11) {
                if (data!=null){
                    String trxt = data.getStringExtra("response");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList, false);
                }else {
                    //when user simply back without payment
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList, false);
                }
            } else {
                //when user simply back without payment
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                upiPaymentDataOperation(dataList, false);
            }
        }

    }

    // Starts the transaction for the current payment type, then opens the chosen UPI app.
    private void callInitiate(String amount, String deepLink, String packageName) {
        // The payload's payment type picks which task creates the transaction record. On success
        // every branch stores the returned transaction id and opens deepLink with ACTION_VIEW
        // pinned to packageName through waitResultForUPI; on failure it shows a Payment Alert with
        // the server message.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This branch and the registration branch accept a null reply and show
                            // an empty alert; the branches further down read getStatus directly
                            // and need a non-null reply.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.setPackage(packageName);
                                // Launching through waitResultForUPI sends the app's answer to
                                // upiPaymentDataOperation.
                                waitResultForUPI.launch(intent);

                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse != null ? commonResponse.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                }
            }, paymentPayload, amount, PaymentFetchDataActivity.this, call, ord_id).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            List<MultipartBody.Part> partListJoinning = null;
            List<MultipartBody.Part> partListProfession = null;
            try {
                partListJoinning = new ArrayList<>();
                // The else belongs to the if, not to the loop: a part stored in
                // VariableBag.partsFilePick replaces all the joining_doc parts.
                if (VariableBag.partsFilePick == null)
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        partListJoinning.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    } else partListJoinning.add(VariableBag.partsFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Professional documents follow the same rule with VariableBag.partFilePick and
                // parts named professional_type_document[i].
                partListProfession = new ArrayList<>();
                if (VariableBag.partFilePick == null)
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        partListProfession.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                    } else partListProfession.add(VariableBag.partFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new IntiateRegitration(call, getApplicationContext(), paymentPayload, amount, partListJoinning, partListProfession, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.setPackage(packageName);
                                waitResultForUPI.launch(intent);

                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse != null ? commonResponse.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                }
            }

            ).execute();
        } else {

            // Declared as the shared AsyncTaskCoroutine type so each branch below can assign its
            // own task class before execute().
            AsyncTaskCoroutine<Void, String> transactionTask = null;
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
                // Buy-sell plan record with type "4", ord_id as the transaction id, "Initiate" as
                // the result and amount in its amount slot; the wallet flag and balance go as
                // false and "0", and the wallet amount used only when the checkbox was ticked.
                transactionTask = new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                transactionTask.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
                // Same record for buy-sell priority, with type "5".
                transactionTask = new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                transactionTask.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
                // Penalty record with type "6", built by InitiatePenaltyTransaction.
                transactionTask = new InitiatePenaltyTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                transactionTask.execute();

            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_PROPERTY_PLAN)) {
                // Property plan record with VariableBag.BUY_PROPERTY_PLAN as the type, built by
                // InitiatePropertyPlanTransaction.
                transactionTask = new InitiatePropertyPlanTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), VariableBag.BUY_PROPERTY_PLAN, ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                    @Override
                    public void response(CommonResponse commonResponse, boolean status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                    intent.setPackage(packageName);
                                    waitResultForUPI.launch(intent);

                                } else {
                                    new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                                }
                            }
                        });
                    }
                });
                transactionTask.execute();

            } else {
                // Every other type uses InitiateTransaction with the payload's own type and
                // maintenance ids; its lambda callback does the same as the anonymous ones above.
                transactionTask = new InitiateTransaction((paymentPayload), call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), ord_id, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), amount, paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), (commonResponse, status) -> {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());

                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.setPackage(packageName);
                                waitResultForUPI.launch(intent);

                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                            }
                        }
                    });
                });
                transactionTask.execute();
            }
        }

    }

    // Creates the transaction record for the current payment type and stores its id in the payload.
    private void callInitiate() {
        // Only creates the transaction record, with "UPI-" in the amount slot; nothing is
        // launched. Each branch stores the returned transaction id in the payload or shows a
        // Payment Alert.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            IntiateRenewPacakage  intiateRenewPacakage = new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                // The stored transaction id is what transactionDetail later sends,
                                // so a failed record leaves the payload's previous value in place.
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse != null ? commonResponse.getMessage() : "")
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                        .show();
                            }
                        }
                    });

                }
            }, paymentPayload, "UPI-", PaymentFetchDataActivity.this, call, ord_id);
            intiateRenewPacakage.execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {

            ArrayList<MultipartBody.Part> jusnums = null;
            ArrayList<MultipartBody.Part> professionlnums = null;
            try {
                    jusnums = new ArrayList<>();
                    // Document parts are built as in the three-argument callInitiate, with the
                    // parts stored in VariableBag taking precedence over the file paths.
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            jusnums.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    } else {
                        jusnums.add(VariableBag.partsFilePick);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                    professionlnums = new ArrayList<>();
                    if (VariableBag.partFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                            professionlnums.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                        }
                    } else {
                        professionlnums.add(VariableBag.partFilePick);
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }


            IntiateRegitration intiateRegitration = new IntiateRegitration(
                    call, getApplicationContext(), paymentPayload, "UPI-", jusnums, professionlnums, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            } else {
                                new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse != null ? commonResponse.getMessage() : "")
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                        .show();
                            }
                        }
                    });

                }
            });
            intiateRegitration.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // Buy-sell plan record with type "4"; the branches below differ only in type and task
            // class, as in the three-argument version.
            InitiateBuySellTransaction initiateTransaction = new InitiateBuySellTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Buy-sell priority record with type "5".
            InitiateBuySellTransaction initiateTransaction = new InitiateBuySellTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "5",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty record with type "6".
            InitiatePenaltyTransaction initiateTransaction = new InitiatePenaltyTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6",
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiatePenaltyTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        } else {
            // Record for every other payment type, with the payload's own type and maintenance
            // ids.
            InitiateTransaction initiateTransaction = new InitiateTransaction(
                    paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    ord_id,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString(
                            "fullName"
                    ),
                    preferenceManager.getKeyValueString(
                            "mobile"

                    ),
                    preferenceManager.getKeyValueString(
                            "email"
                    ),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Initiate",
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "UPI-",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),

                    new InitiateTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    } else {
                                        new AlertDialog.Builder(PaymentFetchDataActivity.this)
                                                .setTitle("Payment Alert")
                                                .setMessage(commonResponse.getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                                                .show();
                                    }
                                }
                            });

                        }
                    });
            initiateTransaction.execute();
        }
    }

    // ---- Members the file calls that none of its pieces declared (written from their callers) ----

    /** An error toast (the record-step error paths of transactionDetail). */
    private void showToast(String message) {
        Tools.toast(this, message, VariableBag.ERROR);
    }

    /**
     * After a UPI link (intent flow) or a collect request was made: records the pending payment and
     * opens the chosen UPI app with the link (callInitiate), if any, then waits for the payment and
     * polls its status.
     */
    private void apiCallCallBackUpi(String orderId, Intent upiIntent, PaymentGatewayResponse payGateway, String mId, String mKey, boolean isIntent) {
        // With an intent, its link and package go to the three-argument callInitiate, which
        // records the transaction and then opens that app; without an intent no app is opened.
        if (upiIntent != null) {
            callInitiate("UPI-", upiIntent.getDataString(), upiIntent.getPackage());
        }
        // Waiting and the status check both start right away, so polling runs alongside the record
        // request rather than after it.
        waitForUPI(0);
        // An empty trxt is passed because no app response exists yet at this point.
        apiCallCheckStatus("", isIntent);
    }

    /** Shows the UPI waiting view with its countdown. */
    private void waitForUPI(int from) {
        // Hides the first loading view and the form before showing the waiting view; each call
        // starts a new five-minute countdown.
        paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
        startCountDownTimer();
    }
}
