// Stand-in for the app's backend: bill_controller.php (a unit's other bills and meter readings).
package com.zalnoro.standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getBillNew: the unit's bills with the paid and remaining totals (BillResponse). getBillDetailsNew:
 * one bill (BillResponse, list "bill"). addBillUnit: a meter reading for a metered bill, which
 * prices it (CommonResponse). A bill of receive_bill_status "3" is paid.
 */
final class BillController extends Controller {

    BillController() {
        super("bill_controller.php");
        on("getBillNew", this::list);
        on("getBillDetailsNew", this::details);
        on("addBillUnit", this::addUnit);
    }

    private Map<String, Object> shown(Map<String, Object> row) {
        Map<String, Object> bill = new LinkedHashMap<>(row);
        Map<String, Object> request = PaymentRequestController.pending(store, "receive_bill_id", Store.s(row, "receive_bill_id"));
        bill.put("already_request", request != null);
        bill.put("payment_request_id", Store.s(request, "payment_request_id"));
        bill.put("pay", !"3".equals(Store.s(row, "receive_bill_status")));
        // a bill takes no custom amount: an "already paid" report is of the whole payable amount
        bill.put("minimum_paid_request_amount", Store.s(row, "paybale_amount"));
        return bill;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> bills = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal due = BigDecimal.ZERO;
        for (Map<String, Object> row : store.where("bills", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"))) {
            bills.add(shown(row));
            BigDecimal amount = new BigDecimal(Store.s(row, "paybale_amount").isEmpty() ? "0" : Store.s(row, "paybale_amount"));
            if ("3".equals(Store.s(row, "receive_bill_status"))) paid = paid.add(amount); else due = due.add(amount);
        }
        Map<String, Object> reply = bills.isEmpty() ? result("201", "No bill") : result("200", "Success");
        reply.put("bill", bills);
        reply.put("paid_bill", paid.toPlainString());
        reply.put("remaining_bill", due.toPlainString());
        return reply;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> row = store.one("bills", "receive_bill_id", req.get("receive_bill_id"), "unit_id", req.get("unit_id"));
        if (row == null) return result("201", "No such bill");
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(shown(row));
        reply.put("bill", one);
        return reply;
    }

    private Map<String, Object> addUnit(Req req) {
        Map<String, Object> row = store.one("bills", "receive_bill_id", req.get("receive_bill_id"), "unit_id", req.get("unit_id"));
        if (row == null) return result("201", "No such bill");
        BigDecimal units = new BigDecimal(req.get("no_of_unit"));
        BigDecimal amount = units.multiply(new BigDecimal(Store.s(row, "unit_price")))
                .add(new BigDecimal(Store.s(row, "fixed_charge").isEmpty() ? "0" : Store.s(row, "fixed_charge")));
        row.put("no_of_unit", units.stripTrailingZeros().toPlainString());
        row.put("previous_unit", req.get("previous_unit_read"));
        row.put("current_unit_read", req.get("current_unit_read"));
        row.put("unit_reading_date", LocalDate.now().toString());
        String priced = amount.stripTrailingZeros().toPlainString();
        row.put("paybale_amount", priced);
        row.put("paybale_amount_view", priced);
        row.put("bill_amount_view", priced);
        for (Req.Upload file : req.files) row.put("unit_photo", store.baseUrl + "uploads/" + file.fileName);
        return result("200", "Meter reading saved");
    }
}
