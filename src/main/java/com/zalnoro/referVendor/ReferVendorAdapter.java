/*
 * Lists the member's vendor referrals as item_refer rows and filters them by a typed query. all
 * holds the full list given to the constructor and shown the rows currently drawn; both start as
 * that same list object, and each search builds a new shown from all. Taps on a row's edit or
 * delete icon hand that row's Refer to the ClickData set through SetUp.
 */
package com.zalnoro.referVendor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ReferListResponce;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's vendor referrals: vendor, company and category, number; edit and delete go to the
 * screen's ClickData. search filters by vendor, company or category.
 */
public class ReferVendorAdapter extends RecyclerView.Adapter<ReferVendorAdapter.ReferHolder> {

    public interface ClickData {
        void ClickDelete(ReferListResponce.Refer refer);

        void ClickEdit(ReferListResponce.Refer refer);
    }

    private final Context context;
    private final List<ReferListResponce.Refer> all;
    private List<ReferListResponce.Refer> shown;
    private ClickData clickData;

    /**
     * Context comes first here, unlike ReferAssociationAdapter's constructor, which takes the list
     * first; the list is stored, not copied, so the caller's list and all are the same object.
     */
    public ReferVendorAdapter(Context context, List<ReferListResponce.Refer> refers) {
        this.context = context;
        this.all = refers;
        this.shown = refers;
    }

    public void SetUp(ClickData clickData) {
        this.clickData = clickData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // The query is lower-cased and trimmed, so " Plumb " and "plumb" match the same rows; a
        // blank query matches every row.
        String query = text.toString().toLowerCase().trim();
        List<ReferListResponce.Refer> found = new ArrayList<>();
        for (ReferListResponce.Refer refer : all) {
            // Only vendor name, company and business category are searched; the contact number is
            // not, so a typed number finds a row only if it also appears in one of those three
            // fields.
            if ((refer.getReferVendorName() + " " + refer.getReferVendorCompany() + " " + refer.getBusinessCategory()).toLowerCase().contains(query)) {
                found.add(refer);
            }
        }
        shown = found;
        notifyDataSetChanged();
        // The empty-state layout and the list swap visibility, so exactly one of them shows after
        // each search.
        linLayNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public ReferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReferHolder(LayoutInflater.from(context).inflate(R.layout.item_refer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReferHolder holder, int position) {
        // Positions index shown, the filtered list, not all.
        ReferListResponce.Refer refer = shown.get(position);
        holder.tvName.setText(refer.getReferVendorName());
        // Company and category are joined with " - "; for example, company C and category K show
        // as "C - K".
        holder.tvDetail.setText(refer.getReferVendorCompany() + " - " + refer.getBusinessCategory());
        // Unlike the association list, the contact line shows the number alone, with no country
        // code in front.
        holder.tvContact.setText(refer.getReferVendorContactNumber());
        holder.ivEdit.setOnClickListener(v -> clickData.ClickEdit(refer));
        // Both icons need SetUp to have been called first, as clickData is used without a null
        // check.
        holder.ivDelete.setOnClickListener(v -> clickData.ClickDelete(refer));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ReferHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDetail;
        final TextView tvContact;
        final ImageView ivEdit;
        final ImageView ivDelete;

        ReferHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.itemReferTvName);
            tvDetail = view.findViewById(R.id.itemReferTvDetail);
            tvContact = view.findViewById(R.id.itemReferTvContact);
            ivEdit = view.findViewById(R.id.itemReferIvEdit);
            ivDelete = view.findViewById(R.id.itemReferIvDelete);
        }
    }
}
