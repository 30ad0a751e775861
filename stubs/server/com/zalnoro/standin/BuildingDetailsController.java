// Stand-in for the app's backend: buildingDetails_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The society's own page. buildingDetails (BuildingDetailsResponse): its profile (the society row
 * with its society_profiles row: photos, builder, staff and parking figures), block, unit and
 * resident counts from the store, and the
 * committee. getCommitteeDetails (AssociationDetailsResponse): the profile with the committee types
 * and their members. getAssociationAbout (AssociationAboutResponse): the "about" entries.
 */
final class BuildingDetailsController extends Controller {

    BuildingDetailsController() {
        super("buildingDetails_controller.php");
        on("buildingDetails", this::building);
        on("getCommitteeDetails", this::committee);
        on("getAssociationAbout", this::about);
    }

    private Map<String, Object> profile(Map<String, Object> society) {
        Map<String, Object> profile = pick(society, "society_name", "society_address", "society_latitude", "society_longitude",
                "association_phone_number", "association_email", "association_website");
        profile.putAll(pick(store.one("society_profiles", "society_id", Store.s(society, "society_id")), "cover_photo", "socieaty_logo"));
        return profile;
    }

    private Map<String, Object> building(Req req) {
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        if (society == null) return result("201", "No such society");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(profile(society));
        reply.putAll(pick(store.one("society_profiles", "society_id", req.get("society_id")), "society_based", "builder_name", "builder_address", "builder_mobile", "no_of_staff",
                "car_capcity", "car_allocate", "bike_capcity", "bike_allocate"));
        reply.put("no_of_blocks", String.valueOf(store.where("blocks", "society_id", req.get("society_id")).size()));
        reply.put("no_of_units", String.valueOf(store.where("units", "society_id", req.get("society_id")).size()));
        // every member but those waiting for approval: family members without a login ("2") too
        reply.put("no_of_population", String.valueOf(store.where("members", "society_id", req.get("society_id")).stream()
                .filter(member -> !Store.s(member, "user_status").equals("0")).count()));
        List<Map<String, Object>> committee = new ArrayList<>();
        for (Map<String, Object> member : store.where("committee_members", "society_id", req.get("society_id"))) {
            committee.add(pick(member, "admin_name", "admin_mobile", "admin_email"));
        }
        reply.put("commitie", committee);
        return reply;
    }

    private Map<String, Object> committee(Req req) {
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        if (society == null) return result("201", "No such society");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(profile(society));
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : store.where("committee_types", "society_id", req.get("society_id"))) {
            types.add(pick(type, "committee_type_id", "committee_type_name"));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> member : store.where("committee_members", "society_id", req.get("society_id"))) {
            members.add(pick(member, "committee_type_id", "admin_name", "admin_mobile", "admin_email"));
        }
        reply.put("committee_type", types);
        reply.put("commitie", members);
        return reply;
    }

    private Map<String, Object> about(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : store.where("association_about", "society_id", req.get("society_id"))) {
            rows.add(pick(entry, "association_about_type", "association_about_data", "about_hyper_link"));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No data") : result("200", "Success");
        reply.put("association_about", rows);
        return reply;
    }
}
