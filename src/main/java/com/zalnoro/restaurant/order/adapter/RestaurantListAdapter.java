/*
 * Shows restaurants in a RecyclerView with name, category, address, rating and image, and filters
 * them by typed text. The full list is kept for search and a shown list for binding and counting.
 * A search rebuilds the shown list and switches between the list and a no-data view. A row tap
 * goes to the listener set through setUpListner, with the row's current position and the
 * restaurant.
 */
package com.zalnoro.restaurant.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The restaurants a member can order from (NewOrderFragment): name, cuisine, address and rating; a row opens the restaurant. */
public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.RestaurantHolder> {

    /** A tap on a restaurant. */
    public interface SelectStaffClickInterFace {
        void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);
    }

    /**
     * Used to inflate rows and to load each row's image through Tools.displayImage.
     */
    private final Activity activity;
    /**
     * Never replaced, so each search starts again from every restaurant.
     */
    private final List<ServiceProviderDetailsResponse.LocalServiceProvider> all;
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> shown;
    private SelectStaffClickInterFace listener;

    public RestaurantListAdapter(Activity activity, List<ServiceProviderDetailsResponse.LocalServiceProvider> restaurants) {
        this.activity = activity;
        this.all = restaurants;
        this.shown = restaurants;
    }

    public void setUpListner(SelectStaffClickInterFace listener) {
        this.listener = listener;
    }

    /** Keeps the restaurants whose name or cuisine holds the text; none left shows the no-data view. */
    public void search(CharSequence text, View noData, RecyclerView list) {
        // The query is trimmed and lowercased. An empty query keeps every restaurant without
        // reading its fields.
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        List<ServiceProviderDetailsResponse.LocalServiceProvider> found = new ArrayList<>();
        for (ServiceProviderDetailsResponse.LocalServiceProvider restaurant : all) {
            // String.valueOf turns a null name or category into the text "null" rather than
            // throwing, so a restaurant with one missing field is still checked against the other.
            if (query.isEmpty() || String.valueOf(restaurant.getServiceProviderName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(restaurant.getServiceProviderCategoryName()).toLowerCase(Locale.ROOT).contains(query)) {
                found.add(restaurant);
            }
        }
        shown = found;
        notifyDataSetChanged();
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RestaurantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantHolder(LayoutInflater.from(activity).inflate(R.layout.item_restaurant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider restaurant = shown.get(position);
        holder.name.setText(restaurant.getServiceProviderName());
        holder.category.setText(restaurant.getServiceProviderCategoryName());
        holder.address.setText(restaurant.getServiceProviderAddress());
        // Example: an average of 4.2 from 17 ratings reads "4.2 (17)".
        holder.rating.setText(restaurant.getAverageRating() + " (" + restaurant.getTotalRatings() + ")");
        Tools.displayImage(activity, holder.image, restaurant.getServiceProviderUserImage());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it gives the row's place in the shown list
                // now, not where the row was when bound.
                listener.onClickService(holder.getBindingAdapterPosition(), restaurant);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class RestaurantHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView category;
        final TextView address;
        final TextView rating;

        RestaurantHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_restaurant_image);
            name = view.findViewById(R.id.item_restaurant_name);
            category = view.findViewById(R.id.item_restaurant_category);
            address = view.findViewById(R.id.item_restaurant_address);
            rating = view.findViewById(R.id.item_restaurant_rating);
        }
    }
}
