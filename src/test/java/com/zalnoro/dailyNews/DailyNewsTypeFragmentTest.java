/*
 * Follows a member through the daily-news kinds. A fragment lists the kinds; tapping one starts
 * ViewDailyNewsActivity, which lists only recent items. Tapping an item opens its file through an
 * ACTION_VIEW intent and records a read in the store. The second test turns document 101 into a
 * photo, opens it, rotates the screen and checks that the photo dialog comes back with its
 * download icon.
 */
package com.zalnoro.dailyNews;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** J35: a member reads the recent daily news of one kind. */
@RunWith(RobolectricTestRunner.class)
public class DailyNewsTypeFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberOpensRecentCityNews() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        AppCompatActivity host = FragmentHost.show(backend.server(), new DailyNewsTypeFragment());
        RecyclerView kinds = host.findViewById(R.id.recy_doc);
        waitUntil(() -> kinds.getAdapter() != null);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is laid out before rows are read or tapped.
        FragmentHost.layOut(kinds);
        // Exactly two kinds, in this order; position 0 is City news.
        assertEquals(Arrays.asList("City news", "Society bulletin"), FragmentHost.texts(kinds));
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toNews = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewDailyNewsActivity.class.getName(), toNews.getComponent().getClassName());

        ViewDailyNewsActivity news = Robolectric.buildActivity(ViewDailyNewsActivity.class, toNews).setup().get();
        // Both the list being shown and its adapter being set are needed before laying it out.
        waitUntil(() -> news.recy_doc.getVisibility() == View.VISIBLE && news.recy_doc.getAdapter() != null);
        FragmentHost.layOut(news.recy_doc);
        List<String> shown = FragmentHost.texts(news.recy_doc);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Metro line opens", "The new metro line opens next month.")));
        // The seeded item that is older than the recent window must not appear.
        assertFalse("older than the recent days", shown.contains("Water cut in Baner"));

        news.recy_doc.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://greenmeadows.example/news/metro.pdf", open.getData().toString());
        // The read row for document 101 and user 1 comes from a request after the tap, so it is
        // waited for, not asserted at once.
        waitUntil(() -> backend.server().store().one("document_reads", "document_id", "101", "user_id", "1") != null);
    }

    @Test
    public void aNewsPhotoOpenOverARotationShowsAgain() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        // The test relies on a put into the row returned by one() changing what the backend
        // serves, which turns document 101 into a jpg.
        synchronized (backend.server().store()) {
            backend.server().store().one("news_documents", "document_id", "101").put("document_file", "https://greenmeadows.example/news/metro.jpg");
        }
        AppCompatActivity host = FragmentHost.show(backend.server(), new DailyNewsTypeFragment());
        RecyclerView kinds = host.findViewById(R.id.recy_doc);
        waitUntil(() -> kinds.getAdapter() != null);
        FragmentHost.layOut(kinds);
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<ViewDailyNewsActivity> news = Robolectric.buildActivity(ViewDailyNewsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitUntil(() -> news.get().recy_doc.getVisibility() == View.VISIBLE && news.get().recy_doc.getAdapter() != null);
        FragmentHost.layOut(news.get().recy_doc);
        news.get().recy_doc.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the tap's dialog fragment get shown before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // fragment under its tag.
        news.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // news.get() now returns the rebuilt activity, and the lookup uses the tag "dialogPop".
        DialogFragment photo = (DialogFragment) news.get().getSupportFragmentManager().findFragmentByTag("dialogPop");
        // a news photo offers its download again
        assertEquals(View.VISIBLE, photo.getDialog().findViewById(R.id.ivFullImageDownload).getVisibility());
    }
}
