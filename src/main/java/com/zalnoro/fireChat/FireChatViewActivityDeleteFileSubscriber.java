package com.zalnoro.fireChat;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Subscriber for a CommonResponse call: onNext reads the message, and onError and onCompleted take
 * no action.
 */
class FireChatViewActivityDeleteFileSubscriber extends Subscriber<CommonResponse> {
    public FireChatViewActivityDeleteFileSubscriber() {
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable th) {
    }

    @Override // rx.Observer
    public void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
