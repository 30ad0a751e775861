// Stand-in for the app's backend: resident_sos_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SOS alerts (Sos_Event_Response, CommonResponse). getPreDefineSOSList lists the society's quick
 * SOS kinds; addGlobleSOS keeps an alert and sends it as a notification ("sos") to the members of
 * the chosen scope (sos_for: 1 the sender's unit, 2 a block, 3 the society, 4 a floor), apart from
 * the sender, and answers how many it reached. An alert needs a scope or a recipient group
 * (sos_for_new: 1 committee, 2 gatekeepers, 3 both).
 */
final class ResidentSosController extends Controller {

    ResidentSosController() {
        super("resident_sos_controller.php");
        on("getPreDefineSOSList", this::kinds);
        on("addGlobleSOS", this::send);
    }

    private Map<String, Object> kinds(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("sos_events", "society_id", req.get("society_id"))) {
            Map<String, Object> copy = pick(row, "sos_event_id", "event_name", "sos_message", "sos_image", "sos_category");
            copy.put("selected", false);
            rows.add(copy);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No SOS kinds") : result("200", "Success");
        reply.put("sos_event", rows);
        return reply;
    }

    /** Whether a member's unit is within the scope. */
    private boolean inScope(Map<String, Object> member, String scope, Req req) {
        Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        String block = req.get("block_id").isEmpty() || req.get("block_id").equals("0") ? req.get("my_block_id") : req.get("block_id");
        String floor = req.get("floor_id").isEmpty() || req.get("floor_id").equals("0") ? req.get("my_floor_id") : req.get("floor_id");
        switch (scope) {
            case "1": return Store.s(member, "unit_id").equals(req.get("unit_id"));
            case "2": return Store.s(unit, "block_id").equals(block);
            case "3": return true;
            case "4": return Store.s(unit, "floor_id").equals(floor);
            default: return false;
        }
    }

    private Map<String, Object> send(Req req) {
        String scope = req.get("sos_for");
        String groups = req.get("sos_for_new");
        if ((scope.isEmpty() || scope.equals("-1")) && (groups.isEmpty() || groups.equals("-1"))) {
            return result("201", "Please choose whom to alert");
        }
        Map<String, Object> alert = store.insert("sos_alerts", "sos_alert_id", map("society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id"), "sos_title", req.get("sos_title"),
                "sos_event_id", req.get("sos_image"), "sos_for", scope, "sos_for_new", groups, "sos_by", req.get("sos_by"),
                "sos_unit", req.get("sos_unit"), "time", req.get("time"), "otime", req.get("otime"),
                "sos_latitude", req.get("sos_latitude"), "sos_longitude", req.get("sos_longitude"),
                "photo", req.files.isEmpty() ? "" : req.files.get(0).fileName));
        int reached = 0;
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), "user_status", "1")) {
            if (Store.s(member, "user_id").equals(req.get("user_id")) || !inScope(member, scope, req)) continue;
            store.insert("notifications", "user_notification_id", map("society_id", req.get("society_id"),
                    "user_id", Store.s(member, "user_id"), "notification_title", "sos",
                    "notification_desc", req.get("sos_title"), "notification_date", ResidentComplainController.now(),
                    "notification_logo", "", "click_action", "sos", "feed_id", Store.s(alert, "sos_alert_id"), "read_status", "0"));
            reached++;
        }
        alert.put("reached", String.valueOf(reached));
        return result("200", "SOS sent to " + reached + " members");
    }
}
