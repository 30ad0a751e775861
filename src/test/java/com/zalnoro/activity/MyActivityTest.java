/*
 * One test opens the home as member "1", taps the My Activities menu row and builds MyActivity
 * from the intent the home started. It checks the two log entries in order, newest first, then
 * clears the log through the confirmation dialog. Afterwards it checks the empty screen and that
 * only this member's rows were removed from the store.
 */
package com.zalnoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.FincasysDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J19: the member opens My Activities from the home menu, reads the log (newest first) and clears it. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberReadsAndClearsTheActivityLog() {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "My Activities").performClick();
        // HomeSession.started supplies the intent the menu tap started, and the log screen is
        // built from it.
        MyActivity log = Robolectric.buildActivity(MyActivity.class, HomeSession.started(home, MyActivity.class)).setup().get();
        // The adapter stays null until the log has loaded.
        Ui.until("the log", () -> log.myActivityAdapter != null);
        assertEquals("My Activities", log.getSupportActionBar().getTitle().toString());
        // Two entries: the notice read at position 0 comes before the older login at position 1.
        assertEquals(2, log.myActivityAdapter.getItemCount());
        assertTrue(Ui.texts(HomeSession.row(log.rvMyActivity, 0)).contains("Read the notice Water supply"));
        assertTrue(Ui.texts(HomeSession.row(log.rvMyActivity, 1)).contains("Logged in on an Android phone"));

        // Clearing asks for confirmation first, and the log is emptied only after the confirm
        // button is pressed.
        log.btnClearActivity.performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        Ui.until("the empty log", () -> log.linLayNoData.getVisibility() == View.VISIBLE);
        assertEquals("No activity found", log.tvNoData.getText().toString());
        // Once the log is empty the clear button is hidden.
        assertEquals(View.GONE, log.btnClearActivity.getVisibility());
        assertTrue(backend.server().store().where("activities", "user_id", "1").isEmpty());
        // another member's log stays
        assertEquals(1, backend.server().store().where("activities", "user_id", "2").size());
    }
}
