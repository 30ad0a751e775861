/*
 * Shows members as rows with a circular profile picture, the full name and a block-unit line, and
 * hands a tapped member to the listener given to setUpInterface. The list is kept as given and
 * never replaced, so whoever changes it must notify the adapter. Each click reads the listener
 * field when the tap happens, so a listener set after binding still receives taps on rows already
 * shown.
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
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * Strip of the society's members on the home: photo, name and unit.
 */
public class MemberHomeAdapter extends RecyclerView.Adapter<MemberHomeAdapter.MemberHolder> {

    private final Context context;
    private final List<SliderResponse.Member> list;
    /**
     * Optional: it is null until setUpInterface is called, and taps are ignored while it is null.
     */
    private MembersInterFace membersInterFace;

    public MemberHomeAdapter(Context context, List<SliderResponse.Member> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterface(MembersInterFace membersInterFace) {
        this.membersInterFace = membersInterFace;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        SliderResponse.Member member = list.get(position);
        holder.tv_name.setText(member.getUser_full_name());
        // The sub-title joins block and unit with a hyphen, so block "A" and unit "101" give
        // "A-101".
        holder.tv_sub_title.setText(member.getBlock_name() + "-" + member.getUnit_name());
        Tools.displayImageProfileCir(context, holder.iv_photo, member.getUser_profile_pic());
        // The member captured here is the one bound at this position, and it is what the listener
        // receives.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The field is checked at tap time rather than bind time.
                if (membersInterFace != null) {
                    membersInterFace.click(member);
                }
            }
        });
    }

    /**
     * Callback for a tapped row; it receives the bound member object itself.
     */
    public interface MembersInterFace {
        void click(SliderResponse.Member member);
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView iv_photo;
        final TextView tv_name;
        final TextView tv_sub_title;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
