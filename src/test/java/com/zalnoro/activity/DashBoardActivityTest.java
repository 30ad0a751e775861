/*
 * Tests of DashBoardActivity, the member home, against the backend from BackendRule. One test
 * writes the PreferenceManager session by hand and polls the menu grid itself. The others open the
 * home through the HomeSession or MemberLogin helpers and wait with Ui.until for the screen to
 * reflect the reply. Some tests first edit backend store rows inside a block synchronized on the
 * store, raising the version or deactivating a member, to steer what the home is sent. Two tests
 * recreate an activity to check that an open dialog fragment or pop-up keeps its state across the
 * rebuild.
 */
package com.zalnoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.fragment.PopUpFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J15: the member home of a logged-in member shows the society's menu, the banners, the unit and
 * the unread count from the backend; the version check forces an update when the backend has a
 * newer version; none of the member's units active offers to add a society or unit.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Supplies the server whose store the tests edit and read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void loggedInMemberSeesTheSocietyMenu() throws Exception {
        // Every session value is written before the activity is built, because the home reads the
        // session when it starts; the base URL points at the backend's society path.
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId("1");
        session.setBaseUrl(backend.server().baseUrl() + "society/");
        session.setApikey("standin-society-key");
        session.setRegisteredUserId("1");
        session.setUnitId("1");
        session.setLanguageId("1");
        session.setKeyValueString(VariableBag.USER_Mobile, "9000000001");
        session.setCompleteProfile(true);
        session.setLoginSession();

        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recy_home_menu);
        List<String> titles = new ArrayList<>();
        // Polls for up to 200 rounds of 25 ms, about 5 s, and stops once six or more titles are
        // seen. Each round idles the main looper so posted replies are applied, then clears and
        // re-collects the list so no title is counted twice.
        for (int i = 0; i < 200 && titles.size() < 6; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            titles.clear();
            collectTexts(grid, titles);
        }
        // If the loop ran out of rounds, the message on the next assertion prints the titles that
        // were shown.
        assertTrue(grid.getVisibility() == View.VISIBLE);
        assertTrue("menu shown: " + titles, titles.contains("Notice Board") && titles.contains("My Activities"));
        // the amounts the screens show take the currency the menu reply carries
        assertEquals(Store.s(backend.server().store().one("societies", "society_id", "1"), "currency"), session.getKeyValueString(VariableBag.CURRENCY));
    }

    @Test
    public void homeShowsTheBannersTheUnitAndTheUnreadCount() {
        DashBoardActivity home = HomeSession.open(backend.server(), "2");
        Ui.until("the banners", () -> home.lin_slider_view.getVisibility() == View.VISIBLE);
        // the B wing's banner is not for a member of the A wing
        assertEquals(1, home.sliderImgs.size());
        // The unit and society names are read only after unitIdCurrent is set.
        Ui.until("the unit", () -> home.unitIdCurrent != null);
        assertEquals("Floor 1-A", home.tv_spin_unit_name.getText().toString());
        assertEquals("Green Meadows Residency", home.tv_spin_society_name.getText().toString());
        Ui.until("the unread badge", () -> home.tv_noti_count.getVisibility() == View.VISIBLE);
        assertEquals("1", home.tv_noti_count.getText().toString());

        // a member without unread notifications sees no badge; the count reply stores the chat
        // switch (chat_user_access false: chat not barred), so a true set beforehand shows the reply came
        home.preferenceManager.setKeyValueBoolean(VariableBag.CHAT_ACCESS, true);
        // The flag is set through the first home's preference manager and read through the
        // second's, so this wait ends only once member "4"'s count reply has written false.
        DashBoardActivity other = HomeSession.open(backend.server(), "4");
        Ui.until("the count reply", () -> !other.preferenceManager.getKeyValueBoolean(VariableBag.CHAT_ACCESS));
        assertEquals(View.GONE, other.tv_noti_count.getVisibility());
    }

    @Test
    public void aBannerAdOpenOverARotationShowsAgain() {
        // The login helper returns the session, and the version language code is set on it before
        // the home is built.
        MemberLogin.logIn(backend.server(), "2").setVersionLanguageCode(1);
        ActivityController<DashBoardActivity> home = Robolectric.buildActivity(DashBoardActivity.class).setup();
        Ui.until("the banners", () -> home.get().lin_slider_view.getVisibility() == View.VISIBLE);
        // Clicking the banner image opens the ad dialog, and idling lets the dialog show before
        // the activity is recreated.
        home.get().viewPager.findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // findFirst().get() throws if no AdvertismentDialogFragment was restored, so the test
        // fails there instead of at the showing check.
        DialogFragment ad = (DialogFragment) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdvertismentDialogFragment).findFirst().get();
        assertTrue(ad.getDialog().isShowing());
    }

    @Test
    public void newerVersionOnTheBackendForcesTheUpdate() {
        synchronized (backend.server().store()) {
            // The first version row is raised to "2" before the home opens, so the version check
            // at start sees a newer backend version.
            backend.server().store().table("version").get(0).put("version_code", "2");
        }
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        // Several dialogs can appear, and only the one that holds a tvVersion view is the update
        // dialog.
        Ui.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("2", ((TextView) update.findViewById(R.id.tvVersion)).getText().toString());
        // A dialog that cannot be cancelled is what makes the update forced.
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void noActiveUnitOffersToAddASocietyOrAUnit() {
        synchronized (backend.server().store()) {
            // Setting member "4"'s user_status to "0" leaves no active unit for that member.
            backend.server().store().one("members", "user_id", "4").put("user_status", "0");
        }
        DashBoardActivity home = HomeSession.open(backend.server(), "4");
        Ui.until("the deactivated dialog", () -> home.deActiveDialog != null && home.deActiveDialog.isShowing());
        assertEquals("Your account is deactivated in this unit",
                ((TextView) home.deActiveDialog.findViewById(R.id.tv_deactive_message)).getText().toString());
        // With no active unit, the home shows the controls to add a society and to add another
        // unit.
        assertEquals(View.VISIBLE, home.lin_add_asso.getVisibility());
        assertEquals(View.VISIBLE, home.lin_add_area.getVisibility());
        assertEquals("Add another unit", home.tv_add_more_unit.getText().toString());
        // The OK button dismisses the deactivated dialog.
        home.deActiveDialog.findViewById(R.id.btn_deactive_ok).performClick();
        assertFalse(home.deActiveDialog.isShowing());
    }

    @Test
    public void theFestivalPopUpKeepsItsCallAndWebRowsOverARotation() {
        // A plain AppCompatActivity hosts the pop-up, so no home screen or backend menu is
        // involved.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new PopUpFragment(backend.server().baseUrl() + "festival.png", "9000000001", "https://example.org/diwali", "")
                .show(host.get().getSupportFragmentManager(), "popUp");
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager builds the pop-up again without this constructor,
        // so the rows must come back from what the fragment saved: the call and web rows visible
        // and the video row gone.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PopUpFragment popUp = (PopUpFragment) host.get().getSupportFragmentManager().findFragmentByTag("popUp");
        assertEquals(View.VISIBLE, popUp.lin_call.getVisibility());
        assertEquals(View.VISIBLE, popUp.lin_web.getVisibility());
        assertEquals(View.GONE, popUp.lin_video.getVisibility());
    }

    /**
     * Walks the view tree depth first in child order and collects the text of each TextView whose
     * text is not empty. A view that is neither a TextView with text nor a ViewGroup adds nothing.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
