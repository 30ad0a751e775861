// Stand-in for the app's backend: payment_initiate_controller.php (the record steps of a gateway
// payment: a pending record before the gateway opens, its outcome after).
package com.zalnoro.standin;

import java.util.Map;

/**
 * payPending / payPacakgeInsert: a pending payment record (CommonResponse with transection_id).
 * payUpdate / payPacakgeUpdate: the record's outcome, order_status "1" paid (which settles what
 * it paid for) or anything else failed.
 */
final class PaymentInitiateController extends Controller {

    PaymentInitiateController() {
        super("payment_initiate_controller.php");
        on("payPending", this::pending);
        on("payPacakgeInsert", this::pending);
        on("payUpdate", this::update);
        on("payPacakgeUpdate", this::update);
    }

    private Map<String, Object> pending(Req req) {
        Map<String, Object> transaction = PaymentController.record(store, req, "0");
        Map<String, Object> reply = result("200", "Payment initiated");
        reply.put("transection_id", transaction.get("transection_id"));
        return reply;
    }

    private Map<String, Object> update(Req req) {
        Map<String, Object> transaction = store.one("payment_transactions", "transection_id", req.get("transection_id"));
        if (transaction == null || !"0".equals(Store.s(transaction, "order_status"))) return result("201", "No pending payment");
        for (String key : req.keys()) {
            if (!key.equals("transection_id")) transaction.put(key, req.get(key));
        }
        PaymentController.settle(store, transaction, "1".equals(req.get("order_status")) ? "1" : "2");
        boolean paid = "1".equals(transaction.get("order_status"));
        Map<String, Object> reply = result(paid ? "200" : "201", paid ? "Payment successful" : "Payment failed");
        reply.put("transection_id", transaction.get("transection_id"));
        return reply;
    }
}
