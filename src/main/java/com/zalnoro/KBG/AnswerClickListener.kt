/*
 * Handles a tap on one of four answer choices: it marks the activity's answer as locked and
 * selected, sends the chosen view's trimmed tag and text to checkAns with the choice number, then
 * dismisses the dialog.
 */
package com.zalnoro.KBG

import android.app.Dialog
import android.view.View

class AnswerClickListener(private val selectedAnswer: Int, private val dialog: Dialog, private val activity: KBGNewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.isAnsLock = true
        activity.isAnsSelected = true
        // Values 1 to 4 pick tvAnsOne to tvAnsFour. Any other value skips checkAns, but both flags
        // are still set and the dialog is still dismissed.
        if (selectedAnswer == 1) {
            activity.checkAns(activity.tvAnsOne!!.tag.toString().trim { it <= ' ' }, activity.tvAnsOne!!.text.toString().trim { it <= ' ' }, 1)
        } else if (selectedAnswer == 2) {
            activity.checkAns(activity.tvAnsTwo!!.tag.toString().trim { it <= ' ' }, activity.tvAnsTwo!!.text.toString().trim { it <= ' ' }, 2)
        } else if (selectedAnswer == 3) {
            activity.checkAns(activity.tvAnsThree!!.tag.toString().trim { it <= ' ' }, activity.tvAnsThree!!.text.toString().trim { it <= ' ' }, 3)
        } else if (selectedAnswer == 4) {
            activity.checkAns(activity.tvAnsFour!!.tag.toString().trim { it <= ' ' }, activity.tvAnsFour!!.text.toString().trim { it <= ' ' }, 4)
        }
        dialog.dismiss()
    }
}
