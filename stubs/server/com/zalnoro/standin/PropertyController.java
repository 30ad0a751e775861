// Stand-in for the app's backend: property_controller.php (the builders' property module).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The property home (brands, banners, expos, trending / popular / recommended properties), the
 * property list and one property with its floor plans, gallery and reviews; a visitor's inquiry
 * and expo interest, each checked by OTP unless the visitor's number is already verified
 * (send_otp "1"); a callback request and a review with photos.
 */
final class PropertyController extends Controller {

    PropertyController() {
        super("property_controller.php");
        on("getHomeProperty", this::getHomeProperty);
        on("getAllProperty", this::getAllProperty);
        on("getPropertyDetails", this::getPropertyDetails);
        on("addInquiry", this::addInquiry);
        on("VerifyInquiryOTP", this::verifyInquiryOtp);
        on("addInquiryInterest", this::addInquiryInterest);
        on("addReview", this::addReview);
        on("addInterestInExpo", this::addInterestInExpo);
        on("VerifyInterestInExpoOTP", this::verifyExpoOtp);
    }

    static final String[] CARD = {"property_id", "property_name", "property_main_image", "property_address", "number_of_bhk", "property_price"};

    private List<Map<String, Object>> cards(String societyId, String flag) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> property : store.where("properties", "society_id", societyId)) {
            if (flag == null || Store.b(property, flag)) cards.add(pick(property, CARD));
        }
        return cards;
    }

    private Map<String, Object> getHomeProperty(Req req) {
        String societyId = req.get("society_id");
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> brand : store.where("property_brands", "society_id", societyId)) {
            brands.add(pick(brand, "brand_id", "brand_name", "brand_logo"));
        }
        List<Map<String, Object>> expos = new ArrayList<>();
        for (Map<String, Object> expo : store.where("property_expos", "society_id", societyId)) {
            Map<String, Object> row = pick(expo, "property_expo_id", "property_expo_name", "property_expo_image",
                    "property_expo_address", "property_expo_description", "expo_start_date", "expo_end_date");
            row.put("is_interest_done", !req.get("user_mobile").isEmpty() && store.one("expo_interests",
                    "property_expo_id", Store.s(expo, "property_expo_id"), "user_mobile", req.get("user_mobile")) != null);
            expos.add(row);
        }
        List<Map<String, Object>> sliders = new ArrayList<>();
        for (Map<String, Object> slider : store.where("property_sliders", "society_id", societyId)) {
            sliders.add(pick(slider, "slider_image_name", "page_url", "page_mobile"));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("brand", brands);
        reply.put("expo", expos);
        reply.put("slider", sliders);
        reply.put("trending", cards(societyId, "is_trending"));
        reply.put("popular", cards(societyId, "is_popular"));
        reply.put("recommended", cards(societyId, "is_recommended"));
        reply.put("youtube_id", Store.s(store.one("property_settings", "society_id", societyId), "youtube_id"));
        return reply;
    }

    private Map<String, Object> getAllProperty(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> property : store.where("properties", "society_id", req.get("society_id"))) {
            if (req.get("builder_id").isEmpty() || req.get("builder_id").equals(Store.s(property, "brand_id"))) {
                list.add(pick(property, CARD));
            }
        }
        Map<String, Object> reply = list.isEmpty() ? result("201", "No property found") : result("200", "Success");
        reply.put("property", list);
        return reply;
    }

    private Map<String, Object> getPropertyDetails(Req req) {
        Map<String, Object> property = store.one("properties", "property_id", req.get("property_id"));
        if (property == null) return result("201", "No property found");
        Map<String, Object> reply = result("200", "Success");
        reply.putAll(pick(property, "property_id", "property_name", "property_address", "property_details", "property_short_description",
                "property_specification", "property_main_image", "property_brochure", "property_latitude", "property_longitude",
                "number_of_bhk", "gallery", "floor_plan"));
        List<Map<String, Object>> reviews = new ArrayList<>();
        for (Map<String, Object> review : store.where("property_reviews", "property_id", req.get("property_id"))) {
            reviews.add(pick(review, "user_name", "review_message", "review_rating", "review_date", "review_photo"));
        }
        reply.put("reviews", reviews);
        reply.put("is_interest_done", !req.get("user_mobile").isEmpty() && store.one("property_callbacks",
                "property_id", req.get("property_id"), "user_mobile", req.get("user_mobile")) != null);
        return reply;
    }

    private Map<String, Object> sendOtp(Req req) {
        String otp = randomDigits(6);
        store.otps.put(req.get("user_mobile"), otp);
        // In this stub the code only goes to the server log, unlike the app's backend, which
        // delivers it to the visitor's phone. When testing, read it from the log before calling
        // VerifyInquiryOTP or VerifyInterestInExpoOTP.
        StandInServer.log("OTP for " + req.get("country_code") + " " + req.get("user_mobile") + ": " + otp);
        return result("200", "OTP sent to " + req.get("user_mobile"));
    }

    private boolean otpMatches(Req req) {
        String otp = store.otps.get(req.get("user_mobile"));
        return otp != null && otp.equals(req.get("otp"));
    }

    private Map<String, Object> recordInquiry(Req req) {
        Map<String, Object> property = store.one("properties", "property_id", req.get("property_id"));
        if (property == null) return result("201", "No property found");
        store.insert("property_inquiries", "inquiry_id", map("property_id", req.get("property_id"),
                "property_name", Store.s(property, "property_name"), "user_preference", req.get("user_preference"),
                "user_name", req.get("user_name"), "country_code", req.get("country_code"), "user_mobile", req.get("user_mobile"),
                "user_email", req.get("user_email"), "inquiry_date", LocalDate.now().toString()));
        return result("200", "Your inquiry is sent to the builder");
    }

    private Map<String, Object> addInquiry(Req req) {
        return req.get("send_otp").equals("0") ? sendOtp(req) : recordInquiry(req);
    }

    private Map<String, Object> verifyInquiryOtp(Req req) {
        if (!otpMatches(req)) return result("201", "Invalid OTP");
        store.otps.remove(req.get("user_mobile"));
        return recordInquiry(req);
    }

    private Map<String, Object> addInquiryInterest(Req req) {
        if (store.one("properties", "property_id", req.get("property_id")) == null) {
            Map<String, Object> reply = result("201", "No property found");
            reply.put("error_message", "No property found");
            return reply;
        }
        store.insert("property_callbacks", "callback_id", map("property_id", req.get("property_id"),
                "country_code", req.get("country_code"), "user_mobile", req.get("user_mobile"), "callback_date", LocalDate.now().toString()));
        Map<String, Object> reply = result("200", "Success");
        reply.put("success_message", "The builder will call you back");
        return reply;
    }

    private Map<String, Object> addReview(Req req) {
        if (store.one("properties", "property_id", req.get("property_id")) == null) return result("201", "No property found");
        List<String> photos = new ArrayList<>();
        for (Req.Upload upload : req.files) {
            if (upload.name.startsWith("review_photo")) photos.add(store.baseUrl + "img/property_review/" + upload.fileName);
        }
        store.insert("property_reviews", "review_id", map("property_id", req.get("property_id"), "user_name", req.get("user_name"),
                "country_code", req.get("country_code"), "user_mobile", req.get("user_mobile"), "review_message", req.get("review_message"),
                "review_rating", req.get("review_rating"), "review_date", LocalDate.now().toString(), "review_photo", photos));
        return result("200", "Thank you for your review");
    }

    private Map<String, Object> recordExpoInterest(Req req) {
        if (store.one("property_expos", "property_expo_id", req.get("property_expo_id")) == null) return result("201", "No expo found");
        if (store.one("expo_interests", "property_expo_id", req.get("property_expo_id"), "user_mobile", req.get("user_mobile")) == null) {
            store.insert("expo_interests", "interest_id", map("property_expo_id", req.get("property_expo_id"),
                    "user_preference", req.get("user_preference"), "user_name", req.get("user_name"), "country_code", req.get("country_code"),
                    "user_mobile", req.get("user_mobile"), "user_email", req.get("user_email")));
        }
        return result("200", "Your interest in the expo is noted");
    }

    private Map<String, Object> addInterestInExpo(Req req) {
        return req.get("send_otp").equals("0") ? sendOtp(req) : recordExpoInterest(req);
    }

    private Map<String, Object> verifyExpoOtp(Req req) {
        if (!otpMatches(req)) return result("201", "Invalid OTP");
        store.otps.remove(req.get("user_mobile"));
        return result("200", "Mobile number verified");
    }
}
