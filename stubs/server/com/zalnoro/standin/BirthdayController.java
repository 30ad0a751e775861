// Stand-in for the app's backend: birthday_controller.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getBirthdayList: the society's members whose birthday is today (BirthdayListResponse).
 * SendWishes: delivers a wish to a member as a notification (and logs it in the sender's activity
 * log); ViewWishes lists the asker's wishes (NotificationResponse).
 */
final class BirthdayController extends Controller {

    /** The click action of a birthday-wish notification (the app's push key for it). */
    static final String WISH = "birthaday_wish";

    BirthdayController() {
        super("birthday_controller.php");
        on("getBirthdayList", this::birthdays);
        on("SendWishes", this::sendWishes);
        on("ViewWishes", req -> UserNotificationController.list(store, req, true));
    }

    private Map<String, Object> birthdays(Req req) {
        String today = LocalDate.now().toString().substring(4);
        List<Map<String, Object>> birthdays = new ArrayList<>();
        for (Map<String, Object> person : SliderController.people(this, req.get("society_id"), "")) {
            if (Store.s(person, "member_date_of_birth").endsWith(today)) birthdays.add(person);
        }
        Map<String, Object> reply = birthdays.isEmpty() ? result("201", "No birthdays today") : result("200", "Success");
        reply.put("birthdays", birthdays);
        return reply;
    }

    private Map<String, Object> sendWishes(Req req) {
        if (store.one("members", "user_id", req.get("for_user_id")) == null) return result("201", "No such member");
        store.insert("notifications", "user_notification_id", map(
                "society_id", req.get("society_id"), "user_id", req.get("for_user_id"),
                "notification_title", "Birthday wishes from " + req.get("user_name"),
                "notification_desc", req.get("msg"), "notification_date", LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                "notification_logo", "", "click_action", WISH, "feed_id", req.get("user_id"), "read_status", "0"));
        Map<String, Object> member = store.one("members", "user_id", req.get("for_user_id"));
        MyActivityController.log(store, req.get("society_id"), req.get("user_id"),
                "Sent birthday wishes to " + Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        return result("200", "Your wishes have been sent");
    }
}
