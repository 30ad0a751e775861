// Stand-in for the app's backend: emoji_response.json on the common URL (the emoji set).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getEmoji: the emoji of table emojis (EmojiResponse): the flat list (category, emoji_category)
 * and the same grouped by their group for the emoji panel's tabs (emojis, data.emojis).
 */
final class EmojiResponseController extends Controller {

    EmojiResponseController() {
        super("emoji_response.json");
        on("getEmoji", req -> emojis(store.table("emojis")));
    }

    static Map<String, Object> emojis(List<Map<String, Object>> emojis) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> emoji : emojis) {
            groups.computeIfAbsent(Store.s(emoji, "group"), k -> new ArrayList<>()).add(emoji);
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        groups.forEach((name, list) -> tabs.add(map("categoryName", name, "emojiList", list)));
        Map<String, Object> reply = emojis.isEmpty() ? result("201", "No emoji") : result("200", "Success");
        reply.put("success", emojis.isEmpty() ? 0 : 1);
        reply.put("category", emojis);
        reply.put("emoji_category", emojis);
        reply.put("emojis", tabs);
        reply.put("data", map("emojis", tabs));
        return reply;
    }
}
