// Stand-in for the app's backend: get_slider_controller.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getSlider: the home banners of the society (all-society ones and those of the member's block),
 * the members whose birthday is today and the society's other members (SliderResponse).
 */
final class SliderController extends Controller {

    SliderController() {
        super("get_slider_controller.php");
        on("getSlider", this::getSlider);
    }

    static List<Map<String, Object>> slides(Store store, String societyId, String blockId) {
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Map<String, Object> row : store.where("sliders", "society_id", societyId)) {
            String block = Store.s(row, "block_id");
            if (block.isEmpty() || block.equals(blockId)) {
                slides.add(pick(row, "slider_id", "slider_image_name", "slider_title", "slider_url"));
            }
        }
        return slides;
    }

    /**
     * Active members of the society (not waiting for approval) with their unit, one per person
     * (by mobile), except the asker.
     */
    static List<Map<String, Object>> people(Controller c, String societyId, String exceptUserId) {
        List<Map<String, Object>> people = new ArrayList<>();
        List<String> mobiles = new ArrayList<>();
        for (Map<String, Object> member : c.store.where("members", "society_id", societyId)) {
            if (Store.s(member, "user_status").equals("0")) continue;
            if (Store.s(member, "user_id").equals(exceptUserId) || mobiles.contains(Store.s(member, "user_mobile"))) continue;
            mobiles.add(Store.s(member, "user_mobile"));
            people.add(pick(c.withUnit(member), "user_id", "user_full_name", "user_profile_pic", "company_name",
                    "designation", "member_date_of_birth", "block_name", "unit_name"));
        }
        return people;
    }

    private Map<String, Object> getSlider(Req req) {
        String today = LocalDate.now().toString().substring(4);
        List<Map<String, Object>> birthdays = new ArrayList<>();
        for (Map<String, Object> person : people(this, req.get("society_id"), "")) {
            if (Store.s(person, "member_date_of_birth").endsWith(today)) birthdays.add(person);
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("slider", slides(store, req.get("society_id"), req.get("block_id")));
        reply.put("birthdays", birthdays);
        reply.put("member", people(this, req.get("society_id"), req.get("user_id")));
        return reply;
    }
}
