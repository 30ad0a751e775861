/*
 * Rx subscriber for a delete request's CommonResponse: completion and errors are ignored, and each
 * emitted response only has its message read.
 */
package com.zalnoro.fireChat;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class FireChatViewActivityDeleteFileSubscriber extends Subscriber<CommonResponse> {
    public FireChatViewActivityDeleteFileSubscriber() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
