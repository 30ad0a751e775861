package com.zalnoro.fireChat;

import com.zalnoro.networkResponce.UploadResponse;

class FireChatGroupViewActivityFileUploadRunnable implements Runnable {
    public final FireChatGroupViewActivity.FileUploadSubscriber this$1;
    public final UploadResponse val$commonResponse;

    public FireChatGroupViewActivityFileUploadRunnable(FireChatGroupViewActivity.FileUploadSubscriber fireChatGroupViewActivity$15, UploadResponse uploadResponse) {
        this.this$1 = fireChatGroupViewActivity$15;
        this.val$commonResponse = uploadResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$commonResponse != null && this.val$commonResponse.getImageArray() != null && this.val$commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i < this.val$commonResponse.getImageArray().size(); i++) {
                if (this.this$1.activity.recentId != null && this.this$1.activity.recentId.length() > 0) {
                    this.this$1.activity.addDocMsgFirebase("", this.val$commonResponse.getImageArray().get(i), this.this$1.msgType);
                }
            }
        }
        this.this$1.activity.tools.stopLoading();
    }
}
