// Stand-in for the app's backend: contact_fincasysteam_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * request_society: keeps a request to list a society that the search did not find (the screen reads
 * flag "1" and vmsg).
 * getTeamDetails (FincasysTeamResponse): the app team's contacts for the country (by its id, or by its
 * dialling code when the app has no country id). send_feedback: keeps
 * a member's feedback to the app team (subject and message are needed).
 */
final class ContactTeamController extends Controller {

    ContactTeamController() {
        super("contact_fincasysteam_controller.php");
        on("request_society", this::requestSociety);
        on("getTeamDetails", this::team);
        on("send_feedback", this::feedback);
    }

    private Map<String, Object> requestSociety(Req req) {
        Map<String, Object> row = map();
        for (String field : new String[]{"search_word", "new_name", "person_name", "person_email", "business_name",
                "location", "person_mobile", "country_code", "address", "feedback_type"}) {
            row.put(field, req.get(field));
        }
        store.insert("society_requests", "society_request_id", row);
        Map<String, Object> reply = result("200", "Thank you, we will contact you soon");
        reply.put("flag", "1");
        reply.put("vmsg", reply.get("message"));
        return reply;
    }

    private Map<String, Object> team(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : store.table("app_team")) {
            boolean forCountry = req.get("country_id").isEmpty() ? Store.s(member, "country_code").equals(req.get("country_code"))
                    : Store.s(member, "country_id").equals(req.get("country_id"));
            if (forCountry) rows.add(pick(member, "team_name", "designation", "mobile", "email"));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No contacts found") : result("200", "Success");
        reply.put("team", rows);
        return reply;
    }

    private Map<String, Object> feedback(Req req) {
        if (req.get("subject").trim().isEmpty() || req.get("feedback_msg").trim().isEmpty()) {
            return result("201", "Please enter the subject and the message");
        }
        Map<String, Object> row = map();
        for (String field : new String[]{"society_id", "name", "email", "mobile", "country_code", "subject", "feedback_msg", "device", "app_version_code"}) {
            row.put(field, req.get(field));
        }
        store.insert("team_feedback", "team_feedback_id", row);
        return result("200", "Thank you, the app team will get back to you");
    }
}
