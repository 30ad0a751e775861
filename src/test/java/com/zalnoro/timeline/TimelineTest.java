package com.zalnoro.timeline;

import static com.zalnoro.testing.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.timeline.fragment.TimelineServiceFragment;
import com.zalnoro.timeline.fragment.TimelineUserFragment;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Map;

/**
 * J38: a member browses the society's timeline (NewsFeedActivity and its members' page), likes,
 * comments, saves and finds the post among the saved ones, hides, blocks and reports, and reads
 * the timeline notifications; from the home's timeline a member shares a post.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The backend's data, read here only through rows or under its lock.
     */
    private Store store;

    @Before
    public void logIn() {
        // Only the preferences logIn writes are used; the session object is not kept.
        MemberLogin.logIn(backend.server(), "1");
        store = backend.server().store();
    }

    /** ButterKnife's click debounce re-arms on the main looper: let it, before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberLikesCommentsAndSavesAPost() {
        NewsFeedActivity timeline = openTimeline();
        TimelineUserFragment members = membersPage(timeline);
        RecyclerView feed = members.recy_feed;
        // newest first: the member's own post, then Vikram's
        assertEquals("The new children's play area is ready.", text(feed, 0, R.id.tv_feed_msg));
        assertEquals("Vikram Shah", text(feed, 1, R.id.tv_user_name));
        assertEquals("1 likes", text(feed, 0, R.id.tv_like_count));

        // The count changes on the tap itself; storing the like is awaited separately below.
        row(feed, 0).findViewById(R.id.iv_like).performClick();
        assertEquals("2 likes", text(feed, 0, R.id.tv_like_count));
        // Post 2 is the member's own post, the one on top.
        until("the like is stored", () -> !rows("feed_likes", "feed_id", "2", "user_id", "1").isEmpty());

        FeedCommentSheetFragment sheet;
        // the sheet drops a comments reply that comes before it is on screen; a device's network
        // is slower than the first frame, so the backend (locked on its store) answers only then
        synchronized (store) {
            // While this thread holds the store's lock the backend cannot answer the comments
            // call, so the reply is held until the sheet is visible.
            row(feed, 1).findViewById(R.id.iv_comment).performClick();
            sheet = (FeedCommentSheetFragment) shown(members, FeedCommentSheetFragment.class);
            // The wait runs the main looper inside the lock, so the sheet becomes visible while
            // the reply is still held back.
            until("the sheet is on screen", sheet::isVisible);
        }
        // Leaving the block lets the backend answer; post 1 has one seeded comment.
        until("the comments load", () -> sheet.recy_comment.getAdapter() != null && sheet.recy_comment.getAdapter().getItemCount() == 1);
        sheet.et_comment.setText("Count me in");
        sheet.getView().findViewById(R.id.btn_add).performClick();
        until("the comment is stored", () -> !rows("feed_comments", "feed_id", "1", "msg", "Count me in").isEmpty());
        // The added comment makes two rows.
        until("the sheet shows it", () -> sheet.recy_comment.getAdapter().getItemCount() == 2);
        // the writer hears of it
        assertFalse(rows("notifications", "user_id", "2", "click_action", "timeline", "feed_id", "1").isEmpty());

        menu(feed, 1, "Save post");
        until("the post is saved", () -> !rows("feed_saves", "feed_id", "1", "user_id", "1").isEmpty());

        // Only the intent is recorded; the saved-posts screen is built from it.
        timeline.findViewById(R.id.iv_save_post).performClick();
        Intent saved = shadowOf(timeline).getNextStartedActivity();
        assertEquals(SavedFeedActivity.class.getName(), saved.getComponent().getClassName());
        SavedFeedActivity savedPosts = Robolectric.buildActivity(SavedFeedActivity.class, saved).setup().get();
        // Exactly one saved post, the one saved just above.
        until("the saved posts load", () -> savedPosts.recy_feed.getAdapter() != null && savedPosts.recy_feed.getAdapter().getItemCount() == 1);
        assertEquals("Vikram Shah", text(savedPosts.recy_feed, 0, R.id.tv_user_name));
    }

    @Test
    public void theFirstCommentSheetOpensItsEmojiPanel() {
        TimelineUserFragment members = membersPage(openTimeline());
        row(members.recy_feed, 1).findViewById(R.id.iv_comment).performClick();
        FeedCommentSheetFragment sheet = (FeedCommentSheetFragment) shown(members, FeedCommentSheetFragment.class);
        // no emoji are kept yet: the sheet fetches them
        until("the emoji load", () -> sheet.viewPagerSticker.getAdapter() != null);
        sheet.iv_keyboard_icon.performClick();
        // idleFor advances the looper clock by 200 ms so delayed posts, such as showing the panel,
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(View.VISIBLE, sheet.rel_emojikey.getVisibility());
    }

    @Test
    public void memberHidesBlocksAndReports() {
        NewsFeedActivity timeline = openTimeline();
        TimelineUserFragment members = membersPage(timeline);
        RecyclerView feed = members.recy_feed;

        menu(feed, 1, "Block user");
        // Row 1 was written by member 2, so blocking stores a block by 1 for 2.
        until("the writer is blocked", () -> !rows("chat_blocks", "block_by", "1", "block_for", "2").isEmpty());
        // menuTitles reopens the menu on each round until it offers unblocking.
        until("the menu offers to unblock", () -> menuTitles(feed, 1).contains("Unblock user"));
        // Dismisses the popup menuTitles left open before the next menu is opened.
        ShadowPopupMenu.getLatestPopupMenu().dismiss();

        menu(feed, 1, "Report post");
        ReportPostFragment report = (ReportPostFragment) shown(members, ReportPostFragment.class);
        RadioGroup reasons = report.getView().findViewById(R.id.rgReason);
        // The first reason is stored as "Spam", as checked below.
        reasons.check(reasons.getChildAt(0).getId());
        ((EditText) report.getView().findViewById(R.id.et_report_message)).setText("Not about the society");
        report.getView().findViewById(R.id.btn_report).performClick();
        until("the report is stored", () -> !rows("reports", "common_id", "1", "violence_for", "1", "user_id", "1").isEmpty());
        assertEquals("Spam", Store.s(rows("reports", "common_id", "1").get(0), "violence_type"));

        menu(feed, 1, "Hide post");
        // Hiding takes the post out of the feed, leaving one row.
        until("the post is gone from the feed", () -> feed.getAdapter().getItemCount() == 1);
        assertEquals("Asha Rao", text(feed, 0, R.id.tv_user_name));
    }

    @Test
    public void memberReadsTimelineNotificationsAndClearsThem() {
        NewsFeedActivity timeline = openTimeline();
        membersPage(timeline);
        // one unread timeline notification: Vikram liked the member's post
        assertEquals("1", timeline.tv_noti_count_timeline.getText().toString());

        timeline.findViewById(R.id.iv_not_timeline).performClick();
        Intent open = shadowOf(timeline).getNextStartedActivity();
        TimelineNotificationActivity notifications = Robolectric.buildActivity(TimelineNotificationActivity.class, open).setup().get();
        until("the list loads", () -> notifications.recyclerView.getAdapter() != null && notifications.recyclerView.getAdapter().getItemCount() == 1);
        // The rows must be laid out before Ui.texts can read them.
        FragmentHost.layOut(notifications.recyclerView);
        assertTrue(Ui.texts(notifications.recyclerView).contains("Vikram Shah liked your post"));

        // The header's delete, once confirmed, clears the member's timeline notifications only.
        notifications.findViewById(R.id.imgDelete).performClick();
        com.zalnoro.utils.FincasysDialog confirm = notifications.fincasysDialog;
        assertNotNull(confirm);
        confirm.findViewById(R.id.fincasys_dialog_confirm).performClick();
        until("the screen says none is left", () -> notifications.lin_nodata.getVisibility() == View.VISIBLE);
        assertEquals("No notification available", notifications.TvNoNotificationAvailable.getText().toString());
        assertTrue(rows("notifications", "user_id", "1", "click_action", "timeline").isEmpty());
        // the member's other notifications stay
        assertFalse(rows("notifications", "user_id", "1", "click_action", "AnnouncementFragment").isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(notifications).getResultCode());
    }

    @Test
    public void memberOpensTheNotifiedPostAndDeletesTheNotification() {
        TimelineNotificationActivity notifications = Robolectric.buildActivity(TimelineNotificationActivity.class).setup().get();
        until("the list loads", () -> notifications.recyclerView.getAdapter() != null && notifications.recyclerView.getAdapter().getItemCount() == 1);

        // Tapping the row opens the notified post, whose id 2 travels as the feedId extra.
        row(notifications.recyclerView, 0).performClick();
        Intent post = shadowOf(notifications).getNextStartedActivity();
        assertEquals(SingleFeedActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", post.getStringExtra("feedId"));
        SingleFeedActivity single = Robolectric.buildActivity(SingleFeedActivity.class, post).setup().get();
        until("the post loads", () -> single.rvFeed.getAdapter() != null && single.rvFeed.getAdapter().getItemCount() == 1);
        assertEquals("The new children's play area is ready.", text(single.rvFeed, 0, R.id.tv_feed_msg));

        // The row's own delete removes only that notification, id 4.
        row(notifications.recyclerView, 0).findViewById(R.id.iv_delete).performClick();
        notifications.fincasysDialog.findViewById(R.id.fincasys_dialog_confirm).performClick();
        until("the row is gone", () -> notifications.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals("No notification available", notifications.TvNoNotificationAvailable.getText().toString());
        assertTrue(rows("notifications", "user_notification_id", "4").isEmpty());
    }

    @Test
    public void memberReadsTheVendorsTimeline() {
        // Turns on the separate vendors' timeline before the screen is built.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate, "1");
        synchronized (store) {
            // A vendor post, upload_by_type "1", is added under the lock the backend reads with.
            store.table("feeds").add(new java.util.HashMap<>(Map.of("feed_id", "3", "society_id", "1", "user_id", "2", "upload_by_type", "1",
                    "feed_type", "0", "feed_msg", "Pest control at half price this week.", "modify_date", "2025-01-10", "short_link", "")));
        }
        NewsFeedActivity timeline = openTimeline();
        // Switches pages without animation; the vendors' fragment may not have its view yet, hence
        // the null check in the wait.
        timeline.view_pager.setCurrentItem(1, false);
        TimelineServiceFragment vendors = timeline.timelineServiceFragment;
        until("the vendors' feed loads", () -> vendors.recy_feed != null && vendors.recy_feed.getAdapter() != null
                && vendors.recy_feed.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, vendors.recy_feed.getVisibility());
        assertEquals("Pest control at half price this week.", text(vendors.recy_feed, 0, R.id.tv_feed_msg));
    }

    @Test
    public void aTurnedTimelineStillTakesASharedPost() {
        // The first instance must have loaded its feed before it is recreated.
        org.robolectric.android.controller.ActivityController<NewsFeedActivity> controller = Robolectric.buildActivity(NewsFeedActivity.class).setup();
        membersPage(controller.get());
        // recreate rebuilds the activity as a rotation does; its fragments are new objects.
        NewsFeedActivity timeline = controller.recreate().get();
        TimelineUserFragment members = membersPage(timeline);
        // The shared text arrives on the rebuilt screen, and the dialog must open on its members'
        // page.
        timeline.shareOnTimeLine(null, "Found a blue umbrella");
        UploadFeedDialogFragment dialog = (UploadFeedDialogFragment) shown(members, UploadFeedDialogFragment.class);
        assertEquals("Add post", dialog.tvTitle.getText().toString());
    }

    @Test
    public void aReportSheetOpenOverARotationStillReportsThePost() {
        org.robolectric.android.controller.ActivityController<NewsFeedActivity> controller = Robolectric.buildActivity(NewsFeedActivity.class).setup();
        menu(membersPage(controller.get()).recy_feed, 1, "Report post");
        // Waits until the report sheet is up on the first instance before rotating.
        shown(controller.get().timelineUserFragment, ReportPostFragment.class);
        // The restored sheet is looked up on the rebuilt members' page and must still report post
        // 1.
        ReportPostFragment report = (ReportPostFragment) shown(membersPage(controller.recreate().get()), ReportPostFragment.class);
        RadioGroup reasons = report.getView().findViewById(R.id.rgReason);
        reasons.check(reasons.getChildAt(0).getId());
        report.getView().findViewById(R.id.btn_report).performClick();
        until("the report is stored", () -> !rows("reports", "common_id", "1", "violence_for", "1", "user_id", "1").isEmpty());
    }

    static NewsFeedActivity openTimeline() {
        NewsFeedActivity timeline = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        View decor = timeline.getWindow().getDecorView();
        // An exact 1080 by 4000 layout gives the feed room to lay out its rows, so view holders
        // exist for the helpers.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return timeline;
    }

    static TimelineUserFragment membersPage(NewsFeedActivity timeline) {
        // Both the recycler and its adapter are awaited; either may still be null right after
        // setup.
        until("the members' page shows the feed", () -> timeline.timelineUserFragment.recy_feed != null
                && timeline.timelineUserFragment.recy_feed.getAdapter() != null);
        RecyclerView feed = timeline.timelineUserFragment.recy_feed;
        FragmentHost.layOut(feed);
        return timeline.timelineUserFragment;
    }

    static NewsFeedFragment homeTimeline(DashBoardActivity home) {
        // The home's timeline entry is found by its label and tapped.
        HomeSession.rowWith(home.recyclerView, "Timeline").performClick();
        // Waits until the fragment under MY_FRAGMENT is the news feed and has its adapter.
        until("the timeline", () -> home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT") instanceof NewsFeedFragment
                && ((NewsFeedFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")).newsFeedAdaptor != null);
        return (NewsFeedFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
    }

    static View row(RecyclerView list, int position) {
        FragmentHost.layOut(list);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // makes this throw NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void memberSharesAPostFromTheHomeTimeline() {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        RecyclerView feed = homeTimeline(home).recy_feed;
        row(feed, 0).findViewById(R.id.iv_share).performClick();
        // peekNextStartedActivity leaves the intent in place for the next line to take.
        until("the share sheet", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the writer's name, a space, then the post message.
        assertEquals("Asha Rao The new children's play area is ready.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTimelinesIgnoreABroadcastWithoutExtras() {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        // Loading the feed again must not register a second receiver.
        homeTimeline(home).refreshFeed();
        Intent bare = new Intent("com.exampleassociates.utils");
        // one receiver, however often the feed loads
        assertEquals(1, shadowOf(home.getApplication()).getReceiversForIntent(bare).size());
        // Intents with no extras are sent to both timelines; the test passes when handling them
        // throws nothing during the idle.
        home.sendBroadcast(bare);
        membersPage(openTimeline()).getActivity().sendBroadcast(new Intent("com.example.uploadnotice.utils"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTimelineScreensTakeNoBroadcastFromOtherApps() {
        SingleFeedActivity single = Robolectric.buildActivity(SingleFeedActivity.class, new Intent().putExtra("feedId", "2")).setup().get();
        Robolectric.buildActivity(TimelineActivity.class).setup();
        // receiverFlags reads receivers from the application, so registrations from both screens
        // count; each action must have exactly one, not exported.
        assertEquals(List.of(Context.RECEIVER_NOT_EXPORTED), Ui.receiverFlags(single, "com.example.utils"));
        assertEquals(List.of(Context.RECEIVER_NOT_EXPORTED), Ui.receiverFlags(single, "com.examplefirm.utils"));
    }

    @Test
    public void theTimelineScreenTellsOfAFeedThatFailsToLoad() {
        backend.server().stop();
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class).setup().get();
        // The progress bar going away marks the end of the failed load.
        until("the loader gives way", () -> timeline.ps_bar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, timeline.linLayNoData.getVisibility());
        assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikeThatFailsOnTheTimelineScreenIsUndone() {
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class).setup().get();
        until("the feed loads", () -> timeline.recy_feed.getAdapter() != null && timeline.recy_feed.getAdapter().getItemCount() == 2);
        // The feed loads before the server stops, so only the like call fails.
        backend.server().stop();
        row(timeline.recy_feed, 0).findViewById(R.id.iv_like).performClick();
        until("the failure is told", () -> "No internet connection".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The count is back to its value before the tap.
        assertEquals("1 likes", text(timeline.recy_feed, 0, R.id.tv_like_count));
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Opens a post's menu and taps the entry with this title. */
    static void menu(RecyclerView list, int position, String title) {
        row(list, position).findViewById(R.id.iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                // The listener is called directly with the matching item instead of tapping the
                // popup.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        // Fails when no item has exactly this title.
        throw new AssertionError("no menu entry " + title);
    }

    static List<String> menuTitles(RecyclerView list, int position) {
        // Leaves the popup open; the caller dismisses it.
        row(list, position).findViewById(R.id.iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) titles.add(popup.getMenu().getItem(i).getTitle().toString());
        return titles;
    }

    /** The dialog fragment of this type the screen shows, once its view is up. */
    static Fragment shown(Fragment host, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        until("the " + type.getSimpleName() + " opens", () -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                // When several fragments match, the last one in the manager's list is kept.
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private List<Map<String, Object>> rows(String table, String... fieldValues) {
        // The backend changes the store from its own threads; the lock keeps a read from meeting a
        // half-made change.
        synchronized (store) {
            return store.where(table, fieldValues);
        }
    }
}
