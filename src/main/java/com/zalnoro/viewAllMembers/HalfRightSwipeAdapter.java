/*
 * Shows the units of one block as rows, in list order. The floor label comes from the unit itself;
 * for the first row with no floor name of its own, it comes from the constructor's floorName. The
 * label gets blockName as a suffix when that is non-empty. A unit counts as occupied when its user
 * id is non-empty, and only then are its name and action row shown and its row tap forwarded.
 * Every tap goes through the ActionInterface set by setUp and is ignored while none is set.
 */
package com.zalnoro.viewAllMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The units of a block, one row each: the floor name above the first unit of a floor, the unit,
 * its member, and the member's actions (call, chat, e-mail, location). A tap on the row opens the
 * member's profile; an empty unit (no member) has no actions.
 */
public class HalfRightSwipeAdapter extends RecyclerView.Adapter<HalfRightSwipeAdapter.UnitHolder> {

    private final List<MemberResponse.Unit> list;
    private final String floorName;
    private final String blockName;
    private final Context context;
    private ActionInterface actionInterface;

    public HalfRightSwipeAdapter(List<MemberResponse.Unit> list, String floorName, String blockName, Context context) {
        this.list = list;
        this.floorName = floorName;
        this.blockName = blockName;
        this.context = context;
    }

    /**
     * Callbacks for a unit's actions. This adapter calls profile, call, chat, email and location,
     * each with the unit of the tapped row.
     */
    public interface ActionInterface {
        void call(MemberResponse.Unit unit);

        void addPerson(MemberResponse.Unit unit);

        void profile(MemberResponse.Unit unit);

        void location(MemberResponse.Unit unit);

        void info(MemberResponse.Unit unit);

        void chat(MemberResponse.Unit unit);

        void email(MemberResponse.Unit unit);
    }

    public void setUp(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitHolder(LayoutInflater.from(context).inflate(R.layout.item_half_right_swipe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        MemberResponse.Unit unit = list.get(position);
        String floor = unit.getFloor_name();
        // Only the first row falls back to the adapter's floorName; later rows without a floor
        // name show no floor label.
        if (position == 0 && (floor == null || floor.isEmpty())) {
            floor = floorName;
        }
        // The label is hidden when the floor is null or empty. For example, floor "Ground" with
        // blockName "A" shows "Ground - A", and with an empty blockName just "Ground".
        holder.tv_floor_name.setVisibility(floor != null && floor.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_floor_name.setText(blockName != null && blockName.length() > 0 ? floor + " - " + blockName : floor);
        holder.tv_unit_name.setText(unit.getUnitName());
        // Occupancy decides three things below: the name text, the action row's visibility, and
        // whether the row tap opens the profile.
        boolean hasMember = unit.getUserId() != null && unit.getUserId().length() > 0;
        holder.tv_user_name.setText(hasMember ? unit.getUserFullName() : "");
        Tools.displayImageProfile(context, holder.iv_profile, unit.getUserProfilePic());
        holder.lin_actions.setVisibility(hasMember ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind because holders are reused; each captures this
        // row's unit and its hasMember value.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null && hasMember) actionInterface.profile(unit);
            }
        });
        // Unlike the row tap, these action taps check only that a listener is set, not whether the
        // unit is occupied.
        holder.iv_call.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) actionInterface.call(unit);
            }
        });
        holder.iv_chat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) actionInterface.chat(unit);
            }
        });
        holder.iv_email.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) actionInterface.email(unit);
            }
        });
        holder.iv_location.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) actionInterface.location(unit);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated item_half_right_swipe layout. lin_actions is kept
     * as a plain View since only its visibility changes.
     */
    static class UnitHolder extends RecyclerView.ViewHolder {
        final TextView tv_floor_name;
        final TextView tv_unit_name;
        final TextView tv_user_name;
        final ImageView iv_profile;
        final View lin_actions;
        final ImageView iv_call;
        final ImageView iv_chat;
        final ImageView iv_email;
        final ImageView iv_location;

        UnitHolder(View view) {
            super(view);
            tv_floor_name = view.findViewById(R.id.tv_floor_name);
            tv_unit_name = view.findViewById(R.id.tv_unit_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            iv_profile = view.findViewById(R.id.iv_profile);
            lin_actions = view.findViewById(R.id.lin_actions);
            iv_call = view.findViewById(R.id.iv_call);
            iv_chat = view.findViewById(R.id.iv_chat);
            iv_email = view.findViewById(R.id.iv_email);
            iv_location = view.findViewById(R.id.iv_location);
        }
    }
}
