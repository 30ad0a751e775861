/*
 * Dismisses the clicked dialog and opens guest registration, handing it the login screen's entered
 * mobile or email and its chosen country code with the plus sign.
 */
package com.zalnoro.login

import android.content.Intent
import com.zalnoro.guestUser.GuestUserRegistrationActivity
import com.zalnoro.utils.FincasysDialog

class GuestRegistrationDialogListener(val userCheckSubscriber: UserCheckSubscriber) :
    FincasysDialog.FincasysDialogListener {
    override fun onClick(dialog: FincasysDialog?) {
        dialog!!.dismiss()
        val intent = Intent(
            userCheckSubscriber.activity,
            GuestUserRegistrationActivity::class.java
        )
        intent.putExtra(
            "mobile_number",
            userCheckSubscriber.activity.loginActivityEtLoginMobile_Email.text.toString().trim { it <= ' ' })
        intent.putExtra("ccp", userCheckSubscriber.activity.loginActivityCcp.selectedCountryCodeWithPlus)
        userCheckSubscriber.activity.startActivity(intent)
    }
}
