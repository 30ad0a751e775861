/*
 * Checks the transaction list screen against the test backend. Each test builds
 * TransactionActivity with Robolectric and waits until either the list or the no-data layout
 * becomes visible. It then reads rows through the row and text helpers. One test opens the invoice
 * dialog from a row and checks the dialog's fragment type. Another makes a payment first, then
 * fetches the page the invoice's web view was told to load and checks what that page names.
 */
package com.zalnoro.transaction;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.flutterwave.raveandroid.RavePayActivity;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J23: a member's online transactions, and the invoice of one that has it. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberSeesOwnTransactionsAndOpensAnInvoice() {
        MemberLogin.logIn(backend.server(), "1");
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // Loading is asynchronous, so the list turns visible only once the backend reply has been
        // bound; reading the adapter before that would see no rows.
        waitUntil(() -> transactions.transactionActivityRecy.getVisibility() == View.VISIBLE);
        assertEquals("My transactions", transactions.getSupportActionBar().getTitle().toString());
        RecyclerView list = transactions.transactionActivityRecy;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Club house booking", text(list, 0, R.id.tv_tran_title));
        // The first row has no invoice, so its button is hidden; only the second row's button is
        // clicked below.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnInvoice).getVisibility());
        assertEquals("Maintenance January", text(list, 1, R.id.tv_tran_title));
        assertEquals("UPI", text(list, 1, R.id.tv_tran_remain_amount));

        row(list, 1).findViewById(R.id.btnInvoice).performClick();
        // Showing the dialog commits a fragment transaction on the main looper, so the looper must
        // be idled before findFragmentByTag can see it; otherwise invoice is null and getClass
        // throws.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment invoice = transactions.getSupportFragmentManager().findFragmentByTag("invoiceDialog");
        assertEquals(InvoiceFragment.class, invoice.getClass());
    }

    /** A payment made in the app is listed first, and its invoice page names what it paid and how much. */
    @Test
    public void aPaymentMadeInTheAppIsListedFirstWithItsInvoice() throws Exception {
        // The flag is reset in finally so it cannot carry over into later tests, even when pay
        // throws.
        RavePayActivity.setTestPaid(true);
        try {
            GatewayPayments.pay(GatewayPayments.maintenanceInFull(backend));
        } finally {
            RavePayActivity.setTestPaid(false);
        }
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        waitUntil(() -> transactions.transactionActivityRecy.getVisibility() == View.VISIBLE);
        RecyclerView list = transactions.transactionActivityRecy;
        // One more row than the member in the first test has, with the new payment at position 0
        // ahead of the older rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Maintenance April 2024", text(list, 0, R.id.tv_tran_title));

        row(list, 0).findViewById(R.id.btnInvoice).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        InvoiceFragment invoice = (InvoiceFragment) transactions.getSupportFragmentManager().findFragmentByTag("invoiceDialog");
        // Robolectric's WebView records the URL it was told to load but renders nothing, so the
        // test waits for that URL and fetches it itself below.
        waitUntil(() -> invoice.webView != null && shadowOf(invoice.webView).getLastLoadedUrl() != null);
        try (InputStream page = new URL(shadowOf(invoice.webView).getLastLoadedUrl()).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The html is passed as the failure message so a mismatch shows the whole page.
            assertTrue(html, html.contains("Maintenance April 2024") && html.contains("2500"));
        }
    }

    @Test
    public void memberWithoutTransactionsSeesNoData() {
        // User "4" is expected to have no transactions, so the wait below targets the no-data
        // layout, not the list.
        MemberLogin.logIn(backend.server(), "4");
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        waitUntil(() -> transactions.transactionActivityLinNoData.getVisibility() == View.VISIBLE);
        assertEquals("No data", transactions.transactionActivityTvNoData.getText().toString());
        assertEquals(View.GONE, transactions.transactionActivityRecy.getVisibility());
    }

    /**
     * Measures and lays the list out at an exact 1000 by 2000 pixels so RecyclerView binds view
     * holders. Without a layout pass, findViewHolderForAdapterPosition returns null and the
     * itemView read throws. It only finds rows that fit on screen, so positions far down the list
     * would fail.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws ClassCastException if the id is not a TextView in that row, and
        // NullPointerException if the row lacks the id.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
