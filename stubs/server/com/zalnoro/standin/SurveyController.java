// Stand-in for the app's backend: survey_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Surveys. getSurvey (SurveyListResponse): the society's surveys, is_submitted once the member has
 * answered one. getSurveyQuestion (SurveyQuestionResponse): the questions with their options.
 * addSurveyAnswer: one answer per member and question, with an option of that question.
 * getSurveyResult (SurveyResultResponse): each option's share of the answers, and how many members
 * took part.
 */
final class SurveyController extends Controller {

    SurveyController() {
        super("survey_controller.php");
        on("getSurvey", this::list);
        on("getSurveyQuestion", this::questions);
        on("addSurveyAnswer", this::answer);
        on("getSurveyResult", this::result);
    }

    private Map<String, Object> list(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> survey : store.where("surveys", "society_id", req.get("society_id"))) {
            Map<String, Object> row = pick(survey, "survey_id", "survey_title", "survey_description", "survey_date");
            row.put("is_submitted", store.one("survey_answers", "survey_id", Store.s(survey, "survey_id"), "user_id", req.get("user_id")) != null);
            rows.add(row);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No survey found") : result("200", "Success");
        reply.put("survey", rows);
        return reply;
    }

    private Map<String, Object> questions(Req req) {
        if (store.one("surveys", "survey_id", req.get("survey_id"), "society_id", req.get("society_id")) == null) {
            return result("201", "No such survey");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> question : store.where("survey_questions", "survey_id", req.get("survey_id"))) {
            Map<String, Object> row = pick(question, "survey_question_id", "survey_question");
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> option : store.where("survey_options", "survey_question_id", Store.s(question, "survey_question_id"))) {
                options.add(pick(option, "survey_option_id", "survey_option_name"));
            }
            row.put("option", options);
            rows.add(row);
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("question", rows);
        return reply;
    }

    private Map<String, Object> answer(Req req) {
        if (store.one("survey_questions", "survey_question_id", req.get("survey_question_id"), "survey_id", req.get("survey_id")) == null
                || store.one("survey_options", "survey_option_id", req.get("survey_option_id"), "survey_question_id", req.get("survey_question_id")) == null) {
            return result("201", "Please select an answer of this question");
        }
        if (store.one("survey_answers", "survey_question_id", req.get("survey_question_id"), "user_id", req.get("user_id")) != null) {
            return result("201", "You have already answered this survey");
        }
        store.table("survey_answers").add(map("survey_id", req.get("survey_id"), "survey_question_id", req.get("survey_question_id"),
                "survey_option_id", req.get("survey_option_id"), "user_id", req.get("user_id"), "unit_id", req.get("unit_id")));
        return result("200", "Thank you for taking the survey");
    }

    private Map<String, Object> result(Req req) {
        List<Map<String, Object>> answers = store.where("survey_answers", "survey_id", req.get("survey_id"));
        Set<String> participants = new HashSet<>();
        for (Map<String, Object> answer : answers) participants.add(Store.s(answer, "user_id"));
        if (participants.isEmpty()) return result("201", "No answers yet");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> question : store.where("survey_questions", "survey_id", req.get("survey_id"))) {
            String questionId = Store.s(question, "survey_question_id");
            int total = store.where("survey_answers", "survey_question_id", questionId).size();
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> option : store.where("survey_options", "survey_question_id", questionId)) {
                int chosen = store.where("survey_answers", "survey_option_id", Store.s(option, "survey_option_id")).size();
                options.add(map("survey_option_name", Store.s(option, "survey_option_name"),
                        "percentage", String.valueOf(total == 0 ? 0 : chosen * 100 / total)));
            }
            rows.add(map("survey_question", Store.s(question, "survey_question"), "option", options));
        }
        Map<String, Object> reply = result("200", "Success");
        reply.put("survey", rows);
        reply.put("total_participant", String.valueOf(participants.size()));
        return reply;
    }
}
