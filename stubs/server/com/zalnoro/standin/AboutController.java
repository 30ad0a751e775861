// Stand-in for the app's backend: aboutController.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * The member's privacy and alert settings, one action a setting: mobile number shown to members
 * (public_mobile), date of birth shown (dob_view), visitor approval (visitor_approved, also the
 * group one), child exit approval at the gate (child_gate_approval), mobile shown to the
 * gatekeeper (mobile_for_gatekeeper), tenants allowed to see the unit (tenant_view) and SOS alerts
 * (sos_alert). Each stores the value the app sends on the member.
 */
final class AboutController extends Controller {

    AboutController() {
        super("aboutController.php");
        on("changePrivacy", req -> set(req, "public_mobile"));
        on("changeDOBPrivacy", req -> set(req, "dob_view"));
        on("changePrivacyVisitor", req -> set(req, "visitor_approved"));
        on("changePrivacyVisitorGroup", req -> set(req, "group_visitor_approval"));
        on("changeChildSecurityPrivacy", req -> set(req, "child_gate_approval"));
        on("changePrivacyGatekeeper", req -> set(req, "mobile_for_gatekeeper"));
        on("changePrivacyTenant", req -> set(req, "tenant_view"));
        on("changePrivacySos", req -> set(req, "sos_alert"));
    }

    private Map<String, Object> set(Req req, String setting) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        String field = setting.equals("group_visitor_approval") ? "visitor_approved" : setting;
        member.put(setting, req.get(field));
        return result("200", store.text(req.get("language_id"), "setting_updated"));
    }
}
