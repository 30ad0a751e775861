package com.zalnoro.activity

import android.content.Intent
import com.zalnoro.baseclass.BaseActivityClass
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * classId 0 needs a DashBoardActivity. (The case for ProfileSetupScreenActivity is left out: that
 * screen checks the location settings in its own listener, and the static it called does not
 * exist.)
 */
class DashBoardActivityLocationCompleteListener(
    private val base: BaseActivityClass,
    private val intent: Intent,
    private val classId: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (classId) {
            0 -> DashBoardActivity.onTaskCompleteWithIntent(
                this.base as DashBoardActivity,
                this.intent,
                task
            )
        }
    }
}
