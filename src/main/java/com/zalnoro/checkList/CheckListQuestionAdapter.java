/*
 * Shows each question of one checklist as a checkbox and writes every tick or untick straight back
 * into that question's answer. The adapter keeps the caller's list and changes its Question
 * objects in place, so the caller's own references always hold the current answers, with no copy
 * to read back. getLastAns only fills the questions that were never touched and returns that same
 * list.
 */
package com.zalnoro.checkList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CheckListResponse;

import java.util.List;

/**
 * The questions of one checklist, each ticked or not. getLastAns gives them back with their
 * answers ("1" ticked, "0" not), as the screen sends them.
 */
public class CheckListQuestionAdapter extends RecyclerView.Adapter<CheckListQuestionAdapter.QuestionHolder> {

    private final Context context;
    private final List<CheckListResponse.Question> questions;

    public CheckListQuestionAdapter(Context context, List<CheckListResponse.Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Fills only null answers with "0", leaving earlier taps as they are, and returns the very
     * list given to the constructor rather than a copy.
     */
    public List<CheckListResponse.Question> getLastAns() {
        for (CheckListResponse.Question question : questions) {
            if (question.getAnswer() == null) question.setAnswer("0");
        }
        return questions;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_check_list_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        CheckListResponse.Question question = questions.get(position);
        // Clears the listener before setChecked; otherwise a recycled holder's old listener would
        // write this row's state into the question it showed before.
        holder.cbQuestion.setOnCheckedChangeListener(null);
        holder.cbQuestion.setText(question.getQuestion());
        // Any answer other than "1", null included, shows unticked.
        holder.cbQuestion.setChecked("1".equals(question.getAnswer()));
        holder.cbQuestion.setOnCheckedChangeListener((button, checked) -> question.setAnswer(checked ? "1" : "0"));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final CheckBox cbQuestion;

        QuestionHolder(View view) {
            super(view);
            cbQuestion = view.findViewById(R.id.itemCheckListCbQuestion);
        }
    }
}
