/*
 * Receives the deactivation request's result off the main thread and posts it to the UI thread: an
 * error only stops the loader, each response goes to SettingsActivityResponseRunnable with id 1,
 * and completion does nothing.
 */
package com.zalnoro.settings;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class SettingsActivityDeactivateSubscriber extends Subscriber<CommonResponse> {
    public final SettingsActivity$3 deleteListener;
    public SettingsActivityDeactivateSubscriber(SettingsActivity$3 deleteListener) {
        this.deleteListener = deleteListener;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        this.deleteListener.this$0.runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 1));
    }

    public final void onNext(final CommonResponse commonResponse) {
        this.deleteListener.this$0.runOnUiThread(new SettingsActivityResponseRunnable(this, commonResponse, 1));
    }
}
