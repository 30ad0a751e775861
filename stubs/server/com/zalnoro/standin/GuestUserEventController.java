// Stand-in for the app's backend: guest_user_event_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Society events for guests (EventResponse, EventDetailsDataResponse, MyEventResponse,
 * PassResponse, CommonResponse). getEventList lists the events open to guests, upcoming and
 * completed by their end date; getEventDetailsNew answers one with its days and the guest's booking
 * of each; getMyBooking lists the guest's bookings, one a day booked; cancelAttend cancels a
 * booking of a free day that is not over (a paid day's passes are cancelled by the office);
 * getPassesDayWise lists a booking's passes. A guest's bookings are kept by the guest's id.
 */
final class GuestUserEventController extends Controller {

    private static final String ATTENDS = "guest_event_attends";

    GuestUserEventController() {
        super("guest_user_event_controller.php");
        on("getEventList", this::list);
        on("getEventDetailsNew", this::details);
        on("getMyBooking", this::myBookings);
        on("cancelAttend", this::cancel);
        on("getPassesDayWise", this::passes);
    }

    private List<Map<String, Object>> guestEvents(String societyId) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> event : store.where("events", "society_id", societyId)) {
            if (Boolean.TRUE.equals(event.get("for_guest"))) events.add(event);
        }
        return events;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> completed = new ArrayList<>();
        for (Map<String, Object> event : guestEvents(req.get("society_id"))) {
            (Store.s(event, "event_end_date").compareTo(UserEventController.today()) >= 0 ? upcoming : completed)
                    .add(UserEventController.listRow(store, event));
        }
        Map<String, Object> reply = upcoming.isEmpty() && completed.isEmpty() ? result("201", "No events") : result("200", "Success");
        reply.put("event_upcoming", upcoming);
        reply.put("event_completed", completed);
        return reply;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> event = null;
        for (Map<String, Object> e : guestEvents(req.get("society_id"))) {
            if (Store.s(e, "event_id").equals(req.get("event_id"))) event = e;
        }
        if (event == null) return result("201", "No such event");
        List<Map<String, Object>> days = new ArrayList<>();
        String invoiceUrl = "";
        for (Map<String, Object> day : store.where("event_days", "event_id", req.get("event_id"))) {
            Map<String, Object> mine = store.one(ATTENDS, "events_day_id", Store.s(day, "events_day_id"), "user_id", req.get("user_id"));
            days.add(UserEventController.dayRow(store, day, ATTENDS, mine));
            if (!Store.s(mine, "invoice_url").isEmpty()) invoiceUrl = Store.s(mine, "invoice_url");
        }
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(UserEventController.detailRow(store, event, days, invoiceUrl));
        Map<String, Object> reply = result("200", "Success");
        reply.put("event", one);
        return reply;
    }

    private Map<String, Object> myBookings(Req req) {
        List<Map<String, Object>> bookings = new ArrayList<>();
        for (Map<String, Object> attend : store.where(ATTENDS, "user_id", req.get("user_id"))) {
            Map<String, Object> event = store.one("events", "event_id", Store.s(attend, "event_id"), "society_id", req.get("society_id"));
            Map<String, Object> day = store.one("event_days", "events_day_id", Store.s(attend, "events_day_id"));
            if (event == null || day == null) continue;
            String date = Store.s(day, "event_day_date");
            boolean paid = Store.s(day, "event_type").equals("1");
            Map<String, Object> row = pick(event, "event_id", "event_title", "event_image", "event_location");
            row.put("event_type", Store.s(day, "event_type"));
            row.put("event_attend_id", Store.s(attend, "event_attend_id"));
            row.put("adult_booked", Store.s(attend, "adult_person"));
            row.put("child_booked", Store.s(attend, "child_person"));
            row.put("guest_booked", Store.s(attend, "guest_person"));
            row.put("event_day_name", Store.s(day, "event_day_name"));
            row.put("event_day_only", UserEventController.view(date, "dd"));
            row.put("event_month_year_only", UserEventController.view(date, "MMM yyyy"));
            row.put("event_time", Store.s(day, "event_time"));
            row.put("invoice_url", Store.s(attend, "invoice_url"));
            row.put("recived_amount", paid ? Store.s(attend, "received_amount") : "0");
            row.put("evevt_expire", date.compareTo(UserEventController.today()) < 0);
            row.put("message", paid ? "Passes of a paid day are cancelled by the association's office" : "");
            bookings.add(row);
        }
        if (bookings.isEmpty()) return result("201", "No bookings");
        Map<String, Object> reply = result("200", "Success");
        reply.put("my_event_list", bookings);
        return reply;
    }

    private Map<String, Object> cancel(Req req) {
        Map<String, Object> attend = store.one(ATTENDS, "event_attend_id", req.get("event_attend_id"),
                "event_id", req.get("event_id"), "user_id", req.get("user_id"));
        if (attend == null) return result("201", "No booking to cancel");
        Map<String, Object> day = store.one("event_days", "events_day_id", Store.s(attend, "events_day_id"));
        if (Store.s(day, "event_type").equals("1")) return result("201", "Passes of a paid day are cancelled by the association's office");
        if (Store.s(day, "event_day_date").compareTo(UserEventController.today()) < 0) return result("201", "This day is over");
        store.table(ATTENDS).remove(attend);
        return result("200", "Booking cancelled");
    }

    private Map<String, Object> passes(Req req) {
        return UserEventController.passes(store, store.one(ATTENDS, "event_attend_id", req.get("event_attend_id"), "user_id", req.get("user_id")));
    }
}
