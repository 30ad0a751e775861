// Stand-in for the app's backend: renew_plan_controller.php (the member's membership package).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * getRenewPlanDetails: the member's package, its expiry (is_package_expire once the expiry date has
 * passed) and the society's packages to renew with (RenewPlanDetailsResponse).
 */
final class RenewPlanController extends Controller {

    RenewPlanController() {
        super("renew_plan_controller.php");
        on("getRenewPlanDetails", this::details);
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        List<Map<String, Object>> packages = store.where("packages", "society_id", req.get("society_id"));
        Map<String, Object> current = store.one("packages", "package_id", Store.s(member, "package_id"));
        String expiry = Store.s(member, "membership_expire_date");
        Map<String, Object> reply = result("200", "Success");
        reply.put("pacakage_name", Store.s(current, "package_name"));
        reply.put("package_amount", Store.s(current, "package_amount"));
        reply.put("membership_joining_date", Store.s(member, "membership_joining_date"));
        reply.put("membership_expire_date", expiry);
        reply.put("is_package_expire", expiry.isEmpty() || LocalDate.parse(expiry).isBefore(LocalDate.now()));
        reply.put("package", packages);
        return reply;
    }
}
