// Stand-in for Razorpay's server API client com.razorpay.RazorpayClient (razorpay-java). Razorpay
// is billing: no gateway server is reached. An order is made here with a fresh id; a capture
// answers the payment as captured.
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class RazorpayClient {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final OrderClient orders = new OrderClient();
    public final PaymentClient payments = new PaymentClient();

    public RazorpayClient(String key, String secret) throws RazorpayException {
    }

    static String newId(String prefix) {
        StringBuilder id = new StringBuilder(prefix);
        for (int i = 0; i < 14; i++) id.append((char) ('A' + RANDOM.nextInt(26)));
        return id.toString();
    }

    public static class OrderClient {
        /** The order of the request's amount, currency and receipt, status "created". */
        public Order create(JSONObject request) throws RazorpayException {
            try {
                JSONObject order = new JSONObject(request.toString());
                order.put("id", newId("order_"));
                order.put("entity", "order");
                order.put("status", "created");
                order.put("amount_paid", 0);
                return new Order(order);
            } catch (JSONException e) {
                throw new RazorpayException(e.getMessage());
            }
        }
    }

    public static class PaymentClient {
        /** The payment of the id, captured for the request's amount. */
        public Payment capture(String id, JSONObject request) throws RazorpayException {
            try {
                JSONObject payment = new JSONObject(request.toString());
                payment.put("id", id);
                payment.put("entity", "payment");
                payment.put("status", "captured");
                payment.put("captured", true);
                return new Payment(payment);
            } catch (JSONException e) {
                throw new RazorpayException(e.getMessage());
            }
        }
    }
}
