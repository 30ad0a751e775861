package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.standin.Store;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The session the app stores after a member of the seeded society logs in (what
 * LoginActivityRunnable saves from the login reply and the language table the app downloads),
 * for tests that start at a member screen; and a wait that runs the main looper while the
 * backend answers on other threads.
 */
public final class SeededMember {

    private SeededMember() {
    }

    public static PreferenceManager signIn(Context context, StandInServer server, String userId) {
        Store store = server.store();
        Map<String, Object> member;
        Map<String, Object> unit;
        Map<String, Object> block;
        Map<String, Object> society;
        Object language;
        synchronized (store) {
            member = store.one("members", "user_id", userId);
            unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
            block = store.one("blocks", "block_id", Store.s(unit, "block_id"));
            society = store.one("societies", "society_id", Store.s(member, "society_id"));
            language = store.one("language_packs", "language_id", "1").get("values");
        }
        String societyId = Store.s(member, "society_id");
        PreferenceManager session = new PreferenceManager(context);
        session.setSocietyId(societyId);
        session.setCurrentSociety("currentSociety", societyId);
        session.setSocietyName(Store.s(society, "society_name"));
        session.setBaseUrl(server.baseUrl() + "society/");
        session.setApikey(Store.s(society, "api_key"));
        session.setRegisteredUserId(userId);
        session.setUnitId(Store.s(unit, "unit_id"));
        session.setBlockId(Store.s(unit, "block_id"));
        session.setBlockUnitName(Store.s(block, "block_name") + "-" + Store.s(unit, "unit_name"));
        session.setUserFullName(VariableBag.FULL_NAME, Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        session.setCompanyName(Store.s(member, "company_name"));
        session.setLanguageId("1");
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.USER_ROLE, "0");
        session.setJSONPref(VariableBag.LANGUAGE + societyId, new Gson().toJson(language));
        session.setCompleteProfile(true);
        session.setLoginSession();
        return session;
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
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
