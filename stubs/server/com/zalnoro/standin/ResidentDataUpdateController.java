// Stand-in for the app's backend: resident_data_update_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getProfileData: one member's profile (NewMemberResponse: the privacy settings and the member
 * with its unit). getMultiUnitsNew: every unit the signed-in person (by mobile and country code) holds, with the
 * society's settings for the home screen, the asker's membership with the packages to renew it and the
 * asker's reminders that are due (MyUnitResponse); it
 * also records the device token.
 */
final class ResidentDataUpdateController extends Controller {

    ResidentDataUpdateController() {
        super("resident_data_update_controller.php");
        on("getMultiUnitsNew", this::getMultiUnits);
        on("getProfileData", this::getProfileData);
        on("setProsnalDetails", this::setPersonalDetails);
        on("setEmergencyContact", this::setEmergencyContact);
        on("getEmergencyContact", this::getEmergencyContacts);
        on("getFamilymember", this::getFamily);
        on("getTenantList", this::getTenants);
        on("removeProfilePicture", this::removeProfilePicture);
        on("setProfilePictureNew", this::setProfilePicture);
        on("deRegisterUnit", this::deRegisterUnit);
        on("setEmail", this::setEmail);
    }

    private Map<String, Object> member(Req req) {
        return store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
    }

    /**
     * setProsnalDetails: the member's personal and contact details and social links. A new_mobile
     * other than the member's number is not saved here: its OTP is sent, and
     * user_verify_new_mobile (otp_controller_new.php) saves it once checked; the reply carries the
     * member's wallet balance, which moves with the number.
     */
    private Map<String, Object> setPersonalDetails(Req req) {
        Map<String, Object> member = member(req);
        if (member == null) return result("201", "No such member");
        String newMobile = req.get("new_mobile");
        if (!newMobile.isEmpty() && !newMobile.equals(Store.s(member, "user_mobile"))) {
            if (!store.where("members", "society_id", req.get("society_id"), "user_mobile", newMobile).isEmpty()) {
                return result("201", "This number is already registered in this society");
            }
            String otp = randomDigits(6);
            store.otps.put(newMobile, otp);
            StandInServer.log("OTP for the new number " + req.get("country_code") + " " + newMobile + ": " + otp);
            Map<String, Object> reply = result("200", "OTP sent to " + newMobile);
            reply.put("available_balance", Store.s(member, "wallet_balance").isEmpty() ? "0" : Store.s(member, "wallet_balance"));
            return reply;
        }
        for (String field : new String[]{"user_first_name", "user_middle_name", "user_last_name", "user_email",
                "member_date_of_birth", "gender", "facebook", "instagram", "linkedin", "alt_mobile", "country_code_alt",
                "blood_group"}) {
            member.put(field, req.get(field));
        }
        return result("200", store.text(req.get("language_id"), "profile_updated"));
    }

    /** setEmail: the e-mail the checkout asks for (and the company, when sent); CommonResponse's code says stored. */
    private Map<String, Object> setEmail(Req req) {
        Map<String, Object> member = member(req);
        if (member == null) return map("status", "201", "code", "201", "message", "No such member");
        member.put("user_email", req.get("user_email"));
        if (!req.get("company_name").isEmpty()) member.put("company_name", req.get("company_name"));
        if (!req.get("company_gst_no").isEmpty()) member.put("company_gst_no", req.get("company_gst_no"));
        return map("status", "200", "code", "200", "message", "E-mail updated");
    }

    private Map<String, Object> setEmergencyContact(Req req) {
        Map<String, Object> contact = req.get("emergencyContact_id").isEmpty() ? null
                : store.one("emergency_contacts", "emergencyContact_id", req.get("emergencyContact_id"), "user_id", req.get("user_id"));
        if (contact == null) {
            contact = store.insert("emergency_contacts", "emergencyContact_id",
                    map("society_id", req.get("society_id"), "user_id", req.get("user_id"), "unit_id", req.get("unit_id")));
        }
        contact.put("person_name", req.get("person_name"));
        contact.put("person_mobile", req.get("person_mobile"));
        contact.put("relation", req.get("relation"));
        Map<String, Object> reply = emergencyContacts(req);
        reply.put("message", "Emergency contact saved");
        return reply;
    }

    private Map<String, Object> getEmergencyContacts(Req req) {
        return emergencyContacts(req);
    }

    private Map<String, Object> emergencyContacts(Req req) {
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Map<String, Object> contact : store.where("emergency_contacts", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            contacts.add(pick(contact, "emergencyContact_id", "person_name", "person_mobile", "relation"));
        }
        Map<String, Object> reply = contacts.isEmpty() ? result("201", "No emergency contact") : result("200", "Success");
        reply.put("emergency", contacts);
        return reply;
    }

    /** The family of the primary member: its members, and the requests to join that wait (user_status "0"). */
    private Map<String, Object> getFamily(Req req) {
        List<Map<String, Object>> members = new ArrayList<>();
        List<Map<String, Object>> pending = new ArrayList<>();
        for (Map<String, Object> row : store.where("members", "society_id", req.get("society_id"), "parent_id", req.get("user_id"))) {
            Map<String, Object> member = familyRow(row);
            // a request waiting for approval is listed with the family too, and on its own
            members.add(member);
            if (Store.s(row, "user_status").equals("0")) pending.add(member);
        }
        Map<String, Object> reply = members.isEmpty() && pending.isEmpty() ? result("201", "No family member") : result("200", "Success");
        reply.put("member", members);
        reply.put("member_pending", pending);
        return reply;
    }

