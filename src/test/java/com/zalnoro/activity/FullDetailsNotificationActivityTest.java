/*
 * One test opens FullDetailsNotificationActivity for notice "2" as member "1" and waits for its
 * card to show. It checks the title, the attachment row and the read record stored for that
 * member. It then taps the attachment and checks that a view intent for a PDF at the attachment
 * URL was started.
 */
package com.zalnoro.activity;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J26: one notice opened from a notification, with its attachment. (Out until the member home
 * and Delegate are in the build; see the pom's testExcludes.)
 */
@RunWith(RobolectricTestRunner.class)
public class FullDetailsNotificationActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void noticeOfANotificationOpensWithItsAttachment() {
        // The session must exist before the activity is built so that its notice request runs as
        // member "1".
        MemberLogin.logIn(backend.server(), "1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullDetailsNotificationActivity.class).putExtra("NoticeBoardId", "2");
        FullDetailsNotificationActivity notice = Robolectric.buildActivity(FullDetailsNotificationActivity.class, open).setup().get();
        // The card becomes visible once the notice has loaded, so the checks below wait for it.
        waitUntil(() -> notice.card.getVisibility() == View.VISIBLE);
        assertEquals("Annual general meeting", notice.tv_title.getText().toString());
        assertEquals(View.VISIBLE, notice.llAttachment.getVisibility());
        // Opening the notice stores a notice_reads row for notice "2" and user "1".
        assertNotNull(backend.server().store().one("notice_reads", "notice_board_id", "2", "user_id", "1"));

        // The attachment tap only records the started intent, which is checked for action, MIME
        // type and URL.
        notice.viewAttachment.performClick();
        Intent viewer = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("https://greenmeadows.example/files/agm-agenda.pdf", viewer.getData().toString());
    }
}
