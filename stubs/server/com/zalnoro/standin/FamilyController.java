// Stand-in for the app's backend: family_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The family of a primary member (members with parent_id, in the primary member's unit).
 * addFamilyMember / updateFamilyMember: a family member's name, birth date, relation (sent as
 * "designation"), mobile, gender and user_status ("1" with a login, "2" without).
 * approveFamilyMember: a request to join becomes a member.
 * getOtherFamilyMmeber: the unit's other active family members, who can become its primary
 * member. setNewPrimaryMember: that member becomes the primary member of the unit and the former
 * one a family member of it.
 */
final class FamilyController extends Controller {

    FamilyController() {
        super("family_controller.php");
        on("addFamilyMember", req -> save(req, null));
        on("updateFamilyMember", req -> save(req, store.one("members", "society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "parent_id", req.get("parent_id"))));
        on("approveFamilyMember", this::approve);
        on("getOtherFamilyMmeber", this::others);
        on("setNewPrimaryMember", this::setPrimary);
    }

    private Map<String, Object> save(Req req, Map<String, Object> member) {
        boolean isNew = member == null;
        if (isNew) {
            member = store.insert("members", "user_id", map("society_id", req.get("society_id"), "unit_id", req.get("unit_id"),
                    "parent_id", req.get("parent_id"), "user_type", "0", "member_status", "1", "user_status", "1",
                    "public_mobile", "1", "visitor_approved", "1", "user_profile_pic", ""));
        }
        member.put("user_first_name", req.get("user_first_name"));
        member.put("user_last_name", req.get("user_last_name"));
        member.put("member_date_of_birth", req.get("member_date_of_birth"));
        member.put("member_relation_name", req.get("designation"));
        member.put("user_mobile", req.get("user_mobile"));
        member.put("country_code", req.get("country_code"));
        member.put("gender", req.get("gender"));
        // "1" the member logs in, "2" no login; a request to join stays waiting ("0") until approved
        if (!Store.s(member, "user_status").equals("0")) member.put("user_status", req.get("user_status"));
        return result("200", isNew ? "Family member added" : "Family member updated");
    }

    private Map<String, Object> approve(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "parent_id", req.get("parent_id"), "user_status", "0");
        if (member == null) return result("201", "No such request");
        member.put("user_status", "1");
        return result("200", "Request approved");
    }

    private Map<String, Object> others(Req req) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> row : store.where("members", "society_id", req.get("society_id"), "parent_id", req.get("user_id"),
                "user_status", "1")) {
            members.add(ResidentDataUpdateController.familyRow(row));
        }
        Map<String, Object> reply = members.isEmpty() ? result("201", "No family member") : result("200", "Success");
        reply.put("member", members);
        return reply;
    }

    private Map<String, Object> setPrimary(Req req) {
        Map<String, Object> primary = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        Map<String, Object> next = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("new_primary_id"),
                "parent_id", req.get("user_id"));
        if (primary == null || next == null) return result("201", "No such family member");
        for (Map<String, Object> row : store.where("members", "society_id", req.get("society_id"), "parent_id", req.get("user_id"))) {
            row.put("parent_id", Store.s(next, "user_id"));
        }
        next.remove("parent_id");
        next.put("member_status", "0");
        next.put("member_relation_name", "");
        primary.put("parent_id", Store.s(next, "user_id"));
        primary.put("member_status", "1");
        return result("200", req.get("user_name") + " is now a family member; the unit has a new primary member");
    }
}
