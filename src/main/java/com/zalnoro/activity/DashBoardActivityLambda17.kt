package com.zalnoro.activity

import android.net.ConnectivityManager
import android.view.View
import com.zalnoro.PickFileActivityLambda0
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.analytics.`AnalyticsCollector$$ExternalSyntheticLambda15`
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * classId 0 shows a showcase step; any other value runs one upload attempt, with first, second and
 * third cast to Uploader, TransportContext and Runnable.
 */
class DashBoardActivityLambda17(
    private val first: Any?,
    private val second: Any?,
    private val i: Int,
    private val third: Any?,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.showCaseForView(
                this.first as DashBoardActivity,
                this.second as View,
                this.i,
                this.third as FancyShowCaseView
            )
            else -> {
                val uploader = this.first as Uploader
                val transportContext = this.second as TransportContext
                val attemptNumber = this.i
                val runnable = this.third as Runnable

                try {
                    val guard = uploader.guard
                    val eventStore = uploader.eventStore
                    // The event store work runs inside the guard's critical section before the
                    // connectivity check.
                    guard.runCriticalSection(PickFileActivityLambda0(eventStore, 28))
                    val activeNetworkInfo =
                        (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // With no active or connected network, the attempt is handed to the guard's
                    // critical section and ends without calling logAndUpdateState.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        uploader.guard.runCriticalSection(
                            `AnalyticsCollector$$ExternalSyntheticLambda15`(
                                attemptNumber,
                                uploader,
                                transportContext
                            )
                        )
                        return
                    }
                    uploader.logAndUpdateState(transportContext, attemptNumber)
                } catch (e: SynchronizationException) {
                    // A failed critical section reschedules the same context with the attempt
                    // number raised by one, so attempt 2 becomes 3.
                    uploader.workScheduler.schedule(transportContext, attemptNumber + 1)
                } finally {
                    // The completion runnable runs on every path, including the early return and
                    // any exception.
                    runnable.run()
                }
            }
        }
    }
}
