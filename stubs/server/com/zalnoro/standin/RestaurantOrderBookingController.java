// Stand-in for the app's backend: restaurant_order_booking_controller.php.
package com.zalnoro.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Ordering food from the society's restaurants and booking their tables. Restaurants are the local
 * service providers marked is_restaurant; their menu is restaurant_categories ->
 * restaurant_sub_categories -> restaurant_products. A member's cart holds dishes of one restaurant
 * (adding a dish of another empties it first); placeOrder turns the restaurant's dishes in the cart
 * into an order (restaurant_orders, restaurant_order_products) and empties the cart; an order can be
 * rated 1 to 5. Tables: a restaurant's restaurant_tables row (seats a slot, days ahead open for
 * booking, weekly day off) and its restaurant_table_slots; a booking (restaurant_table_bookings) is
 * pending until the restaurant confirms it, a member holds one booking a slot and date, and the
 * guests of a slot's bookings never pass its seats.
 */
final class RestaurantOrderBookingController extends Controller {

    RestaurantOrderBookingController() {
        super("restaurant_order_booking_controller.php");
        on("getRestaurantVendor", this::vendors);
        on("getRestaurantProductCategory", this::menu);
        on("addToCart", this::addToCart);
        on("updateCart", this::updateCart);
        on("removeCartItem", this::removeCartItem);
        on("getMyCart", this::myCart);
        on("placeOrder", this::placeOrder);
        on("getOrderHistory", this::orders);
        on("getOrderProductDetails", this::orderProducts);
        on("AddEditOrderRating", this::rate);
        on("GetTableBookingDate", this::bookingDates);
        on("GetTableTimeSlot", this::timeSlots);
        on("BookTable", this::bookTable);
        on("UpdateBookTable", this::updateTable);
        on("CancelBookTable", this::cancelTable);
        on("GetMyTableBooking", this::myTables);
    }

    private static Map<String, Object> reply(String status, String message) {
        Map<String, Object> reply = result(status, message);
        reply.put("error", status.equals("200") ? "0" : "1");
        return reply;
    }

    // ---- restaurants and menu

