// Stand-in for the app's backend: wallet_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getOnlineTransaction: the online payments a member made in the society, newest first, each with
 * what it paid for, mode, amount, date and the address of its invoice page
 * (OnlineTransactionResponse).
 */
final class WalletController extends Controller {

    WalletController() {
        super("wallet_controller.php");
        on("getOnlineTransaction", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.where("online_transactions", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
                Map<String, Object> item = pick(row, "paymentForName", "payment_mode", "transection_amount", "transection_date");
                String invoice = Store.s(row, "invoice_no");
                item.put("transection_invoice", invoice.isEmpty() ? "" : store.baseUrl + "invoice/transaction/" + Store.s(row, "online_transaction_id"));
                rows.add(0, item);
            }
            Map<String, Object> reply = rows.isEmpty() ? result("201", "No transaction found") : result("200", "Success");
            reply.put("transaction", rows);
            return reply;
        });
    }
}
