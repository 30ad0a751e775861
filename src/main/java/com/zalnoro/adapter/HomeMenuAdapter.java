/*
 * Shows the home menu in a grid, loading each icon from the entry's photo and showing a dot when
 * the entry flags a new notification. upDate swaps the list and redraws. A tap passes the entry's
 * click key, title, position, photo, link and the entry itself to the MenuClickInterFace, which
 * decides what to open.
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
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * Grid of the home menu: icon, title and a dot for entries with new notifications. A tap hands
 * the entry's menu click key, title, position, icon and link to the listener.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuHolder> {

    private final Context context;
    /**
     * Public, and replaced by reference in upDate; it must not be null, since getItemCount calls
     * size on it.
     */
    public List<HomeMenuResponse.Appmenu> list;
    private MenuClickInterFace menuClickInterFace;

    public HomeMenuAdapter(Context context, List<HomeMenuResponse.Appmenu> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every cell, so a changed notification flag shows after upDate even when the list
     * object is the same.
     */
    public void upDate(List<HomeMenuResponse.Appmenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setUpListner(MenuClickInterFace menuClickInterFace) {
        this.menuClickInterFace = menuClickInterFace;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        HomeMenuResponse.Appmenu appmenu = list.get(position);
        holder.tv_menu_title.setText(appmenu.getMenuTitle());
        Tools.displayImage(context, holder.iv_menu_icon, appmenu.getMenuPhoto());
        // GONE drops the dot's space as well, so entries without news lay out as if the dot were
        // absent.
        holder.view_new_notification.setVisibility(appmenu.isSetNewNotification() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps are ignored until a listener is set.
                if (menuClickInterFace != null) {
                    // The position is read at tap time; the whole entry is passed as well, so
                    // receivers can read fields beyond these five.
                    menuClickInterFace.clickMenu(appmenu.getMenuClick(), appmenu.getMenuTitle(), holder.getAdapterPosition(),
                            appmenu.getMenuPhoto(), appmenu.getMenuLink(), appmenu);
                }
            }
        });
    }

    public interface MenuClickInterFace {
        void clickMenu(String menuClick, String menuTitle, int position, String menuPhoto, String menuLink, HomeMenuResponse.Appmenu appmenu);
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView iv_menu_icon;
        final TextView tv_menu_title;
        final View view_new_notification;

        MenuHolder(@NonNull View itemView) {
            super(itemView);
            iv_menu_icon = itemView.findViewById(R.id.iv_menu_icon);
            tv_menu_title = itemView.findViewById(R.id.tv_menu_title);
            view_new_notification = itemView.findViewById(R.id.view_new_notification);
        }
    }
}
