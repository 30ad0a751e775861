/*
 * Shows the results of one survey. On creation it binds the views, builds a REST client from
 * stored preferences and requests the results for the survey id passed in the launching intent.
 * The request runs off the main thread, and each response or error switches back to the UI thread
 * to toggle the progress bar, totals row, list and no-data panel. Pull-to-refresh repeats the same
 * request after cancelling the earlier one, so only one request is live at a time, and onDestroy
 * cancels the last.
 */
package com.zalnoro.survey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.SurveyResultResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ResultActivity extends AppCompatActivity {
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_total)
    public LinearLayout lin_total;
    @BindView(R.id.swipe_refresh_survey)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recy_survey_result)
    public RecyclerView recy_survey_result;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tvnoData)
    public TextView tvnoData;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    SurveyResultAdapter surveyResultAdapter;
    PreferenceManager preferenceManager;
    private Tools tools;
    private SurveyResultResponse surveyList;
    private RestCall restCall;
    /**
     * Comes from the "surveyId" intent extra, stays null if that extra is absent, and is sent
     * unchanged with every request.
     */
    private String surveyId;
    /**
     * Holds the live request so that a refresh or onDestroy can cancel it; it is null until the
     * first load starts.
     */
    private Subscription surveySubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result1);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        new ArrayList<>();
        // Titles and label texts are looked up by key through the preference manager, not from
        // string resources.
        super.getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("survey_results"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvnoData.setText(preferenceManager.getJSONKeyStringObject("no_survey_available"));
        recy_survey_result.setLayoutManager(new LinearLayoutManager(this));
        tools = new Tools(this);
        Intent intent = getIntent();
        if (intent != null) {
            surveyId = intent.getStringExtra("surveyId");
        }
        // The client must exist before fillRecyclerViewData runs at the end of onCreate; it
        // carries the stored base URL, API key, user id and a value computed from the society id,
        // user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        refreshLayout.setOnRefreshListener(this::startRefresh);
        // Only the spinner is visible at first, until the first response or error decides which
        // panel to show.
        ps_bar.setVisibility(View.VISIBLE);

        recy_survey_result.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        fillRecyclerViewData();
    }

    private void startRefresh() {
        refreshLayout.setRefreshing(true);
        fillRecyclerViewData();
        // The refresh indicator is cleared by a fixed 2500 ms timer, not by the request finishing,
        // so it can stop before or after the data arrives.
        new Handler().postDelayed(() -> refreshLayout.setRefreshing(false), 2500L);
    }

    @SuppressLint("SetTextI18n")
    private void fillRecyclerViewData() {
        // Cancelling the previous subscription keeps a late response from an older request from
        // overwriting the screen after a refresh.
        if (surveySubscription != null) {
            surveySubscription.unsubscribe();
        }
        // The call runs on an I/O thread and results arrive on a fresh background thread, which is
        // why each callback posts its view changes through runOnUiThread.
        surveySubscription = restCall.getSurveyResult("getSurveyResult", preferenceManager.getSocietyId(), surveyId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the error text in a toast and swaps the list for the
                        // no-data panel, replacing its empty-survey message with the generic
                        // no-data text.
                        runOnUiThread(() -> {
                            Toast.makeText(ResultActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            linLayNoData.setVisibility(View.VISIBLE);
                            ps_bar.setVisibility(View.GONE);
                            tvnoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            recy_survey_result.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        // The unparameterised Subscriber passes a plain Object, so the item is
                        // cast to the response type here.
                        SurveyResultResponse surveyListResponse = (SurveyResultResponse) o;
                        runOnUiThread(() -> {
                            new Gson().toJson(surveyListResponse);
                            // Success needs a non-null response, a non-null survey list and a
                            // status equal to the success code, compared ignoring case; anything
                            // else falls through to the no-data branch.
                            if (surveyListResponse != null && surveyListResponse.getSurvey() != null && surveyListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                lin_total.setVisibility(View.VISIBLE);
                                // For example, with a participant total of 12 the line reads the
                                // "total" text, then 12, then the "participant_survey" text,
                                // separated by single spaces.
                                tv_total.setText(preferenceManager.getJSONKeyStringObject("total")+" "+surveyListResponse.getTotal_participant()+" "+preferenceManager.getJSONKeyStringObject("participant_survey"));
                                recy_survey_result.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.GONE);
                                // An empty survey list still shows the totals row and the list,
                                // and any earlier adapter is removed so no old rows remain.
                                if (surveyListResponse.getSurvey() != null && surveyListResponse.getSurvey().size() > 0) {
                                    if (recy_survey_result != null) {
                                        try {
                                            // A new adapter is built for each response instead of
                                            // updating the old one; if construction throws, the
                                            // error is only logged and the previous adapter stays
                                            // in place.
                                            surveyResultAdapter = new SurveyResultAdapter(ResultActivity.this, surveyListResponse.getSurvey());
                                            recy_survey_result.setAdapter(surveyResultAdapter);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    recy_survey_result.setAdapter(null);
                                }
                            } else {
                                lin_total.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                recy_survey_result.setVisibility(View.GONE);
                                tvnoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            }
                        });
                    }


                });
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops pending callbacks from touching views after the activity is
        // destroyed.
        if (surveySubscription != null) {
            surveySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; the event still passes
        // to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(ResultActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
