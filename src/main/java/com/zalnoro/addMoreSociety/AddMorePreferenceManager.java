package com.zalnoro.addMoreSociety;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The society being added (add another society account): its id, name, base URL, key and
 * language, kept apart from the session so the society in use stays as it is until the login to
 * the new one succeeds. Its texts are the language table that the society selection saved for it
 * in the session store (LANGUAGE plus its id), which the session reads once it switches over.
 */
public class AddMorePreferenceManager {

    static final String PREF_NAME = "zalnoro_add_more";

    private final SharedPreferences pref;
    private final PreferenceManager session;

    public AddMorePreferenceManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        session = new PreferenceManager(context);
    }

    private String s(String key) {
        return pref.getString(key, "");
    }

    private void ps(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /** The text of key in the language table of the society being added; "" when it lacks it. */
    public String getJSONKeyStringObject(String key) {
        String json = session.getJSONPref(VariableBag.LANGUAGE + getSocietyId());
        if (json == null || json.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public String getSocietyId() {
        return s("societyId");
    }

    public void setSocietyId(String id) {
        ps("societyId", id);
    }

    public String getSocietyName() {
        return s("societyName");
    }

    public void setSocietyName(String name) {
        ps("societyName", name);
    }

    public String getBaseUrl() {
        return s("baseUrl");
    }

    public void setBaseUrl(String url) {
        ps("baseUrl", url);
    }

    public String getApiKey() {
        return s("apiKey");
    }

    public void setApikey(String key) {
        ps("apiKey", key);
    }

    public String getLanguageId() {
        return s("languageId");
    }

    public void setLanguageId(String id) {
        ps("languageId", id);
    }

    /** The app's background banner (from the version check), the same for every society. */
    public String getBackBanner() {
        return session.getBackBanner();
    }

    public void setObject(String key, Object object) {
        ps(key, new Gson().toJson(object));
    }
}
