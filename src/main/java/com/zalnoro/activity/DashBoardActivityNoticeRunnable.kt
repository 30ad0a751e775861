/*
 * A Runnable carrying an activity and a text. When run, classId 0 calls
 * DashBoardActivity.runWithText, and any other value calls postWithText with the same pair.
 */
package com.zalnoro.activity

class DashBoardActivityNoticeRunnable(
    private val classId: Int,
    private val activity: DashBoardActivity,
    private val text: String
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runWithText(
                this.activity,
                this.text
            )
            else -> DashBoardActivity.postWithText(
                this.activity,
                this.text
            )
        }
    }
}
