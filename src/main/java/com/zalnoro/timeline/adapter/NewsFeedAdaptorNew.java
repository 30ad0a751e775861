package com.zalnoro.timeline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline: one post a row (writer, date, text, first photo or the video, likes and comments)
 * with like, comment, share and a menu: edit and delete for the writer; save, hide, report and
 * block for the others. Reaching the last row asks for the next page while the last page was full.
 */
public class NewsFeedAdaptorNew extends RecyclerView.Adapter<NewsFeedAdaptorNew.FeedHolder> {

    /** A page of the feed holds this many posts. */
    private static final int PAGE = 10;
    private final Context context;
    private final PreferenceManager preferenceManager;
    private List<NewsFeedResponse.Newsfeed> list;
    private int lastPageSize;
    private FeedInterface feedInterface;
    /** The open post menu, if any. */
    public PopupMenu powerMenu;

    public NewsFeedAdaptorNew(NewsFeedResponse response, Context context, boolean isSingle) {
        this(isSingle, context, response.getNewsfeeds(), PAGE);
    }

    public NewsFeedAdaptorNew(boolean isSingle, Context context, List<NewsFeedResponse.Newsfeed> list, int pageSize) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        this.lastPageSize = this.list.size();
    }

    public interface FeedInterface {
        void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void clickReport(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void SharePost(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void ReportUser(NewsFeedResponse.Newsfeed newsfeed, int pos, boolean isReport);

        void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String likeStatus);

        void likeList(List<NewsFeedResponse.Like> like, int position);

        void comment(NewsFeedResponse.Newsfeed newsfeed, int position);

        void delete(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void atLast(boolean isLast, int position, String nextDataLink, int size, int total, int pageSize);

        void HidePost(NewsFeedResponse.Newsfeed newsfeed, int pos);

        void fullVideoView(ScalableVideoView video, String url);

        void playVid(ScalableVideoView video, ImageView footerIndicator);

        void profile(String userId, String shortName);
    }

    public void setUpInterface(FeedInterface feedInterface) {
        this.feedInterface = feedInterface;
    }

    /** Redraws one post after its likes, save or comment count changed. */
    public void notifyData(int position) {
        notifyItemChanged(position);
    }

    /** Replaces the posts with those of a fresh reply. */
    public void upDate(NewsFeedResponse response) {
        setList(response.getNewsfeeds(), false);
        notifyDataSetChanged();
    }

    public void setList(List<NewsFeedResponse.Newsfeed> list, boolean append) {
        List<NewsFeedResponse.Newsfeed> page = list == null ? new ArrayList<>() : list;
        if (!append) this.list = new ArrayList<>();
        this.list.addAll(page);
        lastPageSize = page.size();
    }

    /** Adds the next page below the posts shown. */
    public void upEndDData(NewsFeedResponse response, int position) {
        int start = list.size();
        setList(response.getNewsfeeds(), true);
        notifyItemRangeInserted(start, list.size() - start);
    }

    /** Puts the post of a fresh single-post reply (new comments, likes) in place of the one shown. */
    public void upComment(NewsFeedResponse response, int position) {
        if (response.getNewsfeeds() != null && !response.getNewsfeeds().isEmpty()) {
            list.set(position, response.getNewsfeeds().get(0));
            notifyItemChanged(position);
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            return Long.parseLong(list.get(position).getFeedId());
        } catch (NumberFormatException e) {
            return position;
        }
    }

    @NonNull
    @Override
    public FeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedHolder(LayoutInflater.from(context).inflate(R.layout.item_news_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedHolder holder, int position) {
        NewsFeedResponse.Newsfeed feed = list.get(position);
        holder.tv_user_name.setText(feed.getUserName());
        holder.tv_block_name.setText(feed.getBlockName());
        holder.tv_date.setText(feed.getModifyDate());
        holder.tv_feed_msg.setText(feed.getFeedMsg());
        holder.tv_feed_msg.setVisibility(feed.getFeedMsg() == null || feed.getFeedMsg().isEmpty() ? View.GONE : View.VISIBLE);
        Tools.displayImageProfile(context, holder.iv_profile, feed.getUserProfilePic());
        boolean hasImage = "1".equals(feed.getFeedType()) && feed.getFeedImg() != null && !feed.getFeedImg().isEmpty();
        holder.iv_feed_img.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) Tools.displayImage(context, holder.iv_feed_img, feed.getFeedImg().get(0).getFeedImg());
        boolean isVideo = "2".equals(feed.getFeedType()) && feed.getFeedImg() != null && !feed.getFeedImg().isEmpty();
        holder.video_view.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.iv_video_play.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        int likes = feed.getNewslike() == null ? 0 : feed.getNewslike().size();
        holder.tv_like_count.setText(likes + " " + preferenceManager.getJSONKeyStringObject("likes"));
        holder.tv_comment_count.setText(feed.getTotalComments() + " " + preferenceManager.getJSONKeyStringObject("comments"));
        holder.iv_like.setImageResource("1".equals(feed.getLikeStatus()) ? R.drawable.ic_liked : R.drawable.ic_like);
        holder.iv_save.setVisibility("1".equals(feed.getFeedSave()) ? View.VISIBLE : View.GONE);

        holder.iv_like.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) feedInterface.like(feed, holder.getAdapterPosition(), feed.getLikeStatus());
            }
        });
        holder.tv_like_count.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null && feed.getNewslike() != null && !feed.getNewslike().isEmpty()) {
                    feedInterface.likeList(feed.getNewslike(), holder.getAdapterPosition());
                }
            }
        });
        OnSingleClickListener comment = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) feedInterface.comment(feed, holder.getAdapterPosition());
            }
        };
        holder.iv_comment.setOnClickListener(comment);
        holder.tv_comment_count.setOnClickListener(comment);
        holder.iv_share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) feedInterface.SharePost(feed, holder.getAdapterPosition());
            }
        });
        OnSingleClickListener profile = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) feedInterface.profile(feed.getUserId(), feed.getUserName());
            }
        };
        holder.iv_profile.setOnClickListener(profile);
        holder.tv_user_name.setOnClickListener(profile);
        holder.iv_video_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    holder.video_view.setDataSource(feed.getFeedImg().get(0).getFeedImg());
                    holder.video_view.prepare(player -> holder.video_view.start());
                    feedInterface.playVid(holder.video_view, holder.iv_video_play);
                }
            }
        });
        holder.iv_menu.setOnClickListener(v -> showMenu(v, feed, holder.getAdapterPosition()));

        if (position == list.size() - 1 && feedInterface != null) {
            feedInterface.atLast(true, position, "", list.size(), list.size(), lastPageSize < PAGE ? list.size() : list.size() - 1);
        }
    }

    private void showMenu(View anchor, NewsFeedResponse.Newsfeed feed, int position) {
        powerMenu = new PopupMenu(context, anchor);
        Menu menu = powerMenu.getMenu();
        boolean mine = preferenceManager.getRegisteredUserId().equals(feed.getUserId());
        if (mine) {
            menu.add(0, 1, 0, preferenceManager.getJSONKeyStringObject("edit"));
            menu.add(0, 2, 0, preferenceManager.getJSONKeyStringObject("delete"));
        } else {
            menu.add(0, 3, 0, preferenceManager.getJSONKeyStringObject("1".equals(feed.getFeedSave()) ? "unsave_post" : "save_post"));
            menu.add(0, 4, 0, preferenceManager.getJSONKeyStringObject("hide_post"));
            menu.add(0, 5, 0, preferenceManager.getJSONKeyStringObject("report_post"));
            if (!"0".equals(feed.getUserId())) {
                menu.add(0, 6, 0, preferenceManager.getJSONKeyStringObject("1".equals(feed.getBlock_status()) ? "unblock_user" : "block_user"));
                menu.add(0, 7, 0, preferenceManager.getJSONKeyStringObject("report_user"));
            }
        }
        powerMenu.setOnMenuItemClickListener(item -> {
            if (feedInterface == null) return true;
            switch (item.getItemId()) {
                case 1:
                    feedInterface.clickEdit(feed, position);
                    break;
                case 2:
                    feedInterface.delete(feed, position);
                    break;
                case 3:
                    feedInterface.clickSave(feed, position);
                    break;
                case 4:
                    feedInterface.HidePost(feed, position);
                    break;
                case 5:
                    feedInterface.clickReport(feed, position);
                    break;
                case 6:
                    feedInterface.ReportUser(feed, position, false);
                    break;
                default:
                    feedInterface.ReportUser(feed, position, true);
            }
            return true;
        });
        powerMenu.show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FeedHolder extends RecyclerView.ViewHolder {
        final ImageView iv_profile;
        final TextView tv_user_name;
        final TextView tv_block_name;
        final TextView tv_date;
        final ImageView iv_menu;
        final TextView tv_feed_msg;
        final ImageView iv_feed_img;
        final ScalableVideoView video_view;
        final ImageView iv_video_play;
        final ImageView iv_like;
        final TextView tv_like_count;
        final ImageView iv_comment;
        final TextView tv_comment_count;
        final ImageView iv_share;
        final ImageView iv_save;

        FeedHolder(View view) {
            super(view);
            iv_profile = view.findViewById(R.id.iv_profile);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_block_name = view.findViewById(R.id.tv_block_name);
            tv_date = view.findViewById(R.id.tv_date);
            iv_menu = view.findViewById(R.id.iv_menu);
            tv_feed_msg = view.findViewById(R.id.tv_feed_msg);
            iv_feed_img = view.findViewById(R.id.iv_feed_img);
            video_view = view.findViewById(R.id.video_view);
            iv_video_play = view.findViewById(R.id.iv_video_play);
            iv_like = view.findViewById(R.id.iv_like);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            iv_comment = view.findViewById(R.id.iv_comment);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            iv_share = view.findViewById(R.id.iv_share);
            iv_save = view.findViewById(R.id.iv_save);
        }
    }
}
