/*
 * Drives one birthday journey under Robolectric against the backend from BackendRule. It first
 * edits member 1's date of birth in the backend's store so that today is a birthday. From member
 * 2's home it then sends a wish through the birthday strip's dialog, and checks the toast and the
 * notification row stored for member 1. Last, it opens member 1's own home and follows the same
 * strip entry to the wishes screen. Every direct store access sits inside synchronized (store).
 */
package com.zalnoro.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * J18: on Asha's birthday Vikram sends her a wish from the home's birthday strip; Asha, on her own
 * entry of the strip, sees the wishes she received.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayWishesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberSendsAWishAndTheBirthdayMemberSeesIt() {
        Store store = backend.server().store();
        synchronized (store) {
            // LocalDate.toString() gives yyyy-MM-dd, so substring(4) keeps "-MM-dd". A run on 7
            // March stores "1984-03-07", so the month and day always match the day the test runs.
            store.one("members", "user_id", "1").put("member_date_of_birth", "1984" + LocalDate.now().toString().substring(4));
        }

        DashBoardActivity vikramsHome = HomeSession.open(backend.server(), "2");
        RecyclerView strip = vikramsHome.findViewById(R.id.recy_birthday);
        Ui.until("the birthday strip", () -> strip.getAdapter() != null);
        HomeSession.rowWith(strip, "Asha Rao").performClick();
        // dialogBuilder is the home's own dialog field, which tapping another member's birthday
        // row is expected to show.
        Dialog send = vikramsHome.dialogBuilder;
        assertTrue(send.isShowing());
        ((EditText) send.findViewById(R.id.ServiceProviderMoreDetailActivityeditReview)).setText("Many happy returns, Asha!");
        send.findViewById(R.id.ServiceProviderMoreDetailActivitydone_btn).performClick();
        Ui.until("the wish to be sent", () -> !send.isShowing());
        assertEquals("Your wishes have been sent", ShadowToast.getTextOfLatestToast());
        Map<String, Object> wish;
        synchronized (store) {
            // The wish is looked up as a notification for member 1, matched by its click_action
            // value exactly as spelled here.
            wish = store.one("notifications", "user_id", "1", "click_action", "birthaday_wish");
        }
        assertNotNull(wish);
        assertEquals("Many happy returns, Asha!", Store.s(wish, "notification_desc"));

        DashBoardActivity ashasHome = HomeSession.open(backend.server(), "1");
        RecyclerView ownStrip = ashasHome.findViewById(R.id.recy_birthday);
        Ui.until("the birthday strip", () -> ownStrip.getAdapter() != null);
        HomeSession.rowWith(ownStrip, "Asha Rao").performClick();
        // The screen is built from the intent that tapping one's own row started from the home, so
        // it gets the same extras.
        ViewBirthDayWishesActivity wishes = Robolectric.buildActivity(ViewBirthDayWishesActivity.class,
                HomeSession.started(ashasHome, ViewBirthDayWishesActivity.class)).setup().get();
        Ui.until("the wishes", () -> wishes.notificationAdapter != null);
        assertEquals("View wishes", wishes.tv_title.getText().toString());
        // Exactly one wish is expected, since member 2 sent the only one.
        assertEquals(1, wishes.notificationAdapter.getItemCount());
        List<String> row = Ui.texts(HomeSession.row(wishes.recyclerView, 0));
        assertTrue(row.toString(), row.contains("Birthday wishes from Vikram Shah") && row.contains("Many happy returns, Asha!"));
    }
}
