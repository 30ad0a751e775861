/*
 * Passes a finished Play services task to a handler chosen by classId, casting the stored activity
 * to the type that handler needs. Id 1 is handled inline: on success it asks PlacePickerActivity
 * for the device location, and on an ApiException with status 6 it tries to let the user resolve
 * the problem first.
 */
package com.zalnoro.login

import android.content.IntentSender

import androidx.appcompat.app.AppCompatActivity

import com.ajit.pingplacepicker.ui.PlacePickerActivity
import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.guestUser.GuestUserRegistrationActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Shared completion listener; [classId] selects the activity handler for the finished task. */
class LoginActivityCompleteListener(val activity: AppCompatActivity, val classId: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (classId) {
            0 -> LoginActivity.onPushTokenComplete(activity as LoginActivity, task)
            1 -> {
                val placePicker = activity as PlacePickerActivity
                try {
                    // getResult with an exception class rethrows a failure of that type as
                    // ApiException, so reaching the next line means the task succeeded.
                    task.getResult(ApiException::class.java)
                    placePicker.getDeviceLocation(false)
                } catch (e: ApiException) {
                    // 6: location settings need user resolution
                    if (e.statusCode == 6) {
                        // Starts the resolution flow, whose outcome reaches the activity's
                        // onActivityResult under request code 345; an exception that is not
                        // resolvable, or a failed launch, is swallowed and no location is
                        // requested.
                        try {
                            (e as ResolvableApiException).startResolutionForResult(placePicker, 345)
                            placePicker.getDeviceLocation(false)
                        } catch (ignored: IntentSender.SendIntentException) {
                        } catch (ignored: ClassCastException) {
                        }
                    }
                }
            }
            // Ids 0, 2 and the fallback each downcast activity, so the caller must pair the id
            // with the matching activity type.
            2 -> BaseActivityClass.onFcmTokenComplete(activity as BaseActivityClass, task)
            else -> GuestUserRegistrationActivity.`$r8$lambda$JiP87Mi8ND7yREFCiQU6HubQ4Wg`(
                activity as GuestUserRegistrationActivity,
                task
            )
        }
    }
}
