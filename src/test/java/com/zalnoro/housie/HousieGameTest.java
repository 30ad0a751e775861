package com.zalnoro.housie;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.entertainment.EntertainmentFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * J83: from the home menu's entertainment entry a member joins a running Housie game, marks the
 * first row of the ticket as its answers are asked, and wins the first line.
 */
@RunWith(RobolectricTestRunner.class)
public class HousieGameTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    /** Puts the start of room 1 this many seconds back (questions come every 20 seconds). */
    private void startedSecondsAgo(long seconds) {
        synchronized (backend.server().store()) {
            // Uses the local time formatted as yyyy-MM-dd HH:mm:ss. As the tests assert, 30
            // seconds back shows "2 / 20" and 390 seconds back shows "20 / 20".
            backend.server().store().one("housie_rooms", "room_id", "1").put("game_start_time",
                    LocalDateTime.now().minusSeconds(seconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
    }

    private TicketViewActivity joinFromTheMenu() {
        AppCompatActivity home = FragmentHost.show(new EntertainmentFragment("Entertainment"));
        home.findViewById(R.id.tvHousie).performClick();
        // The click on tvHousie records an intent, which is then used to build the info page.
        HosieInfoPageActivity info = Robolectric.buildActivity(HosieInfoPageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> info.rvRooms.getAdapter() != null);
        FragmentHost.layOut(info.rvRooms);
        // findViewHolderForAdapterPosition needs a laid-out list, hence layOut just before. Row 0
        // must be the "Weekend Housie" room.
        View room = info.rvRooms.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(FragmentHost.texts(room).contains("Weekend Housie"));
        room.findViewById(R.id.tvPlay).performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        TicketViewActivity ticket = Robolectric.buildActivity(TicketViewActivity.class, play).setup().get();
        // The ticket is ready once its grid holds 27 cells. The tests treat indexes 0 to 8 of
        // cells() as the first row.
        waitUntil(() -> ticket.glTicket.getChildCount() == 27);
        return ticket;
    }

    @SuppressWarnings("unchecked")
    private List<String> cells() {
        synchronized (backend.server().store()) {
            // The ticket stored for room 1 and user 1. An empty string is a blank cell.
            return (List<String>) backend.server().store().one("housie_tickets", "room_id", "1", "user_id", "1").get("cells");
        }
    }

    private void claim(TicketViewActivity ticket, String rule) {
        ticket.findViewById(R.id.btnClaim).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        LinearLayout list = rules.findViewById(R.id.llDialogList);
        waitUntil(() -> list.getChildCount() > 0);
        // Taps every row whose text starts with the rule name, so a row reading "First line"
        // followed by anything more still matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().startsWith(rule)) list.getChildAt(i).performClick();
        }
    }

    private List<Map<String, Object>> winners() {
        synchronized (backend.server().store()) {
            return backend.server().store().where("housie_winners", "room_id", "1");
        }
    }

    @Test
    public void memberMarksTheFirstRowAndWinsTheFirstLine() {
        startedSecondsAgo(390);
        TicketViewActivity ticket = joinFromTheMenu();
        assertEquals("the last question is on", "20 / 20", ticket.txtQusCounter.getText().toString());
        List<String> cells = cells();
        for (int i = 0; i < 9; i++) {
            // Cell views carry ids 1 to 27, so index i is found by id i + 1. Only non-empty cells
            // are tapped.
            if (!cells.get(i).isEmpty()) ticket.glTicket.findViewById(i + 1).performClick();
        }
        for (int i = 0; i < 9; i++) {
            // Each filled cell of the first row must now be marked, and each blank one must not.
            assertEquals("cell " + (i + 1), !cells.get(i).isEmpty(), ticket.saveTicketDetails.get(i).aBoolean);
        }
        claim(ticket, "First line");
        waitUntil(() -> "Congratulations, you won First line".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.s(winners().get(0), "user_id"));
        // The winning row belongs to user "1" under master_rule_id "1", the rule claimed as First
        // line.
        assertEquals("1", Store.s(winners().get(0), "master_rule_id"));
    }

    @Test
    public void onlyAskedAnswersMarkAndAnEarlyClaimFails() {
        startedSecondsAgo(30);
        TicketViewActivity ticket = joinFromTheMenu();
        assertEquals("2 / 20", ticket.txtQusCounter.getText().toString());
        List<String> cells = cells();
        int notAsked = -1;
        // Picks the first filled cell whose value is neither "10" nor "11", the two values the
        // test treats as already asked at 30 seconds.
        for (int i = 0; i < cells.size() && notAsked < 0; i++) {
            if (!cells.get(i).isEmpty() && !cells.get(i).equals("10") && !cells.get(i).equals("11")) notAsked = i;
        }
        ticket.glTicket.findViewById(notAsked + 1).performClick();
        assertFalse("an answer not asked yet is not marked", ticket.saveTicketDetails.get(notAsked).aBoolean);
        claim(ticket, "First line");
        waitUntil(() -> "Your ticket does not complete First line yet".equals(ShadowToast.getTextOfLatestToast()));
        // The early claim is refused with a toast, and no winner row is written for room 1.
        assertTrue(winners().isEmpty());
    }

    @Test
    public void theGamesMenuKeepsItsTitleOverARotation() {
        MemberLogin.logIn(backend.server(), "1").setVersionLanguageCode(1);
        ActivityController<DashBoardActivity> home = Robolectric.buildActivity(DashBoardActivity.class).setup();
        Ui.until("the home menu", () -> home.get().homeMenuAdapter != null);
        HomeSession.rowWith(home.get().recyclerView, "Entertainment").performClick();
        // Idling the main looper finishes the fragment transaction started by the tap, so the
        // fragment exists before recreate.
        shadowOf(Looper.getMainLooper()).idle();
        home.recreate();
        // After recreate the restored fragment is found by the "MY_FRAGMENT" tag, and its title
        // must still read "Entertainment".
        Fragment games = home.get().getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        assertEquals("Entertainment", ((TextView) games.getView().findViewById(R.id.tvEntertainmentTitle)).getText().toString());
    }
}
