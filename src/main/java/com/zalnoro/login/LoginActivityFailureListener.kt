package com.zalnoro.login

import com.google.android.gms.tasks.OnFailureListener

/** Routes task failures to the LoginActivity handler selected by [classId]. */
class LoginActivityFailureListener(val activity: LoginActivity, val classId: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Any classId other than 0 or 1 falls through to the third handler, so an unknown id is
        // never rejected.
        when (classId) {
            0 -> LoginActivity.`$r8$lambda$zvIiwBAf7K2fkMn6fmSm19MkcCI`(activity, e)
            1 -> LoginActivity.`$r8$lambda$OyW6t1ghWxHOnM4Dl3Z3iTqNCUg`(activity, e)
            else -> LoginActivity.`$r8$lambda$QB4yulX_hDLaZ85NeDDSHZ_Cm58`(activity, e)
        }
    }
}
