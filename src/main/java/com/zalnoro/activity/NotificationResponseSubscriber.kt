package com.zalnoro.activity

import android.annotation.SuppressLint
import com.zalnoro.networkResponce.NotificationResponse
import rx.Subscriber

// Hands the notification response over to the UI thread
class NotificationResponseSubscriber(private val owner: NotificationsSubscriber) : Subscriber<Any?>() {
    // The shared runnable reaches the request (and through it the home) as request.
    @JvmField val request: NotificationsSubscriber = owner

    override fun onCompleted() {
    }

    /**
     * Errors are dropped without any message.
     */
    override fun onError(e: Throwable) {
    }

    @SuppressLint
    override fun onNext(o: Any?) {
        val notificationResponse = o as NotificationResponse
        // UI work is posted to the main thread; 6 selects which case the shared runnable runs.
        owner.activity.runOnUiThread(MyActivityResponseRunnable(6, this, notificationResponse))
    }
}
