package com.zalnoro.fireChat;

import common.util.text.builders.StringBuilderFactory;

import com.zalnoro.KBG.NetworkLogger;
import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class FireChatGroupViewActivity$9 extends Subscriber<CommonResponse> {
    public FireChatGroupViewActivity$9() {
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        NetworkLogger.logNetworkThrowable(th, StringBuilderFactory.newBuilder("onError: "), "retrofitCall");
    }

    @Override // rx.Observer
    public final void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
