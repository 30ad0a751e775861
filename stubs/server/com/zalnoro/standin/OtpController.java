// Stand-in for the app's backend: otp_controller_new.php.
package com.zalnoro.standin;

import java.util.Map;

/**
 * user_login_new: sends an OTP to an active member's number (or e-mail, otp_type "2") of the
 * society, as the login does; the society being added to the app's accounts uses it before
 * verify_user_otp_new. user_verify_new_mobile: checks the OTP that setProsnalDetails sent to a
 * member's new number, then moves the member (found by the old number) to it, with the e-mail and
 * alternate number sent along, and answers the member's session (LoginResponse).
 */
final class OtpController extends Controller {

    OtpController() {
        super("otp_controller_new.php");
        on("user_login_new", this::sendLoginOtp);
        on("user_verify_new_mobile", this::verifyNewMobile);
    }

    private Map<String, Object> sendLoginOtp(Req req) {
        String field = req.get("otp_type").equals("2") ? "user_email" : "user_mobile";
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), field, req.get("user_mobile"), "user_status", "1");
        if (member == null) return result("201", "This number is not registered as a member");
        String otp = randomDigits(6);
        store.otps.put(req.get("user_mobile"), otp);
        StandInServer.log("OTP for " + req.get("country_code") + " " + req.get("user_mobile") + ": " + otp);
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        Map<String, Object> reply = result("200", "OTP sent to " + req.get("user_mobile"));
        reply.put("is_firebase", Store.b(society, "is_firebase"));
        reply.put("email_otp", Store.s(society, "otp_on_email").equals("0"));
        reply.put("voice_otp", Store.s(society, "otp_on_call").equals("0"));
        return reply;
    }

    private Map<String, Object> verifyNewMobile(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_mobile", req.get("old_mobile"));
        if (member == null) return result("201", "No such member");
        String otp = store.otps.get(req.get("new_mobile"));
        if (otp == null || !otp.equals(req.get("otp"))) return result("201", store.text(req.get("language_id"), "wrong_otp"));
        store.otps.remove(req.get("new_mobile"));
        member.put("user_mobile", req.get("new_mobile"));
        member.put("country_code", req.get("country_code_new"));
        member.put("user_email", req.get("user_email"));
        member.put("alt_mobile", req.get("alt_mobile"));
        member.put("user_token", req.get("user_token"));
        return session(member, store.text(req.get("language_id"), "mobile_number_changed"));
    }
}
