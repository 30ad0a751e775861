/*
 * Forwards a view click to one of DashBoardActivity's static handlers, chosen by the classId fixed
 * at construction, passing along the stored activity and the clicked view.
 */
package com.zalnoro.activity

import android.view.View

/**
 * Each instance is bound to one classId, so every button needs its own listener built with the
 * matching value.
 */
class DashBoardActivityButtonClickListener(private val activity: DashBoardActivity, private val classId: Int) : View.OnClickListener {

    /**
     * Each classId from 0 to 6 maps to one button; any other value, including negatives, goes to
     * onMoreClick.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onNotificationClick(this.activity, view)
            1 -> DashBoardActivity.onProfileClick(this.activity, view)
            2 -> DashBoardActivity.onSearchClick(this.activity, view)
            3 -> DashBoardActivity.onMenuButtonClick(this.activity, view)
            4 -> DashBoardActivity.onViewAllClick(this.activity, view)
            5 -> DashBoardActivity.onSosClick(this.activity, view)
            6 -> DashBoardActivity.onChatClick(this.activity, view)
            else -> DashBoardActivity.onMoreClick(this.activity, view)
        }
    }
}
