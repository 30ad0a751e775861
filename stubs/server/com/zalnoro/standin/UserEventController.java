// Stand-in for the app's backend: user_event_controller.php.
package com.zalnoro.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Society events for members (EventResponse, EventDetailsDataResponse, PassResponse,
 * CommonResponse). getEventList splits the events into upcoming and completed by their end date;
 * getEventDetailsNew answers one with its days, the passes each day has left and the unit's
 * booking of the day; bookEventUnpaid books passes of a free day (one booking a unit a day, no more
 * than the passes left; sent again, it replaces that booking's counts, the passes left counted
 * without it); cancelAttend cancels the unit's bookings of the event; getPassesDayWise
 * lists the passes of a booking, one a person.
 */
final class UserEventController extends Controller {

    UserEventController() {
        super("user_event_controller.php");
        on("getEventList", this::list);
        on("getEventDetailsNew", this::details);
        on("bookEventUnpaid", this::book);
        on("cancelAttend", this::cancel);
        on("getPassesDayWise", this::passes);
    }

    static String today() {
        return ResidentComplainController.now().substring(0, 10);
    }

    static String view(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    static Map<String, Object> listRow(Store store, Map<String, Object> event) {
        Map<String, Object> row = pick(event, "event_id", "event_title", "event_image");
        row.put("event_day_only", view(Store.s(event, "event_start_date"), "dd"));
        row.put("event_month_year_only", view(Store.s(event, "event_start_date"), "MMM yyyy"));
        row.put("event_end_view_only", view(Store.s(event, "event_end_date"), "dd MMM yyyy"));
        row.put("no_of_days", String.valueOf(store.where("event_days", "event_id", Store.s(event, "event_id")).size()));
        return row;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> completed = new ArrayList<>();
        for (Map<String, Object> event : store.where("events", "society_id", req.get("society_id"))) {
            (Store.s(event, "event_end_date").compareTo(today()) >= 0 ? upcoming : completed).add(listRow(store, event));
        }
        Map<String, Object> reply = upcoming.isEmpty() && completed.isEmpty() ? result("201", "No events") : result("200", "Success");
        reply.put("event_upcoming", upcoming);
        reply.put("event_completed", completed);
        return reply;
    }

    /** Passes of the day booked so far, by kind: adult, child, guest. */
    static int[] booked(Store store, String table, String dayId) {
        int[] sum = new int[3];
        for (Map<String, Object> attend : store.where(table, "events_day_id", dayId)) {
            sum[0] += Integer.parseInt(Store.s(attend, "adult_person"));
            sum[1] += Integer.parseInt(Store.s(attend, "child_person"));
            sum[2] += Integer.parseInt(Store.s(attend, "guest_person"));
        }
        return sum;
    }

    static Map<String, Object> dayRow(Store store, Map<String, Object> day, String table, Map<String, Object> mine) {
        Map<String, Object> row = pick(day, "events_day_id", "event_id", "event_day_name", "event_day_date", "event_type",
                "day_booking_open", "adult_charge", "child_charge", "guest_charge", "maximum_pass_adult",
                "maximum_pass_children", "maximum_pass_guests", "balancesheet_id");
        int[] used = booked(store, table, Store.s(day, "events_day_id"));
        row.put("remaining_pass_adult", String.valueOf(Integer.parseInt(Store.s(day, "maximum_pass_adult")) - used[0]));
        row.put("remaining_pass_children", String.valueOf(Integer.parseInt(Store.s(day, "maximum_pass_children")) - used[1]));
        row.put("remaining_pass_guests", String.valueOf(Integer.parseInt(Store.s(day, "maximum_pass_guests")) - used[2]));
        row.put("event_attend_id", Store.s(mine, "event_attend_id"));
        return row;
    }

    /** The event with its days and the receipt of the asker's paid booking ("" without one). */
    static Map<String, Object> detailRow(Store store, Map<String, Object> event, List<Map<String, Object>> days, String invoiceUrl) {
        Map<String, Object> row = pick(event, "event_id", "event_title", "event_description", "event_image", "event_location",
                "event_end_date", "booking_open");
        row.put("event_start_date_view", Store.s(event, "event_start_date"));
        row.put("invoice_url", invoiceUrl);
        row.put("event_days", days);
        row.put("gallery", new ArrayList<>());
        row.put("images", new ArrayList<>());
        return row;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> event = store.one("events", "society_id", req.get("society_id"), "event_id", req.get("event_id"));
        if (event == null) return result("201", "No such event");
        List<Map<String, Object>> days = new ArrayList<>();
        String invoiceUrl = "";
        for (Map<String, Object> day : store.where("event_days", "event_id", req.get("event_id"))) {
            Map<String, Object> mine = store.one("event_attends", "events_day_id", Store.s(day, "events_day_id"), "unit_id", req.get("unit_id"));
            days.add(dayRow(store, day, "event_attends", mine));
            if (!Store.s(mine, "invoice_url").isEmpty()) invoiceUrl = Store.s(mine, "invoice_url");
        }
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(detailRow(store, event, days, invoiceUrl));
        Map<String, Object> reply = result("200", "Success");
        reply.put("event", one);
        return reply;
    }

    /** Books a free day's passes in table for the asker (whose id field is idField), or changes the asker's booking of the day; the answer as EventResponse. */
    static Map<String, Object> book(Store store, Req req, String table, String idField, String id) {
        Map<String, Object> day = store.one("event_days", "events_day_id", req.get("events_day_id"), "event_id", req.get("event_id"));
        if (day == null) return map("status", "201", "code", "201", "message", "No such event day");
        if (!Store.s(day, "day_booking_open").equals("true")) return map("status", "201", "code", "201", "message", "Booking is closed");
        if (Store.s(day, "event_type").equals("1")) return map("status", "201", "code", "201", "message", "This day is booked with a payment");
        Map<String, Object> attend = store.one(table, "events_day_id", req.get("events_day_id"), idField, id);
        int[] used = booked(store, table, req.get("events_day_id"));
        if (attend != null) {
            used[0] -= Integer.parseInt(Store.s(attend, "adult_person"));
            used[1] -= Integer.parseInt(Store.s(attend, "child_person"));
            used[2] -= Integer.parseInt(Store.s(attend, "guest_person"));
        }
        int adult = Integer.parseInt("0" + req.get("adult_person").trim());
        int child = Integer.parseInt("0" + req.get("child_person").trim());
        int guest = Integer.parseInt("0" + req.get("guest_person").trim());
        if (adult + child + guest == 0) return map("status", "201", "code", "201", "message", "Please choose who attends");
        if (used[0] + adult > Integer.parseInt(Store.s(day, "maximum_pass_adult"))
                || used[1] + child > Integer.parseInt(Store.s(day, "maximum_pass_children"))
                || used[2] + guest > Integer.parseInt(Store.s(day, "maximum_pass_guests"))) {
            return map("status", "201", "code", "201", "message", "Not enough passes left");
        }
        if (attend == null) attend = store.insert(table, "event_attend_id", map("event_id", req.get("event_id"),
                "events_day_id", req.get("events_day_id"), idField, id, "user_id", req.get("user_id")));
        attend.putAll(map("adult_person", String.valueOf(adult), "child_person", String.valueOf(child), "guest_person", String.valueOf(guest),
                "notes", req.get("notes")));
        return map("status", "200", "code", "200", "message", "Passes booked",
                "order_id", "EV" + Store.s(attend, "event_attend_id"), "transaction_id", "");
    }

    private Map<String, Object> book(Req req) {
        return book(store, req, "event_attends", "unit_id", req.get("unit_id"));
    }

    private Map<String, Object> cancel(Req req) {
        boolean removed = store.table("event_attends").removeIf(a -> Store.s(a, "event_id").equals(req.get("event_id"))
                && Store.s(a, "unit_id").equals(req.get("unit_id"))
                && (req.get("event_attend_id").isEmpty() || Store.s(a, "event_attend_id").equals(req.get("event_attend_id"))));
        return removed ? result("200", "Booking cancelled") : result("201", "No booking to cancel");
    }

    /** The passes of a booking: one a person, numbered by kind. */
    static Map<String, Object> passes(Store store, Map<String, Object> attend) {
        if (attend == null) return result("201", "No passes");
        Map<String, Object> day = store.one("event_days", "events_day_id", Store.s(attend, "events_day_id"));
        List<Map<String, Object>> passes = new ArrayList<>();
        String[] kinds = {"Adult", "Child", "Guest"};
        String[] fields = {"adult_person", "child_person", "guest_person"};
        for (int k = 0; k < 3; k++) {
            for (int n = 1; n <= Integer.parseInt(Store.s(attend, fields[k])); n++) {
                passes.add(map("pass_no", "P" + Store.s(attend, "event_attend_id") + "-" + kinds[k].charAt(0) + n,
                        "pass_for", kinds[k], "event_day_name", Store.s(day, "event_day_name"),
                        "event_day_date", Store.s(day, "event_day_date")));
            }
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("passes", passes);
        return reply;
    }

    private Map<String, Object> passes(Req req) {
        return passes(store, store.one("event_attends", "event_attend_id", req.get("event_attend_id"), "unit_id", req.get("unit_id")));
    }
}
