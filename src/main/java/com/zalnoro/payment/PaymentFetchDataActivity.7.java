package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UPIApps;
import com.zalnoro.utils.VariableBag;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

@SuppressLint({})
public class PaymentFetchDataActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.paymentFetchDataActivityLLLoading)
    @SuppressLint({})
    public LinearLayout paymentFetchDataActivityLLLoading;
    @BindView(R.id.paymentFetchDataActivityNVData)
    @SuppressLint({})
    public NestedScrollView paymentFetchDataActivityNVData;
    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;

    @BindView(R.id.paymentFetchDataActivityTVPaymentFor)
    @SuppressLint({})
    public FincasysTextView paymentFetchDataActivityTVPaymentFor;

    @BindView(R.id.paymentFetchDataActivityTVPaymentAmount)
    @SuppressLint({})
    public FincasysTextView paymentFetchDataActivityTVPaymentAmount;

    @BindView(R.id.paymentFetchDataActivityTVViewAmount)
    @SuppressLint({})
    public FincasysTextView paymentFetchDataActivityTVViewAmount;

    @BindView(R.id.chbUseWallet)
    @SuppressLint({})
    public CheckBox chbUseWallet;

    @BindView(R.id.etUPIId)
    public EditText etUPIId;
    @BindView(R.id.tvVerifyUpi)
    public FincasysTextView tvVerifyUpi;
    @BindView(R.id.tvProcessUPIOpen)
    public TextView tvProcessUPIOpen;

    public RestCall call;
    public PreferenceManager preferenceManager;
    public PaymentPayload paymentPayload;
    public Tools tools;
    public DecimalFormat formatter;
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    public boolean isUPIVerify = false;
    public int payWith = 0;
    public float payableAmount = 0.0f;
    public String ord_id = "";
    public String society_transection_id = "";

    public ActivityResultLauncher<Intent> waitResultForCCAvuenue;

    public ActivityResultLauncher<Intent> waitResultForPayUMoney;

    public ActivityResultLauncher<Intent> waitResultForFlutterWave;

    public ActivityResultLauncher<Intent> waitResultForRazorPay;

    public ActivityResultLauncher<Intent> waitResultForPAyTM;

    public ActivityResultLauncher<Intent> waitResultForUPI;


    @Override
    public void onBackPressed() {
        exitDialog();
    }

    @Override
    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_fetch_data);
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        call = RestClient.createService(
                RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile))
        );

        tools = new Tools(this);

        paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        formatter = new DecimalFormat("#.##");

        setData();

        Bundle bundle = getIntent().getExtras();
        if (bundle !=null) {
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");

            if (paymentPayload != null) {
                payableAmount = Float.parseFloat(paymentPayload.getPaymentAmount());

                paymentFetchDataActivityTVPaymentFor.setText(paymentPayload.getPaymentForName());
                paymentFetchDataActivityTVPaymentAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));
                paymentFetchDataActivityTVViewAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));

                if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase("9")) {
                    getEmailFromUserPropertyPlan();
                }

                initCode();

            } else {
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
                ord_id = Tools.generateRandomHexToken(16);
                if (preferenceManager.getKeyValueString("email").length()>4 && Tools.isValidEmail(preferenceManager.getKeyValueString("email"))) {

                    paymentPayload.setPayment_getway_master_id(payCurrentGateway.getSociety_payment_getway_id());
                    paymentPayload.setMerchant_id(payCurrentGateway.getMerchantId());
                    paymentPayload.setMerchant_key(payCurrentGateway.getMerchantKey());
                    paymentPayload.setSalt_key(payCurrentGateway.getSaltKey());
                    paymentPayload.setTransaction_charges(payCurrentGateway.getTransactionCharges());
                    paymentPayload.setOrderId(ord_id);
                    paymentPayload.setUseWalletBalance(chbUseWallet.isChecked());

                    if (payableAmount > 0) {
                        paymentPayload.setWalletAmountUsed(payCurrentGateway.getWallet_balance_used());

                        if (payWith == 1) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 2) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 4) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 5) {
                            callInitiate(ord_id, payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), "", payCurrentGateway.getPaymentGetwayName(), payCurrentGateway.getPaymentGetwayMasterId(), payCurrentGateway.getTransactionCharges(), "", "", false, payWith);

                        } else if (payWith == 7) {
                            if (isUPIVerify) {
                                paymentPayload.setTransaction_charges("0");
                                callInitiate();

                                try {
                                    String upiMSG = preferenceManager.getJSONKeyStringObject("open_upi_app");
                                    String[] sizes = etUPIId.getText().toString().trim().split("@");
                                    tvProcessUPIOpen.setText(upiMSG.replace("{UPI_APP}", UPIApps.getStringAppName("@" + sizes[1])));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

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
                        transactionDetail("" + Tools.getCurrentDateTimeLong(), "Wallet", false, "");
                    }
                }else {
                    getEmailFromUser();
                }
            }
        });

        waitResultForCCAvuenue = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        Bundle bundle1 = result.getData().getExtras();
                        PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/ccavane.png", "success", "CCAvenue", null);
                        fragment.show(getSupportFragmentManager(), "payInfo");
                        transactionDetail("" + bundle1.getString("tracking_id"), "CCAvenue", true, "success");
                    }
                });

        waitResultForPayUMoney = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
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
                        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
                            String data = result.getData().getStringExtra("response");
                            try {
                                assert data != null;
                                JSONObject resObj = new JSONObject(data);
                                String state = resObj.getString("data");
                                JSONObject dataO = new JSONObject(state);
                                String status = dataO.getString("status");
                                String reference = dataO.getString("tx_ref");
                                String amount = dataO.getString("amount");
                                String transactionId = dataO.getString("transaction_id");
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
                                    builder.setNegativeButton("Screenshot", null);
                                    builder.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result != null && result.getResultCode() == RESULT_OK) {
                            Tools.toast(PaymentFetchDataActivity.this, "No some data. Please try again.", VariableBag.ERROR);
                        } else if (result != null && result.getResultCode() == RESULT_CANCELED) {
                            Tools.toast(PaymentFetchDataActivity.this, "Payment Canceled.", VariableBag.ERROR);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tools.toast(PaymentFetchDataActivity.this, "No some data. Please try again.", VariableBag.ERROR);
                    }
                });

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
                    if (result != null && result.getResultCode() == -1) {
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
                        Tools.toast(PaymentFetchDataActivity.this, "Transaction Canceled", VariableBag.ERROR);
                    }
                });

        waitResultForUPI = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), result -> {
                    // null data for back press

                    if (result != null && result.getResultCode() == -1) {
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
        if (item.getItemId() == android.R.id.home) {
            exitDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    
    final void upiPaymentDataOperation(ArrayList<String> data, boolean isOpend) {
        String str = data.get(0);
        if (str == null) str = "discard";
        String status = "null";
        String approvalRefNo = "";
        String response[] = str.split("&");
        for (String s : response) {
            String equalStr[] = s.split("=");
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
            transactionDetail(approvalRefNo, "UPI", true, "failed");
            PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), society_transection_id, "https://assets.example/img/upi.png", "fail", "UPI", null);
            fragment.show(getSupportFragmentManager(), "payInfo");
            fragment.setUp(() -> finish());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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




}
