// Stand-in for the society's Paytm checksum handler: paytm_checksum/validateVpa.php (checks the
// payer's UPI id before a UPI collect payment of an order).
package com.zalnoro.standin;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The request (its first field is code) names the merchant (MID, M_KEY), the order, the payer's
 * UPI id (payerAccount) and the amount. For an active gateway of that merchant and a well-formed
 * UPI id it keeps the order's UPI request (pending) and answers UPI_Res: valid, online_payment
 * "needed", the order and the upi://pay link of the payment; else valid "false" with the reason.
 */
final class ValidateVpaController extends Controller {

    private static final Pattern VPA = Pattern.compile("[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}");

    ValidateVpaController() {
        super("validateVpa.php");
        on("code", this::validate);
    }

    private Map<String, Object> validate(Req req) {
        Map<String, Object> gateway = store.one("payment_gateways", "merchant_id", req.get("MID"), "merchant_key", req.get("M_KEY"), "active", "1");
        if (gateway == null) return withValid(result("201", "Invalid merchant"), "false");
        String vpa = req.get("payerAccount");
        if (vpa == null || !VPA.matcher(vpa).matches()) return withValid(result("201", "Invalid UPI id"), "false");
        Map<String, Object> order = store.insert("upi_orders", "upi_order_id", map("order_id", req.get("ORDER_ID"),
                "merchant_id", req.get("MID"), "payer_account", vpa, "amount", req.get("AMOUNT"), "status", "PENDING"));
        Map<String, Object> reply = withValid(result("200", "UPI id verified"), "true");
        reply.put("result_code", "0000");
        reply.put("online_payment", "needed");
        reply.put("order_id", order.get("order_id"));
        reply.put("payment_gateway", Integer.parseInt(Store.s(gateway, "payment_getway_master_id")));
        reply.put("deep_link", "upi://pay?pa=" + req.get("MID") + "@paytm&pn=" + Store.s(gateway, "payment_getway_name")
                + "&tr=" + order.get("order_id") + "&am=" + req.get("AMOUNT") + "&cu=" + Store.s(gateway, "currency"));
        return reply;
    }

    private static Map<String, Object> withValid(Map<String, Object> reply, String valid) {
        reply.put("valid", valid);
        return reply;
    }
}
