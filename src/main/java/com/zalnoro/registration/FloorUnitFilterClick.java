package com.zalnoro.registration;

import com.zalnoro.adapter.FilterFoolUnitAdapter;
import com.zalnoro.networkResponce.FloorUnitResponse;

/**
 * A unit tapped in RegistrationFilterFloorUnitFragment (RegistrationFilterFloorUnitFragment$1$1 in
 * the build the leftovers come from): the block screen goes on to the registration with it.
 */
public class FloorUnitFilterClick implements FilterFoolUnitAdapter.UnitClick {
    public final FloorUnitFilterSubscriber subscriber;

    public FloorUnitFilterClick(FloorUnitFilterSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onUnitClick(String floorId, String unitId, FloorUnitResponse.Unit unit) {
        RegistrationFilterFloorUnitFragment fragment = subscriber.fragment;
        ((SelectBlockRegistrationActivity) fragment.requireActivity()).setUpData(fragment.blockId, floorId, unitId, unit);
    }
}
