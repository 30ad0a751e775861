/*
 * Lists the languages offered for a country and saves the chosen language's text set for the
 * society being added. onCreate reads the "countryId" extra, labels the title and button from the
 * stored text set, and requests the language list. AddMoreLanguageSubscriber fills the radio group
 * and sets langId. Its Continue listener calls downloadLanguage, which stores the returned texts
 * and language id and then closes the screen. The fields are public because those helper classes
 * read and write them directly.
 */
package com.zalnoro.addMoreSociety;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.utils.LanguagePreferenceManager;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The language choice for the society being added: the languages of its country (extra
 * "countryId"); Continue (wired by AddMoreLanguageSubscriber) loads the chosen language's texts
 * for that society and returns RESULT_OK to AddMoreSelectSocietyActivity.
 */
public class AddMoreLanguageChooseActivity extends AppCompatActivity {
    public TextView chooseLanguageActivityTv_title;
    public ProgressBar chooseLanguageActivityPs_bar;
    public RadioGroup chooseLanguageActivityRg_language;
    public Button chooseLanguageActivityBtn_continue;

    public Tools tools;
    public PreferenceManager preferenceManager;
    public AddMorePreferenceManager addMorePreferenceManager;
    public RestCall callCommonUrl;
    /**
     * Stays "" when no extra is passed, and is sent as is in both requests.
     */
    public String countryId = "";
    /**
     * Null until the subscriber selects its first language; the subscriber relies on that null to
     * check only one button.
     */
    public String langId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        addMorePreferenceManager = new AddMorePreferenceManager(this);
        // Every call on this service subscribes on the io scheduler and delivers on the main
        // thread, so subscribers may touch views.
        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        chooseLanguageActivityTv_title = findViewById(R.id.chooseLanguageActivityTv_title);
        chooseLanguageActivityPs_bar = findViewById(R.id.chooseLanguageActivityPs_bar);
        chooseLanguageActivityRg_language = findViewById(R.id.chooseLanguageActivityRg_language);
        chooseLanguageActivityBtn_continue = findViewById(R.id.chooseLanguageActivityBtn_continue);
        // A missing extra leaves the default in place.
        if (getIntent().getStringExtra("countryId") != null) {
            countryId = getIntent().getStringExtra("countryId");
        }
        // Both labels are looked up by key in the JSON text set that PreferenceManager stores.
        chooseLanguageActivityTv_title.setText(preferenceManager.getJSONKeyStringObject("select_language"));
        chooseLanguageActivityBtn_continue.setText(preferenceManager.getJSONKeyStringObject("Continue"));
        callCommonUrl.getLanguage("getLanguageNew", countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddMoreLanguageSubscriber(this));
    }

    /**
     * Saves the texts under LANGUAGE plus the added society's id and its language id, then returns.
     */
    public void downloadLanguage(String id) {
        // Read once here, so the request and the storage key in onNext use the same society id
        // even if the stored id changes meanwhile.
        String societyId = addMorePreferenceManager.getSocietyId();
        callCommonUrl.getLanguageValues("getLanguageValues", societyId, countryId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes stop the loading indicator that the Continue listener
                        // showed; on error the screen stays open, so Continue can be tapped again.
                        tools.stopLoading();
                        Tools.toast(AddMoreLanguageChooseActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object response) {
                        tools.stopLoading();
                        // The untyped reply is turned back into JSON and stored whole; for society
                        // "12" the key is VariableBag.LANGUAGE followed by "12".
                        String json = new Gson().toJson(response);
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + societyId, json);
                        // The same JSON also goes into LanguagePreferenceManager's store under the
                        // same key.
                        new LanguagePreferenceManager(AddMoreLanguageChooseActivity.this).setJSONPref(VariableBag.LANGUAGE + societyId, json);
                        // The language id is saved only after both stores hold the texts, and only
                        // then does the screen return RESULT_OK and finish.
                        addMorePreferenceManager.setLanguageId(id);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
