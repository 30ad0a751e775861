// Stand-in for the app's backend: switch_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** switchCloseGatekeeper: the member marks the unit closed (unit_status "1") or open for the gatekeeper. */
final class SwitchController extends Controller {

    SwitchController() {
        super("switch_controller.php");
        on("switchCloseGatekeeper", this::closeApartment);
    }

    private Map<String, Object> closeApartment(Req req) {
        Map<String, Object> unit = store.one("units", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"));
        if (unit == null) return result("201", "No such unit");
        unit.put("unit_close_for_gatekeeper", req.get("unit_status"));
        return result("200", store.text(req.get("language_id"), "setting_updated"));
    }
}
