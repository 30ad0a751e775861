// Stand-in for Flutterwave Rave's payment screen com.flutterwave.raveandroid.RavePayActivity.
// Payments are billing: no gateway is reached and the screen closes with RESULT_CANCELLED, unless
// a test called setTestPaid(true); then it closes with RESULT_SUCCESS. Either way the result
// carries a "response" JSON text.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class RavePayActivity extends Activity {

    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    static final String EXTRA_TX_REF = "rave_tx_ref";
    static final String EXTRA_AMOUNT = "rave_amount";

    private static boolean testPaid;

    /** Test hook: whether the next payments succeed (false: they are cancelled). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject response = new JSONObject();
        try {
            response.put("status", testPaid ? "success" : "cancelled");
            response.put("txRef", getIntent().getStringExtra(EXTRA_TX_REF));
            response.put("amount", getIntent().getDoubleExtra(EXTRA_AMOUNT, 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(testPaid ? RESULT_SUCCESS : RESULT_CANCELLED, new Intent().putExtra("response", response.toString()));
        finish();
    }
}
