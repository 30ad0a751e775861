package com.zalnoro.login

import rx.Subscriber

/**
 * Member OTP verification: the reply (LoginActivityRunnable case 2) or the failure (case 1) is
 * handled on the main thread.
 */
class LoginSubscriber(val activity: LoginActivity) : Subscriber<Any?>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        activity.runOnUiThread(LoginActivityRunnable(this, e, 1))
    }

    override fun onNext(o: Any?) {
        activity.runOnUiThread(LoginActivityRunnable(this, o, 2))
    }
}
