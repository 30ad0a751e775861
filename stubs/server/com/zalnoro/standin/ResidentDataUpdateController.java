// Stand-in for the app's backend: resident_data_update_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getProfileData: one member's profile (NewMemberResponse: the privacy settings and the member
 * with its unit). getMultiUnitsNew: every unit the signed-in person (by mobile and country code) holds, with the
 * society's settings for the home screen (MyUnitResponse); it also records the device token.
 */
final class ResidentDataUpdateController extends Controller {

    ResidentDataUpdateController() {
        super("resident_data_update_controller.php");
        on("getMultiUnitsNew", this::getMultiUnits);
        on("getProfileData", this::getProfileData);
    }

    private Map<String, Object> getProfileData(Req req) {
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"), "society_id", req.get("society_id"));
        if (member == null) return result("201", "No member found");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(pick(member, "public_mobile", "user_type", "member_status", "visitor_approved"));
        Map<String, Object> row = pick(withUnit(member), "user_id", "user_first_name", "user_last_name", "user_mobile",
                "user_email", "user_profile_pic", "user_status", "blood_group", "designation", "company_name", "company_address");
        row.put("block_name", Store.s(withUnit(member), "unit_name"));
        reply.put("member", row);
        return reply;
    }

    private Map<String, Object> getMultiUnits(Req req) {
        List<Map<String, Object>> units = new ArrayList<>();
        for (Map<String, Object> member : store.where("members", "user_mobile", req.get("user_mobile"))) {
            if (!req.get("country_code").isEmpty() && !req.get("country_code").equals(Store.s(member, "country_code"))) continue;
            member.put("user_token", req.get("user_token"));
            Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
            Map<String, Object> unit = pick(withUnit(member), "unit_id", "user_id", "society_id", "block_id", "block_name",
                    "floor_id", "floor_name", "unit_name", "unit_status", "user_type", "member_status", "designation",
                    "company_name", "user_full_name");
            unit.put("society_name", Store.s(society, "society_name"));
            unit.put("user_middle_name", "");
            unit.put("account_de_active", !Store.s(member, "user_status").equals("1"));
            units.add(unit);
        }
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        Map<String, Object> reply = units.isEmpty() ? result("201", "No unit found for this number") : result("200", "Success");
        reply.put("units", units);
        reply.put("is_society", Store.b(society, "is_society"));
        reply.put("association_type", "0");
        reply.put("association_website", Store.s(society, "association_website"));
        reply.put("multiple_unit_show", "1");
        reply.put("add_tenant", "1");
        reply.put("sos_alert", "0");
        reply.put("reminder_list", new ArrayList<>());
        return reply;
    }
}
