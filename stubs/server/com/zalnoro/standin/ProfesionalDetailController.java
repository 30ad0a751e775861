// Stand-in for the app's backend: profesional_detail_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * searchBusiness: the society's active members who gave their business (professional_details),
 * with name, company and unit (OccupationResponse). getAbout: one member's business details, with
 * the company name of the member (ProfessionalDetailResponse).
 */
final class ProfesionalDetailController extends Controller {

    ProfesionalDetailController() {
        super("profesional_detail_controller.php");
        on("searchBusiness", this::searchBusiness);
        on("getAbout", this::getAbout);
        on("addAbout", this::addAbout);
        on("setTeamAbout", this::setTeamAbout);
    }

    private static final String[] ABOUT = {"company_name", "employment_description", "designation", "company_address",
            "company_contact_number", "business_categories_sub", "professional_other", "company_website", "search_keyword",
            "plot_lattitude", "plot_longitude", "company_facebook_link", "company_instagram_link", "company_linked_in_link",
            "company_youtube_link", "company_twitter_link"};

    /** getAbout: the member's professional details (ProfessionalDetailResponse). */
    private Map<String, Object> getAbout(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        Map<String, Object> reply = result("200", "Success");
        Map<String, Object> business = store.one("professional_details", "user_id", req.get("user_id"));
        if (business != null) reply.putAll(business);
        reply.remove("user_id");
        // every field the screen reads is answered, empty where the member has none
        for (String field : ABOUT) {
            if (member.get(field) != null || !reply.containsKey(field)) reply.put(field, Store.s(member, field));
        }
        // the business e-mail the form saved, which the information screen reads as user_email
        reply.put("user_email", Store.s(member, "company_email"));
        reply.put("company_logo", Store.s(member, "company_logo"));
        reply.put("visiting_card", Store.s(member, "visiting_card"));
        // the logo's stored file name (sent back on save when no new logo is chosen), the brochure
        // and the business e-mail (which the form reopens with)
        reply.put("company_logo_old", Store.s(member, "company_logo_old"));
        reply.put("company_brochure", Store.s(member, "company_brochure"));
        reply.put("company_email", Store.s(member, "company_email"));
        return reply;
    }

    /**
     * addAbout: the primary member's professional details, with the company logo and the business
     * card picture when uploaded (kept as links on the member).
     */
    private Map<String, Object> addAbout(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        for (String field : ABOUT) member.put(field, req.get(field));
        // the form's e-mail is the business's (sent as user_email); the member's login e-mail stays
        member.put("company_email", req.get("user_email"));
        for (Req.Upload file : req.files) {
            member.put(file.name.equals("visiting_card") ? "visiting_card" : "company_logo",
                    store.baseUrl + "img/" + file.name + "/" + Store.s(member, "user_id") + "_" + file.fileName);
        }
        Map<String, Object> business = store.one("professional_details", "user_id", req.get("user_id"));
        if (business == null) business = store.insert("professional_details", "professional_detail_id", map("user_id", req.get("user_id")));
        business.put("business_categories_sub", req.get("business_categories_sub"));
        return result("200", store.text(req.get("language_id"), "profile_updated"));
    }

    /** setTeamAbout: a team member's "about" text. */
    private Map<String, Object> setTeamAbout(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        member.put("employment_description", req.get("employment_description"));
        return result("200", store.text(req.get("language_id"), "profile_updated"));
    }

    private Map<String, Object> searchBusiness(Req req) {
        List<Map<String, Object>> occupations = new ArrayList<>();
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), "user_status", "1")) {
            Map<String, Object> business = store.one("professional_details", "user_id", Store.s(member, "user_id"));
            if (business == null) continue;
            Map<String, Object> row = withUnit(member);
            Map<String, Object> occupation = pick(business, "business_categories", "business_categories_sub");
            occupation.putAll(pick(row, "user_id", "user_full_name", "company_name", "user_profile_pic"));
            occupation.put("block_name", Store.s(row, "unit_name"));
            occupations.add(occupation);
        }
        Map<String, Object> reply = occupations.isEmpty() ? result("201", "No data found") : result("200", "Success");
        reply.put("occupation", occupations);
        return reply;
    }
}
