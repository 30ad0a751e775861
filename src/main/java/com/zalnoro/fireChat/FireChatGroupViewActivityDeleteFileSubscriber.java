/*
 * Receives the response of a file-delete network call: failures are only logged, and completion
 * does nothing.
 */
package com.zalnoro.fireChat;


import com.zalnoro.utils.Tools;
import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class FireChatGroupViewActivityDeleteFileSubscriber extends Subscriber<CommonResponse> {
    public FireChatGroupViewActivityDeleteFileSubscriber() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // The user is not told of the failure. Only the localized message is written under the
        // retrofitCall tag.
        Tools.log("retrofitCall", "onError: " + th.getLocalizedMessage());
    }

    @Override
    public final void onNext(CommonResponse commonResponse) {
        commonResponse.getMessage();
    }
}
