// Stand-in for the app's backend: app_menu_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getAppMenu: the member home menu of a society, titles in the asked language (HomeMenuResponse),
 * with the society's festival pop-up while today lies from its festival_date to its end_date.
 */
final class AppMenuController extends Controller {

    AppMenuController() {
        super("app_menu_controller.php");
        on("getAppMenu", req -> menu(store, req.get("society_id"), req.get("language_id"), false));
    }

    /** The home menu of members or of guests (the guest one tells which items need registration). */
    static Map<String, Object> menu(Store store, String societyId, String languageId, boolean guest) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : store.where("app_menus", "society_id", societyId)) {
            if (!Store.b(row, guest ? "for_guest" : "for_member")) continue;
            Map<String, Object> item = pick(row, "app_menu_id", "menu_click", "menu_photo", "menu_link");
            item.put("menu_title", store.text(languageId, Store.s(row, "title_key")));
            item.put("registration_required", guest ? Store.s(row, "registration_required") : "0");
            items.add(item);
        }
        Map<String, Object> reply = items.isEmpty() ? result("201", "No menu") : result("200", "Success");
        reply.put("appmenu", items);
        reply.put("slider", SliderController.slides(store, societyId, ""));
        reply.put("currency", Store.s(store.one("societies", "society_id", societyId), "currency"));
        Map<String, Object> festival = null;
        String today = java.time.LocalDate.now().toString();
        for (Map<String, Object> row : store.where("festivals", "society_id", societyId)) {
            if (Store.s(row, "festival_date").compareTo(today) <= 0 && Store.s(row, "end_date").compareTo(today) >= 0) festival = row;
        }
        reply.put("active_status", festival == null ? "0" : "1");
        reply.put("view_status", Store.s(festival, "view_status"));
        reply.put("advertisement_url", festival == null ? "" : store.baseUrl + Store.s(festival, "advertisement_url"));
        reply.put("festival_date", Store.s(festival, "festival_date"));
        reply.put("festival_number", Store.s(festival, "festival_number"));
        reply.put("festival_url", Store.s(festival, "festival_url"));
        reply.put("festival_video", Store.s(festival, "festival_video"));
        reply.put("sp_bg_url", "");
        reply.put("sp_bg_colour_code", "");
        reply.put("upi_list", new ArrayList<>());
        return reply;
    }
}
