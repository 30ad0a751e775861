package com.zalnoro.registration;

import com.zalnoro.adapter.SpinAdapter;

/**
 * Forwards a spinner item pick, together with the adapter it came from, to the activity.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda4 implements SpinAdapter.AreaSingleClickListener {
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;
    public final SpinAdapter f$1;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda4(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, SpinAdapter spinAdapter, int classId) {
        this.$r8$classId = classId;
        this.f$0 = primaryUserRegistrationActivity;
        this.f$1 = spinAdapter;
    }

    @Override
    public final void onItemClickListener(String id, String title, int position) {
        // Id 0 handles an area pick and 1 a tax pick; any other id is treated as a search-area
        // pick. id, title and position pass through unchanged.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onAreaItemClick(this.f$0, this.f$1, id, title, position);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTaxItemClick(this.f$0, this.f$1, id, title, position);
                return;
            default:
                PrimaryUserRegistrationActivity.onSearchAreaItemClick(this.f$0, this.f$1, id, title, position);
                return;
        }
    }
}
