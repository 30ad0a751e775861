// Stand-in for the app's backend: location_controller_new.php.
package com.zalnoro.standin;

import java.util.List;
import java.util.Map;

/** getCountries, getState (of a country), getCity (of a state): LocationResponse. */
final class LocationController extends Controller {

    LocationController() {
        super("location_controller_new.php");
        on("getCountries", req -> list("countries", store.table("countries")));
        on("getState", req -> list("states", store.where("states", "country_id", req.get("country_id"))));
        on("getCity", req -> list("cities", store.where("cities", "state_id", req.get("state_id"))));
    }

    private static Map<String, Object> list(String name, List<Map<String, Object>> rows) {
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No " + name + " found") : result("200", "Success");
        reply.put(name, rows);
        return reply;
    }
}
