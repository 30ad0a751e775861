/*
 * Binds property cards from item_property_card for the trending and recommended lists. Both the
 * card and its inquiry link go through one inquire method, which looks up the visitor's stored
 * mobile number at tap time. PropertyHolder and its bind method are shared with PopularAdapter, so
 * a change to the card layout or its bind affects both adapters. The host receives inquiries by
 * registering InterfaceInquiry through setUpInquiryInterface.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.fragment.VisitorDetailFragment;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * Property cards of the trending and recommended lists (and of the full list). A tap on a card
 * asks for the property: a visitor whose mobile number is verified sends the inquiry through
 * InterfaceInquiry; any other visitor first verifies name and number in VisitorDetailFragment.
 * type 0 is a card of a horizontal strip, type 1 a full-width row.
 */
public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.PropertyHolder> {
    private final Context context;
    private final List<PropertyHomeActivityResponse.Property> propertyList;
    /**
     * 1 stretches each card to the parent's width. 0, and any other value, keeps the layout's own
     * width.
     */
    private final int type;
    /**
     * Read on every bind for the inquiry label and on every tap for the visitor's number.
     */
    private final PreferenceManager preferenceManager;
    /**
     * Null until setUpInquiryInterface runs. While it is null, inquire does nothing for a visitor
     * who has a number.
     */
    private InterfaceInquiry interfaceInquiry;

    public TrendingAdapter(Context context, List<PropertyHomeActivityResponse.Property> propertyList, int type) {
        this.context = context;
        this.propertyList = propertyList;
        this.type = type;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setUpInquiryInterface(InterfaceInquiry interfaceInquiry) {
        this.interfaceInquiry = interfaceInquiry;
    }

    @NonNull
    @Override
    public PropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false supplies layout params from parent. The
        // width change below writes into those params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_card, parent, false);
        if (type == 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new PropertyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyHolder holder, int position) {
        PropertyHomeActivityResponse.Property property = propertyList.get(position);
        // Fills the image and texts through the shared bind, then attaches this adapter's own
        // listeners.
        holder.bind(context, preferenceManager, property);
        // A tap on the card and a tap on the link run the same inquire call, so in this adapter
        // neither one opens the details screen.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                inquire(property.getPropertyId());
            }
        });
        holder.tvInquiry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                inquire(property.getPropertyId());
            }
        });
    }

    /**
     * Takes the number stored under VariableBag.VISITOR_MOBILE_NUMBER. If the number is null,
     * empty or only spaces, it opens VisitorDetailFragment for the property. Otherwise it hands
     * the id to the registered callback. Because the number is read on every tap, a number saved
     * in the fragment takes effect from the next tap.
     */
    private void inquire(String propertyId) {
        String mobile = preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER);
        if (mobile == null || mobile.trim().isEmpty()) {
            // The cast requires the adapter's context to be an AppCompatActivity; any other
            // context throws ClassCastException.
            new VisitorDetailFragment(propertyId, true).show(((AppCompatActivity) context).getSupportFragmentManager(), "visitorDetail");
        } else if (interfaceInquiry != null) {
            interfaceInquiry.sendInquiry(propertyId);
        }
    }

    @Override
    public int getItemCount() {
        return propertyList.size();
    }

    /**
     * One card holder shared by both card adapters. The view ids must exist in item_property_card.
     */
    public static class PropertyHolder extends RecyclerView.ViewHolder {
        public ImageView ivProperty;
        public TextView tvName, tvAddress, tvBhk, tvPrice, tvInquiry;

        public PropertyHolder(@NonNull View itemView) {
            super(itemView);
            ivProperty = itemView.findViewById(R.id.ivProperty);
            tvName = itemView.findViewById(R.id.tvPropertyCardName);
            tvAddress = itemView.findViewById(R.id.tvPropertyCardAddress);
            tvBhk = itemView.findViewById(R.id.tvPropertyCardBhk);
            tvPrice = itemView.findViewById(R.id.tvPropertyCardPrice);
            tvInquiry = itemView.findViewById(R.id.tvPropertyCardInquiry);
        }

        /** Fills the card; PopularAdapter uses the same card. */
        public void bind(Context context, PreferenceManager preferenceManager, PropertyHomeActivityResponse.Property property) {
            // Uses the banner loader rather than displayImage for the card's main image.
            Tools.displayImageBanner(context, ivProperty, property.getPropertyMainImage());
            tvName.setText(property.getPropertyName());
            tvAddress.setText(property.getPropertyAddress());
            tvBhk.setText(property.getNumberOfBhk());
            tvPrice.setText(property.getPropertyPrice());
            // The link label is read from the "send_inquiry" key on every bind.
            tvInquiry.setText(preferenceManager.getJSONKeyStringObject("send_inquiry"));
        }
    }

    /**
     * The host's callback, called with the id of the property being inquired about.
     */
    public interface InterfaceInquiry {
        void sendInquiry(String propertyId);
    }
}
