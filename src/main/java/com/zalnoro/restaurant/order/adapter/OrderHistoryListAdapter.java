/*
 * Shows a list of restaurant orders in a RecyclerView and filters it by typed text. The
 * constructor keeps the given list twice: as the full set that search reads, and as the shown set
 * that binding and the item count read. A search swaps in a new shown list and switches between
 * the list and the no-data view. Each bound row wires its row tap and its rate button to the
 * listener from setOnAdapterItemClick, which can be set at any time before a tap. Labels and the
 * currency come from PreferenceManager keys.
 */
package com.zalnoro.restaurant.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.OrderHistoryListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's restaurant orders (CurrentOrderFragment): restaurant, date, items and total,
 * status and the member's rating. A row opens the order; "rate" rates it.
 */
public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.OrderHolder> {

    /** A tap on an order row (click) or on its rate button (rate). */
    public interface OnAdapterItemClick {
        void click(OrderHistoryListResponse.OrderHistory orderHistory);

        void rate(OrderHistoryListResponse.OrderHistory orderHistory);
    }

    /**
     * Never replaced, so every search filters this list, and clearing the text brings back every
     * order.
     */
    private final List<OrderHistoryListResponse.OrderHistory> all;
    /**
     * Until the first search this is the very list passed to the constructor.
     */
    private List<OrderHistoryListResponse.OrderHistory> shown;
    private final PreferenceManager preferenceManager;
    private OnAdapterItemClick onAdapterItemClick;

    public OrderHistoryListAdapter(List<OrderHistoryListResponse.OrderHistory> orders, EditText searchBox) {
        this.all = orders;
        this.shown = orders;
        // The search box is used only for its context, to build the PreferenceManager that
        // supplies labels and the currency.
        this.preferenceManager = new PreferenceManager(searchBox.getContext());
    }

    public void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    /** Keeps the orders whose restaurant, number or date holds the text; none left shows the no-data view. */
    public void search(CharSequence text, View noData, RecyclerView list) {
        // Both sides are lowercased with Locale.ROOT, so matching ignores case the same way on
        // every device locale. An empty or blank query keeps every order, since any string
        // contains "".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        List<OrderHistoryListResponse.OrderHistory> found = new ArrayList<>();
        for (OrderHistoryListResponse.OrderHistory order : all) {
            // Example: restaurant "Sea Grill" with order id 42 gives text starting "sea grill 42",
            // so a query of "grill" or "42" keeps the order.
            String words = (order.getServiceProviderName() + " " + order.getRestaurantOrderId() + " " + order.getOrderDate()).toLowerCase(Locale.ROOT);
            if (words.contains(query)) found.add(order);
        }
        shown = found;
        // The whole list is redrawn because the filtered set can differ at any position.
        notifyDataSetChanged();
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        OrderHistoryListResponse.OrderHistory order = shown.get(position);
        holder.name.setText(order.getServiceProviderName());
        holder.date.setText("#" + order.getRestaurantOrderId() + "  " + order.getOrderDate());
        holder.total.setText(order.getTotalItems() + " " + preferenceManager.getJSONKeyStringObject("items") + " | "
                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + order.getOrderTotal());
        holder.status.setText(order.getOrderStatusView());
        // A rating counts only when it is non-null, non-empty and does not begin with "0". So "0"
        // and "0.0" read as not rated, while "4" reads as rated and turns the button into the edit
        // label.
        boolean rated = order.getOrderRating() != null && !order.getOrderRating().isEmpty() && !order.getOrderRating().startsWith("0");
        // The empty text clears any rating a recycled holder still shows from an earlier order.
        holder.rating.setText(rated ? preferenceManager.getJSONKeyStringObject("your_rating") + " " + order.getOrderRating() : "");
        holder.rate.setText(preferenceManager.getJSONKeyStringObject(rated ? "edit_rating" : "rate_order"));
        // The order is captured at bind time. The listener is checked at tap time, so rows bound
        // before setOnAdapterItemClick still reach it once it is set.
        holder.itemView.setOnClickListener(v -> {
            if (onAdapterItemClick != null) onAdapterItemClick.click(order);
        });
        holder.rate.setOnClickListener(v -> {
            if (onAdapterItemClick != null) onAdapterItemClick.rate(order);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView total;
        final TextView status;
        final TextView rating;
        final Button rate;

        OrderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.order_restaurant_name);
            date = view.findViewById(R.id.order_date);
            total = view.findViewById(R.id.order_total);
            status = view.findViewById(R.id.order_status);
            rating = view.findViewById(R.id.order_rating);
            rate = view.findViewById(R.id.order_rate);
        }
    }
}
