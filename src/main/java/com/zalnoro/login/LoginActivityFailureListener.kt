package com.zalnoro.login

import com.google.android.gms.tasks.OnFailureListener

/** Routes task failures to the LoginActivity handler selected by [classId]. */
class LoginActivityFailureListener(val activity: LoginActivity, val classId: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Any classId other than 0 or 1 falls through to the third handler, so an unknown id is
        // never rejected.
        when (classId) {
            0 -> LoginActivity.onPushTokenFailure(activity, e)
            1 -> LoginActivity.onSignInFailure(activity, e)
            else -> LoginActivity.onSmsRetrieverFailure(activity, e)
        }
    }
}
