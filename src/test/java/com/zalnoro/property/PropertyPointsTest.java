/*
 * Drives a builder's points dashboard and the purchase of a point plan through Robolectric,
 * against a backend that the rule provides to each test. The dashboard helper logs a user in,
 * builds the home activity and hosts a fresh points fragment. Each later screen is built from the
 * intent that the previous screen started, ending with the payment intent handed to
 * GatewayPayments while the test payment flag is set. Two tests recreate the plans screen to check
 * that its pager and both plan lists come back. An @After hook clears the payment flag for later
 * tests.
 */
package com.zalnoro.property;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.flutterwave.raveandroid.RavePayActivity;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.property.activity.PropertyAllInquiriesActivity;
import com.zalnoro.property.activity.PropertyPlansActivity;
import com.zalnoro.property.fragment.PropertyAllPlansFragment;
import com.zalnoro.property.fragment.PropertyMyPlanFragment;
import com.zalnoro.property.fragment.PropertyPointsFragment;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J88, J89: a builder's points dashboard (the home menu's points entry) and the purchase of a
 * point plan, handed to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyPointsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own rule. server() is
     * used for logins, hosting, and the store that the tests seed and read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The static Delegate.dashBoardActivity is filled before the fragment is shown, so it is
     * already set when the fragment starts. The fragment's data arrives later, so callers must
     * wait for it themselves.
     */
    private PropertyPointsFragment dashboard(String userId) {
        PreferenceManager session = MemberLogin.logIn(backend.server(), userId);
        session.setKeyValueString(VariableBag.USER_MEMBER_STATUS, "0");
        Delegate.dashBoardActivity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        PropertyPointsFragment points = new PropertyPointsFragment();
        FragmentHost.show(backend.server(), points);
        return points;
    }

    /**
     * A RecyclerView binds rows only when laid out, so the list is laid out first. Without that,
     * the list would yield no row texts.
     */
    private static List<String> texts(RecyclerView list) {
        FragmentHost.layOut(list);
        return FragmentHost.texts(list);
    }

    /**
     * setTestPaid is static, so the paid flag lasts beyond a single test. Resetting it here makes
     * every following test start unpaid, whether this test passed or failed.
     */
    @After
    public void unpaidAgain() {
        RavePayActivity.setTestPaid(false);
    }

    @Test
    public void builderSeesPointsAndBuysAPlan() throws Exception {
        PropertyPointsFragment points = dashboard("1");
        // The balance and all three lists load asynchronously. Reading anything before the data
        // area is visible and the points list has an adapter would see empty views.
        waitUntil(() -> points.binding.lnPointsDataShow.getVisibility() == View.VISIBLE && points.binding.rvPropertyPoints.getAdapter() != null);
        // The balance is what remains: 50 points credited minus 20 spent gives 30.
        assertEquals("50 credited, 20 spent", "30", points.binding.txtPointsBalance.getText().toString());
        assertTrue(texts(points.binding.rvPropertyTransaction).contains("- 20"));
        assertTrue(texts(points.binding.rvPropertyInquiries).contains("Karan Mehta"));
        List<String> properties = texts(points.binding.rvPropertyPoints);
        assertTrue(properties.toString(), properties.contains("Rao Heights") && properties.contains("Rao Greens"));

        // The click only starts an intent, which Robolectric records on the host activity. The
        // check reads the target class without opening that screen.
        points.binding.txtViewAllInquiries.performClick();
        AppCompatActivity host = (AppCompatActivity) points.requireActivity();
        assertEquals(PropertyAllInquiriesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        points.binding.btnBuyPlans.performClick();
        // The plans screen is built from the exact intent that the buy button started, so it
        // receives whatever extras the dashboard put on that intent.
        PropertyPlansActivity plans = Robolectric.buildActivity(PropertyPlansActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> plans.binding.vpPlans.getAdapter() != null);
        // This flushes queued fragment transactions so the pager's pages can be attached before
        // the fragment list is read.
        plans.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> !plans.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment in the manager is taken to be the all-plans page, which is page 0 of
        // the pager.
        com.zalnoro.property.fragment.PropertyAllPlansFragment all =
                (com.zalnoro.property.fragment.PropertyAllPlansFragment) plans.getSupportFragmentManager().getFragments().get(0);
        List<String> onSale = texts(all.binding.rvAllPlans);
        assertTrue(onSale.toString(), onSale.contains("Silver") && onSale.contains("Gold"));
        // Buy on row 0 does not pay anything. It only starts the payment screen, whose intent is
        // inspected next.
        all.binding.rvAllPlans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPlanBuy).performClick();

        Intent pay = shadowOf(plans).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), pay.getComponent().getClassName());
        // The payload travels as a Serializable extra under "paymentPayload". It must name the
        // plan-purchase type, plan "1" and amount "999".
        PaymentPayload payload = (PaymentPayload) pay.getSerializableExtra("paymentPayload");
        assertEquals(VariableBag.BUY_PROPERTY_PLAN, payload.getPaymentTypeFor());
        assertEquals("1", payload.getPaymentFor());
        assertEquals("999", payload.getPaymentAmount());

        // The flag is set before pay(...) so that this run counts as paid. The wait then passes
        // only once the store holds a Silver row in builder_plans for user 1.
        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(pay);
        waitUntil(() -> backend.server().store().one("builder_plans", "user_id", "1", "credit_point_plan_name", "Silver") != null);
    }

    @Test
    public void thePlansScreenSurvivesARotation() {
        // The plans screen is opened directly, without the dashboard, for a builder session like
        // the one the dashboard helper makes.
        MemberLogin.logIn(backend.server(), "1").setKeyValueString(VariableBag.USER_MEMBER_STATUS, "0");
        ActivityController<PropertyPlansActivity> plans = Robolectric.buildActivity(PropertyPlansActivity.class).setup();
        waitUntil(() -> plans.get().binding.vpPlans.getAdapter() != null);
        // Switching to page 1 without smooth scrolling, and then waiting for two fragments, means
        // both pages exist before recreate(). The rebuild therefore has both pages to restore.
        plans.get().binding.vpPlans.setCurrentItem(1, false);
        waitUntil(() -> plans.get().getSupportFragmentManager().getFragments().size() == 2);
        plans.recreate();
        waitUntil(() -> plans.get().binding.vpPlans.getAdapter() != null);
    }

    @Test
    public void bothPlanListsShowAgainAfterARotation() {
        MemberLogin.logIn(backend.server(), "1").setKeyValueString(VariableBag.USER_MEMBER_STATUS, "0");
        // Seeding holds the store's monitor, as the other store reads in these tests do, so it
        // cannot interleave with other code that synchronizes on the store.
        synchronized (backend.server().store()) {
            // A Gold plan recorded for user 1 is what gives the my-plans tab the single row
            // counted at the end.
            backend.server().store().insert("builder_plans", "builder_plan_id", new HashMap<>(Map.of("user_id", "1", "credit_point_plan_name", "Gold",
                    "credit_point_plan_amount", "2499", "credit_point_plan_points", "300", "create_date", "2026-01-05")));
        }
        ActivityController<PropertyPlansActivity> plans = Robolectric.buildActivity(PropertyPlansActivity.class).setup();
        waitUntil(() -> plans.get().binding.vpPlans.getAdapter() != null);
        plans.get().binding.vpPlans.setCurrentItem(1, false);
        waitUntil(() -> plans.get().getSupportFragmentManager().getFragments().size() == 2);
        plans.recreate();
        waitUntil(() -> plans.get().binding.vpPlans.getAdapter() != null);
        // After recreate(), pages 0 and 1 are found by the tags "f0" and "f1". The all-plans page
        // must show its two plans again.
        PropertyAllPlansFragment all = (PropertyAllPlansFragment) plans.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(2, all.binding.rvAllPlans.getAdapter().getItemCount());
        PropertyMyPlanFragment mine = (PropertyMyPlanFragment) plans.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(1, mine.binding.rvCredaiMyPlans.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutABrandGetsTheBackendsMessage() {
        // User "4" has no brand, so the backend answers with a message instead of data. Polling is
        // needed because the toast only appears after the asynchronous reply.
        dashboard("4");
        waitUntil(() -> "You are not a registered builder".equals(ShadowToast.getTextOfLatestToast()));
    }
}
