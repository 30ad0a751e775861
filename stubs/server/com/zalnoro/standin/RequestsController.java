// Stand-in for the app's backend: requests_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member's requests to the management (RequestResponse / RequestResponseDetail /
 * CommonResponse): getRequest lists those of the member's unit, newest first; getRequestDetail
 * answers one with its history; addRequestNew files one; editRequestNew adds a reply and sets the
 * status (a closed request takes no reply); deleteRequest deletes. Status values: 0 open,
 * 1 closed, 3 in progress.
 */
final class RequestsController extends Controller {

    static final int AUDIO_DURATION = 60000;

    RequestsController() {
        super("requests_controller.php");
        on("getRequest", this::list);
        on("getRequestDetail", this::detail);
        on("addRequestNew", this::add);
        on("editRequestNew", this::edit);
        on("deleteRequest", this::delete);
    }

    private Map<String, Object> mine(Req req) {
        return store.one("requests", "society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "request_id", req.get("request_id"));
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("requests", "society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id"))) {
            rows.add(0, pick(row, "request_id", "request_no", "request_title", "request_description", "request_status", "request_date"));
        }
        Map<String, Object> reply = result("200", rows.isEmpty() ? "No requests" : "Success");
        reply.put("audio_duration", AUDIO_DURATION);
        reply.put("request", rows);
        return reply;
    }

    private Map<String, Object> detail(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such request");
        Map<String, Object> request = pick(row, "request_id", "request_no", "request_title", "request_description",
                "request_status", "request_date", "request_image");
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> step : store.where("request_tracks", "request_id", req.get("request_id"))) {
            steps.add(pick(step, "track_msg", "track_by", "track_date"));
        }
        request.put("request_track", steps);
        Map<String, Object> reply = result("200", "Success");
        reply.put("audio_duration", AUDIO_DURATION);
        reply.put("request", request);
        return reply;
    }

    private void track(String requestId, String message, String by) {
        store.insert("request_tracks", "request_track_id", map("request_id", requestId,
                "track_msg", message, "track_by", by, "track_date", ResidentComplainController.now()));
    }

    private String image(Req req) {
        for (Req.Upload upload : req.files) {
            if (upload.name.equals("request_image")) return store.baseUrl + "img/request/" + upload.fileName;
        }
        return null;
    }

    private static Map<String, Object> done(String message) {
        Map<String, Object> reply = result("200", message);
        reply.put("success", 1);
        reply.put("isit_data", true);
        return reply;
    }

    private Map<String, Object> add(Req req) {
        if (req.get("request_title").trim().isEmpty()) return result("201", "Please add a request title");
        String image = image(req);
        Map<String, Object> row = map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "request_title", req.get("request_title"),
                "request_description", req.get("request_description"), "request_status", "0",
                "request_date", ResidentComplainController.now(), "request_image", image == null ? "" : image);
        store.insert("requests", "request_id", row);
        row.put("request_no", "REQ" + Store.s(row, "request_id"));
        track(Store.s(row, "request_id"), req.get("request_description"), req.get("user_name"));
        return done("Request added");
    }

    private Map<String, Object> edit(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such request");
        if (Store.s(row, "request_status").equals("1")) return result("201", "This request is closed");
        row.put("request_status", req.get("request_status"));
        String image = image(req);
        if (image != null) row.put("request_image", image);
        track(req.get("request_id"), req.get("request_description"), req.get("user_name"));
        return done("Request updated");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such request");
        store.table("requests").remove(row);
        store.table("request_tracks").removeIf(step -> Store.s(step, "request_id").equals(req.get("request_id")));
        return done("Request deleted");
    }
}
