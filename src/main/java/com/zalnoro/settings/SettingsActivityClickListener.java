package com.zalnoro.settings;

import android.content.Intent;
import android.view.View;

import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;

/**
 * Ids 0 and 1 expect f$0 to be SettingsActivity (the start and end time fields). Any other id
 * expects the profile request's subscriber and opens the common user's profile.
 */
public final class SettingsActivityClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ SettingsActivityClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final void onClick(View view) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                SettingsActivity.$r8$lambda$LcGabsQvU_GTK7w4xGDY_kIl7Z8((SettingsActivity) obj, view);
                return;
            case 1:
                SettingsActivity.$r8$lambda$9aTgYWbETR_iXZqyqfcH04hcne0((SettingsActivity) obj, view);
                return;
            default:
                OwnerSubscriber<SettingsActivity> settingsActivity$19 = (OwnerSubscriber<SettingsActivity>) obj;
                settingsActivity$19.getClass();
                // The extra keys are read back by name in NewMemberDetailsActivity, so their
                // spellings, including "recident", cannot change on one side only. All values come
                // from stored preferences, not from the latest response.
                Intent intent = new Intent(settingsActivity$19.this$0, NewMemberDetailsActivity.class);
                intent.putExtra("recidentId", settingsActivity$19.this$0.preferenceManager.getCommonUserID());
                intent.putExtra("recidentName", settingsActivity$19.this$0.preferenceManager.getCommonUserFullName());
                intent.putExtra("recidentProfile", settingsActivity$19.this$0.preferenceManager.getCommonUserPro());
                intent.putExtra("recidentMobile", settingsActivity$19.this$0.preferenceManager.getCommonUserMobile());
                settingsActivity$19.this$0.startActivity(intent);
                return;
        }
    }
}
