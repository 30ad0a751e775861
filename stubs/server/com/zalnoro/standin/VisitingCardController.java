// Stand-in for the app's backend: visiting_card_controller.php (on the master URL).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getCard: the business card templates offered to the society's members (CardResponse). */
final class VisitingCardController extends Controller {

    VisitingCardController() {
        super("visiting_card_controller.php");
        on("getCard", this::cards);
    }

    private Map<String, Object> cards(Req req) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : store.table("visit_cards")) {
            cards.add(pick(card, "visit_card_id", "card_image"));
        }
        Map<String, Object> reply = cards.isEmpty() ? result("201", "No template") : result("200", "Success");
        reply.put("visit_card", cards);
        return reply;
    }
}
