/*
 * Shows the member's surveys in a list loaded from the getSurvey call. onCreateView builds the
 * REST client from stored preferences, and onViewCreated wires the list and swipe refresh. Every
 * onResume and every pull calls loadSurveys, so returning from a survey screen shows its new
 * state. The reply arrives on a background thread and is handed to showSurveys on the UI thread,
 * which switches between the list and the no-data view. Tapping a row goes through openSurvey,
 * which picks the answering or the results screen by the survey's submitted flag.
 */
package com.zalnoro.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.SurveyListResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The society's surveys for this member. A survey not yet answered opens its questions
 * (SurveyQuestionActivity); an answered one opens its results (ResultActivity). The list reloads
 * whenever the screen comes back.
 */
public class SurveyFragment extends Fragment {

    private RecyclerView recySurvey;
    private LinearLayout linLayNoData;
    private LinearLayout linPsLoad;
    private TextView tvNoData;
    private SwipeRefreshLayout swipe;
    private PreferenceManager preferenceManager;
    private RestCall restCall;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey, container, false);
        recySurvey = view.findViewById(R.id.recy_survey);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        linPsLoad = view.findViewById(R.id.lin_ps_load);
        tvNoData = view.findViewById(R.id.tv_no_data);
        swipe = view.findViewById(R.id.swipe);
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is built once per view with the base URL, API key, user id and a password
        // that Tools derives from society id, user id and stored mobile number; loadSurveys reuses
        // it.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Tools.displayImage(getContext(), view.findViewById(R.id.imgIcon), preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_survey_available"));
        recySurvey.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // A pull runs the same loadSurveys as onResume; showSurveys turns the refresh spinner off
        // again.
        swipe.setOnRefreshListener(this::loadSurveys);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSurveys();
    }

    private void loadSurveys() {
        // The progress layout stays up until showSurveys hides it, on success and failure alike.
        linPsLoad.setVisibility(View.VISIBLE);
        // The request is scoped by society, user type, user, unit, block, floor and language, all
        // read from the preferences.
        restCall.getSurveyList("getSurvey", preferenceManager.getSocietyId(), preferenceManager.getKeyValueString(VariableBag.USER_TYPE),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<SurveyListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A reply that arrives while the fragment is not visible is dropped; the
                        // views keep their loading state until the next load.
                        if (isVisible()) {
                            // Null makes showSurveys show the no-data view.
                            requireActivity().runOnUiThread(() -> showSurveys(null));
                        }
                    }

                    @Override
                    public void onNext(SurveyListResponse response) {
                        if (isVisible()) {
                            // Any status other than the success code is shown the same way as an
                            // empty list.
                            requireActivity().runOnUiThread(() -> showSurveys(
                                    response.getStatus().equals(VariableBag.SUCCESS_CODE) ? response.getSurvey() : null));
                        }
                    }
                });
    }

    private void showSurveys(List<SurveyListResponse.Survey> surveys) {
        swipe.setRefreshing(false);
        linPsLoad.setVisibility(View.GONE);
        // Null and empty are treated alike: either shows the no-data layout and hides the list,
        // leaving the previous adapter attached.
        boolean empty = surveys == null || surveys.isEmpty();
        linLayNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recySurvey.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // A new adapter is set on every load rather than updating the old one.
            recySurvey.setAdapter(new SurveyAdapter(surveys));
        }
    }

    private void openSurvey(SurveyListResponse.Survey survey) {
        // Submitted surveys open ResultActivity and others open SurveyQuestionActivity; both get
        // the survey id and title as extras, and SurveyQuestionActivity reads them under the same
        // keys.
        Intent intent = new Intent(requireActivity(), survey.isSubmitted() ? ResultActivity.class : SurveyQuestionActivity.class);
        intent.putExtra("surveyId", survey.getSurveyId());
        intent.putExtra("surveyTitle", survey.getSurveyTitle());
        startActivity(intent);
    }

    private class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyHolder> {
        private final List<SurveyListResponse.Survey> surveys;

        SurveyAdapter(List<SurveyListResponse.Survey> surveys) {
            this.surveys = surveys;
        }

        @NonNull
        @Override
        public SurveyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SurveyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SurveyHolder holder, int position) {
            SurveyListResponse.Survey survey = surveys.get(position);
            holder.tvTitle.setText(survey.getSurveyTitle());
            holder.tvDate.setText(survey.getSurveyDate());
            // The label comes from the preference string table: survey_results when already
            // submitted, otherwise give_survey.
            holder.tvState.setText(preferenceManager.getJSONKeyStringObject(survey.isSubmitted() ? "survey_results" : "give_survey"));
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    openSurvey(survey);
                }
            });
        }

        @Override
        public int getItemCount() {
            return surveys.size();
        }

        class SurveyHolder extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            final TextView tvDate;
            final TextView tvState;

            /**
             * The state label is held in the view with id tvPollAttachment of the item_poll
             * layout.
             */
            SurveyHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvPollQuestion);
                tvDate = itemView.findViewById(R.id.tvPollDate);
                tvState = itemView.findViewById(R.id.tvPollAttachment);
            }
        }
    }
}
