// Stand-in for the app's backend: chat_controller.php.
package com.zalnoro.standin;

import java.util.Map;

/** chatBlock / chatUnBlock: a member blocks or unblocks another (block_by, block_for). */
final class ChatController extends Controller {

    ChatController() {
        super("chat_controller.php");
        on("chatBlock", this::block);
        on("chatUnBlock", this::unblock);
    }

    private Map<String, Object> block(Req req) {
        if (store.one("chat_blocks", "block_by", req.get("block_by"), "block_for", req.get("block_for")) == null) {
            store.table("chat_blocks").add(map("block_by", req.get("block_by"), "block_for", req.get("block_for")));
        }
        return result("200", store.text(req.get("language_id"), "user_blocked"));
    }

    private Map<String, Object> unblock(Req req) {
        store.table("chat_blocks").removeIf(row -> Store.s(row, "block_by").equals(req.get("block_by")) && Store.s(row, "block_for").equals(req.get("block_for")));
        return result("200", store.text(req.get("language_id"), "user_unblocked"));
    }
}
