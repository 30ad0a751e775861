package com.zalnoro.settings;

import rx.Subscriber;

/**
 * Only stops the loader. Id 0 reaches the activity through SettingsActivity$19, and any other id
 * goes through SettingsActivity$3$1 and its outer SettingsActivity$3.
 */
public final class SettingsActivity$19$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Subscriber f$0;

    public /* synthetic */ SettingsActivity$19$$ExternalSyntheticLambda1(Subscriber subscriber, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
    }

    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((SettingsActivity$19) this.f$0).this$0.tools.stopLoading();
                return;
            default:
                ((SettingsActivity$3$1) this.f$0).this$1.this$0.tools.stopLoading();
                return;
        }
    }
}
