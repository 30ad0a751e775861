package com.zalnoro.settings;

import com.zalnoro.activity.OwnerSubscriber;

import rx.Subscriber;

/**
 * Only stops the loader. Id 0 is the profile request's subscriber (getProfileData), any other id
 * the deactivation request's (deleteTenant); both reach the activity through this$0.
 */
public final class SettingsActivityStopLoadingRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Subscriber f$0;

    public /* synthetic */ SettingsActivityStopLoadingRunnable(Subscriber subscriber, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
    }

    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((OwnerSubscriber<SettingsActivity>) this.f$0).this$0.tools.stopLoading();
                return;
            default:
                ((OwnerSubscriber<SettingsActivity>) this.f$0).this$0.tools.stopLoading();
                return;
        }
    }
}
