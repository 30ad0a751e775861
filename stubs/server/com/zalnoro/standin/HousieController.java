// Stand-in for the app's backend: housie_controller.php (the Housie game).
package com.zalnoro.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Housie rooms of a society. A room starts at game_start_time and asks its questions one every
 * question_time seconds; it is over once all are asked. Joining gives the member a ticket of 3
 * rows of 9 cells, 5 answers a row taken from the room's answers. A claim of a rule (first,
 * middle or last line, full house) wins when every answer of those rows was asked by now and the
 * rule still has room for winners (total_player). Rooms seeded with start_in_minutes start that
 * many minutes from the backend's start.
 */
final class HousieController extends Controller {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    HousieController() {
        super("housie_controller.php");
        on("getGameNew", this::getGameNew);
        on("joinRoom", this::joinRoom);
        on("getJoinUsers", this::getJoinUsers);
        on("getRules", this::getRules);
        on("claimTicket", this::claimTicket);
        on("getWinner", this::getWinner);
        on("getResult", this::getResult);
    }

    private Map<String, Object> room(String roomId) {
        Map<String, Object> room = store.one("housie_rooms", "room_id", roomId);
        if (room != null && !room.containsKey("game_start_time")) {
            long minutes = Long.parseLong(Store.s(room, "start_in_minutes"));
            room.put("game_start_time", LocalDateTime.now().plusMinutes(minutes).withNano(0).format(TIME));
        }
        return room;
    }

    private List<Map<String, Object>> questions(String roomId) {
        List<Map<String, Object>> list = new ArrayList<>(store.where("housie_questions", "room_id", roomId));
        list.sort((a, b) -> Integer.compare(Integer.parseInt(Store.s(a, "position")), Integer.parseInt(Store.s(b, "position"))));
        return list;
    }

    /** Seconds since the room's start (negative before it). */
    private long elapsed(Map<String, Object> room) {
        return java.time.Duration.between(LocalDateTime.parse(Store.s(room, "game_start_time"), TIME), LocalDateTime.now()).getSeconds();
    }

    /** How many questions have been asked by now. */
    private int asked(Map<String, Object> room) {
        long elapsed = elapsed(room);
        if (elapsed < 0) return 0;
        long step = Long.parseLong(Store.s(room, "question_time"));
        return (int) Math.min(questions(Store.s(room, "room_id")).size(), elapsed / step + 1);
    }

    private boolean over(Map<String, Object> room) {
        long step = Long.parseLong(Store.s(room, "question_time"));
        return elapsed(room) >= step * questions(Store.s(room, "room_id")).size();
    }

