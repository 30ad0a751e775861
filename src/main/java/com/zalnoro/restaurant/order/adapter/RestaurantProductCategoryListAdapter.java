/*
 * Flattens a restaurant menu into one list of rows: each category, then its sub-categories, each
 * followed by its dishes. Two row layouts show it, a header for both kinds of group and a dish
 * row. Dish rows read and write the cart quantity stored on the product object itself, so those
 * objects are state shared with whoever holds the same list. Add, plus and minus all go through
 * change, which stores the new quantity, redraws the row, then tells the listener which kind of
 * change it was and how many dishes are in the cart. Rows are built once in the constructor, so
 * later changes to the passed lists add or remove none.
 */
package com.zalnoro.restaurant.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderRestaurantMenuResponse;
import com.zalnoro.restaurant.order.RestaurantHomeActivity;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's menu (RestaurantHomeActivity): each category, its sub-categories and their dishes
 * with the price and the quantity in the member's cart. "Add" puts one in the cart, + and - change
 * the quantity; the product carries its new quantity when the click listener hears of it.
 */
public class RestaurantProductCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Cart changes from a dish row; counter is the dish's new quantity, cartCount the dishes in the cart. */
    public interface OnAdapterItemClick {
        void onMinusClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product,
                          ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category);

        void onAddClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product,
                        ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category);

        void onCartClick(int position, int counter, int cartCount, ServiceProviderRestaurantMenuResponse.RestaurantProduct product,
                         ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory, ServiceProviderRestaurantMenuResponse.RestaurantCategory category);
    }

    /**
     * Row kinds, also used as view types so RecyclerView reuses a holder only for a row of the
     * same kind.
     */
    private static final int CATEGORY = 0;
    private static final int SUB_CATEGORY = 1;
    private static final int PRODUCT = 2;

    /** One row: a category, a sub-category or a dish with the groups it sits in. */
    private static final class Row {
        /**
         * One of CATEGORY, SUB_CATEGORY or PRODUCT; it decides which of the other fields are set.
         */
        final int type;
        /**
         * Set on every row, so a dish row still knows its category for the listener.
         */
        final ServiceProviderRestaurantMenuResponse.RestaurantCategory category;
        /**
         * Null on category rows.
         */
        final ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory;
        /**
         * Null on category and sub-category rows.
         */
        final ServiceProviderRestaurantMenuResponse.RestaurantProduct product;

        Row(int type, ServiceProviderRestaurantMenuResponse.RestaurantCategory category,
            ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory,
            ServiceProviderRestaurantMenuResponse.RestaurantProduct product) {
            this.type = type;
            this.category = category;
            this.subCategory = subCategory;
            this.product = product;
        }
    }

    private final PreferenceManager preferenceManager;
    /**
     * Built once from the menu lists; positions passed to the listener index into this list.
     */
    private final List<Row> rows = new ArrayList<>();
    private OnAdapterItemClick clickListener;

    public RestaurantProductCategoryListAdapter(Tools tools, PreferenceManager preferenceManager,
                                                List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> categories,
                                                List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> subCategories,
                                                List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> products,
                                                String vendorId, RestaurantHomeActivity activity) {
        this.preferenceManager = preferenceManager;
        // Order follows the given lists. Example: category A with sub-categories A1 and A2 gives
        // the rows A, A1, A1's dishes, A2, A2's dishes, then the next category.
        for (ServiceProviderRestaurantMenuResponse.RestaurantCategory category : categories) {
            rows.add(new Row(CATEGORY, category, null, null));
            // A null sub-category list leaves only the category headers.
            if (subCategories == null) continue;
            for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory : subCategories) {
                // Ids are compared ignoring case. A sub-category whose category id matches no
                // category never appears.
                if (!category.getRestaurantCategoryId().equalsIgnoreCase(subCategory.getRestaurantCategoryId())) continue;
                rows.add(new Row(SUB_CATEGORY, category, subCategory, null));
                if (products == null) continue;
                for (ServiceProviderRestaurantMenuResponse.RestaurantProduct product : products) {
                    // Null products are skipped. A product whose sub-category id matches none
                    // appears nowhere, and one matching several sub-categories is listed under
                    // each.
                    if (product != null && subCategory.getRestaurantSubCategoryId().equalsIgnoreCase(product.getRestaurantSubCategoryId())) {
                        rows.add(new Row(PRODUCT, category, subCategory, product));
                    }
                }
            }
        }
    }

    public void setClickListener(OnAdapterItemClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored row kind, which onCreateViewHolder uses to pick the layout.
        return rows.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == PRODUCT) {
            return new ProductHolder(inflater.inflate(R.layout.item_restaurant_product, parent, false));
        }
        // Category and sub-category rows share this header layout and differ only in the text size
        // set at bind.
        return new HeaderHolder(inflater.inflate(R.layout.item_restaurant_menu_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        // Headers return early, so the code below runs only for PRODUCT rows, where the cast to
        // ProductHolder holds.
        if (row.type == CATEGORY) {
            ((HeaderHolder) holder).title.setText(row.category.getRestaurantCategoryName());
            ((HeaderHolder) holder).title.setTextSize(18);
            return;
        }
        if (row.type == SUB_CATEGORY) {
            ((HeaderHolder) holder).title.setText(row.subCategory.getRestaurantSubCategoryName());
            ((HeaderHolder) holder).title.setTextSize(15);
            return;
        }
        ProductHolder product = (ProductHolder) holder;
        // A quantity of 0 shows only the Add button. Any other value hides it and shows the
        // quantity box instead.
        int quantity = quantity(row.product);
        product.name.setText(row.product.getRestaurantProductName());
        product.price.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + row.product.getRestaurantProductPrice());
        product.add.setText(preferenceManager.getJSONKeyStringObject("add"));
        product.add.setVisibility(quantity == 0 ? View.VISIBLE : View.GONE);
        product.quantityBox.setVisibility(quantity == 0 ? View.GONE : View.VISIBLE);
        product.quantity.setText(String.valueOf(quantity));
        // Add always sets the quantity to 1; it is visible only while the quantity is 0.
        product.add.setOnClickListener(v -> change(product, row, 1));
        // Plus and minus read the stored quantity at tap time, not the value from this bind, so
        // each tap steps by one from what the product holds now.
        product.plus.setOnClickListener(v -> change(product, row, quantity(row.product) + 1));
        product.minus.setOnClickListener(v -> change(product, row, quantity(row.product) - 1));
    }

    /**
     * The cart quantity arrives as text. A null or non-numeric value counts as 0, since
     * Integer.parseInt throws NumberFormatException for both.
     */
    private static int quantity(ServiceProviderRestaurantMenuResponse.RestaurantProduct product) {
        try {
            return Integer.parseInt(product.getCartQuantity());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Counts dish rows with a quantity above 0, not the sum of quantities. Example: two of one
     * dish and one of another give 2. A product listed under two sub-categories is counted once
     * per row.
     */
    private int cartCount() {
        int count = 0;
        for (Row row : rows) {
            if (row.type == PRODUCT && quantity(row.product) > 0) count++;
        }
        return count;
    }

    /**
     * The quantity is written to the product before the listener runs, so the listener and
     * cartCount already see the new value.
     */
    private void change(ProductHolder holder, Row row, int counter) {
        int before = quantity(row.product);
        row.product.setCartQuantity(String.valueOf(counter));
        int position = holder.getBindingAdapterPosition();
        // Rebinding the row switches it between the Add button and the quantity box when the count
        // crosses 0.
        notifyItemChanged(position);
        if (clickListener == null) return;
        // A change from 0 is the first add and calls onCartClick; a rise from a non-zero count
        // calls onAddClick; anything else calls onMinusClick, including a drop to 0. Example: at
        // 2, a minus tap gives counter 1 and onMinusClick; at 1, it gives 0, onMinusClick, and the
        // row shows Add again.
        if (before == 0) {
            clickListener.onCartClick(position, counter, cartCount(), row.product, row.subCategory, row.category);
        } else if (counter > before) {
            clickListener.onAddClick(position, counter, cartCount(), row.product, row.subCategory, row.category);
        } else {
            clickListener.onMinusClick(position, counter, cartCount(), row.product, row.subCategory, row.category);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Title view shared by category and sub-category rows.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.menu_header_title);
        }
    }

    /**
     * Views of a dish row; quantityBox is shown in place of add whenever the quantity is above 0.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final Button add;
        final LinearLayout quantityBox;
        final Button minus;
        final TextView quantity;
        final Button plus;

        ProductHolder(View view) {
            super(view);
            name = view.findViewById(R.id.product_name);
            price = view.findViewById(R.id.product_price);
            add = view.findViewById(R.id.product_add);
            quantityBox = view.findViewById(R.id.product_quantity_box);
            minus = view.findViewById(R.id.product_minus);
            quantity = view.findViewById(R.id.product_quantity);
            plus = view.findViewById(R.id.product_plus);
        }
    }
}
