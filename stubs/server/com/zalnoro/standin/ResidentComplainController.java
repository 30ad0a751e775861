// Stand-in for the app's backend: resident_complain_controller.php.
package com.zalnoro.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A member's complaints (ComplainResponse / ComplainCategoryResponce / CommonResponse):
 * getComplainCategory lists the society's categories; getComplain lists the member's complaints
 * of the unit, newest first, with the member's complaint block; getComplainDetail answers one with
 * its history; addComplainNew files one (refused while the member is blocked); editComplainNew
 * adds a reply and sets the status; getFeedback rates a closed complaint; deleteComplain deletes.
 * Status values: 0 open, 1 closed, 2 reopened, 3 in progress.
 */
final class ResidentComplainController extends Controller {

    /** The longest voice note, in milliseconds. */
    static final String AUDIO_DURATION = "60000";

    ResidentComplainController() {
        super("resident_complain_controller.php");
        on("getComplainCategory", this::categories);
        on("getComplain", this::list);
        on("getComplainDetail", this::detail);
        on("addComplainNew", this::add);
        on("editComplainNew", this::edit);
        on("getFeedback", this::feedback);
        on("deleteComplain", this::delete);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The member's block from complaining, or null. */
    private Map<String, Object> block(Req req) {
        return store.one("complaint_blocks", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
    }

    private Map<String, Object> categories(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("complaint_categories", "society_id", req.get("society_id"))) {
            rows.add(pick(row, "complaint_category_id", "category_name"));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No categories") : result("200", "Success");
        reply.put("audio_duration", AUDIO_DURATION);
        reply.put("complaint_category", rows);
        return reply;
    }

    /** The complaint as the app reads it: with its category's name and, when asked, its history. */
    private Map<String, Object> view(Map<String, Object> row, boolean track) {
        Map<String, Object> copy = pick(row, "complain_id", "complain_no", "compalain_title", "complain_description",
                "complaint_category", "feedback_msg", "rating_star", "complain_status", "complain_date", "complain_photo");
        Map<String, Object> category = store.one("complaint_categories", "complaint_category_id", Store.s(row, "complaint_category"));
        copy.put("complaint_category_view", Store.s(category, "category_name"));
        if (track) {
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Map<String, Object> step : store.where("complaint_tracks", "complain_id", Store.s(row, "complain_id"))) {
                steps.add(pick(step, "track_msg", "track_by", "track_date"));
            }
            copy.put("complain_track", steps);
        }
        return copy;
    }

    private Map<String, Object> withBlock(Map<String, Object> reply, Req req) {
        Map<String, Object> block = block(req);
        reply.put("block_status", block != null);
        reply.put("block_message", Store.s(block, "block_message"));
        reply.put("audio_duration", AUDIO_DURATION);
        return reply;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("complaints", "society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id"))) {
            rows.add(0, view(row, false));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No complaints") : result("200", "Success");
        reply.put("complain", rows);
        return withBlock(reply, req);
    }

    private Map<String, Object> mine(Req req) {
        return store.one("complaints", "society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "complain_id", req.get("complain_id"));
    }

    private Map<String, Object> detail(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such complaint");
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(view(row, true));
        reply.put("complain", one);
        return withBlock(reply, req);
    }

    private void track(String complainId, String message, String by) {
        store.insert("complaint_tracks", "complaint_track_id", map("complain_id", complainId,
                "track_msg", message, "track_by", by, "track_date", now()));
    }

    private static String fileName(Req req, String part) {
        for (Req.Upload upload : req.files) {
            if (upload.name.equals(part)) return upload.fileName;
        }
        return null;
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> block = block(req);
        if (block != null) return withBlock(result("201", Store.s(block, "block_message")), req);
        if (req.get("compalain_title").trim().isEmpty()) return result("201", "Please add a complaint title");
        Map<String, Object> row = map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "compalain_title", req.get("compalain_title"),
                "complain_description", req.get("complain_description"), "complaint_category", req.get("complaint_category"),
                "complain_status", req.get("complain_status").isEmpty() ? "0" : req.get("complain_status"),
                "complain_date", now(), "feedback_msg", "", "rating_star", "", "complain_photo", "",
                "complaint_voice", "", "complaint_video", "");
        for (String part : new String[]{"complain_photo", "complaint_voice", "complaint_video"}) {
            String name = fileName(req, part);
            if (name != null) row.put(part, store.baseUrl + "img/complain/" + name);
        }
        store.insert("complaints", "complain_id", row);
        row.put("complain_no", "CMP" + Store.s(row, "complain_id"));
        track(Store.s(row, "complain_id"), req.get("complain_description"), req.get("user_name"));
        Map<String, Object> reply = result("200", "Complaint added");
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(view(row, false));
        reply.put("complain", one);
        return withBlock(reply, req);
    }

    private Map<String, Object> edit(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such complaint");
        row.put("complain_status", req.get("complaint_status"));
        String photo = fileName(req, "complain_photo");
        if (photo != null) row.put("complain_photo", store.baseUrl + "img/complain/" + photo);
        track(req.get("complain_id"), req.get("complain_description"), req.get("user_name"));
        Map<String, Object> reply = result("200", "Complaint updated");
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(view(row, false));
        reply.put("complain", one);
        return withBlock(reply, req);
    }

    private Map<String, Object> feedback(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such complaint");
        if (!Store.s(row, "complain_status").equals("1")) return result("201", "Only a closed complaint can be rated");
        row.put("rating_star", req.get("rating_star"));
        row.put("feedback_msg", req.get("feedback_msg"));
        return result("200", "Thank you for your feedback");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> row = mine(req);
        if (row == null) return result("201", "No such complaint");
        store.table("complaints").remove(row);
        store.table("complaint_tracks").removeIf(step -> Store.s(step, "complain_id").equals(req.get("complain_id")));
        return withBlock(result("200", "Complaint deleted"), req);
    }
}
