/*
 * Delivers network replies for the restaurant ordering screens back to the screen objects that
 * asked for them. Each instance pairs an rx Subscriber with a payload and an integer id. run()
 * switches on that id, casts the subscriber to the one subscriber type for that id, reaches its
 * screen through this$0, and toggles loader, list, no-data and cart-bar views. List replies build
 * and attach a RecyclerView adapter with a click listener, cart replies parse the item count to
 * show or hide the bottom bar, and failures toast the server message. The caller must pass an id
 * that matches both the subscriber and the payload types, because nothing checks them before the
 * casts.
 */
package com.zalnoro.restaurant.order;

import a.a.a.a.a$$ExternalSyntheticOutline0;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CartResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.OrderHistoryListResponse;
import com.zalnoro.networkResponce.RemoveCartResponse;
import com.zalnoro.networkResponce.RestaurantCartResponse;
import com.zalnoro.networkResponce.RestaurantOrderProductResponse;
import com.zalnoro.networkResponce.RestaurantProductResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantCategoryResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.networkResponce.TableBookingListResponse;
import com.zalnoro.restaurant.order.adapter.OrderHistoryListAdapter;
import com.zalnoro.restaurant.order.adapter.RestaurantCartProductItemAdapter;
import com.zalnoro.restaurant.order.adapter.RestaurantHistoryProductItemAdapter;
import com.zalnoro.restaurant.order.adapter.RestaurantListAdapter;
import com.zalnoro.restaurant.order.adapter.RestaurantProductCategoryListAdapter;
import com.zalnoro.restaurant.order.adapter.TableBookingListAdapter;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Carries a subscriber in subscriber and a payload in payload, which is a response or, for id 12, a
 * Throwable. Both casts in a branch must match the objects passed with that id.
 */
public final class NewOrderFragmentResponseRunnable implements Runnable {
    /**
     * Selects the branch of run(). It is set once in the constructor and never changed, so an
     * instance always handles the same screen however often it runs.
     */
    public final int classId;
    /**
     * Held as a raw Subscriber and cast in run() to the subscriber type of the chosen id. Its
     * this$0 field is the fragment or activity whose views each branch changes.
     */
    public final Subscriber subscriber;
    /**
     * A response object, or a Throwable for id 12. Ids 1, 4, 6 to 9, 12, 14, 15 and the default
     * branch use it without a null check, so for those ids it must not be null. Ids 0, 2, 3, 5,
     * 10, 11 and 13 test it for null first.
     */
    public final Object payload;

    /**
     * The argument order is subscriber, payload, then id, while the fields declare the id first.
     * All three are stored as given, with no checks.
     */
    public NewOrderFragmentResponseRunnable(Subscriber subscriber, Object obj, int i) {
        this.classId = i;
        this.subscriber = subscriber;
        this.payload = obj;
    }

