package com.zalnoro.activity

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * classId 0 expects a DashBoardActivity and a Snackbar. (Its other two cases are left out: the
 * attachment click of FullDetailsNotificationActivity, which that screen holds in its own
 * listener, and a dialog click of ProfileSetupScreenActivity, which that screen also handles in
 * its own listener; neither class has the members those cases named.)
 */
class DashBoardActivitySnackbarClickListener(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> DashBoardActivity.onSnackbarActionClick(
                this.first as DashBoardActivity,
                this.second as Snackbar,
                view
            )
        }
    }
}
