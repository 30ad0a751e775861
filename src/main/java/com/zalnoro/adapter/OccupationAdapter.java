/*
 * Shows members' occupations in rows and filters them by free text. list holds the full data from
 * the constructor or update, and searchList is what is counted and bound. search rebuilds
 * searchList from list on every call, so successive queries never narrow each other. A tap opens
 * NewMemberDetailsActivity with the member's id and full name as extras.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.OccupationResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Members with their business (category and type) in a grid. search narrows the shown list by
 * name, company, category, type or unit; a tap opens the member's details.
 */
public class OccupationAdapter extends RecyclerView.Adapter<OccupationAdapter.OccupationHolder> {

    private final Context context;
    /**
     * The full data; search always starts from this list.
     */
    private List<OccupationResponse.Occupation> list;
    /**
     * The rows actually shown; update resets it to the full list and search replaces it with the
     * matches.
     */
    private List<OccupationResponse.Occupation> searchList;

    public OccupationAdapter(Context context, List<OccupationResponse.Occupation> list) {
        this.context = context;
        this.list = list;
        this.searchList = list;
    }

    public void update(List<OccupationResponse.Occupation> list) {
        this.list = list;
        this.searchList = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps the rows whose texts contain the query, ignoring case. No match shows the no-data
     * view in place of the list.
     */
    public void search(CharSequence query, LinearLayout linNoData, RecyclerView recyclerView, SwipeRefreshLayout swipe) {
        // The query is lower-cased and trimmed, so an empty or all-space query matches every row,
        // because every string contains the empty string.
        String text = query.toString().toLowerCase(Locale.ROOT).trim();
        List<OccupationResponse.Occupation> found = new ArrayList<>();
        for (OccupationResponse.Occupation occupation : list) {
            // The text searched joins name, company, category, sub-category and block with spaces
            // before lower-casing. A query can therefore span fields: "ravi acme" matches name
            // "Ravi" with company "Acme". Under Java string joining, a null field becomes the text
            // "null".
            String all = (occupation.getUserFullName() + " " + occupation.getCompanyName() + " " + occupation.getBusinessCategories()
                    + " " + occupation.getBusinessCategoriesSub() + " " + occupation.getBlockName()).toLowerCase(Locale.ROOT);
            if (all.contains(text)) {
                found.add(occupation);
            }
        }
        // The matches keep the order they have in list.
        searchList = found;
        notifyDataSetChanged();
        // Three views switch together: with no match the no-data layout shows, and both the list
        // and its swipe-refresh container are hidden.
        linNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        swipe.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public OccupationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OccupationHolder(LayoutInflater.from(context).inflate(R.layout.item_occupation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OccupationHolder holder, int position) {
        OccupationResponse.Occupation occupation = searchList.get(position);
        holder.tv_user_name.setText(occupation.getUserFullName());
        holder.tv_company_name.setText(occupation.getCompanyName());
        // The business line joins category and sub-category with " - ", for example "Medical -
        // Dentist".
        holder.tv_business.setText(occupation.getBusinessCategories() + " - " + occupation.getBusinessCategoriesSub());
        holder.tv_block_name.setText(occupation.getBlockName());
        Tools.displayImageProfile(context, holder.iv_profile, occupation.getUserProfilePic());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The member is read from the row bound here, so the tap opens the member shown
                // even inside a filtered list.
                Intent intent = new Intent(context, NewMemberDetailsActivity.class);
                intent.putExtra("recidentId", occupation.getUserId());
                intent.putExtra("recidentName", occupation.getUserFullName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null searchList counts as zero rows.
        return searchList == null ? 0 : searchList.size();
    }

    static class OccupationHolder extends RecyclerView.ViewHolder {
        final TextView tv_user_name;
        final TextView tv_company_name;
        final TextView tv_business;
        final TextView tv_block_name;
        final ImageView iv_profile;

        OccupationHolder(View view) {
            super(view);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_business = view.findViewById(R.id.tv_business);
            tv_block_name = view.findViewById(R.id.tv_block_name);
            iv_profile = view.findViewById(R.id.iv_profile);
        }
    }
}
