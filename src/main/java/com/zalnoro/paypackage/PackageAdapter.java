/*
 * Shows the packages of a MyUnitResponse as plan cards in a RecyclerView and reports the card the
 * user chooses through the PayClick callback. The selection lives in each package's is_click flag
 * rather than in the adapter: setTrue rewrites the flags, and onBindViewHolder reads them to draw
 * the highlighted border. A tap on a card's button calls the callback, marks that package as
 * selected and rebinds every row, so the old border disappears. SetUpInterface must be called
 * before any button can be tapped, because the click handler calls payClick without a null check.
 */
package com.zalnoro.paypackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MyUnitResponse;

import java.util.List;

@SuppressWarnings("unused")
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.pacakgeViewholder> {

    public Context context;
    /**
     * Stored as given, so changes the caller makes to this list show up on the next rebind; it
     * must not be null, since the item count reads its size.
     */
    public List<MyUnitResponse.Package> packageList;
    public PayClick payClick;

    public PackageAdapter(Context ctx, List<MyUnitResponse.Package> packageList) {
        this.context = ctx;
        this.packageList = packageList;
    }

    public void SetUpInterface(PayClick mPayClick) {
        this.payClick = mPayClick;
    }


    @Override
    public int getItemCount() {
        return packageList.size();
    }

    @NonNull
    @Override
    public pacakgeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new pacakgeViewholder(v);
    }

    /**
     * Marks only the packages whose id matches str_id, ignoring case, and clears the flag on all
     * others. For ids "3", "5" and "7" with str_id "5", only the middle package stays selected. If
     * two packages share an id, both are marked. Every package id must be non-null for the
     * comparison to run.
     */
    public void setTrue(String str_id) {
        for (int i = 0; i < packageList.size(); i++) {
            if (packageList.get(i).getPackage_id().equalsIgnoreCase(str_id)) {
                packageList.get(i).setIs_click(true);
            } else
                packageList.get(i).setIs_click(false);

        }
    }

    public interface PayClick {
        void btnPayClick(MyUnitResponse.Package packagesItem);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull pacakgeViewholder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches are needed because holders are recycled: without the reset to resource 0,
        // a row reused for an unselected package would keep the previous row's highlighted border.
        if (packageList.get(position).isIs_click()) {
            holder.lyt_border.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_boder_pacakge_select));
        } else
            holder.lyt_border.setBackgroundResource(0);

        // When is_active is null, the two badges and the button keep whatever visibility the
        // reused holder already had.
        if (packageList.get(position).isIs_active() != null) {
            if (packageList.get(position).isIs_active()) {
                holder.iv_top_active.setVisibility(View.VISIBLE);
                holder.iv_top_disable.setVisibility(View.GONE);
                holder.btnChoosePlan.setVisibility(View.VISIBLE);
            } else {
                holder.iv_top_active.setVisibility(View.GONE);
                holder.iv_top_disable.setVisibility(View.VISIBLE);
                holder.btnChoosePlan.setVisibility(View.GONE);
            }
        }
        // The price, name and month-count values are shown as they come, with no formatting.
        holder.tvPriceWithGST.setText(packageList.get(position).getPackage_amount());
        holder.tvPlanDuration.setText(packageList.get(position).getPackage_name());
        holder.tvGSTDetail.setText(packageList.get(position).getNo_of_months());

        // Order matters here: the callback gets the package first, then the flags are updated, and
        // then notifyDataSetChanged rebinds all rows so that both the new and the old selection
        // redraw their borders.
        holder.btnChoosePlan.setOnClickListener(v -> {
            payClick.btnPayClick(packageList.get(position));
            setTrue(packageList.get(position).getPackage_id());
            notifyDataSetChanged();
        });

    }

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor through the matching
     * _ViewBinding class, so they are non-null from then on.
     */
    public class pacakgeViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRSSymbol)
        public TextView tvRSSymbol;
        @BindView(R.id.tvPriceWithGST)
        public TextView tvPriceWithGST;
        @BindView(R.id.tvPlanDuration)
        public TextView tvPlanDuration;
        @BindView(R.id.tvPlanOriginalPrice)
        public TextView tvPlanOriginalPrice;
        @BindView(R.id.tvGSTDetail)
        public TextView tvGSTDetail;
        @BindView(R.id.tvPriceWithGSTSpecDiscount)
        public TextView tvPriceWithGSTSpecDiscount;
        @BindView(R.id.tvRSSymbolTwo)
        public TextView tvRSSymbolTwo;
        @BindView(R.id.linLaySpecDis)
        public LinearLayout linLaySpecDis;
        @BindView(R.id.btnChoosePlan)
        public Button btnChoosePlan;
        @BindView(R.id.lyt_border)
        public LinearLayout lyt_border;
        @BindView(R.id.iv_top_disable)
        public ImageView iv_top_disable;
        @BindView(R.id.iv_top_active)
        public ImageView iv_top_active;

        public pacakgeViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
