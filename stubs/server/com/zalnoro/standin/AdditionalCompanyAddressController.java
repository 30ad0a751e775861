// Stand-in for the app's backend: additional_company_address_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The member's additional (company) addresses: getCompanyAddress, addCompanyAddress,
 * updateCompanyAddress, deleteCompanyAddress. Each address has a title, address, phone and place,
 * and a map link made from the place.
 */
final class AdditionalCompanyAddressController extends Controller {

    private static final String[] FIELDS = {"additional_company_title", "additional_company_address",
            "additional_company_phone", "location_latitude", "location_longitude"};

    AdditionalCompanyAddressController() {
        super("additional_company_address_controller.php");
        on("getCompanyAddress", this::list);
        on("addCompanyAddress", req -> save(req, store.insert("company_addresses", "additional_company_address_id",
                map("society_id", req.get("society_id"), "user_id", req.get("user_id"), "unit_id", req.get("unit_id"))), "Address added"));
        on("updateCompanyAddress", req -> save(req, address(req), "Address updated"));
        on("deleteCompanyAddress", this::delete);
    }

    private Map<String, Object> address(Req req) {
        return store.one("company_addresses", "society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "additional_company_address_id", req.get("additional_company_address_id"));
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.where("company_addresses", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            Map<String, Object> address = pick(row, "additional_company_address_id");
            address.putAll(pick(row, FIELDS));
            address.put("direction_link", "https://maps.google.com/?q=" + Store.s(row, "location_latitude") + "," + Store.s(row, "location_longitude"));
            list.add(address);
        }
        Map<String, Object> reply = list.isEmpty() ? result("201", "No address") : result("200", "Success");
        reply.put("list", list);
        return reply;
    }

    private Map<String, Object> save(Req req, Map<String, Object> row, String message) {
        if (row == null) return result("201", "No such address");
        for (String field : FIELDS) row.put(field, req.get(field));
        return result("200", message);
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> row = address(req);
        if (row == null) return result("201", "No such address");
        store.table("company_addresses").remove(row);
        return result("200", "Address deleted");
    }
}
