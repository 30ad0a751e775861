package com.zalnoro.testing;

import com.zalnoro.standin.Store;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Puts a seeded member's session in place the way LoginActivity stores it after an OTP login:
 * the society (base URL, API key, language table), the member and the unit.
 */
public final class MemberLogin {

    private MemberLogin() {
    }

    public static PreferenceManager as(BackendRule backend, String userId) {
        Store store = backend.server().store();
        Map<String, Object> member = store.one("members", "user_id", userId);
        Map<String, Object> society = store.one("societies", "society_id", Store.s(member, "society_id"));
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId(Store.s(society, "society_id"));
        session.setSocietyName(Store.s(society, "society_name"));
        session.setBaseUrl(Store.s(society, "sub_domain"));
        session.setApikey(Store.s(society, "api_key"));
        session.setLanguageId(Store.s(society, "language_id"));
        session.setJSONPref(VariableBag.LANGUAGE + Store.s(society, "society_id"),
                new Gson().toJson(store.one("language_packs", "language_id", Store.s(society, "language_id")).get("values")));
        session.setKeyValueString(VariableBag.CURRENCY, Store.s(society, "currency"));
        session.setRegisteredUserId(userId);
        session.setUnitId(Store.s(member, "unit_id"));
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(member, "user_mobile"));
        session.setKeyValueString(VariableBag.Country_Code, Store.s(member, "country_code"));
        session.setKeyValueString(VariableBag.USER_EMAIL, Store.s(member, "user_email"));
        session.setKeyValueString(VariableBag.USER_TYPE, Store.s(member, "user_type"));
        session.setKeyValueString(VariableBag.FIRST_NAME, Store.s(member, "user_first_name"));
        session.setKeyValueString(VariableBag.FULL_NAME, Store.s(member, "user_first_name") + " " + Store.s(member, "user_last_name"));
        session.setCompleteProfile(true);
        session.setLoginSession();
        return session;
    }
}
