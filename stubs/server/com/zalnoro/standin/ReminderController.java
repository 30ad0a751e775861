// Stand-in for the app's backend: reminder_controller.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A member's personal reminders. getReminder lists the open ones, soonest first, and
 * getReminderNotification the open ones with a given text (ReminderResponse: reminder);
 * addReminder keeps a new one (reminder_date yyyy-MM-dd, reminder_time HH:mm:ss), completeReminder
 * closes one and deleteReminder removes it, each only the member's own; all three answer the
 * reminder's id with the status (CommonResponse).
 */
final class ReminderController extends Controller {

    private static final DateTimeFormatter VIEW = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    ReminderController() {
        super("reminder_controller.php");
        on("getReminder", req -> list(req, null));
        on("getReminderNotification", req -> list(req, req.get("reminder_text")));
        on("addReminder", req -> {
            Map<String, Object> row = store.insert("reminders", "reminder_id", map("society_id", req.get("society_id"),
                    "user_id", req.get("user_id"), "reminder_text", req.get("reminder_text"),
                    "reminder_date", req.get("reminder_date"), "reminder_time", req.get("reminder_time"), "completed", false));
            return withId(result("200", "Reminder added"), row);
        });
        on("completeReminder", req -> {
            Map<String, Object> row = store.one("reminders", "reminder_id", req.get("reminder_id"), "user_id", req.get("user_id"));
            if (row == null) return result("201", "No such reminder");
            row.put("completed", true);
            return withId(result("200", "Reminder completed"), row);
        });
        on("deleteReminder", req -> {
            Map<String, Object> row = store.one("reminders", "reminder_id", req.get("reminder_id"), "user_id", req.get("user_id"));
            if (row == null) return result("201", "No such reminder");
            store.table("reminders").remove(row);
            return withId(result("200", "Reminder deleted"), row);
        });
    }

    private static Map<String, Object> withId(Map<String, Object> reply, Map<String, Object> row) {
        reply.put("reminder_id", Store.s(row, "reminder_id"));
        return reply;
    }

    private Map<String, Object> list(Req req, String text) {
        List<Map<String, Object>> reminders = open(store, req.get("society_id"), req.get("user_id"), text, null);
        Map<String, Object> reply = reminders.isEmpty() ? result("201", "No reminder found") : result("200", "Success");
        reply.put("reminder", reminders);
        return reply;
    }

    /** A member's open reminders, soonest first (with a given text, or due by a time, when asked). */
    static List<Map<String, Object>> open(Store store, String societyId, String userId, String text, LocalDateTime dueBy) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("reminders", "society_id", societyId, "user_id", userId)) {
            if (Store.b(row, "completed") || (text != null && !text.equals(Store.s(row, "reminder_text")))) continue;
            if (dueBy != null && at(row).isAfter(dueBy)) continue;
            rows.add(row);
        }
        rows.sort((a, b) -> at(a).compareTo(at(b)));
        List<Map<String, Object>> reminders = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = pick(row, "reminder_id", "reminder_text");
            item.put("reminder_date_view", at(row).format(VIEW));
            reminders.add(item);
        }
        return reminders;
    }

    private static LocalDateTime at(Map<String, Object> row) {
        return LocalDate.parse(Store.s(row, "reminder_date")).atTime(LocalTime.parse(Store.s(row, "reminder_time")));
    }
}
