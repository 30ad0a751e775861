package com.zalnoro.settings;

import com.zalnoro.activity.OwnerSubscriber;

import rx.Subscriber;

/**
 * Only stops the loader. Id 0 is the profile request's subscriber (getProfileData), any other id
 * the deactivation request's (deleteTenant); both reach the activity through owner.
 */
public final class SettingsActivityStopLoadingRunnable implements Runnable {
    public final int classId;
    public final Subscriber subscriber;

    public SettingsActivityStopLoadingRunnable(Subscriber subscriber, int i) {
        this.classId = i;
        this.subscriber = subscriber;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                ((OwnerSubscriber<SettingsActivity>) this.subscriber).owner.tools.stopLoading();
                return;
            default:
                ((OwnerSubscriber<SettingsActivity>) this.subscriber).owner.tools.stopLoading();
                return;
        }
    }
}
