/*
 * Binds each Like entry to a row and forwards taps. The list is fixed at construction and a null
 * list shows no rows, while taps before setUpListner are dropped.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/** The members who liked a post: photo, name and unit; a tap reports the member's id. */
public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.LikeHolder> {

    /**
     * Kept by reference, so changes the caller makes show only after it notifies the adapter.
     */
    private final List<NewsFeedResponse.Like> list;
    private final Context context;
    private LikeListener likeListener;

    public LikeListAdapter(List<NewsFeedResponse.Like> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface LikeListener {
        void click(String memberId);
    }

    public void setUpListner(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @NonNull
    @Override
    public LikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeHolder(LayoutInflater.from(context).inflate(R.layout.item_like_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LikeHolder holder, int position) {
        NewsFeedResponse.Like like = list.get(position);
        holder.tv_user_name.setText(like.getUser_name());
        // The block name has its own view here, while the comment rows join it to the name.
        holder.tv_block_name.setText(like.getBlock_name());
        // Uses the same profile image loader as the comment rows, with the like's profile picture.
        Tools.displayImageProfile(context, holder.iv_profile, like.getUserProfilePic());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reports the liker's user id, e.g. a tap on a like by member 5 reports "5";
                // nothing happens before setUpListner is called.
                if (likeListener != null) likeListener.click(like.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class LikeHolder extends RecyclerView.ViewHolder {
        final TextView tv_user_name;
        final TextView tv_block_name;
        final ImageView iv_profile;

        LikeHolder(View view) {
            super(view);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_block_name = view.findViewById(R.id.tv_block_name);
            iv_profile = view.findViewById(R.id.iv_profile);
        }
    }
}
