package com.zalnoro.testing;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.standin.Store;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The session the app keeps after a seeded member logged in (what the login screens store: the
 * society and its URL and key, the member, the unit, the mobile, the language table), and a wait
 * for answers from the stand-in backend.
 */
public final class SignedInMember {

    private SignedInMember() {
    }

    public static PreferenceManager signIn(StandInServer server, String userId) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager session = new PreferenceManager(app);
        Store store = server.store();
        Map<String, Object> member;
        Map<String, Object> pack;
        synchronized (store) {
            member = store.one("members", "user_id", userId);
            pack = store.one("language_packs", "language_id", "1");
        }
        Map<String, Object> unit;
        synchronized (store) {
            unit = store.one("units", "unit_id", Store.s(member, "unit_id"));
        }
        session.setSocietyId(Store.s(member, "society_id"));
        session.setBaseUrl(server.baseUrl() + "society/");
        session.setApikey("standin-society-key");
        session.setRegisteredUserId(userId);
        session.setUnitId(Store.s(member, "unit_id"));
        session.setBlockId(Store.s(unit, "block_id"));
        session.setLanguageId("1");
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(member, "user_mobile"));
        session.setKeyValueString("mobile", Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.Country_Code, Store.s(member, "country_code"));
        session.setUserFullName(VariableBag.FULL_NAME, Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        session.setJSONPref(VariableBag.LANGUAGE + Store.s(member, "society_id"), new Gson().toJson(pack.get("values")));
        session.setCompleteProfile(true);
        session.setLoginSession();
        return session;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
