/*
 * Dismisses the clicked dialog, then calls the activity's GuestLogin with the subscriber's
 * guestLoginValue and the activity's otpType.
 */
package com.zalnoro.login

import com.zalnoro.utils.FincasysDialog

class GuestLoginDialogListener(val userCheckSubscriber: UserCheckSubscriber) :
    FincasysDialog.FincasysDialogListener {
    override fun onClick(dialog: FincasysDialog?) {
        dialog!!.dismiss()
        userCheckSubscriber.activity.GuestLogin(userCheckSubscriber.guestLoginValue, userCheckSubscriber.activity.otpType)
    }
}
