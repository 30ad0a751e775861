// Stand-in for the app's backend: businessCategoryController.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getCatgory: the business / profession categories, each with its types (sub_category) from
 * business_sub_categories (ProfessionCategoryResponse).
 */
final class BusinessCategoryController extends Controller {

    BusinessCategoryController() {
        super("businessCategoryController.php");
        on("getCatgory", this::categories);
    }

    private Map<String, Object> categories(Req req) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> row : store.table("business_categories")) {
            Map<String, Object> category = new LinkedHashMap<>(row);
            category.put("sub_category", store.where("business_sub_categories", "category_id", Store.s(row, "category_id")));
            categories.add(category);
        }
        Map<String, Object> reply = categories.isEmpty() ? result("201", "No categories") : result("200", "Success");
        reply.put("category", categories);
        return reply;
    }
}
