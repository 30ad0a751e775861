package com.zalnoro.viewAllMembers;

import com.zalnoro.memberProfile.fragment.FilterMemberFragment;
import com.zalnoro.networkResponce.AllDetailsResponse;
import com.zalnoro.networkResponce.BlockResponse;

import java.util.List;

/**
 * The member directory's filter dialog: the member-list filter built from the directory's blocks,
 * floors and business categories, answering in the directory's order of values (block, floor,
 * radius, floor name, floor id, unit id, unit type, unit name, unit floor id, blood group,
 * profession).
 */
public class NewFilterFragment extends FilterMemberFragment {

    public NewFilterFragment() {
        showBloodGroup = true;
    }

    public NewFilterFragment(List<BlockResponse.Block> blocks, List<AllDetailsResponse.Floor> floors, List<AllDetailsResponse.BusinessCategory> businessCategories) {
        showBloodGroup = true;
        if (blocks != null) {
            for (BlockResponse.Block block : blocks) this.blocks.add(new String[]{block.getBlockId(), block.getBlockName()});
        }
        if (floors != null) {
            for (AllDetailsResponse.Floor floor : floors) this.floors.add(new String[]{floor.getFloorId(), floor.getFloorName(), floor.getBlockId()});
        }
        if (businessCategories != null) {
            for (AllDetailsResponse.BusinessCategory category : businessCategories) professions.add(category.getCategoryIndustry());
        }
    }

    @Override
    protected void apply() {
        String[] floor = floor();
        filterInterface.filter(blockId(), floor[0], radius(), floor[1], floor[0], "", "", "", "", choice(sp_blood_group), choice(sp_profession));
    }
}
