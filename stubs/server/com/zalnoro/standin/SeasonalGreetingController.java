// Stand-in for the app's backend: seasonal_greeting_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getSeasonalGreetings: the greetings of the season with their card designs (background, title,
 * text colour and side) (SeasonalGreeatingNewResponse: greetings).
 */
final class SeasonalGreetingController extends Controller {

    SeasonalGreetingController() {
        super("seasonal_greeting_controller.php");
        on("getSeasonalGreetings", req -> {
            List<Map<String, Object>> greetings = new ArrayList<>(store.table("seasonal_greetings"));
            Map<String, Object> reply = greetings.isEmpty() ? result("201", "No greeting found") : result("200", "Success");
            reply.put("greetings", greetings);
            return reply;
        });
    }
}
