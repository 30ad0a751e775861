/*
 * Logs member 1 in, opens the offers screen and follows its links into the category, all-stores
 * and store-offer screens, each built from the intent the previous screen started. Rows are read
 * through a helper that lays the RecyclerView out at a fixed size before asking for a position's
 * holder, since holders exist only after layout.
 */
package com.zalnoro.offer;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.offer.activity.AllStoreActivity;
import com.zalnoro.offer.activity.CategoryOffersActivity;
import com.zalnoro.offer.activity.OfferActivity;
import com.zalnoro.offer.activity.StoreOffersActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: partner offer categories and popular stores, a category's offers, and every store. */
@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberBrowsesCategoriesAndOpensACategorysOffers() {
        OfferActivity offers = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // Both adapters are set only once their data has come, so the wait needs both non-null
        // before counting rows.
        waitUntil(() -> offers.offerCategoryAdapter != null && offers.storeAdapter != null);
        assertEquals("Categories", offers.tvCategories.getText().toString());
        // Three categories; the first, clicked below, opens as Groceries.
        assertEquals(3, offers.rvOfferCategory.getAdapter().getItemCount());
        // only the popular stores on this screen
        assertEquals(2, offers.rvStores.getAdapter().getItemCount());
        assertEquals("Gadget Hub", text(offers.rvStores, 1, R.id.itemOfferTileTvName));

        // The category screen is built from the intent this click started; its offers fill in
        // later, hence the wait for the adapter.
        row(offers.rvOfferCategory, 0).performClick();
        Intent toCategory = shadowOf(offers).getNextStartedActivity();
        CategoryOffersActivity category = Robolectric.buildActivity(CategoryOffersActivity.class, toCategory).setup().get();
        RecyclerView list = category.findViewById(R.id.offerListRecy);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("Groceries", category.getSupportActionBar().getTitle().toString());
        assertEquals("10% off on fruits", text(list, 0, R.id.itemOfferTvTitle));
        assertEquals("FRESH10", text(list, 0, R.id.itemOfferTvCoupon));
    }

    @Test
    public void viewAllStoresListsEveryStoreAndItsOffers() {
        OfferActivity offers = Robolectric.buildActivity(OfferActivity.class).setup().get();
        waitUntil(() -> offers.storeAdapter != null);
        offers.tvViewAllStores.performClick();
        Intent toAll = shadowOf(offers).getNextStartedActivity();
        AllStoreActivity all = Robolectric.buildActivity(AllStoreActivity.class, toAll).setup().get();
        RecyclerView stores = all.findViewById(R.id.offerListRecy);
        // No wait: the all-stores list already holds three stores, one more than the popular row,
        // when setup returns.
        assertEquals(3, stores.getAdapter().getItemCount());

        // The third store's row opens its offers, which must be Style Street's.
        row(stores, 2).performClick();
        StoreOffersActivity store = Robolectric.buildActivity(StoreOffersActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        RecyclerView list = store.findViewById(R.id.offerListRecy);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("Flat Rs. 300 off", text(list, 0, R.id.itemOfferTvTitle));
        assertEquals("Style Street", text(list, 0, R.id.itemOfferTvStore));
    }

    /**
     * Measures at exact 1000 by 2000 and lays out, so findViewHolderForAdapterPosition can return
     * the row's holder for a visible position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads one text view of the laid-out row, by view id.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
