/*
 * Robolectric tests show the notice board fragment as member 1 and read its list, detail card and
 * search field directly. The backend's notices decide what is expected. Another block's notice and
 * one older than the recent window must be absent. Opening a notice stores a row in notice_reads.
 * A notice lacking its attachment key is still listed. A search narrows the list to one row or to
 * the no-data layout. A board built with id "5" keeps its card hidden and shows the list.
 */
package com.zalnoro.fragment;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J26: a member reads the notice board of the society and of the member's block. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberSeesRecentNoticesOfTheBlockAndOpensOne() {
        NoticeBoardFragment board = new NoticeBoardFragment();
        FragmentHost.show(backend.server(), board);
        // The list must be visible and have an adapter before layOut, or there are no view holders
        // to read.
        waitUntil(() -> board.recy_notice.getVisibility() == View.VISIBLE && board.recy_notice.getAdapter() != null);
        FragmentHost.layOut(board.recy_notice);
        List<String> shown = FragmentHost.texts(board.recy_notice);
        // The shown texts serve as the failure message, so a failing run prints what was listed.
        assertTrue(shown.toString(), shown.contains("Water supply cut on Friday"));
        assertTrue(shown.contains("Annual general meeting"));
        assertFalse("another block's notice", shown.contains("B wing lift maintenance"));
        assertFalse("older than the recent days", shown.contains("Diwali celebration photos"));

        // The click goes to the card view inside the row, not to the row itself.
        board.recy_notice.findViewHolderForAdapterPosition(0).itemView.findViewById(com.zalnoro.R.id.carddata).performClick();
        waitUntil(() -> board.card.getVisibility() == View.VISIBLE);
        assertEquals("Water supply cut on Friday", board.tv_title.getText().toString());
        // Opening notice 1 must record a read by user 1.
        assertNotNull(backend.server().store().one("notice_reads", "notice_board_id", "1", "user_id", "1"));
    }

    @Test
    public void noticeWithNoAttachmentFieldIsListed() {
        // Locks the store while a row is changed in place, since the backend server may read it
        // from another thread.
        synchronized (backend.server().store()) {
            backend.server().store().one("notices", "notice_board_id", "1").remove("notice_attachment");
        }
        NoticeBoardFragment board = new NoticeBoardFragment();
        FragmentHost.show(backend.server(), board);
        waitUntil(() -> board.recy_notice.getVisibility() == View.VISIBLE && board.recy_notice.getAdapter() != null);
        FragmentHost.layOut(board.recy_notice);
        assertTrue(FragmentHost.texts(board.recy_notice).contains("Water supply cut on Friday"));
    }

    @Test
    public void searchNarrowsTheListToMatchingNotices() {
        NoticeBoardFragment board = new NoticeBoardFragment();
        FragmentHost.show(backend.server(), board);
        waitUntil(() -> board.recy_notice.getAdapter() != null);
        board.etv_serach.setText("meeting");
        FragmentHost.layOut(board.recy_notice);
        // subList(0, 1) compares only the first text, the title; the item count then shows that
        // just one notice matched.
        assertEquals(java.util.Arrays.asList("Annual general meeting"), FragmentHost.texts(board.recy_notice).subList(0, 1));
        assertEquals(1, board.recy_notice.getAdapter().getItemCount());

        board.etv_serach.setText("parcel");
        assertEquals(View.VISIBLE, board.linLayNoData.getVisibility());
        // With no match the list itself is hidden, not just emptied.
        assertEquals(View.GONE, board.recy_notice.getVisibility());
    }

    @Test
    public void noticeTheBoardNoLongerShowsOpensTheList() {
        // The constructor argument names a notice to open; with "5" the card stays GONE and the
        // list is shown.
        NoticeBoardFragment board = new NoticeBoardFragment("5");
        FragmentHost.show(backend.server(), board);
        waitUntil(() -> board.recy_notice.getVisibility() == View.VISIBLE && board.recy_notice.getAdapter() != null);
        assertEquals(View.GONE, board.card.getVisibility());
        FragmentHost.layOut(board.recy_notice);
        assertTrue(FragmentHost.texts(board.recy_notice).contains("Water supply cut on Friday"));
    }
}
