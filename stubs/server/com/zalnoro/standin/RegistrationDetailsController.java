// Stand-in for the app's backend: registration_details_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The new member registration's settings and checks. getBlocksCategory: the society's blocks with
 * its registration settings (registration_settings), the referral types, member categories and
 * professional types (BlockResponse). addPreRegistration: sends an OTP to the mobile number (or
 * e-mail) that is to register (a member adding a unit proves the number the same way);
 * verify_PreRegistration_otp checks it. GetAreaName: whether a pincode is the society's. getMemberPlan: the plans of a member
 * category (MemberPlanResponse).
 */
final class RegistrationDetailsController extends Controller {

    RegistrationDetailsController() {
        super("registration_details_controller.php");
        on("getBlocksCategory", this::blocksCategory);
        on("addPreRegistration", this::addPreRegistration);
        on("verify_PreRegistration_otp", this::verify);
        on("GetAreaName", this::areaName);
        on("getMemberPlan", this::memberPlan);
    }

    private Map<String, Object> blocksCategory(Req req) {
        Map<String, Object> reply = BlockListController.blocks(store, req.get("society_id"));
        Map<String, Object> settings = store.one("registration_settings", "society_id", req.get("society_id"));
        if (settings != null) {
            for (Map.Entry<String, Object> e : settings.entrySet()) {
                if (!e.getKey().equals("society_id")) reply.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        reply.put("is_firebase", Store.b(society, "is_firebase"));
        reply.put("otp_on_text", Store.s(society, "otp_on_text"));
        reply.put("otp_on_call", Store.s(society, "otp_on_call"));
        reply.put("currency", Store.s(society, "currency"));
        List<Map<String, Object>> refer = new ArrayList<>();
        for (Map<String, Object> type : store.where("refer_types", "society_id", req.get("society_id"))) {
            refer.add(pick(type, "refer_type", "refer_type_id", "value_name"));
        }
        reply.put("refer_type_list", refer);
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : store.where("member_categories", "society_id", req.get("society_id"))) {
            categories.add(pick(category, "member_category_id", "category_name"));
        }
        reply.put("member_category", categories);
        return reply;
    }

    private Map<String, Object> addPreRegistration(Req req) {
        String to = req.get("otp_type").equals("2") ? req.get("user_email") : req.get("user_mobile");
        String otp = randomDigits(6);
        store.otps.put(to, otp);
        store.table("pre_registrations").add(map("society_id", req.get("society_id"), "user_mobile", req.get("user_mobile"),
                "user_email", req.get("user_email"), "country_code", req.get("country_code")));
        // In this stub the registration code only goes to the server log, unlike the app's
        // backend, which delivers it to the mobile number or, when otp_type is "2", the e-mail.
        // When testing, read it from the log before calling verify_PreRegistration_otp.
        StandInServer.log("registration OTP for " + req.get("country_code") + " " + to + ": " + otp);
        Map<String, Object> reply = coded(200, "OTP sent to " + to);
        reply.put("is_firebase", false);
        return reply;
    }

    private Map<String, Object> verify(Req req) {
        String to = req.get("otp_type").equals("2") ? req.get("otp_email") : req.get("user_mobile");
        String otp = store.otps.get(to);
        if (otp == null || !otp.equals(req.get("otp"))) return coded(201, "Invalid OTP");
        store.otps.remove(to);
        Map<String, Object> reply = coded(200, "Verified");
        Map<String, Object> pre = store.one("pre_registrations", "society_id", req.get("society_id"), "user_mobile", req.get("user_mobile"));
        reply.put("data_object", map("user_number", req.get("user_mobile"), "user_email", Store.s(pre, "user_email"),
                "user_first_name", "", "user_last_name", ""));
        return reply;
    }

    /** These two replies carry their outcome as status_code and response_msg too, which the form reads. */
    private static Map<String, Object> coded(int code, String message) {
        Map<String, Object> reply = result(String.valueOf(code), message);
        reply.put("status_code", code);
        reply.put("response_msg", message);
        return reply;
    }

    private Map<String, Object> areaName(Req req) {
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        return Store.s(society, "pincode").equals(req.get("pincode")) ? result("200", Store.s(society, "city_name"))
                : result("201", "This pincode is not served by the society");
    }

    private Map<String, Object> memberPlan(Req req) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : store.where("member_plans", "society_id", req.get("society_id"),
                "member_category_id", req.get("member_category_id"))) {
            plans.add(pick(plan, "package_id", "package_name", "package_amount", "no_of_months", "balancesheet_id", "is_active"));
        }
        Map<String, Object> reply = plans.isEmpty() ? result("201", "No plan found") : result("200", "Success");
        reply.put("packages", plans);
        reply.put("package_list", plans);
        reply.put("plan_category_list", new ArrayList<>());
        return reply;
    }
}
