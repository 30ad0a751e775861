// Stand-in for the app's backend: commercial_portal_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The login users of a commercial unit's entry portal: getCommercialUserList, addcommercialUser
 * (name, phone and password; a phone already used in the unit is refused), deleteCommercialUser.
 */
final class CommercialPortalController extends Controller {

    CommercialPortalController() {
        super("commercial_portal_controller.php");
        on("getCommercialUserList", this::list);
        on("addcommercialUser", this::add);
        on("deleteCommercialUser", this::delete);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> user : store.where("commercial_users", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"))) {
            users.add(pick(user, "user_entry_id", "name", "phone"));
        }
        Map<String, Object> reply = users.isEmpty() ? result("201", "No entry") : result("200", "Success");
        reply.put("commercial_users", users);
        return reply;
    }

    private Map<String, Object> add(Req req) {
        if (store.one("commercial_users", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"), "phone", req.get("phone")) != null) {
            return result("201", "This phone already has a login");
        }
        store.insert("commercial_users", "user_entry_id", map("society_id", req.get("society_id"), "unit_id", req.get("unit_id"),
                "name", req.get("name"), "phone", req.get("phone"), "password", req.get("password")));
        return result("200", "Login user added");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> user = store.one("commercial_users", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"),
                "user_entry_id", req.get("user_entry_id"));
        if (user == null) return result("201", "No such user");
        store.table("commercial_users").remove(user);
        return result("200", "Login user removed");
    }
}
