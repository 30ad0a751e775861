/*
 * Observes a request returning CommonResponse and only logs it: the server message on success and
 * the throwable on error. The screen does not change.
 */
package com.zalnoro.chat;

import android.util.Log;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;

import rx.Subscriber;

class ChatReadSubscriber extends Subscriber<CommonResponse> {
    public ChatReadSubscriber() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.e("retrofitCall", "onError: " + t);
    }

    @Override
    public void onNext(final CommonResponse successResponse) {
        Tools.log("##", "onNext: " + successResponse.getMessage());
    }
}
