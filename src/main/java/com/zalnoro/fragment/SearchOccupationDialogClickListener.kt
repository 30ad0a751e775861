/*
 * Routes a dialog button click to a static SearchOccupationFragment handler: classId 0 confirms,
 * any other value cancels, and each handler receives the fragment, dialog and clicked view.
 */
package com.zalnoro.fragment

import android.app.Dialog
import android.view.View

class SearchOccupationDialogClickListener(
    private val fragment: SearchOccupationFragment,
    private val dialog: Dialog,
    private val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> SearchOccupationFragment.onDialogConfirm(fragment, dialog, view)
            else -> SearchOccupationFragment.onDialogCancel(fragment, dialog, view)
        }
    }
}
