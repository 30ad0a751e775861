// Stand-in for the app's backend: get_facility_controller.php.
package com.zalnoro.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The society's facilities and their free times (FacilityResponse, FacilityFullDetailsResponse,
 * FacilitystartTimeResponse, FacilityEndTimeResponse, FacilityMonthResponse). A facility is open
 * from open_hour to close_hour in one-hour slots; a slot is booked when a booking of the facility
 * whose dates hold the day overlaps it. Types: 0 by day, 1 by month, 3 by hour. bookFree keeps a
 * booking without a charge (create_group_controller.php#bookFacility) of the slot last checked.
 */
final class GetFacilityController extends Controller {

    GetFacilityController() {
        super("get_facility_controller.php");
        on("getFacility", this::list);
        on("getFullFacilityDetailsNewTax", this::details);
        on("checkFacilityDate", this::startTimes);
        on("checkFacilityTime", this::endTimes);
        on("checkFacilityMonth", this::months);
    }

    static String slot(int hour) {
        return String.format(Locale.ENGLISH, "%02d:00 %s", hour % 12 == 0 ? 12 : hour % 12, hour < 12 ? "AM" : "PM");
    }

    static int hour(String slot) {
        try {
            Date time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(slot);
            return (int) ((time.getTime() / 3600000L) % 24);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int number(Map<String, Object> row, String field) {
        return Integer.parseInt(Store.s(row, field));
    }

    private Map<String, Object> facility(Req req) {
        return store.one("facilities", "society_id", req.get("society_id"), "facility_id", req.get("facility_id"));
    }

    static String amountView(Map<String, Object> facility) {
        String per = Store.s(facility, "facility_type").equals("3") ? " / hour"
                : Store.s(facility, "facility_type").equals("1") ? " / month" : " / day";
        return "Rs. " + Store.s(facility, "facility_amount") + per;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("facilities", "society_id", req.get("society_id"))) {
            Map<String, Object> copy = pick(row, "facility_id", "facility_name", "facility_description", "facility_photo");
            copy.put("facility_amount_view", amountView(row));
            rows.add(copy);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No facilities") : result("200", "Success");
        reply.put("facility", rows);
        return reply;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> row = facility(req);
        if (row == null) return result("201", "No such facility");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(pick(row, "facility_id", "facility_name", "facility_type", "facility_address", "facility_amount",
                "facility_active_status", "person_limit", "balancesheet_id", "pay", "facility_photo"));
        reply.put("facility_amount_view", amountView(row));
        List<Map<String, Object>> photos = new ArrayList<>();
        photos.add(map("facility_image", Store.s(row, "facility_photo")));
        reply.put("facility_img", photos);
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (String day : Store.s(row, "open_days").split(",")) {
            List<Map<String, Object>> times = new ArrayList<>();
            times.add(map("opening_time", slot(number(row, "open_hour")) + " - " + slot(number(row, "close_hour"))));
            schedule.add(map("day_name", day, "time_slot", times));
        }
        reply.put("schedule_new", schedule);
        reply.put("facility_book_date", new ArrayList<>());
        return reply;
    }

    /** Whether a booking of the facility holds the day and the hour. */
    private boolean booked(String facilityId, String day, int hour) {
        for (Map<String, Object> booking : store.where("facility_bookings", "facility_id", facilityId)) {
            if (day.compareTo(Store.s(booking, "booked_date")) < 0 || day.compareTo(Store.s(booking, "booking_expire_date")) > 0) continue;
            int start = hour(Store.s(booking, "booking_start_time"));
            int end = hour(Store.s(booking, "booking_end_time"));
            if (start < 0 || (hour >= start && hour < end)) return true;
        }
        return false;
    }

    private Map<String, Object> startTimes(Req req) {
        Map<String, Object> row = facility(req);
        if (row == null) return result("201", "No such facility");
        if (req.get("book_date").compareTo(ResidentComplainController.now().substring(0, 10)) < 0) {
            return result("201", "Please choose today or a later date");
        }
        List<Map<String, Object>> slots = new ArrayList<>();
        for (int h = number(row, "open_hour"); h < number(row, "close_hour"); h++) {
            slots.add(map("time_slot", slot(h), "is_booked", booked(req.get("facility_id"), req.get("book_date"), h)));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("start_time", slots);
        return reply;
    }

    private Map<String, Object> endTimes(Req req) {
        Map<String, Object> row = facility(req);
        int start = hour(req.get("booking_start_time_days"));
        if (row == null || start < 0) return result("201", "No such time");
        // the free booking (bookFacility) names no date or time: it keeps the last date and start checked here
        store.table("facility_checks").removeIf(c -> Store.s(c, "facility_id").equals(req.get("facility_id")));
        store.table("facility_checks").add(map("facility_id", req.get("facility_id"), "book_date", req.get("book_date"),
                "booking_start_time", req.get("booking_start_time_days")));
        List<Map<String, Object>> slots = new ArrayList<>();
        // one hour for a day or month booking; for an hourly one up to the next booked hour
        int last = req.get("facility_type").equals("3") ? number(row, "close_hour") : start + 1;
        for (int h = start + 1; h <= last; h++) {
            slots.add(map("time_slot", slot(h), "is_booked", false));
            if (h < number(row, "close_hour") && booked(req.get("facility_id"), req.get("book_date"), h)) break;
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("start_time", slots);
        return reply;
    }

    private Map<String, Object> months(Req req) {
        Map<String, Object> row = facility(req);
        if (row == null) return result("201", "No such facility");
        List<Map<String, Object>> months = new ArrayList<>();
        for (int n : new int[]{1, 3, 6}) {
            months.add(map("month_name", n + (n == 1 ? " Month" : " Months"),
                    "booking_amount", String.valueOf(Integer.parseInt(Store.s(row, "facility_amount")) * n)));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("booking_month", months);
        return reply;
    }

    /**
     * A booking without a charge (create_group_controller.php#bookFacility), of the date and start
     * time the app last checked for the facility (checkFacilityTime), one slot long.
     */
    static Map<String, Object> bookFree(Store store, Req req) {
        Map<String, Object> facility = store.one("facilities", "society_id", req.get("society_id"), "facility_id", req.get("facility_id"));
        if (facility == null) return result("201", "No such facility");
        if (!Store.s(facility, "facility_amount").equals("0")) return result("201", "This facility is booked with a payment");
        Map<String, Object> checked = store.one("facility_checks", "facility_id", req.get("facility_id"));
        if (checked == null) return result("201", "Please select date and time");
        String day = Store.s(checked, "book_date");
        String start = Store.s(checked, "booking_start_time");
        Map<String, Object> booking = store.insert("facility_bookings", "facility_booking_id", map(
                "society_id", req.get("society_id"), "facility_id", req.get("facility_id"), "unit_id", req.get("unit_id"),
                "user_id", req.get("user_id"), "booked_date", day, "booking_expire_date", day,
                "booking_start_time", start, "booking_end_time", slot(hour(start) + 1), "no_of_person", req.get("no_of_person"),
                "receive_amount", "0", "payment_status", "0"));
        booking.put("invoice_url", store.baseUrl + "invoice/facility/" + Store.s(booking, "facility_booking_id"));
        return result("200", "Facility booked");
    }
}
