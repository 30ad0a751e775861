/*
 * Acts as the click listener for SettingsActivity's time fields and for the owner name row that
 * SettingsActivityResponseRunnable sets up with id 2, where a tap opens member details built from
 * values the profile response saved in preferenceManager.
 */
package com.zalnoro.settings;

import android.content.Intent;
import android.view.View;

import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;

/**
 * Ids 0 and 1 expect owner to be SettingsActivity (the start and end time fields). Any other id
 * expects the profile request's subscriber and opens the common user's profile.
 */
public final class SettingsActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final Object owner;

    public SettingsActivityClickListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    public final void onClick(View view) {
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SettingsActivity.onStartTimeClick((SettingsActivity) obj, view);
                return;
            case 1:
                SettingsActivity.onEndTimeClick((SettingsActivity) obj, view);
                return;
            default:
                OwnerSubscriber<SettingsActivity> profileSubscriber = (OwnerSubscriber<SettingsActivity>) obj;
                // getClass() throws NullPointerException here if owner is null, before any Intent
                // is built.
                profileSubscriber.getClass();
                // The owner activity is the Intent's context, and the four extras are read from
                // preferenceManager, so they hold whatever the last 200 profile reply with a
                // common user stored; the mobile already joins country code and number.
                Intent intent = new Intent(profileSubscriber.owner, NewMemberDetailsActivity.class);
                intent.putExtra("recidentId", profileSubscriber.owner.preferenceManager.getCommonUserID());
                intent.putExtra("recidentName", profileSubscriber.owner.preferenceManager.getCommonUserFullName());
                intent.putExtra("recidentProfile", profileSubscriber.owner.preferenceManager.getCommonUserPro());
                intent.putExtra("recidentMobile", profileSubscriber.owner.preferenceManager.getCommonUserMobile());
                profileSubscriber.owner.startActivity(intent);
                return;
        }
    }
}
