/*
 * Dispatches a Play task's success result to a static handler chosen by classId; no owning object
 * is kept, so each handler receives only the result.
 */
package com.zalnoro.login

import com.zalnoro.activity.DashBoardActivity
import com.zalnoro.addMoreSociety.AddMoreLoginActivity
import com.zalnoro.registration.PrimaryUserRegistrationActivity
import com.zalnoro.updatemanager.UpdateManager
import com.zalnoro.utils.AndroidUtilities
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Stateless success listener; [classId] selects the static handler to call. */
class LoginActivityStatelessSuccessListener(val classId: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Each branch casts result to its handler's type: id 4 expects AppUpdateInfo and the rest
        // expect Void, so a non-null result of another type throws ClassCastException; ids above 4
        // fall through to AndroidUtilities.
        when (classId) {
            0 -> LoginActivity.onSmsRetrieverStarted(result as Void?)
            1 -> DashBoardActivity.onUpdateFlowSuccess(result as Void?)
            2 -> AddMoreLoginActivity.`$r8$lambda$9ANA__EJsMYZqSr_RU1kbrjVyYE`(result as Void?)
            3 -> PrimaryUserRegistrationActivity.`$r8$lambda$d24tjI3sqTyQ3H_jwur96RZjJ4I`(result as Void?)
            4 -> UpdateManager.`$r8$lambda$6pGEcJ79AK_sZqTF6keEvETiSjM`(result as AppUpdateInfo?)
            else -> AndroidUtilities.onTaskDone(result as Void?)
        }
    }
}
