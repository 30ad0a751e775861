// Stand-in for the app's backend: classified_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The society's classified listings. getClassifiedCategories / getClassifiedSubCategories give
 * the category tree (ClassiFiedResponse, ClassiFiedSubcategoryResponse); getUserClassifiedItems
 * lists the asker's own listings (MyClassifiedItemsResponse) and getOtherUserClassifiedItemsNew
 * the other members', narrowed by category, sub-category ("-1" all) and product_type ("0" old,
 * "1" new, "" all) (OtherClassifiedItemsResponse). addClassifiedItem / editClassifiedItem take the
 * multipart form with photo[n] files (an edit keeps the photos named in image_url_old, joined by
 * '~'); deleteUserClassifiedItem and deleteImage remove a listing or one of its photos, each only
 * for its owner.
 */
final class ClassifiedController extends Controller {

    private static final String FOLDER = "img/classified/";

    ClassifiedController() {
        super("classified_controller.php");
        on("getClassifiedCategories", req -> {
            Map<String, Object> reply = result("200", "Success");
            reply.put("classified_category", store.table("classified_categories"));
            return reply;
        });
        on("getClassifiedSubCategories", req -> {
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> row : store.where("classified_sub_categories", "classified_category_id", req.get("classified_category_id"))) {
                subs.add(pick(row, "classified_sub_category_id", "classified_sub_category_name"));
            }
            Map<String, Object> reply = subs.isEmpty() ? result("201", "No sub category found") : result("200", "Success");
            reply.put("classified_sub_category", subs);
            return reply;
        });
        on("getUserClassifiedItems", req -> listing(store.where("classifieds", "society_id", req.get("society_id"), "user_id", req.get("user_id"))));
        on("getOtherUserClassifiedItemsNew", this::others);
        on("addClassifiedItem", this::add);
        on("editClassifiedItem", this::edit);
        on("deleteUserClassifiedItem", req -> {
            Map<String, Object> row = own(req);
            if (row == null) return result("201", "No such listing");
            store.table("classifieds").remove(row);
            return result("200", "Listing deleted");
        });
        on("deleteImage", req -> {
            Map<String, Object> row = own(req);
            if (row == null || !images(row).remove(req.get("delteImgName"))) return result("201", "No such photo");
            return result("200", "Photo deleted");
        });
    }

    private Map<String, Object> own(Req req) {
        return store.one("classifieds", "classified_master_id", req.get("classified_master_id"), "user_id", req.get("user_id"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> images(Map<String, Object> row) {
        return (List<Object>) row.get("images");
    }

    private Map<String, Object> others(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("classifieds", "society_id", req.get("society_id"))) {
            if (Store.s(row, "user_id").equals(req.get("user_id"))) continue;
            if (!matches(req.get("category_id"), Store.s(row, "classified_category_id"))) continue;
            if (!matches(req.get("sub_category_id"), Store.s(row, "classified_sub_category_id"))) continue;
            if (!req.get("product_type").isEmpty() && !req.get("product_type").equals(Store.s(row, "product_type"))) continue;
            rows.add(row);
        }
        return listing(rows);
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals("-1") || wanted.equals("0") || wanted.equals(value);
    }

    private Map<String, Object> listing(List<Map<String, Object>> rows) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = pick(row, "classified_master_id", "classified_add_title", "classified_brand_name",
                    "classified_category_id", "classified_sub_category_id", "classified_describe_selling",
                    "classified_expected_price", "classified_features", "classified_manufacturing_year",
                    "classifield_specification", "images", "location", "product_type", "user_name", "user_mobile");
            Map<String, Object> category = store.one("classified_categories", "classified_category_id", Store.s(row, "classified_category_id"));
            item.put("classified_category_name", Store.s(category, "classified_category_name"));
            item.put("image_url", store.baseUrl + FOLDER);
            item.put("image_url_old", FOLDER);
            items.add(0, item);
        }
        Map<String, Object> reply = items.isEmpty() ? result("201", "No listing found") : result("200", "Success");
        reply.put("listed_items", items);
        return reply;
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> row = map("society_id", req.get("society_id"), "user_id", req.get("user_id"), "images", new ArrayList<>());
        fill(row, req);
        store.insert("classifieds", "classified_master_id", row);
        return result("200", "Your listing has been added");
    }

    private Map<String, Object> edit(Req req) {
        Map<String, Object> row = own(req);
        if (row == null) return result("201", "No such listing");
        String kept = req.get("image_url_old");
        row.put("images", new ArrayList<Object>(kept.isEmpty() ? List.of() : Arrays.asList((Object[]) kept.split("~"))));
        fill(row, req);
        return result("200", "Your listing has been updated");
    }

    private void fill(Map<String, Object> row, Req req) {
        for (String field : new String[]{"classified_category_id", "classified_sub_category_id", "city_id", "classified_add_title",
                "classified_describe_selling", "classified_brand_name", "classified_manufacturing_year", "classified_features",
                "classified_expected_price", "user_name", "country_code", "product_type", "user_mobile", "location"}) {
            row.put(field, req.get(field));
        }
        row.put("classifield_specification", req.get("classified_specification"));
        for (Req.Upload file : req.files) {
            if (file.name.startsWith("photo[")) images(row).add(file.fileName);
        }
    }
}
