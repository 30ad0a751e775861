// Stand-in for the app's backend: payment_request_controller.php (reports of payments made
// outside the app, waiting for the committee).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** addRequest: a member's "already paid" report; deleteRequest: its cancellation (CommonResponse). */
final class PaymentRequestController extends Controller {

    PaymentRequestController() {
        super("payment_request_controller.php");
        on("addRequest", this::add);
        on("deleteRequest", this::delete);
    }

    /** The pending report for a maintenance, bill or penalty (by the id field named), or null. */
    static Map<String, Object> pending(Store store, String idField, String id) {
        if (id == null || id.isEmpty()) return null;
        return store.one("payment_requests", idField, id, "request_status", "0");
    }

    private Map<String, Object> add(Req req) {
        String[] ids = {"receive_maintenance_id", "receive_bill_id", "penalty_id"};
        for (String id : ids) {
            if (pending(store, id, req.get(id)) != null) return result("201", "A payment report is already waiting for approval");
        }
        Map<String, Object> request = new LinkedHashMap<>();
        for (String key : new String[]{"society_id", "unit_id", "user_id", "user_name", "user_type", "paid_for", "payment_amount",
                "payment_date", "payment_type", "remark", "request_type", "maintenance_id", "receive_maintenance_id", "bill_master_id",
                "receive_bill_id", "penalty_id", "balancesheet_id", "bank_name", "cheque_number"}) {
            request.put(key, req.get(key));
        }
        request.put("attachment", req.files.isEmpty() ? "" : store.baseUrl + "uploads/" + req.files.get(0).fileName);
        request.put("request_status", "0");
        request.put("created_date", LocalDate.now().toString());
        store.insert("payment_requests", "payment_request_id", request);
        return result("200", "Your payment details are sent for approval");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> request = store.one("payment_requests", "payment_request_id", req.get("payment_request_id"), "user_id", req.get("user_id"));
        if (request == null) return result("201", "No such payment report");
        store.table("payment_requests").remove(request);
        return result("200", "Payment report cancelled");
    }
}
