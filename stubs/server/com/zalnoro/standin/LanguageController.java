// Stand-in for the app's backend: language_controller.php.
package com.zalnoro.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getLanguageNew: the languages offered in a country (LanguageResponse). getLanguageValues: the
 * language table itself, one object of text key to text (or to an array of texts), which the app
 * keeps as JSON and reads with getJSONKeyStringObject(key); keys the language lacks carry the
 * society's default language text, as a partial translation does.
 */
final class LanguageController extends Controller {

    LanguageController() {
        super("language_controller.php");
        on("getLanguageNew", this::getLanguageNew);
        on("getLanguageValues", this::getLanguageValues);
    }

    private Map<String, Object> getLanguageNew(Req req) {
        List<Map<String, Object>> languages = req.get("country_id").isEmpty()
                ? store.table("languages") : store.where("languages", "country_id", req.get("country_id"));
        Map<String, Object> reply = languages.isEmpty() ? result("201", "No language found") : result("200", "Success");
        reply.put("language", languages);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> getLanguageValues(Req req) {
        Map<String, Object> pack = store.one("language_packs", "language_id", req.get("language_id"));
        if (pack == null) return result("201", "No such language");
        // a key the language lacks is answered with the society's default language text
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        Map<String, Object> base = society == null ? null : store.one("language_packs", "language_id", Store.s(society, "language_id"));
        Map<String, Object> values = base == null ? new LinkedHashMap<>() : new LinkedHashMap<>((Map<String, Object>) base.get("values"));
        values.putAll((Map<String, Object>) pack.get("values"));
        return values;
    }
}
