// Stand-in for the app's backend: buy_sell_with_plan_controller.php.
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Buy and sell with a posting plan. getBuySellPlanList lists the plans on sale and
 * getMyBuySellPlanDetails the member's current plan with its post counts (BuySellPlanResponse:
 * buy_sell_plan, empty when the member has none, so the form offers the plans). getMyBuySellPost lists the member's posts
 * (BuySellListResponse). AddBuySellPost spends no_of_post_used_count posts of the member's plan
 * (refused when the plan has expired or has too few left); editBuySellPost (keeping the photos
 * named in image_url_old, joined by '~'), DeleteMyBuySellPost and deleteImage change the member's
 * own posts (CommonResponse). InsertBuySellPlan / UpdateBuySellPlan: the record steps of a plan
 * ("4") or priority ("5") payment at a gateway: a pending payment record, then its outcome
 * (order_status "1" paid takes the plan), as payment_initiate_controller.php keeps them.
 */
final class BuySellWithPlanController extends Controller {

    private static final String FOLDER = "img/buy_sell/";

    BuySellWithPlanController() {
        super("buy_sell_with_plan_controller.php");
        on("getBuySellPlanList", req -> {
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> plan : store.where("buy_sell_plans", "society_id", req.get("society_id"))) {
                plans.add(pick(plan, "buy_sell_plan_id", "plan_name", "plan_description", "plan_amount", "no_of_post_count",
                        "is_priority", "priority_amount", "balancesheet_id"));
            }
            Map<String, Object> reply = plans.isEmpty() ? result("201", "No plan found") : result("200", "Success");
            reply.put("buy_sell_plan", plans);
            return reply;
        });
        on("getMyBuySellPlanDetails", req -> {
            Map<String, Object> booking = store.one("buy_sell_bookings", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
            Map<String, Object> reply = result("200", booking == null ? "Please buy a plan first" : "Success");
            reply.put("buy_sell_plan", booking == null ? List.of() : List.of(planOf(booking)));
            return reply;
        });
        on("getMyBuySellPost", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : store.where("buy_sell_posts", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
                Map<String, Object> item = pick(row, "buy_sell_post_id", "buy_sell_post_title", "buy_sell_post_brand_name",
                        "buy_sell_post_description", "buy_sell_post_expected_price", "buy_sell_post_features",
                        "buy_sell_post_manufacturing_year", "buy_sell_post_specification", "classified_category_id",
                        "classified_sub_category_id", "images", "location", "product_type");
                item.put("image_url", store.baseUrl + FOLDER);
                item.put("image_url_old", FOLDER);
                items.add(0, item);
            }
            Map<String, Object> reply = items.isEmpty() ? result("201", "No post found") : result("200", "Success");
            reply.put("listed_items", items);
            return reply;
        });
        on("AddBuySellPost", this::add);
        on("InsertBuySellPlan", req -> {
            Map<String, Object> transaction = PaymentController.record(store, req, "0");
            transaction.put("paymentTypeFor", paymentType(req));
            Map<String, Object> reply = result("200", "Payment initiated");
            reply.put("transection_id", transaction.get("transection_id"));
            return reply;
        });
        on("UpdateBuySellPlan", req -> {
            Map<String, Object> transaction = store.one("payment_transactions", "transection_id", req.get("transection_id"), "order_status", "0");
            if (transaction == null) return result("201", "No pending payment");
            transaction.put("paymentTypeFor", paymentType(req));
            PaymentController.settle(store, transaction, "1".equals(req.get("order_status")) ? "1" : "2");
            boolean paid = "1".equals(transaction.get("order_status"));
            Map<String, Object> reply = result(paid ? "200" : "201", paid ? "Payment successful" : "Payment failed");
            reply.put("transection_id", transaction.get("transection_id"));
            return reply;
        });
        on("editBuySellPost", req -> {
            Map<String, Object> row = own(req);
            if (row == null) return result("201", "No such post");
            String kept = req.get("image_url_old");
            row.put("images", new ArrayList<Object>(kept.isEmpty() ? List.of() : Arrays.asList((Object[]) kept.split("~"))));
            fill(row, req);
            return result("200", "Your post has been updated");
        });
        on("DeleteMyBuySellPost", req -> {
            Map<String, Object> row = own(req);
            if (row == null) return result("201", "No such post");
            store.table("buy_sell_posts").remove(row);
            return result("200", "Post deleted");
        });
        on("deleteImage", req -> {
            Map<String, Object> row = own(req);
            if (row == null || !images(row).remove(req.get("delteImgName"))) return result("201", "No such photo");
            return result("200", "Photo deleted");
        });
    }

    /** This controller's payment type ("4" plan, "5" priority) as the payment records name it. */
    private static String paymentType(Req req) {
        return "4".equals(req.get("paymentTypeFor")) ? PaymentController.BUY_SELL_PLAN : "8";
    }

    /** The plan of a booking with its counts and whether it has expired. */
    private Map<String, Object> planOf(Map<String, Object> booking) {
        Map<String, Object> plan = store.one("buy_sell_plans", "buy_sell_plan_id", Store.s(booking, "buy_sell_plan_id"));
        Map<String, Object> item = pick(plan, "buy_sell_plan_id", "plan_name", "plan_description", "plan_amount", "no_of_post_count",
                "is_priority", "priority_amount", "balancesheet_id");
        int total = Integer.parseInt(Store.s(plan, "no_of_post_count"));
        int used = Integer.parseInt(Store.s(booking, "no_of_post_used_count"));
        item.put("buy_sell_booking_id", Store.s(booking, "buy_sell_booking_id"));
        item.put("no_of_post_used_count", String.valueOf(used));
        item.put("no_of_remaining_post_count", String.valueOf(total - used));
        item.put("plan_expire_date", Store.s(booking, "plan_expire_date"));
        item.put("is_expire", LocalDate.parse(Store.s(booking, "plan_expire_date")).isBefore(LocalDate.now()));
        return item;
    }

    private Map<String, Object> add(Req req) {
        Map<String, Object> booking = store.one("buy_sell_bookings", "buy_sell_booking_id", req.get("buy_sell_booking_id"), "user_id", req.get("user_id"));
        if (booking == null) return result("201", "Please buy a plan first");
        Map<String, Object> plan = planOf(booking);
        int wanted = Integer.parseInt(req.get("no_of_post_used_count").isEmpty() ? "1" : req.get("no_of_post_used_count"));
        if (Boolean.TRUE.equals(plan.get("is_expire")) || wanted > Integer.parseInt(Store.s(plan, "no_of_remaining_post_count"))) {
            return result("201", "Your plan has no posts left");
        }
        booking.put("no_of_post_used_count", String.valueOf(Integer.parseInt(Store.s(booking, "no_of_post_used_count")) + wanted));
        Map<String, Object> row = map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "buy_sell_booking_id", req.get("buy_sell_booking_id"), "no_of_post", String.valueOf(wanted),
                "priority_apply", req.get("priority_apply"), "images", new ArrayList<>());
        fill(row, req);
        store.insert("buy_sell_posts", "buy_sell_post_id", row);
        return result("200", "Your post has been added");
    }

    private Map<String, Object> own(Req req) {
        return store.one("buy_sell_posts", "buy_sell_post_id", req.get("buy_sell_post_id"), "user_id", req.get("user_id"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> images(Map<String, Object> row) {
        return (List<Object>) row.get("images");
    }

    private static void fill(Map<String, Object> row, Req req) {
        for (String field : new String[]{"classified_category_id", "classified_sub_category_id", "buy_sell_post_title",
                "buy_sell_post_description", "buy_sell_post_specification", "buy_sell_post_brand_name",
                "buy_sell_post_manufacturing_year", "buy_sell_post_features", "buy_sell_post_expected_price",
                "user_name", "country_code", "product_type", "user_mobile", "location"}) {
            row.put(field, req.get(field));
        }
        for (Req.Upload file : req.files) {
            if (file.name.startsWith("photo[")) images(row).add(file.fileName);
        }
    }
}
