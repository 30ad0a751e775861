// Stand-in for the app's backend: chat_controller.php (one-to-one chat on the server).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Messages between two people of a society (table chats; sent_to "0" member to member, "1" with
 * the security desk) and who blocked whom (chat_blocks). getPrvChatNew lists a conversation
 * (ChatResponse: date rows between days, the block state) and marks the other side's messages
 * read; addChat / addChatWithDoc send (a blocked pair can't); readMyMessage, getdelChat,
 * deleteChatMulti, chatBlock, chatUnBlock.
 */
final class ChatController extends Controller {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy");

    ChatController() {
        super("chat_controller.php");
        on("getPrvChatNew", this::conversation);
        on("addChat", this::add);
        on("addChatWithDoc", this::addFiles);
        on("readMyMessage", this::read);
        on("getdelChat", req -> delete(store, req, "chats", null));
        on("deleteChatMulti", req -> delete(store, req, "chats", req.get("user_id")));
        on("chatBlock", this::block);
        on("chatUnBlock", this::unblock);
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** The messages as the app shows them: oldest first, a date row before each new day. */
    static List<Map<String, Object>> withDates(List<Map<String, Object>> messages, String me, Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        LocalDate day = null;
        for (Map<String, Object> message : messages) {
            LocalDateTime at = LocalDateTime.parse(Store.s(message, "msg_date_full"), STAMP);
            if (!at.toLocalDate().equals(day)) {
                day = at.toLocalDate();
                rows.add(map("date", true, "msg_date_view", day.format(DAY)));
            }
            Map<String, Object> row = pick(message, "chat_id", "chat_id_reply", "msg_by", "msg_for", "msgType", "msg_data",
                    "msg_img", "msg_status", "file_original_name", "file_size", "location_lat_long");
            row.put("msg_date", at.format(TIME));
            row.put("msg_date_view", day.format(DAY));
            row.put("my_msg", Store.s(message, "msg_by").equals(me) ? "1" : "0");
            row.put("date", false);
            Map<String, Object> replied = store.one(Store.s(message, "table"), "chat_id", Store.s(message, "chat_id_reply"));
            if (replied != null) {
                row.put("reply_msg", Store.s(replied, "msg_data"));
                row.put("reply_msg_img", Store.s(replied, "msg_img"));
                row.put("reply_msg_type", Store.s(replied, "msgType").equals("1") ? "1" : "0");
            }
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> between(String society, String a, String b, String sentTo) {
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> m : store.where("chats", "society_id", society, "sent_to", sentTo)) {
            String by = Store.s(m, "msg_by"), to = Store.s(m, "msg_for");
            if ((by.equals(a) && to.equals(b)) || (by.equals(b) && to.equals(a))) messages.add(m);
        }
        return messages;
    }

    private Map<String, Object> blockOf(String society, String by, String target) {
        return store.one("chat_blocks", "society_id", society, "block_by", by, "block_for", target);
    }

    private Map<String, Object> conversation(Req req) {
        String society = req.get("society_id"), me = req.get("user_id"), other = req.get("userId");
        List<Map<String, Object>> messages = between(society, me, other, req.get("sentTo"));
        for (Map<String, Object> m : messages) {
            if (Store.s(m, "msg_by").equals(other)) m.put("msg_status", "1");
        }
        Map<String, Object> byMe = blockOf(society, me, other), byOther = blockOf(society, other, me);
        Map<String, Object> block = byMe != null ? byMe : byOther;
        Map<String, Object> reply = result("200", messages.isEmpty() ? "No messages yet" : "Success");
        reply.put("success", 1);
        reply.put("block_status", byMe != null ? "2" : byOther != null ? "1" : "0");
        reply.put("chat_user_block_res", List.of(map("is_block", block == null ? "0" : "1",
                "is_block_by", byMe != null ? "1" : "0", "block_date", block == null ? "" : Store.s(block, "block_date"))));
        reply.put("chat", withDates(messages, me, store));
        return reply;
    }

    private Map<String, Object> blocked(Req req) {
        String society = req.get("society_id"), by = req.get("msg_by"), to = req.get("msg_for");
        if (blockOf(society, by, to) != null) return result("201", "You have blocked this member");
        if (blockOf(society, to, by) != null) return result("201", "This member has blocked chat with you");
        return null;
    }

    private Map<String, Object> message(Req req, String data, String img, String fileName, String fileSize) {
        return map("society_id", req.get("society_id"), "table", "chats", "msg_by", req.get("msg_by"),
                "msg_for", req.get("msg_for"), "sent_to", req.get("sent_to"), "chat_id_reply", req.get("chat_id_reply"),
                "msgType", req.get("msgType"), "msg_data", data, "msg_img", img, "file_original_name", fileName,
                "file_size", fileSize, "file_duration", req.get("file_duration"), "location_lat_long", req.get("location_lat_long"),
                "msg_status", "0", "msg_date_full", now());
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> refused = blocked(req);
        if (refused != null) return refused;
        store.insert("chats", "chat_id", message(req, req.get("msg_data"), "", "", ""));
        Map<String, Object> reply = result("200", "Message sent");
        reply.put("success", 1);
        return reply;
    }

    /** One message per uploaded file (parts chat_doc[0], chat_doc[1], ...), each with its caption. */
    static List<Map<String, Object>> files(Req req, String folder, Store store) {
        List<Map<String, Object>> files = new ArrayList<>();
        List<String> captions = req.all("msg_data[]");
        for (int i = 0; i < req.files.size(); i++) {
            Req.Upload upload = req.files.get(i);
            String url = store.baseUrl + "img/" + folder + "/" + System.nanoTime() + "_" + upload.fileName;
            files.add(map("caption", i < captions.size() ? captions.get(i) : "", "url", url, "name", upload.fileName,
                    "size", String.valueOf(upload.bytes.length / 1024)));
        }
        return files;
    }

    private Map<String, Object> addFiles(Req req) {
        Map<String, Object> refused = blocked(req);
        if (refused != null) return refused;
        List<Map<String, Object>> files = files(req, "chat", store);
        if (files.isEmpty()) return result("201", "No file received");
        for (Map<String, Object> file : files) {
            store.insert("chats", "chat_id", message(req, Store.s(file, "caption"), Store.s(file, "url"),
                    Store.s(file, "name"), Store.s(file, "size")));
        }
        return result("200", files.size() + " file(s) sent");
    }

    private Map<String, Object> read(Req req) {
        int count = 0;
        for (Map<String, Object> m : store.where("chats", "society_id", req.get("society_id"), "msg_by", req.get("userId"), "sent_to", req.get("sent_to"))) {
            if (!Store.s(m, "msg_status").equals("1")) {
                m.put("msg_status", "1");
                count++;
            }
        }
        return result("200", count + " message(s) read");
    }

    /** Deletes the listed messages (comma-separated ids); with owner set, only that sender's. */
    static Map<String, Object> delete(Store store, Req req, String table, String owner) {
        List<String> ids = Arrays.asList(req.get("chat_id").split(","));
        boolean removed = store.table(table).removeIf(m -> ids.contains(Store.s(m, "chat_id"))
                && Store.s(m, "society_id").equals(req.get("society_id"))
                && (owner == null || Store.s(m, "msg_by").equals(owner)));
        Map<String, Object> reply = removed ? result("200", "Message deleted") : result("201", "No such message");
        reply.put("success", removed ? 1 : 0);
        return reply;
    }

    private Map<String, Object> block(Req req) {
        if (blockOf(req.get("society_id"), req.get("block_by"), req.get("block_for")) != null) return result("201", "Already blocked");
        store.insert("chat_blocks", "chat_block_id", map("society_id", req.get("society_id"), "block_by", req.get("block_by"),
                "block_for", req.get("block_for"), "block_date", LocalDate.now().format(DAY)));
        return result("200", "Member blocked");
    }

    private Map<String, Object> unblock(Req req) {
        boolean removed = store.table("chat_blocks").remove(blockOf(req.get("society_id"), req.get("block_by"), req.get("block_for")));
        return removed ? result("200", "Member unblocked") : result("201", "This member has blocked chat with you");
    }
}
