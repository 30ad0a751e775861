// Stand-in for the app's backend: login_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sign-in by OTP. get_login_new / guest_login / guest_registration send a fresh random OTP (it is
 * logged and kept for {@link StandInServer#lastOtp}); verify_user_otp_new / verify_guest_otp check
 * it and answer the session (LoginResponse / GuestLoginResponse). Also the guest home menu and the
 * guest logout.
 */
final class LoginController extends Controller {

    LoginController() {
        super("login_controller.php");
        on("get_login_new", this::getLogin);
        on("guest_login", this::guestLogin);
        on("guest_registration", this::guestRegistration);
        on("verify_user_otp_new", this::verifyUser);
        on("verify_guest_otp", this::verifyGuest);
        on("getAppMenuGuest", req -> AppMenuController.menu(store, req.get("society_id"), req.get("language_id"), true));
        on("guest_user_logout", this::guestLogout);
        on("user_deactive_request", this::deactivateRequest);
    }

    /** A member asks for the account to be closed: the request is recorded for the society's office. */
    private Map<String, Object> deactivateRequest(Req req) {
        Map<String, Object> member = store.one("members", "society_id", req.get("society_id"), "user_id", req.get("user_id"));
        if (member == null) return result("201", "No such member");
        member.put("deactivation_requested", true);
        return result("200", store.text("1", "deactivation_request_sent"));
    }

    /** The member rows (one a unit) of this number or e-mail (otp_type "2") in the society. */
    private List<Map<String, Object>> members(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String field = req.get("otp_type").equals("2") ? "user_email" : "user_mobile";
        for (Map<String, Object> member : store.where("members", "society_id", req.get("society_id"), field, req.get("user_mobile"))) {
            if (req.get("country_code").isEmpty() || field.equals("user_email")
                    || req.get("country_code").equals(Store.s(member, "country_code"))) {
                rows.add(member);
            }
        }
        return rows;
    }

    private Map<String, Object> activeMember(Req req) {
        for (Map<String, Object> member : members(req)) {
            if (Store.s(member, "user_status").equals("1")) return member;
        }
        return null;
    }

    private Map<String, Object> guest(Req req, String mobileField) {
        return store.one("guests", "society_id", req.get("society_id"), "unknown_guest_mobile", req.get(mobileField));
    }

    private Map<String, Object> sendOtp(String to, String status, String message, Req req) {
        String otp = randomDigits(6);
        store.otps.put(to, otp);
        StandInServer.log("OTP for " + req.get("country_code") + req.get("unknown_guest_country_code") + " " + to + ": " + otp);
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        Map<String, Object> reply = result(status, message);
        reply.put("is_firebase", Store.b(society, "is_firebase"));
        reply.put("email_otp", Store.s(society, "otp_on_email").equals("0"));
        reply.put("voice_otp", Store.s(society, "otp_on_call").equals("0"));
        return reply;
    }

    private Map<String, Object> getLogin(Req req) {
        Map<String, Object> member = activeMember(req);
        if (member != null) {
            Map<String, Object> reply = sendOtp(req.get("user_mobile"), "200", "OTP sent to " + req.get("user_mobile"), req);
            reply.put("trx_id", randomDigits(6) + Store.s(member, "user_id"));
            return reply;
        }
        if (!members(req).isEmpty()) return result("401", "Your member request is pending approval");
        if (guest(req, "user_mobile") != null) {
            return sendOtp(req.get("user_mobile"), "301", "This number is registered as a guest", req);
        }
        return result("301", "This number is not registered as a member");
    }

    private Map<String, Object> guestLogin(Req req) {
        if (guest(req, "user_mobile") == null) {
            return result("201", "This number is not registered as a guest, please register first");
        }
        return sendOtp(req.get("user_mobile"), "300", "OTP sent to " + req.get("user_mobile"), req);
    }

    private Map<String, Object> guestRegistration(Req req) {
        if (!store.where("members", "society_id", req.get("society_id"), "user_mobile", req.get("unknown_guest_mobile")).isEmpty()) {
            return result("201", "This number is already registered as a member");
        }
        Map<String, Object> guest = guest(req, "unknown_guest_mobile");
        if (guest == null) {
            guest = store.insert("guests", "unknown_guest_id", map("society_id", req.get("society_id"), "logged_in", false));
        }
        for (String field : new String[]{"unknown_guest_first_name", "unknown_guest_last_name", "unknown_guest_country_code",
                "unknown_guest_mobile", "unknown_guest_email", "institute_name", "position", "location",
                "how_to_know_about_us", "unknown_guest_gender"}) {
            guest.put(field, req.get(field));
        }
        return sendOtp(req.get("unknown_guest_mobile"), "200", "Registered, OTP sent to " + req.get("unknown_guest_mobile"), req);
    }

    /** Checks and uses up the OTP; null when it is right, else the failure reply. */
    private Map<String, Object> checkOtp(Req req) {
        String otp = store.otps.get(req.get("user_mobile"));
        if (otp == null || !otp.equals(req.get("otp"))) {
            Map<String, Object> reply = result("201", store.text(req.get("language_id"), "wrong_otp"));
            reply.put("success", false);
            return reply;
        }
        store.otps.remove(req.get("user_mobile"));
        return null;
    }

    private Map<String, Object> verifyUser(Req req) {
        Map<String, Object> member = activeMember(req);
        if (member == null) return result("201", "This number is not registered as a member");
        // is_firebase: Firebase verified the number's code; the backend's own OTP is for the other case
        Map<String, Object> failure = req.get("is_firebase").equals("true") ? null : checkOtp(req);
        if (failure != null) return failure;
        member.put("user_token", req.get("user_token"));
        return session(member, "Login successful");
    }


    private Map<String, Object> verifyGuest(Req req) {
        Map<String, Object> guest = guest(req, "user_mobile");
        if (guest == null) return result("201", "This number is not registered as a guest");
        Map<String, Object> failure = req.get("is_firebase").equals("true") ? null : checkOtp(req);
        if (failure != null) return failure;
        guest.put("logged_in", true);
        guest.put("user_token", req.get("unknown_guest_token"));
        Map<String, Object> society = store.one("societies", "society_id", req.get("society_id"));
        Map<String, Object> reply = result("200", "Login successful");
        reply.putAll(pick(society, "society_id", "society_name", "currency"));
        reply.put("base_url", society.get("sub_domain"));
        reply.putAll(pick(guest, "unknown_guest_id", "unknown_guest_first_name", "unknown_guest_last_name",
                "unknown_guest_mobile", "unknown_guest_country_code", "unknown_guest_email", "unknown_guest_gender"));
        reply.put("unknown_guest_full_name", Store.s(guest, "unknown_guest_first_name") + " " + Store.s(guest, "unknown_guest_last_name"));
        return reply;
    }

    private Map<String, Object> guestLogout(Req req) {
        Map<String, Object> guest = store.one("guests", "unknown_guest_id", req.get("unknown_guest_id"));
        if (guest == null) return result("201", "No such guest");
        guest.put("logged_in", false);
        return result("200", "Logged out");
    }
}
