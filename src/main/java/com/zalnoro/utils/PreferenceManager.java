/*
 * Reads and writes the app's session as typed entries in one private SharedPreferences file,
 * mostly through four helpers that give missing Strings "" and missing booleans false, while a few
 * getters pick their own defaults ("0", "#FFFFFF", true, SUB_URL). Objects and lists are saved as
 * Gson JSON text, and the list getters use TypeTokens to restore their element types. Language
 * texts come from parsing the table saved under VariableBag.LANGUAGE plus the current societyId,
 * so both the table and setSocietyId must be saved before lookups return anything but defaults.
 * Writes go through apply(), and clearPreferences wipes every entry at once.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnoro.networkResponce.HomeMenuResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's session store on SharedPreferences. Every instance reads and writes the same file, so
 * what one screen saves (society, user, base URL, session flags) the next screen sees.
 *
 * The language table (the JSON that SplashScreen and LoginActivity save with
 * setJSONPref(VariableBag.LANGUAGE + societyId, json)) is one JSON object whose members map a text
 * key to its text, or to a JSON array of texts; getJSONKeyStringObject(key) looks the key up in
 * the table of the current society.
 */
public class PreferenceManager {

    /**
     * Every instance opens this one file name in private mode, so all PreferenceManager objects
     * see the same entries; LanguagePreferenceManager uses a different file name.
     */
    static final String PREF_NAME = "zalnoro_session";

    /**
     * Kept as given, possibly an Activity, for the toast methods; the preferences themselves are
     * opened through the application context.
     */
    private final Context context;
    private final SharedPreferences pref;
    /**
     * One Gson per instance serializes for the object and list setters and parses for the list
     * getters.
     */
    private final Gson gson = new Gson();

