// Stand-in for the app's backend: resident_register_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * updateBusinessDetails: completes a member's profile with business type, designation and address.
 * The registration of a new primary member, or of another unit of a member (its action field is
 * "getLanguageValues", as the app's call names it): a member row waiting for the society's
 * approval (user_status "0"), for the unit chosen ("0" when none) and its block and floor; the
 * same number for the same unit is refused. deleteFamilyMember: removes a family member of
 * the primary member (parent_id) or a request to join. deleteEmergencyContact: removes one of the
 * member's emergency contacts.
 */
final class ResidentRegisterController extends Controller {

    ResidentRegisterController() {
        super("resident_register_controller.php");
        on("updateBusinessDetails", this::updateBusinessDetails);
        on("getLanguageValues", this::registerPrimaryMember);
        on("deleteFamilyMember", this::deleteFamilyMember);
        on("deleteEmergencyContact", this::deleteEmergencyContact);
    }

    private Map<String, Object> updateBusinessDetails(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        for (String field : new String[]{"plot_lattitude", "plot_longitude", "business_categories_sub",
                "professional_other", "designation", "company_address"}) {
            member.put(field, req.get(field));
        }
        member.put("get_business_data", false);
        return result("200", "Profile updated");
    }

    private Map<String, Object> registerPrimaryMember(Req req) {
        if (!store.where("members", "society_id", req.get("society_id"), "user_mobile", req.get("user_mobile"),
                "block_id", req.get("block_id"), "floor_id", req.get("floor_id"), "unit_id", req.get("unit_id")).isEmpty()) {
            return result("201", "This number is already registered for this unit");
        }
        Map<String, Object> member = map("society_id", req.get("society_id"), "unit_id", req.get("unit_id"),
                "block_id", req.get("block_id"), "floor_id", req.get("floor_id"), "user_status", "0", "member_status", "0",
                "public_mobile", "1", "visitor_approved", "1", "get_business_data", false, "user_profile_pic", "");
        for (String field : new String[]{"user_first_name", "user_middle_name", "user_last_name", "user_mobile",
                "country_code", "user_email", "gender", "user_type", "company_name", "user_token", "refer_type",
                "refer_type_id", "refer_user_id", "refer_other", "pincode", "professional_type", "professional_type_other",
                "membership_joining_date", "advocate_code", "sanad_date", "old_member", "old_membership_number"}) {
            member.put(field, req.get(field));
        }
        member.put("registration_documents", req.files.size());
        store.insert("members", "user_id", member);
        return result("200", store.text(req.get("language_id"), "registration_request_sent"));
    }

    private Map<String, Object> deleteFamilyMember(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "parent_id", req.get("parent_id"));
        if (member == null) return result("201", "No such family member");
        store.table("members").remove(member);
        return result("200", "Family member removed");
    }

    private Map<String, Object> deleteEmergencyContact(Req req) {
        Map<String, Object> contact = store.one("emergency_contacts", "society_id", req.get("society_id"),
                "user_id", req.get("parent_id"), "emergencyContact_id", req.get("emergencyContact_id"));
        if (contact == null) return result("201", "No such contact");
        store.table("emergency_contacts").remove(contact);
        return result("200", "Contact removed");
    }
}