    private Map<String, Object> vendor(Map<String, Object> provider) {
        Map<String, Object> row = new LinkedHashMap<>(provider);
        Map<String, Object> category = store.one("service_categories", "local_service_provider_id", Store.s(provider, "local_service_provider_id"));
        row.put("service_provider_category_name", Store.s(category, "service_provider_category_name"));
        List<Map<String, Object>> reviews = store.where("service_provider_reviews", "service_provider_user_id", Store.s(provider, "service_provider_user_id"));
        double sum = 0;
        for (Map<String, Object> review : reviews) sum += Double.parseDouble(Store.s(review, "rating_point"));
        row.put("average_rating", reviews.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / reviews.size()));
        row.put("total_ratings", String.valueOf(reviews.size()));
        return row;
    }

    private Map<String, Object> restaurant(String id) {
        Map<String, Object> provider = store.one("service_providers", "service_provider_user_id", id);
        return provider != null && Store.b(provider, "is_restaurant") ? provider : null;
    }

    private Map<String, Object> vendors(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> provider : store.table("service_providers")) {
            if (Store.b(provider, "is_restaurant")) rows.add(vendor(provider));
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No restaurant") : result("200", "Success");
        reply.put("local_service_provider", rows);
        return reply;
    }

    private List<Map<String, Object>> cart(Req req) {
        return store.where("restaurant_carts", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
    }

    private Map<String, Object> dish(Map<String, Object> product, String quantity) {
        Map<String, Object> row = pick(product, "restaurant_product_id", "restaurant_sub_category_id", "restaurant_product_name", "restaurant_product_price");
        row.put("vendor_id", Store.s(product, "service_provider_user_id"));
        row.put("cart_quantity", quantity);
        return row;
    }

    private Map<String, Object> menu(Req req) {
        String vendorId = req.get("local_service_provider_id");
        if (restaurant(vendorId) == null) return reply("201", "No such restaurant");
        Map<String, String> inCart = new LinkedHashMap<>();
        for (Map<String, Object> line : cart(req)) inCart.put(Store.s(line, "restaurant_product_id"), Store.s(line, "cart_quantity"));
        List<Map<String, Object>> categories = new ArrayList<>();
        List<Map<String, Object>> subCategories = new ArrayList<>();
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> category : store.where("restaurant_categories", "service_provider_user_id", vendorId)) {
            categories.add(pick(category, "restaurant_category_id", "restaurant_category_name"));
            for (Map<String, Object> sub : store.where("restaurant_sub_categories", "restaurant_category_id", Store.s(category, "restaurant_category_id"))) {
                subCategories.add(pick(sub, "restaurant_sub_category_id", "restaurant_category_id", "restaurant_sub_category_name"));
                for (Map<String, Object> product : store.where("restaurant_products", "restaurant_sub_category_id", Store.s(sub, "restaurant_sub_category_id"))) {
                    String id = Store.s(product, "restaurant_product_id");
                    products.add(dish(product, inCart.getOrDefault(id, "0")));
                }
            }
        }
        int count = 0;
        for (Map<String, Object> line : cart(req)) {
            if (Store.s(line, "service_provider_user_id").equals(vendorId)) count++;
        }
        Map<String, Object> reply = reply("200", "Success");
        reply.put("cart_count", String.valueOf(count));
        reply.put("total_cart_items", String.valueOf(count));
        reply.put("vendor_id", vendorId);
        reply.put("categories", categories);
        reply.put("sub_categories", subCategories);
        reply.put("products", products);
        return reply;
    }

    // ---- cart and orders

    private Map<String, Object> cartReply(String status, String message, Req req) {
        Map<String, Object> reply = reply(status, message);
        reply.put("total_cart_items", String.valueOf(cart(req).size()));
        return reply;
    }

    private static int quantity(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Map<String, Object> addToCart(Req req) {
        Map<String, Object> product = store.one("restaurant_products", "restaurant_product_id", req.get("restaurant_product_id"));
        String vendorId = req.get("local_service_provider_id");
        if (product == null || !Store.s(product, "service_provider_user_id").equals(vendorId)) return cartReply("201", "No such dish", req);
        int quantity = Math.max(1, quantity(req.get("cart_quantity")));
        // one restaurant a cart: a dish of another restaurant starts a new cart
        store.table("restaurant_carts").removeIf(line -> Store.s(line, "society_id").equals(req.get("society_id"))
                && Store.s(line, "user_id").equals(req.get("user_id")) && !Store.s(line, "service_provider_user_id").equals(vendorId));
        Map<String, Object> line = store.one("restaurant_carts", "user_id", req.get("user_id"), "society_id", req.get("society_id"),
                "restaurant_product_id", req.get("restaurant_product_id"));
        if (line != null) {
            line.put("cart_quantity", String.valueOf(quantity));
        } else {
            store.insert("restaurant_carts", "restaurant_cart_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                    "unit_id", req.get("unit_id"), "service_provider_user_id", vendorId,
                    "restaurant_product_id", req.get("restaurant_product_id"), "cart_quantity", String.valueOf(quantity)));
        }
        return cartReply("200", "Added to cart", req);
    }

    private Map<String, Object> updateCart(Req req) {
        Map<String, Object> line = store.one("restaurant_carts", "user_id", req.get("user_id"), "society_id", req.get("society_id"),
                "restaurant_product_id", req.get("restaurant_product_id"));
        if (line == null) return cartReply("201", "This dish is not in your cart", req);
        int quantity = quantity(req.get("cart_quantity"));
        if (quantity < 1) return cartReply("201", "Please choose a quantity", req);
        line.put("cart_quantity", String.valueOf(quantity));
        return cartReply("200", "Cart updated", req);
    }

    private Map<String, Object> removeCartItem(Req req) {
        boolean removed = store.table("restaurant_carts").removeIf(line -> Store.s(line, "user_id").equals(req.get("user_id"))
                && Store.s(line, "society_id").equals(req.get("society_id"))
                && Store.s(line, "restaurant_product_id").equals(req.get("restaurant_product_id")));
        return removed ? cartReply("200", "Removed from cart", req) : cartReply("201", "This dish is not in your cart", req);
    }

    private static String money(double amount) {
        return amount == Math.floor(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    private Map<String, Object> myCart(Req req) {
        List<Map<String, Object>> dishes = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> line : cart(req)) {
            Map<String, Object> product = store.one("restaurant_products", "restaurant_product_id", Store.s(line, "restaurant_product_id"));
            if (product == null) continue;
            dishes.add(dish(product, Store.s(line, "cart_quantity")));
            total += Double.parseDouble(Store.s(product, "restaurant_product_price")) * Integer.parseInt(Store.s(line, "cart_quantity"));
        }
        Map<String, Object> reply = dishes.isEmpty() ? reply("201", "Your cart is empty") : reply("200", "Success");
        reply.put("cart_products", dishes);
        reply.put("total_amount", money(total));
        return reply;
    }

    private Map<String, Object> placeOrder(Req req) {
        String vendorId = req.get("local_service_provider_id");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : cart(req)) {
            if (Store.s(line, "service_provider_user_id").equals(vendorId)) lines.add(line);
        }
        if (lines.isEmpty()) return reply("201", "Your cart is empty");
        Map<String, Object> order = store.insert("restaurant_orders", "restaurant_order_id", map("society_id", req.get("society_id"),
                "user_id", req.get("user_id"), "unit_id", req.get("unit_id"), "service_provider_user_id", vendorId,
                "order_date", ResidentComplainController.now(), "order_status", "0", "order_rating", "0"));
        double total = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> product = store.one("restaurant_products", "restaurant_product_id", Store.s(line, "restaurant_product_id"));
            store.insert("restaurant_order_products", "restaurant_order_product_id", map("restaurant_order_id", Store.s(order, "restaurant_order_id"),
                    "restaurant_product_id", Store.s(product, "restaurant_product_id"), "cart_quantity", Store.s(line, "cart_quantity")));
            total += Double.parseDouble(Store.s(product, "restaurant_product_price")) * Integer.parseInt(Store.s(line, "cart_quantity"));
        }
        order.put("order_total", money(total));
        store.table("restaurant_carts").removeAll(lines);
        Map<String, Object> reply = reply("200", "Your order is placed");
        reply.put("restaurant_order_id", Store.s(order, "restaurant_order_id"));
        return reply;
    }

    private static final String[] ORDER_STATUS = {"Placed", "Preparing", "Delivered", "Cancelled"};

    private Map<String, Object> orders(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : store.where("restaurant_orders", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            Map<String, Object> row = pick(order, "restaurant_order_id", "order_date", "order_total", "order_rating");
            row.put("service_provider_name", Store.s(store.one("service_providers", "service_provider_user_id", Store.s(order, "service_provider_user_id")), "service_provider_name"));
            row.put("order_status_view", ORDER_STATUS[Integer.parseInt(Store.s(order, "order_status"))]);
            row.put("total_items", String.valueOf(store.where("restaurant_order_products", "restaurant_order_id", Store.s(order, "restaurant_order_id")).size()));
            rows.add(0, row);
        }
        Map<String, Object> reply = rows.isEmpty() ? reply("201", "No orders") : reply("200", "Success");
        reply.put("order_history_list", rows);
        return reply;
    }

    private Map<String, Object> myOrder(Req req) {
        return store.one("restaurant_orders", "restaurant_order_id", req.get("restaurant_order_id"), "society_id", req.get("society_id"), "user_id", req.get("user_id"));
    }

    private Map<String, Object> orderProducts(Req req) {
        Map<String, Object> order = myOrder(req);
        if (order == null) return reply("201", "No such order");
        List<Map<String, Object>> dishes = new ArrayList<>();
        for (Map<String, Object> line : store.where("restaurant_order_products", "restaurant_order_id", req.get("restaurant_order_id"))) {
            dishes.add(dish(store.one("restaurant_products", "restaurant_product_id", Store.s(line, "restaurant_product_id")), Store.s(line, "cart_quantity")));
        }
        Map<String, Object> reply = reply("200", "Success");
        reply.put("order_product_list", dishes);
        reply.put("total_amount", Store.s(order, "order_total"));
        reply.put("rating", !Store.s(order, "order_rating").startsWith("0"));
        return reply;
    }

    private Map<String, Object> rate(Req req) {
        Map<String, Object> order = myOrder(req);
        if (order == null) return reply("201", "No such order");
        if (Store.s(order, "order_status").equals("3")) return reply("201", "A cancelled order cannot be rated");
        double rating;
        try {
            rating = Double.parseDouble(req.get("order_rating"));
        } catch (NumberFormatException e) {
            return reply("201", "Please choose a rating");
        }
        if (rating < 1 || rating > 5) return reply("201", "Please choose a rating from 1 to 5");
        order.put("order_rating", req.get("order_rating"));
        return reply("200", "Thank you for rating");
    }

    // ---- tables

    private Map<String, Object> tables(String vendorId) {
        return store.one("restaurant_tables", "service_provider_user_id", vendorId);
    }

    private static String format(Calendar day, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(day.getTime());
    }

    private Map<String, Object> bookingDates(Req req) {
        Map<String, Object> restaurant = restaurant(req.get("local_service_provider_id"));
        Map<String, Object> tables = tables(req.get("local_service_provider_id"));
        if (restaurant == null || tables == null || !Store.s(restaurant, "is_table_booking").equals("1")) {
            Map<String, Object> reply = reply("201", "Table booking is not available");
            reply.put("booking_dates", new ArrayList<>());
            return reply;
        }
        List<Map<String, Object>> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < Integer.parseInt(Store.s(tables, "days_ahead")); i++) {
            dates.add(map("full_date", format(day, "yyyy-MM-dd"), "day_name", format(day, "EEE"), "date_only", format(day, "dd"),
                    "month_name", format(day, "MMM"), "is_holiday", format(day, "EEEE").equals(Store.s(tables, "weekly_off"))));
            day.add(Calendar.DATE, 1);
        }
        Map<String, Object> reply = reply("200", "Success");
        reply.put("booking_dates", dates);
        reply.put("table_details_id", Store.s(tables, "table_details_id"));
        return reply;
    }

    /** Guests of the slot's live bookings on the date, leaving out one booking (or none). */
    private int guests(String slotId, String date, String leaveOut) {
        int guests = 0;
        for (Map<String, Object> booking : store.where("restaurant_table_bookings", "table_slot_id", slotId, "table_booking_date", date)) {
            if (Store.s(booking, "booking_status").equals("2") || Store.s(booking, "table_slot_booking_id").equals(leaveOut)) continue;
            guests += Integer.parseInt(Store.s(booking, "no_of_guest"));
        }
        return guests;
    }

    private Map<String, Object> mine(Req req, String slotId, String date) {
        for (Map<String, Object> booking : store.where("restaurant_table_bookings", "table_slot_id", slotId, "table_booking_date", date,
                "user_id", req.get("user_id"), "society_id", req.get("society_id"))) {
            if (Store.s(booking, "booking_status").equals("0")) return booking;
        }
        return null;
    }

    private Map<String, Object> timeSlots(Req req) {
        Map<String, Object> tables = store.one("restaurant_tables", "table_details_id", req.get("table_details_id"),
                "service_provider_user_id", req.get("local_service_provider_id"));
        if (tables == null) return reply("201", "Table booking is not available");
        List<Map<String, Object>> slots = new ArrayList<>();
        String date = req.get("full_date");
        int seats = Integer.parseInt(Store.s(tables, "seats_a_slot"));
        for (Map<String, Object> slot : store.where("restaurant_table_slots", "table_details_id", Store.s(tables, "table_details_id"))) {
            String slotId = Store.s(slot, "table_slot_id");
            Map<String, Object> mine = mine(req, slotId, date);
            int left = seats - guests(slotId, date, mine == null ? "" : Store.s(mine, "table_slot_booking_id"));
            slots.add(map("table_slot_id", slotId, "slot_time", Store.s(slot, "slot_time"), "remaining_booking", String.valueOf(Math.max(0, left)),
                    "pending", mine != null, "table_slot_booking_id", Store.s(mine, "table_slot_booking_id"),
                    "pending_no_of_guest", Store.s(mine, "no_of_guest")));
        }
        Map<String, Object> reply = slots.isEmpty() ? reply("201", "No time slot") : reply("200", "Success");
        reply.put("time_slot", slots);
        return reply;
    }

    /** Why these guests can't sit in the slot on the date (null when they can). */
    private String refuse(Map<String, Object> slot, String date, String guestsText, String leaveOut) {
        if (slot == null) return "No such time slot";
        Map<String, Object> tables = store.one("restaurant_tables", "table_details_id", Store.s(slot, "table_details_id"));
        if (date.compareTo(UserEventController.today()) < 0) return "This date is over";
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
            if (format(day, "EEEE").equals(Store.s(tables, "weekly_off"))) return "The restaurant is closed on this day";
        } catch (java.text.ParseException e) {
            return "Please choose a date";
        }
        int guests = quantity(guestsText);
        if (guests < 1) return "Please choose the number of guests";
        int left = Integer.parseInt(Store.s(tables, "seats_a_slot")) - guests(Store.s(slot, "table_slot_id"), date, leaveOut);
        if (guests > left) return "Only " + Math.max(0, left) + " seats are left in this slot";
        return null;
    }

    private Map<String, Object> bookTable(Req req) {
        Map<String, Object> slot = store.one("restaurant_table_slots", "table_slot_id", req.get("table_slot_id"));
        String date = req.get("table_booking_date");
        String why = refuse(slot, date, req.get("no_of_guest"), "");
        if (why != null) return reply("201", why);
        if (mine(req, req.get("table_slot_id"), date) != null) return reply("201", "You have already booked this slot");
        store.insert("restaurant_table_bookings", "table_slot_booking_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "service_provider_user_id", req.get("local_service_provider_id"), "table_slot_id", req.get("table_slot_id"),
                "table_booking_date", date, "no_of_guest", String.valueOf(quantity(req.get("no_of_guest"))), "booking_status", "0"));
        return reply("200", "Your table is booked; the restaurant will confirm it");
    }

    private Map<String, Object> myPending(Req req) {
        Map<String, Object> booking = store.one("restaurant_table_bookings", "table_slot_booking_id", req.get("table_slot_booking_id"),
                "user_id", req.get("user_id"), "society_id", req.get("society_id"));
        return booking != null && Store.s(booking, "booking_status").equals("0") ? booking : null;
    }

    private Map<String, Object> updateTable(Req req) {
        Map<String, Object> booking = myPending(req);
        if (booking == null) return reply("201", "No pending booking to change");
        Map<String, Object> slot = store.one("restaurant_table_slots", "table_slot_id", Store.s(booking, "table_slot_id"));
        String why = refuse(slot, Store.s(booking, "table_booking_date"), req.get("no_of_guest"), Store.s(booking, "table_slot_booking_id"));
        if (why != null) return reply("201", why);
        booking.put("no_of_guest", String.valueOf(quantity(req.get("no_of_guest"))));
        return reply("200", "Your booking is updated");
    }

    private Map<String, Object> cancelTable(Req req) {
        Map<String, Object> booking = myPending(req);
        if (booking == null) return reply("201", "No pending booking to cancel");
        booking.put("booking_status", "2");
        return reply("200", "Your booking is cancelled");
    }

    private static final String[] BOOKING_STATUS = {"Pending", "Confirmed", "Cancelled"};

    private Map<String, Object> myTables(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> booking : store.where("restaurant_table_bookings", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            Map<String, Object> row = pick(booking, "table_slot_booking_id", "table_booking_date", "no_of_guest");
            row.put("service_provider_name", Store.s(store.one("service_providers", "service_provider_user_id", Store.s(booking, "service_provider_user_id")), "service_provider_name"));
            row.put("slot_time", Store.s(store.one("restaurant_table_slots", "table_slot_id", Store.s(booking, "table_slot_id")), "slot_time"));
            row.put("booking_status_view", BOOKING_STATUS[Integer.parseInt(Store.s(booking, "booking_status"))]);
            rows.add(0, row);
        }
        Map<String, Object> reply = rows.isEmpty() ? reply("201", "No table booking") : reply("200", "Success");
        reply.put("order_history_list", rows);
        return reply;
    }
}
