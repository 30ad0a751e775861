// Stand-in for the app's backend: association_refer_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The associations or societies a member referred (their contact person). getReferList lists the
 * asker's referrals (AssociationReferListResponse: refer_list); addReferance, editReferance and
 * deleteReferance change them, each only for the member who added it (CommonResponse).
 */
final class AssociationReferController extends Controller {

    AssociationReferController() {
        super("association_refer_controller.php");
        on("getReferList", req -> {
            List<Map<String, Object>> refers = new ArrayList<>();
            for (Map<String, Object> row : store.where("association_referrals", "society_id", req.get("society_id"), "added_by", req.get("added_by"))) {
                refers.add(0, pick(row, "association_refer_id", "first_name", "last_name", "email", "country_code", "mobile_no", "remarks"));
            }
            Map<String, Object> reply = refers.isEmpty() ? result("201", "No referral found") : result("200", "Success");
            reply.put("refer_list", refers);
            return reply;
        });
        on("addReferance", req -> {
            Map<String, Object> row = map("society_id", req.get("society_id"), "added_by", req.get("added_by"), "user_type", req.get("user_type"));
            fill(row, req);
            store.insert("association_referrals", "association_refer_id", row);
            return result("200", "Thank you for the referral");
        });
        on("editReferance", req -> {
            Map<String, Object> row = own(req);
            if (row == null) return result("201", "No such referral");
            fill(row, req);
            return result("200", "Referral updated");
        });
        on("deleteReferance", req -> {
            Map<String, Object> row = own(req);
            if (row == null) return result("201", "No such referral");
            store.table("association_referrals").remove(row);
            return result("200", "Referral deleted");
        });
    }

    private Map<String, Object> own(Req req) {
        return store.one("association_referrals", "association_refer_id", req.get("association_refer_id"), "added_by", req.get("added_by"));
    }

    private static void fill(Map<String, Object> row, Req req) {
        for (String field : new String[]{"first_name", "last_name", "email", "country_code", "mobile_no", "remarks"}) {
            row.put(field, req.get(field));
        }
    }
}
