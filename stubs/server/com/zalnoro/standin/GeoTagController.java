// Stand-in for the app's backend: geo_tag_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getgeoTag: the society's geo-tagged active members (GeoTagMembersResponse) with their distance
 * from the user, optionally one member (other_user_id) or those of a block, floor, blood group,
 * business category and radius (metres).
 */
final class GeoTagController extends Controller {

    GeoTagController() {
        super("geo_tag_controller.php");
        on("getgeoTag", this::getGeoTag);
    }

    private Map<String, Object> getGeoTag(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> tag : store.table("geo_tags")) {
            Map<String, Object> member = store.one("members", "user_id", Store.s(tag, "user_id"), "society_id", req.get("society_id"), "user_status", "1");
            if (member == null) continue;
            if (!req.get("other_user_id").isEmpty() && !req.get("other_user_id").equals(Store.s(member, "user_id"))) continue;
            Map<String, Object> row = withUnit(member);
            if (!req.get("block_id").isEmpty() && !req.get("block_id").equals(Store.s(row, "block_id"))) continue;
            if (!req.get("floor_id").isEmpty() && !req.get("floor_id").equals(Store.s(row, "floor_id"))) continue;
            if (!req.get("blood_group").isEmpty() && !req.get("blood_group").equalsIgnoreCase(Store.s(member, "blood_group"))) continue;
            if (!req.get("professional_type").isEmpty()) {
                Map<String, Object> details = store.one("professional_details", "user_id", Store.s(member, "user_id"));
                if (details == null || !req.get("professional_type").equalsIgnoreCase(Store.s(details, "business_categories"))) continue;
            }
            String distance = FastMemberListController.distance(store, Store.s(member, "user_id"), req.get("user_latitude"), req.get("user_longitude"));
            String radius = req.get("radius").replaceAll("\\D+", "");
            if (!radius.isEmpty() && (distance.isEmpty() || Long.parseLong(distance) > Long.parseLong(radius))) continue;
            Map<String, Object> copy = pick(row, "user_id", "user_full_name", "unit_name");
            copy.putAll(pick(tag, "plot_lattitude", "plot_longitude"));
            copy.put("radius_distance", distance);
            found.add(copy);
        }
        Map<String, Object> reply = found.isEmpty() ? result("201", "No geo tagged members") : result("200", "Success");
        reply.put("member", found);
        return reply;
    }
}
