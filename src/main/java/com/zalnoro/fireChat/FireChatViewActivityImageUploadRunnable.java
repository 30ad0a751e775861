package com.zalnoro.fireChat;

import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Runs after an upload and sends one chat message for each returned image entry.
 */
class FireChatViewActivityImageUploadRunnable implements Runnable {
    public final /* synthetic */ FireChatViewActivity.UploadSubscriber this$1;
    public final /* synthetic */ UploadResponse commonResponse;

    public FireChatViewActivityImageUploadRunnable(FireChatViewActivity.UploadSubscriber fireChatViewActivity$22, UploadResponse uploadResponse) {
        this.this$1 = fireChatViewActivity$22;
        this.commonResponse = uploadResponse;
    }

    @Override // java.lang.Runnable
    public void run() {
        UploadResponse uploadResponse = this.commonResponse;
        // A null response, or a null or empty image array, sends nothing, but loading still stops
        // below.
        if (uploadResponse != null && uploadResponse.getImageArray() != null && this.commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i < this.commonResponse.getImageArray().size(); i++) {
                // recentId is read on every pass: createRecentUser is used when it is null or
                // empty, otherwise addDocMsgFirebase. paths needs at least as many entries as the
                // image array, or get(i) throws.
                if (this.this$1.activity.recentId == null || this.this$1.activity.recentId.length() <= 0) {
                    FireChatViewActivity fireChatViewActivity = this.this$1.activity;
                    fireChatViewActivity.createRecentUser(((ChatImageHelper) this.this$1.paths.get(i)).getImgeMsg(), VariableBag.MSG_TYPE_IMAGE, true, (String) this.commonResponse.getImageArray().get(i), "");
                } else {
                    FireChatViewActivity fireChatViewActivity2 = this.this$1.activity;
                    fireChatViewActivity2.addDocMsgFirebase(((ChatImageHelper) this.this$1.paths.get(i)).getImgeMsg(), (String) this.commonResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                }
            }
        }
        // Reached whether or not any image was sent.
        this.this$1.activity.tools.stopLoading();
    }
}
