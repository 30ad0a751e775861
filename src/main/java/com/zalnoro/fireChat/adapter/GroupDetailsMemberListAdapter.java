/*
 * Shows a list of group members, each with a picture, a name and a sub-line, and reports taps and
 * long-presses to a listener set through setUpInterface. upDateData swaps in a new list and
 * redraws every row. My own row, matched by chat id, shows "You" and never raises the long-press
 * callback. For everyone else, that callback fires only when the adapter was built with isAdmin
 * true, and without a listener neither gesture does anything.
 */
package com.zalnoro.fireChat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a Firebase chat group on its profile. The group's admin can long-press another
 * member (to remove them); my own row is marked as me.
 */
public class GroupDetailsMemberListAdapter extends RecyclerView.Adapter<GroupDetailsMemberListAdapter.Holder> {
    private final Context context;
    /**
     * Fixed at construction; an adapter made for a non-admin never forwards long-presses.
     */
    private final boolean isAdmin;
    /**
     * Compared, ignoring case, with each member's chat id; if it is null, no row counts as mine.
     */
    private final String myChatId;
    /**
     * Never null, because the constructor and upDateData both replace a null list with an empty
     * one, so getItemCount then returns 0.
     */
    private List<MembersData> members;
    /**
     * Optional and read at click time, so it can be set after the rows are bound.
     */
    private NewChatInterface newChatInterface;

    public GroupDetailsMemberListAdapter(Context context, List<MembersData> members, boolean isAdmin, String myChatId) {
        this.context = context;
        this.members = members == null ? new ArrayList<>() : members;
        this.isAdmin = isAdmin;
        this.myChatId = myChatId;
    }

    public void upDateData(List<MembersData> members) {
        // Replaces the list by reference and redraws all rows, without per-item change animations.
        this.members = members == null ? new ArrayList<>() : members;
        notifyDataSetChanged();
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MembersData member = members.get(position);
        // A member with no chat id is never treated as me.
        boolean me = member.getUserChatId() != null && member.getUserChatId().equalsIgnoreCase(myChatId);
        holder.tvMemberName.setText(me ? "You" : member.getUserName());
        holder.tvMemberSub.setText(member.getUserBlockName());
        Tools.displayImageProfileCir(context, holder.ivMemberPic, member.getUserProfile());
        // Listeners are reset on each bind, so they capture the member shown at that moment. The
        // position is read at click time and can be RecyclerView.NO_POSITION if the row is no
        // longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (newChatInterface != null) newChatInterface.click(member, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (isAdmin && !me && newChatInterface != null) newChatInterface.clickLong(member, holder.getAdapterPosition());
            // Returns true even when no callback fires, so the long-press is always consumed and
            // no plain click follows it.
            return true;
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivMemberPic;
        final TextView tvMemberName;
        final TextView tvMemberSub;

        Holder(@NonNull View itemView) {
            super(itemView);
            ivMemberPic = itemView.findViewById(R.id.ivMemberPic);
            tvMemberName = itemView.findViewById(R.id.tvMemberName);
            tvMemberSub = itemView.findViewById(R.id.tvMemberSub);
            // Hidden once at creation; since nothing in this adapter shows them, recycled rows
            // keep them hidden. The layout must have both ids, or findViewById returns null and
            // this line throws.
            itemView.findViewById(R.id.tvMemberCount).setVisibility(View.GONE);
            itemView.findViewById(R.id.ivMemberSelected).setVisibility(View.GONE);
        }
    }

    public interface NewChatInterface {
        void click(MembersData member, int position);

        void clickLong(MembersData member, int position);
    }
}
