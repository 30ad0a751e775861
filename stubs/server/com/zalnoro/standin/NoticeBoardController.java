// Stand-in for the app's backend: noticeBoardController.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The notice board (NoticeBoardResponse). getNoticeFilter lists the society's notices for the
 * member's block (or for every block), newest first, within the filter's dates; read_status tells
 * whether this member has opened the notice. getNoticeSingle gives one notice and records it as read.
 */
final class NoticeBoardController extends Controller {

    NoticeBoardController() {
        super("noticeBoardController.php");
        on("getNoticeFilter", this::filter);
        on("getNoticeSingle", this::single);
    }

    private boolean visible(Map<String, Object> notice, Req req) {
        String block = Store.s(notice, "block_id");
        return Store.s(notice, "society_id").equals(req.get("society_id")) && (block.isEmpty() || block.equals(req.get("block_id")));
    }

    private Map<String, Object> row(Map<String, Object> notice, String userId) {
        Map<String, Object> out = pick(notice, "notice_board_id", "notice_title", "notice_description", "notice_attachment");
        out.put("notice_time", Dates.of(notice).format(Dates.SHOWN));
        out.put("read_status", store.one("notice_reads", "notice_board_id", Store.s(notice, "notice_board_id"), "user_id", userId) != null);
        out.put("show_this_notice", Store.b(notice, "show_this_notice"));
        return out;
    }

    private Map<String, Object> filter(Req req) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> notice : store.table("notices")) {
            if (visible(notice, req) && Dates.matches(Dates.of(notice), req.get("filter_type"), req.get("from_date"), req.get("to_date"))) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparing((Map<String, Object> notice) -> Dates.of(notice)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> notice : notices) rows.add(row(notice, req.get("user_id")));
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No notice found") : result("200", "Success");
        reply.put("notice", rows);
        return reply;
    }

    private Map<String, Object> single(Req req) {
        Map<String, Object> notice = store.one("notices", "notice_board_id", req.get("notice_board_id"));
        if (notice == null || !visible(notice, req)) return result("201", "No notice found");
        Map<String, Object> reply = result("200", "Success");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row(notice, req.get("user_id")));
        reply.put("notice", rows);
        if (store.one("notice_reads", "notice_board_id", req.get("notice_board_id"), "user_id", req.get("user_id")) == null) {
            store.table("notice_reads").add(map("notice_board_id", req.get("notice_board_id"), "user_id", req.get("user_id"),
                    "read_date", LocalDate.now().format(Dates.YMD)));
        }
        return reply;
    }
}
