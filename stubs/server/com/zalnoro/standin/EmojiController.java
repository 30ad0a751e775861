// Stand-in for the app's backend: emoji_response.json (served from the common URL).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getEmoji: every emoji of the keyboards with its category (EmojiResponse.emoji_category). */
final class EmojiController extends Controller {

    EmojiController() {
        super("emoji_response.json");
        on("getEmoji", req -> {
            List<Map<String, Object>> emojis = new ArrayList<>();
            for (Map<String, Object> emoji : store.table("emojis")) emojis.add(pick(emoji, "emoji", "category", "category_name", "group"));
            Map<String, Object> reply = result("200", "Success");
            reply.put("emoji_category", emojis);
            return reply;
        });
    }
}
