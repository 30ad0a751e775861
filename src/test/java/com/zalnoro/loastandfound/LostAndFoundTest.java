/*
 * Drives the society's lost-and-found screens under Robolectric against the backend that
 * BackendRule runs, with a member logged in before each test. Tests open LostAndFoundFragment
 * through open(), which hosts it as the member home would and waits until its list is shown with
 * an adapter, then read rows through textAt, which lays the RecyclerView out so its view holders
 * exist. Taps go through click(), which idles the main looper after each one so the next tap is
 * taken. Reports are made in AddLostAndFoundActivity and checked in the store's lost_found table,
 * whose two seeded rows the counts below rely on.
 */
package com.zalnoro.loastandfound;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** J47: the society's lost-and-found board, its Lost/Found filter, and reporting an item. */
@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh BackendRule
     * and with it a fresh server and store.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Logs in with "1" before every test; the report test later expects user_id "1" on the row
        // it stores.
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberBrowsesTheBoardAndReportsALostItem() {
        LostAndFoundFragment board = open();
        // The two rows are the seeded lost_found rows, with "Car keys" at position 0.
        assertEquals(2, board.recy_list.getAdapter().getItemCount());
        assertEquals("Car keys", textAt(board.recy_list, 0, R.id.itemLostFoundTvTitle));

        board.fab_add.performClick();
        // The fab only records a started intent; Robolectric does not launch it, so the activity
        // is built from that intent by hand.
        Intent toAdd = shadowOf(board.requireActivity()).getNextStartedActivity();
        AddLostAndFoundActivity add = Robolectric.buildActivity(AddLostAndFoundActivity.class, toAdd).setup().get();
        // its receiver takes broadcasts from this app only
        assertEquals(List.of(Context.RECEIVER_NOT_EXPORTED), Ui.receiverFlags(add, "com.ravalandtrivediassociate.utils"));
        // Lost is picked first, since reportWithoutLostOrFoundIsRefused shows a report without a
        // type is refused.
        click(add.tvLost);
        add.et_what.setText("Wrist watch");
        add.et_where.setText("Silver strap, near the gym");
        click(add.btn_sub_mit);
        // The button is disabled right after the tap, while the report is still on its way to the
        // backend.
        assertFalse(add.btn_sub_mit.isEnabled());
        // The backend answers on another thread, so the test waits until the row is in the store
        // before reading it.
        waitUntil(() -> !backend.server().store().where("lost_found", "lost_found_title", "Wrist watch").isEmpty());
        List<Map<String, Object>> stored = backend.server().store().where("lost_found", "lost_found_title", "Wrist watch");
        assertEquals("Lost", Store.s(stored.get(0), "lost_found_type"));
        assertEquals("1", Store.s(stored.get(0), "user_id"));
        assertEquals("Silver strap, near the gym", Store.s(stored.get(0), "lost_found_description"));

        // A reload must now list three items, with the new report at position 0 ahead of the
        // seeded rows.
        board.callNetwork();
        waitUntil(() -> board.recy_list.getAdapter().getItemCount() == 3);
        assertEquals("Wrist watch", textAt(board.recy_list, 0, R.id.itemLostFoundTvTitle));
    }

    @Test
    public void typeFilterShowsOnlyThatType() {
        LostAndFoundFragment board = open();
        // Each count is checked right after the click's looper idle, with no wait for the backend;
        // Found leaves only the one seeded Found item.
        click(board.imgFilter);
        click(board.linearFound);
        assertEquals(1, board.recy_list.getAdapter().getItemCount());
        assertEquals("Blue umbrella", textAt(board.recy_list, 0, R.id.itemLostFoundTvTitle));
        // All brings both seeded rows back.
        click(board.linearAll);
        assertEquals(2, board.recy_list.getAdapter().getItemCount());
    }

    @Test
    public void theLastListShowsBeforeTheReplyOnTheNextOpen() {
        // A first open loads the list once, so a later open has a last list to show.
        open();
        LostAndFoundFragment board = new LostAndFoundFragment();
        // The checks run inside the store's monitor, the one the tests take before touching the
        // store, so a fresh fragment must show its two rows while the store is held.
        synchronized (backend.server().store()) {
            FragmentHost.show(board);
            assertEquals(View.VISIBLE, board.recy_list.getVisibility());
            assertEquals(2, board.recy_list.getAdapter().getItemCount());
        }
    }

    @Test
    public void aPushThatOpensTheHomeOnTheBoardLoadsItsList() {
        // Logs in again and sets the version language code to 1 before the home is built.
        MemberLogin.logIn(backend.server(), "1").setVersionLanguageCode(1);
        DashBoardActivity[] home = new DashBoardActivity[1];
        // The home is built from an intent carrying the callVid and menuClick extras that name the
        // board, the way a push would open it.
        FragmentHost.tapAndSettle(backend.server(), () -> home[0] = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                        .putExtra("callVid", "6").putExtra("menuClick", "LostAndFoundFragment")).setup().get());
        // The home puts the board in place under the tag MY_FRAGMENT, so it is fetched from the
        // fragment manager rather than built here.
        LostAndFoundFragment board = (LostAndFoundFragment) home[0].getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        // the board was resumed before the home's window was shown
        waitUntil(() -> board.recy_list.getAdapter() != null);
        // Once the adapter exists it must hold the two seeded rows.
        assertEquals(2, board.recy_list.getAdapter().getItemCount());
    }

    @Test
    public void reportWithoutLostOrFoundIsRefused() {
        // Built with no intent, and neither Lost nor Found is tapped below.
        AddLostAndFoundActivity add = Robolectric.buildActivity(AddLostAndFoundActivity.class).setup().get();
        add.et_what.setText("Bag");
        add.et_where.setText("Lobby");
        click(add.btn_sub_mit);
        // A toast names the missing choice.
        assertEquals("Please select lost or found", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the store still holds only its two seeded rows.
        assertFalse(add.isFinishing());
        assertEquals(2, backend.server().store().table("lost_found").size());
    }

    @Test
    public void aSecondPhotoPickLeftWithoutAPhotoKeepsTheFirst() throws Exception {
        // A three-byte file in the cache serves as the photo whose path comes back in the
        // onPhotoTaken extra.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "watch.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Camera permission is granted up front for the camera pick that follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddLostAndFoundActivity add = Robolectric.buildActivity(AddLostAndFoundActivity.class).setup().get();
        click(add.iv_add_pic);
        // Item 0 of the picker dialog is tapped; HomeSession.started gives the request behind the
        // ClickImageActivity start, so the result can be handed back for it.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        shadowOf(add).receiveResult(HomeSession.started(add, ClickImageActivity.class), Activity.RESULT_OK, new Intent().putExtra("onPhotoTaken", photo.getPath()));
        // the camera once more, left without taking a photo
        click(add.iv_add_pic);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // The second pick comes back cancelled with no data intent at all.
        shadowOf(add).receiveResult(HomeSession.started(add, ClickImageActivity.class), Activity.RESULT_CANCELED, null);
        click(add.tvLost);
        add.et_what.setText("Wrist watch");
        add.et_where.setText("Near the gym");
        click(add.btn_sub_mit);
        waitUntil(() -> !backend.server().store().where("lost_found", "lost_found_title", "Wrist watch").isEmpty());
        // A non-empty lost_found_image shows the first photo was still sent with the report.
        assertTrue(Store.s(backend.server().store().where("lost_found", "lost_found_title", "Wrist watch").get(0), "lost_found_image").length() > 0);
    }

    /** A tap; ButterKnife's click listeners take one tap per main-looper turn. */
    private static void click(View view) {
        view.performClick();
        // Idling lets the listener take the next tap; without it a second click in the same turn
        // would be dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private LostAndFoundFragment open() {
        // as the member home shows it for its menu entry
        LostAndFoundFragment board = new LostAndFoundFragment();
        // The fragment is hosted with the backend's server so its first load reaches it.
        FragmentHost.show(backend.server(), board);
        // Waits for both the visible list and its adapter, since rows can only be read once both
        // exist.
        waitUntil(() -> board.recy_list.getVisibility() == View.VISIBLE && board.recy_list.getAdapter() != null);
        return board;
    }

    private static String textAt(RecyclerView list, int position, int id) {
        // Measures and lays the list out at 1000 by 3000 pixels; without a layout RecyclerView
        // binds no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
