// Stand-in for the app's backend: voting_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Polls. getVotingListNew (VotingListResponse): the society's polls, the running ones
 * (newstatus "0") under data.voting and all of them under voting_array. getVotingOptionList
 * (VotingOptionResponse): the options with their votes, and whether this member has voted.
 * addVote: one vote per member, only while the poll runs, only for one of its options.
 * getVotingResult (ElectionResultResponse): each option's votes and share.
 */
final class VotingListController extends Controller {

    static final String OPEN = "0";

    VotingListController() {
        super("voting_list_controller.php");
        on("getVotingListNew", this::list);
        on("getVotingOptionList", this::options);
        on("addVote", this::vote);
        on("getVotingResult", this::result);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> current = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> poll : store.where("polls", "society_id", req.get("society_id"))) {
            Map<String, Object> row = pick(poll, "voting_id", "voting_question", "voting_description", "voting_end_date", "poll_attachment", "newstatus");
            all.add(row);
            if (Store.s(poll, "newstatus").equals(OPEN)) current.add(row);
        }
        Map<String, Object> reply = map("status", !all.isEmpty(), "response_code", 200, "message", all.isEmpty() ? "No poll found" : "Success");
        reply.put("data", map("voting", current));
        reply.put("voting_array", all);
        return reply;
    }

    /** Each option's name, votes and share of the poll's votes (whole percent). */
    static List<Map<String, Object>> tally(Store store, String table, String pollField, String pollId, List<Map<String, Object>> options, String idField) {
        int total = store.where(table, pollField, pollId).size();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> option : options) {
            int votes = store.where(table, pollField, pollId, idField, Store.s(option, idField)).size();
            rows.add(map("voting_option_id", Store.s(option, idField), "option_name", Store.s(option, "option_name"),
                    "total_vote", String.valueOf(votes), "percentage", String.valueOf(total == 0 ? 0 : votes * 100 / total)));
        }
        return rows;
    }

    private Map<String, Object> options(Req req) {
        Map<String, Object> poll = store.one("polls", "voting_id", req.get("voting_id"), "society_id", req.get("society_id"));
        if (poll == null) return result("201", "No such poll");
        boolean voted = store.one("poll_votes", "voting_id", req.get("voting_id"), "user_id", req.get("user_id")) != null;
        boolean open = Store.s(poll, "newstatus").equals(OPEN);
        Map<String, Object> reply = result("200", "Success");
        reply.put("option", tally(store, "poll_votes", "voting_id", req.get("voting_id"),
                store.where("poll_options", "voting_id", req.get("voting_id")), "voting_option_id"));
        reply.put("voting_submitted", voted ? "1" : "0");
        reply.put("total_voting", String.valueOf(store.where("poll_votes", "voting_id", req.get("voting_id")).size()));
        reply.put("voting_status", open ? "0" : "2");
        reply.put("voting_status_view", open ? "" : "This poll is closed");
        return reply;
    }

    private Map<String, Object> vote(Req req) {
        Map<String, Object> poll = store.one("polls", "voting_id", req.get("voting_id"), "society_id", req.get("society_id"));
        if (poll == null) return result("201", "No such poll");
        if (!Store.s(poll, "newstatus").equals(OPEN)) return result("201", "This poll is closed");
        if (store.one("poll_options", "voting_id", req.get("voting_id"), "voting_option_id", req.get("voting_option_id")) == null) {
            return result("201", "Please select an option of this poll");
        }
        if (store.one("poll_votes", "voting_id", req.get("voting_id"), "user_id", req.get("user_id")) != null) {
            return result("201", "You have already voted in this poll");
        }
        store.table("poll_votes").add(map("voting_id", req.get("voting_id"), "voting_option_id", req.get("voting_option_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id")));
        return result("200", "Thank you for your vote");
    }

    private Map<String, Object> result(Req req) {
        Map<String, Object> poll = store.one("polls", "voting_id", req.get("voting_id"), "society_id", req.get("society_id"));
        if (poll == null) return result("201", "No such poll");
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> rows = tally(store, "poll_votes", "voting_id", req.get("voting_id"),
                store.where("poll_options", "voting_id", req.get("voting_id")), "voting_option_id");
        reply.put("total_voting", String.valueOf(store.where("poll_votes", "voting_id", req.get("voting_id")).size()));
        reply.put("election_tie", false);
        reply.put("result", rows);
        return reply;
    }
}
