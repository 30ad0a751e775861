// Stand-in for the app's backend: vendor_referance_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The vendors a member referred to the society. getReferList lists the asker's referrals
 * (ReferListResponce: refer_list); addReferance, editReferance and deleteReferance change them,
 * each only for the member who added it (CommonResponse).
 */
final class VendorReferanceController extends Controller {

    VendorReferanceController() {
        super("vendor_referance_controller.php");
        on("getReferList", req -> {
            List<Map<String, Object>> refers = new ArrayList<>();
            for (Map<String, Object> row : store.where("vendor_referrals", "society_id", req.get("society_id"), "added_by", req.get("added_by"))) {
                refers.add(0, pick(row, "refer_id", "refer_vendor_name", "refer_vendor_company", "refer_vendor_contact_number",
                        "refer_vendor_email", "business_category", "remarks"));
            }
            Map<String, Object> reply = refers.isEmpty() ? result("201", "No referral found") : result("200", "Success");
            reply.put("refer_list", refers);
            return reply;
        });
        on("addReferance", req -> {
            Map<String, Object> row = map("society_id", req.get("society_id"), "added_by", req.get("added_by"), "user_type", req.get("user_type"));
            fill(row, req);
            store.insert("vendor_referrals", "refer_id", row);
            return result("200", "Thank you for referring the vendor");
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
            store.table("vendor_referrals").remove(row);
            return result("200", "Referral deleted");
        });
    }

    private Map<String, Object> own(Req req) {
        return store.one("vendor_referrals", "refer_id", req.get("refer_id"), "added_by", req.get("added_by"));
    }

    private static void fill(Map<String, Object> row, Req req) {
        row.put("refer_vendor_name", req.get("vendor_name"));
        row.put("refer_vendor_company", req.get("vendor_company_name"));
        row.put("refer_vendor_contact_number", req.get("contact_number"));
        row.put("refer_vendor_email", req.get("email"));
        row.put("business_category", req.get("business_category"));
        row.put("remarks", req.get("remarks"));
    }
}
