// Stand-in for the app's backend: kbg_controller.php (the KBG quiz game).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The society's KBG games; a game's questions in order (refused once the member has played it);
 * the submitted result of a member (points won and right answers, once per game); and a game's
 * results.
 */
final class KbgController extends Controller {

    KbgController() {
        super("kbg_controller.php");
        on("getKbg", this::getKbg);
        on("getKbgQuestion", this::getKbgQuestion);
        on("submitResult", this::submitResult);
        on("getResult", this::getResult);
    }

    private Map<String, Object> getKbg(Req req) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map<String, Object> game : store.where("kbg_games", "society_id", req.get("society_id"))) {
            games.add(pick(game, "kbg_game_id", "kbg_game_name", "category_name", "kbg_game_sponsor_name", "sponsor_image", "sponsor_url"));
        }
        Map<String, Object> reply = games.isEmpty() ? result("201", "No game found") : result("200", "Success");
        reply.put("game", games);
        return reply;
    }

    private List<Map<String, Object>> questions(String gameId) {
        List<Map<String, Object>> list = new ArrayList<>(store.where("kbg_questions", "kbg_game_id", gameId));
        list.sort((a, b) -> Integer.compare(Integer.parseInt(Store.s(a, "position")), Integer.parseInt(Store.s(b, "position"))));
        return list;
    }

    private Map<String, Object> played(Req req) {
        return store.one("kbg_results", "kbg_game_id", req.get("kbg_game_id"), "society_id", req.get("society_id"), "user_id", req.get("user_id"));
    }

    private Map<String, Object> getKbgQuestion(Req req) {
        if (played(req) != null) return result("201", "You have already played this game");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> question : questions(req.get("kbg_game_id"))) {
            list.add(pick(question, "kbg_question_id", "question", "option_one", "option_two", "option_three", "option_four",
                    "correct_option", "win_point", "win_point_view", "question_time"));
        }
        Map<String, Object> reply = list.isEmpty() ? result("201", "No question found") : result("200", "Success");
        reply.put("question", list);
        return reply;
    }

    private Map<String, Object> submitResult(Req req) {
        if (played(req) != null) return result("201", "You have already played this game");
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        store.insert("kbg_results", "kbg_result_id", map("kbg_game_id", req.get("kbg_game_id"), "society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "user_full_name", req.get("user_full_name"), "user_profile_pic", req.get("user_profile_pic"),
                "unit_name", req.get("unit_name"), "society_name", Store.s(society, "society_name"),
                "wining_point", req.get("wining_point"), "currect_answer", req.get("currect_answer")));
        Map<String, Object> reply = result("200", "Your result is saved");
        reply.put("wining_point", req.get("wining_point"));
        reply.put("currect_answer", req.get("currect_answer"));
        // the last question of a game is held in reserve and never asked
        reply.put("total_question", String.valueOf(Math.max(questions(req.get("kbg_game_id")).size() - 1, 0)));
        return reply;
    }

    private Map<String, Object> getResult(Req req) {
        List<Map<String, Object>> winners = new ArrayList<>();
        for (Map<String, Object> row : store.where("kbg_results", "kbg_game_id", req.get("kbg_game_id"))) {
            winners.add(pick(row, "society_id", "user_id", "user_full_name", "user_profile_pic", "unit_name", "society_name",
                    "wining_point", "currect_answer"));
        }
        Map<String, Object> reply = winners.isEmpty() ? result("201", "No result yet") : result("200", "Success");
        reply.put("winner_users", winners);
        return reply;
    }
}
