/*
 * Shows rule winners in a RecyclerView. Each row comes from item_select_single_user and shows the
 * winner's profile picture in a circular image and the winner's name. RulesWinneViewModel gets its
 * two view fields through ButterKnife when it is built, so onBindViewHolder can use them straight
 * away.
 */
package com.zalnoro.housie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class RulesWinnerListAdapter extends RecyclerView.Adapter<RulesWinnerListAdapter.RulesWinneViewModel> {
    public Context context;
    public List<HousieRulesResponse.RulewinnerList> rulewinnerLists;

    public RulesWinnerListAdapter(Context context, List<HousieRulesResponse.RulewinnerList> rulewinnerLists) {
        this.context = context;
        this.rulewinnerLists = rulewinnerLists;
    }

    @Override
    public int getItemCount() {
        // A null list throws here; the list is the caller's own, not a copy.
        return rulewinnerLists.size();
    }

    @NonNull
    @Override
    public RulesWinneViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_single_user, parent, false);
        return new RulesWinneViewModel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RulesWinneViewModel holder, int position) {
        // The picture is loaded through Tools using the adapter's context, not the parent's.
        Tools.displayImageProfileCir(context, holder.user_profile_image, rulewinnerLists.get(position).getUser_profile_pic());
        // Concatenation turns a null name into the text "null".
        holder.user_name.setText("" + rulewinnerLists.get(position).getUser_name());
    }

    public class RulesWinneViewModel extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_image)
        public CircularImageView user_profile_image;
        @BindView(R.id.user_name)
        public TextView user_name;

        public RulesWinneViewModel(@NonNull View itemView) {
            super(itemView);
            // Fills user_profile_image and user_name; if either view is missing from the layout,
            // this call throws.
            ButterKnife.bind(this,itemView);
        }
    }
}
