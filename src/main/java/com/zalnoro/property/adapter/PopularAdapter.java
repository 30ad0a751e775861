/*
 * Binds popular properties into the same item_property_card layout and
 * TrendingAdapter.PropertyHolder that TrendingAdapter uses. Only the listeners differ: a tap on
 * the card always opens the details screen, and the inquiry link sends or asks for a visitor
 * number. The host passes a callback through setUpInquiryInterface, and each inquiry from a
 * visitor with a stored mobile number goes out through it.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.property.fragment.VisitorDetailFragment;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * Cards of the popular properties. A popular property opens straight away (PropertyDetailsActivity
 * with isPopular); its inquiry link works as in TrendingAdapter: a verified visitor sends the
 * inquiry through InterfaceInquiryPopular, any other one verifies first. type 0 is a card of a
 * horizontal strip, type 1 a full-width row.
 */
public class PopularAdapter extends RecyclerView.Adapter<TrendingAdapter.PropertyHolder> {
    private final Context context;
    private final List<PropertyHomeActivityResponse.Property> propertyList;
    /**
     * 1 stretches each card to the parent's width. 0, and any other value, keeps the width set in
     * item_property_card.
     */
    private final int type;
    /**
     * Built once from the constructor's context. It is read on every bind for labels and on every
     * inquiry tap for the visitor's number.
     */
    private final PreferenceManager preferenceManager;
    /**
     * Null until setUpInquiryInterface runs. While it is null, an inquiry tap from a visitor with
     * a stored number does nothing.
     */
    private InterfaceInquiryPopular interfaceInquiryPopular;

    public PopularAdapter(Context context, List<PropertyHomeActivityResponse.Property> propertyList, int type) {
        this.context = context;
        this.propertyList = propertyList;
        this.type = type;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setUpInquiryInterface(InterfaceInquiryPopular interfaceInquiryPopular) {
        this.interfaceInquiryPopular = interfaceInquiryPopular;
    }

    @NonNull
    @Override
    public TrendingAdapter.PropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the view layout params from
        // parent. The width change below needs those params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_card, parent, false);
        if (type == 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new TrendingAdapter.PropertyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingAdapter.PropertyHolder holder, int position) {
        PropertyHomeActivityResponse.Property property = propertyList.get(position);
        // The shared bind fills the image, texts and inquiry label, so both adapters show a card
        // the same way.
        holder.bind(context, preferenceManager, property);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, PropertyDetailsActivity.class);
                // isPopular is true and the id goes under "popular_property_id", not under the
                // "viewProperty" key that PointsViewPropertyAdapter uses.
                intent.putExtra("isPopular", true);
                intent.putExtra("popular_property_id", property.getPropertyId());
                context.startActivity(intent);
            }
        });
        holder.tvInquiry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Read at tap time, so a number saved by VisitorDetailFragment counts from the
                // next tap on, without a rebind.
                String mobile = preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER);
                // A null, empty or whitespace-only number counts as absent. The cast requires the
                // adapter to be built with an AppCompatActivity; any other context throws
                // ClassCastException here.
                if (mobile == null || mobile.trim().isEmpty()) {
                    new VisitorDetailFragment(property.getPropertyId(), true).show(((AppCompatActivity) context).getSupportFragmentManager(), "visitorDetail");
                } else if (interfaceInquiryPopular != null) {
                    interfaceInquiryPopular.sendInquiry(property.getPropertyId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propertyList.size();
    }

    /**
     * Implemented by the host screen, which receives the id of the property being inquired about.
     */
    public interface InterfaceInquiryPopular {
        void sendInquiry(String propertyId);
    }
}
