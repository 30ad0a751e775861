/*
 * Runs after a file upload finishes. For each entry in the response's image array, it posts a
 * document message with an empty caption through addDocMsgFirebase, using the subscriber's
 * msgType. It then stops the loading indicator.
 */
package com.zalnoro.fireChat;

import com.zalnoro.networkResponce.UploadResponse;

class FireChatGroupViewActivityFileUploadRunnable implements Runnable {
    public final FireChatGroupViewActivity.FileUploadSubscriber subscriber;
    public final UploadResponse commonResponse;

    public FireChatGroupViewActivityFileUploadRunnable(FireChatGroupViewActivity.FileUploadSubscriber subscriber, UploadResponse uploadResponse) {
        this.subscriber = subscriber;
        this.commonResponse = uploadResponse;
    }

    @Override
    public final void run() {
        // A null response, a null array or an empty array skips the loop, so stopLoading still
        // runs.
        if (this.commonResponse != null && this.commonResponse.getImageArray() != null && this.commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i < this.commonResponse.getImageArray().size(); i++) {
                // recentId is checked for each entry. When it is null or empty, nothing is posted,
                // but the loop still runs to the end.
                if (this.subscriber.activity.recentId != null && this.subscriber.activity.recentId.length() > 0) {
                    this.subscriber.activity.addDocMsgFirebase("", this.commonResponse.getImageArray().get(i), this.subscriber.msgType);
                }
            }
        }
        this.subscriber.activity.tools.stopLoading();
    }
}
