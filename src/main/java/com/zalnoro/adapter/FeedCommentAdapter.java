/*
 * Shows a post's comments and inflates each comment's replies into its row. Delete icons appear on
 * the signed-in member's own entries, and on every entry when that member wrote the post. Taps on
 * a photo, reply or delete go to the CommentClickInterFace, which does the actual work, and
 * updateData swaps the list afterwards.
 */
package com.zalnoro.adapter;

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
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The comments of a post, each with its replies below it. Anyone can reply to a comment; a
 * comment or reply can be deleted by its writer or by the post's owner.
 */
public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.CommentHolder> {

    private List<NewsFeedResponse.Comment> list;
    /**
     * Id of the post's writer; when it equals the signed-in id, that member can delete every
     * comment and reply.
     */
    private final String feedOwnerId;
    private final Context context;
    private final PreferenceManager preferenceManager;
    private CommentClickInterFace commentClickInterFace;

    public FeedCommentAdapter(List<NewsFeedResponse.Comment> list, String feedOwnerId, Context context) {
        this.list = list;
        this.feedOwnerId = feedOwnerId;
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
    }

    public interface CommentClickInterFace {
        void viewProfile(String userId);

        void messageStatus(String status);

        void onReplyComment(String cmntId, String userName, int pos);

        void deleteComment(String cmntId, String userId, int pos, int size, boolean isComment);
    }

    public void setOnClickListener(CommentClickInterFace commentClickInterFace) {
        this.commentClickInterFace = commentClickInterFace;
    }

    public void updateData(List<NewsFeedResponse.Comment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * True when the signed-in id equals the writer's id or the post owner's id; member 7 on a post
     * by member 7 sees delete on every entry, but on another's post only on entries it wrote.
     * getRegisteredUserId must not return null here.
     */
    private boolean canDelete(String writerId) {
        String me = preferenceManager.getRegisteredUserId();
        return me.equals(writerId) || me.equals(feedOwnerId);
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        NewsFeedResponse.Comment comment = list.get(position);
        // Two spaces separate the writer's name from the block name.
        holder.tv_user_name.setText(comment.getUser_name() + "  " + comment.getBlock_name());
        holder.tv_msg.setText(comment.getMsg());
        holder.tv_date.setText(comment.getModify_date());
        // The reply label is looked up under the key "reply" through PreferenceManager rather than
        // from string resources.
        holder.tv_reply.setText(preferenceManager.getJSONKeyStringObject("reply"));
        Tools.displayImageProfile(context, holder.iv_profile, comment.getUser_profile_pic());
        holder.iv_profile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (commentClickInterFace != null) commentClickInterFace.viewProfile(comment.getUser_id());
            }
        });
        holder.tv_reply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The reply callback gets the top-level comment's id and writer name, so a reply
                // attaches to that comment.
                if (commentClickInterFace != null) commentClickInterFace.onReplyComment(comment.getCommentsId(), comment.getUser_name(), holder.getAdapterPosition());
            }
        });
        holder.iv_delete.setVisibility(canDelete(comment.getUser_id()) ? View.VISIBLE : View.GONE);
        holder.iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The id passed is the signed-in member's, not the writer's; isComment is true and
                // the size is the count of top-level comments.
                if (commentClickInterFace != null) commentClickInterFace.deleteComment(comment.getCommentsId(), preferenceManager.getRegisteredUserId(), holder.getAdapterPosition(), list.size(), true);
            }
        });
        // Rows are recycled, so the replies of a previously bound comment must be removed before
        // this comment's replies are added.
        holder.lin_sub_comment.removeAllViews();
        List<NewsFeedResponse.SubComment> replies = comment.getSubComment();
        // A null reply list adds nothing, since the null check sits in the loop condition.
        for (int i = 0; replies != null && i < replies.size(); i++) {
            NewsFeedResponse.SubComment reply = replies.get(i);
            // Each reply row is inflated fresh on every bind, with attachToRoot false so that
            // addView below attaches it once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_feed_sub_comment, holder.lin_sub_comment, false);
            ((TextView) row.findViewById(R.id.tv_user_name)).setText(reply.getUser_name() + "  " + reply.getBlock_name());
            ((TextView) row.findViewById(R.id.tv_msg)).setText(reply.getMsg());
            ImageView delete = row.findViewById(R.id.iv_delete);
            delete.setVisibility(canDelete(reply.getUser_id()) ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // For a reply, the position is the parent comment's, the size is that
                    // comment's reply count and isComment is false.
                    if (commentClickInterFace != null) commentClickInterFace.deleteComment(reply.getCommentsId(), preferenceManager.getRegisteredUserId(), holder.getAdapterPosition(), replies.size(), false);
                }
            });
            holder.lin_sub_comment.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView iv_profile;
        final TextView tv_user_name;
        final TextView tv_msg;
        final TextView tv_date;
        final TextView tv_reply;
        final ImageView iv_delete;
        final LinearLayout lin_sub_comment;

        CommentHolder(View view) {
            super(view);
            iv_profile = view.findViewById(R.id.iv_profile);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_msg = view.findViewById(R.id.tv_msg);
            tv_date = view.findViewById(R.id.tv_date);
            tv_reply = view.findViewById(R.id.tv_reply);
            iv_delete = view.findViewById(R.id.iv_delete);
            lin_sub_comment = view.findViewById(R.id.lin_sub_comment);
        }
    }
}
