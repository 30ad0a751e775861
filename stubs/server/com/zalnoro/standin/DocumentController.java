// Stand-in for the app's backend: document_controller.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Society documents. getDocType (DocumentTypeResponse): the society's document types, led by the
 * member's own documents (type "0"); is_add_doc says whether members may upload. getDocNew
 * (DocumentResponse): the documents of a type, for type "0" those the member uploaded. addDoc keeps
 * an uploaded file as the member's document; deleteDoc removes only the member's own; readDoc
 * records that the member opened a document.
 */
final class DocumentController extends Controller {

    DocumentController() {
        super("document_controller.php");
        on("getDocType", this::types);
        on("getDocNew", this::documents);
        on("addDoc", this::add);
        on("deleteDoc", this::delete);
        on("readDoc", this::read);
    }

    private Map<String, Object> types(Req req) {
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        if (society == null) return result("201", "No such society");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(map("document_type_id", "0", "document_type_name", store.text(Store.s(society, "language_id"), "my_documents")));
        for (Map<String, Object> type : store.where("document_types", "society_id", req.get("society_id"))) {
            rows.add(pick(type, "document_type_id", "document_type_name"));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("is_add_doc", String.valueOf(Store.b(store.one("society_profiles", "society_id", req.get("society_id")), "members_add_documents")));
        reply.put("document_type", rows);
        return reply;
    }

    /** A document as the app's DocumentResponse.List2 shows it. */
    static Map<String, Object> row(Map<String, Object> document) {
        Map<String, Object> out = pick(document, "document_id", "ducument_name", "ducument_description", "type", "share_with", "user_id");
        out.put("ducument_file", Store.s(document, "document_file"));
        out.put("document_file", Store.s(document, "document_file"));
        out.put("uploade_date", Dates.of(document).format(Dates.SHOWN));
        return out;
    }

    private Map<String, Object> documents(Req req) {
        String type = req.get("document_type_id");
        List<Map<String, Object>> documents = type.equals("0")
                ? store.where("documents", "society_id", req.get("society_id"), "document_type_id", "0", "user_id", req.get("user_id"))
                : store.where("documents", "society_id", req.get("society_id"), "document_type_id", type);
        documents.sort(Comparator.comparing((Map<String, Object> d) -> Dates.of(d)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> document : documents) rows.add(row(document));
        Map<String, Object> reply = rows.isEmpty() ? map("code", "201", "status", "0", "message", "No documents found")
                : map("code", "200", "status", "1", "message", "Success");
        reply.put("documents", rows);
        return reply;
    }

    private Map<String, Object> add(Req req) {
        Req.Upload file = null;
        for (Req.Upload upload : req.files) {
            if (upload.name.equals("doc_file") && upload.bytes.length > 0) file = upload;
        }
        if (file == null) return result("201", "Please select a document");
        if (req.get("ducument_name").trim().length() < 2) return result("201", "Please add the document title");
        Map<String, Object> upload = store.insert("uploads", "upload_id", map("file_name", file.fileName, "type", file.type, "size", file.bytes.length));
        store.insert("documents", "document_id", map("society_id", req.get("society_id"), "document_type_id", "0",
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id"), "ducument_name", req.get("ducument_name").trim(),
                "ducument_description", req.get("document_type"), "type", "0", "share_with", "Only me",
                "document_file", store.baseUrl + "uploads/" + Store.s(upload, "upload_id") + "/" + file.fileName,
                "date", LocalDate.now().format(Dates.YMD)));
        return result("200", "Document uploaded");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> document = store.one("documents", "document_id", req.get("document_id"), "society_id", req.get("society_id"));
        if (document == null) return map("code", "201", "status", "0", "message", "No such document");
        if (!Store.s(document, "user_id").equals(req.get("user_id"))) {
            return map("code", "200", "status", "0", "message", "You can delete only your own documents");
        }
        store.table("documents").remove(document);
        return map("code", "200", "status", "1", "message", "Document deleted");
    }

    private Map<String, Object> read(Req req) {
        if (store.one("document_reads", "document_id", req.get("document_id"), "user_id", req.get("user_id")) == null) {
            store.table("document_reads").add(map("document_id", req.get("document_id"), "user_id", req.get("user_id"), "unit_id", req.get("unit_id")));
        }
        return result("200", "Success");
    }
}
