package com.zalnoro.settings;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Receives the deactivation result on a non-main thread, so each callback posts its UI work with
 * runOnUiThread. An error only stops the loader and shows no message.
 */
class SettingsActivityDeactivateSubscriber extends Subscriber<CommonResponse> {
    public final /* synthetic */ SettingsActivity$3 this$1;
    public SettingsActivityDeactivateSubscriber(SettingsActivity$3 settingsActivity$3) {
        this.this$1 = settingsActivity$3;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        this.this$1.this$0.runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 1));
    }

    public final void onNext(final CommonResponse commonResponse) {
        this.this$1.this$0.runOnUiThread(new SettingsActivityResponseRunnable(this, commonResponse, 1));
    }
}
