package com.zalnoro.login

import rx.Subscriber

/** The security-alert app list: stored by LoginActivityRunnable's last case. */
class SecurityAlertSubscriber(val activity: LoginActivity) : Subscriber<Any?>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {}

    override fun onNext(o: Any?) {
        activity.runOnUiThread(LoginActivityRunnable(this, o, 5))
    }
}
