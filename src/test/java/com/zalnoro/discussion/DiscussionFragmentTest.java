/*
 * Checks the discussion forum an owner sees and the discussion screen behind it. Setup lists the
 * forum, taps its first discussion, Parking for visitors, and builds DiscussionDetailsActivity
 * through a kept controller so a test can recreate it. comments() reads the laid-out comment
 * texts, commentDialog() finds the comment dialog among the screen's fragments, and write() types
 * into that dialog and submits it. The tests add a comment and a reply, reply across a rotation,
 * close the dialog before its emoji list arrives, fail a reply delete with the backend stopped,
 * and delete an own comment.
 */
package com.zalnoro.discussion;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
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

import java.util.Arrays;
import java.util.List;

/**
 * J30: the forum a member may see, a discussion with its comments, a comment, a reply and the
 * member deleting an own comment. (Out with DiscussionDetailsActivity until the member home and
 * Delegate are in the build; see the pom's testExcludes.)
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private DiscussionDetailsActivity details;
    /**
     * Kept so a test can recreate the screen; details must be read from it again afterwards
     * because the old instance is destroyed.
     */
    private ActivityController<DiscussionDetailsActivity> detailsScreen;

    @Before
    public void openTheForum() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        AppCompatActivity host = FragmentHost.show(backend.server(), new DiscussionFragment());
        RecyclerView list = host.findViewById(R.id.recy_discussion);
        waitUntil(() -> list.getAdapter() != null);
        FragmentHost.layOut(list);
        List<String> shown = FragmentHost.texts(list);
        assertTrue(shown.contains("Parking for visitors"));
        // The owner must not see a discussion meant for tenants.
        assertFalse("a tenants' discussion is not for an owner", shown.contains("Tenants' welcome meeting"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetails = shadowOf(host).getNextStartedActivity();
        assertEquals(DiscussionDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        detailsScreen = Robolectric.buildActivity(DiscussionDetailsActivity.class, toDetails).setup();
        details = detailsScreen.get();
        // Tests start only once the comment adapter exists.
        waitUntil(() -> details.discussionCommentAdapter != null);
    }

    private List<String> comments() {
        // Rows are laid out first so their texts can be read.
        FragmentHost.layOut(details.recy_comment);
        return FragmentHost.texts(details.recy_comment);
    }

    /**
     * Searches the current fragments on every call, so after a recreate it finds the restored
     * dialog; returns null when none is attached.
     */
    private AddCommentFragment commentDialog() {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddCommentFragment) return (AddCommentFragment) fragment;
        }
        return null;
    }

    private void write(String text) {
        // The dialog must be attached and visible before its field is typed into.
        waitUntil(() -> commentDialog() != null && commentDialog().isVisible());
        AddCommentFragment dialog = commentDialog();
        dialog.et_comment.setText(text);
        FragmentHost.tapAndSettle(backend.server(), dialog.bt_submit::performClick);
        // Submitting is expected to remove the dialog from the fragment manager.
        waitUntil(() -> commentDialog() == null);
    }

    @Test
    public void memberReadsCommentsAndAddsACommentAndAReply() {
        assertEquals("Parking for visitors", details.tv_dis_title.getText().toString());
        assertTrue(comments().containsAll(Arrays.asList("Yes, two bays near the gate would help.", "Agreed, I will ask the committee.")));

        details.relativeAddDiscussion.performClick();
        write("Count me in.");
        // A top-level comment is stored with parent_comment_id "0".
        assertNotNull(backend.server().store().one("discussion_comments", "comment_messaage", "Count me in.", "user_id", "1", "parent_comment_id", "0"));
        waitUntil(() -> comments().contains("Count me in."));

        // Row 0 is the comment with id "1", so a reply from its reply link is stored with
        // parent_comment_id "1".
        details.recy_comment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentReply).performClick();
        write("Two bays are enough.");
        assertNotNull(backend.server().store().one("discussion_comments", "comment_messaage", "Two bays are enough.", "parent_comment_id", "1"));
        waitUntil(() -> comments().contains("Two bays are enough."));
    }

    @Test
    public void aReplyIsAddedAfterARotation() {
        details.recy_comment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentReply).performClick();
        waitUntil(() -> commentDialog() != null && commentDialog().isVisible());
        // Recreated while the reply dialog is open; write() then works on the restored dialog, and
        // the reply must still carry parent "1".
        detailsScreen.recreate();
        details = detailsScreen.get();
        write("Reply after turning the phone.");
        assertNotNull(backend.server().store().one("discussion_comments", "comment_messaage", "Reply after turning the phone.", "parent_comment_id", "1"));
    }

    @Test
    public void emojisComingAfterTheCommentDialogClosedAreNoCrash() throws InterruptedException {
        // the emoji list comes back only once the dialog is closed
        assertNull(Ui.backgroundCrash(() -> FragmentHost.tapAndSettle(backend.server(), () -> {
            // Idling lets the dialog attach so commentDialog() finds it; it is then dismissed
            // inside the same tap, before the emoji list comes back.
            details.relativeAddDiscussion.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            commentDialog().dismiss();
        })));
    }

    @Test
    public void aReplyDeleteThatFailsTakesTheLoadingAway() {
        details.recy_comment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentReply).performClick();
        write("A reply to take back.");
        waitUntil(() -> comments().contains("A reply to take back."));
        // With the backend stopped the delete request fails; the test only checks that the loading
        // dialog is closed afterwards.
        backend.server().stop();
        // The last child of row 0's replies is the reply this test has just written.
        ViewGroup replies = details.recy_comment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linReplies);
        replies.getChildAt(replies.getChildCount() - 1).findViewById(R.id.tvReplyDelete).performClick();
        Dialogs.confirm();
        // The latest dialog is the loading one shown after confirming; it must stop showing even
        // though the request failed.
        waitUntil(() -> !Dialogs.latest().isShowing());
    }

    @Test
    public void memberDeletesAnOwnComment() {
        details.relativeAddDiscussion.performClick();
        write("A comment to take back.");
        waitUntil(() -> comments().contains("A comment to take back."));
        // The comment just written is the last row.
        int own = details.discussionCommentAdapter.getItemCount() - 1;
        View row = details.recy_comment.findViewHolderForAdapterPosition(own).itemView;
        // Row 0 is another member's comment, so its delete link is hidden.
        assertEquals("others' comments can't be deleted", View.GONE,
                details.recy_comment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentDelete).getVisibility());
        row.findViewById(R.id.tvCommentDelete).performClick();
        FragmentHost.tapAndSettle(backend.server(), () -> ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick());
        waitUntil(() -> !comments().contains("A comment to take back."));
        // The comment is also gone from the store, not only from the screen.
        assertNull(backend.server().store().one("discussion_comments", "comment_messaage", "A comment to take back."));
    }
}
