// Stand-in for razorpay-java's com.razorpay.Order: the order's JSON (its toString).
package com.razorpay;

import org.json.JSONObject;

public class Order {

    private final JSONObject json;

    Order(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
