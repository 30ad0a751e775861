// Stand-in for the app's backend: what every *_controller.php stand-in shares.
package com.zalnoro.standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * One controller file of the backend. Subclasses register their actions by the key the app sends
 * (the annotation name of the action field in RestCall) and answer in the JSON names of the
 * app's response model.
 */
abstract class Controller {

    static final SecureRandom RANDOM = new SecureRandom();

    final String path;
    Store store;
    private final Map<String, Function<Req, Map<String, Object>>> actions = new LinkedHashMap<>();

    Controller(String path) {
        this.path = path;
    }

    final void on(String action, Function<Req, Map<String, Object>> handler) {
        actions.put(action, handler);
    }

    /** The first body field that names one of this controller's actions, or null. */
    final String actionOf(Req req) {
        for (String key : req.keys()) {
            if (actions.containsKey(key)) return key;
        }
        return null;
    }

    final Map<String, Object> handle(String action, Req req) {
        return actions.get(action).apply(req);
    }

    /** A reply with status and message, to add the model's other fields to. */
    static Map<String, Object> result(String status, String message) {
        return map("status", status, "message", message);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A copy of the named fields of a row (missing ones are left out). */
    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String field : fields) {
            if (row.containsKey(field)) copy.put(field, row.get(field));
        }
        return copy;
    }

    /** The member row with its block, floor and unit fields (names and ids) joined in. */
    final Map<String, Object> withUnit(Map<String, Object> member) {
        Map<String, Object> row = new LinkedHashMap<>(member);
        Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        Map<String, Object> floor = store.one("floors", "floor_id", Store.s(unit, "floor_id"));
        Map<String, Object> block = store.one("blocks", "block_id", Store.s(unit, "block_id"));
        row.put("block_id", Store.s(block, "block_id"));
        row.put("block_name", Store.s(block, "block_name"));
        row.put("floor_id", Store.s(floor, "floor_id"));
        row.put("floor_name", Store.s(floor, "floor_name"));
        row.put("unit_name", Store.s(unit, "unit_name"));
        row.put("unit_status", Store.s(unit, "unit_status"));
        row.put("user_full_name", Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        return row;
    }

    static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(RANDOM.nextInt(10));
        return digits.toString();
    }

    static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
