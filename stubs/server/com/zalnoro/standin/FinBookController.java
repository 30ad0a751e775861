// Stand-in for the app's backend: fin_book_controller.php (the khata book).
package com.zalnoro.standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A member's khata customers (getCustomer, addCustomer, editCustomer, deleteCustomer, setDueDate:
 * KhataCustomerListResponse / CommonResponse) and each customer's passbook (getTransaction:
 * KhataTransactionResponse; addTransaction, updateBillPhoto, deleteTransaction, deleteBillPhoto).
 * An entry of amount_type "0" is credit given to the customer, "1" a payment accepted from them;
 * the due balance is credit less payments.
 */
final class FinBookController extends Controller {

    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    FinBookController() {
        super("fin_book_controller.php");
        on("getCustomer", this::customers);
        on("addCustomer", this::addCustomer);
        on("editCustomer", this::editCustomer);
        on("deleteCustomer", this::deleteCustomer);
        on("setDueDate", this::setDueDate);
        on("getTransaction", this::transactions);
        on("addTransaction", this::addTransaction);
        on("updateBillPhoto", this::updateBillPhoto);
        on("deleteTransaction", this::deleteTransaction);
        on("deleteBillPhoto", this::deleteBillPhoto);
    }

    private Map<String, Object> customers(Req req) {
        List<Map<String, Object>> customers = store.where("finbook_customers", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        Map<String, Object> reply = customers.isEmpty() ? result("201", "No customer") : result("200", "Success");
        reply.put("customer", customers);
        return reply;
    }

    private Map<String, Object> addCustomer(Req req) {
        store.insert("finbook_customers", "finbook_customer_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "unit_id", req.get("unit_id"), "customer_name", req.get("customer_name"), "customer_mobile", req.get("customer_mobile"),
                "customer_address", req.get("customer_address"), "due_date", ""));
        return result("200", "Customer added");
    }

    private Map<String, Object> customer(Req req) {
        return store.one("finbook_customers", "finbook_customer_id", req.get("finbook_customer_id"), "user_id", req.get("user_id"));
    }

    private Map<String, Object> editCustomer(Req req) {
        Map<String, Object> customer = customer(req);
        if (customer == null) return result("201", "No such customer");
        customer.put("customer_name", req.get("customer_name"));
        customer.put("customer_mobile", req.get("customer_mobile"));
        customer.put("customer_address", req.get("customer_address"));
        return result("200", "Customer updated");
    }

    private Map<String, Object> deleteCustomer(Req req) {
        Map<String, Object> customer = customer(req);
        if (customer == null) return result("201", "No such customer");
        store.table("finbook_customers").remove(customer);
        store.table("finbook_passbook").removeAll(store.where("finbook_passbook", "finbook_customer_id", req.get("finbook_customer_id")));
        return result("200", "Customer deleted");
    }

    private Map<String, Object> setDueDate(Req req) {
        Map<String, Object> customer = customer(req);
        if (customer == null) return result("201", "No such customer");
        customer.put("due_date", LocalDate.parse(req.get("due_date")).format(SHOWN));
        return result("200", "Due date set");
    }

    private Map<String, Object> transactions(Req req) {
        Map<String, Object> customer = customer(req);
        List<Map<String, Object>> entries = store.where("finbook_passbook", "finbook_customer_id", req.get("finbook_customer_id"));
        if (customer == null || entries.isEmpty()) return result("201", "No transaction");
        BigDecimal due = BigDecimal.ZERO;
        for (Map<String, Object> entry : entries) {
            BigDecimal amount = new BigDecimal(Store.s(entry, "amount"));
            due = "0".equals(Store.s(entry, "amount_type")) ? due.add(amount) : due.subtract(amount);
        }
        String language = req.get("language_id");
        Map<String, Object> reply = result("200", "Success");
        reply.put("tansaction", entries);
        reply.put("due_blanace", due.abs().toPlainString());
        reply.put("due", due.signum() > 0);
        reply.put("due_date", Store.s(customer, "due_date"));
        reply.put("view_msg", store.text(language, due.signum() > 0 ? "you_will_get" : "you_will_give"));
        reply.put("payment_reminder_msg", store.text(language, "khata_reminder_message").replace("{amount}", due.abs().toPlainString()));
        return reply;
    }

    private Map<String, Object> addTransaction(Req req) {
        if (customer(req) == null) return result("201", "No such customer");
        Map<String, Object> entry = store.insert("finbook_passbook", "finbook_passbook_id", map(
                "finbook_customer_id", req.get("finbook_customer_id"), "amount", req.get("amount"), "amount_type", req.get("amount_type"),
                "remark", req.get("remark"), "created_date", LocalDate.now().format(SHOWN), "bill_photo", new ArrayList<Map<String, Object>>()));
        addPhotos(entry, req);
        return result("200", "Transaction added");
    }

    private Map<String, Object> updateBillPhoto(Req req) {
        Map<String, Object> entry = store.one("finbook_passbook", "finbook_passbook_id", req.get("finbook_passbook_id"), "finbook_customer_id", req.get("finbook_customer_id"));
        if (entry == null) return result("201", "No such transaction");
        entry.put("remark", req.get("remark"));
        addPhotos(entry, req);
        return result("200", "Bill photo added");
    }

    @SuppressWarnings("unchecked")
    private void addPhotos(Map<String, Object> entry, Req req) {
        List<Map<String, Object>> photos = (List<Map<String, Object>>) entry.get("bill_photo");
        for (Req.Upload file : req.files) {
            photos.add(store.insert("finbook_bill_photos", "finbook_bill_photo_id", map(
                    "finbook_passbook_id", Store.s(entry, "finbook_passbook_id"), "bill_photo", store.baseUrl + "uploads/" + file.fileName)));
        }
    }

    private Map<String, Object> deleteTransaction(Req req) {
        Map<String, Object> entry = store.one("finbook_passbook", "finbook_passbook_id", req.get("finbook_passbook_id"), "finbook_customer_id", req.get("finbook_customer_id"));
        if (entry == null) return result("201", "No such transaction");
        store.table("finbook_passbook").remove(entry);
        return result("200", "Transaction deleted");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> deleteBillPhoto(Req req) {
        Map<String, Object> photo = store.one("finbook_bill_photos", "finbook_bill_photo_id", req.get("finbook_bill_photo_id"));
        if (photo == null) return result("201", "No such photo");
        store.table("finbook_bill_photos").remove(photo);
        Map<String, Object> entry = store.one("finbook_passbook", "finbook_passbook_id", Store.s(photo, "finbook_passbook_id"));
        if (entry != null) ((List<Map<String, Object>>) entry.get("bill_photo")).remove(photo);
        return result("200", "Bill photo deleted");
    }
}
