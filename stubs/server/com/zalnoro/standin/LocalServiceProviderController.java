// Stand-in for the app's backend: local_service_provider_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Local service providers (ServiceProviderResponse, ServiceProviderDetailsResponse,
 * ServiceProviderSearchResponse, NearByServiceProviderResponse, CommonResponse).
 * getLocalServiceProviders lists the categories with their sub-categories; getServiceProviderUser /
 * getServiceProviderUserNew / getServiceProviderUserMapData list the providers of a category (and
 * sub-category, "0" or "-1" for all; getServiceProviderUserNew also by a part of the name), with the member's earlier rating; getVendorDetails answers one;
 * NewsearchServiceProvider finds providers by name or category; addReview keeps (or replaces) the
 * member's rating and recomputes the average; addComplain and addCallRequest keep the member's
 * report or call-back request.
 */
final class LocalServiceProviderController extends Controller {

    LocalServiceProviderController() {
        super("local_service_provider_controller.php");
        on("getLocalServiceProviders", this::categories);
        on("getServiceProviderUser", this::providers);
        on("getServiceProviderUserNew", this::providers);
        on("getServiceProviderUserMapData", this::mapData);
        on("getVendorDetails", this::vendor);
        on("NewsearchServiceProvider", this::search);
        on("addReview", this::review);
        on("addComplain", this::complain);
        on("addCallRequest", this::callRequest);
    }

    private Map<String, Object> categories(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> category : store.table("service_categories")) {
            Map<String, Object> row = pick(category, "local_service_provider_id", "service_provider_category_name", "service_provider_category_image");
            row.put("service_provider_category_name_search", Store.s(category, "service_provider_category_name").toLowerCase(Locale.ROOT));
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> sub : store.where("service_sub_categories", "local_service_provider_id", Store.s(category, "local_service_provider_id"))) {
                subs.add(pick(sub, "local_service_provider_sub_id", "service_provider_sub_category_name"));
            }
            row.put("local_service_sub_provider", subs);
            rows.add(row);
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("local_service_provider", rows);
        reply.put("slider", new ArrayList<>());
        return reply;
    }

    private Map<String, Object> view(Map<String, Object> provider, Req req) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(provider);
        Map<String, Object> category = store.one("service_categories", "local_service_provider_id", Store.s(provider, "local_service_provider_id"));
        row.put("service_provider_category_name", Store.s(category, "service_provider_category_name"));
        List<Map<String, Object>> reviews = store.where("service_provider_reviews", "service_provider_user_id", Store.s(provider, "service_provider_user_id"));
        double sum = 0;
        for (Map<String, Object> review : reviews) sum += Double.parseDouble(Store.s(review, "rating_point"));
        row.put("average_rating", reviews.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / reviews.size()));
        row.put("total_ratings", String.valueOf(reviews.size()));
        Map<String, Object> mine = store.one("service_provider_reviews", "service_provider_user_id", Store.s(provider, "service_provider_user_id"), "user_id", req.get("user_id"));
        row.put("user_previous_rating", Store.s(mine, "rating_point"));
        row.put("user_previous_comment", Store.s(mine, "rating_comment"));
        return row;
    }

    private List<Map<String, Object>> ofCategory(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String sub = req.get("local_service_provider_sub_id");
        String cat = req.get("local_service_provider_id");
        String name = req.get("search_keyword").trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> provider : store.table("service_providers")) {
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals("-1") && !Store.s(provider, "local_service_provider_id").equals(cat)) continue;
            if (!sub.isEmpty() && !sub.equals("0") && !sub.equals("-1") && !Store.s(provider, "local_service_provider_sub_id").equals(sub)) continue;
            if (!name.isEmpty() && !Store.s(provider, "service_provider_name").toLowerCase(Locale.ROOT).contains(name)) continue;
            rows.add(view(provider, req));
        }
        return rows;
    }

    private Map<String, Object> providers(Req req) {
        List<Map<String, Object>> rows = ofCategory(req);
        Map<String, Object> category = store.one("service_categories", "local_service_provider_id", req.get("local_service_provider_id"));
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No service providers") : result("200", "Success");
        reply.put("success", rows.isEmpty() ? "0" : "1");
        reply.put("service_provider_category_name", Store.s(category, "service_provider_category_name"));
        reply.put("local_service_provider", rows);
        reply.put("slider", new ArrayList<>());
        return reply;
    }

    private Map<String, Object> mapData(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> provider : ofCategory(req)) {
            Map<String, Object> row = pick(provider, "service_provider_user_id", "service_provider_name", "service_provider_address",
                    "service_provider_email", "service_provider_phone", "service_provider_user_image", "service_provider_latitude");
            row.put("service_provider_logitude", Store.s(provider, "service_provider_logitude"));
            row.put("distance_in_km", Store.s(provider, "distance"));
            rows.add(row);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No service providers") : result("200", "Success");
        reply.put("local_service_provider", rows);
        return reply;
    }

    private Map<String, Object> vendor(Req req) {
        Map<String, Object> provider = store.one("service_providers", "service_provider_user_id", req.get("service_provider_users_id"));
        if (provider == null) return result("201", "No such service provider");
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(view(provider, req));
        Map<String, Object> reply = result("200", "Success");
        reply.put("success", "1");
        reply.put("local_service_provider", one);
        return reply;
    }

    private Map<String, Object> search(Req req) {
        String keyword = req.get("search_keyword").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> provider : store.table("service_providers")) {
            Map<String, Object> row = view(provider, req);
            if (Store.s(row, "service_provider_name").toLowerCase(Locale.ROOT).contains(keyword)
                    || Store.s(row, "service_provider_category_name").toLowerCase(Locale.ROOT).contains(keyword)) {
                rows.add(row);
            }
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No service providers found") : result("200", "Success");
        reply.put("local_service_provider", rows);
        return reply;
    }

    private Map<String, Object> review(Req req) {
        if (store.one("service_providers", "service_provider_user_id", req.get("local_service_provider_id")) == null) {
            return result("201", "No such service provider");
        }
        store.table("service_provider_reviews").removeIf(r -> Store.s(r, "service_provider_user_id").equals(req.get("local_service_provider_id"))
                && Store.s(r, "user_id").equals(req.get("user_id")));
        store.insert("service_provider_reviews", "review_id", map("service_provider_user_id", req.get("local_service_provider_id"),
                "user_id", req.get("user_id"), "user_name", req.get("user_name"), "rating_point", req.get("rating_point"),
                "rating_comment", req.get("rating_comment")));
        return result("200", "Thank you for your review");
    }

    private Map<String, Object> complain(Req req) {
        if (req.get("comment").trim().isEmpty()) return result("201", "Please describe the problem");
        store.insert("service_provider_reports", "report_id", map("service_provider_user_id", req.get("local_service_provider_id"),
                "user_id", req.get("user_id"), "comment", req.get("comment")));
        return result("200", "Your report has been sent");
    }

    private Map<String, Object> callRequest(Req req) {
        String[] ids = req.get("local_service_provider_users_id").split(",");
        for (String id : ids) {
            if (id.trim().isEmpty()) continue;
            store.insert("service_provider_call_requests", "call_request_id", map("service_provider_user_id", id.trim(),
                    "user_id", req.get("user_id"), "user_mobile", req.get("user_mobile"), "country_code", req.get("country_code"),
                    "requirement_description", req.get("requirement_description")));
        }
        Map<String, Object> reply = result("200", "Your call-back request has been sent");
        reply.put("success", 1);
        return reply;
    }
}
