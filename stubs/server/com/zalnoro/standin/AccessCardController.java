// Stand-in for the app's backend: access_card_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Access cards (AccessCardResponse, ViewAccessCardDetails, CommonResponse). A card a member asks
 * for waits for the unit's approver (status 0); the approver approves it (1) or rejects it (6) with
 * a reason. GetMyAccessCardList lists the asker's cards, ViewPendingAccessCardList the requests
 * waiting for the asker, ViewAccessCard answers one with its proofs and vehicles, AddEditAccessCard
 * asks for a card or changes one (which waits for approval again), DeleteAccessCard removes one.
 */
final class AccessCardController extends Controller {

    AccessCardController() {
        super("access_card_controller.php");
        on("GetMyAccessCardList", req -> list(req, "user_id"));
        on("ViewPendingAccessCardList", req -> list(req, "approver_user_id"));
        on("ViewAccessCard", this::view);
        on("AddEditAccessCard", this::addEdit);
        on("ChangeAccessCardStatus", this::changeStatus);
        on("DeleteAccessCard", this::delete);
    }

    static String statusView(String status) {
        switch (status) {
            case "1": return "Approved";
            case "6": return "Rejected";
            default: return "Waiting for approval";
        }
    }

    private Map<String, Object> row(Map<String, Object> card) {
        Map<String, Object> row = pick(card, "access_card_id", "access_card_approval_id", "access_card_remarks");
        row.put("applicant_name", Store.s(card, "first_name") + " " + Store.s(card, "last_name"));
        row.put("access_card_status_view", statusView(Store.s(card, "access_card_status")));
        return row;
    }

    private Map<String, Object> list(Req req, String field) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> card : store.where("access_cards", "society_id", req.get("society_id"), field, req.get("user_id"))) {
            if (field.equals("approver_user_id") && !Store.s(card, "access_card_status").equals("0")) continue;
            rows.add(row(card));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No access cards") : result("200", "Success");
        reply.put("access_cards", rows);
        return reply;
    }

    private Map<String, Object> view(Req req) {
        Map<String, Object> card = store.one("access_cards", "access_card_id", req.get("access_card_id"), "society_id", req.get("society_id"));
        if (card == null) return result("201", "No such access card");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(pick(card, "first_name", "middle_name", "last_name", "emergency_contact_name", "emergency_contact_country_code",
                "emergency_contact_number", "personal_email", "designation", "department", "work_location", "applicant_photo",
                "access_card_id", "access_card_status"));
        reply.put("main_access_id", Store.s(card, "access_card_approval_id"));
        reply.put("old_applicant_photo", Store.s(card, "applicant_photo"));
        reply.put("old_id_proof", "");
        reply.put("request_status_message", statusView(Store.s(card, "access_card_status")));
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map<String, Object> doc : store.where("access_card_docs", "access_card_id", Store.s(card, "access_card_id"))) {
            docs.add(pick(doc, "doc_url", "doc_name"));
        }
        reply.put("id_proof_doc", docs);
        List<Map<String, Object>> vehicles = new ArrayList<>();
        for (Map<String, Object> vehicle : store.where("access_card_vehicles", "access_card_id", Store.s(card, "access_card_id"))) {
            vehicles.add(pick(vehicle, "vehicle_type", "vehicle_model", "allotted_parking_no", "vehicle_rto_number"));
        }
        reply.put("vehicle", vehicles);
        return reply;
    }

    private Map<String, Object> addEdit(Req req) {
        if (req.get("first_name").trim().isEmpty()) return result("201", "Please enter the first name");
        Map<String, Object> card = req.get("access_card_id").isEmpty() || req.get("access_card_id").equals("0") ? null
                : store.one("access_cards", "access_card_id", req.get("access_card_id"), "user_id", req.get("user_id"));
        if (card == null) {
            Map<String, Object> member = store.one("members", "user_id", req.get("user_id"));
            Map<String, Object> owner = null;
            for (Map<String, Object> other : store.where("members", "unit_id", Store.s(member, "unit_id"), "user_type", "0")) {
                if (!Store.s(other, "user_id").equals(req.get("user_id"))) owner = other;
            }
            card = store.insert("access_cards", "access_card_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                    "approver_user_id", owner == null ? "" : Store.s(owner, "user_id")));
            card.put("access_card_approval_id", Store.s(card, "access_card_id"));
        }
        for (String field : new String[]{"first_name", "middle_name", "last_name", "emergency_contact_name", "emergency_contact_country_code",
                "emergency_contact_number", "personal_email", "designation", "department", "work_location", "access_card_remarks"}) {
            card.put(field, req.get(field));
        }
        // with no one to approve it (the asker owns the unit), a card is approved at once
        card.put("access_card_status", Store.s(card, "approver_user_id").isEmpty() ? "1" : "0");
        String cardId = Store.s(card, "access_card_id");
        store.table("access_card_docs").removeIf(d -> Store.s(d, "access_card_id").equals(cardId) && !req.files.isEmpty());
        for (Req.Upload upload : req.files) {
            String url = store.baseUrl + "img/access_card/" + upload.fileName;
            if (upload.name.equals("applicant_photo")) card.put("applicant_photo", url);
            else store.insert("access_card_docs", "access_card_doc_id", map("access_card_id", cardId, "doc_url", url, "doc_name", upload.fileName));
        }
        store.table("access_card_vehicles").removeIf(v -> Store.s(v, "access_card_id").equals(cardId));
        List<String> types = req.all("vehicle_type[]");
        for (int i = 0; i < types.size(); i++) {
            store.insert("access_card_vehicles", "access_card_vehicle_id", map("access_card_id", cardId, "vehicle_type", types.get(i),
                    "vehicle_model", at(req.all("vehicle_model[]"), i), "allotted_parking_no", at(req.all("allotted_parking_no[]"), i),
                    "vehicle_rto_number", at(req.all("vehicle_rto_number[]"), i)));
        }
        Map<String, Object> reply = result("200", Store.s(card, "access_card_status").equals("0") ? "Access card asked for; it waits for approval" : "Access card saved");
        reply.put("msg_key", Store.s(card, "access_card_status").equals("0") ? "access_card_approval_pending" : "access_card_added");
        return reply;
    }

    private static String at(List<String> values, int i) {
        return i < values.size() ? values.get(i) : "";
    }

    private Map<String, Object> changeStatus(Req req) {
        Map<String, Object> card = store.one("access_cards", "access_card_id", req.get("access_card_id"), "approver_user_id", req.get("user_id"));
        if (card == null) return result("201", "This request is not yours to answer");
        if (!Store.s(card, "access_card_status").equals("0")) {
            Map<String, Object> reply = result("201", "This request is already answered");
            reply.put("msg_key", "access_card_already_approved");
            return reply;
        }
        boolean approve = req.get("access_card_status").equals("1");
        card.put("access_card_status", approve ? "1" : "6");
        card.put("owner_reject_remarks", req.get("owner_reject_remarks"));
        Map<String, Object> reply = result("200", approve ? "Access card approved" : "Access card request rejected");
        reply.put("msg_key", approve ? "access_card_request_is_accepted_successfully" : "access_card_request_is_reject_successfully");
        return reply;
    }

    private Map<String, Object> delete(Req req) {
        boolean removed = store.table("access_cards").removeIf(c -> Store.s(c, "access_card_id").equals(req.get("access_card_id"))
                && Store.s(c, "user_id").equals(req.get("user_id")));
        return removed ? result("200", "Access card deleted") : result("201", "No such access card");
    }
}
