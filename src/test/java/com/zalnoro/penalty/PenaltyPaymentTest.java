/*
 * Tests a member's penalty flow in Robolectric against BackendRule's server: the list in
 * PenaltyFragment, the details screen, and payment through GatewayPayments. Each test opens a home
 * session for member 1. It then hosts PenaltyFragment in a bare AppCompatActivity and waits for
 * the one penalty row before acting. The payment test switches the Flutterwave page to paid and
 * then reads the backend store for the penalty and its transaction. The After method clears that
 * flag again, because it is static and would otherwise carry into later tests.
 */
package com.zalnoro.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.UiWait;
import com.flutterwave.raveandroid.RavePayActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J55: a member pays a penalty from the penalties menu. */
@RunWith(RobolectricTestRunner.class)
public class PenaltyPaymentTest {

    /**
     * Holds the server whose store the assertions read back through backend.server().store().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, paid or not, so a test that set the paid flag cannot leave it set for
     * the next one.
     */
    @After
    public void unpaidAgain() {
        RavePayActivity.setTestPaid(false);
        // lets ButterKnife's click debouncer re-enable clicks before the next test (it posts that)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberPaysAPenalty() throws Exception {
        HomeSession.open(backend.server(), "1"); // the home stores the currency of its menu reply
        // A plain AppCompatActivity is enough as host: the fragment goes straight into the content
        // view, and commitNow makes its views exist before findViewById runs.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PenaltyFragment()).commitNow();
        RecyclerView penalties = home.findViewById(R.id.recy_list_penalti);
        // The list fills only once the backend replies, so it is polled; one child is the single
        // penalty the backend returns.
        UiWait.until(() -> penalties.getChildCount() == 1);
        assertTrue(UiWait.texts(penalties).contains("Parking In Fire Lane"));
        // Taps the row's pay button rather than the row; that starts PenaltyDetailsActivity, whose
        // intent is taken from the home's started-activity list next.
        penalties.getChildAt(0).findViewById(R.id.btn_pay).performClick();

        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The INR prefix checks that the details screen formats the total with the currency held
        // by the session.
        assertTrue(details.tvTotalAmount.getText().toString().startsWith("INR "));
        details.findViewById(R.id.btnPay).performClick();
        // Must come before GatewayPayments.pay, which builds the Flutterwave page; that page
        // reports paid only while this flag is set.
        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(shadowOf(details).getNextStartedActivity());

        // The backend marks the penalty paid only after the app reports the payment, so
        // paid_status on penalty_id 1 is polled rather than asserted at once.
        UiWait.until(() -> "1".equals(Store.s(backend.server().store().one("penalties", "penalty_id", "1"), "paid_status")));
        // Exactly one transaction row for this penalty with order_status 1 shows that the payment
        // was recorded once, not twice.
        assertEquals(1, backend.server().store().where("payment_transactions", "penaltyId", "1", "order_status", "1").size());
    }

    /** The member leaves the penalties for another screen and comes back: the penalties are listed again. */
    @Test
    public void penaltiesListAgainOnComingBack() throws Exception {
        HomeSession.open(backend.server(), "1");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PenaltyFragment()).commitNow();
        UiWait.until(() -> ((RecyclerView) home.findViewById(R.id.recy_list_penalti)).getChildCount() == 1);

        // Replacing the list with an empty fragment on the back stack tears down the penalty
        // list's view, and popping brings it back, so it must fetch and bind again.
        home.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        home.getSupportFragmentManager().executePendingTransactions();
        home.getSupportFragmentManager().popBackStackImmediate();
        // Looked up again because the returning fragment inflates a new RecyclerView; the earlier
        // reference would still point at the old view.
        RecyclerView penalties = home.findViewById(R.id.recy_list_penalti);
        UiWait.until(() -> penalties.getChildCount() == 1);
        assertTrue(UiWait.texts(penalties).contains("Parking In Fire Lane"));
    }

    /** A penalty with a photo goes to its details as Android passes extras: written to a parcel. */
    @Test
    public void aPenaltyWithAPhotoOpensItsDetails() throws Exception {
        HomeSession.open(backend.server(), "1");
        // Adds a one-photo list to penalty 1 while holding the store's lock, with the photo URL
        // built from the server's base URL.
        synchronized (backend.server().store()) {
            backend.server().store().one("penalties", "penalty_id", "1").put("penalty_imgs",
                    List.of(Map.of("penalty_photo", backend.server().baseUrl() + "img/fire-lane.jpg")));
        }
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PenaltyFragment()).commitNow();
        RecyclerView penalties = home.findViewById(R.id.recy_list_penalti);
        UiWait.until(() -> penalties.getChildCount() == 1);
        penalties.getChildAt(0).findViewById(R.id.btn_pay).performClick();

        // Writing the intent to a Parcel and reading it back is how Android delivers extras
        // between activities, so a photo list that cannot be parcelled fails here instead of
        // passing as the same object.
        Parcel parcel = Parcel.obtain();
        shadowOf(home).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads exactly what writeToParcel wrote.
        parcel.setDataPosition(0);
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertTrue(details.tvTotalAmount.getText().toString().startsWith("INR "));
    }
}
