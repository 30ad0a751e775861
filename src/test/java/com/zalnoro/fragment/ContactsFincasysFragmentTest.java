/*
 * Robolectric tests check two feedback screens against the rule's backend. The team contact screen
 * lists team rows and posts feedback. The association contact screen refuses a too-short message.
 * Before each test, taps are allowed and member 1 is logged in. Each outcome is then read from the
 * latest toast and from rows the backend store recorded.
 */
package com.zalnoro.fragment;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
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

/** J37: a member contacts the app team and sends feedback to the association. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFincasysFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberSeesTheTeamAndSendsFeedback() {
        AppCompatActivity host = FragmentHost.show(backend.server(), new ContactsFincasysFragment());
        RecyclerView team = host.findViewById(R.id.recy_team);
        // The adapter is set only once the team reply is handled, and layOut then measures the
        // list so rows exist to read.
        waitUntil(() -> team.getAdapter() != null);
        FragmentHost.layOut(team);
        assertTrue(FragmentHost.texts(team).containsAll(Arrays.asList("Riya Kapoor (Support)", "support@app.example")));

        // The first tap has empty fields; its toast is checked with no wait, so the check must
        // happen during the click itself.
        host.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_subject)).setText("Bill download");
        ((EditText) host.findViewById(R.id.et_feed)).setText("The bill PDF does not open.");
        host.findViewById(R.id.btn_submit).performClick();

        // Waits for the success toast, then expects a stored row holding the subject, the message
        // and mobile 9000000001.
        waitUntil(() -> "Thank you, the app team will get back to you".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.server().store().one("team_feedback", "subject", "Bill download", "feedback_msg", "The bill PDF does not open.",
                "mobile", "9000000001"));
    }

    @Test
    public void shortFeedbackToTheAssociationIsNotSent() {
        AppCompatActivity host = FragmentHost.show(backend.server(), new ContactUsFragment());
        EditText feedback = host.findViewById(R.id.et_feed);
        feedback.setText("ok");
        host.findViewById(R.id.btn_submit).performClick();
        // A two-letter message must leave no feedback row; the check is made on the store, not on
        // a toast.
        assertNull(backend.server().store().one("feedback", "message", "ok"));

        // The taps are debounced: the next one counts once the frame has passed.
        shadowOf(Looper.getMainLooper()).idle();
        // This message is long enough to be sent.
        feedback.setText("Please fix the gate light.");
        host.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.server().store().one("feedback", "message", "Please fix the gate light.", "mobile", "9000000001"));
        // After a successful send the message field is emptied.
        assertEquals("", feedback.getText().toString());
    }
}
