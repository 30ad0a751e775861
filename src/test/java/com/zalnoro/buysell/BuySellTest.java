/*
 * Exercises the buy-and-sell side of the classifieds under Robolectric against the backend from
 * BackendRule. Each test opens a home, reaches the Buy and sell tab through buySellTab and opens
 * the add-post form through openForm. It then drives the form or the plan list and checks the rows
 * the backend stores. Payments run through GatewayPayments, governed by the static paid flags of
 * the Flutterwave and Razorpay classes, which the @After method turns off after every test. Member
 * 1 starts on a plan with posts left; member 2 starts with none.
 */
package com.zalnoro.buysell;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.buysell.activity.AddBuySellPostActivity;
import com.zalnoro.buysell.fragment.BuySellPaymentPlanFragment;
import com.zalnoro.buysell.fragment.MyBuySellFragment;
import com.zalnoro.classified.fragment.ClassifiedFragment;
import com.flutterwave.raveandroid.RavePayActivity;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.payment.razorPay.PayWithRazorPayActivity;
import com.razorpay.Checkout;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.VariableBag;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * J49: from the home's classifieds the member's buy and sell posts, posting with the current plan
 * (priority paid through the checkout, unpaid), and the plans offered for purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySellTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberPostsAnItemOnTheCurrentPlanWithPaidPriority() throws Exception {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        ClassifiedFragment classifieds = buySellTab(home);
        MyBuySellFragment posts = (MyBuySellFragment) classifieds.getChildFragmentManager().findFragmentById(R.id.classifiedMyContainer);
        waitUntil(() -> posts.recy_classified.getAdapter() != null);
        // Member 1 already has a post in the store, shown as the list's first row.
        assertEquals("Recliner chair", text(posts.recy_classified, 0, R.id.itemClassifiedTvTitle));

        // the first tap opens the form on the plan the tab fetched, which the form reads as it opens
        AddBuySellPostActivity add = openForm(home, classifieds).get();
        assertFalse(add.isFinishing());
        waitUntil(() -> add.lyt_add_buy_sell_form.getVisibility() == View.VISIBLE && add.spinnerCategory.getCount() == 3);
        // The counters show the plan's 5 posts with 1 used, so the post made below is the second.
        assertEquals("Starter", add.txt_plan_name.getText().toString());
        assertEquals("5", add.txt_value_total_post.getText().toString());
        assertEquals("1", add.txt_value_used_post.getText().toString());
        // priority is paid through the checkout, whose gateway stand-in ends unpaid
        add.switch_priority.performClick();
        // getNextStartedActivityForResult also removes the intent, so the second tap's checkout
        // below is read on its own.
        Intent toCheckout = shadowOf(add).getNextStartedActivityForResult().intent;
        GatewayPayments.pay(toCheckout);
        // Delivering RESULT_CANCELED must make the form show the toast and turn the switch back
        // off.
        shadowOf(add).receiveResult(toCheckout, Activity.RESULT_CANCELED, null);
        assertEquals("Priority not apply", ShadowToast.getTextOfLatestToast());
        assertFalse(add.switch_priority.isOn());
        // paid through Flutterwave, the society's gateway, the priority applies
        RavePayActivity.setTestPaid(true);
        add.switch_priority.performClick();
        Intent paid = shadowOf(add).getNextStartedActivityForResult().intent;
        GatewayPayments.pay(paid);
        // The OK result is delivered only after the backend holds the priority payment with
        // order_status 1, so the return is handled once the payment is recorded.
        waitUntil(() -> backend.server().store().one("payment_transactions", "paymentTypeFor", VariableBag.BUY_SELL_PRIORITY, "order_status", "1") != null);
        shadowOf(add).receiveResult(paid, Activity.RESULT_OK, null);
        assertEquals("Priority apply successfully", ShadowToast.getTextOfLatestToast());
        // setSelection(int) under Robolectric calls the listener at once and the spinner's layout calls it
        // again, so the sub-categories would be asked for twice; (int, false) selects as a device does, once
        add.spinnerCategory.setSelection(1, false);
        waitUntil(() -> add.spinnerSubCategory.getCount() == 3);
        add.spinnerSubCategory.setSelection(1);
        // Runs the main looper's pending work so the sub-category pick is handled before the text
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        add.etclassifiedbrand.setText("Pixel Point");
        add.etclassifiedFeatures.setText("Dual SIM");
        add.etExpectedPrice.setText("7000");
        add.etclassifiedtitle.setText("Used phone");
        // The place search's view is used as a plain EditText, and the search editor action acts
        // as pressing the keyboard's search key.
        EditText city = (EditText) add.autocompleteFragment.getView();
        city.setText("Pune");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        add.etclassifieddescription.setText("Two years old");
        add.etclassifiedspecification.setText("128 GB");
        add.btnAddClassified.performClick();
        // Waits for the stored row first and then for the form to close, since the close follows
        // the backend's reply.
        waitUntil(() -> backend.server().store().one("buy_sell_posts", "buy_sell_post_title", "Used phone") != null);
        waitUntil(add::isFinishing); // the reply closes the form

        Map<String, Object> row = backend.server().store().one("buy_sell_posts", "buy_sell_post_title", "Used phone");
        assertEquals("1", Store.s(row, "classified_category_id"));
        assertEquals("7000", Store.s(row, "buy_sell_post_expected_price"));
        // priority_apply is 1 from the paid switch, and the booking's used count went from the 1
        // shown on the form to 2.
        assertEquals("1", Store.s(row, "priority_apply"));
        assertEquals("2", Store.s(backend.server().store().one("buy_sell_bookings", "buy_sell_booking_id", "1"), "no_of_post_used_count"));
    }

    /** Back on the category placeholder, picking from the sub-categories still shown doesn't crash the form. */
    @Test
    public void aSubCategoryPickedAfterTheCategoryIsClearedKeepsTheFormOpen() throws Exception {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        AddBuySellPostActivity add = openForm(home, buySellTab(home)).get();
        waitUntil(() -> add.lyt_add_buy_sell_form.getVisibility() == View.VISIBLE && add.spinnerCategory.getCount() == 3);
        // Picks the first real category, which loads its three sub-category entries.
        add.spinnerCategory.setSelection(1, false);
        waitUntil(() -> add.spinnerSubCategory.getCount() == 3);
        // Back to position 0, the placeholder, with the listener firing once; the sub-category
        // entries stay on screen.
        add.spinnerCategory.setSelection(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        add.spinnerSubCategory.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The form still running is the whole check: a pick from the leftover sub-categories must
        // not close it.
        assertFalse(add.isFinishing());
    }

    /**
     * The gateways' paid flags are static and outlive a test, so each is set back to unpaid after
     * every test, pass or fail.
     */
    @After
    public void unpaidAgain() {
        RavePayActivity.setTestPaid(false);
        Checkout.setTestPaid(false);
    }

    /** A member without a plan: the form stays open under the plans, and the plan paid for opens the form. */
    @Test
    public void aMemberWithoutAPlanBuysOneAndTheFormOpens() throws Exception {
        // Member 2 has no plan, so the form shows the plan list fragment tagged "Buy sell Plan"
        // instead of the post form.
        DashBoardActivity home = HomeSession.open(backend.server(), "2");
        ActivityController<AddBuySellPostActivity> form = openForm(home, buySellTab(home));
        AddBuySellPostActivity host = form.get();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("Buy sell Plan") != null);
        assertFalse(host.isFinishing());
        BuySellPaymentPlanFragment plans = (BuySellPaymentPlanFragment) host.getSupportFragmentManager().findFragmentByTag("Buy sell Plan");
        waitUntil(() -> plans.rvPlan != null && plans.rvPlan.getAdapter() != null);
        // Two plans are offered; position 1, the second, is the one bought.
        assertEquals(2, plans.rvPlan.getAdapter().getItemCount());
        row(plans.rvPlan, 1).performClick();

        Intent checkout = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout's payload must carry the plan type, the 599 price and package id 2 of the
        // tapped plan.
        PaymentPayload payload = (PaymentPayload) checkout.getSerializableExtra("paymentPayload");
        assertEquals(VariableBag.BUY_SELL_PLAN, payload.getPaymentTypeFor());
        assertEquals("599", payload.getPaymentAmount());
        assertEquals("2", payload.getPacakgeId());

        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(checkout);
        // The payment counts as done once the backend holds member 2's booking for plan 2.
        waitUntil(() -> backend.server().store().one("buy_sell_bookings", "user_id", "2", "buy_sell_plan_id", "2") != null);
        form.pause().resume(); // back from the checkout, the form shows the plan bought
        waitUntil(() -> host.lyt_add_buy_sell_form.getVisibility() == View.VISIBLE);
        assertEquals("20", host.txt_value_total_post.getText().toString());

        // the same plan paid with Razorpay, whose record steps go to the buy-sell controller
        Store store = backend.server().store();
        // With the earlier booking removed, the final wait can only pass on a booking written by
        // the Razorpay path.
        store.table("buy_sell_bookings").clear();
        // Marks the gateway named Razorpay active and every other gateway inactive.
        for (Map<String, Object> gateway : store.table("payment_gateways")) gateway.put("active", "Razorpay".equals(gateway.get("payment_getway_name")) ? "1" : "0");
        Checkout.setTestPaid(true);
        while (shadowOf(host).getNextStartedActivity() != null) ; // the screens before
        // Replays the same checkout intent; the fetch screen then starts the Razorpay screen,
        // which is built from the intent it started.
        PaymentFetchDataActivity fetch = Robolectric.buildActivity(PaymentFetchDataActivity.class, checkout).setup().get();
        waitUntil(() -> shadowOf(fetch).peekNextStartedActivity() != null);
        Robolectric.buildActivity(PayWithRazorPayActivity.class, shadowOf(fetch).getNextStartedActivity()).setup();
        waitUntil(() -> store.one("buy_sell_bookings", "user_id", "2", "buy_sell_plan_id", "2") != null);
    }

    /**
     * Taps Classifieds in the home's list and waits until the fragment tagged MY_FRAGMENT is a
     * ClassifiedFragment with a view. It checks that the third tab is Buy and sell before
     * selecting it, so a change in tab order fails here rather than on the wrong page.
     */
    private static ClassifiedFragment buySellTab(DashBoardActivity home) {
        FragmentHost.allowTaps();
        HomeSession.rowWith(home.recyclerView, "Classifieds").performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT") instanceof ClassifiedFragment
                && home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getView() != null);
        ClassifiedFragment classifieds = (ClassifiedFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        assertEquals("Buy and sell", classifieds.tabs.getTabAt(2).getText().toString());
        classifieds.tabs.getTabAt(2).select();
        return classifieds;
    }

    /** The tab's add button, once: the form it opens. */
    private static ActivityController<AddBuySellPostActivity> openForm(DashBoardActivity home, ClassifiedFragment classifieds) {
        while (shadowOf(home).getNextStartedActivity() != null) ; // the screens before
        classifieds.fabAdd.performClick();
        // Polls until the next started screen is the add form, then consumes that intent and runs
        // the form through setup, which creates, starts and resumes it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && AddBuySellPostActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(AddBuySellPostActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * Measures and lays the list out at exactly 1000 by 2000 so its view holders are bound.
     * Without a layout pass the lookup finds none, and a position that doesn't fit gives null and
     * the call throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
