// Stand-in for the app's backend: create_group_controller.php (server chat groups).
package com.zalnoro.standin;

import java.util.Arrays;
import java.util.Map;

/**
 * Chat groups (chat_groups) and their members (chat_group_members): createGroup (the creator and
 * the picked members, ids joined by "~"), addMoreMember, editGroup (name, icon), leaveGroup (a
 * member leaves or the creator removes one) and deleteGroup (creator only; its messages go too).
 */
final class CreateGroupController extends Controller {

    CreateGroupController() {
        super("create_group_controller.php");
        on("createGroup", this::create);
        on("addMoreMember", this::addMembers);
        on("editGroup", this::edit);
        on("leaveGroup", this::leave);
        on("deleteGroup", this::delete);
    }

    private String icon(Req req) {
        return req.files.isEmpty() ? "" : store.baseUrl + "img/group/" + req.files.get(0).fileName;
    }

    private int join(String group, String memberIds) {
        int added = 0;
        for (String id : Arrays.asList(memberIds.split("~"))) {
            if (id.isEmpty() || store.one("chat_group_members", "group_id", group, "user_id", id) != null) continue;
            store.insert("chat_group_members", "chat_group_member_id", map("group_id", group, "user_id", id));
            added++;
        }
        return added;
    }

    private Map<String, Object> create(Req req) {
        if (req.get("group_name").trim().isEmpty()) return result("201", "Enter the group name");
        Map<String, Object> group = store.insert("chat_groups", "group_id", map("society_id", req.get("society_id"),
                "group_name", req.get("group_name").trim(), "group_icon", icon(req), "created_by", req.get("user_id"),
                "created_date", ChatController.now()));
        String id = Store.s(group, "group_id");
        join(id, req.get("user_id") + "~" + req.get("member_id"));
        Map<String, Object> reply = result("200", "Group created");
        reply.put("group_icon", Store.s(group, "group_icon"));
        return reply;
    }

    private Map<String, Object> addMembers(Req req) {
        if (store.one("chat_groups", "group_id", req.get("group_id")) == null) return result("201", "No such group");
        int added = join(req.get("group_id"), req.get("member_id"));
        return added == 0 ? result("201", "They are already members") : result("200", added + " member(s) added");
    }

    private Map<String, Object> edit(Req req) {
        Map<String, Object> group = store.one("chat_groups", "group_id", req.get("group_id"));
        if (group == null) return result("201", "No such group");
        if (!req.get("group_name").trim().isEmpty()) group.put("group_name", req.get("group_name").trim());
        if (!req.files.isEmpty()) group.put("group_icon", icon(req));
        Map<String, Object> reply = result("200", "Group updated");
        reply.put("group_icon", Store.s(group, "group_icon"));
        return reply;
    }

    private Map<String, Object> leave(Req req) {
        boolean removed = store.table("chat_group_members").removeIf(row ->
                Store.s(row, "group_id").equals(req.get("group_id")) && Store.s(row, "user_id").equals(req.get("user_id")));
        return removed ? result("200", "Left the group") : result("201", "Not a member of this group");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> group = store.one("chat_groups", "group_id", req.get("group_id"));
        if (group == null) return result("201", "No such group");
        if (!Store.s(group, "created_by").equals(req.get("user_id"))) return result("201", "Only the group's creator can delete it");
        String id = req.get("group_id");
        store.table("chat_groups").remove(group);
        store.table("chat_group_members").removeIf(row -> Store.s(row, "group_id").equals(id));
        store.table("group_chats").removeIf(row -> Store.s(row, "group_id").equals(id));
        return result("200", "Group deleted");
    }
}