    static Map<String, Object> familyRow(Map<String, Object> row) {
        Map<String, Object> member = pick(row, "user_id", "user_first_name", "user_last_name", "user_mobile", "country_code",
                "gender", "member_date_of_birth", "member_relation_name", "user_status", "designation", "company_name");
        member.put("user_profile", Store.s(row, "user_profile_pic"));
        member.put("user_status_msg", Store.s(row, "user_status").equals("0") ? "Waiting for approval" : "");
        return member;
    }

    private Map<String, Object> getTenants(Req req) {
        List<Map<String, Object>> tenants = new ArrayList<>();
        for (Map<String, Object> row : store.where("members", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"), "user_type", "1")) {
            tenants.add(map("tenant_id", Store.s(row, "user_id"), "tenant_user_id", Store.s(row, "user_id"),
                    "tenant_full_name", Store.s(row, "user_first_name") + " " + Store.s(row, "user_last_name"),
                    "tenant_mobile", Store.s(row, "user_mobile"), "tenant_user_profile", Store.s(row, "user_profile_pic")));
        }
        Map<String, Object> reply = tenants.isEmpty() ? result("201", "No tenant") : result("200", "Success");
        reply.put("tenats", tenants);
        return reply;
    }

    private Map<String, Object> removeProfilePicture(Req req) {
        Map<String, Object> member = member(req);
        if (member == null) return result("201", "No such member");
        member.put("user_profile_pic", "");
        Map<String, Object> reply = result("200", "Profile picture removed");
        reply.put("user_profile", "");
        reply.put("user_profile_pic", "");
        return reply;
    }

    /** The uploaded picture ("user_profile_pic" part) is kept under a file name the member row points to. */
    private Map<String, Object> setProfilePicture(Req req) {
        Map<String, Object> member = member(req);
        if (member == null || req.files.isEmpty()) return result("201", "No picture");
        String url = store.baseUrl + "img/users/" + Store.s(member, "user_id") + "_" + req.files.get(0).fileName;
        member.put("user_profile_pic", url);
        Map<String, Object> reply = result("200", "Profile picture updated");
        reply.put("user_profile", url);
        reply.put("user_profile_pic", url);
        return reply;
    }

    /** Takes a unit off the member: the member's row of that unit (userId) leaves the society's members. */
    private Map<String, Object> deRegisterUnit(Req req) {
        Map<String, Object> row = store.one("members", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"),
                "user_id", req.get("userId"));
        if (row == null) return result("201", "No such unit");
        store.table("members").remove(row);
        return result("200", "Unit de-registered");
    }

    private Map<String, Object> getProfileData(Req req) {
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"), "society_id", req.get("society_id"));
        if (member == null) return result("201", "No member found");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(pick(member, "public_mobile", "user_type", "member_status", "visitor_approved", "group_visitor_approval",
                "mobile_for_gatekeeper", "child_gate_approval", "tenant_view"));
        // the settings as aboutController.php and switch_controller.php stored them
        reply.put("bob_view", Store.s(member, "dob_view"));
        reply.put("unit_close_for_gatekeeper", Store.s(store.one("units", "unit_id", Store.s(member, "unit_id")), "unit_close_for_gatekeeper"));
        Map<String, Object> row = pick(withUnit(member), "user_id", "user_first_name", "user_last_name", "user_mobile",
                "user_email", "user_profile_pic", "user_status", "blood_group", "designation", "company_name", "company_address");
        row.put("block_name", Store.s(withUnit(member), "unit_name"));
        reply.put("member", row);
        return reply;
    }

    private Map<String, Object> getMultiUnits(Req req) {
        List<Map<String, Object>> units = new ArrayList<>();
        // each society has its own backend: the member's units in the society asked
        for (Map<String, Object> member : store.where("members", "user_mobile", req.get("user_mobile"), "society_id", req.get("society_id"))) {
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
        // an association ("1") asks its member whose plan has expired to renew with one of its packages
        String associationType = Store.s(store.one("registration_settings", "society_id", req.get("society_id")), "association_type");
        reply.put("association_type", associationType.isEmpty() ? "0" : associationType);
        Map<String, Object> me = store.one("members", "user_id", req.get("user_id"));
        reply.put("membership_joining_date", Store.s(me, "membership_joining_date"));
        reply.put("membership_expire_date", Store.s(me, "membership_expire_date"));
        reply.put("is_package_expire", me != null && RenewPlanController.expired(me));
        reply.put("expire_title_main", "Your membership has expired");
        reply.put("expire_title_sub", "Renew it with one of these plans");
        List<Map<String, Object>> packages = new ArrayList<>();
        for (Map<String, Object> plan : store.where("packages", "society_id", req.get("society_id"))) {
            Map<String, Object> row = pick(plan, "package_id", "package_name", "package_amount", "balancesheet_id", "is_active");
            row.put("no_of_months", Store.s(plan, "no_of_month"));
            packages.add(row);
        }
        reply.put("packages", packages);
        reply.put("association_website", Store.s(society, "association_website"));
        reply.put("multiple_unit_show", "1");
        // the society's middle name setting: "0" not asked, "1" optional, "2" required
        String middleName = Store.s(society, "middle_name_action");
        reply.put("middle_name_action", middleName.isEmpty() ? "0" : middleName);
        reply.put("add_tenant", "1");
        reply.put("sos_alert", "0");
        // the member's open reminders that are due, for the home's reminder dialog
        reply.put("reminder_list", ReminderController.open(store, req.get("society_id"), req.get("user_id"), null, java.time.LocalDateTime.now()));
        return reply;
    }
}
