// Stand-in for the app's backend: vehicle_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member's vehicles (VehicleResponse, CommonResponse) and the society's QR stickers.
 * checkQrCode answers the sticker id of a printed number that no vehicle holds yet;
 * addVehicle / updateVehicle keep a vehicle (its number unique in the society), a given sticker is
 * linked to it; deleteVehicle removes it and frees its sticker.
 */
final class VehicleController extends Controller {

    VehicleController() {
        super("vehicle_controller.php");
        on("getMyVehicleList", this::list);
        on("checkQrCode", this::checkQrCode);
        on("addVehicle", this::add);
        on("updateVehicle", this::update);
        on("deleteVehicle", this::delete);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("vehicles", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            Map<String, Object> copy = pick(row, "vehicle_id", "qrcode_id", "vehicle_type", "vehicle_number", "vehicle_photo", "rc_book");
            copy.put("old_vehicle_photo", Store.s(row, "vehicle_photo"));
            copy.put("old_rc_book", Store.s(row, "rc_book"));
            Map<String, Object> sticker = store.one("qr_stickers", "qrcode_id", Store.s(row, "qrcode_id"));
            copy.put("vehicle_qr_code", sticker == null ? "" : store.baseUrl + "img/qr/" + Store.s(sticker, "generate_number") + ".png");
            rows.add(copy);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No vehicles") : result("200", "Success");
        reply.put("list", rows);
        return reply;
    }

    private Map<String, Object> checkQrCode(Req req) {
        Map<String, Object> sticker = store.one("qr_stickers", "society_id", req.get("society_id"), "generate_number", req.get("generate_number"));
        if (sticker == null) return result("201", "This QR code is not one of the society's");
        if (store.one("vehicles", "qrcode_id", Store.s(sticker, "qrcode_id")) != null) return result("201", "This QR code is already linked to a vehicle");
        Map<String, Object> reply = result("200", "QR code found");
        reply.put("qrcode_id", Store.s(sticker, "qrcode_id"));
        return reply;
    }

    private String upload(Req req, String part) {
        for (Req.Upload upload : req.files) {
            if (upload.name.equals(part)) return store.baseUrl + "img/vehicle/" + upload.fileName;
        }
        return null;
    }

    private Map<String, Object> sameNumber(Req req) {
        return store.one("vehicles", "society_id", req.get("society_id"), "vehicle_number", req.get("vehicle_number").trim().toUpperCase());
    }

    private Map<String, Object> add(Req req) {
        if (req.get("vehicle_number").trim().isEmpty()) return result("201", "Please enter the vehicle number");
        if (sameNumber(req) != null) return result("201", "This vehicle number is already registered");
        String photo = upload(req, "vehicle_photo");
        String rcBook = upload(req, "vehicle_rc_book");
        store.insert("vehicles", "vehicle_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "qrcode_id", req.get("qrcode_id"), "vehicle_type", req.get("vehicle_type"),
                "vehicle_number", req.get("vehicle_number").trim().toUpperCase(),
                "vehicle_photo", photo == null ? "" : photo, "rc_book", rcBook == null ? "" : rcBook));
        return result("200", "Vehicle added");
    }

    private Map<String, Object> update(Req req) {
        Map<String, Object> row = store.one("vehicles", "vehicle_id", req.get("vehicle_id"), "user_id", req.get("user_id"));
        if (row == null) return result("201", "No such vehicle");
        Map<String, Object> other = sameNumber(req);
        if (other != null && other != row) return result("201", "This vehicle number is already registered");
        row.put("vehicle_type", req.get("vehicle_type"));
        row.put("vehicle_number", req.get("vehicle_number").trim().toUpperCase());
        String photo = upload(req, "vehicle_photo");
        if (photo != null) row.put("vehicle_photo", photo);
        String rcBook = upload(req, "vehicle_rc_book");
        if (rcBook != null) row.put("rc_book", rcBook);
        return result("200", "Vehicle updated");
    }

    private Map<String, Object> delete(Req req) {
        boolean removed = store.table("vehicles").removeIf(v -> Store.s(v, "vehicle_id").equals(req.get("vehicle_id"))
                && Store.s(v, "user_id").equals(req.get("user_id")));
        return removed ? result("200", "Vehicle deleted") : result("201", "No such vehicle");
    }
}