    // Handles a network response on the UI thread; classId selects the screen.
    @Override
    public final void run() {
        // Ids run 0 to 15 by name; any other id is handled by the RestaurantProductListActivity$4
        // branch.
        switch (this.classId) {
            // Provider list for NewOrderFragment. A non-empty provider list fills recyData, and
            // anything else shows linNoData.
            case 0: {
                // this$0 on this subscriber is the NewOrderFragment whose views and adapter field
                // are changed below.
                NewOrderFragment$2 subscriber = (NewOrderFragment$2) this.subscriber;
                ServiceProviderDetailsResponse response = (ServiceProviderDetailsResponse) this.payload;
                // The spinner is stopped before the check, so both outcomes end the refresh.
                subscriber.this$0.swipe.setRefreshing(false);
                // A null response, a null list and an empty list all take the else branch, so a
                // failed reply and an empty one look the same on screen.
                if (response != null && response.getLocalServiceProvider() != null
                        && response.getLocalServiceProvider().size() > 0) {
                    // The loader and no-data views are hidden before the list and the search/cart
                    // bar are shown, so only one of the three states is visible at a time.
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.linNoData.setVisibility(View.GONE);
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    NewOrderFragment fragment = subscriber.this$0;
                    // A new adapter is made on every reply and stored on the fragment, which
                    // replaces the earlier one, so the field always holds the adapter that is
                    // currently attached.
                    fragment.restaurantListAdapter = new RestaurantListAdapter(fragment.requireActivity(),
                            response.getLocalServiceProvider());
                    fragment.recyData.setAdapter(fragment.restaurantListAdapter);
                    // With id 1, a tapped provider opens RestaurantHomeActivity from this
                    // fragment.
                    fragment.restaurantListAdapter.setUpListner(new NewOrderFragmentStaffRefreshListener(subscriber, 1));
                } else {
                    // In the empty state the search/cart bar is hidden together with the list.
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                    subscriber.this$0.recyData.setVisibility(View.GONE);
                    subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                // this$0 is the CartOrderListDialogFragment. Both outcomes below cast its
                // requireActivity() to RestaurantHomeActivity, so the dialog must be hosted by
                // that activity or a ClassCastException is thrown.
                CartOrderListDialogFragment$1 subscriber = (CartOrderListDialogFragment$1) this.subscriber;
                // This branch needs a non-null response. Unlike id 0, it calls getCartProducts
                // directly.
                RestaurantCartResponse response = (RestaurantCartResponse) this.payload;
                // An empty or missing cart list hides the view-cart bar and closes the dialog
                // after asking for categories again.
                if (response.getCartProducts() != null && response.getCartProducts().size() > 0) {
                    // psBarLoad is hidden only on the non-empty path. The empty path dismisses the
                    // dialog instead of hiding the loader.
                    subscriber.this$0.psBarLoad.setVisibility(View.GONE);
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    subscriber.this$0.linLayViewCart.setVisibility(View.VISIBLE);
                    // The adapter is a local here and is not stored on the dialog. The click
                    // listener built below receives both the subscriber and the whole response.
                    RestaurantCartProductItemAdapter adapter = new RestaurantCartProductItemAdapter(subscriber.this$0.requireActivity(),
                            response.getCartProducts());
                    subscriber.this$0.recyData.setAdapter(adapter);
                    // The divider is added at most once. Repeated cart refreshes reuse recyData,
                    // and the count check stops a second decoration from being stacked on it.
                    RecyclerView recyData = subscriber.this$0.recyData;
                    // DividerItemDecoration orientation 1 is VERTICAL.
                    if (recyData.getItemDecorationCount() == 0) {
                        recyData.addItemDecoration(new DividerItemDecoration(recyData.getContext(), 1));
                    }
                    adapter.setOnClickListener(new CartOrderListDialogFragment$1$2(subscriber, response));
                    // The builder starts with the count and a space. "items" is used only when the
                    // size is above 1, so 2 gives "items" and 1 gives "item". Currency and total
                    // are appended last with nothing between them.
                    int size = response.getCartProducts().size();
                    TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                    StringBuilder builder = new StringBuilder();
                    builder.append(size);
                    builder.append(" ");
                    if (size > 1) {
                        // The helper gets the preference manager, the key "items", the builder and
                        // the " | " separator. With 3 products the builder holds "3 " before this
                        // call, and the currency and total are appended to the same builder
                        // afterwards.
                        GameListAdpterHelpers.m(subscriber.this$0.preferenceManager, "items", builder, " | ");
                    } else {
                        GameListAdpterHelpers.m(subscriber.this$0.preferenceManager, "item", builder, " | ");
                    }
                    // The currency string is read from the dialog's preference manager on each
                    // reply, and getTotalAmount() is appended as returned, with no formatting.
                    tvTotalCart.setText(builder.append(subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.CURRENCY))
                            .append("").append(response.getTotalAmount()).toString());
                    ((RestaurantHomeActivity) subscriber.this$0.requireActivity()).getApiCallCategory();
                } else {
                    ((RestaurantHomeActivity) subscriber.this$0.requireActivity()).getApiCallCategory();
                    // On an empty cart the dialog closes itself after hiding its view-cart bar.
                    // The category request just above is made on this path as well as on the
                    // non-empty one.
                    subscriber.this$0.linLayViewCart.setVisibility(View.GONE);
                    subscriber.this$0.dismiss();
                }
                return;
            }
            // Current orders for CurrentOrderFragment. They are shown through
            // OrderHistoryListAdapter, which is stored on the fragment.
            case 2: {
                CurrentOrderFragment$2 subscriber = (CurrentOrderFragment$2) this.subscriber;
                OrderHistoryListResponse response = (OrderHistoryListResponse) this.payload;
                // On success the branch returns early. The four lines after the block make up the
                // empty-result state.
                if (response != null && response.getOrderHistory() != null && response.getOrderHistory().size() > 0) {
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.linNoData.setVisibility(View.GONE);
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    CurrentOrderFragment fragment = subscriber.this$0;
                    // The adapter is given the fragment's preferenceManager as well as the order
                    // list. A new adapter replaces the stored one on each reply.
                    fragment.orderHistoryListAdapter = new OrderHistoryListAdapter(fragment.requireActivity(),
                            response.getOrderHistory(), fragment.preferenceManager);
                    fragment.recyData.setAdapter(fragment.orderHistoryListAdapter);
                    // The listener is built from the subscriber, so it reaches the fragment
                    // through this$0.
                    fragment.orderHistoryListAdapter.setOnClickListener(new CurrentOrderFragment$2$1(subscriber));
                    return;
                }
                // Reached for a null response, a null order list or an empty one.
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                return;
            }
            // HistoryOrderFragment's list is filled from getTableBooking() through a
            // TableBookingListAdapter.
            case 3: {
                HistoryOrderFragment$2 subscriber = (HistoryOrderFragment$2) this.subscriber;
                TableBookingListResponse response = (TableBookingListResponse) this.payload;
                // Table bookings are listed without a click listener.
                if (response != null && response.getTableBooking() != null && response.getTableBooking().size() > 0) {
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.linNoData.setVisibility(View.GONE);
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    HistoryOrderFragment fragment = subscriber.this$0;
                    // The adapter also takes the fragment's preferenceManager, and it is stored in
                    // tableBookingListAdapter, replacing any earlier one.
                    fragment.tableBookingListAdapter = new TableBookingListAdapter(fragment.requireActivity(),
                            response.getTableBooking(), fragment.preferenceManager);
                    fragment.recyData.setAdapter(fragment.tableBookingListAdapter);
                    return;
                }
                // Empty state, with the same four views and values as ids 0 and 2.
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                return;
            }
            // Products of one placed order, shown in OrderHistoryListDialogFragment.
            case 4: {
                OrderHistoryListDialogFragment$1 subscriber = (OrderHistoryListDialogFragment$1) this.subscriber;
                // This id needs a non-null reply, because getOrderProductList() is called without
                // a null check.
                RestaurantOrderProductResponse response = (RestaurantOrderProductResponse) this.payload;
                // The loader hides for every reply; a null or empty product list changes nothing
                // else.
                subscriber.this$0.psBarLoad.setVisibility(View.GONE);
                if (response.getOrderProductList() != null && response.getOrderProductList().size() > 0) {
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    RestaurantHistoryProductItemAdapter adapter = new RestaurantHistoryProductItemAdapter(subscriber.this$0.requireActivity(),
                            response.getOrderProductList(), response.isRating());
                    subscriber.this$0.recyData.setAdapter(adapter);
                    RecyclerView recyData = subscriber.this$0.recyData;
                    // Unlike id 1, no getItemDecorationCount check guards this call, so each reply
                    // that reaches here adds one more divider to recyData.
                    recyData.addItemDecoration(new DividerItemDecoration(recyData.getContext(), 1));
                    // The label is built as in id 1. With 1 product the builder starts as "1 " and
                    // gets the key "item", and with 4 it starts as "4 " and gets "items". The
                    // currency and getTotalAmount() follow.
                    int size = response.getOrderProductList().size();
                    TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                    StringBuilder builder = new StringBuilder();
                    builder.append(size);
                    builder.append(" ");
                    if (size > 1) {
                        GameListAdpterHelpers.m(subscriber.this$0.preferenceManager, "items", builder, " | ");
                    } else {
                        GameListAdpterHelpers.m(subscriber.this$0.preferenceManager, "item", builder, " | ");
                    }
                    tvTotalCart.setText(builder.append(subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.CURRENCY))
                            .append("").append(response.getTotalAmount()).toString());
                    // The listener is set after the adapter is attached, and it receives only the
                    // subscriber, not the response.
                    adapter.setOnClickListener(new OrderHistoryListDialogFragment$1$2(subscriber));
                }
                return;
            }
            // The full menu for RestaurantHomeActivity. Categories, sub categories and products
            // arrive as three flat lists and are joined into a tree before display.
            case 5: {
                RestaurantHomeActivity$2 subscriber = (RestaurantHomeActivity$2) this.subscriber;
                // Null is tested for here, so a null reply goes straight to the no-data state at
                // the end of the branch.
                ServiceProviderRestaurantMenuResponse response = (ServiceProviderRestaurantMenuResponse) this.payload;
                // All three lists must be non-empty. If any one is null or empty, the no-data
                // state is shown with the app bar visible.
                if (response != null
                        && response.getRestaurantCategoryList() != null
                        && response.getRestaurantCategoryList().size() > 0
                        && response.getRestaurantSubCategoryList() != null
                        && response.getRestaurantSubCategoryList().size() > 0
                        && response.getRestaurantProductList() != null
                        && response.getRestaurantProductList().size() > 0) {
                    // The vendor id and the full product list are stored before the category tree
                    // is built.
                    subscriber.this$0.LastVendorId = response.getVendorId();
                    // searchProductList keeps the flat product list from the reply. The tree built
                    // below holds references to these same product objects.
                    subscriber.this$0.searchProductList = response.getRestaurantProductList();
                    // Attach to each category the sub categories that have products, each with its products.
                    for (ServiceProviderRestaurantMenuResponse.RestaurantCategory category : response.getRestaurantCategoryList()) {
                        // Ids are compared ignoring case. A sub category is kept only if at least
                        // one product matches its sub category id. With 2 categories, 3 sub
                        // categories and 10 products, at most 60 product comparisons run.
                        ArrayList<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> subCategories = new ArrayList<>();
                        // Set once any sub category of this category gets at least one product.
                        boolean hasSubCategory = false;
                        if (response.getRestaurantSubCategoryList() != null
                                && response.getRestaurantSubCategoryList().size() > 0) {
                            for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory : response.getRestaurantSubCategoryList()) {
                                // getRestaurantProductCategoryId() must not be null on a sub
                                // category, because equalsIgnoreCase is called on it. A null id on
                                // the category never matches, since equalsIgnoreCase(null) returns
                                // false.
                                if (subCategory.getRestaurantProductCategoryId()
                                        .equalsIgnoreCase(category.getRestaurantProductCategoryId())) {
                                    // A fresh product list is made for each matching sub category,
                                    // so sub categories never share one list object.
                                    ArrayList<ServiceProviderRestaurantMenuResponse.RestaurantProduct> products = new ArrayList<>();
                                    if (response.getRestaurantProductList() != null
                                            && response.getRestaurantProductList().size() > 0) {
                                        boolean hasProduct = false;
                                        for (ServiceProviderRestaurantMenuResponse.RestaurantProduct product : response.getRestaurantProductList()) {
                                            // The same rule applies to products. The sub category
                                            // id is the receiver, so it must not be null, while a
                                            // null product id just fails to match.
                                            if (subCategory.getRestaurantProductSubCategoryId()
                                                    .equalsIgnoreCase(product.getRestaurantProductSubCategoryId())) {
                                                // If two sub categories carry the same id ignoring
                                                // case, each of them gets this product, because
                                                // every sub category scans the whole product list.
                                                products.add(product);
                                                hasProduct = true;
                                            }
                                        }
                                        if (hasProduct) {
                                            // Response objects are changed in place, and the
                                            // product list replaces any list the sub category
                                            // already held.
                                            subCategory.setRestaurantProductList(products);
                                            subCategories.add(subCategory);
                                            hasSubCategory = true;
                                        }
                                    }
                                }
                            }
                        }
                        // A category with no matching sub category keeps the sub category list it
                        // arrived with.
                        if (hasSubCategory) {
                            // subCategories holds only the matched sub categories, in the order
                            // they appear in the reply.
                            category.setRestaurantSubCategoryList(subCategories);
                        }
                    }
                    if (response.getRestaurantCategoryList() != null
                            && response.getRestaurantCategoryList().size() > 0) {
                        // appbar is made visible on every outcome of this branch, including the
                        // no-data ones.
                        subscriber.this$0.appbar.setVisibility(View.VISIBLE);
                        subscriber.this$0.ps_bar_load.setVisibility(View.GONE);
                        subscriber.this$0.lin_comment_no_data.setVisibility(View.GONE);
                        subscriber.this$0.recy_comment.setVisibility(View.VISIBLE);
                        // Only categories that share an id with at least one sub category reach
                        // the adapter, and they keep the order of the reply.
                        ArrayList<ServiceProviderRestaurantMenuResponse.RestaurantCategory> categories = new ArrayList<>();
                        // The second pass keeps any category that shares its id with some sub
                        // category, even one that got no products above. Such a category is listed
                        // with its original sub category list.
                        for (ServiceProviderRestaurantMenuResponse.RestaurantCategory category : response.getRestaurantCategoryList()) {
                            if (response.getRestaurantSubCategoryList() != null
                                    && response.getRestaurantSubCategoryList().size() > 0) {
                                boolean hasSubCategory = false;
                                for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory : response.getRestaurantSubCategoryList()) {
                                    if (subCategory.getRestaurantProductCategoryId()
                                            .equalsIgnoreCase(category.getRestaurantProductCategoryId())) {
                                        hasSubCategory = true;
                                    }
                                }
                                if (hasSubCategory) {
                                    // A category is added once, even when several sub categories
                                    // match it, because the flag is tested after the inner loop.
                                    categories.add(category);
                                }
                            }
                        }
                        // If no category qualifies, no adapter is set and the bottom cart bar
                        // keeps its current visibility.
                        if (categories.size() > 0) {
                            // LastVendorId, set at the start of this branch, is passed to the
                            // adapter along with the filtered categories.
                            RestaurantHomeActivity activity = subscriber.this$0;
                            RestaurantProductCategoryListAdapter adapter = new RestaurantProductCategoryListAdapter(activity,
                                    categories, activity.LastVendorId);
                            subscriber.this$0.recy_comment.setAdapter(adapter);
                            // The listener gets the subscriber, so clicks reach
                            // RestaurantHomeActivity through this$0.
                            adapter.setOnClickListener(new RestaurantHomeActivity$2$1(subscriber));
                            // A null or blank count hides the cart bar, and so does a parsed count
                            // of 0 or less.
                            if (response.getTotalCartItems() != null
                                    && response.getTotalCartItems().trim().length() > 0) {
                                // The count must be plain digits. The trim applies only to the
                                // blank check, so Integer.parseInt(" 3") throws
                                // NumberFormatException.
                                int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                                if (totalCartItems > 0) {
                                    subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                                    subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                                    TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                                    // The builder holds the raw count string and one space, for
                                    // example "2 ". No total or currency is appended here, unlike
                                    // ids 1 and 4.
                                    StringBuilder builder = new StringBuilder()
                                            .append(response.getTotalCartItems()).append(" ");
                                    // The text view is passed along with the builder; "items" is
                                    // used for counts above 1, else "item".
                                    if (totalCartItems > 1) {
                                        // Here the TextView itself is passed to the helper in
                                        // place of a separator string, and this branch makes no
                                        // setText call on tvTotalCart.
                                        GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                                "items", builder, tvTotalCart);
                                        // Returns right away, so nothing else in this branch runs
                                        // after the label call.
                                        return;
                                    }
                                    GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                            "item", builder, tvTotalCart);
                                    return;
                                }
                                // A count that parses to 0 or a negative number hides both bottom
                                // views.
                                subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                                subscriber.this$0.viewBottom.setVisibility(View.GONE);
                                return;
                            }
                            // The count string was null or blank, so it is not parsed and the
                            // bottom bar is hidden.
                            subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                            subscriber.this$0.viewBottom.setVisibility(View.GONE);
                        }
                        return;
                    }
                    subscriber.this$0.appbar.setVisibility(View.VISIBLE);
                    subscriber.this$0.ps_bar_load.setVisibility(View.GONE);
                    subscriber.this$0.lin_comment_no_data.setVisibility(View.VISIBLE);
                    subscriber.this$0.recy_comment.setVisibility(View.GONE);
                    return;
                }
                // The outer check failed: the reply was null, or one of the three lists was null
                // or empty.
                subscriber.this$0.appbar.setVisibility(View.VISIBLE);
                subscriber.this$0.ps_bar_load.setVisibility(View.GONE);
                subscriber.this$0.lin_comment_no_data.setVisibility(View.VISIBLE);
                subscriber.this$0.recy_comment.setVisibility(View.GONE);
                return;
            }
            case 6: {
                // RestaurantHomeActivity$3 carries a CartResponse. Id 8 handles the same response
                // type for RestaurantHomeActivity$5.
                RestaurantHomeActivity$3 subscriber = (RestaurantHomeActivity$3) this.subscriber;
                CartResponse response = (CartResponse) this.payload;
                // Ids 6 to 8 share one flow. They stop the loader and refresh a visible cart
                // dialog. On status "200" they update the bottom bar; otherwise they reload
                // categories and show the message.
                subscriber.this$0.tools.stopLoading();
                // The dialog refresh comes before the status check, so it runs on failure too.
                Fragment cartOrderListDialogFragment = subscriber.this$0.cartOrderListDialogFragment;
                // getCartData(true) runs only when the dialog fragment exists and is visible.
                if (cartOrderListDialogFragment != null && cartOrderListDialogFragment.isVisible()) {
                    subscriber.this$0.cartOrderListDialogFragment.getCartData(true);
                }
                // Status must equal "200" exactly, while id 9 compares ignoring case.
                if (response.getStatus().equals("200")) {
                    // getTotalCartItems must be an integer string here. Integer.parseInt throws on
                    // null or non-numeric text.
                    int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                    // A parsed count of 1 or more shows the bar. A count of 0 hides it even though
                    // the status was "200".
                    if (totalCartItems > 0) {
                        subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                        subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                        TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                        // For example, a count of "3" starts the builder as "3 ", parses to 3 and
                        // takes the "items" key.
                        StringBuilder builder = new StringBuilder().append(response.getTotalCartItems())
                                .append(" ");
                        if (totalCartItems > 1) {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "items", builder, tvTotalCart);
                        } else {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "item", builder, tvTotalCart);
                        }
                    } else {
                        subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                        subscriber.this$0.viewBottom.setVisibility(View.GONE);
                    }
                } else {
                    // On a status other than "200" the count is not parsed, so getTotalCartItems()
                    // may hold any value there.
                    subscriber.this$0.getApiCallCategory();
                    // The server message is shown with the ERROR style. The bottom bar keeps its
                    // current visibility on this path.
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            // Remove-from-cart reply for RestaurantHomeActivity. The steps are the same as in id
            // 6, with a RemoveCartResponse.
            case 7: {
                RestaurantHomeActivity$4 subscriber = (RestaurantHomeActivity$4) this.subscriber;
                RemoveCartResponse response = (RemoveCartResponse) this.payload;
                subscriber.this$0.tools.stopLoading();
                Fragment cartOrderListDialogFragment = subscriber.this$0.cartOrderListDialogFragment;
                if (cartOrderListDialogFragment != null && cartOrderListDialogFragment.isVisible()) {
                    subscriber.this$0.cartOrderListDialogFragment.getCartData(true);
                }
                // getStatus() must not be null, because equals is called on it. Any text other
                // than exactly "200" takes the failure path.
                if (response.getStatus().equals("200")) {
                    // The same parse rule as id 6 applies: the count must be an integer string
                    // when the status is "200".
                    int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                    if (totalCartItems > 0) {
                        subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                        subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                        TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                        StringBuilder builder = new StringBuilder().append(response.getTotalCartItems())
                                .append(" ");
                        if (totalCartItems > 1) {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "items", builder, tvTotalCart);
                        } else {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "item", builder, tvTotalCart);
                        }
                    } else {
                        // A remaining count of 0 after removal hides both bottom views.
                        subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                        subscriber.this$0.viewBottom.setVisibility(View.GONE);
                    }
                } else {
                    // The failure path reloads categories before showing the message.
                    subscriber.this$0.getApiCallCategory();
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            // The same steps as id 6, for the RestaurantHomeActivity$5 subscriber.
            case 8: {
                RestaurantHomeActivity$5 subscriber = (RestaurantHomeActivity$5) this.subscriber;
                CartResponse response = (CartResponse) this.payload;
                subscriber.this$0.tools.stopLoading();
                Fragment cartOrderListDialogFragment = subscriber.this$0.cartOrderListDialogFragment;
                if (cartOrderListDialogFragment != null && cartOrderListDialogFragment.isVisible()) {
                    subscriber.this$0.cartOrderListDialogFragment.getCartData(true);
                }
                if (response.getStatus().equals("200")) {
                    // The count is parsed only after the dialog refresh and only on a "200"
                    // status.
                    int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                    if (totalCartItems > 0) {
                        subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                        subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                        TextView tvTotalCart = subscriber.this$0.tvTotalCart;
                        StringBuilder builder = new StringBuilder().append(response.getTotalCartItems())
                                .append(" ");
                        if (totalCartItems > 1) {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "items", builder, tvTotalCart);
                        } else {
                            GameListAdpterHelpers.m(((BaseActivityClass) subscriber.this$0).preferenceManager,
                                    "item", builder, tvTotalCart);
                        }
                    } else {
                        subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                        subscriber.this$0.viewBottom.setVisibility(View.GONE);
                    }
                } else {
                    subscriber.this$0.getApiCallCategory();
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            // Reply to a cart-wide action on RestaurantHomeActivity. It carries a CommonResponse,
            // which has no item count.
            case 9: {
                RestaurantHomeActivity$6 subscriber = (RestaurantHomeActivity$6) this.subscriber;
                CommonResponse response = (CommonResponse) this.payload;
                // The loader stops before either path, so it ends whether or not the call
                // succeeded.
                subscriber.this$0.tools.stopLoading();
                // On success: toast the message, close a visible cart dialog, then reload
                // categories. On failure only the message is shown.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    // The message is appended to the result of a$$ExternalSyntheticOutline0.m("").
                    // Both paths build the toast text the same way and use Toast directly, not
                    // Tools.toast.
                    Toast.makeText(subscriber.this$0,
                            a$$ExternalSyntheticOutline0.m("").append(response.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    Fragment cartOrderListDialogFragment = subscriber.this$0.cartOrderListDialogFragment;
                    // Unlike ids 6 to 8, the visible dialog is dismissed here instead of being
                    // asked for getCartData.
                    if (cartOrderListDialogFragment != null && cartOrderListDialogFragment.isVisible()) {
                        subscriber.this$0.cartOrderListDialogFragment.dismiss();
                    }
                    subscriber.this$0.getApiCallCategory();
                } else {
                    Toast.makeText(subscriber.this$0,
                            a$$ExternalSyntheticOutline0.m("").append(response.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 10: {
                RestaurantListActivity$2 subscriber = (RestaurantListActivity$2) this.subscriber;
                // Same reply type as id 0, so the same null and empty rules apply.
                ServiceProviderDetailsResponse response = (ServiceProviderDetailsResponse) this.payload;
                // Same as id 0 but for RestaurantListActivity, without a swipe reset. Its listener
                // is built with id 2, which onClickService sends to its default branch.
                if (response != null && response.getLocalServiceProvider() != null
                        && response.getLocalServiceProvider().size() > 0) {
                    subscriber.this$0.ps_bar.setVisibility(View.GONE);
                    subscriber.this$0.linNoData.setVisibility(View.GONE);
                    subscriber.this$0.recyData.setVisibility(View.VISIBLE);
                    subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.VISIBLE);
                    RestaurantListActivity activity = subscriber.this$0;
                    // The activity itself is the adapter context here, where id 0 uses the
                    // fragment's requireActivity().
                    activity.restaurantListAdapter = new RestaurantListAdapter(activity,
                            response.getLocalServiceProvider());
                    activity.recyData.setAdapter(activity.restaurantListAdapter);
                    // The listener gets the subscriber and id 2, while id 0 passes 1.
                    activity.restaurantListAdapter.setUpListner(new NewOrderFragmentStaffRefreshListener(subscriber, 2));
                    return;
                }
                // Empty state, with the same four views and values as id 0.
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                return;
            }
            case 11: {
                RestaurantProductCategoryListActivity$1 subscriber = (RestaurantProductCategoryListActivity$1) this.subscriber;
                // A null reply is tested for, so it shows the no-data state.
                ServiceProviderRestaurantCategoryResponse response = (ServiceProviderRestaurantCategoryResponse) this.payload;
                // Success only switches views; no adapter is attached here, and failure leaves
                // relativeSearchCart untouched.
                if (response != null && response.getRestaurantCategoryList() != null
                        && response.getRestaurantCategoryList().size() > 0) {
                    // Only visibility changes here. The list contents of the reply are read just
                    // for the size check.
                    subscriber.this$0.pBar.setVisibility(View.GONE);
                    subscriber.this$0.llNoData.setVisibility(View.GONE);
                    subscriber.this$0.rvCategory.setVisibility(View.VISIBLE);
                    subscriber.this$0.relativeSearchCart.setVisibility(View.VISIBLE);
                    return;
                }
                // No-data state: the loader is hidden, llNoData is shown and rvCategory is hidden.
                subscriber.this$0.pBar.setVisibility(View.GONE);
                subscriber.this$0.llNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.rvCategory.setVisibility(View.GONE);
                return;
            }
            case 12: {
                // Ids 12 and 13 both use RestaurantProductListActivity$1, one for the error and
                // one for the reply.
                RestaurantProductListActivity$1 subscriber = (RestaurantProductListActivity$1) this.subscriber;
                // Id 12 carries a Throwable rather than a response. It prints the stack trace and
                // shows the no-data state.
                Throwable e = (Throwable) this.payload;
                e.printStackTrace();
                // These are the same four views and values as the empty-result path of id 13, so
                // an error and an empty list look alike.
                subscriber.this$0.llNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.canteenItem.setVisibility(View.GONE);
                subscriber.this$0.pBar.setVisibility(View.GONE);
                subscriber.this$0.relativeSearchCart.setVisibility(View.GONE);
                return;
            }
            case 13: {
                RestaurantProductListActivity$1 subscriber = (RestaurantProductListActivity$1) this.subscriber;
                RestaurantProductResponse response = (RestaurantProductResponse) this.payload;
                if (response != null && response.getRestaurantProductList() != null
                        && response.getRestaurantProductList().size() > 0) {
                    // canteenItem is made visible here, but the branch attaches no adapter and
                    // reads nothing from the list beyond its size.
                    subscriber.this$0.llNoData.setVisibility(View.GONE);
                    subscriber.this$0.pBar.setVisibility(View.GONE);
                    subscriber.this$0.canteenItem.setVisibility(View.VISIBLE);
                    subscriber.this$0.relativeSearchCart.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached for a null reply, a null product list or an empty one.
                subscriber.this$0.llNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.canteenItem.setVisibility(View.GONE);
                subscriber.this$0.pBar.setVisibility(View.GONE);
                subscriber.this$0.relativeSearchCart.setVisibility(View.GONE);
                return;
            }
            case 14: {
                RestaurantProductListActivity$2 subscriber = (RestaurantProductListActivity$2) this.subscriber;
                CartResponse response = (CartResponse) this.payload;
                // The loader stops first, on both the success and the failure path.
                subscriber.this$0.tools.stopLoading();
                if (response.getStatus().equals("200")) {
                    // Ids 14 and the default branch reload the product list with getCanteenItem
                    // before the count is updated.
                    subscriber.this$0.getCanteenItem();
                    // getCanteenItem() is called before the count is parsed, so the reload is
                    // already requested even if parsing then throws.
                    int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                    if (totalCartItems > 0) {
                        subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                        subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                        // For example, a count of "2" shows "2 Items" and "1" shows "1 Item". The
                        // raw string is used, not the parsed number.
                        if (totalCartItems > 1) {
                            // Labels here are fixed English text, for example "2 Items" and "1
                            // Item", not preference lookups.
                            subscriber.this$0.tvTotalCart.setText(response.getTotalCartItems() + " Items");
                        } else {
                            subscriber.this$0.tvTotalCart.setText(response.getTotalCartItems() + " Item");
                        }
                    } else {
                        subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                        subscriber.this$0.viewBottom.setVisibility(View.GONE);
                    }
                    // The success toast comes last, after the bar update. A status other than
                    // "200" shows only the error toast and leaves the bar as it was.
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.SUCCESS);
                } else {
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            // Remove reply for RestaurantProductListActivity. It uses a RemoveCartResponse, whose
            // count is not read here.
            case 15: {
                RestaurantProductListActivity$3 subscriber = (RestaurantProductListActivity$3) this.subscriber;
                RemoveCartResponse response = (RemoveCartResponse) this.payload;
                // Id 15 neither stops the loader nor touches the cart bar; on "200" it only
                // reloads items.
                if (response.getStatus().equals("200")) {
                    // The item list is reloaded before the success toast is shown.
                    subscriber.this$0.getCanteenItem();
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.SUCCESS);
                } else {
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            default: {
                // The casts throw ClassCastException if the caller passed other subscriber or
                // payload types. Apart from its subscriber type, this branch follows the same
                // steps as id 14.
                RestaurantProductListActivity$4 subscriber = (RestaurantProductListActivity$4) this.subscriber;
                CartResponse response = (CartResponse) this.payload;
                subscriber.this$0.tools.stopLoading();
                // An exact "200" match is needed, as in id 14, and a null status throws here.
                if (response.getStatus().equals("200")) {
                    subscriber.this$0.getCanteenItem();
                    int totalCartItems = Integer.parseInt(response.getTotalCartItems());
                    if (totalCartItems > 0) {
                        subscriber.this$0.relLayBottomView.setVisibility(View.VISIBLE);
                        subscriber.this$0.viewBottom.setVisibility(View.VISIBLE);
                        if (totalCartItems > 1) {
                            subscriber.this$0.tvTotalCart.setText(response.getTotalCartItems() + " Items");
                        } else {
                            subscriber.this$0.tvTotalCart.setText(response.getTotalCartItems() + " Item");
                        }
                    } else {
                        subscriber.this$0.relLayBottomView.setVisibility(View.GONE);
                        subscriber.this$0.viewBottom.setVisibility(View.GONE);
                    }
                    // The success message uses the SUCCESS style, and the failure path below uses
                    // ERROR.
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.SUCCESS);
                } else {
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
        }
    }
}
