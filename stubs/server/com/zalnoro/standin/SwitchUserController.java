// Stand-in for the app's backend: switch_user_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * addTenantNew: a tenant account (a member of user type "1") for the member's unit, with the
 * agreement dates and the uploaded agreement and police verification documents; a number that is
 * already a member of the society is refused. removeTenant: the tenant leaves the unit.
 */
final class SwitchUserController extends Controller {

    SwitchUserController() {
        super("switch_user_controller.php");
        on("addTenantNew", this::addTenant);
        on("removeTenant", this::removeTenant);
    }

    private Map<String, Object> addTenant(Req req) {
        if (!store.where("members", "society_id", req.get("society_id"), "user_mobile", req.get("user_mobile")).isEmpty()) {
            return result("201", "This number is already registered in this society");
        }
        Map<String, Object> tenant = map("society_id", req.get("society_id"), "unit_id", req.get("unit_id"), "user_type", "1",
                "member_status", "0", "user_status", "1", "added_by", req.get("user_id"), "public_mobile", "1",
                "visitor_approved", "1", "user_profile_pic", "", "documents", req.files.size());
        for (String field : new String[]{"user_first_name", "user_last_name", "user_mobile", "country_code", "user_email",
                "gender", "last_address", "tenant_agreement_start_date", "tenant_agreement_end_date"}) {
            tenant.put(field, req.get(field));
        }
        store.insert("members", "user_id", tenant);
        return result("200", "Tenant account created");
    }

    private Map<String, Object> removeTenant(Req req) {
        Map<String, Object> tenant = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("tenant_user_id"),
                "unit_id", req.get("unit_id"), "user_type", "1");
        if (tenant == null) return result("201", "No such tenant");
        store.table("members").remove(tenant);
        return result("200", "Tenant removed");
    }
}
