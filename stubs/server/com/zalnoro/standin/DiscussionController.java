// Stand-in for the app's backend: discussion_controller.php.
package com.zalnoro.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The discussion forum (DiscussionResponse). A discussion is for all members (discussion_forum_for
 * "0"), owners ("1") or tenants ("2"), and for the whole society (post_block_id "0") or one block.
 * getDiscussionFast lists those the member may see, newest first; getDiscussionDetails gives one
 * with its comments and their replies. addDiscussion, addDiscussionComment and addReplyComment keep
 * what was posted (with the name of any attached file); deleteComment and deleteDiscussion remove
 * only the asker's own, a comment with its replies and a discussion with all its comments.
 */
final class DiscussionController extends Controller {

    private static final String[] GROUPS = {"All members", "Owners", "Tenants"};
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    DiscussionController() {
        super("discussion_controller.php");
        on("getDiscussionFast", this::list);
        on("getDiscussionDetails", this::details);
        on("addDiscussion", this::add);
        on("addDiscussionComment", req -> comment(req, "0"));
        on("addReplyComment", req -> comment(req, req.get("comment_id")));
        on("deleteComment", this::deleteComment);
        on("deleteDiscussion", this::deleteDiscussion);
    }

    private boolean mayRead(Map<String, Object> discussion, Map<String, Object> member) {
        String group = Store.s(discussion, "discussion_forum_for");
        String block = Store.s(discussion, "post_block_id");
        Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        boolean blockOk = block.isEmpty() || block.equals("0") || block.equals(Store.s(unit, "block_id"));
        boolean groupOk = group.equals("0") || (group.equals("1") && Store.s(member, "user_type").equals("0"))
                || (group.equals("2") && Store.s(member, "user_type").equals("1"));
        return blockOk && (groupOk || Store.s(discussion, "user_id").equals(Store.s(member, "user_id")));
    }

    private Map<String, Object> row(Map<String, Object> discussion) {
        Map<String, Object> out = pick(discussion, "discussion_forum_id", "discussion_forum_title", "discussion_forum_description",
                "discussion_photo", "discussion_file", "created_by", "created_date", "user_id");
        out.put("discussion_forum_for", GROUPS[Integer.parseInt(Store.s(discussion, "discussion_forum_for"))]);
        return out;
    }

    private Map<String, Object> list(Req req) {
        Map<String, Object> member = store.one("members", "user_id", req.get("user_id"), "society_id", req.get("society_id"));
        List<Map<String, Object>> discussions = new ArrayList<>();
        for (Map<String, Object> discussion : store.where("discussions", "society_id", req.get("society_id"))) {
            if (member != null && mayRead(discussion, member)) discussions.add(discussion);
        }
        discussions.sort(Comparator.comparing((Map<String, Object> d) -> Long.parseLong(Store.s(d, "discussion_forum_id"))).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> discussion : discussions) rows.add(row(discussion));
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No discussion found") : result("200", "Success");
        reply.put("discussion", rows);
        return reply;
    }

    private Map<String, Object> details(Req req) {
        Map<String, Object> discussion = store.one("discussions", "discussion_forum_id", req.get("discussion_forum_id"), "society_id", req.get("society_id"));
        if (discussion == null) return result("201", "This discussion is not available");
        Map<String, Object> row = row(discussion);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : store.where("discussion_comments", "discussion_forum_id", req.get("discussion_forum_id"), "parent_comment_id", "0")) {
            Map<String, Object> out = pick(comment, "comment_id", "comment_messaage", "user_name", "user_id", "created_date", "comment_attachment");
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : store.where("discussion_comments", "parent_comment_id", Store.s(comment, "comment_id"))) {
                replies.add(pick(reply, "comment_id", "comment_messaage", "user_name", "user_id", "created_date", "comment_attachment"));
            }
            out.put("sub_comments", replies);
            comments.add(out);
        }
        row.put("comment", comments);
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        reply.put("discussion", rows);
        return reply;
    }

    /** The URL the backend gives a file posted under the part name, or "" when none was posted. */
    private String upload(Req req, String part) {
        for (Req.Upload file : req.files) {
            if (file.name.equals(part) && file.bytes.length > 0) {
                Map<String, Object> row = store.insert("uploads", "upload_id", map("file_name", file.fileName, "type", file.type, "size", file.bytes.length));
                return store.baseUrl + "uploads/" + Store.s(row, "upload_id") + "/" + file.fileName;
            }
        }
        return "";
    }

    private Map<String, Object> add(Req req) {
        if (req.get("discussion_forum_title").trim().isEmpty() || req.get("discussion_forum_description").trim().isEmpty()) {
            return result("201", "Please enter the title and the description");
        }
        String group = req.get("discussion_forum_for");
        if (!group.matches("[012]")) return result("201", "Please select the participants");
        store.insert("discussions", "discussion_forum_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "post_block_id", req.get("post_block_id"), "discussion_forum_title", req.get("discussion_forum_title").trim(),
                "discussion_forum_description", req.get("discussion_forum_description").trim(), "discussion_forum_for", group,
                "created_by", req.get("user_name"), "created_date", LocalDateTime.now().format(SHOWN),
                "discussion_photo", upload(req, "discussion_photo"), "discussion_file", upload(req, "discussion_file")));
        return result("200", "Your discussion has been added");
    }

    private Map<String, Object> comment(Req req, String parentId) {
        if (store.one("discussions", "discussion_forum_id", req.get("discussion_forum_id"), "society_id", req.get("society_id")) == null) {
            return result("201", "This discussion is not available");
        }
        if (!parentId.equals("0") && store.one("discussion_comments", "comment_id", parentId, "parent_comment_id", "0") == null) {
            return result("201", "This comment is not available");
        }
        if (req.get("comment_messaage").trim().isEmpty()) return result("201", "Please write a comment");
        store.insert("discussion_comments", "comment_id", map("discussion_forum_id", req.get("discussion_forum_id"),
                "parent_comment_id", parentId, "user_id", req.get("user_id"), "user_name", req.get("user_name"),
                "comment_messaage", req.get("comment_messaage"), "created_date", LocalDateTime.now().format(SHOWN),
                "comment_attachment", upload(req, "comment_attachment")));
        return result("200", parentId.equals("0") ? "Your comment has been added" : "Your reply has been added");
    }

    private Map<String, Object> deleteComment(Req req) {
        Map<String, Object> comment = store.one("discussion_comments", "comment_id", req.get("comment_id"));
        if (comment == null) return result("201", "This comment is not available");
        if (!Store.s(comment, "user_id").equals(req.get("user_id"))) return result("201", "You can delete only your own comment");
        store.table("discussion_comments").removeIf(row -> Store.s(row, "comment_id").equals(req.get("comment_id"))
                || Store.s(row, "parent_comment_id").equals(req.get("comment_id")));
        return result("200", "Comment deleted");
    }

    private Map<String, Object> deleteDiscussion(Req req) {
        Map<String, Object> discussion = store.one("discussions", "discussion_forum_id", req.get("discussion_forum_id"), "society_id", req.get("society_id"));
        if (discussion == null) return result("201", "This discussion is not available");
        if (!Store.s(discussion, "user_id").equals(req.get("user_id"))) return result("201", "You can delete only your own discussion");
        store.table("discussions").remove(discussion);
        store.table("discussion_comments").removeIf(row -> Store.s(row, "discussion_forum_id").equals(req.get("discussion_forum_id")));
        return result("200", "Discussion deleted");
    }
}
