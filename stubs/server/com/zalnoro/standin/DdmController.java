// Stand-in for the app's backend: ddm_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The document library of one home menu entry. getDDMType (DDMTypeResponse): the folders of that
 * menu entry. getDDMDocFilter (DDMDocumentResponse): a folder's documents within the filter's
 * dates, newest first; error_code "1" when there are none.
 */
final class DdmController extends Controller {

    DdmController() {
        super("ddm_controller.php");
        on("getDDMType", this::types);
        on("getDDMDocFilter", this::documents);
    }

    private Map<String, Object> types(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> type : store.where("ddm_types", "society_id", req.get("society_id"), "app_menu_id", req.get("app_menu_id"))) {
            rows.add(pick(type, "ddm_id", "ddm_name", "document_icon"));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No documents found") : result("200", "Success");
        reply.put("ddm_type_list", rows);
        return reply;
    }

    private Map<String, Object> documents(Req req) {
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> document : store.where("ddm_documents", "ddm_id", req.get("ddm_id"))) {
            if (Dates.matches(Dates.of(document), req.get("filter_type"), req.get("from_date"), req.get("to_date"))) documents.add(document);
        }
        documents.sort(Comparator.comparing((Map<String, Object> d) -> Dates.of(d)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            Map<String, Object> row = pick(document, "ddm_id", "ducument_title", "ducument_description", "type");
            row.put("ducument", Store.s(document, "document_file"));
            row.put("document_file", Store.s(document, "document_file"));
            row.put("uploade_date", Dates.of(document).format(Dates.SHOWN));
            rows.add(row);
        }
        Map<String, Object> reply = rows.isEmpty() ? map("error_code", "1", "error_message", "No documents found")
                : map("error_code", "0", "error_message", "Success");
        reply.put("ddm_list", rows);
        return reply;
    }
}
