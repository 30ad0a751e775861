package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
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
 * stores from the login reply (society, its base URL and key, the member, unit, block and floor,
 * names and mobile), and the society's language table, fetched from the backend and kept as
 * ChooseLanguageActivity keeps it.
 */
public final class MemberLogin {

    private MemberLogin() {
    }

    public static PreferenceManager logIn(StandInServer server, String userId) {
        Store store = server.store();
        Map<String, Object> member = store.one("members", "user_id", userId);
        Map<String, Object> unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId(Store.s(society, "society_id"));
        session.setSocietyName(Store.s(society, "society_name"));
        session.setBaseUrl(Store.s(society, "sub_domain"));
        session.setApikey(Store.s(society, "api_key"));
        session.setRegisteredUserId(userId);
        session.setUnitId(Store.s(unit, "unit_id"));
        session.setBlockId(Store.s(unit, "block_id"));
        session.setFloorId(Store.s(unit, "floor_id"));
        session.setKeyValueString(VariableBag.FIRST_NAME, Store.s(member, "user_first_name"));
        session.setKeyValueString(VariableBag.LAST_NAME, Store.s(member, "user_last_name"));
        session.setUserFullName(VariableBag.FULL_NAME, Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.Country_Code, Store.s(member, "country_code"));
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
