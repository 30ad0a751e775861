// Stand-in for the app's backend: chat_controller_group.php (server group chat messages).
package com.zalnoro.standin;

import java.util.List;
import java.util.Map;

/**
 * Messages of a chat group (table group_chats; msg_for holds the sender's name): getPrvChatNewDesc
 * lists them for a member of the group (ChatResponse, with the group's state under data);
 * addChat / addChatWithDoc send; getdelChat and deleteChatMulti delete. Only members may read or
 * write.
 */
final class ChatGroupController extends Controller {

    ChatGroupController() {
        super("chat_controller_group.php");
        on("getPrvChatNewDesc", this::conversation);
        on("addChat", this::add);
        on("addChatWithDoc", this::addFiles);
        on("getdelChat", req -> ChatController.delete(store, req, "group_chats", null));
        on("deleteChatMulti", req -> ChatController.delete(store, req, "group_chats", req.get("user_id")));
    }

    private boolean member(String group, String user) {
        return store.one("chat_group_members", "group_id", group, "user_id", user) != null;
    }

    private Map<String, Object> conversation(Req req) {
        String group = req.get("group_id");
        Map<String, Object> row = store.one("chat_groups", "group_id", group);
        if (row == null || !member(group, req.get("user_id"))) {
            Map<String, Object> reply = result("201", "You are not a member of this group");
            reply.put("success", 0);
            return reply;
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("success", 1);
        reply.put("data", map("is_active", "1", "from_date", Store.s(row, "created_date")));
        reply.put("chat", ChatController.withDates(store.where("group_chats", "group_id", group), req.get("user_id"), store));
        return reply;
    }

    private Map<String, Object> message(Req req, String data, String img, String fileName, String fileSize) {
        return map("society_id", req.get("society_id"), "table", "group_chats", "group_id", req.get("group_id"),
                "msg_by", req.get("msg_by"), "msg_for", req.get("msg_for"), "chat_id_reply", req.get("chat_id_reply"),
                "msgType", req.get("msgType"), "msg_data", data, "msg_img", img, "file_original_name", fileName,
                "file_size", fileSize, "location_lat_long", req.get("location_lat_long"), "msg_status", "0",
                "msg_date_full", ChatController.now());
    }

    private Map<String, Object> add(Req req) {
        if (!member(req.get("group_id"), req.get("msg_by"))) return result("201", "You are not a member of this group");
        store.insert("group_chats", "chat_id", message(req, req.get("msg_data"), "", "", ""));
        Map<String, Object> reply = result("200", "Message sent");
        reply.put("success", 1);
        return reply;
    }

    private Map<String, Object> addFiles(Req req) {
        if (!member(req.get("group_id"), req.get("msg_by"))) return result("201", "You are not a member of this group");
        List<Map<String, Object>> files = ChatController.files(req, "group_chat", store);
        if (files.isEmpty()) return result("201", "No file received");
        for (Map<String, Object> file : files) {
            store.insert("group_chats", "chat_id", message(req, Store.s(file, "caption"), Store.s(file, "url"),
                    Store.s(file, "name"), Store.s(file, "size")));
        }
        Map<String, Object> reply = result("200", files.size() + " file(s) sent");
        reply.put("success", 1);
        return reply;
    }
}
