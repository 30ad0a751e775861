/*
 * Delivers a Play task's success result to a handler chosen by classId, together with the target
 * object stored at construction. Both target and result are downcast in each branch, so the caller
 * must pair each id with a matching owner and task type.
 */
package com.zalnoro.login

import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.fireChat.createGroup.CreateGroupSelectMemberActivity
import com.zalnoro.guestUser.GuestUserRegistrationActivity
import com.zalnoro.updatemanager.UpdateManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Shared success listener; [target] is the owner whose handler [classId] selects. */
class LoginActivitySuccessListener(val target: Any, val classId: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Ids above 3 fall to the last branch, where target must implement
        // UpdateManager.UpdateInfoListener and the result must be AppUpdateInfo; ids 0, 1 and 3
        // expect a String result.
        when (classId) {
            0 -> LoginActivity.onPushTokenSuccess(target as LoginActivity, result as String?)
            1 -> BaseActivityClass.onFcmTokenSuccess(target as BaseActivityClass, result as String?)
            2 -> CreateGroupSelectMemberActivity.`$r8$lambda$BtpNHdexIvIJw0TT0vCY83bMl00`(
                target as CreateGroupSelectMemberActivity,
                result as Void?
            )
            3 -> GuestUserRegistrationActivity.`$r8$lambda$_U8vHysdfLPhw1B539UfvvkFE_8`(
                target as GuestUserRegistrationActivity,
                result as String?
            )
            else -> UpdateManager.`$r8$lambda$wiTKQxM0UHDuY_VMRfEuTb1nh6Q`(
                target as UpdateManager.UpdateInfoListener,
                result as AppUpdateInfo?
            )
        }
    }
}
