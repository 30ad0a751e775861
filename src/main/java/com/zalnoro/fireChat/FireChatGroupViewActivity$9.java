package com.zalnoro.fireChat;


import com.zalnoro.utils.Tools;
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
        Tools.log("retrofitCall", "onError: " + th.getLocalizedMessage());
    }

    @Override // rx.Observer
    public final void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
