/*
 * Shows penalty records in a RecyclerView, one `item_penalty` row each, with date, photo, title
 * and a paid or unpaid amount line. Labels and the currency symbol come from PreferenceManager
 * lookups by key. Tapping the photo opens GalleryViewActivity with that one photo. The row button
 * and the row itself pass the penalty to a PenaltyInterface given through `setUpInterface`.
 * `update` swaps in a new list and redraws every row.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.gallery.GalleryViewActivity;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.networkResponce.PenaltyResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

public class PenaltyAdapter extends RecyclerView.Adapter<PenaltyAdapter.MyHolderPenalty> {

    private final Context ctx;
    /**
     * Stays null until `setUpInterface`; the row tap calls it without a null check, so it must be
     * set before a row can be tapped.
     */
    private PenaltyInterface penaltyInterface;
    private List<PenaltyResponse.Penalty> list;
    private final PreferenceManager preferenceManager;

    public PenaltyAdapter(Context ctx, List<PenaltyResponse.Penalty> list) {
        this.ctx = ctx;
        // Stored as given and read directly by `getItemCount` and binding; it must not be null.
        this.list = list;
        preferenceManager = new PreferenceManager(ctx);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyHolderPenalty onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing `parent` with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_penalty, parent, false);
        return new MyHolderPenalty(v);
    }

    public void setUpInterface(PenaltyInterface penaltyInterface) {
        this.penaltyInterface = penaltyInterface;
    }

    public void update(List<PenaltyResponse.Penalty> pens) {
        // Replaces the reference, and `notifyDataSetChanged` then rebinds all visible rows against
        // the new list.
        this.list = pens;
        notifyDataSetChanged();
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull MyHolderPenalty holder, final int position) {
        // Text is the translated "date_colon" label, then " : ", then the penalty date.
        holder.tv_date.setText(preferenceManager.getJSONKeyStringObject("date_colon") + " : " + list.get(position).getPenaltyDate());
        Tools.displayImage(ctx, holder.iv_img_ob, list.get(position).getPenaltyPhoto());
        // The listener reads the `position` captured when this row was bound.
        holder.iv_img_ob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Wraps the single penalty photo in a one-element FeedImg list, the form the
                // gallery screen receives under "images", with "isGallery" set to false.
                ArrayList<NewsFeedResponse.FeedImg> feedImages = new ArrayList<>();
                NewsFeedResponse.FeedImg feedImg=new NewsFeedResponse.FeedImg();
                feedImg.setFeedImg(list.get(position).getPenaltyPhoto());
                feedImages.add(feedImg);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isGallery", false);
                bundle.putSerializable("images", feedImages);
                Intent intent = new Intent(ctx, GalleryViewActivity.class);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }
        });

        holder.tv_title.setText(Tools.toCamelCase(list.get(position).getPenaltyName()));
        // "0" marks an unpaid penalty
        if (list.get(position).getPaidStatus().equalsIgnoreCase("0")) {
            // Each branch sets the same properties (row background, amount text and colour, button
            // text, visibility, listener and background), so a recycled row never keeps values
            // from the other paid state.
            holder.rel_view.setBackgroundResource(R.drawable.bg_corner_red);
            // Amount line is label + " : " + currency + one space + formatted amount; the paid
            // branch below uses two spaces before the amount.
            holder.tv_type.setText(preferenceManager.getJSONKeyStringObject("unpaid_colon") + " : " + preferenceManager.getJSONKeyStringObjectCurrency(VariableBag.CURRENCY) + " " + Tools.getFormattedAmount(list.get(position).getPenaltyAmountView()));
            holder.tv_type.setTextColor(ctx.getResources().getColor(R.color.white));
            holder.btn_pay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (penaltyInterface != null)
                        penaltyInterface.pay(list.get(position), true);
                }
            });
            holder.btn_pay.setText(preferenceManager.getJSONKeyStringObject("pay"));
            holder.btn_pay.setVisibility(View.VISIBLE);
            holder.btn_pay.setBackground(ctx.getDrawable(R.drawable.bg_corner_primary));
        } else {
            holder.rel_view.setBackgroundResource(R.drawable.bg_corner_primary);
            holder.tv_type.setText(preferenceManager.getJSONKeyStringObject("paid_colon") + " : " + preferenceManager.getJSONKeyStringObjectCurrency(VariableBag.CURRENCY) + "  " + Tools.getFormattedAmount(list.get(position).getPenaltyAmountView()));
            holder.tv_type.setTextColor(ctx.getResources().getColor(R.color.white));
            holder.btn_pay.setVisibility(View.VISIBLE);
            // Paid rows keep the button visible but relabel it with the "invoice" text and pass
            // false to `pay`.
            holder.btn_pay.setText(preferenceManager.getJSONKeyStringObject("invoice"));
            holder.btn_pay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (penaltyInterface != null)
                        penaltyInterface.pay(list.get(position), false);
                }
            });
            holder.btn_pay.setBackground(ctx.getDrawable(R.drawable.bg_corner_primary));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, unlike the button listeners above.
                penaltyInterface.Click(list.get(position));
            }
        });
    }

    /**
     * Static holder whose annotated fields ButterKnife.bind fills from the row view in the
     * constructor.
     */
    public static class MyHolderPenalty extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img_ob)
        public ImageView iv_img_ob;

        @BindView(R.id.tv_type)
        public TextView tv_type;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.btn_pay)
        public Button btn_pay;
        @BindView(R.id.rel_view)
        public RelativeLayout rel_view;

        public MyHolderPenalty(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PenaltyInterface {
        /**
         * Receives true from unpaid rows and false from paid rows.
         */
        void pay(PenaltyResponse.Penalty penalty, boolean isPaid);

        void Click(PenaltyResponse.Penalty penalty);
    }

}
