/*
 * Shows a bottom sheet with a text box and a product list built from a fixed set of products.
 * onViewCreated copies every product into shown, builds an inline adapter that reads shown, and
 * attaches a watcher. On each keystroke the watcher refilters shown from products and refreshes
 * the adapter. Tapping a row's add button calls the host activity's addToCart with quantity "1"
 * and this sheet's vendor id, then dismisses the sheet.
 */
package com.zalnoro.restaurant.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches a restaurant's dishes by name (RestaurantHomeActivity's search); "add" puts one of the
 * dish in the cart (RestaurantHomeActivity.addToCart) and closes the search.
 */
public class SearchMenuListDialogFragment extends BottomSheetDialogFragment {

    /**
     * The full list given to the constructor. It is the list object itself, not a copy, and this
     * class only reads it.
     */
    private List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> products = new ArrayList<>();
    private String vendorId;
    /**
     * The filtered subset the adapter displays. Every change to it must be followed by an adapter
     * notification.
     */
    private final List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> shown = new ArrayList<>();

    public SearchMenuListDialogFragment() {
    }

    public SearchMenuListDialogFragment(List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> products, String vendorId) {
        this.products = products;
        this.vendorId = vendorId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_menu_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        EditText search = view.findViewById(R.id.search_menu_text);
        RecyclerView list = view.findViewById(R.id.search_menu_recy);
        search.setHint(preferenceManager.getJSONKeyStringObject("search"));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starting with every product means the whole list shows until the user types.
        shown.addAll(products);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_product, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ServiceProviderRestaurantMenuResponse.RestaurantProduct product = shown.get(position);
                ((TextView) holder.itemView.findViewById(R.id.product_name)).setText(product.getRestaurantProductName());
                ((TextView) holder.itemView.findViewById(R.id.product_price)).setText(
                        preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + product.getRestaurantProductPrice());
                // The quantity controls of the shared row layout are hidden, because this sheet
                // only adds a single unit.
                holder.itemView.findViewById(R.id.product_quantity_box).setVisibility(View.GONE);
                Button add = holder.itemView.findViewById(R.id.product_add);
                add.setText(preferenceManager.getJSONKeyStringObject("add"));
                // The click casts the host to RestaurantHomeActivity, so hosting this sheet from
                // any other activity throws ClassCastException on tap.
                add.setOnClickListener(v -> {
                    ((RestaurantHomeActivity) requireActivity()).addToCart(product.getRestaurantProductId(), "1", vendorId);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        };
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed and lowercased with Locale.ROOT, and names are lowercased
                // too, so matching ignores case. An empty query matches every product because
                // contains("") is true. For example, " TIKKA " over the names "Paneer Tikka",
                // "Tikka Masala" and "Dal" keeps the first two.
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                for (ServiceProviderRestaurantMenuResponse.RestaurantProduct product : products) {
                    // String.valueOf turns a null name into "null" instead of throwing, so such a
                    // product still takes part in the match.
                    if (String.valueOf(product.getRestaurantProductName()).toLowerCase(Locale.ROOT).contains(query)) {
                        shown.add(product);
                    }
                }
                // Redraws every row, because the filtered list may change by any number of items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
