// Stand-in for the app's backend: check_login_status.php.
package com.zalnoro.standin;

import java.util.Map;

/** check_login: whether the member may stay signed in; records the device and app version seen. */
final class CheckLoginStatusController extends Controller {

    CheckLoginStatusController() {
        super("check_login_status.php");
        on("check_login", this::checkLogin);
    }

    private Map<String, Object> checkLogin(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null || !Store.s(member, "user_status").equals("1")) return result("201", "Your account is not active");
        member.put("phone_model", req.get("phone_model"));
        member.put("phone_brand", req.get("phone_brand"));
        member.put("app_version_code", req.get("app_version_code"));
        return result("200", "Active");
    }
}
