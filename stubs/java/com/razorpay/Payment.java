// Stand-in for razorpay-java's com.razorpay.Payment: the payment's JSON.
package com.razorpay;

import org.json.JSONObject;

public class Payment {

    private final JSONObject json;

    Payment(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
