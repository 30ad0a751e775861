/*
 * Tests the reviews tab of property 1 against the rule's backend, for a visitor verified in
 * @Before as Karan Mehta with mobile 9811111111. reviewsTab fetches the property's details with a
 * blocking REST call and hosts a review fragment built from them. That fragment's reload callback
 * sets the reloaded flag. openAddReview opens the add-review sheet, which lives in the review
 * fragment's child fragment manager. Two tests go through PropertyDetailsActivity instead and
 * recreate it, to check that the sheet and the reload still work after rotation. Results are read
 * from the store's property_reviews table, which holds one seeded review for property 1.
 */
package com.zalnoro.property;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.property.fragment.PropertyAddReviewsFragment;
import com.zalnoro.property.fragment.PropertyReviewFragment;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.PropertyVisitor;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * J87: a verified visitor reviews a property from its reviews tab (the tab PropertyDetailsActivity
 * fills from the property's details).
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyReviewTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private PreferenceManager session;
    /**
     * Only the callback given in reviewsTab sets this flag. It stays false until a submitted
     * review asks for a reload, so tests can wait on it.
     */
    private boolean reloaded;

    @Before
    public void visitor() {
        // The verified name and mobile here are the values the stored review must carry in
        // visitorAddsARatedReview.
        session = PropertyVisitor.open(backend.server());
        PropertyVisitor.verified(session, "Karan Mehta", "9811111111");
    }

    private AppCompatActivity reviewsTab() {
        // This calls getPropertyDetails for property "1" with the visitor's "+91" mobile.
        // toBlocking().value() waits for the single reply, so the fragment is built from backend
        // data before it is shown.
        PropertyDetailsResponse details = RestClient.createService(RestCall.class, session.getBaseUrl(), VariableBag.MAIN_KEY)
                .GetPropertyDetails("getPropertyDetails", "1", "+91", "9811111111", "1").toBlocking().value();
        PropertyReviewFragment reviews = new PropertyReviewFragment(details.getReviews(), details.getPropertyId());
        // The callback only records that a reload was requested. This lets the test check
        // reloading without a details activity.
        reviews.setUp(() -> reloaded = true);
        return FragmentHost.show(reviews);
    }

    private PropertyAddReviewsFragment openAddReview(AppCompatActivity host) {
        // The hosted fragment is looked up under "MY_FRAGMENT". The add sheet is a child fragment,
        // so the helper waits until the child manager is not empty and takes its first fragment.
        PropertyReviewFragment reviews = (PropertyReviewFragment) host.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        reviews.binding.txtAddReview.performClick();
        waitUntil(() -> !reviews.getChildFragmentManager().getFragments().isEmpty());
        return (PropertyAddReviewsFragment) reviews.getChildFragmentManager().getFragments().get(0);
    }

    private List<Map<String, Object>> reviewsOf(String propertyId) {
        // Reads hold the store's monitor, like the seeding in PropertyPointsTest, so they do not
        // interleave with other code that synchronizes on the store.
        synchronized (backend.server().store()) {
            return backend.server().store().where("property_reviews", "property_id", propertyId);
        }
    }

    @Test
    public void visitorAddsARatedReview() {
        AppCompatActivity host = reviewsTab();
        PropertyReviewFragment reviews = (PropertyReviewFragment) host.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        // Laying out the list binds its rows, so the seeded review's text can be found among them.
        FragmentHost.layOut(reviews.binding.rvReviewFragment);
        assertTrue(FragmentHost.texts(reviews.binding.rvReviewFragment).contains("Good layout and light."));

        // The rating is 4, and the message is padded with spaces. The checks below expect the
        // stored message trimmed and the rating stored as "4.0".
        PropertyAddReviewsFragment add = openAddReview(host);
        ((RatingBar) add.getView().findViewById(com.zalnoro.R.id.rateBar)).setRating(4f);
        ((EditText) add.getView().findViewById(com.zalnoro.R.id.etReview)).setText("  Close to the metro.  ");
        // Waiting on reloaded after the tap shows that the fragment handled the backend's reply
        // before the store is read.
        FragmentHost.tapAndSettle(backend.server(), () -> add.contactInfoFragmentLlBtnAdd.performClick());
        waitUntil(() -> reloaded);

        List<Map<String, Object>> stored = reviewsOf("1");
        // There are two rows: the seeded review and this one, which is taken as the second.
        assertEquals(2, stored.size());
        Map<String, Object> review = stored.get(1);
        assertEquals("Karan Mehta", Store.s(review, "user_name"));
        assertEquals("9811111111", Store.s(review, "user_mobile"));
        assertEquals("Close to the metro.", Store.s(review, "review_message"));
        assertEquals("4.0", Store.s(review, "review_rating"));
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReviewSheetSurvivesARotation() {
        // The details activity is built for property 1. A non-empty property name shows that its
        // details have arrived. Tab 2 is the reviews tab, whose page is tagged "f2".
        ActivityController<PropertyDetailsActivity> property = Robolectric.buildActivity(PropertyDetailsActivity.class, new Intent().putExtra("propertyId", "1")).setup();
        waitUntil(() -> property.get().propertyName.getText().length() > 0);
        property.get().tabLayout.getTabAt(2).select();
        waitUntil(() -> property.get().getSupportFragmentManager().findFragmentByTag("f2") != null);
        PropertyReviewFragment reviews = (PropertyReviewFragment) property.get().getSupportFragmentManager().findFragmentByTag("f2");
        reviews.binding.txtAddReview.performClick();
        waitUntil(() -> !reviews.getChildFragmentManager().getFragments().isEmpty());
        // The activity is recreated while the sheet is open. The sheet must then be found again
        // under "ADD REVIEW" in the child manager of the new "f2" page, and its submit must still
        // reach the store.
        property.recreate();
        PropertyAddReviewsFragment add = (PropertyAddReviewsFragment) property.get().getSupportFragmentManager().findFragmentByTag("f2")
                .getChildFragmentManager().findFragmentByTag("ADD REVIEW");
        add.rateBar.setRating(5f);
        FragmentHost.tapAndSettle(backend.server(), () -> add.contactInfoFragmentLlBtnAdd.performClick());
        waitUntil(() -> reviewsOf("1").size() == 2);
    }

    @Test
    public void aReviewAddedAfterARotationReloadsTheProperty() {
        ActivityController<PropertyDetailsActivity> property = Robolectric.buildActivity(PropertyDetailsActivity.class, new Intent().putExtra("propertyId", "1")).setup();
        waitUntil(() -> property.get().propertyName.getText().length() > 0);
        property.get().tabLayout.getTabAt(2).select();
        waitUntil(() -> property.get().getSupportFragmentManager().findFragmentByTag("f2") != null);
        // Here the rotation comes before the sheet is opened. The wait on the property name is
        // repeated because the recreated activity loads its details again.
        property.recreate();
        waitUntil(() -> property.get().propertyName.getText().length() > 0);
        PropertyReviewFragment reviews = (PropertyReviewFragment) property.get().getSupportFragmentManager().findFragmentByTag("f2");
        reviews.binding.txtAddReview.performClick();
        waitUntil(() -> !reviews.getChildFragmentManager().getFragments().isEmpty());
        PropertyAddReviewsFragment add = (PropertyAddReviewsFragment) reviews.getChildFragmentManager().findFragmentByTag("ADD REVIEW");
        add.rateBar.setRating(5f);
        FragmentHost.tapAndSettle(backend.server(), () -> add.contactInfoFragmentLlBtnAdd.performClick());
        // The recreated activity's review fragment must end up with two items, which can only
        // happen if the property is fetched again after the submit.
        waitUntil(() -> property.get().propertyReviewFragment.reviewItems.size() == 2);
    }

    @Test
    public void aReviewNeedsARating() {
        // No rating is set, so the sheet must refuse the submit.
        AppCompatActivity host = reviewsTab();
        PropertyAddReviewsFragment add = openAddReview(host);
        ((EditText) add.getView().findViewById(com.zalnoro.R.id.etReview)).setText("No stars given");
        // This is a plain click rather than tapAndSettle, because the refused submit should send
        // nothing to the backend.
        add.contactInfoFragmentLlBtnAdd.performClick();
        assertEquals("Rate this", ShadowToast.getTextOfLatestToast());
        assertEquals("only the seeded review", 1, reviewsOf("1").size());
        // The sheet's view is still visible, so the refusal leaves the user on the form.
        assertEquals("the sheet stays open", View.VISIBLE, add.getView().getVisibility());
    }

    @Test
    public void aSignedInMemberGetsNoReviewLink() {
        // With a registered user id set before the tab is built, the session counts as a signed-in
        // member, and the tab must hide the add-review link.
        session.setRegisteredUserId("1");
        AppCompatActivity host = reviewsTab();
        PropertyReviewFragment reviews = (PropertyReviewFragment) host.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        assertEquals(View.GONE, reviews.binding.txtAddReview.getVisibility());
    }
}
