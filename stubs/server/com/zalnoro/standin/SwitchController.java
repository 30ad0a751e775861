// Stand-in for the app's backend: switch_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * switchCloseGatekeeper: the member marks the unit closed for the gatekeeper (unit_status "5") or
 * open again ("1" owner, "3" tenant); unit_close_for_gatekeeper keeps "1" while it is closed.
 */
final class SwitchController extends Controller {

    SwitchController() {
        super("switch_controller.php");
        on("switchCloseGatekeeper", this::closeApartment);
    }

    private Map<String, Object> closeApartment(Req req) {
        Map<String, Object> unit = store.one("units", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"));
        if (unit == null) return result("201", "No such unit");
        unit.put("unit_close_for_gatekeeper", "5".equals(req.get("unit_status")) ? "1" : "0");
        return result("200", store.text(req.get("language_id"), "setting_updated"));
    }
}
