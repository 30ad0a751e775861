package com.zalnoro.timeline;

import static com.zalnoro.testing.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.postText.PostStatusActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.timeline.fragment.TimelineUserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * J39: a member posts to the timeline from its add button: a text post, and a text status that
 * becomes a picture (PostStatusActivity); a post without text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PostToTimelineTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private Store store;

    @Before
    public void logIn() {
        // Only the preferences logIn writes are needed; the returned session is dropped.
        MemberLogin.logIn(backend.server(), "1");
        store = backend.server().store();
    }

    /** ButterKnife's click debounce re-arms on the main looper: let it, before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberPostsText() {
        TimelineUserFragment members = TimelineTest.membersPage(TimelineTest.openTimeline());
        members.fab_add.performClick();
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) TimelineTest.shown(members, UploadFeedDialogFragment.class);
        assertEquals("Add post", dialog.tvTitle.getText().toString());

        dialog.et_post.setText("Keys found near gate 2");
        dialog.bt_submit.performClick();
        // The backend stores the post on another thread, so the check waits instead of asserting
        // at once.
        until("the post is stored", () -> !rows("feeds", "user_id", "1", "feed_msg", "Keys found near gate 2").isEmpty());
        // A text-only post is stored with feed_type "0"; the picture test below looks for "1".
        assertEquals("0", Store.s(rows("feeds", "feed_msg", "Keys found near gate 2").get(0), "feed_type"));
        // The two seeded posts plus the new one give 3 rows, and the new post must head the list.
        until("the feed shows it first", () -> members.recy_feed.getAdapter().getItemCount() == 3
                && "Keys found near gate 2".equals(TimelineTest.text(members.recy_feed, 0, R.id.tv_feed_msg)));
    }

    @Test
    public void memberPostsATextStatusAsAPicture() {
        // The controller is kept so the timeline can be paused and resumed once the status screen
        // closes.
        ActivityController<NewsFeedActivity> controller = Robolectric.buildActivity(NewsFeedActivity.class).setup();
        NewsFeedActivity timeline = controller.get();
        View decor = timeline.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        TimelineUserFragment members = TimelineTest.membersPage(timeline);
        members.fab_add.performClick();
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) TimelineTest.shown(members, UploadFeedDialogFragment.class);

        dialog.iv_add_text.performClick();
        // Robolectric records the intent the text button starts; the status screen is then built
        // from it.
        Intent write = shadowOf(timeline).getNextStartedActivity();
        assertEquals(PostStatusActivity.class.getName(), write.getComponent().getClassName());
        PostStatusActivity status = Robolectric.buildActivity(PostStatusActivity.class, write).setup().get();
        ((EditText) status.findViewById(R.id.et_status)).setText("Happy Diwali, neighbours!");
        View card = status.getWindow().getDecorView();
        // The status card gets a real size before done is tapped, since that card becomes the
        // post's picture.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 1920);
        status.findViewById(R.id.iv_done).performClick();
        assertTrue(status.isFinishing());

        // back on the timeline, the post dialog takes the picture
        controller.pause().resume();
        until("the picture is in the post", () -> dialog.recyclerView.getVisibility() == View.VISIBLE);
        dialog.bt_submit.performClick();
        until("the post is stored with its picture", () -> {
            // The member already has one picture post, so two matches mean the new one was stored;
            // the second match is taken as the new post and must have an image row.
            List<Map<String, Object>> posts = rows("feeds", "user_id", "1", "feed_type", "1");
            return posts.size() == 2 && !rows("feed_images", "feed_id", Store.s(posts.get(1), "feed_id")).isEmpty();
        });
    }

    @Test
    public void aPostNeedsText() {
        TimelineUserFragment members = TimelineTest.membersPage(TimelineTest.openTimeline());
        members.fab_add.performClick();
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) TimelineTest.shown(members, UploadFeedDialogFragment.class);
        // A message of spaces only counts as no text.
        dialog.et_post.setText("   ");
        dialog.bt_submit.performClick();
        assertEquals("Please write something", ShadowToast.getTextOfLatestToast());
        // The refused post leaves the dialog open for another try.
        assertTrue(dialog.isAdded());
        assertFalse(rows("feeds", "feed_id", "3").size() > 0);
    }

    @Test
    public void memberEditsAPostFromTheHomeTimelineAndKeepsItsPicture() {
        // HomeSession.open builds the home for member "1"; its first timeline row is post 2, which
        // the waits below check.
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        NewsFeedFragment timeline = TimelineTest.homeTimeline(home);
        TimelineTest.menu(timeline.recy_feed, 0, "Edit");
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) TimelineTest.shown(timeline, UploadFeedDialogFragment.class);

        dialog.et_post.setText("The play area opens on Sunday.");
        dialog.bt_submit.performClick();
        until("the post is updated", () -> !rows("feeds", "feed_id", "2", "feed_msg", "The play area opens on Sunday.").isEmpty());
        // the picture the member kept stays with the post
        assertEquals(1, rows("feed_images", "feed_id", "2").size());
    }

    @Test
    public void anEditOnTheTimelineScreenKeepsThePostsPicture() throws java.io.IOException {
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class).setup().get();
        until("the feed loads", () -> timeline.recy_feed.getAdapter() != null && timeline.recy_feed.getAdapter().getItemCount() == 2);
        TimelineTest.menu(timeline.recy_feed, 0, "Edit");
        // Lets the dialog's fragment transaction run so the lookup by the "dialog" tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) timeline.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.et_post.setText("The play area opens on Sunday.");
        dialog.bt_submit.performClick();
        // the picture already on the server goes with the edit by its file name
        okio.Buffer kept = new okio.Buffer();
        // oldPic is read back by writing it into an okio Buffer; that writeTo is why the test
        // declares IOException.
        timeline.oldPic.writeTo(kept);
        assertEquals("play-area.jpg", kept.readUtf8());
        until("the post is updated", () -> !rows("feeds", "feed_id", "2", "feed_msg", "The play area opens on Sunday.").isEmpty());
        assertEquals(1, rows("feed_images", "feed_id", "2").size());
    }

    @Test
    public void backClosesThePostDialog() {
        TimelineUserFragment members = TimelineTest.membersPage(TimelineTest.openTimeline());
        members.fab_add.performClick();
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) TimelineTest.shown(members, UploadFeedDialogFragment.class);
        // the emoji panel is closed: Back closes the dialog
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Lets the dismissal run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    /**
     * Locked because the backend changes the store from its own threads; returns the rows of table
     * matching each field and value pair given in turn.
     */
    private List<Map<String, Object>> rows(String table, String... fieldValues) {
        synchronized (store) {
            return store.where(table, fieldValues);
        }
    }
}
