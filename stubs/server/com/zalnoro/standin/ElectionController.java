// Stand-in for the app's backend: get_election_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Elections. election_status: "4" nominations open, "1"/"2" voting, "3" closed, "0" result out.
 * getElectionListNew (ElectionResponse): upcoming and running ones under election, finished ones
 * under election_completed. ApplyForNomination: once a member, only while nominations are open;
 * ApplyStatus answers 200 once the member has applied. getElectionOptionList: the candidates
 * (approved nominations) and whether the member has voted. addElectionVote: once, while voting,
 * for a candidate of that election. getElectionResult: votes per candidate, and a tie at the top.
 */
final class ElectionController extends Controller {

    ElectionController() {
        super("get_election_controller.php");
        on("getElectionListNew", this::list);
        on("ApplyStatus", this::applyStatus);
        on("ApplyForNomination", this::nominate);
        on("getElectionOptionList", this::options);
        on("addElectionVote", this::vote);
        on("getElectionResult", this::result);
    }

    private Map<String, Object> election(Req req) {
        return store.one("elections", "election_id", req.get("election_id"), "society_id", req.get("society_id"));
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> completed = new ArrayList<>();
        for (Map<String, Object> election : store.where("elections", "society_id", req.get("society_id"))) {
            Map<String, Object> row = pick(election, "election_id", "election_name", "election_description", "election_status", "election_date");
            (Store.s(election, "election_status").equals("0") ? completed : upcoming).add(row);
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("election", upcoming);
        reply.put("election_completed", completed);
        return reply;
    }

    private Map<String, Object> applyStatus(Req req) {
        Map<String, Object> nomination = store.one("nominations", "election_id", req.get("election_id"), "user_id", req.get("user_id"));
        return nomination == null ? result("201", "You have not applied for nomination")
                : result("200", Store.s(nomination, "approved").equals("1") ? "Your nomination is approved" : "Your nomination is waiting for approval");
    }

    private Map<String, Object> nominate(Req req) {
        Map<String, Object> election = election(req);
        if (election == null) return result("201", "No such election");
        if (!Store.s(election, "election_status").equals("4")) return result("201", "Nominations are closed for this election");
        if (store.one("nominations", "election_id", req.get("election_id"), "user_id", req.get("user_id")) != null) {
            return result("201", "You have already applied for nomination");
        }
        store.insert("nominations", "election_user_id", map("election_id", req.get("election_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "option_name", req.get("user_name"), "approved", "0"));
        return result("200", "Your nomination has been submitted");
    }

    private List<Map<String, Object>> candidates(String electionId) {
        return store.where("nominations", "election_id", electionId, "approved", "1");
    }

    private Map<String, Object> options(Req req) {
        if (election(req) == null) return result("201", "No such election");
        Map<String, Object> reply = result("200", "Success");
        reply.put("option", VotingListController.tally(store, "election_votes", "election_id", req.get("election_id"),
                candidates(req.get("election_id")), "election_user_id"));
        reply.put("voting_submitted", store.one("election_votes", "election_id", req.get("election_id"), "user_id", req.get("user_id")) == null ? "0" : "1");
        reply.put("total_voting", String.valueOf(store.where("election_votes", "election_id", req.get("election_id")).size()));
        return reply;
    }

    private Map<String, Object> vote(Req req) {
        Map<String, Object> election = election(req);
        if (election == null) return result("201", "No such election");
        String status = Store.s(election, "election_status");
        if (!status.equals("1") && !status.equals("2")) return result("201", "Voting is not open for this election");
        if (store.one("nominations", "election_id", req.get("election_id"), "election_user_id", req.get("election_user_id"), "approved", "1") == null) {
            return result("201", "Please select a candidate of this election");
        }
        if (store.one("election_votes", "election_id", req.get("election_id"), "user_id", req.get("user_id")) != null) {
            return result("201", "You have already voted in this election");
        }
        store.table("election_votes").add(map("election_id", req.get("election_id"), "election_user_id", req.get("election_user_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id")));
        return result("200", "Thank you for your vote");
    }

    private Map<String, Object> result(Req req) {
        if (election(req) == null) return result("201", "No such election");
        List<Map<String, Object>> rows = VotingListController.tally(store, "election_votes", "election_id", req.get("election_id"),
                candidates(req.get("election_id")), "election_user_id");
        rows.sort((a, b) -> Integer.parseInt(Store.s(b, "total_vote")) - Integer.parseInt(Store.s(a, "total_vote")));
        Map<String, Object> reply = result("200", "Success");
        reply.put("total_voting", String.valueOf(store.where("election_votes", "election_id", req.get("election_id")).size()));
        reply.put("election_tie", rows.size() > 1 && !Store.s(rows.get(0), "total_vote").equals("0")
                && Store.s(rows.get(0), "total_vote").equals(Store.s(rows.get(1), "total_vote")));
        reply.put("result", rows);
        return reply;
    }
}
