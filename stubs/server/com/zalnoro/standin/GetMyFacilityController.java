// Stand-in for the app's backend: get_my_facility_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getFacility: the bookings of the member's unit, newest first (MyFacilityResponse). */
final class GetMyFacilityController extends Controller {

    GetMyFacilityController() {
        super("get_my_facility_controller.php");
        on("getFacility", this::bookings);
    }

    private Map<String, Object> bookings(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> booking : store.where("facility_bookings", "society_id", req.get("society_id"), "unit_id", req.get("unit_id"))) {
            Map<String, Object> facility = store.one("facilities", "facility_id", Store.s(booking, "facility_id"));
            Map<String, Object> row = pick(booking, "invoice_url", "booked_date", "booking_expire_date", "booking_start_time",
                    "booking_end_time", "no_of_person", "receive_amount", "payment_status");
            row.put("facility_name", Store.s(facility, "facility_name"));
            row.put("facility_photo", Store.s(facility, "facility_photo"));
            rows.add(0, row);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No bookings") : result("200", "Success");
        reply.put("booking", rows);
        return reply;
    }
}
