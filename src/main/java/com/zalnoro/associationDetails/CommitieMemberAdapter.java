/*
 * Shows the committee members held in a BuildingDetailsResponse, one row per entry of
 * getCommitie(), and defines MemberHolder, which AssociationCommitteeMemberAdapter also uses.
 * upDate swaps the response wholesale and redraws every row. Item count and binding both read the
 * current response, so they stay in step with each other.
 */
package com.zalnoro.associationDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BuildingDetailsResponse;
import com.zalnoro.utils.OnSingleClickListener;

/**
 * The building's committee members (name, mobile, e-mail); a tap reports the row's position.
 */
public class CommitieMemberAdapter extends RecyclerView.Adapter<CommitieMemberAdapter.MemberHolder> {

    /** Receives the position of the tapped member. */
    public interface OnMemberClick {
        void onClick(int pos);
    }

    /**
     * Not final because upDate replaces it. getItemCount tolerates a null member list but not a
     * null response.
     */
    private BuildingDetailsResponse response;
    private OnMemberClick onMemberClick;

    public CommitieMemberAdapter(Context context, BuildingDetailsResponse response) {
        this.response = response;
    }

    public void setOnClickListener(OnMemberClick onMemberClick) {
        this.onMemberClick = onMemberClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void upDate(BuildingDetailsResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_committee_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        // position is below getItemCount(), which sizes this same list, so get(position) stays in
        // range while response is unchanged.
        BuildingDetailsResponse.Commitie commitie = response.getCommitie().get(position);
        holder.bind(commitie.getAdmin_name(), commitie.getAdmin_mobile(), commitie.getAdmin_email());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onMemberClick != null) {
                    // The position is read at tap time, so it reflects any moves since binding.
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1), for example on
                    // a tap after upDate but before the next layout, so a listener that indexes
                    // with it must handle -1.
                    onMemberClick.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A response whose commitie list is null shows zero rows. Calling upDate with such a
        // response therefore empties the list on screen.
        return response.getCommitie() == null ? 0 : response.getCommitie().size();
    }

    /** One committee member row; shared with the association's committee list. */
    static class MemberHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder in item_committee_member. Both member adapters inflate that
         * layout, so tvMemberName, tvMemberMobile and tvMemberEmail must stay in it.
         */
        final TextView tvName;
        final TextView tvMobile;
        final TextView tvEmail;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvMemberName);
            tvMobile = itemView.findViewById(R.id.tvMemberMobile);
            tvEmail = itemView.findViewById(R.id.tvMemberEmail);
        }

        /**
         * A null argument shows as empty text, because TextView.setText(null) displays nothing.
         */
        void bind(String name, String mobile, String email) {
            tvName.setText(name);
            tvMobile.setText(mobile);
            tvEmail.setText(email);
        }
    }
}
