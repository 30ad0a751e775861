/*
 * Robolectric tests of the quiz flow against a test backend. Each test logs in member "1", opens
 * the first game on the list screen, and starts the game activity from the intent that tap
 * produces. An answer is a tap on an option followed by the OK of the lock dialog. The main looper
 * is then advanced by fixed times so the game's delays and timer run. Outcomes are checked on
 * screen and in the backend's kbg_results rows for user "1".
 */
package com.zalnoro.KBG;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** J84: a member plays the KBG quiz from the game list, ends it, and sees the results. */
@RunWith(RobolectricTestRunner.class)
public class KbgGameTest {
    /**
     * Gives each test its own backend server; logIn() and results() both reach the store through
     * it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    /**
     * Waits for the list to load and lays it out so row 0 has a view holder. It then checks that
     * row is the expected game before pressing play.
     */
    private KBGNewActivity openGame() {
        KBGListNewActivity list = Robolectric.buildActivity(KBGListNewActivity.class).setup().get();
        waitUntil(() -> list.wingPicker.getVisibility() == View.VISIBLE);
        FragmentHost.layOut(list.wingPicker);
        View card = list.wingPicker.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(FragmentHost.texts(card).contains("Weekly quiz"));
        card.findViewById(R.id.ivPlayGame).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        KBGNewActivity game = Robolectric.buildActivity(KBGNewActivity.class, play).setup().get();
        // Returns once questions appear or any dialog shows, so the already-played case also gets
        // this far.
        waitUntil(() -> game.llData.getVisibility() == View.VISIBLE || ShadowDialog.getLatestDialog() != null);
        return game;
    }

    /** Taps an option and confirms the lock. */
    private static void answer(TextView option) {
        option.performClick();
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.btnDialogOk).performClick();
    }

    private static void pressOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk).performClick();
    }

    private List<Map<String, Object>> results() {
        // Reads under the store's lock, the same lock taken when aGameIsPlayedOnlyOnce writes its
        // row.
        synchronized (backend.server().store()) {
            return backend.server().store().where("kbg_results", "user_id", "1");
        }
    }

    @Test
    public void memberPlaysUntilAWrongAnswerAndSeesTheResults() {
        KBGNewActivity game = openGame();
        assertEquals("Which planet is known as the red planet?", game.tvQuestion.getText().toString());
        assertEquals("the reserve question gets no ladder row", 3, game.pointsAdapter.getItemCount());

        answer(game.tvAnsTwo);
        // Advancing 1100 ms lets the game move from the answered question to the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("How many days are there in a leap year?", game.tvQuestion.getText().toString());
        answer(game.tvAnsThree);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The third answer ends the game. With two right answers, the stored result is 500 points
        // and 2 correct.
        answer(game.tvAnsTwo);
        pressOk();

        // Waits for both the saved row and a dialog holding tvResultPoints, so the assertions
        // below do not depend on which arrives first.
        waitUntil(() -> !results().isEmpty() && ShadowDialog.getLatestDialog().findViewById(R.id.tvResultPoints) != null);
        assertEquals("500", Store.s(results().get(0), "wining_point"));
        assertEquals("2", Store.s(results().get(0), "currect_answer"));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("500 points", ((TextView) result.findViewById(R.id.tvResultPoints)).getText().toString());
        assertEquals("2 / 3 right answers", ((TextView) result.findViewById(R.id.tvResultCorrect)).getText().toString());

        result.findViewById(R.id.btnResultView).performClick();
        // The winners screen is built from the intent that the result dialog's button started.
        KBGResultActivity winners = Robolectric.buildActivity(KBGResultActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        waitUntil(() -> winners.rvGameResultList.getAdapter() != null);
        FragmentHost.layOut(winners.rvGameResultList);
        // Row 0 of the winners list should be this member with 500 points.
        List<String> first = FragmentHost.texts(winners.rvGameResultList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue("the member leads with 500 points: " + first, first.contains("Asha Rao") && first.contains("500 points"));
        assertEquals("a winner may share the results", View.VISIBLE, winners.lin_share.getVisibility());
    }

    @Test
    public void theTimerRunningOutEndsTheGameWithThePointsWonSoFar() {
        KBGNewActivity game = openGame();
        answer(game.tvAnsTwo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After one right answer and the 1100 ms step, 31 more seconds let the question timer run
        // out. The stored result keeps the 100 points from that first answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(FragmentHost.texts(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage).getRootView()).contains("Time is up"));
        pressOk();
        waitUntil(() -> !results().isEmpty());
        assertEquals("100", Store.s(results().get(0), "wining_point"));
        assertEquals("1", Store.s(results().get(0), "currect_answer"));
    }

    @Test
    public void aGameIsPlayedOnlyOnce() {
        synchronized (backend.server().store()) {
            // Stores an earlier result of this member for game 1 before opening it, so the game
            // should refuse to start. The Map.of values are copied into a mutable HashMap because
            // Map.of is immutable.
            backend.server().store().insert("kbg_results", "kbg_result_id", new java.util.HashMap<>(Map.of("kbg_game_id", "1",
                    "society_id", "1", "user_id", "1", "wining_point", "0", "currect_answer", "0")));
        }
        KBGNewActivity game = openGame();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FragmentHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You have already played this game"));
        assertEquals("no question is shown", "", game.tvQuestion.getText().toString());
    }
}
