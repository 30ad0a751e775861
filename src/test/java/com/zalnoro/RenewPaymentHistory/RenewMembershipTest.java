/*
 * Covers membership renewal. In two tests a bare AppCompatActivity hosts
 * RenewPaymentHistoryFragment for member "1". With no running membership, Pay Now on the first
 * package leads to a payment, and the stored expiry moves twelve months ahead. With a running
 * membership, both rows hide Pay Now. The third test adds a Silver Oaks unit through My societies,
 * where the home screen's plan sheet says the membership has expired. After paying, the renewal
 * page lists the plan, amount and date, and the invoice URL serves HTML with the plan and amount.
 * RavePayActivity's static test flag decides whether the payment succeeds and is reset after each
 * test.
 */
package com.zalnoro.RenewPaymentHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.AddSocietyLogin;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.UiWait;
import com.flutterwave.raveandroid.RavePayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

/**
 * J57: a member without a running membership renews it with the annual package; at an association
 * the home asks a member whose plan has expired to renew, and the renewal screen then shows the
 * paid plan with its invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewMembershipTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The paid flag is static, so it outlives a test in the same JVM; it is reset here so the next
     * test starts unpaid.
     */
    @After
    public void unpaidAgain() {
        RavePayActivity.setTestPaid(false);
    }

    @Test
    public void memberRenewsWithTheAnnualPackage() throws Exception {
        MemberLogin.as(backend, "1");
        // The fragment is added with commitNow, so its views exist as soon as the call returns.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RenewPaymentHistoryFragment()).commitNow();
        RecyclerView packages = home.findViewById(R.id.Re_Payment);
        // Both package rows must be visible and laid out before the first row is read.
        UiWait.until(() -> packages.getVisibility() == View.VISIBLE && packages.getChildCount() == 2);
        assertTrue(UiWait.texts(packages).contains("Annual membership"));
        packages.getChildAt(0).findViewById(R.id.txtPayNow).performClick();

        // The flag is set before the payment intent is handed on, so that payment succeeds.
        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(shadowOf(home).getNextStartedActivity());
        // The same map object is read on each check; the waits rely on the backend updating that
        // map.
        Map<String, Object> member = backend.server().store().one("members", "user_id", "1");
        // the backend writes the package, then its expiry
        UiWait.until(() -> LocalDate.now().plusMonths(12).toString().equals(Store.s(member, "membership_expire_date")));
        assertEquals("1", Store.s(member, "package_id"));
    }

    @Test
    public void aRunningMembershipOffersNoRenewal() throws Exception {
        MemberLogin.as(backend, "1");
        Map<String, Object> member = backend.server().store().one("members", "user_id", "1");
        // A package and an expiry 30 days ahead are stored before the fragment is built, so the
        // list loads with the membership running.
        member.put("package_id", "1");
        member.put("membership_expire_date", LocalDate.now().plusDays(30).toString());
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RenewPaymentHistoryFragment()).commitNow();
        RecyclerView packages = home.findViewById(R.id.Re_Payment);
        UiWait.until(() -> packages.getVisibility() == View.VISIBLE && packages.getChildCount() == 2);
        // Both rows hide Pay Now while the membership runs.
        assertEquals(View.GONE, packages.getChildAt(0).findViewById(R.id.txtPayNow).getVisibility());
        assertEquals(View.GONE, packages.getChildAt(1).findViewById(R.id.txtPayNow).getVisibility());
    }

    @Test
    public void expiredMemberRenewsFromTheHomeSheet() throws Exception {
        // Kiran signs in at Green Meadows (the launcher's society) and adds his Silver Oaks unit from My societies
        SwitchPrimaryAccountActivity accounts = ProfileSession.signIn(backend.server(), "9000000005").openHome().accountsFromHome();
        // Returns the home screen for the Silver Oaks unit added under the same number.
        DashBoardActivity home = AddSocietyLogin.home(backend.server(), accounts, "Silver Oaks Enclave", "9000000005");
        UiWait.until(() -> home.payPackageFragment.isAdded() && home.payPackageFragment.rvPlan != null);
        // The plan sheet's title must say the membership has expired.
        assertEquals("Your membership has expired", home.payPackageFragment.tvMainTitle.getText().toString());
        HomeSession.rowWith(home.payPackageFragment.rvPlan, "Annual membership").findViewById(R.id.btnChoosePlan).performClick();

        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(HomeSession.started(home, PaymentFetchDataActivity.class));
        // User "6" is the row whose expiry must move twelve months ahead.
        Map<String, Object> member = backend.server().store().one("members", "user_id", "6");
        UiWait.until(() -> LocalDate.now().plusMonths(12).toString().equals(Store.s(member, "membership_expire_date")));

        HomeSession.rowWith(home.recyclerView, "Renew Membership").performClick();
        // The renewal page is ready once the invoice button exists and is shown.
        UiWait.until(() -> home.findViewById(R.id.btnInvoice) != null && home.findViewById(R.id.btnInvoice).isShown());
        assertTrue(UiWait.texts(home.findViewById(R.id.linLayNoData)).containsAll(java.util.Arrays.asList(
                "Your Annual membership is active till " + Store.s(member, "membership_expire_date"), "Annual membership", "1500", LocalDate.now().toString())));
        home.findViewById(R.id.btnInvoice).performClick();
        // The invoice dialog is a child of the fragment tagged "MY_FRAGMENT", not of the activity.
        UiWait.until(() -> home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getChildFragmentManager().findFragmentByTag("invoiceDialog") instanceof InvoiceFragment);
        InvoiceFragment invoice = (InvoiceFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getChildFragmentManager().findFragmentByTag("invoiceDialog");
        UiWait.until(() -> invoice.webView != null && shadowOf(invoice.webView).getLastLoadedUrl() != null);
        // The URL the WebView last loaded is fetched over HTTP, and its HTML must contain the plan
        // and the amount; the HTML is passed as the failure message.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf(invoice.webView).getLastLoadedUrl()).openConnection();
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Annual membership") && html.contains("1500"));
    }
}
