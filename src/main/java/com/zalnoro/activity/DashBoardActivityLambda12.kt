package com.zalnoro.activity

import android.content.Intent
import com.zalnoro.baseclass.BaseActivityClass
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The type of base must match classId: 0 needs a DashBoardActivity, anything else a
 * ProfileSetupScreenActivity, or the cast throws when the task completes.
 */
class DashBoardActivityLambda12(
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
            else -> ProfileSetupScreenActivity.onTaskCompleteWithIntent(
                this.base as ProfileSetupScreenActivity,
                this.intent,
                task
            )
        }
    }
}
