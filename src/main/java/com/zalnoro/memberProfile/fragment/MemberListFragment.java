/*
 * Builds a flat list of one block's units for a RecyclerView and wires the row actions. The block
 * is picked from memberResponse.getBlock() by position. Its floors are walked in order, and each
 * unit is appended after its floor name is set, so the list runs in floor order, then unit order.
 * The list and the block name then go to HalfRightSwipeAdapter, whose call and profile actions are
 * handled here.
 */
package com.zalnoro.memberProfile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.MemberResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.viewAllMembers.HalfRightSwipeAdapter;

import java.util.ArrayList;

/**
 * One block's page of the member list: the units of all its floors, each floor's name above its
 * first unit. A tap on a member opens the member's details; call dials the member.
 */
public class MemberListFragment extends Fragment {

    /**
     * Index into memberResponse.getBlock(); it must be within that list's range or get() throws.
     */
    private int position;
    private MemberResponse memberResponse;

    /**
     * Leaves position at 0 and memberResponse null, which onCreateView turns into an empty list
     * with a blank block name.
     */
    public MemberListFragment() {
    }

    public MemberListFragment(int position, MemberResponse memberResponse) {
        this.position = position;
        this.memberResponse = memberResponse;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recy_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ArrayList<MemberResponse.Unit> units = new ArrayList<>();
        // A null response gives a null block, and so does a null entry in the block list; both
        // lead to an empty page.
        MemberResponse.Block block = memberResponse == null ? null : memberResponse.getBlock().get(position);
        if (block != null && block.getFloors() != null) {
            for (MemberResponse.Floor floor : block.getFloors()) {
                // The null check sits in the loop condition, so a floor with no unit list adds
                // nothing and the outer loop moves on to the next floor.
                for (int i = 0; floor.getUnits() != null && i < floor.getUnits().size(); i++) {
                    MemberResponse.Unit unit = floor.getUnits().get(i);
                    // This writes into the Unit object itself. For a floor of three units A, B, C,
                    // i=0 gives A the floor name and B and C get "", which marks where each floor
                    // starts in the flat list.
                    unit.setFloor_name(i == 0 ? floor.getFloorName() : "");
                    units.add(unit);
                }
            }
        }
        // The block name falls back to "" when no block was found.
        HalfRightSwipeAdapter adapter = new HalfRightSwipeAdapter(units, "", block == null ? "" : block.getBlockName(), requireContext());
        adapter.setUp(new HalfRightSwipeAdapter.ActionInterface() {
            @Override
            public void call(MemberResponse.Unit unit) {
                // Dials the mobile number stored on the tapped unit.
                Tools.callDialer(requireContext(), unit.getUserMobile());
            }

            @Override
            public void addPerson(MemberResponse.Unit unit) {
            }

            @Override
            public void profile(MemberResponse.Unit unit) {
                // Opens the details screen with the unit's user id and full name as extras, under
                // the key spellings shown here, which the receiving side has to read.
                Intent intent = new Intent(requireContext(), NewMemberDetailsActivity.class);
                intent.putExtra("recidentId", unit.getUserId());
                intent.putExtra("recidentName", unit.getUserFullName());
                startActivity(intent);
            }

            @Override
            public void location(MemberResponse.Unit unit) {
            }

            @Override
            public void info(MemberResponse.Unit unit) {
            }

            @Override
            public void chat(MemberResponse.Unit unit) {
            }

            @Override
            public void email(MemberResponse.Unit unit) {
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }
}
