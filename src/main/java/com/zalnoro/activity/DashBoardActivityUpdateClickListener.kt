/*
 * Click listener that passes its captured index and text, plus the clicked view, which may be
 * null, to DashBoardActivity.onPositionTextClick.
 */
package com.zalnoro.activity

import android.view.View

class DashBoardActivityUpdateClickListener(
    private val index: Int,
    private val activity: DashBoardActivity,
    private val text: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        DashBoardActivity.onPositionTextClick(
            this.activity,
            this.index,
            this.text,
            view
        )
    }
}
