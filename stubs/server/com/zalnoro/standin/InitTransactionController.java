// Stand-in for the society's Paytm checksum handler: paytm_checksum/init_Transaction.php (a
// transaction token for an order, before the Paytm SDK opens).
package com.zalnoro.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request (its first field is code) names the merchant (MID, M_KEY), the order and the
 * amount. For an active gateway of that merchant it keeps a token for the order and answers it
 * (FULL_Res: body.txn_token, body.result_info with result_status "S"); else result_status "F".
 */
final class InitTransactionController extends Controller {

    InitTransactionController() {
        super("init_Transaction.php");
        on("code", this::token);
    }

    private Map<String, Object> token(Req req) {
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> body = map("result_info", info);
        if (store.one("payment_gateways", "merchant_id", req.get("MID"), "merchant_key", req.get("M_KEY"), "active", "1") == null) {
            info.putAll(map("result_status", "F", "result_code", "501", "result_msg", "Invalid merchant"));
            return map("body", body);
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("order_id", req.get("ORDER_ID"));
        token.put("merchant_id", req.get("MID"));
        token.put("amount", req.get("AMOUNT"));
        token.put("payment_mode", req.get("paymentMode"));
        token.put("txn_token", randomDigits(16));
        store.insert("paytm_tokens", "paytm_token_id", token);
        body.put("txn_token", token.get("txn_token"));
        info.putAll(map("result_status", "S", "result_code", "0000", "result_msg", "Success"));
        return map("body", body);
    }
}
