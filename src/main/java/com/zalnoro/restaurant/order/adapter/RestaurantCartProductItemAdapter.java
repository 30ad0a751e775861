/*
 * Shows a fixed list of dishes, each as its name and a line of quantity times unit price in the
 * stored currency. The list and the PreferenceManager come from the caller. There is no filtering
 * or click handling, and the count always equals the list's size.
 */
package com.zalnoro.restaurant.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/** Dishes with their quantity and price, as in the cart (CartOrderListDialogFragment) or an order (OrderHistoryListDialogFragment). */
public class RestaurantCartProductItemAdapter extends RecyclerView.Adapter<RestaurantCartProductItemAdapter.DishHolder> {

    private final List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> dishes;
    private final PreferenceManager preferenceManager;

    public RestaurantCartProductItemAdapter(PreferenceManager preferenceManager, List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> dishes) {
        this.preferenceManager = preferenceManager;
        this.dishes = dishes;
    }

    @NonNull
    @Override
    public DishHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_cart_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DishHolder holder, int position) {
        ServiceProviderRestaurantMenuResponse.RestaurantProduct dish = dishes.get(position);
        holder.name.setText(dish.getRestaurantProductName());
        // Example: cart quantity 2, currency "Rs" and price 150 give "2 x Rs 150". The price shown
        // is per unit and is not multiplied by the quantity.
        holder.quantity.setText(dish.getCartQuantity() + " x " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + dish.getRestaurantProductPrice());
    }

    @Override
    public int getItemCount() {
        return dishes.size();
    }

    /**
     * Looks up its two text views once, so binding only sets their text.
     */
    static class DishHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView quantity;

        DishHolder(View view) {
            super(view);
            name = view.findViewById(R.id.cart_product_name);
            quantity = view.findViewById(R.id.cart_product_quantity);
        }
    }
}
