/*
 * Shows a list of societies the user can pick from. The list comes either from JSON in the "model"
 * extra or from the backend, searched by the country, state and city ids in the extras plus a
 * name. The adapter reports taps to onSocietyClick, which holds at most one chosen society and
 * turns Continue on or off. Continue calls selectSociety, which writes the society's id, base URL,
 * api key and contacts to preferences and VariableBag statics, then picks the next screen by
 * whether a language table is stored for that society. Network calls run on the io scheduler and
 * report on the main thread, so every view change happens in the callbacks.
 */
package com.zalnoro.selectsociety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.adapter.SocietyAdapter;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.language.ChooseLanguageActivity;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.property.activity.PropertyMainActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The society list of a fresh install: the societies SplashScreen found (extra "model"), or the
 * backend's list for the country, state and city of the extras, searched by name. Continue stores
 * the chosen society the way SplashScreen does for a single society and goes on to the language
 * choice or the login.
 */
public class SelectSocietyActivity extends BaseActivityClass {
    /**
     * These views are found with findViewById in onViewReady, so they are null until it runs.
     */
    public SearchView selectSocietyActivitysv_society;
    public RecyclerView selectSocietyActivityRv_society;
    public Button selectSocietyActivityBtn_continue;
    public ProgressBar selectSocietyActivityPs_bar;
    public TextView selectSocietyActivityTv_no_data;
    public TextView selectSocietyActivityTv_request;
    public ImageView selectSocietyActivityIv_filter;

    /**
     * Holds the same societies list instance, so showSocieties changes that list in place and then
     * calls update instead of giving the adapter a new list.
     */
    public SocietyAdapter adepter;
    /**
     * Final so the adapter's reference stays valid; it is only cleared and refilled.
     */
    public final List<SocietyResponse.Society> societies = new ArrayList<>();
    /**
     * The society currently selected in the list; null means nothing is chosen and Continue stays
     * disabled.
     */
    public SocietyResponse.Society society;
    /**
     * The three location ids default to "" so getSocieties never passes null to RequestBody.create
     * when the extras leave them out; societyId and sName are set on selection only.
     */
    public String societyId, sName, countryId = "", stateId = "", cityId = "";
    /**
     * Copied from the clicked society in onSocietyClick.
     */
    public boolean isSociety, isFirebase;

