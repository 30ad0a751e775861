/*
 * Forwards a click to one of four static KBGNewActivity handlers, chosen by classId, and passes
 * along the activity, the dialog and the clicked view.
 */
package com.zalnoro.KBG

import android.app.Dialog
import android.view.View

class KBGNewActivityClickListener(private val classId: Int, private val dialog: Dialog, private val activity: KBGNewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0, 1 and 2 are matched explicitly; every other value, including negatives, goes to
        // onDialogClickFourth.
        when (classId) {
            0 -> KBGNewActivity.onDialogClickFirst(activity, dialog, v)
            1 -> KBGNewActivity.onDialogClickSecond(activity, dialog, v)
            2 -> KBGNewActivity.onDialogClickThird(activity, dialog, v)
            else -> KBGNewActivity.onDialogClickFourth(activity, dialog, v)
        }
    }
}
