/*
 * Lists housie rules in a RecyclerView, one row per rule in the given list, showing each rule's
 * name, points and total players. Each row is inflated from item_housie_rules_two. Its three text
 * views are looked up once in RulesViewHolder and then reused as rows are rebound. The holder
 * registers itself as the row's click listener and can store an Item_Click_Listener.
 */
package com.zalnoro.housie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.HousieRulesResponse;

import java.util.List;

public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RulesViewHolder> {
    public Context context;
    public List<HousieRulesResponse.Rule> rules;

    public RulesAdapter(Context context, List<HousieRulesResponse.Rule> rules) {
        this.context = context;
        this.rules = rules;
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own and is not copied, so the caller's changes show once the
        // adapter is notified; a null list throws here.
        return rules.size();
    }

    @NonNull
    @Override
    public RulesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housie_rules_two, parent, false);
        return new RulesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RulesViewHolder holder, int position) {
         HousieRulesResponse.Rule currentItem = rules.get(position);
        holder.RuleName.setText((currentItem.getRuleName()));
        holder.RulePoints.setText((currentItem.getRulePoints()));
        holder.TotalPlayer.setText((currentItem.getTotalPlayer()));
    }

    /**
     * The class is not static, so each holder keeps a reference to its adapter.
     */
    public class RulesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView RuleName, RulePoints, TotalPlayer;

        public Item_Click_Listener item_click_listener;


        public RulesViewHolder(@NonNull View itemView) {
            super(itemView);

            RuleName = itemView.findViewById(R.id.Rule_name);
            RulePoints = itemView.findViewById(R.id.Rule_point);
            TotalPlayer = itemView.findViewById(R.id.total_Player);


            itemView.setOnClickListener(this);
        }

        public void SetItemclickLiner(Item_Click_Listener item_click_listener) {
            this.item_click_listener = item_click_listener;
        }

        @Override
        public void onClick(View view) {

        }
    }

    public interface Item_Click_Listener {
        void onClick(String Roomid, String roomNo);

        void onClick(int roomid, String box);
    }
}
