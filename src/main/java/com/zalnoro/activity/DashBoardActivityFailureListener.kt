/*
 * Play services task failure callback that discards the exception without logging or rethrowing
 * it.
 */
package com.zalnoro.activity

import com.google.android.gms.tasks.OnFailureListener

internal class DashBoardActivityFailureListener : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