    @Override
    public int getContentView() {
        return R.layout.activity_select_society;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Puts this instance in a static field of Delegate, where other code can reach it.
        Delegate.selectSocietyActivity = this;
        selectSocietyActivitysv_society = findViewById(R.id.selectSocietyActivitysv_society);
        selectSocietyActivityRv_society = findViewById(R.id.selectSocietyActivityRv_society);
        selectSocietyActivityBtn_continue = findViewById(R.id.selectSocietyActivityBtn_continue);
        selectSocietyActivityPs_bar = findViewById(R.id.selectSocietyActivityPs_bar);
        selectSocietyActivityTv_no_data = findViewById(R.id.selectSocietyActivityTv_no_data);
        selectSocietyActivityTv_request = findViewById(R.id.selectSocietyActivityTv_request);
        selectSocietyActivityIv_filter = findViewById(R.id.selectSocietyActivityIv_filter);

        // Must follow the lookups above; it runs again from downloadLabels once a language table
        // has been stored.
        showLabels();
        // Stays off until onSocietyClick reports a selected row.
        selectSocietyActivityBtn_continue.setEnabled(false);

        // Must be created before showSocieties or getSocieties run, since both paths end in
        // adepter.update.
        adepter = new SocietyAdapter(this, societies, this::onSocietyClick);
        selectSocietyActivityRv_society.setLayoutManager(new LinearLayoutManager(this));
        selectSocietyActivityRv_society.setAdapter(adepter);

        // Extras can be absent, for example when FilterActivity is not the caller; then the ids
        // keep their "" defaults.
        Bundle extras = getIntent().getExtras();
        String model = null;
        if (extras != null) {
            model = extras.getString("model");
            // Each id is copied only when present, so a missing key leaves "" rather than null.
            if (extras.getString("countryId") != null) countryId = extras.getString("countryId");
            if (extras.getString("stateId") != null) stateId = extras.getString("stateId");
            if (extras.getString("cityId") != null) cityId = extras.getString("cityId");
        }
        // SplashScreen hands over the societies it already found; otherwise the list is asked for.
        if (model != null) {
            // The handed-over JSON is parsed into the same SocietyResponse type the backend
            // returns, and no request is made.
            showSocieties(new Gson().fromJson(model, SocietyResponse.class));
        } else {
            // The first request uses an empty search text.
            getSocieties("");
        }

        // Only submitting a query searches; onQueryTextChange returns false, so typing alone
        // triggers nothing. The query is trimmed, so "  Oak " is sent as "Oak".
        selectSocietyActivitysv_society.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Tools.hideSoftKeyboard(SelectSocietyActivity.this, selectSocietyActivitysv_society);
                getSocieties(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // FilterActivity opens a new SelectSocietyActivity with its chosen ids; this instance is
        // not finished and stays below it.
        selectSocietyActivityIv_filter.setOnClickListener(v -> startActivity(new Intent(this, FilterActivity.class)));
        selectSocietyActivityTv_request.setOnClickListener(v -> {
            Intent request = new Intent(this, RequestYourSocietyActivity.class);
            // The current search text is passed on as "asn_name" for the request form.
            request.putExtra("asn_name", selectSocietyActivitysv_society.getQuery().toString());
            startActivity(request);
        });
        selectSocietyActivityBtn_continue.setOnClickListener(v -> {
            // Guards the tap, although the button is also disabled whenever society is null.
            if (society != null) {
                selectSociety(society);
            }
        });
    }

    /**
     * The backend's societies of the chosen country, state and city whose name contains the text.
     */
    public void getSocieties(String name) {
        // The bar is hidden again by showSocieties on success or by onError.
        selectSocietyActivityPs_bar.setVisibility(View.VISIBLE);
        // Every form part is a multipart/form-data body. The argument order must match
        // getSocietyList: the action "getSocietyNew", country, state, city, search text, language
        // id, and an empty last part.
        MediaType type = MediaType.parse("multipart/form-data");
        callMainUrl.getSocietyList(RequestBody.create(type, "getSocietyNew"), RequestBody.create(type, countryId),
                        RequestBody.create(type, stateId), RequestBody.create(type, cityId), RequestBody.create(type, name),
                        RequestBody.create(type, preferenceManager.getLanguageId()), RequestBody.create(type, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SocietyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress bar goes away and a toast appears, while the
                        // list already shown is kept.
                        selectSocietyActivityPs_bar.setVisibility(View.GONE);
                        Tools.toast(SelectSocietyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(SocietyResponse response) {
                        // Replaces the list and clears any selection.
                        showSocieties(response);
                    }
                });
    }

    /**
     * Reads every label from the language table in preferenceManager.
     */
    private void showLabels() {
        selectSocietyActivitysv_society.setQueryHint(preferenceManager.getJSONKeyStringObject("society_name"));
        selectSocietyActivityTv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data_found"));
        selectSocietyActivityTv_request.setText(preferenceManager.getJSONKeyStringObject("request_your_society"));
        selectSocietyActivityBtn_continue.setText(preferenceManager.getJSONKeyStringObject("Continue"));
    }

    /**
     * No society is chosen yet on this path, so no language table is stored: the one of the
     * list's language is loaded (as SplashScreen loads a society's) for this screen and the
     * request form, then the labels are shown.
     */
    private void downloadLabels(String id) {
        // The table is stored under LANGUAGE plus whatever society id preferenceManager holds at
        // this point, and the request uses the country id from the extras.
        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), countryId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored, so the labels stay as showLabels first set them.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        // The table and language id are written to both managers, so screens
                        // reading either one see the same texts.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        preferenceManager.setLanguageId(id);
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        languagePreferenceManager.setLanguageId(id);
                        // Applies the newly stored texts to this screen.
                        showLabels();
                    }
                });
    }

    private void showSocieties(SocietyResponse response) {
        selectSocietyActivityPs_bar.setVisibility(View.GONE);
        // Labels are fetched only when the response names a language and no table is stored yet.
        // For example, after the first list stores a table under LANGUAGE plus the society id, a
        // later search finds it present and skips the download.
        if (response != null && response.getLanguageId() != null && !response.getLanguageId().isEmpty()
                && preferenceManager.getJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId()) == null) {
            downloadLabels(response.getLanguageId());
        }
        // Clearing before adding means a null response or null list leaves the list empty, which
        // shows the no-data text.
        societies.clear();
        if (response != null && response.getSociety() != null) {
            societies.addAll(response.getSociety());
        }
        // A new list drops the earlier selection, because the selected object may no longer be in
        // it.
        society = null;
        selectSocietyActivityBtn_continue.setEnabled(false);
        selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_rounded_disable));
        selectSocietyActivityTv_no_data.setVisibility(societies.isEmpty() ? View.VISIBLE : View.GONE);
        // Redraws the rows after the shared list has changed.
        adepter.update();
    }

    /**
     * The adapter passes the tapped row's values and whether it is now selected; the id, base URL
     * and api key parameters are not used here.
     */
    private void onSocietyClick(String societyId, String sName, int position, String baseUrl, String apiKey,
                                SocietyResponse.Society society, boolean isSelected) {
        Tools.hideSoftKeyboard(this, selectSocietyActivitysv_society);
        // On select, the society and its flags are kept and Continue is enabled. On deselect, only
        // society is cleared; societyId and sName keep their last values.
        if (isSelected) {
            this.society = society;
            this.societyId = societyId;
            this.sName = sName;
            this.isSociety = society.isIs_society();
            this.isFirebase = society.isFirebase();
            selectSocietyActivityBtn_continue.setEnabled(true);
            selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_rounded_primary));
        } else {
            this.society = null;
            selectSocietyActivityBtn_continue.setEnabled(false);
            selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_rounded_disable));
        }
        // Redraws so the rows show the new selection state.
        adepter.update();
    }

    /**
     * Stores the society as SplashScreen stores its only society, then asks for the language (when
     * the society lets members choose and none is stored yet), loads the society's language, or
     * goes straight on.
     */
    public void selectSociety(SocietyResponse.Society society) {
        // These preferences decide which society and backend the next screens use, and
        // downloadLanguage reads the id set here.
        preferenceManager.setSocietyId(society.getSocietyId());
        preferenceManager.setBaseUrl(society.getSubDomain());
        preferenceManager.setApikey(society.getApiKey());
        preferenceManager.setSocietyName(society.getSocietyName());
        // Kept only in static fields of VariableBag, not in preferences.
        VariableBag.SOCIETY_PHONE = society.getAssociation_phone_number();
        VariableBag.SOCIETY_EMAIL = society.getAssociation_email();
        VariableBag.SOCIETY_WEBSITE = society.getAssociation_website();
        // The three OTP settings are written only when otp_on_text is present; otherwise the
        // values already stored stay.
        if (society.getOtp_on_text() != null) {
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_TEXT, society.getOtp_on_text());
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_CALL, society.getOtp_on_call());
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_EMAIL, society.getOtp_on_email());
        }
        // The whole society object is also saved under "society_data".
        preferenceManager.setObject("society_data", society);
        preferenceManager.setKeyValueBoolean(VariableBag.IS_HOME_PROPERTY, society.get_is_home_property());
        // Looks up the language table in languagePreferenceManager, keyed by this society's id.
        String languageJson = languagePreferenceManager.getJSONPref(VariableBag.LANGUAGE + society.getSocietyId());
        // A missing table, or one shorter than 10 characters, counts as none; for example "{}"
        // (length 2) counts as none.
        boolean noLanguage = languageJson == null || languageJson.length() < 10;
        // The order of checks matters. A society that allows choosing a language and has no table
        // goes to ChooseLanguageActivity. Without a table, the society's language is downloaded.
        // Otherwise the app goes straight to the property home or the login.
        if (society.isChoose_language() && noLanguage) {
            openNext(new Intent(this, ChooseLanguageActivity.class), society);
        } else if (noLanguage) {
            downloadLanguage(society.getLanguage_id(), society);
        } else {
            openNext(new Intent(this, society.get_is_home_property() ? PropertyMainActivity.class : LoginActivity.class), society);
        }
    }

    /**
     * Loads the language's texts into both preference stores under LANGUAGE plus the society id,
     * then goes on to the property home or the login.
     */
    public void downloadLanguage(String id, SocietyResponse.Society society) {
        // The loading view is stopped in both onError and onNext.
        tools.showLoading();
        // The earlier language id is kept so onError can put it back.
        final String previousId = preferenceManager.getLanguageId();
        // The new id is stored before the request and is undone on failure.
        preferenceManager.setLanguageId(id);
        languagePreferenceManager.setLanguageId(id);
        // Uses the society id that selectSociety has just stored, so it must run after that write.
        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), society.getCountry_id(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the language id is restored and a toast appears; the user
                        // stays on the list and can tap Continue again.
                        tools.stopLoading();
                        preferenceManager.setLanguageId(previousId);
                        languagePreferenceManager.setLanguageId(previousId);
                        Tools.toast(SelectSocietyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object response) {
                        tools.stopLoading();
                        // The table is stored in both managers under LANGUAGE plus the society id;
                        // that is the key selectSociety checks, so the next selection of this
                        // society goes straight on.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        preferenceManager.setLanguageId(id);
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        languagePreferenceManager.setLanguageId(id);
                        openNext(new Intent(SelectSocietyActivity.this, society.get_is_home_property() ? PropertyMainActivity.class : LoginActivity.class), society);
                    }
                });
    }

    /**
     * Sends the society's details as extras. State and city go as empty strings and isFromSetting
     * as false. This activity is not finished, so Back returns to the list.
     */
    private void openNext(Intent intent, SocietyResponse.Society society) {
        intent.putExtra("isFromSetting", false);
        intent.putExtra("societyId", society.getSocietyId());
        intent.putExtra("countryId", society.getCountry_id());
        intent.putExtra("stateId", "");
        intent.putExtra("cityId", "");
        intent.putExtra("sName", society.getSocietyName());
        intent.putExtra("SPhone", society.getAssociation_phone_number());
        intent.putExtra("SEmail", society.getAssociation_email());
        intent.putExtra("SWebsite", society.getAssociation_website());
        intent.putExtra("isSociety", false);
        intent.putExtra("isFirebase", society.isFirebase());
        intent.putExtra("societyAddress", society.getSocietyAddress());
        startActivity(intent);
    }
}
