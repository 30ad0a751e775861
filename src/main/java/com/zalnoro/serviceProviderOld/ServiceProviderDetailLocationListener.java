/*
 * Passes a completed location-settings task to handleLocationSettingsResult on one of three
 * screens, chosen by classId: 0 for ServiceProviderDetailActivity, 1 for
 * ServiceProviderCategoryFragment, any other value for ServiceProviderSearchActivity. receiver
 * must be of the type its classId selects, or the cast throws ClassCastException.
 */
package com.zalnoro.serviceProviderOld;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ServiceProviderDetailLocationListener implements OnCompleteListener {

    public final int classId;
    public final Object receiver;

    public ServiceProviderDetailLocationListener(Object obj, int i) {
        this.classId = i;
        this.receiver = obj;
    }

    @Override
    public final void onComplete(Task task) {
        // classId picks the cast, so a wrong id only fails once onComplete runs.
        switch (this.classId) {
            case 0:
                ((ServiceProviderDetailActivity) this.receiver).handleLocationSettingsResult(task);
                return;
            case 1:
                ((ServiceProviderCategoryFragment) this.receiver).handleLocationSettingsResult(task);
                return;
            default:
                ((ServiceProviderSearchActivity) this.receiver).handleLocationSettingsResult(task);
                return;
        }
    }
}
