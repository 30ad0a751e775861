// Stand-in for the app's backend: profesional_detail_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * searchBusiness: the society's active members who gave their business (professional_details),
 * with name, company and unit (OccupationResponse).
 */
final class ProfesionalDetailController extends Controller {

    ProfesionalDetailController() {
        super("profesional_detail_controller.php");
        on("searchBusiness", this::searchBusiness);
    }

    private Map<String, Object> searchBusiness(Req req) {
        List<Map<String, Object>> occupations = new ArrayList<>();
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), "user_status", "1")) {
            Map<String, Object> business = store.one("professional_details", "user_id", Store.s(member, "user_id"));
            if (business == null) continue;
            Map<String, Object> row = withUnit(member);
            Map<String, Object> occupation = pick(business, "business_categories", "business_categories_sub");
            occupation.putAll(pick(row, "user_id", "user_full_name", "company_name", "user_profile_pic"));
            occupation.put("block_name", Store.s(row, "unit_name"));
            occupations.add(occupation);
        }
        Map<String, Object> reply = occupations.isEmpty() ? result("201", "No data found") : result("200", "Success");
        reply.put("occupation", occupations);
        return reply;
    }
}
