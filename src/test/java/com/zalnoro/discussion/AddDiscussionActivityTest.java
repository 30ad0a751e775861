/*
 * Opens the member home for user "1", taps its Discussion forum row and then the forum's add
 * button, and builds AddDiscussionActivity from the intent that started. One test fills the form
 * and checks the discussion row the backend stores; the other taps submit on an empty form and
 * then without participants, and checks that nothing is stored.
 */
package com.zalnoro.discussion;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** J30: from the home's forum an owner starts a discussion for a group of members. */
@RunWith(RobolectricTestRunner.class)
public class AddDiscussionActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Built again in setup for each test.
     */
    private AddDiscussionActivity add;

    /** The forum from the home's menu, and its add button (the home keeps the member's status in the unit). */
    @Before
    public void open() {
        FragmentHost.allowTaps();
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        // The forum row is only tapped once the home has its current unit.
        Ui.until("the unit", () -> home.unitIdCurrent != null);
        HomeSession.rowWith(home.recyclerView, "Discussion forum").performClick();
        // The add button does not exist until the forum is showing.
        Ui.until("the forum", () -> home.findViewById(R.id.fab_add) != null);
        home.findViewById(R.id.fab_add).performClick();
        add = Robolectric.buildActivity(AddDiscussionActivity.class, HomeSession.started(home, AddDiscussionActivity.class)).setup().get();
    }

    @Test
    public void ownerStartsADiscussionForTheTenantsOfTheBlock() {
        add.et_title.setText("Garden hours");
        add.et_dis.setText("Can the garden stay open until 9 pm?");
        // Position 3 of the group spinner is Tenants, which is stored as discussion_forum_for "2",
        // so the position and the stored value differ.
        add.spinner_group.setSelection(3);
        assertEquals("Tenants", add.spinner_group.getSelectedItem());
        // Block position 1 is stored as post_block_id "1", the member's block.
        add.spinner_block_floor.setSelection(1);
        add.tv_submit.performClick();

        // The row is looked up without waiting, so it must already be stored by the time the
        // activity finishes.
        waitUntil(add::isFinishing);
        Map<String, Object> row = backend.server().store().one("discussions", "discussion_forum_title", "Garden hours");
        assertNotNull(row);
        assertEquals("Can the garden stay open until 9 pm?", row.get("discussion_forum_description"));
        assertEquals("tenants", "2", row.get("discussion_forum_for"));
        assertEquals("the member's block", "1", row.get("post_block_id"));
        assertEquals("1", row.get("user_id"));
    }

    @Test
    public void discussionNeedsTitleDescriptionAndParticipants() {
        add.tv_submit.performClick();
        // A single tap on an empty form sets errors on both fields at once.
        assertEquals("Please enter the description", add.et_dis.getError().toString());
        assertEquals("Please enter the title", add.et_title.getError().toString());

        // Runs main-thread work left by the first tap before the second try.
        shadowOf(Looper.getMainLooper()).idle();
        add.et_title.setText("Garden hours");
        add.et_dis.setText("Open later?");
        add.tv_submit.performClick();
        // With title and description filled but no participants chosen, only a toast is shown and
        // no row is written.
        assertEquals("Please select the participants", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().store().one("discussions", "discussion_forum_title", "Garden hours"));
    }
}
