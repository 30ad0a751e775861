/*
 * Runs after an image upload finishes. It posts one image message per returned entry, takes each
 * caption from the subscriber's paths at the same index, and then stops the loading indicator.
 */
package com.zalnoro.fireChat;

import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.VariableBag;

class FireChatGroupViewActivityImageUploadRunnable implements Runnable {
    public final FireChatGroupViewActivity.ImageUploadSubscriber subscriber;
    public final UploadResponse commonResponse;

    public FireChatGroupViewActivityImageUploadRunnable(FireChatGroupViewActivity.ImageUploadSubscriber subscriber, UploadResponse uploadResponse) {
        this.subscriber = subscriber;
        this.commonResponse = uploadResponse;
    }

    @Override
    public final void run() {
        // A null response or a null or empty array skips straight to stopLoading.
        if (this.commonResponse != null && this.commonResponse.getImageArray() != null && this.commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i < this.commonResponse.getImageArray().size(); i++) {
                if (this.subscriber.activity.recentId != null && this.subscriber.activity.recentId.length() > 0) {
                    // Entry i of the response is paired with paths.get(i), so paths must be in the
                    // same order and at least as long. For example, 3 uploaded entries need 3
                    // paths, or get throws IndexOutOfBoundsException.
                    this.subscriber.activity.addDocMsgFirebase(this.subscriber.paths.get(i).getImgeMsg(), this.commonResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                }
            }
        }
        // This is outside the if, so it runs even when nothing was posted.
        this.subscriber.activity.tools.stopLoading();
    }
}
