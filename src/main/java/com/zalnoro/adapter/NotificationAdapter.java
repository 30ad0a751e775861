/*
 * Lists notifications and sends row taps and delete taps to a single RecyclerOnclickInterFace. A
 * null list from either constructor or from updateData becomes an empty list, so the adapter shows
 * zero rows. Deleting is a two-step process: the delete icon only reports the row through
 * ClickNext, and the row is dropped when deleteNotification is later called with that position.
 * Positions given to the listener are read at tap time, so they stay correct after earlier rows
 * are removed.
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
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's notifications: logo, title, text and date. A row tap reports the row's click action
 * and feed id; the delete icon asks to delete the row by its notification id.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    private final Context context;
    private List<NotificationResponse.Notification> list;
    private RecyclerOnclickInterFace recyclerOnclickInterFace;

    public NotificationAdapter(List<NotificationResponse.Notification> list, Context context) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding work before any data
        // arrives.
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * isTimeline is set by the timeline's notification list; its rows look and act the same.
     */
    public NotificationAdapter(NotificationResponse response, Context context, boolean isTimeline) {
        this(response.getNotificationsList(), context);
    }

    public void updateData(NotificationResponse response) {
        // Replaces the whole list and redraws every row; a response with a null list gives an
        // empty screen.
        list = response.getNotificationsList() == null ? new ArrayList<>() : response.getNotificationsList();
        notifyDataSetChanged();
    }

    public void deleteNotification(int position) {
        // Removal is by index from the held list, so position must be a current adapter position,
        // such as the one passed to ClickNext.
        list.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are rebound. With 5 rows, deleting position 1
        // leaves 4 rows and rebinds rows from 1 on.
        notifyItemRangeChanged(position, list.size());
    }

    /**
     * Both setters write the same field, so the one called last decides where taps go.
     */
    public void setUpInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    public void setOnClickInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        NotificationResponse.Notification notification = list.get(position);
        holder.tv_notification_title.setText(notification.getNotificationTitle());
        holder.tv_notification_desc.setText(notification.getNotificationDesc());
        holder.tv_notification_date.setText(notification.getNotificationDate());
        Tools.displayImage(context, holder.iv_notification_logo, notification.getNotificationLogo());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (recyclerOnclickInterFace != null) {
                    // The position is read at tap time, while the click action and feed id come
                    // from the notification bound to this row.
                    recyclerOnclickInterFace.ClickAction(holder.getAdapterPosition(), notification.getClickAction(), notification.getFeedId(), notification);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (recyclerOnclickInterFace != null) {
                    // This only reports the row; it leaves the screen when the caller calls
                    // deleteNotification.
                    recyclerOnclickInterFace.ClickNext(holder.getAdapterPosition(), notification.getUserNotificationId());
                }
            }
        });
    }

    /**
     * ClickAction receives a row tap; ClickNext receives a delete tap together with the
     * notification's user-notification id.
     */
    public interface RecyclerOnclickInterFace {
        void ClickAction(int position, String clickAction, String feedId, NotificationResponse.Notification notification);

        void ClickNext(int position, String notificationId);
    }

    static class NotificationHolder extends RecyclerView.ViewHolder {
        final ImageView iv_notification_logo;
        final TextView tv_notification_title;
        final TextView tv_notification_desc;
        final TextView tv_notification_date;
        final ImageView iv_delete;

        NotificationHolder(@NonNull View itemView) {
            super(itemView);
            iv_notification_logo = itemView.findViewById(R.id.iv_notification_logo);
            tv_notification_title = itemView.findViewById(R.id.tv_notification_title);
            tv_notification_desc = itemView.findViewById(R.id.tv_notification_desc);
            tv_notification_date = itemView.findViewById(R.id.tv_notification_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
