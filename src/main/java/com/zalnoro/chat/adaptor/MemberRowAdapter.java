package com.zalnoro.chat.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of members (or chats, or groups) for the chat screens: picture, name, the unit or last
 * line under it, and an unread count. Subclasses decide what a tap does.
 */
abstract class MemberRowAdapter extends RecyclerView.Adapter<MemberRowAdapter.MemberHolder> {
    final Context context;
    List<MemberListResponse.Member> members = new ArrayList<>();

    MemberRowAdapter(Context context, List<MemberListResponse.Member> members) {
        this.context = context;
        if (members != null) this.members = members;
    }

    public void upDateData(List<MemberListResponse.Member> members) {
        this.members = members == null ? new ArrayList<>() : members;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        MemberListResponse.Member member = members.get(position);
        String name = member.getUserFullName() != null ? member.getUserFullName()
                : member.getUserFirstName() + " " + member.getUserLastName();
        holder.tvMemberName.setText(name);
        String sub = member.getSub_title() != null ? member.getSub_title()
                : member.getBlockName() != null ? member.getBlockName() + "-" + member.getUnitName() : "";
        holder.tvMemberSub.setText(sub);
        Tools.displayImageProfileCir(context, holder.ivMemberPic, member.getUserProfilePic());
        boolean unread = member.getChatCount() != null && !member.getChatCount().isEmpty() && !"0".equals(member.getChatCount());
        holder.tvMemberCount.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.tvMemberCount.setText(member.getChatCount());
        holder.ivMemberSelected.setVisibility(isChecked(member, position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onRowClick(member, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> onRowLongClick(member, holder.getAdapterPosition()));
    }

    boolean isChecked(MemberListResponse.Member member, int position) {
        return false;
    }

    abstract void onRowClick(MemberListResponse.Member member, int position);

    boolean onRowLongClick(MemberListResponse.Member member, int position) {
        return false;
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView ivMemberPic;
        final TextView tvMemberName;
        final TextView tvMemberSub;
        final TextView tvMemberCount;
        final ImageView ivMemberSelected;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            ivMemberPic = itemView.findViewById(R.id.ivMemberPic);
            tvMemberName = itemView.findViewById(R.id.tvMemberName);
            tvMemberSub = itemView.findViewById(R.id.tvMemberSub);
            tvMemberCount = itemView.findViewById(R.id.tvMemberCount);
            ivMemberSelected = itemView.findViewById(R.id.ivMemberSelected);
        }
    }
}
