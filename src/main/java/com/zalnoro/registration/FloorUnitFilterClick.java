package com.zalnoro.registration;

import com.zalnoro.adapter.FilterFoolUnitAdapter;
import com.zalnoro.networkResponce.FloorUnitResponse;

/**
 * A unit tapped in RegistrationFilterFloorUnitFragment (RegistrationFilterFloorUnitFragment$1$1 in
 * the build the leftovers come from): the block screen goes on to the registration with it.
 */
public class FloorUnitFilterClick implements FilterFoolUnitAdapter.UnitClick {
    public final FloorUnitFilterSubscriber this$1;

    public FloorUnitFilterClick(FloorUnitFilterSubscriber subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void onUnitClick(String floorId, String unitId, FloorUnitResponse.Unit unit) {
        RegistrationFilterFloorUnitFragment fragment = this$1.this$0;
        ((SelectBlockRegistrationActivity) fragment.requireActivity()).setUpData(fragment.blockId, floorId, unitId, unit);
    }
}
