// Stand-in for the app's backend: bank_controller.php (a member's bank accounts).
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getBankList: the member's accounts with the name of their stored QR (BankAccResponse, list "list"). addBank / updateBank take
 * the account fields and an optional UPI QR image; deleteBank removes one (CommonResponse).
 */
final class BankController extends Controller {

    private static final String[] FIELDS = {"account_holder", "account_number", "account_type", "ifsc_code", "bank_name",
            "bank_branch", "swift_code", "other_remark", "gst_number"};

    BankController() {
        super("bank_controller.php");
        on("getBankList", this::list);
        on("addBank", this::add);
        on("updateBank", this::update);
        on("deleteBank", this::delete);
    }

    /** A change that went through: status 200 and success 1 (the form closes on success == 1). */
    private static Map<String, Object> done(String message) {
        Map<String, Object> reply = result("200", message);
        reply.put("success", 1);
        return reply;
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Map<String, Object> row : store.where("bank_accounts", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            Map<String, Object> account = new LinkedHashMap<>(row);
            // the stored QR's name, which an edit sends back to keep it when it uploads none
            account.put("old_upi_qr_code", Store.s(row, "upi_qr_code").replace(store.baseUrl + "uploads/", ""));
            accounts.add(account);
        }
        Map<String, Object> reply = accounts.isEmpty() ? result("201", "No bank account") : result("200", "Success");
        reply.put("list", accounts);
        return reply;
    }

    private void fill(Map<String, Object> account, Req req) {
        for (String field : FIELDS) account.put(field, req.get(field));
        for (Req.Upload file : req.files) {
            account.put("upi_qr_code", store.baseUrl + "uploads/" + file.fileName);
        }
    }

    private Map<String, Object> add(Req req) {
        if (req.get("account_holder").trim().isEmpty() || req.get("account_number").trim().isEmpty()) {
            return result("201", "Account holder and number are required");
        }
        Map<String, Object> account = map("society_id", req.get("society_id"), "user_id", req.get("user_id"), "upi_qr_code", "");
        fill(account, req);
        store.insert("bank_accounts", "bank_id", account);
        return done("Bank account added");
    }

    private Map<String, Object> update(Req req) {
        Map<String, Object> account = store.one("bank_accounts", "bank_id", req.get("bank_id"), "user_id", req.get("user_id"));
        if (account == null) return result("201", "No such bank account");
        fill(account, req);
        return done("Bank account updated");
    }

    private Map<String, Object> delete(Req req) {
        Map<String, Object> account = store.one("bank_accounts", "bank_id", req.get("bank_id"), "user_id", req.get("user_id"));
        if (account == null) return result("201", "No such bank account");
        store.table("bank_accounts").remove(account);
        return done("Bank account deleted");
    }
}
