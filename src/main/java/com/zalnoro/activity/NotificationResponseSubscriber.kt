package com.zalnoro.activity

import android.annotation.SuppressLint
import com.zalnoro.networkResponce.NotificationResponse
import rx.Subscriber

// Hands the notification response over to the UI thread
class NotificationResponseSubscriber(private val owner: NotificationsSubscriber) : Subscriber<Any?>() {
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
        // UI work is posted to the main thread; 6 selects which case NotificationUiRunnable runs.
        owner.activity.runOnUiThread(NotificationUiRunnable(6, this, notificationResponse))
    }
}
