package com.zalnoro.activity

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import lambdas.PersistEventLambda0

class DashBoardActivityLambda6(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int
) : Runnable {

    /**
     * classId 0 runs a dashboard task with three strings, 1 schedules a transport event, and any
     * other value reports an upstream discard.
     */
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runWithStrings(
                this.first as DashBoardActivity,
                this.second as String,
                this.third as String,
                this.fourth as String
            )
            1 -> {
                val scheduler = this.first as DefaultScheduler
                val transportContext = this.second as TransportContext
                val transportScheduleCallback =
                    this.third as TransportScheduleCallback
                val eventInternal = this.fourth as EventInternal

                try {
                    val transportBackend =
                        scheduler.backendRegistry.get(transportContext.getBackendName())
                    // An unregistered backend name is logged and reported to the callback as
                    // IllegalArgumentException, and no event is persisted.
                    if (transportBackend == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.getBackendName()
                        )
                        DefaultScheduler.LOGGER.warning(message)
                        transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event first; only the decorated event is
                        // persisted, inside the guard's critical section.
                        val decoratedEvent = transportBackend.decorate(eventInternal)
                        scheduler.guard.runCriticalSection(
                            PersistEventLambda0(
                                scheduler,
                                4,
                                transportContext,
                                decoratedEvent
                            )
                        )
                        // Passing null tells the callback that scheduling succeeded.
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or persistence is logged and passed to
                    // the callback instead of propagating.
                    DefaultScheduler.LOGGER.warning("Error scheduling event ${e.message}")
                    transportScheduleCallback.onSchedule(e)
                }
            }
            else -> {
                val eventDispatcher = this.first as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = this.second as MediaSourceEventListener
                val mediaPeriodId = this.third as MediaSource.MediaPeriodId
                val mediaLoadData = this.fourth as MediaLoadData
                // The window index is taken from the dispatcher, while the period id and load data
                // come from the captured values.
                mediaSourceEventListener.onUpstreamDiscarded(
                    eventDispatcher.windowIndex,
                    mediaPeriodId,
                    mediaLoadData
                )
            }
        }
    }
}
