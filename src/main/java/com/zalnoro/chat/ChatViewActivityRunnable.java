/*
 * Carries an upload's outcome flag and list position into one of four static ChatViewActivity
 * display methods, chosen by id: 0 goes to showImageUploadResult, 1 to showVideoUploadResult, 2 to
 * showDocumentUploadResult, and any other id to showAudioUploadResult.
 */
package com.zalnoro.chat;

public final class ChatViewActivityRunnable implements Runnable {
    public final int classId;
    public final ChatViewActivity activity;
    /**
     * Passed unchanged to the chosen handler as its second argument.
     */
    public final boolean flag;
    public final int position;

    /**
     * Arguments come in the order activity, flag, position, id. The selector comes last, so
     * swapping the two ints would route by the position value.
     */
    public ChatViewActivityRunnable(ChatViewActivity chatViewActivity, boolean z, int i, int i2) {
        this.classId = i2;
        this.activity = chatViewActivity;
        this.flag = z;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.classId;
        int i2 = this.position;
        boolean z = this.flag;
        ChatViewActivity chatViewActivity = this.activity;
        switch (i) {
            case 0:
                ChatViewActivity.showImageUploadResult(chatViewActivity, z, i2);
                return;
            case 1:
                ChatViewActivity.showVideoUploadResult(chatViewActivity, z, i2);
                return;
            case 2:
                ChatViewActivity.showDocumentUploadResult(chatViewActivity, z, i2);
                return;
            default:
                ChatViewActivity.showAudioUploadResult(chatViewActivity, z, i2);
                return;
        }
    }
}
