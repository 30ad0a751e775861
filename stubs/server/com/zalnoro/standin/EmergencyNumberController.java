// Stand-in for the app's backend: emergency_numbber_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getEmergencyNumber: the society's emergency numbers (EmergencyResponse). */
final class EmergencyNumberController extends Controller {

    EmergencyNumberController() {
        super("emergency_numbber_list_controller.php");
        on("getEmergencyNumber", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> number : store.where("emergency_numbers", "society_id", req.get("society_id"))) {
                rows.add(pick(number, "name", "mobile", "category"));
            }
            Map<String, Object> reply = rows.isEmpty() ? result("201", "No emergency number found") : result("200", "Success");
            reply.put("emergency", rows);
            return reply;
        });
    }
}
