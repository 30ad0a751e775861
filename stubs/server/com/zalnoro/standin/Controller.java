// Stand-in for the app's backend: what every *_controller.php stand-in shares.
package com.zalnoro.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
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

    /** The LoginResponse of a member: the member with its unit and the society. */
    final Map<String, Object> session(Map<String, Object> member, String message) {
        Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
        Map<String, Object> reply = result("200", message);
        reply.put("success", true);
        reply.putAll(pick(withUnit(member), "user_id", "user_first_name", "user_last_name", "user_full_name", "user_mobile",
                "country_code", "user_email", "user_profile_pic", "gender", "user_type", "member_status",
                "member_date_of_birth", "blood_group", "designation", "company_name", "company_address",
                "plot_lattitude", "plot_longitude", "public_mobile", "visitor_approved", "get_business_data",
                "block_id", "block_name", "floor_id", "floor_name", "unit_id", "unit_name", "unit_status"));
        reply.put("alt_mobile", Store.s(member, "alt_mobile"));
        reply.put("country_code_alt", Store.s(member, "country_code_alt"));
        // ProfileSetupScreenActivity shows the business type the member registered with
        reply.put("professional_type", Store.s(member, "professional_type"));
        reply.put("professional_type_other", Store.s(member, "professional_type_other"));
        reply.putAll(pick(member, "facebook", "instagram", "linkedin"));
        reply.putAll(pick(society, "society_id", "society_name", "society_address", "society_latitude",
                "society_longitude", "city_name", "currency", "ch_booking_prefix", "ch_booking_suffix"));
        reply.put("base_url", society.get("sub_domain"));
        reply.put("user_role", Store.s(member, "user_type"));
        reply.put("label_member_type", "Member");
        reply.put("label_setting_apartment", "Unit");
        reply.put("label_setting_resident", "Resident");
        reply.put("is_firebase", Store.b(society, "is_firebase"));
        reply.put("socket_flag", "0");
        reply.put("no_of_guest", 0);
        reply.put("financial_tab", false);
        reply.put("emergency", new ArrayList<>());
        return reply;
    }
}
