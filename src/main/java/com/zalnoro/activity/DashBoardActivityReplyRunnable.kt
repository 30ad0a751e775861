/*
 * A Runnable carrying an activity and a Boolean. classId 0 calls DashBoardActivity.runWithFlag,
 * any other value calls postWithFlag, and both receive the flag captured at construction.
 */
package com.zalnoro.activity

class DashBoardActivityReplyRunnable(
    private val activity: DashBoardActivity,
    private val flag: Boolean,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runWithFlag(
                this.activity,
                this.flag
            )
            else -> DashBoardActivity.postWithFlag(
                this.activity,
                this.flag
            )
        }
    }
}
