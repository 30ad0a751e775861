// Stand-in for the app's backend: fast_member_list_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getAllDetailsNewTag: the member directory of one block (AllDetailsResponse): every block, the
 * block's floors, and its units, each unit with its active members (a vacant unit once, without a
 * member). The floor name is given on the first unit of each floor. Filters: floor, blood group,
 * business category; with the user's position each geo-tagged member gets radius_distance (metres).
 */
final class FastMemberListController extends Controller {

    FastMemberListController() {
        super("fast_member_list_controller.php");
        on("getAllDetailsNewTag", this::getAllDetails);
    }

    private Map<String, Object> getAllDetails(Req req) {
        String societyId = req.get("society_id");
        String blockId = req.get("block_id").isEmpty() || req.get("block_id").equals("-1") ? req.get("my_block_id") : req.get("block_id");
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> block : store.where("blocks", "society_id", societyId)) {
            Map<String, Object> row = pick(block, "block_id", "block_name");
            row.put("active", Store.s(block, "block_id").equals(blockId));
            row.put("total_population", String.valueOf(members(store, Store.s(block, "block_id"), "", "", "").size()));
            blocks.add(row);
        }
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : store.where("floors", "society_id", societyId, "block_id", blockId)) {
            floors.add(pick(floor, "floor_id", "floor_name", "block_id"));
        }
        List<Map<String, Object>> units = units(store, blockId, req.get("floor_id"), req.get("blood_group"), req.get("professional_type"),
                req.get("user_latitude"), req.get("user_longitude"));
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : store.table("business_categories")) categories.add(pick(category, "category_industry"));
        Map<String, Object> reply = result("200", "Success");
        reply.put("blocks", blocks);
        reply.put("list_blocks", blocks);
        reply.put("floor", floors);
        reply.put("units", units);
        reply.put("business_categories", categories);
        return reply;
    }

    /**
     * The active members of a block (with a login, "1", or a family member without one, "2"),
     * optionally of one floor, blood group and business category.
     */
    static List<Map<String, Object>> members(Store store, String blockId, String floorId, String bloodGroup, String business) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> member : store.where("members")) {
            if (Store.s(member, "user_status").equals("0")) continue;
            Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
            if (unit == null || !Store.s(unit, "block_id").equals(blockId)) continue;
            if (!floorId.isEmpty() && !floorId.equals("-1") && !floorId.equals(Store.s(unit, "floor_id"))) continue;
            if (!bloodGroup.isEmpty() && !bloodGroup.equalsIgnoreCase(Store.s(member, "blood_group"))) continue;
            if (!business.isEmpty()) {
                Map<String, Object> details = store.one("professional_details", "user_id", Store.s(member, "user_id"));
                if (details == null || !business.equalsIgnoreCase(Store.s(details, "business_categories"))) continue;
            }
            found.add(member);
        }
        return found;
    }

    /**
     * The units of a block as MemberResponse.Unit rows, floor by floor. With a filter, only the
     * units of matching members; without one, vacant units too.
     */
    static List<Map<String, Object>> units(Store store, String blockId, String floorId, String bloodGroup, String business, String lat, String lng) {
        boolean filtered = !bloodGroup.isEmpty() || !business.isEmpty();
        List<Map<String, Object>> members = members(store, blockId, floorId, bloodGroup, business);
        List<Map<String, Object>> blockUnits = new ArrayList<>(store.where("units", "block_id", blockId));
        blockUnits.sort(Comparator.comparing((Map<String, Object> u) -> Store.s(u, "floor_id")).thenComparing(u -> Store.s(u, "unit_name")));
        List<Map<String, Object>> rows = new ArrayList<>();
        String lastFloor = null;
        for (Map<String, Object> unit : blockUnits) {
            if (!floorId.isEmpty() && !floorId.equals("-1") && !floorId.equals(Store.s(unit, "floor_id"))) continue;
            List<Map<String, Object>> living = new ArrayList<>();
            for (Map<String, Object> member : members) {
                if (Store.s(member, "unit_id").equals(Store.s(unit, "unit_id"))) living.add(member);
            }
            if (living.isEmpty() && filtered) continue;
            if (living.isEmpty()) living.add(null);
            for (Map<String, Object> member : living) {
                Map<String, Object> floor = store.one("floors", "floor_id", Store.s(unit, "floor_id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("unit_id", Store.s(unit, "unit_id"));
                row.put("unit_name", Store.s(unit, "unit_name"));
                row.put("floor_id", Store.s(unit, "floor_id"));
                row.put("floor_name", Store.s(unit, "floor_id").equals(lastFloor) ? "" : Store.s(floor, "floor_name"));
                row.put("user_block_id", blockId);
                row.put("user_id", Store.s(member, "user_id"));
                row.put("user_full_name", member == null ? "" : Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
                row.put("title", member == null ? "" : Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
                row.put("user_mobile", Store.s(member, "user_mobile"));
                row.put("user_email", Store.s(member, "user_email"));
                row.put("public_mobile", Store.s(member, "public_mobile"));
                row.put("user_profile_pic", Store.s(member, "user_profile_pic"));
                row.put("radius_distance", distance(store, Store.s(member, "user_id"), lat, lng));
                rows.add(row);
                lastFloor = Store.s(unit, "floor_id");
            }
        }
        return rows;
    }

    /** Metres from the given position to the member's geo tag, "" without either. */
    static String distance(Store store, String userId, String lat, String lng) {
        Map<String, Object> tag = store.one("geo_tags", "user_id", userId);
        if (tag == null || lat.isEmpty() || lng.isEmpty()) return "";
        double lat1 = Math.toRadians(Double.parseDouble(lat)), lat2 = Math.toRadians(Double.parseDouble(Store.s(tag, "plot_lattitude")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(Store.s(tag, "plot_longitude")) - Double.parseDouble(lng));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return String.valueOf(Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))));
    }
}
