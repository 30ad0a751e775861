/*
 * Forwards focus changes to a static AddTenantActivity method chosen by the constructor's id,
 * passing the activity, the view and whether it gained focus.
 */
package com.zalnoro.activity;

import android.view.View;

public final class AddTenantActivityFocusListener implements View.OnFocusChangeListener {
    private final AddTenantActivity activity;

    // Selects which AddTenantActivity focus callback this instance forwards to
    private final int classId;
    public AddTenantActivityFocusListener(AddTenantActivity addTenantActivity, int i) {
        this.classId = i;
        this.activity = addTenantActivity;
    }

    /**
     * Id 0 goes to onFocusChangeCase0; any other id uses the default handler.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.classId) {
            case 0:
                AddTenantActivity.onFocusChangeCase0(this.activity, view, z);
                return;
            default:
                AddTenantActivity.onFocusChangeDefault(this.activity, view, z);
                return;
        }
    }

}
