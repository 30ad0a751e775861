// Stand-in for the app's backend: renew_plan_controller.php (the member's membership package).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * getRenewPlanDetails: while the member's plan is expired (is_package_expire once the expiry date
 * has passed) or unpaid, "200" with the member's package and the society's packages to renew with;
 * once a paid plan runs, "201" with the plan's status, name and amount, the payment's date and its
 * invoice (RenewPlanDetailsResponse).
 */
final class RenewPlanController extends Controller {

    RenewPlanController() {
        super("renew_plan_controller.php");
        on("getRenewPlanDetails", this::details);
    }

    /** No expiry date, or one that has passed. */
    static boolean expired(Map<String, Object> member) {
        String expiry = Store.s(member, "membership_expire_date");
        return expiry.isEmpty() || LocalDate.parse(expiry).isBefore(LocalDate.now());
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        List<Map<String, Object>> packages = store.where("packages", "society_id", req.get("society_id"));
        Map<String, Object> current = store.one("packages", "package_id", Store.s(member, "package_id"));
        String expiry = Store.s(member, "membership_expire_date");
        Map<String, Object> payment = null;
        for (Map<String, Object> row : store.where("payment_transactions", "user_id", req.get("user_id"), "order_status", "1")) {
            String type = Store.s(row, "paymentTypeFor");
            if (type.equals(PaymentController.PACKAGE) || type.equals(PaymentController.REGISTRATION_PACKAGE)) payment = row;
        }
        boolean running = !expired(member) && payment != null;
        Map<String, Object> reply = running
                ? result("201", "Your " + Store.s(current, "package_name") + " is active till " + expiry)
                : result("200", "Success");
        reply.put("pacakage_name", Store.s(current, "package_name"));
        reply.put("package_amount", Store.s(current, "package_amount"));
        reply.put("membership_joining_date", Store.s(member, "membership_joining_date"));
        reply.put("membership_expire_date", expiry);
        reply.put("is_package_expire", expired(member));
        reply.put("package", packages);
        reply.put("transaction_date", running ? Store.s(payment, "payment_date") : "");
        reply.put("invoice_link", running ? store.baseUrl + "invoice/package/" + Store.s(payment, "transection_id") : "");
        return reply;
    }
}
