// Stand-in for the app's backend: penaltyController.php (a unit's penalties and their payment).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getList: the unit's penalties (PenaltyResponse; paid_status "0" unpaid). InsertPayPenalty /
 * UpdatePayPenalty: the pending record before the gateway opens and its outcome, as
 * payment_initiate_controller does for other payments.
 */
final class PenaltyController extends Controller {

    PenaltyController() {
        super("penaltyController.php");
        on("getList", this::list);
        on("InsertPayPenalty", this::insert);
        on("UpdatePayPenalty", this::update);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> penalties = new ArrayList<>();
        for (Map<String, Object> row : store.where("penalties", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"))) {
            Map<String, Object> penalty = new LinkedHashMap<>(row);
            Map<String, Object> request = PaymentRequestController.pending(store, "penalty_id", Store.s(row, "penalty_id"));
            penalty.put("already_request", request != null);
            penalty.put("payment_request_id", Store.s(request, "payment_request_id"));
            penalty.put("is_pay", "0".equals(Store.s(row, "paid_status")));
            penalties.add(penalty);
        }
        Map<String, Object> reply = penalties.isEmpty() ? result("201", "No penalty") : result("200", "Success");
        reply.put("penalty", penalties);
        return reply;
    }

    private Map<String, Object> insert(Req req) {
        Map<String, Object> transaction = PaymentController.record(store, req, "0");
        Map<String, Object> reply = result("200", "Payment initiated");
        reply.put("transection_id", transaction.get("transection_id"));
        return reply;
    }

    private Map<String, Object> update(Req req) {
        Map<String, Object> transaction = store.one("payment_transactions", "transection_id", req.get("transection_id"));
        if (transaction == null || !"0".equals(Store.s(transaction, "order_status"))) return result("201", "No pending payment");
        PaymentController.settle(store, transaction, "1".equals(req.get("order_status")) ? "1" : "2");
        boolean paid = "1".equals(transaction.get("order_status"));
        Map<String, Object> reply = result(paid ? "200" : "201", paid ? "Payment successful" : "Payment failed");
        reply.put("transection_id", transaction.get("transection_id"));
        return reply;
    }
}
