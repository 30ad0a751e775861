/*
 * Shows one restaurant's details and menu, and sends cart and order changes for it to the server.
 * onViewReady reads the provider from the "data" intent extra, fills the header and rating card,
 * and starts getApiCallCategory. That call fetches categories, sub-categories and products,
 * updates the cart badge and builds the list adapter, whose callbacks lead to addToCart,
 * updateCart and removeCartItem. Every request runs on an I/O thread and delivers on a new thread,
 * so each onNext and onError moves its view work onto the UI thread with runOnUiThread. The menu,
 * add-to-cart and order requests read data, so onViewReady must have set it first.
 */
package com.zalnoro.restaurant.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CartResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.RemoveCartResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantProductCategoryListAdapter;
import com.zalnoro.restaurant.table.BookTableDialogFragment;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RestaurantHomeActivity extends BaseActivityClass {
    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    @BindView(R.id.lin_ps_load)
    public LinearLayout ps_bar_load;


    @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderName)
    public TextView tvServiceProviderName;
    @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderMobileNo)
    public TextView tvServiceProviderMobileNo;
    @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderAddress)
    public TextView tvServiceProviderAddress;
    @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderEmail)
    public TextView tvServiceProviderEmail;
    @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderCat)
    public FincasysTextView ServiceProviderDetailAdaptertvServiceProviderCat;

    @BindView(R.id.imgNoData)
    public ImageView imgNoData;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;

    @BindView(R.id.tvTotalCart)
    public TextView tvTotalCart;
    @BindView(R.id.relLayBottomView)
    public RelativeLayout relLayBottomView;
    @BindView(R.id.viewBottom)
    public View viewBottom;

    @BindView(R.id.tvRateAv)
    public TextView tvRateAv;
    @BindView(R.id.tvRateCount)
    public TextView tvRateCount;
    @BindView(R.id.CardRateView)
    public CardView CardRateView;

    @BindView(R.id.txtViewCart)
    public TextView txtViewCart;
    @BindView(R.id.linLayViewCart)
    public LinearLayout linLayViewCart;


    @BindView(R.id.lin_comment_no_data)
    public NestedScrollView lin_comment_no_data;
    @BindView(R.id.recy_comment)
    public RecyclerView recy_comment;

    /**
     * Copied from the provider in onViewReady; only "1" enables the table-booking menu item.
     */
    public String isTableBooking;
    /**
     * Provider passed in the "data" extra; it stays null until onViewReady reads it, and the menu,
     * add-to-cart and order requests send its user id.
     */
    public ServiceProviderDetailsResponse.LocalServiceProvider data;

    /**
     * Holds the cart sheet last opened from the view-cart bar; each tap replaces it with a new
     * instance.
     */
    public CartOrderListDialogFragment cartOrderListDialogFragment;

    /**
     * Passed to the search dialog; this class never assigns it another value.
     */
    public String LastVendorId = "0";

    /**
     * Places an order for this restaurant, keyed by society, user, unit and the provider's user
     * id. It is the only request here that shows the loader, and the loader is hidden on both
     * reply and failure. An error field of "0" counts as success: it shows a success toast (type
     * 2) and reloads the menu so the badge and quantities follow the server. Any other value shows
     * the server's message as an error toast (type 1).
     */
    public void placeOrder() {
        tools.showLoading();
        getCallSociety().placeOrder("placeOrder", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        data.getServiceProviderUserId(), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Subscriber callbacks arrive on a background thread because of
                        // observeOn(newThread), so toasts and loader changes must be posted to the
                        // UI thread.
                        runOnUiThread(() -> {
                            tools.hideLoading();
                            tools.showToast(getResources().getString(R.string.something_went_wrong), 1);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(() -> {
                            tools.hideLoading();
                            if (response != null) {
                                if (response.getError().equalsIgnoreCase("0")) {
                                    tools.showToast(response.getMessage(), 2);
                                    getApiCallCategory();
                                } else {
                                    tools.showToast(response.getMessage(), 1);
                                }

                            } else {
                                tools.showToast(getResources().getString(R.string.item_not_removed_from_cart), 1);
                            }
                        });


                    }
                });
    }

    /**
     * Non-null products from the last successful menu load, handed to the search dialog; it stays
     * null until such a load, so search reports itself unavailable before then.
     */
    public List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> searchProductList;

    /**
     * No loader is shown when this starts, but onError still calls hideLoading. The server message
     * is toasted as an error unless the status is "200", and the menu is reloaded after any reply
     * so the cart badge and quantities follow the server's cart.
     */
    public void addToCart(String restaurantProductId, String cartQuantity,
                          String
                                  VendorId) {
        getCallSociety().addToCart("addToCart", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        data.getServiceProviderUserId(),
                        restaurantProductId, cartQuantity, preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CartResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.hideLoading();
                        });
                    }

                    @Override
                    public void onNext(CartResponse response) {
                        runOnUiThread(() -> {
                            if (response != null) {
                                if ("200".equals(response.getStatus())) {
                                    tools.showToast(response.getMessage(), 2);
                                } else {
                                    tools.showToast(response.getMessage(), 1);
                                }
                                getApiCallCategory();
                            } else {
                                tools.showToast(getResources().getString(R.string.item_not_added_in_cart), 1);
                            }
                        });


                    }
                });
    }

    /**
     * Loads the restaurant's menu and cart count. Each reply that has categories or products
     * builds a new adapter and click listener in place of the old ones. A failure hides the loader
     * and shows the no-data panel. A reply whose error field is not "0" only hides the loader and
     * leaves the list as it was, with no toast.
     */
    public void getApiCallCategory() {
        getCallSociety().getServiceProviderRestaurantCategoriesFast("getRestaurantProductCategory", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), data.getServiceProviderUserId(), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ServiceProviderRestaurantMenuResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            ps_bar_load.setVisibility(View.GONE);
                            lin_comment_no_data.setVisibility(View.VISIBLE);
                            tools.hideLoading();
                        });
                    }

                    @Override
                    public void onNext(ServiceProviderRestaurantMenuResponse response) {
                        runOnUiThread(() -> {
                            // Hides the same loader as ps_bar_load before any branch runs, so it
                            // never stays up after a reply.
                            findViewById(R.id.lin_ps_load).setVisibility(View.GONE);
                            if (response != null) {
                                if (response != null) {
                                    if (response.getError().equalsIgnoreCase("0")) {
                                        // The badge is hidden for a count of "0" and otherwise
                                        // shows the count, for example "3".
                                        if (response.getCartCount().equalsIgnoreCase("0")) {
                                            tvTotalCart.setVisibility(View.GONE);
                                        } else {
                                            tvTotalCart.setVisibility(View.VISIBLE);
                                            tvTotalCart.setText(response.getCartCount());
                                        }
                                        tvTotalCart.setText(response.getCartCount());
                                        // With neither categories nor products, the no-data panel
                                        // is shown and no new adapter is built.
                                        if (response.getCategories().isEmpty() && response.getProducts().isEmpty()) {
                                            ps_bar_load.setVisibility(View.GONE);
                                            lin_comment_no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            ps_bar_load.setVisibility(View.GONE);
                                            lin_comment_no_data.setVisibility(View.GONE);

                                            // The adapter gets this reply's categories,
                                            // sub-categories and products plus this activity; the
                                            // flags set below change those same category objects
                                            // before the adapter is attached.
                                            RestaurantProductCategoryListAdapter addFilesListAdapter = new RestaurantProductCategoryListAdapter(tools,
                                                    preferenceManager, response.getCategories(), response.getSubCategories(), response.getProducts(),"",RestaurantHomeActivity.this);


                                            // Rebuilt on each load so that search sees the current
                                            // menu; null entries are skipped, so 5 products with
                                            // one null give 4 search entries.
                                            searchProductList = new ArrayList<>();
                                            if (response.getProducts() != null && response.getProducts().size() > 0) {
                                                for (int i = 0; i < response.getProducts().size(); i++) {
                                                    if (response.getProducts().get(i) != null) {
                                                        searchProductList.add(response.getProducts().get(i));
                                                    }
                                                }
                                            }
                                            // Flag categories that have a sub-category, and that sub-category if it has products
                                            if (response.getCategories() != null && !response.getCategories().isEmpty()) {
                                                for (ServiceProviderRestaurantMenuResponse.RestaurantCategory restaurantCategory : response.getCategories()) {
                                                    if (response.getSubCategories() != null &&
                                                            !response.getSubCategories().isEmpty()) {
                                                        for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory : response.getSubCategories()) {
                                                            if (restaurantCategory.getRestaurantCategoryId().equalsIgnoreCase(subCategory.getRestaurantCategoryId())) {
                                                                restaurantCategory.setSelected(true);


                                                                if (response.getProducts() != null &&
                                                                        !response.getProducts().isEmpty()) {
                                                                    for (ServiceProviderRestaurantMenuResponse.RestaurantProduct product : response.getProducts()) {
                                                                        if (subCategory.getRestaurantSubCategoryId().equalsIgnoreCase(product.getRestaurantSubCategoryId())) {
                                                                            subCategory.setSelected(true);
                                                                            // One matching product, compared by sub-category id
                                                                            // ignoring case, is enough to flag the sub-category.
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                                // Stops at the first sub-category of this category,
                                                                // so only that one is checked for products; for
                                                                // example, with sub-categories A then B under
                                                                // category 7, B stays unflagged even if it has
                                                                // products.
                                                                break;
                                                            }
                                                        }
                                                    }


                                                }
                                            }

                                            // Each callback receives the product the adapter acted
                                            // on; the activity only forwards its id and quantity
                                            // to the server.
                                            RestaurantProductCategoryListAdapter.OnAdapterItemClick clickListener = new RestaurantProductCategoryListAdapter.OnAdapterItemClick() {
                                                @Override
                                                public void onMinusClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product, ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category) {
                                                    // Uses the product's cartQuantity as it stands when
                                                    // the adapter calls back: "0" removes the line from
                                                    // the cart, and any other value, such as "2", is
                                                    // sent as the new quantity.
                                                    if (product.getCartQuantity().equalsIgnoreCase("0")) {
                                                        removeCartItem(product.getRestaurantProductId());
                                                    } else {
                                                        updateCart(product.getRestaurantProductId(),product.getCartQuantity());
                                                    }
                                                }

                                                @Override
                                                public void onAddClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product, ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category) {
                                                    // Sends the product's current cartQuantity as its
                                                    // new quantity.
                                                    updateCart(product.getRestaurantProductId(), product.getCartQuantity());
                                                }

                                                @Override
                                                public void onCartClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product, ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category) {
                                                    // Adds the product with its current cartQuantity;
                                                    // addToCart reloads the menu once the server
                                                    // answers.
                                                    addToCart(product.getRestaurantProductId(), product.getCartQuantity(), product.getVendorId());

                                                }


                                            };
                                            addFilesListAdapter.setClickListener(clickListener);
                                            // Setting the new adapter redraws the whole list from
                                            // this reply.
                                            recy_comment.setAdapter(addFilesListAdapter);


                                        }
                                    }
                                }

                            } else {
                                // Only a null reply shows this toast; a reply with an error stays
                                // silent.
                                tools.showToast(getResources().getString(R.string.something_went_wrong), 1);
                            }
                        });


                    }
                });
    }

    /**
     * Sets a product's quantity in the cart, sending society, user, product, quantity and language
     * but no unit or provider id. Any non-null reply is shown as a success toast, whatever its
     * content. The menu is not reloaded here, so the badge keeps the count from the last menu
     * load.
     */
    public void updateCart(String restaurantProductId, String cartQuantity) {
        getCallSociety().updateCart("updateCart", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        restaurantProductId, cartQuantity, preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CartResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.hideLoading();
                        });
                    }

                    @Override
                    public void onNext(CartResponse response) {
                        runOnUiThread(() -> {
                            if (response != null) {
                                tools.showToast(response.getMessage(), 2);
                            } else {
                                tools.showToast(getResources().getString(R.string.item_not_added_in_cart), 1);
                            }
                        });


                    }
                });
    }

    /**
     * Removes a product from the cart. Success is silent; only a non-"0" error field or a null
     * reply shows a toast. The menu is not reloaded here.
     */
    public void removeCartItem(String restaurantProductId) {
        getCallSociety().removeCartItem("removeCartItem", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), restaurantProductId, preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<RemoveCartResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.hideLoading();
                        });
                    }

                    @Override
                    public void onNext(RemoveCartResponse response) {
                        runOnUiThread(() -> {
                            if (response != null) {
                                if (!response.getError().equalsIgnoreCase("0")) {
                                    tools.showToast(response.getMessage(), 1);
                                }
                            } else {
                                tools.showToast(getResources().getString(R.string.item_not_removed_from_cart), 1);
                            }
                        });


                    }
                });
    }

    @Override
    public int getContentView() {
        // Layout resource for this screen, supplied to the base class.
        return R.layout.activity_restaurant_home;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // requireNonNull throws if this activity has no support action bar; the up arrow it
        // enables is handled in onOptionsItemSelected by finishing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("restaurant"));
        recy_comment.setLayoutManager(new LinearLayoutManager(this));
        Bundle bundle = getIntent().getExtras();
        // Without extras no menu request starts and data stays null, while the view-cart bar and
        // its label below are still set up.
        if (bundle != null) {
            data = (ServiceProviderDetailsResponse.LocalServiceProvider) bundle.getSerializable("data");
            // Started as soon as data is read, since the request sends the provider's user id; the
            // header fields are filled while it runs.
            getApiCallCategory();
            tvServiceProviderName.setText(Tools.capitalize(data.getServiceProviderName()));
            tvServiceProviderMobileNo.setText(new StringBuilder().append(data.getServiceProviderPhoneView()).toString());
            tvServiceProviderAddress.setText(data.getServiceProviderAddress().trim());
            tvServiceProviderEmail.setText(data.getServiceProviderEmail());
            ServiceProviderDetailAdaptertvServiceProviderCat.setTextWithMarquee(data.getServiceProviderCategoryName());
            isTableBooking = data.getIsTableBooking();
            Tools.displayImage(this, imgNoData, preferenceManager.getNoDataIcon());
            tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
            // The rating card is hidden when the total-ratings value is "0" and shown otherwise
            // with the average and count.
            if(data.getTotalRatings().equalsIgnoreCase("0")){
                CardRateView.setVisibility(View.GONE);
            }else{
                CardRateView.setVisibility(View.VISIBLE);
            }
            tvRateAv.setText(data.getAverageRating());
            tvRateCount.setText(data.getTotalRatings());
        }

        linLayViewCart.setOnClickListener(v -> {
            // Each tap builds a new cart sheet with the shared network call, preferences and
            // tools, and shows it under the tag "cartDialog".
            cartOrderListDialogFragment = new CartOrderListDialogFragment(getCallSociety(), preferenceManager, tools);
            cartOrderListDialogFragment.show(getSupportFragmentManager(), "cartDialog");
        });
        txtViewCart.setText(preferenceManager.getJSONKeyStringObject("view_cart"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.restaurant_menu, menu);
        // Returns true so the inflated restaurant menu is shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_search) {
            // Search opens only after a menu load has left at least one product; before that, a
            // localized "not available" toast is shown.
            if (searchProductList != null && searchProductList.size() > 0) {
                SearchMenuListDialogFragment searchMenuListDialogFragment = new SearchMenuListDialogFragment(searchProductList,LastVendorId);
                searchMenuListDialogFragment.show(getSupportFragmentManager(), "dialogSearch");
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("search_not_available"), 1);
            }
        }else if (item.getItemId() == R.id.menu_table) {
            // Table booking opens only for "1", passing the provider's user id; any other value
            // shows a "not available" toast. isTableBooking is set in onViewReady, so this item
            // relies on the "data" extra.
            if(isTableBooking.equalsIgnoreCase("1")){
                BookTableDialogFragment serviceProviderServiceListDialogFragment = new BookTableDialogFragment(data.getServiceProviderUserId());
                serviceProviderServiceListDialogFragment.show(getSupportFragmentManager(), "tableBook");
            }else{
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("table_booking_not_available"), 1);
            }

        }
        // Every item, handled here or not, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
