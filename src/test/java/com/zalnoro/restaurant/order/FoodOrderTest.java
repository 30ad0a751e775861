/*
 * Tests the restaurant flow reached from the home menu. openSpiceGarden() taps through the
 * dashboard, the order history screen and its restaurant list to one restaurant's menu. Tests use
 * the row buttons to add, raise or lower dishes, then open the cart sheet. Results are checked in
 * the store tables restaurant_carts, restaurant_orders and restaurant_order_products for user "1".
 * Each screen is built from the intent its predecessor recorded, since Robolectric does not launch
 * started activities itself.
 */
package com.zalnoro.restaurant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * J71: from the home menu's restaurant entry a member picks a restaurant, puts dishes in the cart,
 * opens the cart and places the order; taking the last dish out again leaves an empty cart that
 * the cart sheet closes on.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {

    /**
     * Each test starts from its own store, so the count of one existing order for user "1" holds
     * at the start of every test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Home → "Restaurant" → the restaurant list → Spice Garden's menu, as the member taps through. */
    private RestaurantHomeActivity openSpiceGarden() {
        // HomeSession.open gives the dashboard of member "1", whose menu grid holds the
        // "Restaurant" entry.
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "Restaurant").performClick();
        OrderHistoryActivity orders = Robolectric.buildActivity(OrderHistoryActivity.class, HomeSession.started(home, OrderHistoryActivity.class)).setup().get();
        assertEquals("Restaurant", orders.getSupportActionBar().getTitle().toString());
        // The restaurant list is the NewOrderFragment placed in the order history container, and
        // its adapter is set once the restaurants arrive.
        NewOrderFragment list = (NewOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.order_history_container);
        Ui.until("the restaurants", () -> list.restaurantListAdapter != null);
        HomeSession.rowWith(list.recyData, "Spice Garden").performClick();
        RestaurantHomeActivity menu = Robolectric.buildActivity(RestaurantHomeActivity.class, HomeSession.started(orders, RestaurantHomeActivity.class)).setup().get();
        Ui.until("the menu", () -> menu.recy_comment.getAdapter() != null);
        assertEquals("Spice Garden", menu.tvServiceProviderName.getText().toString());
        return menu;
    }

    /**
     * The rows for user "1" in restaurant_carts; one row per distinct dish, with the count in
     * cart_quantity.
     */
    private List<Map<String, Object>> cart() {
        return backend.server().store().where("restaurant_carts", "user_id", "1");
    }

    /**
     * Clicks the button with the given id inside one menu row.
     */
    private static void tap(View row, int button) {
        row.findViewById(button).performClick();
    }

    @Test
    public void memberOrdersDishesFromTheCart() {
        RestaurantHomeActivity menu = openSpiceGarden();
        View paneer = HomeSession.rowWith(menu.recy_comment, "Paneer butter masala");
        tap(paneer, R.id.product_add);
        Ui.until("the dish in the cart", () -> cart().size() == 1);
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        // The plus button on a dish already in the cart raises cart_quantity from 1 to 2 instead
        // of adding a second row.
        tap(HomeSession.rowWith(menu.recy_comment, "Paneer butter masala"), R.id.product_plus);
        Ui.until("two of it", () -> "2".equals(Store.s(cart().get(0), "cart_quantity")));
        tap(HomeSession.rowWith(menu.recy_comment, "Butter naan"), R.id.product_add);
        Ui.until("the bread in the cart", () -> cart().size() == 2);

        // FragmentHost.tapAndSettle performs the view-cart click with the server, after which the
        // activity holds the sheet in cartOrderListDialogFragment.
        FragmentHost.tapAndSettle(backend.server(), menu.linLayViewCart::performClick);
        CartOrderListDialogFragment sheet = menu.cartOrderListDialogFragment;
        Ui.until("the cart", () -> sheet.recyData.getVisibility() == View.VISIBLE);
        // The total counts cart rows, so two dishes with three pieces read "2 items", and the line
        // must end in 480; the text is also the failure message.
        assertTrue(sheet.tvTotalCart.getText().toString(), sheet.tvTotalCart.getText().toString().matches("2 items \\| .*480"));
        // Laying out the sheet's list binds its rows so their texts can be read.
        FragmentHost.layOut(sheet.recyData);
        assertTrue(Ui.texts(sheet.recyData).contains("Butter naan"));

        sheet.getView().findViewById(R.id.cart_place_order).performClick();
        // The store already holds one order for this member, so two rows means the new order is
        // in, and index 1 is that order.
        Ui.until("the order", () -> backend.server().store().where("restaurant_orders", "user_id", "1").size() == 2);
        Ui.until("the placed message", () -> "Your order is placed".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.server().store().where("restaurant_orders", "user_id", "1").get(1);
        assertEquals("4", Store.s(order, "service_provider_user_id"));
        assertEquals("480", Store.s(order, "order_total"));
        // One product row per cart row, and the cart must be empty once the order is placed.
        assertEquals(2, backend.server().store().where("restaurant_order_products", "restaurant_order_id", Store.s(order, "restaurant_order_id")).size());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void restaurantsComingAfterTheMemberLeftTheirTabAreNoCrash() throws InterruptedException {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "Restaurant").performClick();
        Intent open = HomeSession.started(home, OrderHistoryActivity.class);
        // the restaurants come back only once the member is on the "My orders" tab
        assertEquals(null, Ui.backgroundCrash(() -> FragmentHost.tapAndSettle(backend.server(), () -> {
            OrderHistoryActivity orders = Robolectric.buildActivity(OrderHistoryActivity.class, open).setup().get();
            ((TabLayout) orders.findViewById(R.id.order_history_tabs)).getTabAt(1).select();
        })));
    }

    @Test
    public void takingTheLastDishOutEmptiesTheCartAndTheCartSheetCloses() {
        RestaurantHomeActivity menu = openSpiceGarden();
        tap(HomeSession.rowWith(menu.recy_comment, "Dal tadka"), R.id.product_add);
        Ui.until("the dish in the cart", () -> cart().size() == 1);
        // Minus at quantity 1 removes the cart row entirely rather than leaving a zero quantity.
        tap(HomeSession.rowWith(menu.recy_comment, "Dal tadka"), R.id.product_minus);
        Ui.until("the empty cart", () -> cart().isEmpty());

        FragmentHost.tapAndSettle(backend.server(), menu.linLayViewCart::performClick);
        CartOrderListDialogFragment sheet = menu.cartOrderListDialogFragment;
        // The sheet is first added and then closes on its own once it finds the cart empty.
        assertTrue(sheet.isAdded());
        Ui.until("the sheet to close", () -> !sheet.isAdded());
        // No order is placed, so the member still has only the one existing order.
        assertEquals(1, backend.server().store().where("restaurant_orders", "user_id", "1").size());
    }
}
