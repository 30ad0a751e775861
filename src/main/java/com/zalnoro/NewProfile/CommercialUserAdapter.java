/*
 * Recycler adapter that shows each commercial user's name and phone from the given list and
 * reports a tap on the row's delete icon to the CommercialClick set with setUpInterFace. The
 * adapter has no method that changes the list, so removing an entry and notifying the adapter
 * happen outside it. The click interface must be set before any delete icon is tapped.
 */
package com.zalnoro.NewProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CommercialListResponse;

import java.util.List;

/**
 * The login users of the commercial entry portal: name and phone, with a delete button.
 */
public class CommercialUserAdapter extends RecyclerView.Adapter<CommercialUserAdapter.UserHolder> {

    public interface CommercialClick {
        void onDelete(CommercialListResponse.CommercialUser commercialUser, int position);
    }

    private final Context context;
    private final List<CommercialListResponse.CommercialUser> list;
    private CommercialClick commercialClick;

    public CommercialUserAdapter(Context context, List<CommercialListResponse.CommercialUser> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterFace(CommercialClick commercialClick) {
        this.commercialClick = commercialClick;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_commercial_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        CommercialListResponse.CommercialUser user = list.get(position);
        holder.tvName.setText(user.getName());
        holder.tvPhone.setText(user.getPhone());
        // The position is read at tap time with getAdapterPosition rather than taken from the
        // bound position, so it stays right after earlier rows are removed. It is
        // RecyclerView.NO_POSITION (-1) if the row is being removed, or if the data changed with
        // no layout since.
        holder.ivDelete.setOnClickListener(v -> commercialClick.onDelete(user, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        final ImageView ivDelete;

        UserHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.commercialUserTvName);
            tvPhone = itemView.findViewById(R.id.commercialUserTvPhone);
            ivDelete = itemView.findViewById(R.id.commercialUserIvDelete);
        }
    }
}
