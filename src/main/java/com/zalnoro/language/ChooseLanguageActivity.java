/*
 * Fetches the languages for a country, shows them as radio buttons with the saved language
 * pre-checked, and on Continue downloads the chosen language's texts before leaving the screen.
 * onViewReady reads the extras, labels the views, wires the button and then calls getLanguages.
 * The button reads langId, which is set by a radio tap or by the pre-check. downloadLanguage
 * writes the new id to both preference stores up front and puts the previous id back if the
 * request fails. Both network calls run on the io scheduler and deliver their results on the main
 * thread.
 */
package com.zalnoro.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.LanguageResponse;
import com.zalnoro.property.activity.PropertyMainActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The languages the backend offers in the country of the extras. Continue loads the chosen
 * language's texts into both preference stores (as SplashScreen does) and goes on to the property
 * home or the login with the same extras; opened from the settings (isFromSetting) it restarts the
 * app so every screen shows the new texts.
 */
public class ChooseLanguageActivity extends BaseActivityClass {
    /**
     * These views are looked up with findViewById in onViewReady instead of being bound by
     * annotation.
     */
    public TextView chooseLanguageActivityTv_title;
    public ProgressBar chooseLanguageActivityPs_bar;
    public RadioGroup chooseLanguageActivityRg_language;
    public Button chooseLanguageActivityBtn_continue;

    /**
     * Decides, after a successful download, whether the app is restarted through SplashScreen or
     * the flow continues to the home or login screen.
     */
    public boolean isFromSetting = false;
    /**
     * Starts as an empty string, so getLanguage is sent "" when the extras carry no countryId.
     */
    public String countryId = "";
    /**
     * Stays null until a radio button is tapped or the saved language is found in the list.
     * Continue does nothing while it is null.
     */
    public String langId;

    @Override
    public int getContentView() {
        return R.layout.activity_choose_language;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Puts this instance in a static Delegate field where other code can reach this screen.
        Delegate.chooseLanguageActivity = this;
        chooseLanguageActivityTv_title = findViewById(R.id.chooseLanguageActivityTv_title);
        chooseLanguageActivityPs_bar = findViewById(R.id.chooseLanguageActivityPs_bar);
        chooseLanguageActivityRg_language = findViewById(R.id.chooseLanguageActivityRg_language);
        chooseLanguageActivityBtn_continue = findViewById(R.id.chooseLanguageActivityBtn_continue);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is missing. The null check on the next line
            // keeps the "" default when countryId is absent.
            isFromSetting = extras.getBoolean("isFromSetting");
            if (extras.getString("countryId") != null) countryId = extras.getString("countryId");
        }
        // The labels come from the stored language JSON, so they appear in the language currently
        // in use.
        chooseLanguageActivityTv_title.setText(preferenceManager.getJSONKeyStringObject("select_language"));
        chooseLanguageActivityBtn_continue.setText(preferenceManager.getJSONKeyStringObject("Continue"));
        // If the list failed to load and nothing was tapped, langId is still null and the click is
        // ignored. Once the loading indicator is shown, either downloadLanguage callback hides it.
        chooseLanguageActivityBtn_continue.setOnClickListener(v -> {
            if (langId != null) {
                tools.showLoading();
                downloadLanguage(langId);
            }
        });
        getLanguages();
    }

    private void getLanguages() {
        // The progress bar stays visible until onNext or onError hides it.
        chooseLanguageActivityPs_bar.setVisibility(View.VISIBLE);
        callCommonUrl.getLanguage("getLanguageNew", countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LanguageResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        chooseLanguageActivityPs_bar.setVisibility(View.GONE);
                        Tools.toast(ChooseLanguageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(LanguageResponse response) {
                        chooseLanguageActivityPs_bar.setVisibility(View.GONE);
                        // A null response, a status other than SUCCESS_CODE, or a missing language
                        // list each end here with an error toast. A null response shows an empty
                        // message.
                        if (response == null || !VariableBag.SUCCESS_CODE.equals(response.getStatus()) || response.getLanguage() == null) {
                            Tools.toast(ChooseLanguageActivity.this, response == null ? "" : response.getMessage(), VariableBag.ERROR);
                            return;
                        }
                        // One choice a language; the language in use starts checked.
                        for (LanguageResponse.Language language : response.getLanguage()) {
                            // Buttons are only appended, never removed, and getLanguages runs once
                            // from onViewReady. Example: with a saved id of "2" and language ids
                            // "1" and "2", the second button is checked and langId becomes "2".
                            RadioButton button = new RadioButton(ChooseLanguageActivity.this);
                            button.setText(language.getLanguageNameView());
                            // A tap only records the id; nothing is downloaded until Continue is
                            // pressed.
                            button.setOnClickListener(v -> langId = language.getLanguageId());
                            chooseLanguageActivityRg_language.addView(button);
                            if (language.getLanguageId().equals(preferenceManager.getLanguageId())) {
                                button.setChecked(true);
                                langId = language.getLanguageId();
                            }
                        }
                    }
                });
    }

    /**
     * Stores the texts under LANGUAGE plus the society id in both preference stores, like
     * SplashScreen.downloadLanguage.
     */
    public void downloadLanguage(String id) {
        // The current id is captured before it is overwritten, so onError can restore it in both
        // stores.
        final String previousId = preferenceManager.getLanguageId();
        preferenceManager.setLanguageId(id);
        languagePreferenceManager.setLanguageId(id);
        // The request carries the society id, the country and the new language id. The reply is
        // kept as an untyped Object and saved as the JSON Gson produces from it.
        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), countryId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // Rolls both stores back to the id that was in use before, so a failed
                        // download leaves the old language selected.
                        preferenceManager.setLanguageId(previousId);
                        languagePreferenceManager.setLanguageId(previousId);
                        Tools.toast(ChooseLanguageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object response) {
                        tools.stopLoading();
                        // The key is LANGUAGE followed by the society id; for example, society
                        // "15" stores under LANGUAGE + "15". Both stores receive the same JSON.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        preferenceManager.setLanguageId(id);
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.getSocietyId(), new Gson().toJson(response));
                        languagePreferenceManager.setLanguageId(id);
                        Intent next;
                        // Coming from settings, SplashScreen starts in a new, cleared task, so no
                        // earlier screen survives with the old texts. Otherwise the
                        // IS_HOME_PROPERTY flag chooses between PropertyMainActivity and
                        // LoginActivity.
                        if (isFromSetting) {
                            next = new Intent(ChooseLanguageActivity.this, SplashScreen.class);
                            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            next = new Intent(ChooseLanguageActivity.this,
                                    preferenceManager.getKeyValueBoolean(VariableBag.IS_HOME_PROPERTY) ? PropertyMainActivity.class : LoginActivity.class);
                            // Copies every extra of the incoming intent, including countryId, onto
                            // the next screen.
                            next.putExtras(getIntent());
                        }
                        startActivity(next);
                        // The chooser is finished so that Back does not return to it.
                        finish();
                    }
                });
    }
}
