package com.zalnoro.activity

import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * classId 0 shows a showcase step. The library upload attempt that shared this class reads private
 * library fields and is not kept here, so any other classId does nothing.
 */
class DashBoardActivityShowCaseRunnable(
    private val first: Any?,
    private val second: Any?,
    private val i: Int,
    private val third: Any?,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.showCaseForView(
                this.first as DashBoardActivity,
                this.second as View,
                this.i,
                this.third as FancyShowCaseView
            )
        }
    }
}
