/*
 * Forwards a Play services task cancellation to one static handler, chosen by classId, passing
 * along the activity given at construction.
 */
package com.zalnoro.login

import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.guestUser.GuestUserRegistrationActivity
import com.google.android.gms.tasks.OnCanceledListener

/** Shared cancel listener; [classId] selects the activity handler to notify. */
class LoginActivityCanceledListener(val activity: BaseActivityClass, val classId: Int) : OnCanceledListener {
    override fun onCanceled() {
        // Id 0 and the fallback downcast activity, so an activity of a mismatched type throws
        // ClassCastException when the cancellation arrives.
        when (classId) {
            0 -> LoginActivity.onPushTokenCanceled(activity as LoginActivity)
            1 -> BaseActivityClass.onFcmTokenCanceled(activity)
            else -> GuestUserRegistrationActivity.`$r8$lambda$__fzOp4Opamrqji0OEKaLbVMyWg`(activity as GuestUserRegistrationActivity)
        }
    }
}
