package com.zalnoro.login

import rx.Subscriber

/**
 * Guest OTP verification: the reply (LoginActivityRunnable case 3) or the failure (case 4) is
 * handled on the main thread.
 */
class GuestLoginSubscriber(val activity: LoginActivity) : Subscriber<Any?>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        activity.runOnUiThread(LoginActivityRunnable(this, e, 4))
    }

    override fun onNext(o: Any?) {
        activity.runOnUiThread(LoginActivityRunnable(this, o, 3))
    }
}
