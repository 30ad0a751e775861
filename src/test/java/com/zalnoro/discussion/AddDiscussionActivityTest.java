package com.zalnoro.discussion;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** J30: a member starts a discussion for a group of members. */
@RunWith(RobolectricTestRunner.class)
public class AddDiscussionActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private AddDiscussionActivity add;

    @Before
    public void open() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        add = Robolectric.buildActivity(AddDiscussionActivity.class).setup().get();
    }

    @Test
    public void memberStartsADiscussionForTheOwnersOfTheBlock() {
        add.et_title.setText("Garden hours");
        add.et_dis.setText("Can the garden stay open until 9 pm?");
        add.spinner_group.setSelection(2);
        add.spinner_block_floor.setSelection(1);
        add.tv_submit.performClick();

        waitUntil(add::isFinishing);
        Map<String, Object> row = backend.server().store().one("discussions", "discussion_forum_title", "Garden hours");
        assertNotNull(row);
        assertEquals("Can the garden stay open until 9 pm?", row.get("discussion_forum_description"));
        assertEquals("owners", "1", row.get("discussion_forum_for"));
        assertEquals("the member's block", "1", row.get("post_block_id"));
        assertEquals("1", row.get("user_id"));
    }

    @Test
    public void discussionNeedsTitleDescriptionAndParticipants() {
        add.tv_submit.performClick();
        assertEquals("Please enter the description", add.et_dis.getError().toString());
        assertEquals("Please enter the title", add.et_title.getError().toString());

        shadowOf(Looper.getMainLooper()).idle();
        add.et_title.setText("Garden hours");
        add.et_dis.setText("Open later?");
        add.tv_submit.performClick();
        assertEquals("Please select the participants", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().store().one("discussions", "discussion_forum_title", "Garden hours"));
    }
}
