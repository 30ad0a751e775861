// Stand-in for the app's backend: maintenance_controller_new.php (a unit's maintenance bills).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getMaintenanceNew: the unit's maintenance bills (MaintenanceResponse). getMaintenanceDetailsNew:
 * one bill with its paid state, the member's pending "already paid" report and the payments
 * received (MaintenanceDetailsResponse).
 */
final class MaintenanceController extends Controller {

    MaintenanceController() {
        super("maintenance_controller_new.php");
        on("getMaintenanceNew", this::list);
        on("getMaintenanceDetailsNew", this::details);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.where("maintenance_bills", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"))) {
            Map<String, Object> item = pick(row, "maintenance_id", "receive_maintenance_id", "maintenance_name", "balancesheet_id");
            item.put("bill_no", Store.s(row, "maintenance_id"));
            // what is still payable; once paid, what was received
            item.put("maintenance_amount", Store.s(row, "1".equals(Store.s(row, "receive_maintenance_status")) ? "received_amount" : "total_payble_amount"));
            item.put("maintenance_status", Store.s(row, "receive_maintenance_status"));
            list.add(item);
        }
        Map<String, Object> reply = list.isEmpty() ? result("201", "No maintenance") : result("200", "Success");
        reply.put("maintenance", list);
        return reply;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> row = store.one("maintenance_bills", "receive_maintenance_id", req.get("receive_maintenance_id"), "unit_id", req.get("unit_id"));
        if (row == null) return result("201", "No such maintenance");
        Map<String, Object> reply = new LinkedHashMap<>(row);
        reply.putAll(result("200", "Success"));
        Map<String, Object> request = PaymentRequestController.pending(store, "receive_maintenance_id", req.get("receive_maintenance_id"));
        reply.put("already_request", request != null);
        reply.put("payment_request_id", Store.s(request, "payment_request_id"));
        reply.put("is_pay", !"1".equals(Store.s(row, "receive_maintenance_status")));
        List<Map<String, Object>> receipts = new ArrayList<>();
        for (Map<String, Object> paid : store.where("payment_transactions", "paymentReceivedMaintenanceId", req.get("receive_maintenance_id"), "order_status", "1")) {
            receipts.add(map("payment_date", paid.get("payment_date"), "payment_amount", paid.get("paymentTransactionsAmount"),
                    "payment_mode", paid.get("payment_mode")));
        }
        reply.put("receipt", receipts);
        return reply;
    }
}
