/*
 * Applies a submit response to the activity. It first disables the answers and stops the loading
 * indicator. On a success status it toasts the message, dismisses the dialog, releases the playing
 * media, cancels the timer and opens the result dialog. Otherwise it only toasts the message.
 */
package com.zalnoro.KBG

import android.app.Dialog

import com.zalnoro.networkResponce.KBGSubmitResultResponse
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.gson.Gson

class KBGNewActivitySubmitRunnable(private val submitSubscriber: KBGNewActivitySubmitSubscriber, private val response: KBGSubmitResultResponse, private val dialog: Dialog) : Runnable {

    override fun run() {
        submitSubscriber.activity.disableAns()
        submitSubscriber.activity.tools!!.stopLoading()
        Gson().toJson(response)
        // The status comparison ignores case, so any capitalisation of VariableBag.SUCCESS_CODE
        // counts as success.
        if (response.status.equals(VariableBag.SUCCESS_CODE, ignoreCase = true)) {
            Tools.toast(submitSubscriber.activity, response.message, 2)
            dialog.dismiss()
            // A player is reset, released and cleared only while it is playing; a paused or
            // finished player keeps its reference here.
            if (submitSubscriber.activity.tenSecondCountdown != null && submitSubscriber.activity.tenSecondCountdown!!.isPlaying) {
                submitSubscriber.activity.tenSecondCountdown!!.reset()
                submitSubscriber.activity.tenSecondCountdown!!.release()
                submitSubscriber.activity.tenSecondCountdown = null
            }

            if (submitSubscriber.activity.backgroundMusic != null && submitSubscriber.activity.backgroundMusic!!.isPlaying) {
                submitSubscriber.activity.backgroundMusic!!.reset()
                submitSubscriber.activity.backgroundMusic!!.release()
                submitSubscriber.activity.backgroundMusic = null
            }
            // The timer is cancelled, but its field keeps the reference, unlike the media players.
            if (submitSubscriber.activity.countDownTimer != null) {
                submitSubscriber.activity.countDownTimer!!.cancel()
            }
            submitSubscriber.activity.dialogResult(response)
        } else {
            Tools.toast(submitSubscriber.activity, response.message, 1)
        }
    }
}
