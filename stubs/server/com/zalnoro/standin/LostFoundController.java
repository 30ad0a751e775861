// Stand-in for the app's backend: lost_found_controller.php.
package com.zalnoro.standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The society's lost-and-found board. getListNew lists its items, newest first
 * (LostFoundResponse: lostfound); addLostFound and updateLostFound take the multipart form
 * (lost_found_type "1" lost, "0" found; an optional lost_found_image file), deleteLostFound
 * removes an item of the asker's (CommonResponse).
 */
final class LostFoundController extends Controller {

    LostFoundController() {
        super("lost_found_controller.php");
        on("getListNew", this::list);
        on("addLostFound", this::add);
        on("updateLostFound", this::update);
        on("deleteLostFound", this::delete);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : store.where("lost_found", "society_id", req.get("society_id"))) {
            items.add(0, pick(row, "lost_found_master_id", "lost_found_title", "lost_found_description", "lost_found_type",
                    "lost_found_image", "user_id", "user_name", "lost_found_date"));
        }
        Map<String, Object> reply = items.isEmpty() ? result("201", "No item found") : result("200", "Success");
        reply.put("lostfound", items);
        return reply;
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> row = map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "block_id", req.get("block_id"),
                "lost_found_date", LocalDateTime.now().withNano(0).toString().replace('T', ' '), "lost_found_image", "");
        fill(row, req);
        store.insert("lost_found", "lost_found_master_id", row);
        return result("200", "Your item has been posted");
    }

    private Map<String, Object> update(Req req) {
        Map<String, Object> row = store.one("lost_found", "lost_found_master_id", req.get("lost_found_master_id"), "user_id", req.get("user_id"));
        if (row == null) return result("201", "No such item");
        fill(row, req);
        return result("200", "Your item has been updated");
    }

    private void fill(Map<String, Object> row, Req req) {
        row.put("lost_found_title", req.get("lost_found_title"));
        row.put("lost_found_description", req.get("lost_found_description"));
        row.put("lost_found_type", "1".equals(req.get("lost_found_type")) ? "Lost" : "Found");
        row.put("user_name", req.get("user_name"));
        for (Req.Upload file : req.files) {
            if (file.name.equals("lost_found_image")) row.put("lost_found_image", store.baseUrl + "img/lost_found/" + file.fileName);
        }
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> row = store.one("lost_found", "lost_found_master_id", req.get("lost_found_master_id"), "user_id", req.get("user_id"));
        if (row == null) return result("201", "No such item");
        store.table("lost_found").remove(row);
        return result("200", "Item deleted");
    }
}
