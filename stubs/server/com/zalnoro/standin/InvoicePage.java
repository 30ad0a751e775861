// Stand-in for the app's backend: the invoice and receipt pages behind the links it hands out.
package com.zalnoro.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One plain HTML page for a paid record, by the kind and id its link names (invoice/KIND/ID):
 * what was paid for, the member and unit, the amount, the mode, the date and the number.
 */
final class InvoicePage {

    /** kind: table, id field, then the fields of what was paid for, amount, mode, date and number. */
    private static final Map<String, String[]> KINDS = Map.of(
            "package", new String[]{"payment_transactions", "transection_id", "paymentForName", "paymentTransactionsAmount", "payment_mode", "payment_date", "transection_id"},
            "facility", new String[]{"facility_bookings", "facility_booking_id", "facility_name", "receive_amount", "payment_mode", "booked_date", "facility_booking_id"},
            "event", new String[]{"event_attends", "event_attend_id", "event_title", "received_amount", "payment_mode", "payment_date", "event_attend_id"},
            "guest_event", new String[]{"guest_event_attends", "event_attend_id", "event_title", "received_amount", "payment_mode", "payment_date", "event_attend_id"},
            "penalty", new String[]{"penalties", "penalty_id", "penalty_name", "penalty_amount", "payment_mode", "payment_date", "penalty_id"},
            "bill", new String[]{"bills", "receive_bill_id", "bill_name", "paybale_amount", "payment_mode", "bill_payment_date", "bill_no"},
            "transaction", new String[]{"online_transactions", "online_transaction_id", "paymentForName", "transection_amount", "payment_mode", "transection_date", "invoice_no"});

    private InvoicePage() {
    }

    /** The page of invoice/kind/id, or null for an unknown kind or id. */
    static String of(Store store, String kind, String id) {
        String[] k = KINDS.get(kind);
        Map<String, Object> row = k == null ? null : store.one(k[0], k[1], id);
        if (row == null) return null;
        // a booking names what it booked by its facility or event
        Map<String, Object> fields = new LinkedHashMap<>(row);
        if (row.containsKey("facility_id")) join(fields, store.one("facilities", "facility_id", Store.s(row, "facility_id")));
        if (row.containsKey("event_id")) join(fields, store.one("events", "event_id", Store.s(row, "event_id")));
        // a bill or penalty is the unit's: its member is the unit's
        Map<String, Object> member = kind.equals("guest_event") ? null : row.containsKey("user_id")
                ? store.one("members", "user_id", Store.s(row, "user_id")) : store.one("members", "unit_id", Store.s(row, "unit_id"));
        Map<String, Object> guest = kind.equals("guest_event") ? store.one("guests", "unknown_guest_id", Store.s(row, "user_id")) : null;
        Map<String, Object> unit = store.one("units", "unit_id", row.containsKey("unit_id") ? Store.s(row, "unit_id") : Store.s(member, "unit_id"));
        Map<String, Object> society = store.one("societies", "society_id", fields.containsKey("society_id") ? Store.s(fields, "society_id") : Store.s(unit, "society_id"));
        String name = guest != null ? Store.s(guest, "unknown_guest_first_name") + " " + Store.s(guest, "unknown_guest_last_name")
                : Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name");
        String currency = Store.s(society, "currency") + " ";
        // a gateway payment's amount holds the gateway's charge: the page shows both
        String charges = Store.s(fields, "transaction_charges");
        BigDecimal paid = PaymentController.decimal(Store.s(fields, k[3]));
        List<String[]> lines = new ArrayList<>(List.of(
                new String[]{"For", Store.s(fields, k[2])},
                new String[]{guest != null ? "Guest" : "Member", name.trim()},
                new String[]{"Unit", Store.s(unit, "unit_name")},
                new String[]{"Amount", currency + (charges.isEmpty() ? Store.s(fields, k[3]) : paid.subtract(PaymentController.decimal(charges)).toPlainString())}));
        if (!charges.isEmpty()) {
            lines.add(new String[]{"Gateway charges", currency + charges});
            lines.add(new String[]{"Total paid", currency + paid.toPlainString()});
        }
        lines.add(new String[]{"Mode", Store.s(fields, k[4])});
        lines.add(new String[]{"Date", Store.s(fields, k[5])});
        lines.add(new String[]{"Number", Store.s(fields, k[6])});
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(("Invoice " + Store.s(fields, k[6])).trim())).append("</title></head>\n<body>\n<h2>")
                .append(escape(Store.s(society, "society_name"))).append("</h2>\n<h3>Invoice</h3>\n<table>\n");
        for (String[] line : lines) {
            html.append("<tr><th align=\"left\">").append(line[0]).append("</th><td>")
                    .append(line[1].isBlank() ? "-" : escape(line[1].trim())).append("</td></tr>\n");
        }
        return html.append("</table>\n</body></html>\n").toString();
    }

    private static void join(Map<String, Object> fields, Map<String, Object> other) {
        if (other != null) other.forEach(fields::putIfAbsent);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
