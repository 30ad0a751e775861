// Stand-in for the app's backend: news_feed_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Timeline actions: likeFeedNew (like_status "0" likes, else unlikes), deleteFeed (the writer's own
 * post), getComments / commentFeedNew (a comment, or a reply with parent_comments_id; answers the
 * post's comments, CommentResponse), deleteComment (the writer's comment and its replies),
 * addFeedMultipart / editFeed (a post with its photos or video), getNotificationFeed (one post).
 */
final class NewsFeedController extends Controller {

    NewsFeedController() {
        super("news_feed_controller.php");
        on("likeFeedNew", this::like);
        on("deleteFeed", this::deleteFeed);
        on("getComments", this::getComments);
        on("commentFeedNew", this::comment);
        on("deleteComment", this::deleteComment);
        on("addFeedMultipart", this::addFeed);
        on("editFeed", this::editFeed);
        on("getNotificationFeed", this::oneFeed);
    }

    private Map<String, Object> like(Req req) {
        store.table("feed_likes").removeIf(row -> Store.s(row, "feed_id").equals(req.get("feed_id")) && Store.s(row, "user_id").equals(req.get("user_id")));
        if (!req.get("like_status").equals("0")) return result("200", "Like removed");
        store.table("feed_likes").add(map("feed_id", req.get("feed_id"), "user_id", req.get("user_id")));
        return result("200", "Liked");
    }

    private Map<String, Object> deleteFeed(Req req) {
        boolean removed = store.table("feeds").removeIf(row -> Store.s(row, "feed_id").equals(req.get("feed_id"))
                && Store.s(row, "user_id").equals(req.get("user_id")) && Store.s(row, "society_id").equals(req.get("society_id")));
        return removed ? result("200", "Post deleted") : result("201", "You can't delete this post");
    }

    /** The comments of a post, each with its replies (sub_comment). */
    static List<Map<String, Object>> comments(Store store, String feedId) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : store.where("feed_comments", "feed_id", feedId, "parent_comments_id", "0")) {
            Map<String, Object> row = comment(store, comment);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : store.where("feed_comments", "parent_comments_id", Store.s(comment, "comments_id"))) replies.add(comment(store, reply));
            row.put("sub_comment", replies);
            comments.add(row);
        }
        return comments;
    }

    private static Map<String, Object> comment(Store store, Map<String, Object> comment) {
        Map<String, Object> member = store.one("members", "user_id", Store.s(comment, "user_id"));
        Map<String, Object> row = pick(comment, "comments_id", "user_id", "msg", "modify_date");
        row.put("user_name", Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        row.put("block_name", Store.s(comment, "block_name"));
        row.put("user_profile_pic", Store.s(member, "user_profile_pic"));
        return row;
    }

    private Map<String, Object> getComments(Req req) {
        List<Map<String, Object>> comments = comments(store, req.get("feed_id"));
        Map<String, Object> reply = comments.isEmpty() ? result("201", "No comments") : result("200", "Success");
        reply.put("news_comment", comments);
        return reply;
    }

    private Map<String, Object> comment(Req req) {
        if (store.one("feeds", "feed_id", req.get("feed_id")) == null) return result("201", "Post not found");
        String parent = req.get("parent_comments_id").isEmpty() ? "0" : req.get("parent_comments_id");
        store.insert("feed_comments", "comments_id", map("feed_id", req.get("feed_id"), "parent_comments_id", parent,
                "user_id", req.get("user_id"), "block_name", req.get("block_name"), "msg", req.get("msg"), "modify_date", java.time.LocalDate.now().toString()));
        Map<String, Object> reply = result("200", "Comment added");
        reply.put("news_comment", comments(store, req.get("feed_id")));
        return reply;
    }

    private Map<String, Object> deleteComment(Req req) {
        String id = req.get("comments_id");
        Map<String, Object> comment = store.one("feed_comments", "comments_id", id);
        if (comment == null) return result("201", "Comment not found");
        Map<String, Object> post = store.one("feeds", "feed_id", Store.s(comment, "feed_id"));
        if (!req.get("user_id").equals(Store.s(comment, "user_id")) && !req.get("user_id").equals(Store.s(post, "user_id"))) {
            return result("201", "You can't delete this comment");
        }
        store.table("feed_comments").removeIf(row -> Store.s(row, "comments_id").equals(id) || Store.s(row, "parent_comments_id").equals(id));
        return result("200", "Comment deleted");
    }

    private Map<String, Object> addFeed(Req req) {
        Map<String, Object> post = store.insert("feeds", "feed_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "upload_by_type", "0", "feed_type", req.get("feed_type"), "feed_msg", req.get("feed_msg"), "modify_date", java.time.LocalDate.now().toString(), "short_link", ""));
        saveFiles(Store.s(post, "feed_id"), req);
        return result("200", "Post added");
    }

    private Map<String, Object> editFeed(Req req) {
        Map<String, Object> post = store.one("feeds", "feed_id", req.get("feed_id"), "user_id", req.get("user_id"));
        if (post == null) return result("201", "You can't edit this post");
        post.put("feed_msg", req.get("feed_msg"));
        List<String> kept = List.of(req.get("oldPic").split("~"));
        store.table("feed_images").removeIf(row -> Store.s(row, "feed_id").equals(req.get("feed_id"))
                && !kept.contains(Store.s(row, "feed_img").substring(Store.s(row, "feed_img").lastIndexOf('/') + 1)));
        saveFiles(req.get("feed_id"), req);
        return result("200", "Post updated");
    }

    /** Keeps each uploaded photo or video under the society's file URL. */
    private void saveFiles(String feedId, Req req) {
        for (Req.Upload file : req.files) {
            if (file.name.startsWith("feed_video")) {
                store.one("feeds", "feed_id", feedId).put("feed_type", "2");
            } else if (req.files.stream().anyMatch(f -> f.name.startsWith("feed_video"))) {
                continue;
            }
            store.table("feed_images").add(map("feed_id", feedId, "feed_img", store.baseUrl + "img/feed/" + file.fileName));
        }
    }

    private Map<String, Object> oneFeed(Req req) {
        Map<String, Object> post = store.one("feeds", "feed_id", req.get("feed_id"), "society_id", req.get("society_id"));
        if (post == null) return result("201", "Post not found");
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> one = List.of(NewsFeedControllerNew.post(store, post, req.get("user_id")));
        reply.put("newsfeeds", one);
        reply.put("newsfeed", one);
        return reply;
    }
}
