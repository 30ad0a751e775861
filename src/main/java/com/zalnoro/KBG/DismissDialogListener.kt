/*
 * Dismisses the given dialog whenever the attached view is clicked.
 */
package com.zalnoro.KBG

import android.app.Dialog
import android.view.View

class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
