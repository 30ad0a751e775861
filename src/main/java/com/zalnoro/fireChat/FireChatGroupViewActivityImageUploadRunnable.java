package com.zalnoro.fireChat;

import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.networkResponce.UploadResponse;
import com.zalnoro.utils.VariableBag;

class FireChatGroupViewActivityImageUploadRunnable implements Runnable {
    public final FireChatGroupViewActivity.ImageUploadSubscriber this$1;
    public final UploadResponse val$commonResponse;

    public FireChatGroupViewActivityImageUploadRunnable(FireChatGroupViewActivity.ImageUploadSubscriber fireChatGroupViewActivity$14, UploadResponse uploadResponse) {
        this.this$1 = fireChatGroupViewActivity$14;
        this.val$commonResponse = uploadResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$commonResponse != null && this.val$commonResponse.getImageArray() != null && this.val$commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i < this.val$commonResponse.getImageArray().size(); i++) {
                if (this.this$1.activity.recentId != null && this.this$1.activity.recentId.length() > 0) {
                    this.this$1.activity.addDocMsgFirebase(((ChatImageHelper) this.this$1.paths.get(i)).getImgeMsg(), this.val$commonResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                }
            }
        }
        this.this$1.activity.tools.stopLoading();
    }
}
