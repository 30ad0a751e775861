/*
 * Tests the poll screens, hosted by FragmentHost and run against BackendRule's server, with member
 * 1 logged in. The cases are voting in the running poll, reading a closed poll's result, seeing
 * the counts after already voting, and refreshing a running list that was empty. PollFragment
 * keeps its pages as child fragments, so page searches the host's fragments and one level of their
 * children by type; details finds PollingDetails the same way. Each test waits for a page and its
 * adapter, lays the RecyclerView out and taps through tapAndSettle. It then checks toasts,
 * visibility and the backend store.
 */
package com.zalnoro.poll;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/** J27: a member votes in a running poll and sees the result of a closed one. */
@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Enables taps through FragmentHost and logs member 1 in before each test, so every poll
     * screen loads for that member.
     */
    @Before
    public void logIn() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
    }

    /**
     * Checks each top-level fragment before its children and returns the first fragment of the
     * type; it returns null while none is attached, which the waits below rely on.
     */
    private static <T> T page(AppCompatActivity host, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // the poll pages are the PollFragment's own children
            for (androidx.fragment.app.Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    private static PollingDetails details(AppCompatActivity host) {
        return page(host, PollingDetails.class);
    }

    @Test
    public void memberVotesInTheRunningPoll() {
        AppCompatActivity host = FragmentHost.show(backend.server(), new PollFragment());
        // Waiting on the adapter as well as the page means the running-poll reply has been bound,
        // not just the page created.
        waitUntil(() -> page(host, CurrentPollFragment.class) != null && page(host, CurrentPollFragment.class).ReVoting.getAdapter() != null);
        RecyclerView polls = page(host, CurrentPollFragment.class).ReVoting;
        // Lays the list out so findViewHolderForAdapterPosition has view holders to return.
        FragmentHost.layOut(polls);
        assertEquals("only the running poll", 1, polls.getAdapter().getItemCount());
        assertTrue(FragmentHost.texts(polls).contains("Should we install solar panels on the roof?"));

        FragmentHost.tapAndSettle(backend.server(), () -> polls.findViewHolderForAdapterPosition(0).itemView.performClick());
        waitUntil(() -> details(host) != null && details(host).recy_option.getAdapter() != null);
        PollingDetails poll = details(host);
        FragmentHost.layOut(poll.recy_option);
        // Picks the first option through its text view before voting; the vote is then stored with
        // voting_option_id 1, as checked below.
        poll.recy_option.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOption).performClick();
        FragmentHost.tapAndSettle(backend.server(), poll.BtnVote::performClick);

        // The toast appears only after the backend answers, so it is polled; the store row then
        // ties the vote to poll 1, option 1 and user 1.
        waitUntil(() -> "Thank you for your vote".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.server().store().one("poll_votes", "voting_id", "1", "voting_option_id", "1", "user_id", "1"));
        waitUntil(() -> poll.lyt_thanku.getVisibility() == View.VISIBLE);
        // The thank-you panel's count shows the one vote just cast.
        assertEquals("1", poll.total_option_votes.getText().toString());
    }

    @Test
    public void closedPollShowsItsResult() {
        AppCompatActivity host = FragmentHost.show(backend.server(), new PollFragment());
        waitUntil(() -> page(host, CompletedPollFragment.class) != null && page(host, CompletedPollFragment.class).ReVoting.getAdapter() != null);
        RecyclerView polls = page(host, CompletedPollFragment.class).ReVoting;
        FragmentHost.layOut(polls);
        FragmentHost.tapAndSettle(backend.server(), () -> polls.findViewHolderForAdapterPosition(0).itemView.performClick());
        waitUntil(() -> details(host) != null && details(host).ElectionResult.getAdapter() != null);
        PollingDetails poll = details(host);
        FragmentHost.layOut(poll.ElectionResult);
        // Each option shows its name, its votes and its share. Two of three votes gives 66% and
        // one of three gives 33%, so the share is cut down to a whole number, not rounded.
        assertTrue(FragmentHost.texts(poll.ElectionResult).containsAll(java.util.Arrays.asList("Sunday", "2", "66%", "Saturday", "1", "33%")));
        // The total of the closed poll's votes, matching 2 + 1 above.
        assertEquals("3", poll.total_votes.getText().toString());
    }

    @Test
    public void memberWhoHasVotedSeesTheCountNotTheOptions() {
        // Stores a vote by member 1 for option 2 before the screen opens, so the details load as
        // already voted. The LinkedHashMap copy makes the row mutable, which Map.of alone is not.
        backend.server().store().table("poll_votes").add(new java.util.LinkedHashMap<>(java.util.Map.of(
                "voting_id", "1", "voting_option_id", "2", "user_id", "1", "unit_id", "1")));
        AppCompatActivity host = FragmentHost.show(backend.server(), new PollFragment());
        waitUntil(() -> page(host, CurrentPollFragment.class) != null && page(host, CurrentPollFragment.class).ReVoting.getAdapter() != null);
        RecyclerView polls = page(host, CurrentPollFragment.class).ReVoting;
        FragmentHost.layOut(polls);
        FragmentHost.tapAndSettle(backend.server(), () -> polls.findViewHolderForAdapterPosition(0).itemView.performClick());
        waitUntil(() -> details(host) != null && details(host).lyt_thanku.getVisibility() == View.VISIBLE);
        PollingDetails poll = details(host);
        assertEquals("Your vote is already submitted", ShadowToast.getTextOfLatestToast());
        // The vote button is hidden once the details learn the member has voted.
        assertEquals(View.INVISIBLE, poll.BtnVote.getVisibility());
        FragmentHost.layOut(poll.recy_option);
        // The single stored vote makes its option show 1 vote and 100%.
        assertTrue(FragmentHost.texts(poll.recy_option).containsAll(java.util.Arrays.asList("No", "1", "100%")));
    }

    /** No poll runs at first, then one opens: a pull to refresh lists it, and the empty panel goes. */
    @Test
    public void refreshListsAPollThatOpenedSince() throws Exception {
        // Setting newstatus to 2 keeps this poll out of the running list, so the page opens on its
        // empty panel.
        java.util.Map<String, Object> solar = backend.server().store().one("polls", "voting_id", "1");
        solar.put("newstatus", "2");
        AppCompatActivity host = FragmentHost.show(backend.server(), new PollFragment());
        waitUntil(() -> page(host, CurrentPollFragment.class) != null && page(host, CurrentPollFragment.class).linLayNoData.getVisibility() == View.VISIBLE);
        CurrentPollFragment current = page(host, CurrentPollFragment.class);

        // Puts the poll back to newstatus 0 while holding the store's lock, as the other live
        // edits in these tests do.
        synchronized (backend.server().store()) {
            solar.put("newstatus", "0");
        }
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test fire the same refresh a pull would, without simulating the
        // swipe.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) pull.get(current.swipeRefreshLayout);
        FragmentHost.tapAndSettle(backend.server(), refresh::onRefresh);
        // Waits for the spinner to stop as well as for the adapter, so the visibility checks see
        // the finished refresh.
        waitUntil(() -> current.ReVoting.getAdapter() != null && !current.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, current.ReVoting.getVisibility());
        assertEquals(View.GONE, current.linLayNoData.getVisibility());
    }
}