    public PreferenceManager(Context context) {
        this.context = context;
        this.pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Missing String keys read as "", never null; use getString or getJSONPref when absence must
     * be told apart. Reading a key that holds another type throws ClassCastException.
     */
    private String s(String key) {
        return pref.getString(key, "");
    }

    /**
     * apply() updates the in-memory map at once and writes the file in the background, so a read
     * right after already sees the new value.
     */
    private void ps(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * Missing booleans read false; a few getters below call pref.getBoolean directly so they
     * default to true instead.
     */
    private boolean b(String key) {
        return pref.getBoolean(key, false);
    }

    private void pb(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    // ---- plain key/value ----

    public String getKeyValueString(String key) {
        return s(key);
    }

    public void setKeyValueString(String key, String value) {
        ps(key, value);
    }

    /**
     * Only a missing or empty entry becomes "0": unset gives "0", "15" stays "15", and " " comes
     * back as " " because nothing is trimmed.
     */
    public String getKeyValueStringWithZero(String key) {
        String v = s(key);
        return v.isEmpty() ? "0" : v;
    }

    /**
     * The one plain getter that returns null for a missing key instead of "".
     */
    public String getString(String key) {
        return pref.getString(key, null);
    }

    public String getStringValue(String key) {
        return getKeyValueStringWithZero(key);
    }

    /**
     * set and setKeyValue write exactly like setKeyValueString, through ps.
     */
    public void set(String key, String value) {
        ps(key, value);
    }

    public void setKeyValue(String key, String value) {
        ps(key, value);
    }

    public boolean getKeyValueBoolean(String key) {
        return b(key);
    }

    public void setKeyValueBoolean(String key, boolean value) {
        pb(key, value);
    }

    /**
     * Reads only entries saved with setKeyValueInt; a number saved as text must go through
     * getKeyValueInteger, since getInt on a String entry throws ClassCastException.
     */
    public int getKeyValueInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setKeyValueInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /** The value saved as text under key, read as a number (0 when none is saved). */
    public int getKeyValueInteger(String key) {
        String v = s(key);
        // Trims before parsing: " 42 " gives 42 and a missing entry gives 0, but text that is not
        // a whole number, such as "4.5" or "abc", throws NumberFormatException.
        return v.isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    public void setLocalImage(String key, boolean value) {
        pb(key, value);
    }

    /**
     * Writes under the caller's key; getUserName reads only VariableBag.FULL_NAME, so it sees this
     * name only when that key is passed.
     */
    public void setUserFullName(String key, String value) {
        ps(key, value);
    }

    /**
     * The key is the caller's; getCurrentSociety returns null when unset, unlike getSocietyId,
     * which returns "" from its fixed "societyId" key.
     */
    public void setCurrentSociety(String key, String societyId) {
        ps(key, societyId);
    }

    public String getCurrentSociety(String key) {
        return pref.getString(key, null);
    }

    /**
     * Removes only this key; every other entry stays.
     */
    public void removePref(Context context, String key) {
        pref.edit().remove(key).apply();
    }

    /**
     * Empties the whole file: session flags, societyId, the base URL (which then reads its default
     * again) and any language table saved through this class's setJSONPref.
     * LanguagePreferenceManager's separate file is untouched.
     */
    public void clearPreferences() {
        pref.edit().clear().apply();
    }

    // ---- objects and lists as JSON ----

    public void setObject(String key, Object object) {
        ps(key, gson.toJson(object));
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = pref.getString(key, null);
        // Returns null only when nothing is stored; stored text that is not valid JSON makes Gson
        // throw JsonSyntaxException instead.
        return json == null ? null : gson.fromJson(json, cls);
    }

    /**
     * Same as setObject with the arguments in the other order.
     */
    public void insertObject(Object object, String key) {
        setObject(key, object);
    }

    public void setArrayList(String key, List<String> list) {
        ps(key, gson.toJson(list));
    }

    public ArrayList<String> getArrayList(String key) {
        String json = pref.getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds an
        // ArrayList of String rather than inferring element types from the JSON.
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * This and the other list-model setters all store through setObject; a matching getter must
     * ask for the same element type the list was saved with.
     */
    public void setArrayListModel(String key, Object list) {
        setObject(key, list);
    }

    public void setArrayListModelEmojiHelper(String key, Object list) {
        setObject(key, list);
    }

    /** The emoji groups saved with setArrayListModelEmojiHelper, or null. */
    public List<com.zalnoro.helper.EmojiHelper> getArrayListModelEmojiHelper(String key) {
        String json = pref.getString(key, null);
        // The TypeToken fixes the element class to EmojiHelper, so Gson fills each element's
        // fields from the JSON members of the same name.
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<com.zalnoro.helper.EmojiHelper>>() {
        }.getType());
    }

    public void putArrayListModelEmojiHelper(String key, Object list) {
        setObject(key, list);
    }

    public void setArrayListEmojiHelper(String key, Object list) {
        setObject(key, list);
    }

    public void setArrayListModelAppPackName(String key, Object list) {
        setObject(key, list);
    }

    /** The list setArrayListModelAppPackName stored (null when none was). */
    public List<HomeMenuResponse.AppPackName> getArrayListModelAppPackName(String key) {
        String json = pref.getString(key, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<List<HomeMenuResponse.AppPackName>>() {
        }.getType());
    }

    public void setArrayListModelMemberListResponse(String key, Object list) {
        setObject(key, list);
    }

    /** The member list saved with setArrayListModelMemberListResponse, or null. */
    public List<com.zalnoro.networkResponce.MemberListResponse.Member> getArrayListModelMemberListResponse(String key) {
        String json = pref.getString(key, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<com.zalnoro.networkResponce.MemberListResponse.Member>>() {
        }.getType());
    }

    public void setArrayListModelSaveTicketDetails(String key, Object list) {
        setObject(key, list);
    }

    /**
     * Stores json as given, unparsed; nothing here checks that it is valid.
     */
    public void setJSONObject(String key, String json) {
        ps(key, json);
    }

    // ---- language table ----

    public void setJSONPref(String key, String json) {
        // Saves raw text under key; for the language table the key is VariableBag.LANGUAGE
        // followed by the society id, which languageTable rebuilds from getSocietyId.
        ps(key, json);
    }

    public String getJSONPref(String key) {
        // null when absent, so callers can tell a never-saved table from an empty one.
        return pref.getString(key, null);
    }

    private JSONObject languageTable() {
        // The key follows the current societyId: with id "12" it reads VariableBag.LANGUAGE +
        // "12", so calling setSocietyId switches every later lookup to that society's table.
        String json = getJSONPref(VariableBag.LANGUAGE + getSocietyId());
        // No table, empty text and text that is not a JSON object all yield an empty object, so
        // lookups fall back to their defaults instead of throwing.
        if (json == null || json.isEmpty()) {
            return new JSONObject();
        }
        try {
            // Parses the stored text on every call; no parsed table is kept between lookups.
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The text of key in the current society's language table; "" when the table lacks it. */
    public String getJSONKeyStringObject(String key) {
        return languageTable().optString(key, "");
    }

    /** The JSON array text stored under key in the language table ("[]" when absent). */
    public String getJSONKeyArrayObject(String key) {
        // optJSONArray gives null both when key is absent and when its value is not an array, and
        // both return "[]". Example: with {"a":["x","y"]}, key "a" gives ["x","y"].
        JSONArray array = languageTable().optJSONArray(key);
        return array == null ? "[]" : array.toString();
    }

    /** The stored value of key: its callers ask for the currency, which the home menu's reply stores. */
    public String getJSONKeyStringObjectCurrency(String key) {
        return getKeyValueString(key);
    }

    /** The stored value of key: its callers ask for the currency, which the home menu's reply stores. */
    public String getJSONKeyStringValue(String key) {
        return getKeyValueString(key);
    }

    /**
     * An alias of getJSONKeyStringObject.
     */
    public String getJsonObjectValue(String key) {
        return getJSONKeyStringObject(key);
    }

    /** Every text key of the language table, mapped to itself: the message keys the app knows. */
    public Map<String, String> getLanguageKey() {
        // Keys and values are the same strings; HashMap order is arbitrary, and an empty or
        // unreadable table gives an empty map.
        Map<String, String> keys = new HashMap<>();
        JSONObject table = languageTable();
        Iterator<String> it = table.keys();
        while (it.hasNext()) {
            String k = it.next();
            keys.put(k, k);
        }
        return keys;
    }

    public void Success(String msgKey) {
        // The toast gets the table text for msgKey, which is "" for an unknown key; Warning and
        // Error differ only in the level constant passed.
        Tools.toast(context, getJSONKeyStringObject(msgKey), VariableBag.SUCCESS);
    }

    public void Warning(String msgKey) {
        Tools.toast(context, getJSONKeyStringObject(msgKey), VariableBag.WARNING);
    }

    public void Error(String msgKey) {
        Tools.toast(context, getJSONKeyStringObject(msgKey), VariableBag.ERROR);
    }

    /**
     * Kept in the session file, apart from the languageId in LanguagePreferenceManager, so
     * clearPreferences erases this one.
     */
    public String getLanguageId() {
        return s("languageId");
    }

    public void setLanguageId(String id) {
        ps("languageId", id);
    }

    public int getVersionLanguageCode() {
        // 0 until a code has been saved.
        return pref.getInt("versionLanguageCode", 0);
    }

    public void setVersionLanguageCode(int code) {
        pref.edit().putInt("versionLanguageCode", code).apply();
    }

    // ---- session ----

    public boolean getLoginSession() {
        // loginSession and isLoggedIn are separate keys; setting one never changes the other.
        return b("loginSession");
    }

    public void setLoginSession() {
        pb("loginSession", true);
    }

    /**
     * Both removeLoginSession and deleteLoginSession write false rather than removing the key, so
     * getLoginSession reads false after either.
     */
    public void removeLoginSession() {
        pb("loginSession", false);
    }

    public void deleteLoginSession() {
        pb("loginSession", false);
    }

    public boolean isLoggedIn() {
        return b("isLoggedIn");
    }

    public void setLoggedIn(boolean value) {
        pb("isLoggedIn", value);
    }

    public boolean isLoginCount() {
        return b("isLoginCount");
    }

    public void setLoginCount(boolean value) {
        pb("isLoginCount", value);
    }

    public boolean isNewV2() {
        return b("isNewV2");
    }

    public void setNewV2(boolean value) {
        pb("isNewV2", value);
    }

    public boolean getFirstSession() {
        // Defaults to true, unlike the b() getters, so a fresh file reports a first session until
        // setFirstSession(false) is saved.
        return pref.getBoolean("firstSession", true);
    }

    public void setFirstSession(boolean value) {
        pb("firstSession", value);
    }

    public boolean getFirstTime() {
        return b("firstTime");
    }

    public void setFirstTime(boolean value) {
        pb("firstTime", value);
    }

    public boolean getCompleteProfile() {
        return b("completeProfile");
    }

    public void setCompleteProfile(boolean value) {
        pb("completeProfile", value);
    }

    public boolean isFakeFCM() {
        return b("isFakeFCM");
    }

    public void setFakeFCM(boolean value) {
        pb("isFakeFCM", value);
    }

    public void setAccessToken(String token) {
        ps("accessToken", token);
    }

    /**
     * Returns the stored text unparsed, "" when none.
     */
    public String getLoginJsonData() {
        return s("loginJsonData");
    }

    public void setLoginJsonData(String json) {
        ps("loginJsonData", json);
    }

    // ---- society, unit and user ----

    public String getSocietyId() {
        // Also selects which language table languageTable reads; "" when unset.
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

    public void setSocietyCity(String city) {
        ps("societyCity", city);
    }

    public void setSocietyLogo(String logo) {
        ps("societyLogo", logo);
    }

    public boolean isSociety() {
        return b(VariableBag.IS_SOCIETY);
    }

    public String getBaseUrl() {
        // Unset, it is SUB_URL: BaseActivityClass builds residentApiNew only for another base URL.
        return pref.getString("baseUrl", VariableBag.SUB_URL);
    }

    /**
     * setBaseUrl and changeBaseUrl write the same key; once written, the SUB_URL default no longer
     * applies until the key is removed or the file cleared.
     */
    public void setBaseUrl(String url) {
        ps("baseUrl", url);
    }

    public void changeBaseUrl(String url) {
        ps("baseUrl", url);
    }

    public String getApiKey() {
        return s("apiKey");
    }

    /**
     * Writes "apiKey", the key getApiKey reads, despite the lowercase k in the method name.
     */
    public void setApikey(String key) {
        ps("apiKey", key);
    }

    /** "0" until a member or guest signs in: the property screens treat user 0 as a visitor. */
    public String getRegisteredUserId() {
        String id = s("registeredUserId");
        return id.isEmpty() ? "0" : id;
    }

    public void setRegisteredUserId(String id) {
        ps("registeredUserId", id);
    }

    public String getUnitId() {
        return s("unitId");
    }

    public void setUnitId(String id) {
        ps("unitId", id);
    }

    public String getBlockId() {
        return s("blockId");
    }

    public void setBlockId(String id) {
        ps("blockId", id);
    }

    public String getFloorId() {
        return s("floorId");
    }

    public void setFloorId(String id) {
        ps("floorId", id);
    }

    public String getBlockUnitName() {
        return s("blockUnitName");
    }

    public void setBlockUnitName(String name) {
        ps("blockUnitName", name);
    }

    public String getCountryID() {
        // Country, state and city have getters only here; each reads "" unless something saved its
        // key through the generic setters.
        return s("countryId");
    }

    public String getStateID() {
        return s("stateId");
    }

    public String getCityID() {
        return s("cityId");
    }

    public String getUserName() {
        // Reads the fixed key VariableBag.FULL_NAME, whereas setUserFullName takes its key from
        // the caller.
        return s(VariableBag.FULL_NAME);
    }

    public String getUserGender() {
        return s(VariableBag.GENDER);
    }

    public void setUserGender(String gender) {
        ps(VariableBag.GENDER, gender);
    }

    public String getChatUserId() {
        return s("chatUserId");
    }

    public void setChatUserId(String id) {
        ps("chatUserId", id);
    }

    public String getCompanyName() {
        return s("companyName");
    }

    public void setCompanyName(String name) {
        ps("companyName", name);
    }

    public String getDesignationName() {
        return s("designationName");
    }

    public void setDesignationName(String name) {
        ps("designationName", name);
    }

    public String getAboutSelf() {
        return s("aboutSelf");
    }

    public void setAboutSelf(String text) {
        ps("aboutSelf", text);
    }

    public String getGstNumber() {
        return s("gstNumber");
    }

    public void setGstNumber(String number) {
        ps("gstNumber", number);
    }

    public String getIdCardType() {
        return s("idCardType");
    }

    public void setIdCardType(String type) {
        ps("idCardType", type);
    }

    public String getIsApp() {
        return s("isApp");
    }

    public boolean getIsConstructor() {
        return b("isConstructor");
    }

    /**
     * The stored key is spelled "paymentGateway", unlike the method name.
     */
    public String getPaymentGatway() {
        return s("paymentGateway");
    }

    public String getPlotlatLongRequired() {
        return s("plotLatLongRequired");
    }

    public void setPlotlatLongRequired(String value) {
        ps("plotLatLongRequired", value);
    }

    public void setPropertyDate(String date) {
        ps("propertyDate", date);
    }

    public String getExpireDailogShowDate() {
        // Getter and setter agree on the key "expireDialogShowDate", spelled differently from the
        // method names.
        return s("expireDialogShowDate");
    }

    public void setExpireDailogShowDate(String date) {
        ps("expireDialogShowDate", date);
    }

    public String getNoDataIcon() {
        return s("noDataIcon");
    }

    public void setNoDataIcon(String url) {
        ps("noDataIcon", url);
    }

    public String getBackBanner() {
        return s("backBanner");
    }

    public void setBackBanner(String url) {
        ps("backBanner", url);
    }

    public String getBgSplashUrl() {
        return s("bgSplashUrl");
    }

    public void setBgSplashUrl(String url) {
        ps("bgSplashUrl", url);
    }

    public String getBgSplashColorCode() {
        // Empty or unset falls back to white, "#FFFFFF"; any other text, valid colour or not, is
        // returned as saved.
        String v = s("bgSplashColorCode");
        return v.isEmpty() ? "#FFFFFF" : v;
    }

    public void setBgSplashColorCode(String code) {
        ps("bgSplashColorCode", code);
    }

    public String getUserRole() {
        return s(VariableBag.USER_ROLE);
    }

    public void setUserRole(String role) {
        ps(VariableBag.USER_ROLE, role);
    }

    public String getPhone() {
        return s("phone");
    }

    public void setPhone(String phone) {
        ps("phone", phone);
    }

    // the "common user" (the account shared by a unit's owner and tenant)

    public void setCommonUser() {
        // Only ever sets true; deleteCommon removes this key again.
        pb("commonUser", true);
    }

    /**
     * commonUserFlag is not among the keys deleteCommon removes, so once set it stays true until
     * clearPreferences.
     */
    public void setCommonUserFag() {
        pb("commonUserFlag", true);
    }

    public void deleteCommon() {
        // Removes the five common-user entries in one edit, so they disappear together.
        pref.edit().remove("commonUser").remove("commonUserFullName").remove("commonUserId")
                .remove("commonUserMobile").remove("commonUserPro").apply();
    }

    public String getCommonUserFullName() {
        return s("commonUserFullName");
    }

    public void setCommonUserFullName(String name) {
        ps("commonUserFullName", name);
    }

    public String getCommonUserID() {
        return s("commonUserId");
    }

    public void setCommonUserID(String id) {
        ps("commonUserId", id);
    }

    public String getCommonUserMobile() {
        return s("commonUserMobile");
    }

    public void setCommonUserMobile(String mobile) {
        ps("commonUserMobile", mobile);
    }

    public String getCommonUserPro() {
        return s("commonUserPro");
    }

    public void setCommonUserPro(String url) {
        ps("commonUserPro", url);
    }

    // ---- timeline and chat ----

    public String getLastTimelineId() {
        // null, not "", when no id has been saved.
        return pref.getString("lastTimelineId", null);
    }

    public void setLastTimeLineId(String id) {
        ps("lastTimelineId", id);
    }

    /** Adds a feed id to the comma separated list of posts the user blocked. */
    public void setBlockPost(String feedId) {
        // Appends without checking for duplicates: "" then "7" gives "7", then "9" gives "7,9",
        // and adding "7" again gives "7,9,7".
        String old = s("blockPost");
        ps("blockPost", old.isEmpty() ? feedId : old + "," + feedId);
    }

    public void setIsPostLikeComment(boolean value) {
        pb("isPostLikeComment", value);
    }

    public int getChatCurrentCount() {
        return pref.getInt("chatCurrentCount", 0);
    }

    public void setChatCurrentCount(int count) {
        pref.edit().putInt("chatCurrentCount", count).apply();
    }

    public int getChatGROUPCurrentCount() {
        return pref.getInt("chatGroupCurrentCount", 0);
    }

    public String getChatUrl() {
        return s("chatUrl");
    }

    public void setChatUrl(String url) {
        ps("chatUrl", url);
    }

    public void setWSS_URL(String url) {
        ps("wssUrl", url);
    }

    public String getSocketUrl() {
        return s("socketUrl");
    }

    public void setSocketUrl(String url) {
        ps("socketUrl", url);
    }

    public String getSocketFlag() {
        return s("socketFlag");
    }

    public void setSocketFlag(String flag) {
        ps("socketFlag", flag);
    }

    // ---- menus and feature flags the backend sends at login ----

    public boolean getMenuTimeline() {
        return b("menuTimeline");
    }

    /**
     * Stores the argument as given, whatever it means to readers; an unset key reads false.
     */
    public void setMenuTimeline(boolean hide) {
        pb("menuTimeline", hide);
    }

    public void setMenuChat(boolean hide) {
        pb("menuChat", hide);
    }

    public boolean getMenuChat() {
        return b("menuChat");
    }

    public void setMenuMyActivity(boolean hide) {
        pb("menuMyActivity", hide);
    }

    public void setVPNCheck(boolean value) {
        pb("vpnCheck", value);
    }

    public void showAdmin(boolean value) {
        pb("showAdmin", value);
    }

    public void hideNotice(boolean value) {
        pb("hideNotice", value);
    }

    public void useFamilyMember(boolean value) {
        pb("useFamilyMember", value);
    }

    /**
     * Writes "showVehicleDetailsFlag" as a boolean, a different key from
     * ShowVehicleDetails(String), which writes text under "showVehicleDetails"; neither overwrites
     * the other.
     */
    public void showVehicleDetails(boolean value) {
        pb("showVehicleDetailsFlag", value);
    }

    /**
     * From here several flags are saved as text, not booleans, so readers must compare strings; an
     * unset one reads "" through getKeyValueString.
     */
    public void showBlockDetails(String flag) {
        ps("showBlockDetails", flag);
    }

    public void showUnitDetails(String flag) {
        ps("showUnitDetails", flag);
    }

    public void showMyDocument(String flag) {
        ps("showMyDocument", flag);
    }

    public void showDiscrimination(String flag) {
        ps("showDiscrimination", flag);
    }

    public void SetShowOwnerShipDetails(String flag) {
        ps("showOwnerShipDetails", flag);
    }

    public void SetShowNomineeDetails(String flag) {
        ps("showNomineeDetails", flag);
    }

    public void ShowPayout(String flag) {
        ps("showPayout", flag);
    }

    public void ShowFamilyMembers(String flag) {
        ps("showFamilyMembers", flag);
    }

    public void ShowVehicleDetails(String flag) {
        ps("showVehicleDetails", flag);
    }

    public void ShowResidentTab(String flag) {
        ps("showResidentTab", flag);
    }

    public void ShowAdharDetails(String flag) {
        ps("showAdharDetails", flag);
    }

    public void ShowBillingNomineeDetails(String flag) {
        ps("showBillingNomineeDetails", flag);
    }

    public void ShowTermAndCondition(String flag) {
        ps("showTermAndCondition", flag);
    }

    public void ShowRentalSociety(String flag) {
        ps("showRentalSociety", flag);
    }

    public void PostMuteFlag(String flag) {
        ps("postMuteFlag", flag);
    }

    public void PrivacyFlag(String flag) {
        ps("privacyFlag", flag);
    }

    public void forceDownloadPrivacyFlag(String flag) {
        ps("forceDownloadPrivacyFlag", flag);
    }

    public void ClubBookingOtpVerification(String flag) {
        ps("clubBookingOtpVerification", flag);
    }

    /**
     * Stored under "defaultLanguage", separate from the "languageId" that getLanguageId reads.
     */
    public void DefaultLanguage(String languageId) {
        ps("defaultLanguage", languageId);
    }

    public void ADMIN_SELECTED_LANGUAGE_INT(String value) {
        ps("adminSelectedLanguageInt", value);
    }

    public void KEY_ENABLE_SEND_PAYMENT_LINK_DATE_WISE(String flag) {
        ps("enableSendPaymentLinkDateWise", flag);
    }

    public void enablePostityForAllUsers(String flag) {
        ps("enablePostityForAllUsers", flag);
    }

    public void enableChatApprovalFlag(String flag) {
        ps("enableChatApprovalFlag", flag);
    }

    public void configureAccessDashboard(String flag) {
        ps("configureAccessDashboard", flag);
    }

    public boolean isSelfApprove() {
        return b("isSelfApprove");
    }

    public void setSelfApprove(boolean value) {
        pb("isSelfApprove", value);
    }

    public String getIsStatus() {
        return s("isStatus");
    }

    public void setIsStatus(String status) {
        ps("isStatus", status);
    }

    public String getIsFinancialTab() {
        return s("isFinancialTab");
    }

    public void setIsFinancialTab(String flag) {
        ps("isFinancialTab", flag);
    }

    public String getFinancialTab() {
        return s("financialTab");
    }

    public void setFinancialTab(String value) {
        ps("financialTab", value);
    }

    public String getBillFiles() {
        return s("billFiles");
    }

    public void setBillFiles(String path) {
        ps("billFiles", path);
    }

    public String getBillGroupFlag() {
        return s("billGroupFlag");
    }

    public void setBillGroupFlag(String flag) {
        ps("billGroupFlag", flag);
    }

    public String getPaymentUrl() {
        return s("paymentUrl");
    }

    public void setPaymentUrl(String url) {
        ps("paymentUrl", url);
    }

    public String getPaymentBaseUrl() {
        return s("paymentBaseUrl");
    }

    public void setPaymentBaseUrl(String url) {
        ps("paymentBaseUrl", url);
    }

    public String getAdminName() {
        return s("adminName");
    }

    public void setAdminName(String name) {
        ps("adminName", name);
    }

    public String getExpTime() {
        return s("expTime");
    }

    public void setExpTime(String time) {
        ps("expTime", time);
    }

    public String getBadge() {
        return s("badge");
    }

    public void setBadge(String badge) {
        ps("badge", badge);
    }

    public String getSelfAlertMobile() {
        return s("selfAlertMobile");
    }

    public void setSelfAlertMobile(String value) {
        ps("selfAlertMobile", value);
    }

    public String getSelfAlertOwnerApproval() {
        return s("selfAlertOwnerApproval");
    }

    public void setSelfAlertOwnerApproval(String value) {
        ps("selfAlertOwnerApproval", value);
    }

    /**
     * Returns a boxed Boolean that is never null, since b() yields a primitive with a false
     * default.
     */
    public Boolean getShowDashboard() {
        return b("showDashboard");
    }

    public void setShowDashboard(Boolean value) {
        // A null argument is stored as false.
        pb("showDashboard", value != null && value);
    }

    public Boolean getShowCorpusBalance() {
        return b("showCorpusBalance");
    }

    public void setShowCorpusBalance(Boolean value) {
        pb("showCorpusBalance", value != null && value);
    }

    public Boolean getShowAmountToRegister() {
        return b("showAmountToRegister");
    }

    public void setShowAmountToRegister(Boolean value) {
        pb("showAmountToRegister", value != null && value);
    }

    public Boolean getShowPaymentStatusToApp() {
        return b("showPaymentStatusToApp");
    }

    public void setShowPaymentStatusToApp(Boolean value) {
        pb("showPaymentStatusToApp", value != null && value);
    }

    // ---- device settings: lock, DND, sounds ----

    public boolean getSystemLockSetting() {
        return b("systemLock");
    }

    public void setSystemLockSetting(boolean value) {
        pb("systemLock", value);
    }

    public boolean getSosPinLock() {
        return b("sosPinLock");
    }

    public void setSosPinLock(boolean value) {
        pb("sosPinLock", value);
    }

    public boolean getPublicMobileAction() {
        return b("publicMobileAction");
    }

    public void setPublicMobileAction(boolean value) {
        pb("publicMobileAction", value);
    }

    public boolean getDNDStatus() {
        return b("dndStatus");
    }

    public void setDNDStatus(boolean value) {
        pb("dndStatus", value);
    }

    public boolean getDNDIsCustom() {
        return b("dndIsCustom");
    }

    public void setDNDIsCustom(boolean value) {
        pb("dndIsCustom", value);
    }

    /**
     * DND times and dates are kept as the text given; no format is checked here, and unset reads
     * "".
     */
    public String getDNDStartTime() {
        return s("dndStartTime");
    }

    public void setDNDStartTime(String time) {
        ps("dndStartTime", time);
    }

    public String getDNDEndTime() {
        return s("dndEndTime");
    }

    public void setDNDEndTime(String time) {
        ps("dndEndTime", time);
    }

    public String getDNDEndDate() {
        return s("dndEndDate");
    }

    public void setDNDEndDate(String date) {
        ps("dndEndDate", date);
    }

    public boolean isChildDNDInclude() {
        // Unset, both include flags read false.
        return b("childDndInclude");
    }

    public boolean isVisitorDNDInclude() {
        return b("visitorDndInclude");
    }

    public boolean getNotificationSoundSetting() {
        // Sound and vibration default to true, so they stay on until a false is saved.
        return pref.getBoolean("notificationSound", true);
    }

    public void setNotificationSoundSetting(boolean value) {
        pb("notificationSound", value);
    }

    public boolean getNotificationVibrationSetting() {
        return pref.getBoolean("notificationVibration", true);
    }

    public void setNotificationVibrationSetting(boolean value) {
        pb("notificationVibration", value);
    }

    private Uri uri(String key) {
        // null when unset; Uri.parse does not validate the text, so any saved string yields a Uri.
        String v = pref.getString(key, null);
        return v == null ? null : Uri.parse(v);
    }

    private void pu(String key, Uri uri) {
        // uri must not be null, since calling toString on null throws NullPointerException; a
        // choice can be removed only through removePref.
        ps(key, uri.toString());
    }

    public Uri getRingtoneNotification() {
        // Each ringtone keeps its Uri and its display name under two keys, the name under the same
        // key plus "_name", so both setters are needed to keep them in step.
        return uri(VariableBag.RINGTONE_NOTIFICATION);
    }

    public void setRingtoneNotification(Uri uri) {
        pu(VariableBag.RINGTONE_NOTIFICATION, uri);
    }

    public String getRingtoneNotificationName() {
        return s(VariableBag.RINGTONE_NOTIFICATION + "_name");
    }

    public void setRingtoneNotificationName(String name) {
        ps(VariableBag.RINGTONE_NOTIFICATION + "_name", name);
    }

    public Uri getRingtoneSOS() {
        return uri(VariableBag.RINGTONE_SOS);
    }

    public void setRingtoneSOS(Uri uri) {
        pu(VariableBag.RINGTONE_SOS, uri);
    }

    public String getRingtoneSOSName() {
        return s(VariableBag.RINGTONE_SOS + "_name");
    }

    public void setRingtoneSOSName(String name) {
        ps(VariableBag.RINGTONE_SOS + "_name", name);
    }

    public Uri getRingtoneVisitor() {
        return uri(VariableBag.RINGTONE_VISITOR);
    }

    public void setRingtoneVisitor(Uri uri) {
        pu(VariableBag.RINGTONE_VISITOR, uri);
    }

    public String getRingtoneVisitorName() {
        return s(VariableBag.RINGTONE_VISITOR + "_name");
    }

    public void setRingtoneVisitorName(String name) {
        ps(VariableBag.RINGTONE_VISITOR + "_name", name);
    }

    public void setRingtoneCourier(Uri uri) {
        // The courier ringtone has setters only in this class; it is stored the same way as the
        // others.
        pu(VariableBag.RINGTONE_COURIER, uri);
    }

    public void setRingtoneCourierName(String name) {
        ps(VariableBag.RINGTONE_COURIER + "_name", name);
    }

    public Uri getRingtoneChild() {
        return uri(VariableBag.RINGTONE_CHILD);
    }

    public void setRingtoneChild(Uri uri) {
        pu(VariableBag.RINGTONE_CHILD, uri);
    }

    public String getRingtoneChildName() {
        return s(VariableBag.RINGTONE_CHILD + "_name");
    }

    public void setRingtoneChildName(String name) {
        ps(VariableBag.RINGTONE_CHILD + "_name", name);
    }
}
