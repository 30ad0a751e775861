package com.zalnoro.survey;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J29: a member answers a survey, then sees its results. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Without this, taps could stay ignored because of a runnable an earlier test left unrun.
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
    }

    /**
     * Needs the list laid out first, since findViewHolderForAdapterPosition returns null for rows
     * that are not bound.
     */
    private static void choose(RecyclerView questions, int question, int option) {
        RadioGroup group = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rgOptions);
        // The option index is the RadioGroup child index, so 0 is the first choice shown.
        group.getChildAt(option).performClick();
    }

    @Test
    public void memberAnswersTheSurveyAndSeesTheResults() {
        // The backend holds its first replies until the fragment is on screen.
        AppCompatActivity host = FragmentHost.show(backend.server(), new SurveyFragment());
        RecyclerView surveys = host.findViewById(R.id.recy_survey);
        waitUntil(() -> surveys.getAdapter() != null);
        // The tall layout binds every row, so texts() sees the titles of all of them.
        FragmentHost.layOut(surveys);
        assertTrue(FragmentHost.texts(surveys).containsAll(Arrays.asList("Club house facilities", "Take the survey")));
        // Member "1" has not answered this survey yet, so tapping its row starts the question
        // screen rather than the results.
        surveys.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toQuestions = shadowOf(host).getNextStartedActivity();
        assertEquals(SurveyQuestionActivity.class.getName(), toQuestions.getComponent().getClassName());

        SurveyQuestionActivity answering = Robolectric.buildActivity(SurveyQuestionActivity.class, toQuestions).setup().get();
        RecyclerView questions = answering.findViewById(R.id.recy_question);
        waitUntil(() -> questions.getAdapter() != null);
        FragmentHost.layOut(questions);
        assertTrue(FragmentHost.texts(questions).containsAll(Arrays.asList("How often do you use the gym?", "Should the pool open earlier?")));
        // Only the first of two questions is answered here, so the submit must be refused with a
        // toast.
        choose(questions, 0, 0);
        answering.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        // Picks the second option of the second question, completing the form.
        choose(questions, 1, 1);
        answering.findViewById(R.id.btn_submit).performClick();

        // A successful submit finishes the question screen.
        waitUntil(answering::isFinishing);
        // Two rows are expected, one per answered question.
        assertEquals(2, backend.server().store().where("survey_answers", "survey_id", "1", "user_id", "1").size());
        assertEquals("1", backend.server().store().one("survey_answers", "survey_question_id", "1", "user_id", "1").get("survey_option_id"));
        assertEquals("5", backend.server().store().one("survey_answers", "survey_question_id", "2", "user_id", "1").get("survey_option_id"));

        // Opens the results screen directly with the survey id, as the list would.
        Intent toResults = new Intent(host, ResultActivity.class).putExtra("surveyId", "1");
        ResultActivity results = Robolectric.buildActivity(ResultActivity.class, toResults).setup().get();
        waitUntil(() -> results.recy_survey_result.getAdapter() != null);
        assertEquals(View.VISIBLE, results.lin_total.getVisibility());
        // With 2 participants, an option chosen by exactly one of them shows 1/2 = 50%.
        assertEquals("Total 2 participants", results.tv_total.getText().toString());
        FragmentHost.layOut(results.recy_survey_result);
        assertTrue(FragmentHost.texts(results.recy_survey_result).containsAll(Arrays.asList("Daily : 50%", "Weekly : 50%", "Yes : 50%", "No : 50%")));
    }

    @Test
    public void submittingASurveyWithNoQuestionsSendsNothing() {
        // Survey "2" is seeded with no question rows at all.
        backend.server().store().table("surveys").add(new java.util.HashMap<>(java.util.Map.of("survey_id", "2", "society_id", "1", "survey_title", "Parking")));
        Intent toQuestions = new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionActivity.class).putExtra("surveyId", "2");
        SurveyQuestionActivity answering = Robolectric.buildActivity(SurveyQuestionActivity.class, toQuestions).setup().get();
        RecyclerView questions = answering.findViewById(R.id.recy_question);
        waitUntil(() -> questions.getAdapter() != null);
        answering.findViewById(R.id.btn_submit).performClick();
        // Submitting an empty survey must store no answers.
        assertEquals(0, backend.server().store().where("survey_answers", "survey_id", "2").size());
    }

    @Test
    public void answeredSurveyOpensItsResults() {
        // Switches the session to member "2", replacing the login from logIn().
        MemberLogin.logIn(backend.server(), "2");
        AppCompatActivity host = FragmentHost.show(backend.server(), new SurveyFragment());
        RecyclerView surveys = host.findViewById(R.id.recy_survey);
        waitUntil(() -> surveys.getAdapter() != null);
        FragmentHost.layOut(surveys);
        // An answered survey offers its results instead of "Take the survey".
        assertTrue(FragmentHost.texts(surveys).contains("Survey results"));
        surveys.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ResultActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
