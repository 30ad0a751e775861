/*
 * Forwards a pick from a SpinAdapter list to the activity, passing the adapter along with the
 * item's id, title and position; classId chooses the area, tax or area-search handler.
 */
package com.zalnoro.registration;

import com.zalnoro.adapter.SpinAdapter;

public final class PrimaryUserRegistrationSpinnerPickListener implements SpinAdapter.AreaSingleClickListener {
    public final int classId;
    public final PrimaryUserRegistrationActivity activity;
    /**
     * Passed on so the handler receives the adapter that produced the pick.
     */
    public final SpinAdapter adapter;

    public PrimaryUserRegistrationSpinnerPickListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, SpinAdapter spinAdapter, int classId) {
        this.classId = classId;
        this.activity = primaryUserRegistrationActivity;
        this.adapter = spinAdapter;
    }

    @Override
    public final void onItemClickListener(String id, String title, int position) {
        // Id 0 picks an area, 1 a tax entry, and any other id a searched area.
        switch (this.classId) {
            case 0:
                PrimaryUserRegistrationActivity.onAreaItemClick(this.activity, this.adapter, id, title, position);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTaxItemClick(this.activity, this.adapter, id, title, position);
                return;
            default:
                PrimaryUserRegistrationActivity.onSearchAreaItemClick(this.activity, this.adapter, id, title, position);
                return;
        }
    }
}
