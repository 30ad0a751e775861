/*
 * Lists the members of one committee type with the row layout and MemberHolder of
 * CommitieMemberAdapter, filling name, mobile and e-mail from each Commitie. A tap hands the
 * Commitie object itself to OnMemberClick rather than a position.
 */
package com.zalnoro.associationDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.AssociationDetailsResponse;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.List;

/**
 * The members of one committee type; a tap reports the member.
 */
public class AssociationCommitteeMemberAdapter extends RecyclerView.Adapter<CommitieMemberAdapter.MemberHolder> {

    /** Receives the tapped member. */
    public interface OnMemberClick {
        void onClick(AssociationDetailsResponse.Commitie commitie);
    }

    /**
     * Held by reference, so changes to the caller's list appear only after the caller notifies
     * this adapter. getItemCount assumes the list is not null.
     */
    private final List<AssociationDetailsResponse.Commitie> members;
    private OnMemberClick onMemberClick;

    public AssociationCommitteeMemberAdapter(Context context, List<AssociationDetailsResponse.Commitie> members) {
        this.members = members;
    }

    public void setOnClickListener(OnMemberClick onMemberClick) {
        this.onMemberClick = onMemberClick;
    }

    @NonNull
    @Override
    public CommitieMemberAdapter.MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommitieMemberAdapter.MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_committee_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommitieMemberAdapter.MemberHolder holder, int position) {
        AssociationDetailsResponse.Commitie commitie = members.get(position);
        // MemberHolder.bind sets the three TextViews, and a null value shows as empty text.
        holder.bind(commitie.getAdminName(), commitie.getAdminMobile(), commitie.getAdminEmail());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onMemberClick != null) {
                    // Reports the member captured when this row was bound, so the listener needs
                    // no index lookup and gets nothing if no listener is set.
                    onMemberClick.onClick(commitie);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
