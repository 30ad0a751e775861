/*
 * Shows family members in a RecyclerView. Each row displays the name with the relation in
 * parentheses, and the age. Taps on a row or on its remove icon report the member's data and row
 * index to a MemberClick callback. That callback must be set with setUpInterFace before rows are
 * tapped, because both listeners call it directly. The adapter keeps the caller's list by
 * reference, and updateData swaps it and redraws every row.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.helper.NewFamilyMemberHelper;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

public class NewFamilyMemberAdapter extends RecyclerView.Adapter<NewFamilyMemberAdapter.FamilyMemberHolder> {

    public List<NewFamilyMemberHelper> list;
    public Context context;
    /**
     * Gates row taps only: when it is false, a tap on the row reports nothing, while the remove
     * icon still reports.
     */
    private final Boolean var;

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    private MemberClick memberClick;

    public NewFamilyMemberAdapter(List<NewFamilyMemberHelper> list, Context context, Boolean var) {
        this.list = list;
        this.context = context;
        this.var = var;
    }

    @NonNull
    @Override
    public FamilyMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_family_memger, parent, false);
        return new FamilyMemberHolder(view);
    }

    public void setUpInterFace(MemberClick memberClick) {
        this.memberClick = memberClick;
    }


    /**
     * Replaces the list reference without copying and rebinds all rows, so later changes to that
     * list appear on the next bind.
     */
    public void updateData(List<NewFamilyMemberHelper> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMemberHolder holder, @SuppressLint("RecyclerView") int position) {
        // The title is the name passed through Tools.toCamelCase, then a space and the relation in
        // parentheses.
        holder.membername.setText(Tools.toCamelCase(list.get(position).memberName) + " (" + list.get(position).relation + ")");
        holder.memberage.setText("Age: " + list.get(position).memberAge);

        // position is the index at bind time, and the listener reads the list at that index when
        // the tap fires.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (var) {
                    memberClick.click(list.get(position).memberName, list.get(position).memberAge,
                            list.get(position).relation, position, list.get(position).memberId);
                }
            }
        });

        holder.iv_remove.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The adapter leaves its own list untouched here. Dropping the item and refreshing
                // is left to the callback, for example through updateData.
                memberClick.remove(list.get(position).memberId, position);
            }
        });


    }

    /**
     * Receives row events: click gets name, age, relation, index and id, while remove gets only id
     * and index.
     */
    public interface MemberClick {
        void click(String MemberName, String age, String Relation, int pos, String memberID);

        void remove(String memberID, int pos);
    }

    public class FamilyMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_membername)
        public TextView membername;
        @BindView(R.id.textview_memberage)
        public TextView memberage;
        @BindView(R.id.iv_remove)
        public ImageView iv_remove;

        public FamilyMemberHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
