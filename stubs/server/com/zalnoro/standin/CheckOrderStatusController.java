// Stand-in for the society's Paytm checksum handler: paytm_checksum/checkOrderStatus.php (the
// status of a UPI payment request at the gateway). Billing: never paid unless a test says so.
package com.zalnoro.standin;

import java.util.Map;

/**
 * MID, M_KEY, ORDER_ID: the order's UPI request (init_Transaction.php / validateVpa.php) answered as
 * Status_Res (body.result_info): "01" paid only when a test called {@link #setTestPaid(boolean)};
 * otherwise the payer never approves here: the first check of a request answers pending ("402"),
 * the next ones failed ("227"); an order with no UPI request "334".
 */
public final class CheckOrderStatusController extends Controller {

    private static volatile boolean testPaid;

    /** Test hook: the next status checks of a known order answer paid. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    CheckOrderStatusController() {
        super("checkOrderStatus.php");
        on("MID", this::status);
    }

    private Map<String, Object> status(Req req) {
        Map<String, Object> order = store.one("upi_orders", "order_id", req.get("ORDER_ID"), "merchant_id", req.get("MID"));
        if (order == null) return answer("334", "Invalid Order Id");
        if (testPaid) order.put("status", "TXN_SUCCESS");
        else if ("PENDING".equals(order.get("status"))) order.put("status", "TXN_PENDING");
        else if ("TXN_PENDING".equals(order.get("status"))) order.put("status", "TXN_FAILURE");
        if ("TXN_PENDING".equals(order.get("status"))) return answer("402", "Waiting for the payer to approve the request");
        return "TXN_SUCCESS".equals(order.get("status")) ? answer("01", "Txn Success")
                : answer("227", "Your payment has been declined: the payer did not approve the request");
    }

    private static Map<String, Object> answer(String code, String message) {
        return map("body", map("result_info", map("result_status", "01".equals(code) ? "TXN_SUCCESS" : "402".equals(code) ? "PENDING" : "TXN_FAILURE",
                "result_code", code, "result_msg", message)), "message", message);
    }
}
