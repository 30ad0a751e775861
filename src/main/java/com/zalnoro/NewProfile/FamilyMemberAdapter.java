/*
 * Shows each FamilyMemberResponse.Member of the given list as one row and forwards every tap to
 * the MemberClick set through setUpInterFace. Binding decides per row which icons show: edit and
 * delete depend only on memberSub, which is shared by all rows, while share and the row tap depend
 * on the member's own status. The list is only read, so the caller owns it and must notify the
 * adapter after changing it.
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
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The family members on the profile: photo, name, relation and status. A member waiting for
 * approval ("0" status) opens the approval, the others their details; the photo opens the
 * picture. Edit, delete and share are offered to the primary member ("memberSub" "0").
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.MemberHolder> {

    /**
     * onDelete and onShare take the member first, and the other callbacks take the position first.
     */
    public interface MemberClick {
        void onEdit(int position, FamilyMemberResponse.Member member);

        void onViewMember(int position, FamilyMemberResponse.Member member);

        void onViewProfile(int position, FamilyMemberResponse.Member member);

        void onViewApproval(int position, FamilyMemberResponse.Member member);

        void onDelete(FamilyMemberResponse.Member member, int position);

        void onShare(FamilyMemberResponse.Member member, int position);
    }

    private final Context context;
    private final List<FamilyMemberResponse.Member> list;
    private final String memberSub;
    private final PreferenceManager preferenceManager;
    /**
     * Every listener calls this without a null check, so setUpInterFace must run before the first
     * tap.
     */
    private MemberClick memberClick;

    public FamilyMemberAdapter(Context context, List<FamilyMemberResponse.Member> list, String memberSub) {
        this.context = context;
        this.list = list;
        this.memberSub = memberSub;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setUpInterFace(MemberClick memberClick) {
        this.memberClick = memberClick;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_family_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        FamilyMemberResponse.Member member = list.get(position);
        holder.tvName.setText(member.getUserFirstName() + " " + member.getUserLastName());
        holder.tvRelation.setText(member.getMemberRelationName());
        holder.tvStatus.setText(member.getUser_status_msg());
        Tools.displayImageProfile(context, holder.ivProfile, member.getUserProfile());
        // Only the exact status "0" counts as pending, so null or any other value opens the member
        // details and shows share.
        boolean pending = "0".equals(member.getUserStatus());
        // Any memberSub other than "1", null included, counts as primary: "0" shows edit and
        // delete on every row, and "1" hides them.
        boolean primary = !"1".equals(memberSub);
        holder.ivEdit.setVisibility(primary ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(primary ? View.VISIBLE : View.GONE);
        // Share ignores memberSub, so on a pending row a primary member sees edit and delete but
        // no share.
        holder.ivShare.setVisibility(pending ? View.GONE : View.VISIBLE);
        // The position is read at tap time, so a row that has moved reports its current index, or
        // RecyclerView.NO_POSITION (-1) while it is being removed. Listeners are replaced on each
        // bind, so a recycled holder never reports an earlier member.
        holder.ivProfile.setOnClickListener(v -> memberClick.onViewProfile(holder.getAdapterPosition(), member));
        holder.itemView.setOnClickListener(v -> {
            if (pending) {
                memberClick.onViewApproval(holder.getAdapterPosition(), member);
            } else {
                memberClick.onViewMember(holder.getAdapterPosition(), member);
            }
        });
        holder.ivEdit.setOnClickListener(v -> memberClick.onEdit(holder.getAdapterPosition(), member));
        holder.ivDelete.setOnClickListener(v -> memberClick.onDelete(member, holder.getAdapterPosition()));
        holder.ivShare.setOnClickListener(v -> memberClick.onShare(member, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvName;
        final TextView tvRelation;
        final TextView tvStatus;
        final ImageView ivEdit;
        final ImageView ivDelete;
        final ImageView ivShare;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.familyMemberIvProfile);
            tvName = itemView.findViewById(R.id.familyMemberTvName);
            tvRelation = itemView.findViewById(R.id.familyMemberTvRelation);
            tvStatus = itemView.findViewById(R.id.familyMemberTvStatus);
            ivEdit = itemView.findViewById(R.id.familyMemberIvEdit);
            ivDelete = itemView.findViewById(R.id.familyMemberIvDelete);
            ivShare = itemView.findViewById(R.id.familyMemberIvShare);
        }
    }
}
