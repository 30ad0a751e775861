// Stand-in for the society's Paytm checksum handler: paytm_checksum/init_Transaction.php (a
// transaction token for an order, before the Paytm SDK opens).
package com.zalnoro.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request (its first field is code) names the merchant (MID, M_KEY), the order and the
 * amount. For an active gateway of that merchant it keeps a token for the order and answers it
 * (FULL_Res: body.txn_token, body.result_info with result_status "S"); else result_status "F".
 * A UPI payment (paymentMode UPI_INTENT, or UPI with the payer's UPI id) also keeps the order's
 * UPI request, pending until checkOrderStatus.php is asked: UPI_INTENT answers its upi://pay link
 * (UPIIntent_Res.link, with the order's payment record as order_id), UPI a "Pending" collect
 * request (UPIPay_Res).
 */
final class InitTransactionController extends Controller {

    InitTransactionController() {
        super("init_Transaction.php");
        on("code", this::token);
    }

    private Map<String, Object> token(Req req) {
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> body = map("result_info", info);
        if (store.one("payment_gateways", "merchant_id", req.get("MID"), "merchant_key", req.get("M_KEY"), "active", "1") == null) {
            info.putAll(map("result_status", "F", "result_code", "501", "result_msg", "Invalid merchant"));
            return map("body", body);
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("order_id", req.get("ORDER_ID"));
        token.put("merchant_id", req.get("MID"));
        token.put("amount", req.get("AMOUNT"));
        token.put("payment_mode", req.get("paymentMode"));
        token.put("txn_token", randomDigits(16));
        store.insert("paytm_tokens", "paytm_token_id", token);
        body.put("txn_token", token.get("txn_token"));
        info.putAll(map("result_status", "S", "result_code", "0000", "result_msg", "Success"));
        Map<String, Object> reply = map("body", body);
        if ("UPI_INTENT".equals(req.get("paymentMode")) || "UPI".equals(req.get("paymentMode"))) {
            reply.putAll(upiRequest(req, token));
        }
        return reply;
    }

    private Map<String, Object> upiRequest(Req req, Map<String, Object> token) {
        Map<String, Object> order = store.one("upi_orders", "order_id", req.get("ORDER_ID"));
        if (order == null) {
            order = store.insert("upi_orders", "upi_order_id", map("order_id", req.get("ORDER_ID"), "merchant_id", req.get("MID")));
        }
        order.put("amount", req.get("AMOUNT"));
        order.put("payer_account", req.get("payerAccount"));
        order.put("status", "PENDING");
        // the payment record the app made for this order, if any
        Map<String, Object> record = store.one("payment_transactions", "paymentTransactionsId", req.get("ORDER_ID"));
        String recordId = record == null ? req.get("ORDER_ID") : Store.s(record, "transection_id");
        Map<String, Object> reply = map("result_code", "0000", "result_msg", "Success", "txn_token", token.get("txn_token"),
                "order_id", req.get("ORDER_ID"), "society_transection_id", recordId);
        if ("UPI".equals(req.get("paymentMode"))) {
            reply.put("status", "Pending");
            reply.put("message", "Payment request sent to " + req.get("payerAccount"));
        } else {
            reply.put("message", "Open the UPI app to pay");
            reply.put("link", "upi://pay?pa=" + req.get("MID") + "@paytm&pn=Paytm&tr=" + req.get("ORDER_ID")
                    + "&am=" + req.get("AMOUNT") + "&cu=INR&order_id=" + recordId);
        }
        return reply;
    }
}
