// Stand-in for the app's backend: violence_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * addReport: keeps a member's report of a post, discussion or comment (violence_for) with the
 * reason and message; a member reports the same item once.
 */
final class ViolenceController extends Controller {

    ViolenceController() {
        super("violence_controller.php");
        on("addReport", this::report);
    }

    private Map<String, Object> report(Req req) {
        if (req.get("violence_type").trim().isEmpty()) return result("201", "Please select a reason");
        if (store.one("reports", "common_id", req.get("common_id"), "violence_for", req.get("violence_for"), "user_id", req.get("user_id")) != null) {
            return result("201", "You have already reported this");
        }
        Map<String, Object> row = map();
        for (String field : new String[]{"society_id", "user_id", "user_name", "unit_id", "common_id", "violence_type", "violence_for", "violence_message"}) {
            row.put(field, req.get(field));
        }
        store.insert("reports", "report_id", row);
        return result("200", "Thank you, your report has been sent");
    }
}
