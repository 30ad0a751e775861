/*
 * Prepares a session for a visitor of society "1" with no member signed in. open marks the society
 * as a home property in the backend's store and writes its id, name, base URL, key and the
 * home-property flag. It also fetches the society's language table and stores it. verified then
 * adds the visitor details that follow a number check; it only writes keys, so open must run
 * first.
 */
package com.zalnoro.testing;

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

/**
 * A visitor of the property module: the association society picked as SelectSocietyActivity keeps
 * it (a home-property society), its language table, and no member signed in.
 */
public final class PropertyVisitor {

    private PropertyVisitor() {
    }

    public static PreferenceManager open(StandInServer server) {
        Map<String, Object> society;
        // The backend serves its store from other threads, so the row is read and changed under
        // the store's lock.
        synchronized (server.store()) {
            society = server.store().one("societies", "society_id", "1");
            society.put("is_home_property", true);
        }
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId("1");
        session.setSocietyName(Store.s(society, "society_name"));
        session.setBaseUrl(Store.s(society, "sub_domain"));
        session.setApikey(Store.s(society, "api_key"));
        session.setKeyValueBoolean(VariableBag.IS_HOME_PROPERTY, true);
        session.setLanguageId("1");
        // Blocking call to the common backend for society "1", its country and language "1"; a
        // failing call throws here and no table is stored.
        Object table = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", "1", Store.s(society, "country_id"), "1").toBlocking().value();
        String json = new Gson().toJson(table);
        session.setJSONPref(VariableBag.LANGUAGE + "1", json);
        // The same table goes into both preference stores under one key, LANGUAGE followed by the
        // society id.
        new LanguagePreferenceManager(RuntimeEnvironment.getApplication()).setJSONPref(VariableBag.LANGUAGE + "1", json);
        return session;
    }

    /** The details VisitorDetailFragment keeps once the visitor's number is verified. */
    public static void verified(PreferenceManager session, String name, String mobile) {
        // Title, +91 code and an empty e-mail are fixed; only the name and mobile come from the
        // caller.
        session.setKeyValueString(VariableBag.VISITOR_NAME, name);
        session.setKeyValueString(VariableBag.VISITOR_IS_MR_MRS, "Mr.");
        session.setKeyValueString(VariableBag.VISITOR_COUNTRY_CODE, "+91");
        session.setKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER, mobile);
        session.setKeyValueString(VariableBag.VISITOR_EMAIL, "");
    }
}
