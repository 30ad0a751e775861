/*
 * Runs after an image upload, posts each returned image to the chat, then stops the activity's
 * loading indicator. The response's image array and the subscriber's paths are walked by the same
 * index, so entry i of the array is sent with the message text from path i.
 */
package com.zalnoro.fireChat;

import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.VariableBag;

class FireChatViewActivityImageUploadRunnable implements Runnable {
    public final FireChatViewActivity.UploadSubscriber subscriber;
    public final UploadResponse commonResponse;

    public FireChatViewActivityImageUploadRunnable(FireChatViewActivity.UploadSubscriber subscriber, UploadResponse uploadResponse) {
        this.subscriber = subscriber;
        this.commonResponse = uploadResponse;
    }

    @Override
    public void run() {
        UploadResponse uploadResponse = this.commonResponse;
        // A null response, a null array or an empty array skips posting but still reaches
        // stopLoading.
        if (uploadResponse != null && uploadResponse.getImageArray() != null && this.commonResponse.getImageArray().size() > 0) {
            // paths must have at least as many entries as the image array, or get(i) throws.
            for (int i = 0; i < this.commonResponse.getImageArray().size(); i++) {
                // recentId is checked again for each image. Without it the image goes through
                // createRecentUser, otherwise it is added as a document message.
                if (this.subscriber.activity.recentId == null || this.subscriber.activity.recentId.length() <= 0) {
                    FireChatViewActivity fireChatViewActivity = this.subscriber.activity;
                    fireChatViewActivity.createRecentUser(this.subscriber.paths.get(i).getImgeMsg(), VariableBag.MSG_TYPE_IMAGE, true, this.commonResponse.getImageArray().get(i), "");
                } else {
                    FireChatViewActivity fireChatViewActivity2 = this.subscriber.activity;
                    fireChatViewActivity2.addDocMsgFirebase(this.subscriber.paths.get(i).getImgeMsg(), this.commonResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                }
            }
        }
        this.subscriber.activity.tools.stopLoading();
    }
}
