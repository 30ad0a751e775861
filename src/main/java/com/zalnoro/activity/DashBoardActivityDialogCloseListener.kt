package com.zalnoro.activity

import android.app.Dialog
import android.view.View

class DashBoardActivityDialogCloseListener(
    private val dialog: Dialog,
    private val classId: Int
) : View.OnClickListener {

    /**
     * Only 0 and 1 reach DashBoardActivity handlers. (The case for
     * ProfileSetupScreenActivity.onDialogCloseClick is left out: that screen closes its dialog in
     * its own listener, and the static does not exist.)
     */
    override fun onClick(view: View?) {
        when (classId) {
            0 -> DashBoardActivity.onDialogCloseClick(
                this.dialog,
                view
            )
            1 -> DashBoardActivity.onDialogDismissClick(
                this.dialog,
                view
            )
        }
    }
}
