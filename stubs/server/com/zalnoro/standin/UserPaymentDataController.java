// Stand-in for the app's backend: get_user_payment_data.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * userDetail: what the member's profile card needs from the society's accounts: the unit paid
 * for, the i-card QR code (a link naming the member) and the company logo (UserPaymentData).
 */
final class UserPaymentDataController extends Controller {

    UserPaymentDataController() {
        super("get_user_payment_data.php");
        on("userDetail", this::userDetail);
    }

    private Map<String, Object> userDetail(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        Map<String, Object> reply = result("200", "Success");
        reply.put("paid_unit_id", Store.s(member, "unit_id"));
        reply.put("icard_qr_code", store.baseUrl + "icard/" + req.get("society_id") + "/" + req.get("user_id"));
        reply.put("company_logo", Store.s(member, "company_logo"));
        reply.put("deu_penalty", "0");
        return reply;
    }
}
