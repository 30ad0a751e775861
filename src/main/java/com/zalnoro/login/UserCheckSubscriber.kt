package com.zalnoro.login

import rx.Subscriber

/**
 * The member check of a number: its reply is shown (LoginActivityRunnable case 0).
 * [guestLoginValue] is what GuestLoginDialogListener passes on to GuestLogin.
 */
class UserCheckSubscriber(val activity: LoginActivity, val guestLoginValue: Boolean) : Subscriber<Any?>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {}

    override fun onNext(o: Any?) {
        activity.runOnUiThread(LoginActivityRunnable(this, o, 0))
    }
}
