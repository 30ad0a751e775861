/*
 * Shows a bottom sheet listing the products of one order. The four-argument constructor supplies
 * the REST client, preferences, tools and the order. onViewCreated binds the views, titles the
 * sheet "provider name #order id" and requests the order's products on an IO thread, with results
 * delivered on the main thread. onNext fills the list and the total, and onError hides the loader
 * and shows a toast.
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
import com.zalnoro.networkResponce.OrderHistoryListResponse;
import com.zalnoro.networkResponce.RestaurantOrderProductResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantCartProductItemAdapter;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** One of the member's orders (CurrentOrderFragment): its dishes (getOrderProductDetails) and "N items | total". */
public class OrderHistoryListDialogFragment extends BottomSheetDialogFragment {

    private RestCall call;
    private PreferenceManager preferenceManager;
    private Tools tools;
    /**
     * The order whose id is sent to getOrderProductDetails and shown in the title. It must be set
     * through the four-argument constructor before the view is created.
     */
    private OrderHistoryListResponse.OrderHistory orderHistory;
    public LinearLayout psBarLoad;
    public RecyclerView recyData;
    public TextView tvTotalCart;

    public OrderHistoryListDialogFragment() {
    }

    public OrderHistoryListDialogFragment(RestCall call, PreferenceManager preferenceManager, Tools tools, OrderHistoryListResponse.OrderHistory orderHistory) {
        this.call = call;
        this.preferenceManager = preferenceManager;
        this.tools = tools;
        this.orderHistory = orderHistory;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_details_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        psBarLoad = view.findViewById(R.id.order_details_ps_bar);
        recyData = view.findViewById(R.id.order_details_recy);
        tvTotalCart = view.findViewById(R.id.order_details_total);
        ((TextView) view.findViewById(R.id.order_details_title)).setText(orderHistory.getServiceProviderName() + " #" + orderHistory.getRestaurantOrderId());
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The query parameters are the stored society, user, unit and language ids plus this
        // order's id.
        call.getOrderProductDetails("getOrderProductDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), orderHistory.getRestaurantOrderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RestaurantOrderProductResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results can arrive after the sheet is dismissed. The isAdded() check
                        // stops use of the views and context once the fragment has left its
                        // activity.
                        if (!isAdded()) return;
                        psBarLoad.setVisibility(View.GONE);
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(RestaurantOrderProductResponse response) {
                        if (!isAdded()) return;
                        psBarLoad.setVisibility(View.GONE);
                        // A null or empty product list only hides the loader and leaves the list
                        // and total as they were laid out.
                        if (response.getOrderProductList() != null && !response.getOrderProductList().isEmpty()) {
                            int size = response.getOrderProductList().size();
                            psBarLoad.setVisibility(View.GONE);
                            recyData.setVisibility(View.VISIBLE);
                            recyData.setAdapter(new RestaurantCartProductItemAdapter(preferenceManager, response.getOrderProductList()));
                            // The label is singular only for exactly one product. For example, 3
                            // products with total 450 and currency text C give "3 " + the "items"
                            // text + " | C450", with no space before the amount.
                            tvTotalCart.setText(size + " " + preferenceManager.getJSONKeyStringObject(size > 1 ? "items" : "item") + " | "
                                    + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + response.getTotalAmount());
                        }
                    }
                });
    }
}
