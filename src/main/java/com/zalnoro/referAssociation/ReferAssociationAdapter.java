/*
 * Shows the member's referred associations as item_refer rows and narrows them to a search query.
 * all keeps the full list and shown the rows on screen; both start as the caller's own list
 * object, and search replaces shown with a new filtered list while all stays untouched. Edit and
 * delete taps on a row pass that row's Refer to the ClickData given to SetUp.
 */
package com.zalnoro.referAssociation;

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
import com.zalnoro.networkResponce.AssociationReferListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The associations or societies the member referred: contact person, e-mail, number; edit and delete go to the
 * screen's ClickData. search filters by name, e-mail or number.
 */
public class ReferAssociationAdapter extends RecyclerView.Adapter<ReferAssociationAdapter.ReferHolder> {

    public interface ClickData {
        void ClickDelete(AssociationReferListResponse.Refer refer);

        void ClickEdit(AssociationReferListResponse.Refer refer);
    }

    private final Context context;
    private final List<AssociationReferListResponse.Refer> all;
    /**
     * getItemCount and onBindViewHolder read only this list, so row positions always index the
     * filtered rows, not all.
     */
    private List<AssociationReferListResponse.Refer> shown;
    private ClickData clickData;

    public ReferAssociationAdapter(List<AssociationReferListResponse.Refer> refers, Context context) {
        this.context = context;
        this.all = refers;
        this.shown = refers;
    }

    /**
     * Must be called before any row is tapped, since the row listeners call clickData without a
     * null check.
     */
    public void SetUp(ClickData clickData) {
        this.clickData = clickData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // Lower-casing both the query and the searched text makes the match case-insensitive; an
        // empty or blank query is contained in every text, so it brings back all rows.
        String query = text.toString().toLowerCase().trim();
        List<AssociationReferListResponse.Refer> found = new ArrayList<>();
        for (AssociationReferListResponse.Refer refer : all) {
            // First name, last name, e-mail and number are joined with spaces and searched as one
            // text, so a query can match part of any of them; for example, mobile number 98765
            // matches the query 876.
            if ((refer.getFirstName() + " " + refer.getLastName() + " " + refer.getEmail() + " " + refer.getMobileNo()).toLowerCase().contains(query)) {
                found.add(refer);
            }
        }
        shown = found;
        notifyDataSetChanged();
        // With no match the no-data layout is shown and the list hidden; with at least one match
        // it is the other way round.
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
        // The two listeners below capture this Refer object, so a tap reports the item that was
        // bound to this row.
        AssociationReferListResponse.Refer refer = shown.get(position);
        holder.tvName.setText(refer.getFirstName() + " " + refer.getLastName());
        holder.tvDetail.setText(refer.getEmail());
        // Country code and number are joined by one space; for example, code 91 and number 98765
        // show as "91 98765".
        holder.tvContact.setText(refer.getCountry_code() + " " + refer.getMobileNo());
        holder.ivEdit.setOnClickListener(v -> clickData.ClickEdit(refer));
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
