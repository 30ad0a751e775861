package com.zalnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnoro.AppLevel;

/**
 * A second store for the language table and the chosen language id, kept apart from the session
 * so that it survives PreferenceManager.clearPreferences().
 */
public class LanguagePreferenceManager {

    static final String PREF_NAME = "zalnoro_language";

    private final SharedPreferences pref;

    public LanguagePreferenceManager() {
        this(AppLevel.getInstance());
    }

    public LanguagePreferenceManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setJSONPref(String key, String json) {
        pref.edit().putString(key, json).apply();
    }

    public String getJSONPref(String key) {
        return pref.getString(key, null);
    }

    public String getLanguageId() {
        return pref.getString("languageId", "");
    }

    public void setLanguageId(String id) {
        pref.edit().putString("languageId", id).apply();
    }
}
