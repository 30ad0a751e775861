/*
 * Robolectric tests drive the access-card screens against the backend held by BackendRule. Setup
 * logs member "1" in, hosts AccessCardFragment and waits for the member's own card to render. Two
 * tests then switch to the requested-cards tab, open the first request's details activity from the
 * intent the row tap started, and approve or reject it. They poll the backend store until card
 * "2"'s status field changes. The third test calls the status endpoint directly as member "2" and
 * checks that the backend refuses and that the stored status stays as it was.
 */
package com.zalnoro.accesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J76: a member sees the own access card and approves a card asked for by a family member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AccessCardTest {

    /**
     * Supplies the server each test logs into and whose store the assertions read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private AppCompatActivity host;
    private AccessCardFragment cards;

    @Before
    public void openAccessCards() throws Exception {
        // Logging in comes before the fragment is created, so whatever the fragment loads on start
        // runs under this member's session.
        MemberLogin.logIn(backend.server(), "1");
        cards = new AccessCardFragment();
        host = FragmentHost.show(cards);
        // Each test starts only after the own-card tab has a view and shows the member's name, so
        // the first load has finished before any tap.
        UiWait.until(() -> cards.myCardFragment.getView() != null
                && UiWait.texts(cards.myCardFragment.getView()).contains("Asha Rao"));
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as a tab switch,
     * a dialog or a started activity, before the caller's next step looks for it.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads one access_cards row by id while holding the store's monitor, the same lock the tests
     * take when they edit the store.
     */
    private Map<String, Object> card(String id) {
        synchronized (backend.server().store()) {
            return backend.server().store().one("access_cards", "access_card_id", id);
        }
    }

    @Test
    public void memberApprovesARequestedCard() throws Exception {
        assertTrue(UiWait.texts(cards.myCardFragment.getView()).contains("Approved"));
        // the card the backend sent stands alone, without the empty list's "No data"
        assertFalse(UiWait.texts(cards.myCardFragment.getView()).contains("No data"));
        // Tapping completed brings up requestedCardFragment, and its list must show the request
        // before its first row can be tapped.
        tap(cards.completed);
        UiWait.until(() -> cards.requestedCardFragment.getView() != null
                && UiWait.texts(cards.requestedCardFragment.getView()).contains("Meera Shah"));
        tap(cards.requestedCardFragment.recyclerAccessCard.getChildAt(0));
        // The row tap only records a started activity, so the test builds the details activity
        // itself from that intent, which carries the request id "2" as access_id.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("2", open.getStringExtra("access_id"));

        ViewAccessCardDetailsActivity request = Robolectric.buildActivity(ViewAccessCardDetailsActivity.class, open).setup().get();
        UiWait.until(() -> UiWait.texts(request.getWindow().getDecorView()).contains("Meera"));
        tap(request.btnApprove);
        // Approving goes through a confirmation dialog, and the status only changes after its
        // confirm button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.fincasys_dialog_confirm));
        // The status is polled rather than read once because the change reaches the store through
        // the backend call after the tap returns.
        UiWait.until(() -> "1".equals(Store.s(card("2"), "access_card_status")));
    }

    @Test
    public void theRejectDialogSurvivesARotation() throws Exception {
        tap(cards.completed);
        UiWait.until(() -> cards.requestedCardFragment.getView() != null
                && UiWait.texts(cards.requestedCardFragment.getView()).contains("Meera Shah"));
        tap(cards.requestedCardFragment.recyclerAccessCard.getChildAt(0));
        ActivityController<ViewAccessCardDetailsActivity> request = Robolectric.buildActivity(ViewAccessCardDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        UiWait.until(() -> UiWait.texts(request.get().getWindow().getDecorView()).contains("Meera"));
        tap(request.get().btnReject);
        // Recreating after the reject dialog opens checks that the dialog fragment comes back
        // under the tag "PayBillDialogFragment"; if it does not, reject is null and the next line
        // throws.
        request.recreate();
        AddEditAccessCardDialogFragment reject = (AddEditAccessCardDialogFragment) request.get().getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        reject.et_remarks.setText("Not of this unit");
        tap(reject.bt_submit);
        // A submitted rejection with a remark moves card "2" from "0" to "6".
        UiWait.until(() -> "6".equals(Store.s(card("2"), "access_card_status")));
    }

    @Test
    public void aMemberCannotAnswerAnotherMembersRequest() throws Exception {
        // Logging in again as member "2" replaces the session, and the request is then sent
        // straight through the REST service instead of through the screens; toBlocking().value()
        // waits for the single reply.
        MemberLogin.logIn(backend.server(), "2");
        Object reply = com.zalnoro.network.RestClient.createService(com.zalnoro.network.RestCall.class,
                        new com.zalnoro.utils.PreferenceManager(host).getBaseUrl(), "k")
                .ChangeAccessCardStatus("ChangeAccessCardStatus", "1", "2", "Vikram", "2", "2", "1", "", "1").toBlocking().value();
        // The backend answers "201", and the unchanged "0" status shows that the refusal wrote
        // nothing.
        assertEquals("201", ((com.zalnoro.networkResponce.CommonResponse) reply).getStatus());
        assertEquals("0", Store.s(card("2"), "access_card_status"));
    }
}
