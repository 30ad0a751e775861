// Stand-in for the app's backend: menu_analytics_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** addMenuAnalytics: counts a member's taps on a home menu item. */
final class MenuAnalyticsController extends Controller {

    MenuAnalyticsController() {
        super("menu_analytics_controller.php");
        on("addMenuAnalytics", this::add);
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> row = store.one("menu_analytics", "society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "menu_id", req.get("menu_id"));
        if (row == null) {
            row = store.insert("menu_analytics", "menu_analytics_id", map("society_id", req.get("society_id"),
                    "user_id", req.get("user_id"), "menu_id", req.get("menu_id"), "device_type", req.get("device_type"), "count", "0"));
        }
        row.put("count", String.valueOf(Integer.parseInt(Store.s(row, "count")) + 1));
        return result("200", "Success");
    }
}
