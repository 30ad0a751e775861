package com.zalnoro.activity

class DashBoardActivityMessageDialogRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int
) : Runnable {

    /**
     * classId 0 runs a dashboard task with three strings. The library tasks that shared this class
     * (transport scheduling, media discards) read private library fields and are not kept here, so
     * any other classId does nothing.
     */
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runWithStrings(
                this.first as DashBoardActivity,
                this.second as String,
                this.third as String,
                this.fourth as String
            )
        }
    }
}
