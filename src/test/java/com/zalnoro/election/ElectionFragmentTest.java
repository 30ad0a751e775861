/*
 * Drives the election screens under Robolectric against a test backend. Each test logs member "1"
 * in, shows an ElectionFragment in a host activity, opens an election row from the upcoming or
 * completed list, and checks the ApplyElectionForm it brings up. It then checks the toast and the
 * rows in the backend's store. The find helper searches the children and grandchildren of the
 * host's fragments, so the list fragments and the form are reached by type alone. Lists, adapters
 * and the form appear only after work settles, so open and upcoming poll through waitUntil. Setup
 * logs in before the fragment is shown.
 */
package com.zalnoro.election;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** J28: a member applies for a nomination, votes for a candidate, reads a result, and sees the nomination state and a closed election. */
@RunWith(RobolectricTestRunner.class)
public class ElectionFragmentTest {
    /**
     * Supplies the server each test talks to; its store is what the assertions read and what the
     * last test seeds.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Replaced when a test shows the fragment again after seeding, so find then searches the new
     * host's fragments.
     */
    private AppCompatActivity host;

    @Before
    public void logIn() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        host = FragmentHost.show(backend.server(), new ElectionFragment());
    }

    /**
     * Returns the first instance of type among each host fragment's children and grandchildren,
     * never the top-level fragments themselves, or null when none is attached yet.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
                for (Fragment grandChild : child.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(grandChild)) return type.cast(grandChild);
                }
            }
        }
        // Null means the fragment is not attached yet; callers poll until it is not null.
        return null;
    }

    /** Opens the election of the given name from a list page. */
    private ApplyElectionForm open(RecyclerView list, String name) {
        // View holders exist only for laid-out rows, and findViewHolderForAdapterPosition returns
        // null for the others, so the list is laid out before it is scanned.
        FragmentHost.layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Any text of the row containing the name counts as a match, so the first such row is
            // the one opened.
            if (FragmentHost.texts(row).contains(name)) {
                FragmentHost.tapAndSettle(backend.server(), row::performClick);
                // The form is attached only after the tap settles, so it is polled for rather than
                // read at once.
                waitUntil(() -> find(ApplyElectionForm.class) != null);
                return find(ApplyElectionForm.class);
            }
        }
        // The message lists every text the list holds, to show what was there instead.
        throw new AssertionError(name + " not listed in " + FragmentHost.texts(list));
    }

    private RecyclerView upcoming() {
        // Waits for the adapter as well as the fragment, so open iterates a list whose adapter is
        // already set.
        waitUntil(() -> find(UpcomingElectionFragment.class) != null && find(UpcomingElectionFragment.class).electionAdapter != null);
        return find(UpcomingElectionFragment.class).ReVoting;
    }

    @Test
    public void memberAppliesForNominationWhileNominationsAreOpen() {
        ApplyElectionForm form = open(upcoming(), "Treasurer 2025");
        // lyt_open is the part of the form shown while nominations are open; its button must read
        // "Apply for nomination".
        waitUntil(() -> form.lyt_open.getVisibility() == View.VISIBLE);
        assertEquals("Apply for nomination", form.BtnVote.getText().toString());
        FragmentHost.tapAndSettle(backend.server(), form.BtnVote::performClick);

        waitUntil(() -> "Your nomination has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The nomination must be stored for election 2 and user 1 with the option name Asha Rao.
        assertNotNull(backend.server().store().one("nominations", "election_id", "2", "user_id", "1", "option_name", "Asha Rao"));
    }

    @Test
    public void memberVotesForACandidate() {
        ApplyElectionForm form = open(upcoming(), "Committee secretary 2025");
        waitUntil(() -> form.lyt_option.getVisibility() == View.VISIBLE);
        FragmentHost.layOut(form.rvElection);
        List<String> candidates = FragmentHost.texts(form.rvElection);
        assertEquals(Arrays.asList("Vikram Shah", "Neha Iyer"), candidates);
        // Chooses position 1, Neha Iyer, and the stored vote below must carry election_user_id "2"
        // for that choice.
        form.rvElection.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbCandidate).performClick();
        FragmentHost.tapAndSettle(backend.server(), form.BtnElectionVote::performClick);

        waitUntil(() -> "Thank you for your vote".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.server().store().one("election_votes", "election_id", "1", "user_id", "1", "election_user_id", "2"));
    }

    @Test
    public void completedElectionShowsTheResult() {
        // The completed tab is reached through the host view's id rather than through the
        // fragment.
        host.findViewById(R.id.completed).performClick();
        waitUntil(() -> find(CompletedElectionFragment.class) != null && find(CompletedElectionFragment.class).electionAdapter != null);
        ApplyElectionForm form = open(find(CompletedElectionFragment.class).ReVoting, "Chairperson 2024");
        waitUntil(() -> form.lyt_close.getVisibility() == View.VISIBLE);
        FragmentHost.layOut(form.ElectionResult);
        // Percentages are expected to be cut, not rounded: 2 of 3 votes is 66.67, shown as 66%,
        // and 1 of 3 is 33.33, shown as 33%.
        assertTrue(FragmentHost.texts(form.ElectionResult).containsAll(Arrays.asList("Asha Rao", "2", "66%", "Vikram Shah", "1", "33%")));
        // The total is the sum of the rows, 2 + 1 = 3.
        assertEquals("3", form.total_votes.getText().toString());
    }

    @Test
    public void appliedMemberAndClosedElectionShowTheirState() {
        // Seeds a nomination for user 1 on election 2 with approved "0", which the form must show
        // as waiting for approval.
        backend.server().store().table("nominations").add(new java.util.LinkedHashMap<>(java.util.Map.of("election_user_id", "9",
                "election_id", "2", "user_id", "1", "unit_id", "1", "option_name", "Asha Rao", "approved", "0")));
        // Seeds a fourth election with election_status "3", which the form must show as closed.
        backend.server().store().table("elections").add(new java.util.LinkedHashMap<>(java.util.Map.of("election_id", "4", "society_id", "1",
                "election_name", "Auditor 2025", "election_description", "Closed.", "election_status", "3", "election_date", "01 Mar 2030")));
        // Shows the fragment again so the lists load with the seeded rows.
        host = FragmentHost.show(backend.server(), new ElectionFragment());
        ApplyElectionForm form = open(upcoming(), "Treasurer 2025");
        waitUntil(() -> form.lyt_nom_text.getVisibility() == View.VISIBLE);
        assertEquals("Your nomination is waiting for approval", form.tv_no_status.getText().toString());
        assertTrue("the state is on screen", form.tv_no_status.isShown());
        // A member who has already applied is not offered the apply section.
        assertEquals(View.GONE, form.lyt_open.getVisibility());
        // Removes this form at once; otherwise find in the next open could return it instead of
        // the new form.
        form.dismissNow();

        ApplyElectionForm closed = open(upcoming(), "Auditor 2025");
        // Unlike the other cases, nothing is waited for here: the closed state is read straight
        // after the form opens.
        assertEquals("This election is closed", closed.tv_no_status.getText().toString());
        assertTrue(closed.tv_no_status.isShown());
    }
}
