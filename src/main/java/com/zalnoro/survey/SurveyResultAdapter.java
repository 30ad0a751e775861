/*
 * Binds each result question to a row showing its text and, beneath it, one text line per option
 * with its percentage. The option lines are built in code with the context given to the
 * constructor.
 */
package com.zalnoro.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.SurveyResultResponse;

import java.util.List;

/**
 * Survey results: each question with every answer and the share of participants who chose it.
 */
public class SurveyResultAdapter extends RecyclerView.Adapter<SurveyResultAdapter.ResultHolder> {

    private final Context context;
    private final List<SurveyResultResponse.Survey> surveys;

    public SurveyResultAdapter(Context context, List<SurveyResultResponse.Survey> surveys) {
        this.context = context;
        this.surveys = surveys;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        SurveyResultResponse.Survey survey = surveys.get(position);
        holder.tvQuestion.setText(survey.getSurveyQuestion());
        // Holders are recycled, so option lines from the question bound before are cleared;
        // otherwise they would pile up with the new ones.
        holder.linOptions.removeAllViews();
        for (SurveyResultResponse.Option option : survey.getOption()) {
            TextView row = new TextView(context);
            // An option named Yes with percentage 40 reads "Yes : 40%"; the percent sign is
            // appended here, not taken from the data.
            row.setText(option.getSurveyOptionName() + " : " + option.getPercentage() + "%");
            holder.linOptions.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return surveys.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView tvQuestion;
        final LinearLayout linOptions;

        ResultHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            linOptions = itemView.findViewById(R.id.linOptions);
        }
    }
}
