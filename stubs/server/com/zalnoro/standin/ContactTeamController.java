// Stand-in for the app's backend: contact_fincasysteam_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** request_society: keeps a request to list a society that the search did not find. */
final class ContactTeamController extends Controller {

    ContactTeamController() {
        super("contact_fincasysteam_controller.php");
        on("request_society", this::requestSociety);
    }

    private Map<String, Object> requestSociety(Req req) {
        Map<String, Object> row = map();
        for (String field : new String[]{"search_word", "new_name", "person_name", "person_email", "business_name",
                "location", "person_mobile", "country_code", "address", "feedback_type"}) {
            row.put(field, req.get(field));
        }
        store.insert("society_requests", "society_request_id", row);
        return result("200", "Thank you, we will contact you soon");
    }
}
