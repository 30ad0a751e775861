// Stand-in for the app's backend: builder_property_controller.php (a builder's points dashboard).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A builder (the member who owns a brand) sees the points balance, point transactions, the
 * inquiries for the brand's properties and those properties; each list can be cut to a date range
 * (yyyy-MM-dd, both ends included). Point plans are listed and bought: InsertPayPropertyPlan opens
 * an order, UpdatePayPropertyPlan closes it, and a paid order ("1") adds the plan and credits its
 * points.
 */
final class BuilderPropertyController extends Controller {

    BuilderPropertyController() {
        super("builder_property_controller.php");
        on("getMyDetails", this::getMyDetails);
        on("getInquiries", this::getInquiries);
        on("getTransactionDetails", this::getTransactionDetails);
        on("getAllProperties", this::getAllProperties);
        on("getPlanList", this::getPlanList);
        on("InsertPayPropertyPlan", this::insertPayPropertyPlan);
        on("UpdatePayPropertyPlan", this::updatePayPropertyPlan);
    }

    private static boolean inRange(String date, Req req) {
        String start = req.get("startDate");
        String end = req.get("endDate");
        return (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    private List<Map<String, Object>> properties(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> brand : store.where("property_brands", "user_id", userId)) {
            list.addAll(store.where("properties", "brand_id", Store.s(brand, "brand_id")));
        }
        return list;
    }

    private List<Map<String, Object>> inquiries(String userId, Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> property : properties(userId)) {
            for (Map<String, Object> inquiry : store.where("property_inquiries", "property_id", Store.s(property, "property_id"))) {
                if (inRange(Store.s(inquiry, "inquiry_date"), req)) {
                    list.add(pick(inquiry, "property_name", "user_name", "user_mobile", "inquiry_date"));
                }
            }
        }
        return list;
    }

    private List<Map<String, Object>> transactions(String userId, Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.where("credit_point_transactions", "user_id", userId)) {
            if (inRange(Store.s(row, "transaction_date"), req)) {
                list.add(pick(row, "transaction_title", "transaction_points", "transaction_type", "transaction_date"));
            }
        }
        return list;
    }

    private List<Map<String, Object>> propertyRows(String userId, Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> property : properties(userId)) {
            Map<String, Object> row = pick(property, "property_id", "property_name", "property_main_image", "property_address", "number_of_bhk");
            int count = 0;
            for (Map<String, Object> inquiry : store.where("property_inquiries", "property_id", Store.s(property, "property_id"))) {
                if (inRange(Store.s(inquiry, "inquiry_date"), req)) count++;
            }
            row.put("total_inquiries", String.valueOf(count));
            list.add(row);
        }
        return list;
    }

    private int balance(String userId) {
        int total = 0;
        for (Map<String, Object> row : store.where("credit_point_transactions", "user_id", userId)) {
            int points = Integer.parseInt(Store.s(row, "transaction_points"));
            total += "debit".equals(Store.s(row, "transaction_type")) ? -points : points;
        }
        return total;
    }

    private Map<String, Object> getMyDetails(Req req) {
        String userId = req.get("user_id");
        if (store.where("property_brands", "user_id", userId).isEmpty()) {
            return map("result", map("success", false, "message", "You are not a registered builder"));
        }
        Map<String, Object> data = map("total_points", String.valueOf(balance(userId)),
                "credit_point_transaction", transactions(userId, req),
                "credit_point_inquiries", inquiries(userId, req),
                "properties", propertyRows(userId, req));
        return map("result", map("success", true, "message", "Success", "data", data));
    }

    private Map<String, Object> listReply(String key, List<Map<String, Object>> rows, Req req) {
        Map<String, Object> reply = map("success", rows.isEmpty() ? "false" : "true", "message", rows.isEmpty() ? "No data found" : "Success");
        reply.put("data", map(key, rows));
        if (key.equals("inquiry")) {
            reply.put("csv_link", store.baseUrl + "society/inquiries.csv?user_id=" + req.get("user_id")
                    + "&startDate=" + req.get("startDate") + "&endDate=" + req.get("endDate"));
        }
        return reply;
    }

    private Map<String, Object> getInquiries(Req req) {
        return listReply("inquiry", inquiries(req.get("user_id"), req), req);
    }

    private Map<String, Object> getTransactionDetails(Req req) {
        return listReply("transaction", transactions(req.get("user_id"), req), req);
    }

    private Map<String, Object> getAllProperties(Req req) {
        return listReply("property", propertyRows(req.get("user_id"), req), req);
    }

    private Map<String, Object> getPlanList(Req req) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : store.where("credit_point_plans", "society_id", req.get("society_id"))) {
            plans.add(pick(plan, "credit_point_plan_id", "credit_point_plan_name", "credit_point_plan_amount",
                    "credit_point_plan_points", "credit_point_plan_description"));
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> bought : store.where("builder_plans", "user_id", req.get("user_id"))) {
            mine.add(pick(bought, "credit_point_plan_name", "credit_point_plan_amount", "credit_point_plan_points", "create_date"));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("plans", plans);
        reply.put("my_plan", mine);
        return reply;
    }

    private Map<String, Object> insertPayPropertyPlan(Req req) {
        Map<String, Object> plan = store.one("credit_point_plans", "credit_point_plan_id", req.get("paymentFor"));
        if (plan == null) return result("201", "No plan found");
        Map<String, Object> order = store.insert("property_plan_orders", "transection_id", map("user_id", req.get("user_id"),
                "credit_point_plan_id", req.get("paymentFor"), "payment_transactions_id", req.get("paymentTransactionsId"),
                "amount", req.get("paymentTransactionsAmount"), "order_status", "0"));
        Map<String, Object> reply = result("200", "Payment started");
        reply.put("transection_id", Store.s(order, "transection_id"));
        return reply;
    }

    private Map<String, Object> updatePayPropertyPlan(Req req) {
        Map<String, Object> order = store.one("property_plan_orders", "transection_id", req.get("transection_id"));
        if (order == null) return result("201", "No payment found");
        if (!"0".equals(Store.s(order, "order_status"))) return result("201", "This payment is already closed");
        order.put("order_status", req.get("order_status"));
        if (!"1".equals(req.get("order_status"))) return result("201", "Payment failed");
        credit(store, Store.s(order, "user_id"), Store.s(order, "credit_point_plan_id"));
        return result("200", "Plan bought");
    }

    /** A bought plan: the user's plan and its points credited (also for a gateway's payment record). */
    static void credit(Store store, String userId, String planId) {
        Map<String, Object> plan = store.one("credit_point_plans", "credit_point_plan_id", planId);
        if (plan == null) return;
        String today = LocalDate.now().toString();
        store.insert("builder_plans", "builder_plan_id", map("user_id", userId,
                "credit_point_plan_name", Store.s(plan, "credit_point_plan_name"), "credit_point_plan_amount", Store.s(plan, "credit_point_plan_amount"),
                "credit_point_plan_points", Store.s(plan, "credit_point_plan_points"), "create_date", today));
        store.insert("credit_point_transactions", "transaction_id", map("user_id", userId,
                "transaction_title", Store.s(plan, "credit_point_plan_name"), "transaction_points", Store.s(plan, "credit_point_plan_points"),
                "transaction_type", "credit", "transaction_date", today));
    }
}
