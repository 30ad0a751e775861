// Stand-in for the app's backend: securityAlertAppListController.php.
package com.zalnoro.standin;

import java.util.List;
import java.util.Map;

/** getSecurityAlertApp: the apps the backend warns about (SecurityAlertAppResponse). */
final class SecurityAlertAppController extends Controller {

    SecurityAlertAppController() {
        super("securityAlertAppListController.php");
        on("getSecurityAlertApp", this::list);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> apps = store.table("security_alert_apps");
        Map<String, Object> reply = apps.isEmpty() ? result("201", "No apps") : result("200", "Success");
        reply.put("app_list", apps);
        return reply;
    }
}
