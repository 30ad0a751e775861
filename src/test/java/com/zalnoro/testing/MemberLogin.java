package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.standin.Store;
import com.zalnoro.utils.LanguagePreferenceManager;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A seeded member logged in the way the app leaves it: the session fields LoginActivityRunnable
 * stores from the login reply (society, current society, its base URL and key, the member, unit,
 * block and floor with their names, company, names and mobile), and the society's language table, fetched from the backend and kept as
 * ChooseLanguageActivity keeps it.
 */
public final class MemberLogin {

    private MemberLogin() {
    }

    public static PreferenceManager logIn(StandInServer server, String userId) {
        Store store = server.store();
        Map<String, Object> member = store.one("members", "user_id", userId);
        Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        Map<String, Object> block = store.one("blocks", "block_id", Store.s(unit, "block_id"));
        Map<String, Object> floor = store.one("floors", "floor_id", Store.s(unit, "floor_id"));
        Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId(Store.s(society, "society_id"));
        session.setCurrentSociety("currentSociety", Store.s(society, "society_id"));
        session.setSocietyName(Store.s(society, "society_name"));
        session.setBaseUrl(Store.s(society, "sub_domain"));
        session.setApikey(Store.s(society, "api_key"));
        session.setRegisteredUserId(userId);
        session.setUnitId(Store.s(unit, "unit_id"));
        session.setBlockId(Store.s(unit, "block_id"));
        session.setFloorId(Store.s(unit, "floor_id"));
        // block and floor, as LoginActivityRunnable keeps it
        session.setBlockUnitName(Store.s(block, "block_name") + "-" + Store.s(floor, "floor_name"));
        session.setCompanyName(Store.s(member, "company_name"));
        session.setKeyValueString(VariableBag.FIRST_NAME, Store.s(member, "user_first_name"));
        session.setKeyValueString(VariableBag.LAST_NAME, Store.s(member, "user_last_name"));
        session.setUserFullName(VariableBag.FULL_NAME, Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.Country_Code, Store.s(member, "country_code"));
        session.setChatUserId(Store.s(society, "society_id") + Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.USER_ROLE, "0");
        session.setLanguageId("1");
        session.setCompleteProfile(true);
        session.setLoginSession();
        Object table = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", session.getSocietyId(), Store.s(society, "country_id"), "1")
                .toBlocking().value();
        String json = new Gson().toJson(table);
        session.setJSONPref(VariableBag.LANGUAGE + session.getSocietyId(), json);
        new LanguagePreferenceManager(RuntimeEnvironment.getApplication()).setJSONPref(VariableBag.LANGUAGE + session.getSocietyId(), json);
        return session;
    }

    /**
     * Signs the member with this mobile in through the backend the way the app does: language table,
     * society base URL and key, OTP request and verification, then the fields LoginActivityRunnable keeps.
     */
    public static PreferenceManager login(StandInServer server, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager session = new PreferenceManager(context);
        Map<String, Object> society;
        synchronized (server.store()) {
            society = server.store().one("societies", "society_id", "1");
        }
        session.setSocietyId("1");
        session.setBaseUrl(String.valueOf(society.get("sub_domain")));
        session.setApikey(String.valueOf(society.get("api_key")));
        session.setLanguageId("1");
        Object language = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", "1", "", "1").toBlocking().value();
        session.setJSONPref(VariableBag.LANGUAGE + "1", new Gson().toJson(language));

        RestCall society1 = RestClient.createService(RestCall.class, session.getBaseUrl(), session.getApiKey());
        society1.get_login("1", "get_login_new", "+91", "0", mobile, false, "1").toBlocking().value();
        LoginResponse r = society1.verify_user_otp_new("1", "verify_user_otp_new", mobile, "+91", "", true,
                "android", "test", "test", "1", server.lastOtp(mobile), "0", false, "1").toBlocking().value();
        if (!VariableBag.SUCCESS_CODE.equals(r.getStatus())) {
            throw new IllegalStateException("login of " + mobile + " failed: " + r.getMessage());
        }
        session.setKeyValueString(VariableBag.USER_ROLE, "0");
        // the society's login reply and the list of societies logged in to, as LoginActivityRunnable keeps them
        session.setObject(r.getSocietyId(), r);
        session.setArrayList("societyIds", new java.util.ArrayList<>(java.util.Collections.singletonList(r.getSocietyId())));
        session.setArrayList("societyNames", new java.util.ArrayList<>(java.util.Collections.singletonList(r.getSocietyName())));
        session.setLoginSession();
        session.setRegisteredUserId(r.getUserId());
        session.setKeyValueString(VariableBag.USER_Mobile, r.getUserMobile());
        session.setUserFullName(VariableBag.FULL_NAME, r.getUserFullName());
        session.setSocietyId(r.getSocietyId());
        session.setSocietyName(r.getSocietyName());
        session.setBlockId(r.getBlockId());
        session.setUnitId(r.getUnitId());
        session.setKeyValueString(VariableBag.BLOCK_NAME, r.getBlockName());
        session.setKeyValueString(VariableBag.UNIT_NAME, r.getUnitName());
        session.setKeyValueString(VariableBag.FLOOR_NAME, r.getFloorName());
        session.setBlockUnitName(r.getBlockName() + "-" + r.getFloorName());
        session.setBaseUrl(r.getBaseUrl());
        session.setCompleteProfile(true);
        return session;
    }

    /**
     * The same session for a test holding a BackendRule, with the society's currency, the member's
     * e-mail and user type as the login reply also gives them (the payment screens read these).
     */
    public static PreferenceManager as(BackendRule backend, String userId) {
        PreferenceManager session = logIn(backend.server(), userId);
        Store store = backend.server().store();
        Map<String, Object> member = store.one("members", "user_id", userId);
        Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
        session.setKeyValueString(VariableBag.CURRENCY, Store.s(society, "currency"));
        session.setKeyValueString(VariableBag.USER_EMAIL, Store.s(member, "user_email"));
        session.setKeyValueString(VariableBag.USER_TYPE, Store.s(member, "user_type"));
        return session;
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
