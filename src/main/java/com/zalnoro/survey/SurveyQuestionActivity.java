/*
 * Loads the questions of one survey, lets the member pick one option per question, and sends the
 * choices back. onCreate reads the survey id and title from the intent, builds the REST client and
 * fetches the questions; a successful reply fills questions and installs the adapter. Each radio
 * group writes into the shared answers map keyed by question id. submit checks that map against
 * questions, and then sendAnswer walks the list one request at a time, each reply starting the
 * next. The screen closes only after the last answer is accepted.
 */
package com.zalnoro.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.SurveyQuestionResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The questions of one survey ("surveyId" extra), one choice each. Submit needs an answer to every
 * question; the answers go out one addSurveyAnswer call per question, and the screen closes after
 * the last one is accepted.
 */
public class SurveyQuestionActivity extends AppCompatActivity {

    private PreferenceManager preferenceManager;
    private RestCall restCall;
    private Tools tools;
    private String surveyId;
    private RecyclerView recyQuestion;
    private ProgressBar psBar;
    private Button btnSubmit;
    /**
     * Null until the question reply succeeds; submit and the adapter both read it.
     */
    private List<SurveyQuestionResponse.Question> questions;
    /** Chosen option id by question id. */
    private final Map<String, String> answers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_question);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("surveyTitle"));
        surveyId = getIntent().getStringExtra("surveyId");
        recyQuestion = findViewById(R.id.recy_question);
        psBar = findViewById(R.id.ps_bar);
        btnSubmit = findViewById(R.id.btn_submit);
        recyQuestion.setLayoutManager(new LinearLayoutManager(this));
        btnSubmit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        btnSubmit.setOnClickListener(v -> submit());
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The questions are fetched once, in onCreate; the submit button is made visible only when
        // this succeeds.
        restCall.getSurveyQuestionList("getSurveyQuestion", preferenceManager.getSocietyId(), surveyId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<SurveyQuestionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            psBar.setVisibility(View.GONE);
                            Tools.toast(SurveyQuestionActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(SurveyQuestionResponse response) {
                        runOnUiThread(() -> {
                            psBar.setVisibility(View.GONE);
                            if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                questions = response.getQuestion();
                                recyQuestion.setAdapter(new QuestionAdapter());
                                btnSubmit.setVisibility(View.VISIBLE);
                            } else {
                                Tools.toast(SurveyQuestionActivity.this, response.getMessage(), 1);
                            }
                        });
                    }
                });
    }

    private void submit() {
        // There is nothing to submit before the questions have loaded or when the survey has none.
        if (questions == null || questions.isEmpty()) {
            return;
        }
        // Since answers holds one entry per answered question, a smaller size means some question
        // has no choice: with 3 questions and 2 answered, 2 < 3 shows the prompt and nothing is
        // sent.
        if (answers.size() < questions.size()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_any_option"), 1);
            return;
        }
        // The loading dialog stays up through the whole chain; a failing reply or the final reply
        // in sendAnswer stops it.
        tools.showLoading();
        sendAnswer(0);
    }

    /** Sends the answer of question index, then the next one; the last accepted answer closes the screen. */
    private void sendAnswer(int index) {
        // index stays in range because submit starts at 0 and the chain only continues while index
        // + 1 < questions.size().
        SurveyQuestionResponse.Question question = questions.get(index);
        // Each call carries the chosen option id for this question along with the question,
        // survey, user and unit ids.
        restCall.addSurveyAnswer("addSurveyAnswer", preferenceManager.getSocietyId(), answers.get(question.getSurveyQuestionId()),
                        question.getSurveyQuestionId(), surveyId, preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure stops the chain at this index; pressing submit again restarts
                        // it from index 0.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(SurveyQuestionActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(() -> {
                            // A non-success status also stops the chain and shows the server
                            // message.
                            if (!response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                tools.stopLoading();
                                Tools.toast(SurveyQuestionActivity.this, response.getMessage(), 1);
                            } else if (index + 1 < questions.size()) {
                                sendAnswer(index + 1);
                            } else {
                                tools.stopLoading();
                                // The message from the last answer's reply is shown as the success
                                // toast.
                                Tools.toast(SurveyQuestionActivity.this, response.getMessage(), 2);
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow just closes the screen; no answers are sent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {

        @NonNull
        @Override
        public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey_question, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
            SurveyQuestionResponse.Question question = questions.get(position);
            holder.tvQuestion.setText(question.getSurveyQuestion());
            // The recycled holder's old listener is detached first, so rebuilding and checking the
            // buttons below cannot write into another question's answer.
            holder.rgOptions.setOnCheckedChangeListener(null);
            // Buttons from the question previously bound to this holder are removed before the new
            // options are added.
            holder.rgOptions.removeAllViews();
            for (SurveyQuestionResponse.Option option : question.getOption()) {
                RadioButton radioButton = new RadioButton(SurveyQuestionActivity.this);
                radioButton.setText(option.getSurveyOptionName());
                radioButton.setTag(option.getSurveyOptionId());
                holder.rgOptions.addView(radioButton);
                // Restores an earlier choice after scrolling: a button is checked only if its
                // option id equals the stored answer for this question.
                radioButton.setChecked(option.getSurveyOptionId().equals(answers.get(question.getSurveyQuestionId())));
            }
            // The listener is attached last, so only user choices update answers; it reads the
            // option id back from the tag of the checked button.
            holder.rgOptions.setOnCheckedChangeListener((group, checkedId) ->
                    answers.put(question.getSurveyQuestionId(), (String) group.findViewById(checkedId).getTag()));
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        class QuestionHolder extends RecyclerView.ViewHolder {
            final TextView tvQuestion;
            final RadioGroup rgOptions;

            QuestionHolder(@NonNull View itemView) {
                super(itemView);
                tvQuestion = itemView.findViewById(R.id.tvQuestion);
                rgOptions = itemView.findViewById(R.id.rgOptions);
            }
        }
    }
}
