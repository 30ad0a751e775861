/*
 * Lists pending family member requests in a RecyclerView, with each row showing the name, an
 * optional relation in parentheses, a profile image and an optional status message. The member
 * list is fixed at construction and no method here replaces it. A row tap passes the member at the
 * row's current adapter position to a PendingFamilyInterface set through `setUp`.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class PendingFamilyRequestAdapter extends RecyclerView.Adapter<PendingFamilyRequestAdapter.MyHolderRequest> {
    /**
     * Final reference to the caller's list; it must not be null, since `getItemCount` calls size
     * on it.
     */
    private final List<FamilyMemberResponse.Member> memberList;
    private final Context context;
    /**
     * May stay null; the row tap checks before calling it.
     */
    private PendingFamilyInterface pendingFamilyInterface;

    public PendingFamilyRequestAdapter(List<FamilyMemberResponse.Member> memberList, Context context) {
        this.memberList = memberList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @NonNull
    @Override
    public MyHolderRequest onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        return new MyHolderRequest(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_view_family_member, parent, false));
    }

    public void setUp(PendingFamilyInterface pendingFamilyInterface) {
        this.pendingFamilyInterface = pendingFamilyInterface;
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull MyHolderRequest holder, final int position) {
        holder.familyMemberAdapterTvFamilyMemberName.setTextWithMarquee(Tools.toCamelCase(memberList.get(position).getUserFirstName()));

        // A null or empty relation sets empty text, so a recycled row never shows the previous
        // member's relation; otherwise the camel-cased relation is wrapped as "(" + relation +
        // ")".
        if (memberList.get(position).getMemberRelationName() != null && memberList.get(position).getMemberRelationName().length() > 0) {
            holder.familyMemberAdapterTvFamilyMemberRelation.setText("(" + Tools.toCamelCase(memberList.get(position).getMemberRelationName()) + ")");
        } else {
            holder.familyMemberAdapterTvFamilyMemberRelation.setText("");
        }

        Tools.displayImageProfile(context, holder.familyMemberAdapterIvFamilyMemberProfile, memberList.get(position).getUserProfile());

        // A null or empty status hides the view with INVISIBLE, which keeps its space in the
        // layout and leaves the old text in place but unseen.
        if (memberList.get(position).getUser_status_msg() != null && memberList.get(position).getUser_status_msg().length() > 0) {
            holder.familyMemberAdapterTvFamilyMemberStatus.setVisibility(View.VISIBLE);
            holder.familyMemberAdapterTvFamilyMemberStatus.setText(memberList.get(position).getUser_status_msg());
        } else {
            holder.familyMemberAdapterTvFamilyMemberStatus.setVisibility(View.INVISIBLE);
        }
        // Reads the holder's adapter position when tapped rather than the `position` captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> {
            if (pendingFamilyInterface != null) {
                pendingFamilyInterface.click(memberList.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter.
     */
    public class MyHolderRequest extends RecyclerView.ViewHolder {

        @BindView(R.id.familyMemberAdapterTvFamilyMemberName)
        public FincasysTextView familyMemberAdapterTvFamilyMemberName;
        @BindView(R.id.familyMemberAdapterTvFamilyMemberRelation)
        public TextView familyMemberAdapterTvFamilyMemberRelation;
        @BindView(R.id.familyMemberAdapterTvFamilyMemberStatus)
        public TextView familyMemberAdapterTvFamilyMemberStatus;
        @BindView(R.id.familyMemberAdapterIvFamilyMemberProfile)
        public CircularImageView familyMemberAdapterIvFamilyMemberProfile;

        public MyHolderRequest(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface PendingFamilyInterface {
        /**
         * Called with the member of the tapped row.
         */
        void click(FamilyMemberResponse.Member member);
    }
}
