// Stand-in for the app's backend: user_notification_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A member's notifications (NotificationResponse): getNotification lists them, newest first, and
 * with read "1" marks them read; getNotificationCount counts the unread ones (read_status) with the
 * society's home switches; DeleteUserNotification / DeleteUserNotificationAll delete.
 */
final class UserNotificationController extends Controller {

    UserNotificationController() {
        super("user_notification_controller.php");
        on("getNotification", req -> list(store, req, false));
        on("getNotificationCount", this::count);
        on("DeleteUserNotification", this::deleteOne);
        on("DeleteUserNotificationAll", this::deleteAll);
        on("getNotificationTimeline", this::timeline);
        on("DeleteUserNotificationAllTimline", this::deleteAllTimeline);
    }

    /** The asker's notifications (only the birthday wishes when wishes is set). */
    static Map<String, Object> list(Store store, Req req, boolean wishes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("notifications", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            if (!wishes || Store.s(row, "click_action").equals(BirthdayController.WISH)) rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Store.s(row, "notification_date")).reversed());
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No notifications") : result("200", "Success");
        reply.put("read_status", String.valueOf(unread(rows)));
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            copies.add(pick(row, "user_notification_id", "notification_title", "notification_desc", "notification_date",
                    "notification_logo", "click_action", "feed_id", "read_status"));
            if (req.get("read").equals("1")) row.put("read_status", "1");
        }
        reply.put("notifications_list", copies);
        return reply;
    }

    private static int unread(List<Map<String, Object>> rows) {
        int unread = 0;
        for (Map<String, Object> row : rows) {
            if (Store.s(row, "read_status").equals("0")) unread++;
        }
        return unread;
    }

    private Map<String, Object> count(Req req) {
        Map<String, Object> reply = result("200", "Success");
        reply.put("read_status", String.valueOf(unread(store.where("notifications",
                "society_id", req.get("society_id"), "user_id", req.get("user_id")))));
        // the app reads chat_user_access true as "chat barred for this member"
        reply.put("chat_user_access", false);
        reply.put("timeline_user_access", true);
        reply.put("virtual_wallet", false);
        // chat_status "1": unread chat messages wait (the home's chat badge); group_chat_status
        // "1" would turn group chat off; create_group "1" lets members make chat groups
        boolean unreadChats = false;
        for (Map<String, Object> chat : store.where("chats", "society_id", req.get("society_id"), "msg_for", req.get("user_id"))) {
            unreadChats |= !Store.s(chat, "msg_status").equals("1");
        }
        reply.put("chat_status", unreadChats ? "1" : "0");
        reply.put("group_chat_status", "0");
        reply.put("create_group", "1");
        // the society's switches for the professional profile and members adding family or team
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        reply.put("professional_on_off", society != null && Store.b(society, "professional_on_off"));
        reply.put("tenant_registration", Store.s(society, "tenant_registration"));
        return reply;
    }

    private Map<String, Object> deleteOne(Req req) {
        boolean removed = store.table("notifications").removeIf(row ->
                Store.s(row, "user_notification_id").equals(req.get("user_notification_id")));
        return removed ? result("200", "Notification deleted") : result("201", "No such notification");
    }

    private Map<String, Object> deleteAll(Req req) {
        boolean removed = store.table("notifications").removeIf(row ->
                Store.s(row, "user_id").equals(req.get("user_id")) && Store.s(row, "society_id").equals(req.get("society_id")));
        return removed ? result("200", "All notifications deleted") : result("201", "No notifications");
    }

    /** The asker's timeline notifications (click_action "timeline"), newest first; read "1" marks them read. */
    private Map<String, Object> timeline(Req req) {
        List<Map<String, Object>> rows = store.where("notifications", "society_id", req.get("society_id"), "user_id", req.get("user_id"), "click_action", "timeline");
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Store.s(row, "notification_date")).reversed());
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No notifications") : result("200", "Success");
        reply.put("read_status", String.valueOf(unread(rows)));
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            copies.add(pick(row, "user_notification_id", "notification_title", "notification_desc", "notification_date",
                    "notification_logo", "click_action", "feed_id", "read_status"));
            if (req.get("read").equals("1")) row.put("read_status", "1");
        }
        reply.put("notifications_list", copies);
        return reply;
    }

    private Map<String, Object> deleteAllTimeline(Req req) {
        boolean removed = store.table("notifications").removeIf(row -> Store.s(row, "user_id").equals(req.get("user_id"))
                && Store.s(row, "society_id").equals(req.get("society_id")) && Store.s(row, "click_action").equals("timeline"));
        return removed ? result("200", "All notifications deleted") : result("201", "No notifications");
    }
}
