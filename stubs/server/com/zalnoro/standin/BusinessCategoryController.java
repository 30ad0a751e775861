// Stand-in for the app's backend: businessCategoryController.php.
package com.zalnoro.standin;

import java.util.List;
import java.util.Map;

/** getCatgory: the business / profession categories (ProfessionCategoryResponse). */
final class BusinessCategoryController extends Controller {

    BusinessCategoryController() {
        super("businessCategoryController.php");
        on("getCatgory", this::categories);
    }

    private Map<String, Object> categories(Req req) {
        List<Map<String, Object>> categories = store.table("business_categories");
        Map<String, Object> reply = categories.isEmpty() ? result("201", "No categories") : result("200", "Success");
        reply.put("category", categories);
        return reply;
    }
}
