/*
 * Acts as a one-argument function for DashBoardActivity view setup. With classId 0 it casts the
 * argument to FrameLayout for applyFrameLayout, and with any other value it casts to LinearLayout
 * for applyLinearLayout, returning that result; a mismatched view throws ClassCastException.
 */
package com.zalnoro.activity

import android.widget.FrameLayout
import android.widget.LinearLayout

class DashBoardActivityIndicatorDotFactory(
    private val activity: DashBoardActivity,
    private val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(view: Any?): Any? {
        return when (classId) {
            0 -> DashBoardActivity.applyFrameLayout(
                this.activity,
                view as FrameLayout
            )
            else -> DashBoardActivity.applyLinearLayout(
                this.activity,
                view as LinearLayout
            )
        }
    }
}
