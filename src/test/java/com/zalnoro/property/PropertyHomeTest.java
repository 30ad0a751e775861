/*
 * Tests the property screens as a visitor against BackendRule's server. The property home lists
 * brands, trending properties and expos. Asking for a property or an expo goes through
 * VisitorDetailFragment, which checks name and number by OTP unless the session already holds a
 * verified number. Before each test the default locale is set to India and PropertyVisitor opens
 * the session that later asserts read; After restores the locale, because Locale.setDefault is
 * JVM-wide. Other tests cover a home without sliders, a property without floor plans, and the
 * state that must return when PropertyDetailsActivity or PropertyMainActivity is recreated as on a
 * rotation.
 */
package com.zalnoro.property;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.property.activity.PropertyExpoDetailsActivity;
import com.zalnoro.property.activity.PropertyMainActivity;
import com.zalnoro.property.fragment.PropertyDescriptionFragment;
import com.zalnoro.property.fragment.PropertyGalleryFragment;
import com.zalnoro.property.fragment.PropertyReviewFragment;
import com.zalnoro.property.fragment.VisitorDetailFragment;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.PropertyVisitor;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * J85, J86: a visitor of a home-property association browses the property home, asks for a
 * trending property (name and number checked by OTP first), reads the property, and registers
 * interest in an expo.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHomeTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Preferences of the visitor session; the asserts read the verified visitor number from it.
     */
    private PreferenceManager session;

    /**
     * The default locale as it was before the test, put back in restoreLocale.
     */
    private Locale locale;

    @Before
    public void visitor() {
        // a phone set to India: the country code picker starts at +91
        locale = Locale.getDefault();
        Locale.setDefault(new Locale("en", "IN"));
        session = PropertyVisitor.open(backend.server());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Holds the store's lock only for the lookup; the size and get calls that tests make on the
     * result run after the lock is released.
     */
    private List<Map<String, Object>> rows(String table) {
        synchronized (backend.server().store()) {
            return backend.server().store().table(table);
        }
    }

    /**
     * Runs pending transactions first, because the form is shown by a commit that may not have
     * executed yet. It returns null when no VisitorDetailFragment is attached.
     */
    private static VisitorDetailFragment visitorDialog(PropertyMainActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VisitorDetailFragment) return (VisitorDetailFragment) fragment;
        }
        return null;
    }

    @Test
    public void visitorVerifiesTheNumberAndAsksForATrendingProperty() {
        PropertyMainActivity home = Robolectric.buildActivity(PropertyMainActivity.class).setup().get();
        // Both conditions are needed: the main scroll view turns visible and the trending adapter
        // is set once the home reply is bound.
        waitUntil(() -> home.ns_credai_main.getVisibility() == View.VISIBLE && home.recyclerView.getAdapter() != null);
        FragmentHost.layOut(home.recyclerView);
        FragmentHost.layOut(home.rvBrand);
        // The brand and both trending names come from the home reply; the failure message prints
        // everything that was shown.
        assertTrue(FragmentHost.texts(home.rvBrand).contains("Rao Designs"));
        List<String> trending = FragmentHost.texts(home.recyclerView);
        assertTrue(trending.toString(), trending.contains("Rao Heights") && trending.contains("Lakeview Towers"));
        assertEquals("Trending properties", home.txtTrending.getText().toString());

        // Taps the first trending card, Rao Heights by the inquiry checked below. The form opens
        // because the session holds no verified number yet.
        FragmentHost.tapAndSettle(backend.server(), () -> home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick());
        VisitorDetailFragment visitor = visitorDialog(home);
        assertNotNull("an unverified visitor is asked for name and number first", visitor);
        visitor.contactInfoFragmentEtName.setText("Karan Mehta");
        visitor.contactInfoFragmentEtMobileNo.setText("9811111111");
        // Verify asks the backend to send an OTP; the OTP panel appears once the backend answers.
        FragmentHost.tapAndSettle(backend.server(), () -> visitor.tvVerifyNumber.performClick());
        waitUntil(() -> visitor.llOtpMain.getVisibility() == View.VISIBLE);
        // Reads the OTP the server issued for this number instead of knowing it in advance.
        // Entering the full OTP completes verification with no further tap.
        String otp = backend.server().lastOtp("9811111111");
        FragmentHost.tapAndSettle(backend.server(), () -> visitor.OTPDialogFragOtp_view.setText(otp));

        // A one-element array lets the lambda keep the intent it found, since lambdas capture only
        // effectively final locals. getNextStartedActivity also removes the intent from the list,
        // so it has to be kept when it is taken.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        Intent details = started[0];
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("propertyId"));
        // The last inquiry row is the one this visitor just made.
        Map<String, Object> inquiry = rows("property_inquiries").get(rows("property_inquiries").size() - 1);
        assertEquals("Karan Mehta", Store.s(inquiry, "user_name"));
        assertEquals("Rao Heights", Store.s(inquiry, "property_name"));
        // A correct OTP saves the number in the session as the verified visitor number.
        assertEquals("9811111111", session.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER));

        PropertyDetailsActivity property = Robolectric.buildActivity(PropertyDetailsActivity.class, details).setup().get();
        // The details screen fetches property 1 from the backend, so the test waits for its name
        // before reading the other fields.
        waitUntil(() -> property.ln_show_layout.getVisibility() == View.VISIBLE && property.propertyName.getText().length() > 0);
        assertEquals("Rao Heights", property.propertyName.getText().toString());
        assertEquals("2 BHK", property.tvPropertyBhk.getText().toString());
    }

    @Test
    public void aWrongOtpRecordsNoInquiry() {
        PropertyMainActivity home = Robolectric.buildActivity(PropertyMainActivity.class).setup().get();
        waitUntil(() -> home.recyclerView.getAdapter() != null);
        FragmentHost.layOut(home.recyclerView);
        // Counts the rows before the attempt, so the check below holds whatever the table starts
        // with.
        int before = rows("property_inquiries").size();
        FragmentHost.tapAndSettle(backend.server(), () -> home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick());
        VisitorDetailFragment visitor = visitorDialog(home);
        visitor.contactInfoFragmentEtName.setText("Karan Mehta");
        visitor.contactInfoFragmentEtMobileNo.setText("9811111111");
        FragmentHost.tapAndSettle(backend.server(), () -> visitor.tvVerifyNumber.performClick());
        waitUntil(() -> visitor.llOtpMain.getVisibility() == View.VISIBLE);
        // Uses whichever of two fixed codes differs from the issued OTP, so the entry can never
        // match by chance.
        String wrong = backend.server().lastOtp("9811111111").equals("000000") ? "111111" : "000000";
        FragmentHost.tapAndSettle(backend.server(), () -> visitor.OTPDialogFragOtp_view.setText(wrong));
        waitUntil(() -> "Invalid OTP".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(before, rows("property_inquiries").size());
        assertEquals("the number stays unverified", "", session.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER));
    }

    @Test
    public void verifiedVisitorRegistersInterestInAnExpo() {
        // Marks the session as verified directly, skipping the OTP steps tested above.
        PropertyVisitor.verified(session, "Karan Mehta", "9811111111");
        // Fetches the home reply with the app's own REST client and blocks on the result, to get a
        // real expo object for the screen's extra.
        PropertyHomeActivityResponse home = RestClient.createService(RestCall.class, session.getBaseUrl(), VariableBag.MAIN_KEY)
                .GetCredaiHomeProperty("getHomeProperty", "1", "1", "+91", "9811111111").toBlocking().value();
        // expoData is the extra from which the expo screen reads its expo.
        Intent open = new Intent().putExtra("expoData", home.getExpo().get(0));
        PropertyExpoDetailsActivity expo = Robolectric.buildActivity(PropertyExpoDetailsActivity.class, open).setup().get();
        assertEquals("Pune Property Expo", expo.binding.txtExpoName.getText().toString());
        expo.binding.btnInterested.performClick();
        // Runs the commit that shows the visitor form under the tag expoInterest.
        expo.getSupportFragmentManager().executePendingTransactions();
        VisitorDetailFragment visitor = (VisitorDetailFragment) expo.getSupportFragmentManager().findFragmentByTag("expoInterest");
        // With a verified number, the form offers its submit action at once instead of the OTP
        // step.
        assertEquals("a verified number submits at once", View.VISIBLE, visitor.contactInfoFragmentTvAdd.getVisibility());
        FragmentHost.tapAndSettle(backend.server(), () -> visitor.contactInfoFragmentTvAdd.performClick());
        // The interested button hides only after the backend accepts the interest, so the test
        // waits for it.
        waitUntil(() -> expo.binding.btnInterested.getVisibility() == View.GONE);
        // Row 0 is this submission because the table holds only what this test added.
        Map<String, Object> interest = rows("expo_interests").get(0);
        assertEquals("1", Store.s(interest, "property_expo_id"));
        assertEquals("9811111111", Store.s(interest, "user_mobile"));
        assertFalse(rows("expo_interests").isEmpty());
    }

    @Test
    public void upcomingExposShowWithoutSliders() {
        // Emptying the sliders shows that the expo section does not depend on them; the expo pager
        // still shows one indicator for the one expo.
        synchronized (backend.server().store()) {
            backend.server().store().table("property_sliders").clear();
        }
        PropertyMainActivity home = Robolectric.buildActivity(PropertyMainActivity.class).setup().get();
        waitUntil(() -> home.ns_credai_main.getVisibility() == View.VISIBLE && home.recyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, home.txtUpcomingExpo.getVisibility());
        assertEquals(1, home.viewpagerExpo.getIndicatorCount());
    }

    @Test
    public void theGalleryShowsItsPhotosAfterARotation() {
        // Tab 1 is the gallery; the pager's adapter tags its fragment f1.
        ActivityController<PropertyDetailsActivity> property = rotatedOnTab(1);
        PropertyGalleryFragment gallery = (PropertyGalleryFragment) property.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(View.VISIBLE, gallery.binding.rvGallery.getVisibility());
        // After recreation the adapter still holds both photos, so the gallery shows its data
        // again.
        assertEquals(2, gallery.binding.rvGallery.getAdapter().getItemCount());
    }

    @Test
    public void theDescriptionAndReviewsShowAgainAfterARotation() {
        // Rotates while the reviews tab is showing. The description page was shown first, so both
        // f0 and f2 must come back with their content.
        ActivityController<PropertyDetailsActivity> property = rotatedOnTab(2);
        PropertyDescriptionFragment description = (PropertyDescriptionFragment) property.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Rao Heights by the builder, ready in 2028.", description.binding.txtShortDescription.getText().toString());
        PropertyReviewFragment reviews = (PropertyReviewFragment) property.get().getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals(View.VISIBLE, reviews.binding.rvReviewFragment.getVisibility());
        assertEquals(1, reviews.binding.rvReviewFragment.getAdapter().getItemCount());
    }

    @Test
    public void aPropertyWithoutFloorPlansHidesTheFloorPlanButton() {
        synchronized (backend.server().store()) {
            // An empty floor_plan list for property 1 must make the details hide the floor plan
            // button.
            backend.server().store().one("properties", "property_id", "1").put("floor_plan", new ArrayList<>());
        }
        PropertyDetailsActivity property = Robolectric.buildActivity(PropertyDetailsActivity.class, new Intent().putExtra("propertyId", "1")).setup().get();
        // Waits until the name is set, which shows the reply is bound before the button's
        // visibility is read.
        waitUntil(() -> property.propertyName.getText().length() > 0);
        assertEquals(View.GONE, property.btnFloorPlan.getVisibility());
    }

    @Test
    public void theVisitorFormSurvivesARotation() {
        ActivityController<PropertyMainActivity> controller = Robolectric.buildActivity(PropertyMainActivity.class).setup();
        PropertyMainActivity home = controller.get();
        waitUntil(() -> home.recyclerView.getAdapter() != null);
        FragmentHost.layOut(home.recyclerView);
        FragmentHost.tapAndSettle(backend.server(), () -> home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick());
        assertNotNull(visitorDialog(home));
        // recreate runs the full destroy-and-create cycle with saved state, as a rotation does.
        // The form is then looked up in the new activity's fragment manager.
        controller.recreate();
        VisitorDetailFragment restored = visitorDialog(controller.get());
        // The restored form must keep property_id 1 and isProperty, so its submit still targets
        // that property and not an expo.
        assertEquals("the form still asks for the same property", "1", restored.property_id);
        assertTrue(restored.isProperty);
    }

    /** The property's screen, rotated while the given tab showed, with the property shown again. */
    private static ActivityController<PropertyDetailsActivity> rotatedOnTab(int tab) {
        // Opens property 1 and waits for its name, so the tabs exist before one is selected.
        ActivityController<PropertyDetailsActivity> property = Robolectric.buildActivity(PropertyDetailsActivity.class, new Intent().putExtra("propertyId", "1")).setup();
        waitUntil(() -> property.get().propertyName.getText().length() > 0);
        property.get().tabLayout.getTabAt(tab).select();
        // The pager adds each tab's fragment under f plus its position. Waiting for it ensures
        // that fragment existed when the activity was recreated.
        waitUntil(() -> property.get().getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        property.recreate();
        // The new activity loads the property again, and waiting for its name gives the rebuilt
        // tabs time to bind.
        waitUntil(() -> "Rao Heights".equals(property.get().propertyName.getText().toString()));
        return property;
    }
}
