/*
 * Binds each RecentChat of a list owned by the caller to an item_chat_member row. onBindViewHolder
 * takes the name and picture from the other member for one-to-one chats, or from the group fields
 * for groups. It then builds the preview line, finds the current user's unread count and shades
 * rows that are in the selection list. The current user's chat id is read once in the constructor
 * and drives both the other-member lookup and the unread lookup. Taps and long presses go to the
 * RecentChatInterFace given to setUpInterface, and selection is pushed in through setSelectedIds.
 */
package com.zalnoro.fireChat.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.fireChat.model.UnReadData;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * My Firebase chats (the Recent documents the chat list listens to): a one-to-one chat shows the
 * other person, a group its name and picture; each with its last message and my unread count.
 */
public class RecentChatListAdapterWithQuery extends RecyclerView.Adapter<RecentChatListAdapterWithQuery.Holder> {
    /**
     * Held by reference, not copied: the caller changes this list and notifies the adapter itself,
     * and getItemCount reads its live size.
     */
    private final List<RecentChat> recentChats;
    /**
     * Read once at construction, so a later change to the stored chat user id is not seen by this
     * adapter.
     */
    private final String myChatId;
    /**
     * Matching uses contains, and RecentChat does not override equals, so a row is shaded only
     * when this list holds that same instance.
     */
    private List<RecentChat> selectedIds = new ArrayList<>();
    private RecentChatInterFace recentChatInterFace;

    public RecentChatListAdapterWithQuery(List<RecentChat> recentChats) {
        this.recentChats = recentChats;
        this.myChatId = new PreferenceManager(AppLevel.getInstance()).getChatUserId();
    }

    public void setUpInterface(RecentChatInterFace recentChatInterFace) {
        this.recentChatInterFace = recentChatInterFace;
    }

    /**
     * Replaces the selection and redraws every row, since any row's background may change.
     */
    public void setSelectedIds(List<RecentChat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recentChats.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_member, parent, false));
    }

    /** The other person of a one-to-one chat (the first member who isn't me). */
    private MembersData other(RecentChat recentChat) {
        // Members with a null chat id are skipped and the comparison ignores case; for members
        // [me, A] the result is A. With no list or no such member, an empty MembersData comes
        // back, so callers get null name and picture rather than a null reference.
        if (recentChat.getUserDataList() != null) {
            for (MembersData member : recentChat.getUserDataList()) {
                if (member.getUserChatId() != null && !member.getUserChatId().equalsIgnoreCase(myChatId)) return member;
            }
        }
        return new MembersData();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecentChat recentChat = recentChats.get(position);
        MembersData other = other(recentChat);
        // One-to-one rows show the other member; group rows use the chat's own group name and
        // picture instead.
        if (recentChat.isSingle()) {
            holder.tvMemberName.setText(other.getUserName());
            Tools.displayImageProfileCir(holder.itemView.getContext(), holder.ivMemberPic, other.getUserProfile());
        } else {
            holder.tvMemberName.setText(recentChat.getRecentGroupName());
            Tools.displayImageURLGroup(holder.itemView.getContext(), holder.ivMemberPic, recentChat.getRecentGroupProfile());
        }
        String last = recentChat.getRecentMsg() == null ? "" : recentChat.getRecentMsg();
        // Only group previews get the sender prefix, and only when there is text: sender A with
        // message Hi gives "A: Hi", while a null or empty message stays empty.
        if (!recentChat.isSingle() && recentChat.getRecentMsgSenderName() != null && !last.isEmpty()) {
            last = recentChat.getRecentMsgSenderName() + ": " + last;
        }
        holder.tvMemberSub.setText(last);
        // Starts at "0"; the loop keeps the last entry whose chat id matches mine (case ignored),
        // so among duplicate entries the later one wins.
        String unread = "0";
        if (recentChat.getUnReadData() != null) {
            for (UnReadData data : recentChat.getUnReadData()) {
                if (myChatId.equalsIgnoreCase(data.getUserChatId())) unread = data.getUnReadCount();
            }
        }
        holder.tvMemberCount.setText(unread);
        // The badge hides for a null count or exactly "0"; any other text, such as "3" or "00", is
        // shown as it is.
        holder.tvMemberCount.setVisibility(unread == null || unread.equals("0") ? View.GONE : View.VISIBLE);
        // This list has no per-row check mark; selection shows only as a background color.
        holder.ivMemberSelected.setVisibility(View.GONE);
        holder.itemView.setBackgroundColor(selectedIds.contains(recentChat) ? Color.LTGRAY : Color.TRANSPARENT);
        // Listeners are set again on every bind so a recycled holder reports the chat now bound to
        // it; for groups, other is still the first member who isn't me.
        holder.itemView.setOnClickListener(v -> {
            if (recentChatInterFace != null) recentChatInterFace.click(recentChat, other, recentChat.isSingle());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (recentChatInterFace != null) recentChatInterFace.longClick(recentChat);
            return true;
        });
    }

    /**
     * Looks the row's views up once per inflated item so that binding does not search the view
     * tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivMemberPic;
        final TextView tvMemberName;
        final TextView tvMemberSub;
        final TextView tvMemberCount;
        final ImageView ivMemberSelected;

        Holder(@NonNull View itemView) {
            super(itemView);
            ivMemberPic = itemView.findViewById(R.id.ivMemberPic);
            tvMemberName = itemView.findViewById(R.id.tvMemberName);
            tvMemberSub = itemView.findViewById(R.id.tvMemberSub);
            tvMemberCount = itemView.findViewById(R.id.tvMemberCount);
            ivMemberSelected = itemView.findViewById(R.id.ivMemberSelected);
        }
    }

    /**
     * This adapter itself calls only click and longClick.
     */
    public interface RecentChatInterFace {
        void click(RecentChat recentChat, MembersData data, boolean isSingle);

        void deleteChat(RecentChat recentChat);

        void longClick(RecentChat recentChat);

        void error();

        void dataChanged();
    }
}
