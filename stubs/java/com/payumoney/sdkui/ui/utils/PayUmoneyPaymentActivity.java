// Stand-in for the PayUmoney plug-n-play SDK's payment screen. Payments are billing: no gateway is
// reached and the screen closes cancelled, unless a test called setTestPaid(true); then it closes
// with a SUCCESSFUL TransactionResponse for the params' txnid and amount.
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payumoney.core.entity.TransactionResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class PayUmoneyPaymentActivity extends Activity {

    static final String EXTRA_PARAMS = "payumoney_params";

    private static boolean testPaid;

    /** Test hook: whether the next payments succeed (false: they are cancelled). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testPaid) {
            @SuppressWarnings("unchecked")
            Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
            JSONObject result = new JSONObject();
            try {
                result.put("status", "success");
                result.put("txnid", params.get("txnid"));
                result.put("amount", params.get("amount"));
                result.put("firstname", params.get("firstName"));
                result.put("email", params.get("email"));
                result.put("phone", params.get("phone"));
                result.put("paymentId", "PAY" + params.get("txnid"));
                String payuResponse = new JSONObject().put("result", result).toString();
                TransactionResponse response = new TransactionResponse(TransactionResponse.TransactionStatus.SUCCESSFUL,
                        params.get("txnid"), payuResponse, new JSONObject(params).toString());
                setResult(RESULT_OK, new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, response));
            } catch (JSONException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
