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

/**
 * Payment screen: offers the installed UPI apps, requests a UPI intent link or a UPI collect
 * request, then checks the status and hands back a result carrying "result", AppConstant.ORD_ID
 * and AppConstant.SOC_TRAN_ID.
 */
public class PaymentFetchDataActivity extends AppCompatActivity {
    public Tools tools;
    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;
    public RestCall call;
    CountDownTimer countDownTimer;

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

    @BindView(R.id.paymentFetchDataActivityLLPaytmFull)
    public LinearLayout paymentFetchDataActivityLLPaytmFull;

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

    @BindView(R.id.paymentFetchDataActivityLLLoading)
    public LinearLayout paymentFetchDataActivityLLLoading;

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

    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;

    @BindView(R.id.paymentFetchDataActivityCCAvenueDescription)
    public FincasysTextView paymentFetchDataActivityCCAvenueDescription;

    @BindView(R.id.paymentFetchDataActivityCCAvenueRemark)
    public FincasysTextView paymentFetchDataActivityCCAvenueRemark;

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

    @BindView(R.id.linCustomViewUpi)
    public LinearLayout linCustomViewUpi;

    @BindView(R.id.tvWalletBalance)
    public FincasysTextView tvWalletBalance;

    @BindView(R.id.tvProcessUPICountDown)
    public FincasysTextView tvProcessUPICountDown;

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

    @BindView(R.id.chbUseWallet)
    public CheckBox chbUseWallet;

    @BindView(R.id.paymentFetchDataActivityRVUPI)
    public RecyclerView paymentFetchDataActivityRVUPI;

    @BindView(R.id.lyt_no_UPI_app)
    public LinearLayout lyt_no_UPI_app;

    /**
     * Sent as the token with the UPI collect request in callGetUpiToken.
     */
    public String txtToken = "";
    /**
     * Reassigned every time the UPI app list is built, so each pass through the chooser starts
     * with a fresh order id.
     */
    public String ord_id = "";
    /**
     * Filled from the token response: the "order_id" parameter of the intent link, or the collect
     * response field, or "" when that field is not valid.
     */
    public String society_transection_id = "";
    public boolean isUPIVerify = false;
    public List<AddFileModel> addFileModels = new ArrayList<>();
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    public int payWith = 0;
    public float walletAmount = 0.0F;
    public float payableAmount = 0.0F;

    public ActivityResultLauncher<Intent> waitResultForPayUMoney, waitResultForCCAvuenue, waitResultForPAyTM, waitResultForRazorPay, waitResultForUPI, waitResultForFlutterWave;
    public DecimalFormat formatter;


    /**
     * Asks the server for the status of ord_id using the current gateway's merchant id and key.
     * The dialog's "Try Again!" button calls this method again, so the check can repeat any number
     * of times.
     */
    final void apiCallCheckStatus(String trxt, boolean isIntent) {
        // Swap the form for the UPI waiting view before the request, so the pay button cannot be
        // pressed while the check runs.
        paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
        paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityFBPay.setVisibility(View.GONE);

        // subscribeOn(io) and observeOn(newThread) mean every callback below runs off the main
        // thread, so each one posts its view work through runOnUiThread.
        call.getVerifyStatusUpiPatentCall(payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), ord_id)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Status_Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    tools.hideLoading();
                    // "Ok" gives up and sets a cancelled result; "Try Again!" repeats the same
                    // status check.
                    new MsgDialog(PaymentFetchDataActivity.this, "callStatusCheck", "", e.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                        @Override
                        public void onOkClick(String typeFor) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("result", "Failed");
                            returnIntent.putExtra(AppConstant.ORD_ID, ord_id);
                            returnIntent.putExtra(AppConstant.SOC_TRAN_ID, society_transection_id);
                            // Only sets the result; "Failed" goes back together with both ids so
                            // the caller can still match the attempt.
                            setResult(RESULT_CANCELED, returnIntent);
                        }

