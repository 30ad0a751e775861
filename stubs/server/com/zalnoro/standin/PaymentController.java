// Stand-in for the app's backend: payment_controller.php (the society's payment gateway and the
// record of a gateway payment).
package com.zalnoro.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getMerchantDetailsNew: the society's active gateway for an amount, with its charge added and a
 * fresh order id (PaymentGatewayResponse). pay: records a payment a gateway screen reports and,
 * when it succeeded, settles what it paid for (CommonResponse with transection_id).
 */
final class PaymentController extends Controller {

    /**
     * paymentTypeFor values (VariableBag.PAYMENTFORTYPE_*, BUY_SELL_PLAN, BUY_PROPERTY_PLAN) this
     * backend settles; a buy-sell priority ("8") needs only its paid record, which the post then names.
     */
    static final String MAINTENANCE = "0";
    static final String BILL = "1";
    static final String FACILITY = "2";
    static final String EVENT = "3";
    static final String PENALTY = "4";
    static final String PACKAGE = "5";
    static final String REGISTRATION_PACKAGE = "6";
    static final String BUY_SELL_PLAN = "7";
    static final String PROPERTY_PLAN = "9";

    PaymentController() {
        super("payment_controller.php");
        on("getMerchantDetailsNew", this::gateway);
        on("pay", this::pay);
    }

