/*
 * Lists the societies of a country, state and city taken from the intent, and reloads the list
 * from the backend each time a search is submitted. On Continue it makes sure the chosen society's
 * texts are stored, then opens AddMoreLoginActivity. AddMoreSocietySubscriber fills the shared
 * societies field, and onContinue matches the societyId field against that list. Continue either
 * launches the language chooser, whose result comes back through waitResultForLanguage to
 * onLanguageResult, or downloads the society's own language at once; both routes end in openLogin.
 * The fields are public because the subscriber and the callback class work on them directly.
 */
package com.zalnoro.addMoreSociety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.adapter.SocietyAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.SocietyResponse;
import com.zalnoro.selectsociety.RequestYourSocietyActivity;
import com.zalnoro.utils.LanguagePreferenceManager;
import com.zalnoro.utils.PreferenceManager;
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
 * The societies of the country, state and city chosen in AddMoreFilterActivity, searched by name,
 * for adding another society account. A tap stores the society in AddMorePreferenceManager (the
 * society list's tap handler is AddMoreOTPDialogFragmentCallback). Continue loads
 * the society's language (asking for one first when the society lets members choose) and opens
 * AddMoreLoginActivity.
 */
public class AddMoreSelectSocietyActivity extends AppCompatActivity {
    /**
     * Public so AddMoreSocietySubscriber can hide the progress bar, show the no-data text, disable
     * Continue and attach the adapter.
     */
    public SearchView selectSocietyActivitysv_society;
    public RecyclerView selectSocietyActivityRv_society;
    public Button selectSocietyActivityBtn_continue;
    public ProgressBar selectSocietyActivityPs_bar;
    public TextView selectSocietyActivityTv_no_data;
    public TextView selectSocietyActivityTv_request;
    public ImageView selectSocietyActivityIv_filter;

    public SocietyAdapter adepter;
    /**
     * Final and shared: each list reply clears and refills this same instance, which both the
     * adapter and chosen() read.
     */
    public final List<SocietyResponse.Society> societies = new ArrayList<>();
    public AddMorePreferenceManager preferenceManager;
    public PreferenceManager preferenceManagerOrig;
    public Tools tools;
    public RestCall callMainUrl;
    /**
     * The place ids start as empty strings and are replaced only by non-null extras, so every
     * RequestBody.create in getSocieties receives text, never null.
     */
    public String societyId, sName, countryId = "", stateId = "", cityId = "";
    /**
     * Passed unchanged to AddMoreLoginActivity by openLogin.
     */
    public boolean isSociety, isFirebase;
    public ActivityResultLauncher<Intent> waitResultForLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_society);
        tools = new Tools(this);
        preferenceManager = new AddMorePreferenceManager(this);
        preferenceManagerOrig = new PreferenceManager(this);
        // Society lists come from MAIN_URL, while downloadLanguage uses COMMON_URL; both use
        // MAIN_KEY.
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        // Registered in onCreate, before the activity is started, as the activity result API
        // requires; onContinue launches it for the language choice.
        waitResultForLanguage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AddMoreOTPDialogFragmentCallback(this, 0));
        selectSocietyActivitysv_society = findViewById(R.id.selectSocietyActivitysv_society);
        selectSocietyActivityRv_society = findViewById(R.id.selectSocietyActivityRv_society);
        selectSocietyActivityBtn_continue = findViewById(R.id.selectSocietyActivityBtn_continue);
        selectSocietyActivityPs_bar = findViewById(R.id.selectSocietyActivityPs_bar);
        selectSocietyActivityTv_no_data = findViewById(R.id.selectSocietyActivityTv_no_data);
        selectSocietyActivityTv_request = findViewById(R.id.selectSocietyActivityTv_request);
        selectSocietyActivityIv_filter = findViewById(R.id.selectSocietyActivityIv_filter);

        // Screen texts come from the current session's language table, not from the society being
        // added, whose table may not be stored yet.
        selectSocietyActivitysv_society.setQueryHint(preferenceManagerOrig.getJSONKeyStringObject("society_name"));
        selectSocietyActivityTv_no_data.setText(preferenceManagerOrig.getJSONKeyStringObject("no_data_found"));
        selectSocietyActivityTv_request.setText(preferenceManagerOrig.getJSONKeyStringObject("request_your_society"));
        selectSocietyActivityBtn_continue.setText(preferenceManagerOrig.getJSONKeyStringObject("Continue"));
        // Continue starts disabled, and every list reply disables it again.
        selectSocietyActivityBtn_continue.setEnabled(false);
        selectSocietyActivityRv_society.setLayoutManager(new LinearLayoutManager(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("countryId") != null) countryId = extras.getString("countryId");
            if (extras.getString("stateId") != null) stateId = extras.getString("stateId");
            if (extras.getString("cityId") != null) cityId = extras.getString("cityId");
        }
        // Loads the list at once with an empty name filter.
        getSocieties("");

        selectSocietyActivitysv_society.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Tools.hideSoftKeyboard(AddMoreSelectSocietyActivity.this, selectSocietyActivitysv_society);
                // The query is trimmed, so "  abc " searches for "abc"; the keyboard is hidden
                // first so it does not cover the results.
                getSocieties(query.trim());
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false means typing alone never reloads the list; only a submit does.
                return false;
            }
        });
        // The filter is the screen this one was opened from.
        selectSocietyActivityIv_filter.setOnClickListener(v -> finish());
        selectSocietyActivityTv_request.setOnClickListener(v -> {
            Intent request = new Intent(this, RequestYourSocietyActivity.class);
            // The current search text is passed as asn_name to the request screen.
            request.putExtra("asn_name", selectSocietyActivitysv_society.getQuery().toString());
            startActivity(request);
        });
        selectSocietyActivityBtn_continue.setOnClickListener(v -> onContinue());
    }

    /**
     * The backend's societies of the chosen country, state and city whose name contains the text;
     * AddMoreSocietySubscriber shows them.
     */
    public void getSocieties(String name) {
        // Shown here and hidden by AddMoreSocietySubscriber on both a reply and an error.
        selectSocietyActivityPs_bar.setVisibility(View.VISIBLE);
        MediaType type = MediaType.parse("multipart/form-data");
        // The seven parameters are sent as multipart text parts: the action name, the three place
        // ids, the name filter, the session's language id and an empty last part. The network call
        // runs on the io scheduler and the reply arrives on the main thread, so the subscriber can
        // touch views.
        callMainUrl.getSocietyList(RequestBody.create(type, "getSocietyNew"), RequestBody.create(type, countryId),
                        RequestBody.create(type, stateId), RequestBody.create(type, cityId), RequestBody.create(type, name),
                        RequestBody.create(type, preferenceManagerOrig.getLanguageId()), RequestBody.create(type, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddMoreSocietySubscriber(this));
    }

    /**
     * Returns the listed society whose id equals societyId. Entries with a null id are skipped,
     * and a null or unmatched societyId yields null.
     */
    private SocietyResponse.Society chosen() {
        for (SocietyResponse.Society society : societies) {
            if (society.getSocietyId() != null && society.getSocietyId().equals(societyId)) {
                return society;
            }
        }
        return null;
    }

    public void onContinue() {
        SocietyResponse.Society society = chosen();
        // With no matching society, for example after a new search dropped the chosen one from the
        // list, Continue does nothing.
        if (society == null) {
            return;
        }
        // Societies that let members choose go through AddMoreLanguageChooseActivity with the
        // country id; the others use their own language_id at once.
        if (society.isChoose_language()) {
            Intent intent = new Intent(this, AddMoreLanguageChooseActivity.class);
            intent.putExtra("countryId", countryId);
            waitResultForLanguage.launch(intent);
        } else {
            // Loading is shown here and stopped by both outcomes of downloadLanguage.
            tools.showLoading();
            downloadLanguage(society.getLanguage_id());
        }
    }

    /**
     * The society's texts in language id, saved under LANGUAGE plus its id where the session
     * reads them once the login to it succeeds.
     */
    public void downloadLanguage(String id) {
        // A new client for COMMON_URL is built on each call; the request names the society, the
        // country and the language.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", societyId, countryId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading stops, the toast uses the current session's texts
                        // and the login does not open, so Continue can be tapped again.
                        tools.stopLoading();
                        Tools.toast(AddMoreSelectSocietyActivity.this, preferenceManagerOrig.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object response) {
                        tools.stopLoading();
                        // The reply is re-serialised with Gson, so whatever structure the server
                        // sent is stored as JSON text.
                        String json = new Gson().toJson(response);
                        // The same key is written in two places: the session store, which
                        // AddMorePreferenceManager.getJSONKeyStringObject reads, and
                        // LanguagePreferenceManager.
                        preferenceManagerOrig.setJSONPref(VariableBag.LANGUAGE + societyId, json);
                        new LanguagePreferenceManager(AddMoreSelectSocietyActivity.this).setJSONPref(VariableBag.LANGUAGE + societyId, json);
                        // The language id is recorded only after the texts are stored, and the
                        // login opens last, so the login screen finds its texts already in place.
                        preferenceManager.setLanguageId(id);
                        openLogin();
                    }
                });
    }

    /**
     * This screen is not finished, so it stays below the login on the back stack.
     */
    public void openLogin() {
        Intent intent = new Intent(this, AddMoreLoginActivity.class);
        intent.putExtra("isSociety", isSociety);
        intent.putExtra("isFirebase", isFirebase);
        intent.putExtra("sName", sName);
        startActivity(intent);
    }

    /**
     * Result of the language choice: with the language loaded, the login follows.
     */
    public static void onLanguageResult(AddMoreSelectSocietyActivity activity, ActivityResult result) {
        // Any other result, such as the user backing out of the chooser, leaves this screen as it
        // is.
        if (result.getResultCode() == RESULT_OK) {
            activity.openLogin();
        }
    }
}