                        @Override
                        public void onNoClick(String typeFor) {
                            PaymentFetchDataActivity.this.apiCallCheckStatus(trxt, isIntent);
                        }
                    });
                    // Bring the pay button and UPI section back so the user has a way forward
                    // after the error.
                    paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                    paymentFetchDataActivityFBPay.setText(getString(R.string.or_invoice_tab_btn));
                    paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onNext(Status_Res status_res) {
                runOnUiThread(() -> {
                    tools.hideLoading();

                    // Hide only what is still on screen; the loaders may already be gone from an
                    // earlier pass.
                    if (paymentFetchDataActivityLLLoading.isShown())
                        paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    if (paymentFetchDataActivityFBPay.isShown())
                        paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    // Showing a dialog on an activity that is finishing can fail because its
                    // window is going away, so the result is dropped in that case.
                    if (!isFinishing()) {
                        // Prefer the server's rem_text and fall back to the top-level message when
                        // rem_text is not valid.
                        new MsgDialog(PaymentFetchDataActivity.this, "callStatusCheck", "", Constant.isValid(status_res.getData().getDetails().getRem_text()) ? status_res.getData().getDetails().getRem_text() : status_res.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                            @Override
                            public void onOkClick(String typeFor) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "Completed");
                                returnIntent.putExtra(AppConstant.ORD_ID, ord_id);
                                returnIntent.putExtra(AppConstant.SOC_TRAN_ID, society_transection_id);
                                // "Ok" reports "Completed" with RESULT_OK whatever status the
                                // response carried.
                                setResult(RESULT_OK, returnIntent);
                            }

                            @Override
                            public void onNoClick(String typeFor) {
                                // Only rem_code "TXN-000" (case ignored) polls again. Any other
                                // code puts the pay button back, labelled with the server message.
                                if (Constant.isValid(status_res.getData().getDetails().getRem_code()) && status_res.getData().getDetails().getRem_code().equalsIgnoreCase("TXN-000"))
                                    PaymentFetchDataActivity.this.apiCallCheckStatus(trxt, isIntent);
                                else {
                                    paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                                    paymentFetchDataActivityFBPay.setText(status_res.getMessage());
                                    paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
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
        // Builds the grid of installed UPI apps, limited to an allow list of package names, and
        // wires a tap to start the intent flow.
        List<UpiOptionsModel> listData;

        // The allow list comes from the saved "upiList" preference. The built-in list below is
        // used only when that entry is null or empty.
        List<HomeMenuResponse.AppPackName> data = preferenceManager.getArrayListModelAppPackName("upiList");
        ArrayList<String> sevenApps = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (HomeMenuResponse.AppPackName ap : data) {
                sevenApps.add(ap.getAppPackageName());
            }
        } else {
            // Fallback allow list of six package names.
            sevenApps.add("net.calnero.paytm");
            sevenApps.add("com.freecharge.android");
            sevenApps.add("com.google.android.apps.nbu.paisa.user");
            sevenApps.add("com.phonepe.app");
            sevenApps.add("in.org.npci.upiapp");
            sevenApps.add("in.amazon.mShop.android.shopping");
        }
        // Installed UPI-capable apps as reported by the Paytm native SDK; an app is kept only if
        // its package is on the allow list.
        listData = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(PaymentFetchDataActivity.this);
        ArrayList<UpiOptionsModel> listDataNew = new ArrayList<>();
        if (!listData.isEmpty()) {
            for (UpiOptionsModel m : listData) {
                if (sevenApps.contains(m.resolveInfo.activityInfo.packageName)) {
                    listDataNew.add(m);
                }
            }
        }

        if (listDataNew != null && !listDataNew.isEmpty()) {
            // Comparator.comparing needs API 24. On older devices the list keeps the order the SDK
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(listDataNew, Comparator.comparing(o -> o.resolveInfo.loadLabel(getPackageManager()).toString()));
            }

            if (listDataNew != null && listDataNew.size() > 0) {
                paymentFetchDataActivityRVUPI.setVisibility(View.VISIBLE);
                lyt_no_UPI_app.setVisibility(View.GONE);
                // A new order id is made on every branch, including the no-app ones, so the
                // payload never keeps an id from an earlier attempt.
                ord_id = Tools.generateRandomHexToken(16);
                paymentPayload.setOrderId(ord_id);
                UPIAdapter upiAdapter = new UPIAdapter(listDataNew);
                // Three columns; for example, seven matching apps fill three rows (3 + 3 + 1).
                paymentFetchDataActivityRVUPI.setLayoutManager(new GridLayoutManager(this, 3));
                paymentFetchDataActivityRVUPI.setAdapter(upiAdapter);
                upiAdapter.setUp(data1 -> {
                    // The payload fields below are copied from the gateway held before this tap.
                    // cGw replaces it only afterwards, and cGw is what the later status check
                    // reads its merchant id and key from.
                    if (payCurrentGateway != null) {
                        payCurrentGateway.setPaymentGetwayLogo("https://www.vendor.example/img/upi.png");
                        paymentPayload.setPayment_getway_master_id(payCurrentGateway.getSociety_payment_getway_id());
                        paymentPayload.setMerchant_id(payCurrentGateway.getMerchantId());
                        paymentPayload.setMerchant_key(payCurrentGateway.getMerchantKey());
                        paymentPayload.setSalt_key(payCurrentGateway.getSaltKey());
                        // The UPI path records no transaction charge, whatever the other gateways
                        // would add.
                        paymentPayload.setTransaction_charges("0");
                        paymentPayload.setOrderId(ord_id);
                        // Clearing the other radio buttons and payWith keeps a single payment
                        // method selected.
                        payWith = 0;
                        paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                        paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                        paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                        paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                        {
                            // Hide the pay button and the typed-UPI view so only the intent flow
                            // can continue from here.
                            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                            linCustomViewUpi.setVisibility(View.GONE);
                            paymentPayload.setWalletAmountUsed(wallet_amount_used);
                            payCurrentGateway = cGw;
                            callGetUpiToken(ord_id, data1, payModel, mId, mKey, true);
                        }

                    } else {
                        Toast.makeText(PaymentFetchDataActivity.this, "payCurrentGateway is null", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Installed apps exist but none is on the allow list: show the no-UPI-app layout.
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
        // Loading stays visible until a response or error arrives. The transaction amount is
        // written into the payload before the request, so the status check and callback see the
        // same amount that was requested.
        tools.showLoading();
        paymentPayload.setPaymentTransactionsAmount(payGateway.getTransactionAmount());
        if (isIntent) {
            // Intent flow: the server returns a UPI deep link for the tapped app.
            call.generateTokenUPIINTENTCall("", mId, mKey, ord_id, "https://dev.portal.example", "UPI_INTENT", payGateway.getTransactionAmount()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<UPIIntent_Res>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.hideLoading();
                        new MsgDialog(PaymentFetchDataActivity.this, "generateTokenUPIINTENT", "Ok", e.getMessage(), "Ok", "Try Again!", new MsgDialog.OnClick() {
                            @Override
                            public void onOkClick(String typeFor) {
                            }

                            @Override
                            public void onNoClick(String typeFor) {
                                // Retries reuse the same ord_id, so a repeated request refers to
                                // the same order.
                                PaymentFetchDataActivity.this.callGetUpiToken(ord_id, appInfo, payGateway, mId, mKey, isIntent);
                            }
                        });
                    });
                }

                @Override
                public void onNext(UPIIntent_Res upiToken_res) {
                    runOnUiThread(() -> {
                        tools.hideLoading();
                        // A link is used only when it is valid and contains "://". Anything else
                        // shows the server message, and "Ok" closes the screen.
                        if (Constant.isValid(upiToken_res.getLink())&&upiToken_res.getLink().contains("://")) {
                            // The server's transaction id travels inside the link as its
                            // "order_id" query parameter.
                            society_transection_id = Tools.getParamValue("order_id", upiToken_res.getLink());
                            {
                                String url = upiToken_res.getLink();
                                String url1 = url.replace("upi://pay?", "");
                                Intent intent1 = new Intent();
                                intent1.setData(Uri.parse(url));

                                // pass each query parameter of the UPI link as an extra
                                String[] split = url1.split("&");
                                // Targeting the tapped app's package sends the intent straight to
                                // it, without the system chooser.
                                intent1.setPackage(appInfo.resolveInfo.activityInfo.packageName);

                                for (int i = 0; i < split.length; i++) {
                                    String[] split1 = split[i].split("=");
                                    intent1.putExtra(split1[0], split1[1]);
                                }
                                if (isIntent) {
                                    // The prepared intent is handed to apiCallCallBackUpi instead
                                    // of being launched here.
                                    apiCallCallBackUpi(ord_id, intent1, payGateway, mId, mKey, isIntent);
                                } else {
                                    startActivity(intent1);
                                    waitForUPI(0);
                                }

                            }
                        } else {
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
            // Collect flow: a payment request is sent to the UPI id typed into etUPIId, along with
            // txtToken.
            call.generateRequestPayUPICall("", mId, mKey, ord_id, "https://dev.vendor.example/", "UPI", etUPIId.getText().toString(), txtToken, payGateway.getTransactionAmount()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<UPIPay_Res>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.hideLoading();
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
                        // "Pending" (case ignored) is the only status treated as accepted; every
                        // other status shows the message with the same retry choices.
                        if (Constant.isValid(upiToken_res.getStatus()) && upiToken_res.getStatus().equalsIgnoreCase("Pending")) {
                            //success
                            {

                                tools.hideLoading();

                                // The returned order id must be valid and longer than 5 characters
                                // before the flow continues.
                                if (Constant.isValid(upiToken_res.getOrder_id()) && upiToken_res.getOrder_id().length() > 5) {
                                    society_transection_id = Constant.isValid(upiToken_res.getSociety_transection_id()) ? upiToken_res.getSociety_transection_id() : "";
                                    // No intent is passed here, because in the collect flow the
                                    // request is sent to the UPI id rather than opened in an app
                                    // on the device.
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

}
