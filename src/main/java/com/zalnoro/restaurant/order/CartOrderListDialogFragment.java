/*
 * Bottom sheet listing the member's cart. The host builds it with a RestCall and a
 * PreferenceManager; onViewCreated binds its views and immediately requests getMyCart. A non-empty
 * result fills the list and the "N items | total" bar. Both outcomes ask RestaurantHomeActivity
 * for its categories again, and an empty or missing cart closes the sheet. The host must be
 * RestaurantHomeActivity, because the callbacks and the place-order button cast the activity to
 * it.
 */
package com.zalnoro.restaurant.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.RestaurantCartResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantCartProductItemAdapter;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's cart on RestaurantHomeActivity (getMyCart): the dishes, "N items | total" and
 * "place order", which orders the cart (RestaurantHomeActivity.placeOrder). An empty cart closes
 * the sheet and the menu is asked for again.
 */
public class CartOrderListDialogFragment extends BottomSheetDialogFragment {

    private RestCall call;
    private PreferenceManager preferenceManager;
    private Tools tools;
    /**
     * These views are public and assigned in onViewCreated, so they are null before the view
     * exists.
     */
    public LinearLayout psBarLoad;
    public RecyclerView recyData;
    public LinearLayout linLayViewCart;
    public TextView tvTotalCart;

    public CartOrderListDialogFragment() {
    }

    /**
     * onViewCreated reads call and preferenceManager, so the sheet has to be built through this
     * constructor to load anything.
     */
    public CartOrderListDialogFragment(RestCall call, PreferenceManager preferenceManager, Tools tools) {
        this.call = call;
        this.preferenceManager = preferenceManager;
        this.tools = tools;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_order_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        psBarLoad = view.findViewById(R.id.cart_ps_bar);
        recyData = view.findViewById(R.id.cart_recy);
        linLayViewCart = view.findViewById(R.id.cart_bottom);
        tvTotalCart = view.findViewById(R.id.cart_total);
        TextView title = view.findViewById(R.id.cart_title);
        TextView placeOrder = view.findViewById(R.id.cart_place_order);
        title.setText(preferenceManager.getJSONKeyStringObject("my_cart"));
        placeOrder.setText(preferenceManager.getJSONKeyStringObject("place_order"));
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Orders through the host activity first, then closes the sheet.
        placeOrder.setOnClickListener(v -> {
            ((RestaurantHomeActivity) requireActivity()).placeOrder();
            dismiss();
        });
        // The cart is requested every time the view is created, and the response is handled on the
        // main thread.
        call.getMyCart("getMyCart", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RestaurantCartResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A reply can arrive after the sheet is dismissed; the isAdded guard
                        // returns before requireActivity, which would throw once detached.
                        if (!isAdded()) return;
                        psBarLoad.setVisibility(View.GONE);
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(RestaurantCartResponse response) {
                        if (!isAdded()) return;
                        psBarLoad.setVisibility(View.GONE);
                        RestaurantHomeActivity restaurant = (RestaurantHomeActivity) requireActivity();
                        if (response.getCartProducts() != null && !response.getCartProducts().isEmpty()) {
                            // Counts cart entries rather than quantities.
                            int size = response.getCartProducts().size();
                            recyData.setVisibility(View.VISIBLE);
                            linLayViewCart.setVisibility(View.VISIBLE);
                            recyData.setAdapter(new RestaurantCartProductItemAdapter(preferenceManager, response.getCartProducts()));
                            // For three entries and a total of 450 this reads "3 items | "
                            // followed by the stored currency and 450; a single entry uses the
                            // "item" key.
                            tvTotalCart.setText(size + " " + preferenceManager.getJSONKeyStringObject(size > 1 ? "items" : "item") + " | "
                                    + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + response.getTotalAmount());
                            // The category list is reloaded whether or not the cart has items, so
                            // the host's menu reflects the latest cart.
                            restaurant.getApiCallCategory();
                        } else {
                            // A null or empty cart list closes the sheet after hiding the bottom
                            // bar, so an empty sheet is never left open.
                            restaurant.getApiCallCategory();
                            linLayViewCart.setVisibility(View.GONE);
                            dismiss();
                        }
                    }
                });
    }
}
