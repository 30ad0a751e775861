// Stand-in for the app's backend: society_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** getSocietyNew: the societies that match every filter sent non-empty (SocietyResponse). */
final class SocietyListController extends Controller {

    SocietyListController() {
        super("society_list_controller.php");
        on("getSocietyNew", this::getSocietyNew);
    }

    private Map<String, Object> getSocietyNew(Req req) {
        String name = req.get("society_name").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> society : store.table("societies")) {
            if (matches(society, req, "country_id") && matches(society, req, "state_id")
                    && matches(society, req, "city_id") && matches(society, req, "society_id")
                    && Store.s(society, "society_name").toLowerCase(Locale.ROOT).contains(name)) {
                found.add(society);
            }
        }
        Map<String, Object> reply = found.isEmpty()
                ? result("201", "No society found")
                : result("200", found.size() + " societies found");
        reply.put("society_status", !found.isEmpty());
        reply.put("language_id", found.isEmpty() ? req.get("language_id") : Store.s(found.get(0), "language_id"));
        reply.put("society", found);
        return reply;
    }

    private static boolean matches(Map<String, Object> society, Req req, String field) {
        return req.get(field).isEmpty() || req.get(field).equals(Store.s(society, field));
    }
}
