// Stand-in for the app's backend: daily_news_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Daily news. getDailyNewsType (DocumentTypeResponse): the news kinds of the society.
 * getDailyNewsFilter (DocumentResponse, under data): the news of one kind within the filter's
 * dates, newest first.
 */
final class DailyNewsController extends Controller {

    DailyNewsController() {
        super("daily_news_controller.php");
        on("getDailyNewsType", this::types);
        on("getDailyNewsFilter", this::news);
    }

    private Map<String, Object> types(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> type : store.where("news_types", "society_id", req.get("society_id"))) {
            rows.add(pick(type, "document_type_id", "document_type_name"));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No news found") : result("200", "Success");
        reply.put("is_add_doc", "false");
        reply.put("document_type", rows);
        return reply;
    }

    private Map<String, Object> news(Req req) {
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> item : store.where("news_documents", "society_id", req.get("society_id"), "document_type_id", req.get("document_type_id"))) {
            if (Dates.matches(Dates.of(item), req.get("filter_type"), req.get("from_date"), req.get("to_date"))) news.add(item);
        }
        news.sort(Comparator.comparing((Map<String, Object> item) -> Dates.of(item)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : news) rows.add(DocumentController.row(item));
        Map<String, Object> reply = map("code", "200", "status", "1", "message", rows.isEmpty() ? "No news found" : "Success");
        reply.put("data", rows);
        return reply;
    }
}
