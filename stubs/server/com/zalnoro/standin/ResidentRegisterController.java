// Stand-in for the app's backend: resident_register_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** updateBusinessDetails: completes a member's profile with business type, designation and address. */
final class ResidentRegisterController extends Controller {

    ResidentRegisterController() {
        super("resident_register_controller.php");
        on("updateBusinessDetails", this::updateBusinessDetails);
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
}
