// Stand-in for the app's backend: resident_login_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * user_logout_new: the member leaves the society on this device (the device token is dropped);
 * without a society every one of the member's accounts is logged out.
 */
final class ResidentLoginController extends Controller {

    ResidentLoginController() {
        super("resident_login_controller.php");
        on("user_logout_new", this::logout);
    }

    private Map<String, Object> logout(Req req) {
        int count = 0;
        for (Map<String, Object> member : store.where("members", "user_mobile", req.get("user_mobile"))) {
            if (req.get("society_id").isEmpty() || req.get("society_id").equals(Store.s(member, "society_id"))) {
                member.put("user_token", "");
                count++;
            }
        }
        return count == 0 ? result("201", "No such member") : result("200", "Logged out");
    }
}