    private List<Map<String, Object>> rules(String roomId) {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Map<String, Object> rule : store.where("housie_rules", "room_id", roomId)) {
            Map<String, Object> row = pick(rule, "master_rule_id", "rule_name", "rule_points", "total_player");
            List<Map<String, Object>> winners = new ArrayList<>();
            for (Map<String, Object> winner : store.where("housie_winners", "room_id", roomId, "master_rule_id", Store.s(rule, "master_rule_id"))) {
                winners.add(pick(winner, "user_name", "user_profile_pic"));
            }
            row.put("rule_winner", winners);
            rules.add(row);
        }
        return rules;
    }

    private Map<String, Object> getGameNew(Req req) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> row : store.where("housie_rooms", "society_id", req.get("society_id"))) {
            Map<String, Object> room = room(Store.s(row, "room_id"));
            Map<String, Object> item = pick(room, "room_id", "room_no", "game_name", "game_start_time", "sponsor_name");
            item.put("joined_users", String.valueOf(store.where("housie_joins", "room_id", Store.s(room, "room_id")).size()));
            item.put("is_joined", store.one("housie_joins", "room_id", Store.s(room, "room_id"), "user_id", req.get("user_id")) != null);
            item.put("is_game_over", over(room));
            rooms.add(item);
        }
        Map<String, Object> reply = rooms.isEmpty() ? result("201", "No game found") : result("200", "Success");
        reply.put("room", rooms);
        return reply;
    }

    private Map<String, Object> joinRoom(Req req) {
        Map<String, Object> room = room(req.get("room_id"));
        if (room == null) return result("201", "No game found");
        List<Map<String, Object>> questions = questions(req.get("room_id"));
        Map<String, Object> ticket = store.one("housie_tickets", "room_id", req.get("room_id"), "user_id", req.get("user_id"));
        if (ticket == null && !over(room)) {
            Map<String, Object> member = store.one("members", "user_id", req.get("user_id"));
            store.insert("housie_joins", "join_id", map("room_id", req.get("room_id"), "user_id", req.get("user_id"),
                    "user_name", req.get("user_name"), "user_profile_pic", Store.s(member, "user_profile_pic"),
                    "unit_name", Store.s(withUnit(member), "unit_name")));
            ticket = store.insert("housie_tickets", "ticket_id", map("room_id", req.get("room_id"), "user_id", req.get("user_id"),
                    "cells", newTicket(questions)));
        }
        Map<String, Object> reply = result("200", "Joined " + Store.s(room, "game_name"));
        reply.put("room_id", Store.s(room, "room_id"));
        reply.put("room_no", Store.s(room, "room_no"));
        reply.put("seconds_to_start", Math.max(0, -elapsed(room)));
        reply.put("question_time", Long.parseLong(Store.s(room, "question_time")));
        reply.put("current_question", Math.max(asked(room) - 1, 0));
        reply.put("is_game_over", over(room));
        reply.put("ticket", ticket == null ? new ArrayList<>() : ticket.get("cells"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> question : questions) list.add(pick(question, "question_id", "question", "answer"));
        reply.put("question", list);
        return reply;
    }

    /** 3 rows of 9 cells: 15 answers of the room, 5 a row in random columns, "" elsewhere. */
    private static List<String> newTicket(List<Map<String, Object>> questions) {
        List<String> answers = new ArrayList<>();
        for (Map<String, Object> question : questions) answers.add(Store.s(question, "answer"));
        Collections.shuffle(answers, RANDOM);
        List<String> cells = new ArrayList<>();
        int next = 0;
        for (int row = 0; row < 3; row++) {
            List<Integer> columns = new ArrayList<>();
            for (int column = 0; column < 9; column++) columns.add(column);
            Collections.shuffle(columns, RANDOM);
            Set<Integer> filled = new HashSet<>(columns.subList(0, 5));
            for (int column = 0; column < 9; column++) {
                cells.add(filled.contains(column) && next < answers.size() ? answers.get(next++) : "");
            }
        }
        return cells;
    }

    private Map<String, Object> getJoinUsers(Req req) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> join : store.where("housie_joins", "room_id", req.get("room_id"))) {
            users.add(pick(join, "user_name", "user_profile_pic", "unit_name"));
        }
        Map<String, Object> reply = users.isEmpty() ? result("201", "No player joined yet") : result("200", "Success");
        reply.put("users", users);
        return reply;
    }

    private Map<String, Object> getRules(Req req) {
        List<Map<String, Object>> rules = rules(req.get("room_id"));
        Map<String, Object> reply = rules.isEmpty() ? result("201", "No rule found") : result("200", "Success");
        reply.put("rules", rules);
        return reply;
    }

    private Map<String, Object> claimTicket(Req req) {
        Map<String, Object> room = room(req.get("room_id"));
        Map<String, Object> rule = store.one("housie_rules", "room_id", req.get("room_id"), "master_rule_id", req.get("master_rule_id"));
        Map<String, Object> ticket = store.one("housie_tickets", "room_id", req.get("room_id"), "user_id", req.get("user_id"));
        if (room == null || rule == null || ticket == null) return result("201", "Join the game first");
        String ruleName = Store.s(rule, "rule_name");
        List<Map<String, Object>> winners = store.where("housie_winners", "room_id", req.get("room_id"), "master_rule_id", req.get("master_rule_id"));
        for (Map<String, Object> winner : winners) {
            if (Store.s(winner, "user_id").equals(req.get("user_id"))) return result("201", "You already won " + ruleName);
        }
        if (winners.size() >= Integer.parseInt(Store.s(rule, "total_player"))) return result("201", ruleName + " is already won");
        Set<String> called = new HashSet<>();
        List<Map<String, Object>> questions = questions(req.get("room_id"));
        for (int i = 0; i < asked(room); i++) called.add(Store.s(questions.get(i), "answer").toLowerCase());
        @SuppressWarnings("unchecked")
        List<String> cells = (List<String>) ticket.get("cells");
        String type = Store.s(rule, "rule_type");
        for (int i = 0; i < cells.size(); i++) {
            int row = i / 9;
            boolean inRule = type.equals("full_house") || (type.equals("first_line") && row == 0)
                    || (type.equals("middle_line") && row == 1) || (type.equals("last_line") && row == 2);
            if (inRule && !cells.get(i).isEmpty() && !called.contains(cells.get(i).toLowerCase())) {
                return result("201", "Your ticket does not complete " + ruleName + " yet");
            }
        }
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"));
        store.insert("housie_winners", "winner_id", map("room_id", req.get("room_id"), "master_rule_id", req.get("master_rule_id"),
                "user_id", req.get("user_id"), "user_name", req.get("user_name"), "user_profile_pic", Store.s(member, "user_profile_pic")));
        return result("200", "Congratulations, you won " + ruleName);
    }

    private Map<String, Object> getWinner(Req req) {
        Map<String, Object> reply = result("200", "Success");
        reply.put("winner", rules(req.get("room_id")));
        return reply;
    }

    private Map<String, Object> getResult(Req req) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> row : store.where("housie_rooms", "society_id", req.get("society_id"))) {
            Map<String, Object> room = room(Store.s(row, "room_id"));
            if (!over(room)) continue;
            Map<String, Object> item = pick(room, "room_id", "game_name", "game_start_time");
            item.put("rule", rules(Store.s(room, "room_id")));
            results.add(item);
        }
        results.sort((a, b) -> Store.s(b, "game_start_time").compareTo(Store.s(a, "game_start_time")));
        Map<String, Object> reply = results.isEmpty() ? result("201", "No game played yet") : result("200", "Success");
        reply.put("result", results);
        return reply;
    }
}
