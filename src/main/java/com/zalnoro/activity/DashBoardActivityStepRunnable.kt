/*
 * Runs one DashBoardActivity static step on the captured activity, chosen by the classId given at
 * construction, so posting this Runnable defers that step until it runs.
 */
package com.zalnoro.activity

class DashBoardActivityStepRunnable(private val activity: DashBoardActivity, private val classId: Int) : Runnable {

    /**
     * Values 0 to 6 each choose one dashboard step; any other classId runs updateBadges.
     */
    override fun run() {
        // Both fields are fixed, so every run of one instance repeats the same step; a negative
        // classId also falls through to updateBadges.
        when (classId) {
            0 -> DashBoardActivity.loadDashboard(this.activity)
            1 -> DashBoardActivity.loadSlider(this.activity)
            2 -> DashBoardActivity.loadMenu(this.activity)
            3 -> DashBoardActivity.refreshNotifications(this.activity)
            4 -> DashBoardActivity.checkAppVersion(this.activity)
            5 -> DashBoardActivity.showShowCase(this.activity)
            6 -> DashBoardActivity.hideProgress(this.activity)
            else -> DashBoardActivity.updateBadges(this.activity)
        }
    }
}
