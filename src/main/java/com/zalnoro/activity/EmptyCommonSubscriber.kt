/*
 * Ignores every outcome of a call; onNext only casts the value to CommonResponse and drops it.
 */
package com.zalnoro.activity

import com.zalnoro.networkResponce.CommonResponse
import rx.Subscriber

class EmptyCommonSubscriber : Subscriber<Any?>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onNext(o: Any?) {
        val commonResponse = o as CommonResponse
    }
}
