/*
 * Tests PropertyAllInquiriesActivity for a builder: member 1 logs in with USER_MEMBER_STATUS set
 * to 0, and the screen lists inquiries from BackendRule's store. The first test searches by text,
 * filters by a date range in PlanFilterFragment, and exports that range through an ACTION_VIEW
 * intent. The other tests check that a filter left open over a recreation is dismissed, and that a
 * range with no inquiries shows the no-data panel. rows lays the list out before reading its
 * texts, since view holders exist only after layout.
 */
package com.zalnoro.property;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnoro.property.activity.PropertyAllInquiriesActivity;
import com.zalnoro.property.fragment.PlanFilterFragment;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J88: a builder reads the inquiries for the brand's properties, by date and by name, and exports them. */
@RunWith(RobolectricTestRunner.class)
public class PropertyInquiriesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void builder() {
        // Setting the member status to 0 after login gives the session the builder role these
        // tests need.
        PreferenceManager session = MemberLogin.logIn(backend.server(), "1");
        session.setKeyValueString(VariableBag.USER_MEMBER_STATUS, "0");
    }

    private static List<String> rows(PropertyAllInquiriesActivity screen) {
        FragmentHost.layOut(screen.rv_inquiries_all);
        return FragmentHost.texts(screen.rv_inquiries_all);
    }

    @Test
    public void builderFiltersSearchesAndExportsInquiries() {
        PropertyAllInquiriesActivity screen = Robolectric.buildActivity(PropertyAllInquiriesActivity.class).setup().get();
        waitUntil(() -> screen.ln_show_inquiries.getVisibility() == View.VISIBLE);
        List<String> all = rows(screen);
        assertTrue(all.toString(), all.contains("Karan Mehta") && all.contains("Priya Nair"));

        // Search filters the loaded list locally: the count is right straight after setText, with
        // no wait.
        screen.et_search_inquiries.setText("greens");
        assertEquals(1, screen.rv_inquiries_all.getAdapter().getItemCount());
        assertTrue(rows(screen).contains("Rao Greens"));
        // Clearing the search brings back the full list before the date filter runs.
        screen.et_search_inquiries.setText("");

        screen.iv_filter_inquiries.performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        PlanFilterFragment filter = (PlanFilterFragment) screen.getSupportFragmentManager().findFragmentByTag("Filter");
        // the dates as the date pickers leave them
        filter.etStartDate.setText("2026-12-05");
        // Each date gets its selected flag set next to it, as the pickers would set it.
        filter.isSelectStartDate = true;
        filter.etEndDate.setText("2026-12-31");
        filter.isSelectEndDate = true;
        // The filter's search asks the backend for that range, and only Priya Nair's inquiry falls
        // inside it, so the test waits for one row.
        filter.tvSearchBtn.performClick();
        waitUntil(() -> screen.rv_inquiries_all.getAdapter() != null && screen.rv_inquiries_all.getAdapter().getItemCount() == 1
                && screen.ln_show_inquiries.getVisibility() == View.VISIBLE);
        assertTrue(rows(screen).contains("Priya Nair"));

        // Export opens a URL that carries the chosen range, so the start date from the filter must
        // appear in its data string.
        screen.iv_export_inquiries.performClick();
        Intent export = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, export.getAction());
        assertTrue(export.getDataString(), export.getDataString().contains("startDate=2026-12-05"));
    }

    @Test
    public void theFilterOpenOverARotationClosesInsteadOfFailing() {
        ActivityController<PropertyAllInquiriesActivity> screen = Robolectric.buildActivity(PropertyAllInquiriesActivity.class).setup();
        waitUntil(() -> screen.get().ln_show_inquiries.getVisibility() == View.VISIBLE);
        screen.get().iv_filter_inquiries.performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // recreate rebuilds the activity from saved state, which would restore a dialog fragment
        // that was left open.
        screen.recreate();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // a filter left open would have no callback for its reset and OK
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("Filter"));
    }

    @Test
    public void aRangeWithoutInquiriesShowsNoData() {
        PropertyAllInquiriesActivity screen = Robolectric.buildActivity(PropertyAllInquiriesActivity.class).setup().get();
        waitUntil(() -> screen.ln_show_inquiries.getVisibility() == View.VISIBLE);
        // Sets the range fields directly and calls the fetch by hand, skipping the filter dialog,
        // for a range in which no inquiries fall.
        screen.start_date = "2025-01-01";
        screen.end_date = "2025-01-31";
        screen.getInquiryDetails();
        // An empty reply shows the no-data panel and hides the list.
        waitUntil(() -> screen.ln_inquiries_data_not.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.ln_show_inquiries.getVisibility());
    }
}