    private Map<String, Object> gateway(Req req) {
        List<Map<String, Object>> gateways = store.where("payment_gateways", "society_id", req.get("society_id"), "active", "1");
        if (gateways.isEmpty()) return result("201", "Online payment is not enabled");
        BigDecimal amount = new BigDecimal(req.get("transaction_amount").isEmpty() ? "0" : req.get("transaction_amount"));
        List<Map<String, Object>> offered = new ArrayList<>();
        for (Map<String, Object> row : gateways) {
            BigDecimal charges = amount.multiply(new BigDecimal(Store.s(row, "charge_percent"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            Map<String, Object> gateway = new LinkedHashMap<>(row);
            gateway.remove("charge_percent");
            // the society's gateway handlers (getRSA.php, ccavResponseHandler.php) are on this backend
            if (Store.s(row, "request_response_domain").isEmpty()) gateway.put("request_response_domain", store.baseUrl);
            gateway.put("transaction_charges", charges.toPlainString());
            gateway.put("transaction_amount", amount.add(charges).toPlainString());
            gateway.put("transaction_charges_using_wallet", charges.toPlainString());
            gateway.put("transaction_amount_using_wallet", amount.add(charges).toPlainString());
            gateway.put("wallet_balance_used", "0");
            gateway.put("order_id", "ORD" + randomDigits(10));
            offered.add(gateway);
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("paymentsgateway", offered.get(0));
        reply.put("payments_gateways", offered);
        reply.put("transaction_amount", offered.get(0).get("transaction_amount"));
        reply.put("wallet_applied", false);
        reply.put("wallet_balance", "0");
        return reply;
    }

    private Map<String, Object> pay(Req req) {
        Map<String, Object> transaction = record(store, req, "success".equalsIgnoreCase(req.get("paymentStatus")) ? "1" : "2");
        Map<String, Object> reply = result("1".equals(transaction.get("order_status")) ? "200" : "201",
                "1".equals(transaction.get("order_status")) ? "Payment successful" : "Payment failed");
        reply.put("transection_id", transaction.get("transection_id"));
        return reply;
    }

    static BigDecimal decimal(String value) {
        try {
            return new BigDecimal(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A payment record of the request's fields, with its status ("0" pending, "1" paid, "2" failed). */
    static Map<String, Object> record(Store store, Req req, String orderStatus) {
        Map<String, Object> transaction = new LinkedHashMap<>();
        for (String key : req.keys()) transaction.put(key, req.get(key));
        transaction.put("order_status", "0");
        transaction.put("payment_date", LocalDate.now().toString());
        store.insert("payment_transactions", "transection_id", transaction);
        settle(store, transaction, orderStatus);
        return transaction;
    }

    /**
     * Sets a record's status; a paid record marks its maintenance, bill, penalty or package paid,
     * or keeps the facility booking, the event passes, the buy-sell plan or the property plan it
     * paid for, and lists it among the member's online transactions. A paid bill, penalty,
     * facility booking or event booking carries the link of its invoice page (InvoicePage).
     */
    static void settle(Store store, Map<String, Object> transaction, String orderStatus) {
        transaction.put("order_status", orderStatus);
        if (!"1".equals(orderStatus)) return;
        String type = Store.s(transaction, "paymentTypeFor");
        String amount = Store.s(transaction, "paymentTransactionsAmount");
        // each paid payment is one of the member's online transactions (My transactions)
        Map<String, Object> online = store.insert("online_transactions", "online_transaction_id", map(
                "society_id", Store.s(transaction, "society_id"), "user_id", Store.s(transaction, "user_id"),
                "unit_id", Store.s(transaction, "unit_id"), "paymentForName", Store.s(transaction, "paymentForName"),
                "payment_mode", Store.s(transaction, "payment_mode"), "transection_amount", amount,
                "transaction_charges", Store.s(transaction, "transaction_charges"),
                "transection_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        online.put("invoice_no", "INV-" + (1000 + Long.parseLong(Store.s(online, "online_transaction_id"))));
        if (MAINTENANCE.equals(type)) {
            Map<String, Object> maintenance = store.one("maintenance_bills", "receive_maintenance_id", Store.s(transaction, "paymentReceivedMaintenanceId"));
            if (maintenance != null) {
                // what the bill received is the amount paid less the gateway's charge; a payment
                // below what is due leaves the bill part-paid ("2") with the rest payable
                BigDecimal paid = decimal(amount).subtract(decimal(Store.s(transaction, "transaction_charges")));
                BigDecimal rest = decimal(Store.s(maintenance, "total_payble_amount")).subtract(paid).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                maintenance.put("receive_maintenance_status", rest.signum() == 0 ? "1" : "2");
                maintenance.put("receive_maintenance_date", LocalDate.now().toString());
                maintenance.put("received_amount", decimal(Store.s(maintenance, "received_amount")).add(paid).setScale(2, RoundingMode.HALF_UP).toPlainString());
                maintenance.put("total_payble_amount", rest.toPlainString());
                maintenance.put("total_payble_amount_view", String.format(Locale.ENGLISH, "%,.2f", rest));
                for (String minimum : new String[]{"minimum_pay_amount", "minimum_paid_request_amount"}) {
                    maintenance.put(minimum, decimal(Store.s(maintenance, minimum)).min(rest).toPlainString());
                }
                maintenance.put("payment_type", "3");
            }
        } else if (BILL.equals(type)) {
            Map<String, Object> bill = store.one("bills", "receive_bill_id", Store.s(transaction, "paymentReceivedBillId"));
            if (bill != null) {
                bill.put("receive_bill_status", "3");
                bill.put("bill_payment_date", LocalDate.now().toString());
                bill.put("payment_mode", Store.s(transaction, "payment_mode"));
                // the app adds &language_id=… to a bill's link, so it carries a query
                bill.put("invoice_url", store.baseUrl + "invoice/bill/" + Store.s(bill, "receive_bill_id") + "?society_id=" + Store.s(bill, "society_id"));
            }
        } else if (FACILITY.equals(type)) {
            String day = Store.s(transaction, "facility_book_date");
            String months = Store.s(transaction, "no_of_month").replaceAll("\\D.*", "");
            Map<String, Object> booking = store.insert("facility_bookings", "facility_booking_id", map(
                    "society_id", Store.s(transaction, "society_id"), "facility_id", Store.s(transaction, "facilityId"),
                    "unit_id", Store.s(transaction, "unit_id"), "user_id", Store.s(transaction, "user_id"), "booked_date", day,
                    "booking_expire_date", months.isEmpty() ? day : LocalDate.parse(day).plusMonths(Long.parseLong(months)).minusDays(1).toString(),
                    "booking_start_time", Store.s(transaction, "bookingStartTimeDays"), "booking_end_time", Store.s(transaction, "bookingEndTimeDays"),
                    "no_of_person", Store.s(transaction, "no_of_person"), "receive_amount", amount, "payment_status", "0",
                    "payment_mode", Store.s(transaction, "payment_mode")));
            booking.put("invoice_url", store.baseUrl + "invoice/facility/" + Store.s(booking, "facility_booking_id"));
        } else if (EVENT.equals(type)) {
            // no_of_person carries the passes as adult~child~guest
            String[] persons = (Store.s(transaction, "no_of_person") + "~0~0~0").split("~");
            Map<String, Object> attend = store.insert("event_attends", "event_attend_id", map("event_id", Store.s(transaction, "eventId"),
                    "events_day_id", Store.s(transaction, "eventDayId"), "unit_id", Store.s(transaction, "unit_id"),
                    "user_id", Store.s(transaction, "user_id"), "adult_person", persons[0], "child_person", persons[1],
                    "guest_person", persons[2], "notes", Store.s(transaction, "paymentDescription"), "received_amount", amount,
                    "payment_mode", Store.s(transaction, "payment_mode"), "payment_date", LocalDate.now().toString()));
            attend.put("invoice_url", store.baseUrl + "invoice/event/" + Store.s(attend, "event_attend_id"));
        } else if (BUY_SELL_PLAN.equals(type)) {
            // the record names the plan by its name; the member's plan booking takes it afresh
            Map<String, Object> plan = store.one("buy_sell_plans", "society_id", Store.s(transaction, "society_id"), "plan_name", Store.s(transaction, "paymentForName"));
            if (plan == null) return;
            Map<String, Object> booking = store.one("buy_sell_bookings", "society_id", Store.s(transaction, "society_id"), "user_id", Store.s(transaction, "user_id"));
            if (booking == null) booking = store.insert("buy_sell_bookings", "buy_sell_booking_id",
                    map("society_id", Store.s(transaction, "society_id"), "user_id", Store.s(transaction, "user_id")));
            booking.put("buy_sell_plan_id", Store.s(plan, "buy_sell_plan_id"));
            booking.put("no_of_post_used_count", "0");
            booking.put("plan_expire_date", LocalDate.now().plusMonths(Long.parseLong(Store.s(plan, "no_of_month"))).toString());
        } else if (PROPERTY_PLAN.equals(type)) {
            BuilderPropertyController.credit(store, Store.s(transaction, "user_id"), Store.s(transaction, "paymentFor"));
        } else if (PENALTY.equals(type)) {
            Map<String, Object> penalty = store.one("penalties", "penalty_id", Store.s(transaction, "penaltyId"));
            if (penalty != null) {
                penalty.put("paid_status", "1");
                penalty.put("payment_mode", Store.s(transaction, "payment_mode"));
                penalty.put("payment_date", LocalDate.now().toString());
                // the penalty list adds &language_id=… to the link, so it carries a query
                penalty.put("invoice_url", store.baseUrl + "invoice/penalty/" + Store.s(penalty, "penalty_id") + "?society_id=" + Store.s(penalty, "society_id"));
            }
        } else if (PACKAGE.equals(type) || REGISTRATION_PACKAGE.equals(type)) {
            Map<String, Object> member = store.one("members", "user_id", Store.s(transaction, "user_id"));
            // The gateway screens' "pay" record names the package only by its name.
            Map<String, Object> pack = transaction.containsKey("package_id")
                    ? store.one("packages", "package_id", Store.s(transaction, "package_id"))
                    : store.one("packages", "society_id", Store.s(transaction, "society_id"), "package_name", Store.s(transaction, "paymentForName"));
            if (member != null && pack != null) {
                member.put("package_id", Store.s(pack, "package_id"));
                member.put("membership_expire_date", LocalDate.now().plusMonths(Long.parseLong(Store.s(pack, "no_of_month"))).toString());
            }
        }
    }
}
