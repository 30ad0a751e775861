// Stand-in for the app's backend: check_list_controller.php.
package com.zalnoro.standin;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Work-report checklists. getChecklist gives the society's checklists with their questions
 * (CheckListResponse: check_list); addChecklist keeps a member's answers to one of them (the
 * questions as JSON, each with its answer) (CommonResponse).
 */
final class CheckListController extends Controller {

    CheckListController() {
        super("check_list_controller.php");
        on("getChecklist", req -> {
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Map<String, Object> row : store.where("check_lists", "society_id", req.get("society_id"))) {
                lists.add(pick(row, "check_list_id", "check_list_title", "check_list_question"));
            }
            Map<String, Object> reply = lists.isEmpty() ? result("201", "No checklist found") : result("200", "Success");
            reply.put("check_list", lists);
            return reply;
        });
        on("addChecklist", req -> {
            if (store.one("check_lists", "check_list_id", req.get("check_list_id"), "society_id", req.get("society_id")) == null) {
                return result("201", "No such checklist");
            }
            List<Map<String, Object>> answers = StandInServer.GSON.fromJson(req.get("check_list_question"),
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
            store.insert("check_list_answers", "check_list_answer_id", map("society_id", req.get("society_id"),
                    "user_id", req.get("user_id"), "unit_id", req.get("unit_id"), "check_list_id", req.get("check_list_id"),
                    "answers", answers, "created_date", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            return result("200", "Checklist submitted");
        });
    }
}
