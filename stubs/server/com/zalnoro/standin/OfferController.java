// Stand-in for the app's partner-offers server (category_list, stores_list, category_offers and
// store_offers under the offer base URL), which can't be had.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One endpoint of the offers server; the JSON request names the asker's device (udid) and mobile first. Each
 * answers {status: 200, data: {success, ...}}: category_list the offer categories, stores_list
 * the partner stores (is_popular_store 1 for the popular ones), category_offers the offers of
 * category_id, store_offers those of store_id (CategoryListResponse, StoreListResponse,
 * CategoryOfferListResponse, StoreOfferResponse).
 */
final class OfferController extends Controller {

    OfferController(String endpoint) {
        super(endpoint);
        java.util.function.Function<Req, Map<String, Object>> handler = req -> {
            switch (endpoint) {
                case "category_list":
                    return answer("category_list", store.table("offer_categories"));
                case "stores_list":
                    return answer("store_list", store.table("offer_stores"));
                case "category_offers":
                    return answer("offer_list", offers("category_id", req.get("category_id")));
                default:
                    return answer("offer_list", offers("store_id", req.get("store_id")));
            }
        };
        on("udid", handler);
        // a device without an ANDROID_ID sends no udid; its mobile comes first then
        on("mobile", handler);
    }

    private List<Map<String, Object>> offers(String field, String value) {
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> row : store.where("offers", field, value)) {
            Map<String, Object> offer = pick(row, "offer_id", "offer_title", "offer_description", "coupon_code");
            offer.put("store_name", Store.s(store.one("offer_stores", "store_id", Store.s(row, "store_id")), "store_name"));
            offers.add(offer);
        }
        return offers;
    }

    private static Map<String, Object> answer(String listName, List<Map<String, Object>> rows) {
        return map("status", 200, "data", map("success", !rows.isEmpty(), listName, rows));
    }
}
