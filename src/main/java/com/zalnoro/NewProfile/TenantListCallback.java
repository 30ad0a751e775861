/*
 * Connects tenant list row actions to the profile fragment. Delete passes the tenant's user id to
 * deleteTenant, and profile opens a member details screen filled from that tenant.
 */
package com.zalnoro.NewProfile;

import android.content.Intent;

import com.zalnoro.adapter.TenantListAdapter;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.TenantListResponse;

/**
 * outer is the fragment holding the tenant list. Only delete and profile act; edit and share
 * do nothing.
 */
class TenantListCallback implements TenantListAdapter.PetInterface {

    public final NewProfileFragment outer;

    public TenantListCallback(NewProfileFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void delete(TenantListResponse.Tenat tenat) {
        // Only the tenant user id is passed on, so deleteTenant works from the id alone.
        outer.deleteTenant(tenat.getTenantUserId());
    }

    @Override
    public final void edit(TenantListResponse.Tenat tenat) { /* no-op */ }

    @Override
    public final void share(TenantListResponse.Tenat tenat) { /* no-op */ }

    @Override
    public final void profile(TenantListResponse.Tenat tenat) {
        Intent intent = new Intent(
                outer.requireActivity(),
                NewMemberDetailsActivity.class);
        // Name, photo, id and mobile come from the tenant. Family count, type, about and block
        // name are sent as empty strings, so every extra key is present with a value.
        intent.putExtra("recidentName", tenat.getTenantFullName());
        intent.putExtra("recidentProfile", tenat.getTenantUserProfile());
        intent.putExtra("recidentId", tenat.getTenantUserId());
        intent.putExtra("recidentFamilyCount", "");
        intent.putExtra("recidentType", "");
        intent.putExtra("recidentMobile", tenat.getTenantMobile());
        intent.putExtra("about", "");
        intent.putExtra("block_name", "");
        // The details screen is started without waiting for a result, so nothing here refreshes
        // when it closes.
        outer.startActivity(intent);
    }
}
