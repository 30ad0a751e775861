/*
 * Success callback that forwards the activity, two strings and a ChatData to a
 * FireChatViewActivity handler for id 0 or 1, and to FireChatGroupViewActivity.onRecentUpdated for
 * any other id. The group constructor always sets id 2, so only the one-to-one constructor can
 * produce ids 0 and 1.
 */
package com.zalnoro.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivityPushSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final ChatData chat;
    public final String otherText;
    public final String text;

    @Override
    public final void onSuccess(Object result) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onRecentUpdated((FireChatViewActivity) this.activity, this.text, this.otherText, this.chat, (Void) result);
                return;
            case 1:
                FireChatViewActivity.onFileMessageAdded((FireChatViewActivity) this.activity, this.text, this.otherText, this.chat, (Void) result);
                return;
            default:
                // The group handler takes text, chat and otherText in that order, unlike the
                // one-to-one handlers.
                FireChatGroupViewActivity.onRecentUpdated((FireChatGroupViewActivity) this.activity, this.text, this.chat, this.otherText, (Void) result);
                return;
        }
    }

    /**
     * classId must be 0 or 1 here; any other value routes a FireChatViewActivity to the group
     * branch, where its cast throws.
     */
    public FireChatViewActivityPushSuccessListener(FireChatViewActivity fireChatViewActivity, String text, String otherText, ChatData chatData, int classId) {
        this.classId = classId;
        this.activity = fireChatViewActivity;
        this.text = text;
        this.otherText = otherText;
        this.chat = chatData;
    }

    /**
     * The argument order differs from the other constructor: chat comes before otherText.
     */
    public FireChatViewActivityPushSuccessListener(FireChatGroupViewActivity fireChatGroupViewActivity, String text, ChatData chatData, String otherText) {
        this.classId = 2;
        this.activity = fireChatGroupViewActivity;
        this.text = text;
        this.chat = chatData;
        this.otherText = otherText;
    }
}
