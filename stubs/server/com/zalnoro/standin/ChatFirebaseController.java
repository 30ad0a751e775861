// Stand-in for the app's backend: chat_controller_firebase.php (files of the Firebase chat).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The files sent in the Firebase chat (table chat_files): addChatDoc keeps the uploaded files
 * (parts chat_doc[0], chat_doc[1], ...) and answers their links under image_array
 * (UploadResponse); deleteDoc removes the asker's files by link (chat_doc_url[]).
 */
final class ChatFirebaseController extends Controller {

    ChatFirebaseController() {
        super("chat_controller_firebase.php");
        on("addChatDoc", this::add);
        on("deleteDoc", this::delete);
    }

    private Map<String, Object> add(Req req) {
        List<String> links = new ArrayList<>();
        for (Map<String, Object> file : ChatController.files(req, "fire_chat", store)) {
            store.insert("chat_files", "chat_file_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                    "url", Store.s(file, "url"), "name", Store.s(file, "name"), "size", Store.s(file, "size")));
            links.add(Store.s(file, "url"));
        }
        Map<String, Object> reply = links.isEmpty() ? result("201", "No file received") : result("200", links.size() + " file(s) uploaded");
        reply.put("image_array", links);
        return reply;
    }

    private Map<String, Object> delete(Req req) {
        List<String> links = req.all("chat_doc_url[]");
        boolean removed = store.table("chat_files").removeIf(row -> links.contains(Store.s(row, "url"))
                && Store.s(row, "user_id").equals(req.get("user_id")) && Store.s(row, "society_id").equals(req.get("society_id")));
        return removed ? result("200", "File deleted") : result("201", "No such file");
    }
}
