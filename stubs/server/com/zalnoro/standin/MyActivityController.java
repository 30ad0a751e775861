// Stand-in for the app's backend: myactivity_controller.php.
package com.zalnoro.standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member's activity log (the "activities" table; other actions add to it through log).
 * getAcitivity lists the asker's entries, newest first (MyActivityResponse: log_name);
 * deleteAcitivity clears them (CommonResponse).
 */
final class MyActivityController extends Controller {

    MyActivityController() {
        super("myactivity_controller.php");
        on("getAcitivity", this::list);
        on("deleteAcitivity", this::clear);
    }

    /** Records one entry of a member's log, stamped now. */
    static void log(Store store, String societyId, String userId, String text) {
        store.insert("activities", "activity_id", map("society_id", societyId, "user_id", userId, "log_name", text,
                "log_time", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> row : store.where("activities", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            entries.add(pick(row, "log_name", "log_time"));
        }
        entries.sort((a, b) -> Store.s(b, "log_time").compareTo(Store.s(a, "log_time")));
        Map<String, Object> reply = entries.isEmpty() ? result("201", "No activity found") : result("200", "Success");
        reply.put("log_name", entries);
        return reply;
    }

    private Map<String, Object> clear(Req req) {
        boolean removed = store.table("activities").removeIf(row ->
                Store.s(row, "user_id").equals(req.get("user_id")) && Store.s(row, "society_id").equals(req.get("society_id")));
        return removed ? result("200", "Activities cleared") : result("201", "No activity found");
    }
}
