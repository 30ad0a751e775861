// Stand-in for the app's backend: news_feed_controller_new.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The timeline (NewsFeedResponse): getFeedFastNew pages the society's posts, newest first, ten
 * from limit_feed on (upload_by_type "0" members' posts, "1" vendors', "" all); getSavedFeed the
 * posts the asker saved; saveFeed saves (status "1") or unsaves a post for the asker.
 */
final class NewsFeedControllerNew extends Controller {

    static final int PAGE = 10;

    NewsFeedControllerNew() {
        super("news_feed_controller_new.php");
        on("getFeedFastNew", this::getFeed);
        on("getSavedFeed", this::getSavedFeed);
        on("saveFeed", this::saveFeed);
    }

    private Map<String, Object> getFeed(Req req) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : store.where("feeds", "society_id", req.get("society_id"))) {
            if (!req.get("upload_by_type").isEmpty() && !req.get("upload_by_type").equals(Store.s(post, "upload_by_type"))) continue;
            posts.add(post);
        }
        return page(store, posts, req, req.get("limit_feed"));
    }

    private Map<String, Object> getSavedFeed(Req req) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> saved : store.where("feed_saves", "user_id", req.get("user_id"))) {
            Map<String, Object> post = store.one("feeds", "feed_id", Store.s(saved, "feed_id"), "society_id", req.get("society_id"));
            if (post != null) posts.add(post);
        }
        return page(store, posts, req, req.get("limit_feed"));
    }

    private Map<String, Object> saveFeed(Req req) {
        store.table("feed_saves").removeIf(row -> Store.s(row, "feed_id").equals(req.get("feed_id")) && Store.s(row, "user_id").equals(req.get("user_id")));
        if (req.get("status").equals("1")) {
            return result("200", "Post unsaved");
        }
        store.table("feed_saves").add(map("feed_id", req.get("feed_id"), "user_id", req.get("user_id")));
        return result("200", "Post saved");
    }

    /** Ten posts from the offset, newest first, as the asker sees them. */
    static Map<String, Object> page(Store store, List<Map<String, Object>> posts, Req req, String offset) {
        posts.sort(Comparator.comparing((Map<String, Object> p) -> Long.parseLong(Store.s(p, "feed_id"))).reversed());
        int from = offset.isEmpty() ? 0 : Integer.parseInt(offset);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < posts.size() && i < from + PAGE; i++) page.add(post(store, posts.get(i), req.get("user_id")));
        Map<String, Object> reply = page.isEmpty() ? result("201", "No post found") : result("200", "Success");
        reply.put("newsfeeds", page);
        reply.put("newsfeed", page);
        reply.put("video_duration", 30);
        int unread = 0;
        for (Map<String, Object> row : store.where("notifications", "user_id", req.get("user_id"), "click_action", "timeline", "read_status", "0")) unread++;
        reply.put("unread_notification", unread);
        return reply;
    }

    /** One post with its writer, photos, likes and comments, and the asker's like, save and block state. */
    static Map<String, Object> post(Store store, Map<String, Object> post, String askerId) {
        Map<String, Object> row = new LinkedHashMap<>(post);
        Map<String, Object> writer = store.one("members", "user_id", Store.s(post, "user_id"));
        row.put("user_name", writer == null ? "Admin" : Store.s(writer, "user_first_name") + " " + Store.s(writer, "user_last_name"));
        row.put("user_profile_pic", Store.s(writer, "user_profile_pic"));
        // the post's text and the writer's picture, as a share of the post carries them
        row.put("description", Store.s(post, "feed_msg"));
        row.put("user_propic", Store.s(writer, "user_profile_pic"));
        Map<String, Object> unit = writer == null ? null : store.one("units", "unit_id", Store.s(writer, "unit_id"));
        row.put("block_name", Store.s(unit, "unit_name"));
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> image : store.where("feed_images", "feed_id", Store.s(post, "feed_id"))) images.add(map("feed_img", Store.s(image, "feed_img")));
        row.put("feed_img", images);
        List<Map<String, Object>> likes = new ArrayList<>();
        boolean liked = false;
        for (Map<String, Object> like : store.where("feed_likes", "feed_id", Store.s(post, "feed_id"))) {
            Map<String, Object> member = store.one("members", "user_id", Store.s(like, "user_id"));
            likes.add(map("feed_id", Store.s(like, "feed_id"), "user_id", Store.s(like, "user_id"),
                    "user_name", Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"),
                    "block_name", "", "short_name", Store.s(member, "user_first_name"), "user_profile_pic", Store.s(member, "user_profile_pic")));
            liked |= Store.s(like, "user_id").equals(askerId);
        }
        row.put("newslike", likes);
        row.put("like_status", liked ? "1" : "0");
        row.put("feed_save", store.one("feed_saves", "feed_id", Store.s(post, "feed_id"), "user_id", askerId) == null ? "0" : "1");
        row.put("block_status", store.one("chat_blocks", "block_by", askerId, "block_for", Store.s(post, "user_id")) == null ? "0" : "1");
        List<Map<String, Object>> comments = NewsFeedController.comments(store, Store.s(post, "feed_id"));
        row.put("newscomment", comments);
        int total = 0;
        for (Map<String, Object> c : store.where("feed_comments", "feed_id", Store.s(post, "feed_id"))) total++;
        row.put("total_comments", String.valueOf(total));
        row.put("comment_status", "0");
        return row;
    }
}
