/*
 * Routes activity results and pending family request taps from the profile screen to static
 * handlers on NewProfileFragment. The kind given at construction picks which handler receives an
 * activity result. So each instance must be registered with the launcher that matches its kind. A
 * pending request tap always goes to onPendingRequestClick, whatever the kind.
 */
package com.zalnoro.NewProfile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.adapter.PendingFamilyRequestAdapter;
import com.zalnoro.networkResponce.FamilyMemberResponse;

public final class NewProfileCallback implements ActivityResultCallback, PendingFamilyRequestAdapter.PendingFamilyInterface {

    /**
     * Selects the result handler: 1 goes to the family member handler, 2 to emergency numbers, 3
     * to tenants and 4 to units. Any other value, including 0, goes to the photo handler.
     */
    public final int kind;
    public final NewProfileFragment fragment;

    public NewProfileCallback(NewProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Every branch casts the raw result to ActivityResult, so this callback only fits
        // launchers whose contract yields ActivityResult; any other result type throws
        // ClassCastException here.
        switch (kind) {
            case 1:
                NewProfileFragment.onFamilyMemberResult(fragment, (ActivityResult) result);
                return;
            case 2:
                NewProfileFragment.onEmergencyNumberResult(fragment, (ActivityResult) result);
                return;
            case 3:
                NewProfileFragment.onTenantResult(fragment, (ActivityResult) result);
                return;
            case 4:
                NewProfileFragment.onUnitResult(fragment, (ActivityResult) result);
                return;
            default:
                NewProfileFragment.onPhotoResult(fragment, (ActivityResult) result);
        }
    }

    @Override
    public final void click(FamilyMemberResponse.Member member) {
        NewProfileFragment.onPendingRequestClick(fragment, member);
    }
}
