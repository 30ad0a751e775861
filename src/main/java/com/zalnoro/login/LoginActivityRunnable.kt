/*
 * Turns the results of the login screen's network calls into toasts, view resets, stored session
 * data and screen changes. Each instance carries a subscriber, a payload and a number that picks
 * the branch. Branch 0 shows a user-check message, 1 and 4 handle member and guest login errors, 2
 * and 3 handle member and guest login responses, and any other number stores a security-alert
 * response. A successful login copies the response into the subscriber activity's preference
 * manager, finishes leftover activities held in Delegate and opens the next screen in a fresh
 * task. Failures stop the loader and unlock the OTP Done buttons and isVerifyClick flags so the
 * user can try again.
 */
package com.zalnoro.login

import android.content.Intent
import android.widget.Toast
import com.zalnoro.activity.DashBoardActivity
import com.zalnoro.activity.ProfileSetupScreenActivity
import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.guestUser.GuestUserHomepageActivity
import com.zalnoro.networkResponce.CommonResponse
import com.zalnoro.networkResponce.GuestLoginResponse
import com.zalnoro.networkResponce.LoginResponse
import com.zalnoro.networkResponce.SecurityAlertAppResponse
import com.zalnoro.utils.Delegate
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import java.util.ArrayList

/**
 * Handles one of the LoginActivity subscriber callbacks, chosen by [classId],
 * with [payload] being either the response or the error.
 */
