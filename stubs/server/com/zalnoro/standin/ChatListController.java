// Stand-in for the app's backend: chat_list_controller.php (who one can chat with).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists for the chat screens (MemberListResponse, rows under member and memberlist):
 * getRecentChatMember (the members I have chatted with, newest first, with their unread counts),
 * getGroupListRecent (my server chat groups), getMemberList (by its value: getMemberList the
 * society's members but me, getMemberListGroup a group's members, getMemberListGroupAddMember the
 * members not yet in the group) and getekeeperListNew (the security desk's gatekeepers).
 */
final class ChatListController extends Controller {

    ChatListController() {
        super("chat_list_controller.php");
        on("getRecentChatMember", this::recentMembers);
        on("getGroupListRecent", this::recentGroups);
        on("getMemberList", this::members);
        on("getekeeperListNew", this::gatekeepers);
    }

    /** A member as the chat lists show one. */
    static Map<String, Object> memberRow(Controller c, Map<String, Object> member) {
        Map<String, Object> full = c.withUnit(member);
        Map<String, Object> row = pick(full, "user_id", "user_first_name", "user_last_name", "user_full_name", "block_name",
                "unit_name", "user_mobile", "public_mobile", "gender", "company_name", "user_profile_pic");
        row.put("user_profile_pic", Store.s(member, "user_profile_pic").isEmpty() ? "user.png" : Store.s(member, "user_profile_pic"));
        row.put("token", Store.s(member, "user_token"));
        row.put("short_name", initials(Store.s(full, "user_full_name")));
        row.put("title", Store.s(full, "user_full_name"));
        row.put("sub_title", Store.s(full, "unit_name")); // unit names hold their block
        row.put("user_designation", Store.s(member, "designation"));
        row.put("block_status", false);
        row.put("selected", false);
        row.put("flag", "1");
        row.put("chat_count", "0");
        return row;
    }

    static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty()) initials.append(Character.toUpperCase(part.charAt(0)));
        }
        return initials.toString();
    }

    static Map<String, Object> reply(List<Map<String, Object>> rows, String empty) {
        Map<String, Object> reply = rows.isEmpty() ? result("201", empty) : result("200", "Success");
        reply.put("success", rows.isEmpty() ? "0" : "1");
        reply.put("count", "0");
        reply.put("member", rows);
        reply.put("memberlist", rows);
        return reply;
    }

    private Map<String, Object> recentMembers(Req req) {
        String me = req.get("user_id");
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Map<String, Object> m : store.where("chats", "society_id", req.get("society_id"), "sent_to", "0")) {
            String by = Store.s(m, "msg_by"), to = Store.s(m, "msg_for");
            if (!by.equals(me) && !to.equals(me)) continue;
            String other = by.equals(me) ? to : by;
            last.put(other, m);
            if (to.equals(me) && !Store.s(m, "msg_status").equals("1")) unread.merge(other, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
            Map<String, Object> member = store.one("members", "user_id", e.getKey());
            if (member == null) continue;
            Map<String, Object> row = memberRow(this, member);
            row.put("sub_title", Store.s(e.getValue(), "msg_data"));
            row.put("chat_count", String.valueOf(unread.getOrDefault(e.getKey(), 0)));
            row.put("chat_id", Store.s(e.getValue(), "chat_id"));
            row.put("last", Store.s(e.getValue(), "msg_date_full"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Store.s(row, "last")).reversed());
        rows.forEach(row -> row.remove("last"));
        return reply(rows, "No chats yet");
    }

    private Map<String, Object> recentGroups(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> group : store.where("chat_groups", "society_id", req.get("society_id"))) {
            String id = Store.s(group, "group_id");
            if (store.one("chat_group_members", "group_id", id, "user_id", req.get("user_id")) == null) continue;
            List<Map<String, Object>> messages = store.where("group_chats", "group_id", id);
            rows.add(map("flag", "2", "chat_id", id, "user_id", Store.s(group, "created_by"),
                    "user_full_name", Store.s(group, "group_name"), "user_profile_pic", Store.s(group, "group_icon"),
                    "member_size", String.valueOf(store.where("chat_group_members", "group_id", id).size()),
                    "sub_title", messages.isEmpty() ? "" : Store.s(messages.get(messages.size() - 1), "msg_data"),
                    "chat_count", "0", "selected", false, "block_status", false));
        }
        return reply(rows, "No groups yet");
    }

    private Map<String, Object> members(Req req) {
        String kind = req.get("getMemberList"), group = req.get("group_id"), me = req.get("user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), "user_status", "1")) {
            String id = Store.s(member, "user_id");
            boolean inGroup = store.one("chat_group_members", "group_id", group, "user_id", id) != null;
            if (kind.equals("getMemberListGroup") ? !inGroup : (id.equals(me) || (kind.equals("getMemberListGroupAddMember") && inGroup))) continue;
            rows.add(memberRow(this, member));
        }
        return reply(rows, "No members found");
    }

    private Map<String, Object> gatekeepers(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> keeper : store.where("gatekeepers", "society_id", req.get("society_id"))) {
            rows.add(map("user_id", Store.s(keeper, "gatekeeper_id"), "user_full_name", Store.s(keeper, "name"),
                    "user_first_name", Store.s(keeper, "name"), "user_last_name", "", "user_mobile", Store.s(keeper, "mobile"),
                    "public_mobile", "0", "user_profile_pic", "user.png", "short_name", initials(Store.s(keeper, "name")),
                    "sub_title", Store.s(keeper, "gate"), "flag", "3", "chat_count", "0", "selected", false, "block_status", false));
        }
        return reply(rows, "No gatekeeper on duty");
    }
}
