package com.zalnoro.fireChat;


import com.zalnoro.utils.Tools;
import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class FireChatGroupViewActivityDeleteFileSubscriber extends Subscriber<CommonResponse> {
    public FireChatGroupViewActivityDeleteFileSubscriber() {
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        Tools.log("retrofitCall", "onError: " + th.getLocalizedMessage());
    }

    @Override // rx.Observer
    public final void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