class LoginActivityRunnable(val subscriber: Subscriber<*>?, val payload: Any?, val classId: Int) :
    Runnable {
    /**
     * Most branches change views, show toasts or start activities, which Android allows only on
     * the main thread, so run has to execute there.
     */
    override fun run() {
        // classId must agree with both casts in its branch: 0 needs a UserCheckSubscriber and a
        // CommonResponse, 1 a LoginSubscriber and a Throwable, 2 a LoginSubscriber and a
        // LoginResponse, 3 a GuestLoginSubscriber and a GuestLoginResponse, 4 a
        // GuestLoginSubscriber and a Throwable, and anything else a SecurityAlertSubscriber. A
        // mismatched or null subscriber makes the cast throw.
        when (classId) {
            // User-check result: the only effect is a short toast of the server message.
            0 -> {
                val checkSubscriber = subscriber as UserCheckSubscriber
                // A null response is accepted here and simply shows nothing.
                val response = payload as CommonResponse?
                if (response != null) {
                    // The empty-string prefix turns the message into a String, so a null message
                    // appears as the text null instead of failing.
                    Toast.makeText(
                        checkSubscriber.activity,
                        "" + response.message
                    , Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val loginSubscriber = subscriber as LoginSubscriber
                (payload as Throwable).let {
                    // Login error. Stop the loader first, show the no-connection text, then unlock
                    // the OTP Done button and clear both isVerifyClick flags so the user can
                    // retry. Both fragments may be null here, hence the safe calls, as in
                    // branch 2.
                    loginSubscriber.activity.tools.stopLoading()
                    com.zalnoro.utils.Tools.toast(
                        loginSubscriber.activity,
                        loginSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1
                    )
                    // Only the error's message is passed to the log, and the empty-string prefix
                    // turns a null message into the text null.
                    com.zalnoro.utils.Tools.log("##", "" + it.message)
                    loginSubscriber.activity.payBillDialogFragment?.apply {
                        isVerifyClick = false
                        OTPDialogFragDone_btn.isEnabled = true
                        OTPDialogFragDone_btn.isClickable = true
                    }
                    loginSubscriber.activity.otpDialogFirebaseFragment?.apply {
                        isVerifyClick = false
                        OTPDialogFragDone_btn.isEnabled = true
                        OTPDialogFragDone_btn.isClickable = true
                    }
                    loginSubscriber.activity.isVerifyClick =
                        false
                }
            }
            2 -> {
                val loginSubscriber = subscriber as LoginSubscriber
                // A null payload is accepted; it still gets the loader stop and button reset
                // below, then matches neither case of the when, so nothing else happens.
                val lRResponse = payload as LoginResponse?
                loginSubscriber.activity.tools.stopLoading()
                Gson().toJson(lRResponse)
                // This reset runs before the when for every response, success included, so the
                // fragments are unlocked even when the activity is about to be replaced.
                loginSubscriber.activity.payBillDialogFragment?.apply {
                    isVerifyClick = false
                    OTPDialogFragDone_btn.isEnabled = true
                    OTPDialogFragDone_btn.isClickable = true
                }
                loginSubscriber.activity.otpDialogFirebaseFragment?.apply {
                    isVerifyClick = false
                    OTPDialogFragDone_btn.isEnabled = true
                    OTPDialogFragDone_btn.isClickable = true
                }
                when {
                    // Success depends only on status equalling VariableBag.SUCCESS_CODE; the null
                    // checks keep a null response or missing status out, and any other status with
                    // a non-null response falls to the next case. On success the whole response is
                    // first stored with its own society id as the key, and USER_ROLE is set to 0,
                    // where guest login sets 1.
                    lRResponse?.status != null && lRResponse.status == VariableBag.SUCCESS_CODE -> {
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setObject(
                            lRResponse.societyId,
                            lRResponse
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_ROLE, "0")
                        // societyIds and societyNames are each written as a one-element list
                        // holding only this response's society.
                        val societyIds: ArrayList<String> =
                            ArrayList()
                        val societyNames: ArrayList<String> =
                            ArrayList()
                        // Id and name go in at the same index, so position 0 of both lists
                        // describes one society.
                        societyIds.add(lRResponse.societyId)
                        societyNames.add(lRResponse.societyName)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setArrayList("societyIds",
                            societyIds
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setArrayList("societyNames",
                            societyNames
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setLoginSession()
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setDesignationName(lRResponse.designation)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.LABEL_MEMBER_TYPE,
                            lRResponse.labelMemberType
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.LABEL_SETTING_APARTMENT,
                            lRResponse.labelSettingApartment
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.LABEL_SETTING_RESIDENT,
                            lRResponse.labelSettingResident
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_MEMBER_STATUS,
                            lRResponse.memberStatus
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setUserGender(
                            lRResponse.gender
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setRegisteredUserId(
                            lRResponse.userId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setChatUserId(
                            lRResponse.societyId + lRResponse.userMobile
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_TYPE,
                            lRResponse.userType
                        )
                        // Date of birth is written only when present, so a null value never
                        // reaches USER_DOB. The chat user id written just above joins society id
                        // and mobile with no separator, e.g. 12 and 9876 give 129876. Further
                        // down, the mobile privacy flag is the inverse of publicMobile equalling 1
                        // ignoring case (1 gives false, 0 gives true), while visitor_approved is
                        // true only for 1.
                        if (lRResponse.memberDateOfBirth != null) {
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                                VariableBag.USER_DOB,
                                lRResponse.memberDateOfBirth
                            )
                        }
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_PROFILE,
                            lRResponse.userProfilePic
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.FIRST_NAME,
                            lRResponse.userFirstName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.LAST_NAME,
                            lRResponse.userLastName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.FULL_NAME,
                            lRResponse.userFirstName + " " + lRResponse.userLastName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_EMAIL,
                            lRResponse.userEmail
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.BLOOD_GROUP,
                            "" + lRResponse.bloodGroup
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_Mobile,
                            lRResponse.userMobile
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_ALTER_MOBILE,
                            lRResponse.altMobile
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Country_Code,
                            lRResponse.countryCode
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Country_Code_Alt,
                            lRResponse.countryCodeAlt
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_PUBLIC_MOBILE,
                            lRResponse.publicMobile
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setUserFullName(
                            VariableBag.FULL_NAME,
                            lRResponse.userFullName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueBoolean(
                            VariableBag.USER_Mobile_Privacy,
                            !lRResponse.publicMobile.equals("1", ignoreCase = true)
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Designation,
                            lRResponse.designation
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Company_Address,
                            lRResponse.companyAddress
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Company_lat,
                            lRResponse.plotLattitude
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Company_lang,
                            lRResponse.plotLongitude
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setCompanyName(lRResponse.companyName)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setDesignationName(lRResponse.designation)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueBoolean(
                            "visitor_approved",
                            lRResponse.visitorApproved.equals("1", ignoreCase = true)
                        )

                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            "society_address",
                            lRResponse.societyAddress
                        )

                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            "society_latitude",
                            lRResponse.societyLatitude
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            "society_longitude",
                            lRResponse.societyLongitude
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setSocietyId(
                            lRResponse.societyId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setCurrentSociety(
                            "currentSociety", lRResponse.societyId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setSocietyName(
                            lRResponse.societyName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setSocietyCity(
                            lRResponse.cityName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setBlockId(
                            lRResponse.blockId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setFloorId(
                            lRResponse.floorId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setUnitId(
                            lRResponse.unitId
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.UNIT_STATUS,
                            lRResponse.unitStatus
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.BLOCK_NAME,
                            lRResponse.blockName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.UNIT_NAME,
                            lRResponse.unitName
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.FLOOR_NAME,
                            lRResponse.floorName
                        )
                        // Block and floor names are joined with a hyphen, e.g. A and 3 give A-3,
                        // and saved through setBlockUnitName; a null name shows up as the text
                        // null in the result.
                        val res =
                            lRResponse.blockName + "-" + lRResponse.floorName
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setBlockUnitName(res)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setBaseUrl(lRResponse.baseUrl)
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setObject(
                            "familyMembar",
                            lRResponse.member
                        )
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setObject(
                            "emergencyNum",
                            lRResponse.emergency
                        )
                        // Success paths pass 2 as the last toast argument and error paths pass 1;
                        // the message is shown before the screen changes.
                        com.zalnoro.utils.Tools.toast(
                            loginSubscriber.activity,
                            lRResponse.message,
                            2
                        )
                        // The three social links are written together or not at all: if any one is
                        // null, none of fbLink, instaLink and linkdin is written.
                        if (lRResponse.facebook != null && lRResponse.instagram != null && lRResponse.linkedin != null) {
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                                "fbLink",
                                lRResponse.facebook
                            )
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                                "instaLink",
                                lRResponse.instagram
                            )
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                                "linkdin",
                                lRResponse.linkedin
                            )
                        }
                        (loginSubscriber.activity as BaseActivityClass).preferenceManager.setFirstSession(
                            true
                        )
                        // Delegate holds activities that may still be open from earlier steps;
                        // each one that is set and not yet destroyed is finished here, so none
                        // stays behind once the session starts. The guest branch repeats the same
                        // four checks.
                        if (Delegate.selectSocietyActivity != null && !Delegate.selectSocietyActivity.isDestroyed) {
                            Delegate.selectSocietyActivity.finish()
                        }
                        if (Delegate.chooseLanguageActivity != null && !Delegate.chooseLanguageActivity.isDestroyed) {
                            Delegate.chooseLanguageActivity.finish()
                        }
                        if (Delegate.chooseUserTypeActivity != null && !Delegate.chooseUserTypeActivity.isDestroyed) {
                            Delegate.chooseUserTypeActivity.finish()
                        }
                        if (Delegate.filterActivity != null && !Delegate.filterActivity.isDestroyed) {
                            Delegate.filterActivity.finish()
                        }

                        // The plot lat-long flag is written only when the response carries it.
                        lRResponse.plot_lat_long_required?.let {
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager
                                .setPlotlatLongRequired(it)
                        }
                        // The dashboard is the default target; the check below can replace it with
                        // profile setup.
                        var intent =
                            Intent(loginSubscriber.activity, DashBoardActivity::class.java)

                        // Profile setup is chosen only when getBusinessData is true and
                        // memberStatus is 0 ignoring case; a null getBusinessData counts as false.
                        // In that case the profile is marked incomplete and the whole response is
                        // also saved under loginResponse. For example true with status 1, or null
                        // with status 0, both go to the dashboard and mark the profile complete.
                        if (lRResponse.getBusinessData != null && lRResponse.getBusinessData!! && lRResponse.memberStatus
                                .equals("0", ignoreCase = true)
                        ) {
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setCompleteProfile(
                                false
                            )
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setObject("loginResponse", lRResponse)
                            // Profile setup opens with the same task-clearing flags as the
                            // dashboard.
                            intent = Intent(
                                loginSubscriber.activity,
                                ProfileSetupScreenActivity::class.java
                            )
                        } else {
                            (loginSubscriber.activity as BaseActivityClass).preferenceManager.setCompleteProfile(
                                true
                            )
                        }
                        // NEW_TASK combined with CLEAR_TASK empties the current task, so the new
                        // screen becomes its only activity and Back cannot return to login.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        loginSubscriber.activity.startActivity(intent)
                        // The login activity is finished right after starting the next screen, so
                        // the user cannot go back to it.
                        loginSubscriber.activity.finish()
                    }
                    // A non-null response without the success status. The fragments' isVerifyClick
                    // flags were already cleared before the when; here the activity's own flag is
                    // cleared and both Done buttons are enabled again before the server message is
                    // shown.
                    lRResponse != null -> {
                        loginSubscriber.activity.isVerifyClick = false
                        loginSubscriber.activity.payBillDialogFragment?.apply {
                            OTPDialogFragDone_btn.isEnabled = true
                            OTPDialogFragDone_btn.isClickable = true
                        }
                        loginSubscriber.activity.otpDialogFirebaseFragment?.apply {
                            OTPDialogFragDone_btn.isEnabled = true
                            OTPDialogFragDone_btn.isClickable = true
                        }
                        // The server's message is shown with 1 as the last argument, the same
                        // value the error branches use.
                        com.zalnoro.utils.Tools.toast(
                            loginSubscriber.activity,
                            lRResponse.message,
                            1
                        )
                    }
                }
            }
            3 -> {
                val guestSubscriber = subscriber as GuestLoginSubscriber
                // A null response matches neither case below, so only the loader is stopped;
                // unlike branch 2 there is no button reset before the when.
                val glr = payload as GuestLoginResponse?
                guestSubscriber.activity.tools.stopLoading()
                Gson().toJson(glr)
                when {
                    // Guest success stores fewer fields than member success: the response goes in
                    // under its society id, USER_ROLE becomes 1, and the guest's gender, id,
                    // names, email, mobile and country code fill the same keys a member login
                    // uses.
                    glr?.status != null && glr.status == VariableBag.SUCCESS_CODE -> {
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setObject(
                            glr.societyId,
                            glr
                        )


                        // Currency is written only when present, and the string template turns its
                        // value into text whatever its type.
                        glr.currency?.let {
                            (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                                VariableBag.CURRENCY,
                                "$it"
                            )
                        }

                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_ROLE, "1")
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setUserGender(
                            glr.unknownGuestGender
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setRegisteredUserId(
                            glr.unknownGuestId
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.FIRST_NAME,
                            glr.unknownGuestFirstName
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.LAST_NAME,
                            glr.unknownGuestLastName
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.FULL_NAME,
                            glr.unknownGuestFullName
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_EMAIL,
                            glr.unknownGuestEmail
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.USER_Mobile,
                            glr.unknownGuestMobile
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setKeyValueString(
                            VariableBag.Country_Code,
                            glr.unknownGuestCountryCode
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setSocietyId(
                            glr.societyId
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setSocietyName(
                            glr.societyName
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setBaseUrl(glr.baseUrl)
                        // After the toast, the guest path sets the first-session flag to false,
                        // starts the login session and always marks the profile complete, with no
                        // profile setup step.
                        com.zalnoro.utils.Tools.toast(
                            guestSubscriber.activity,
                            glr.message,
                            2
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setFirstSession(
                            false
                        )
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setLoginSession()
                        (guestSubscriber.activity as BaseActivityClass).preferenceManager.setCompleteProfile(
                            true
                        )
                        // Same cleanup of leftover Delegate activities as the member branch, done
                        // before the guest home page opens.
                        if (Delegate.selectSocietyActivity != null && !Delegate.selectSocietyActivity.isDestroyed) {
                            Delegate.selectSocietyActivity.finish()
                        }
                        if (Delegate.chooseLanguageActivity != null && !Delegate.chooseLanguageActivity.isDestroyed) {
                            Delegate.chooseLanguageActivity.finish()
                        }
                        if (Delegate.chooseUserTypeActivity != null && !Delegate.chooseUserTypeActivity.isDestroyed) {
                            Delegate.chooseUserTypeActivity.finish()
                        }
                        if (Delegate.filterActivity != null && !Delegate.filterActivity.isDestroyed) {
                            Delegate.filterActivity.finish()
                        }
                        val intent = Intent(
                            guestSubscriber.activity,
                            GuestUserHomepageActivity::class.java
                        )
                        // Same task-clearing flags as the member path, so the guest home page
                        // becomes the only activity and this activity is finished right after.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        guestSubscriber.activity.startActivity(intent)
                        guestSubscriber.activity.finish()
                    }
                    // A non-null guest response without the success status; this is the only place
                    // in branch 3 that clears the activity's isVerifyClick and enables both OTP
                    // Done buttons again, before the server message is shown.
                    glr != null -> {
                        guestSubscriber.activity.isVerifyClick = false
                        guestSubscriber.activity.payBillDialogFragment?.apply {
                            OTPDialogFragDone_btn.isEnabled = true
                            OTPDialogFragDone_btn.isClickable = true
                        }
                        guestSubscriber.activity.otpDialogFirebaseFragment?.apply {
                            OTPDialogFragDone_btn.isEnabled = true
                            OTPDialogFragDone_btn.isClickable = true
                        }
                        com.zalnoro.utils.Tools.toast(
                            guestSubscriber.activity,
                            glr.message,
                            1
                        )
                    }
                }
            }
            // Guest login error: the loader stops, the stored no_internet_connection text is shown
            // with 1 as the last argument and the error message is logged, as in branch 1.
            4 -> {
                val guestSubscriber = subscriber as GuestLoginSubscriber
                // The plain let runs even when payload is null, but the cast on the log line needs
                // a non-null Throwable.
                payload.let {
                    guestSubscriber.activity.tools.stopLoading()
                    com.zalnoro.utils.Tools.toast(
                        guestSubscriber.activity,
                        guestSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1
                    )
                    com.zalnoro.utils.Tools.log("##", "" + (payload as Throwable).message)
                    // The pay-bill fragment's isVerifyClick is cleared and its Done button enabled
                    // again, then the activity's own flag is cleared, so the OTP can be submitted
                    // again.
                    guestSubscriber.activity.payBillDialogFragment?.apply {
                        isVerifyClick = false
                        OTPDialogFragDone_btn.isEnabled = true
                        OTPDialogFragDone_btn.isClickable = true
                    }
                    guestSubscriber.activity.isVerifyClick =
                        false
                }
            }
            else -> {
                // Any classId outside 0 to 4 lands here. The security alert response is stored
                // whole under securityAlertAppResponse, with no view changes, and a null response
                // is handed to setObject as it is.
                val alertSubscriber = subscriber as SecurityAlertSubscriber
                val security = payload as SecurityAlertAppResponse?
                Gson().toJson(security)
                (alertSubscriber.activity as BaseActivityClass).preferenceManager.setObject(
                    "securityAlertAppResponse",
                    security
                )
            }
        }
    }
}
