package com.zalnoro.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for both chat screens; the activity's type must agree with the id, or the cast
 * throws.
 */
public final class FireChatViewActivityPushSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final ChatData chat;
    public final String otherText;
    public final String text;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onRecentUpdated((FireChatViewActivity) this.activity, this.text, this.otherText, this.chat, (Void) obj);
                return;
            case 1:
                FireChatViewActivity.onFileMessageAdded((FireChatViewActivity) this.activity, this.text, this.otherText, this.chat, (Void) obj);
                return;
            default:
                // The group handler takes chat before otherText, unlike the two
                // FireChatViewActivity handlers.
                FireChatGroupViewActivity.onRecentUpdated((FireChatGroupViewActivity) this.activity, this.text, this.chat, this.otherText, (Void) obj);
                return;
        }
    }

    /**
     * Pass only 0 or 1 here: a higher id sends a FireChatViewActivity to the group branch, where
     * the cast fails.
     */
    public FireChatViewActivityPushSuccessListener(FireChatViewActivity fireChatViewActivity, String str, String str2, ChatData chatData, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
        this.text = str;
        this.otherText = str2;
        this.chat = chatData;
    }

    /**
     * Group screens are always given id 2, so they always take the default branch.
     */
    public FireChatViewActivityPushSuccessListener(FireChatGroupViewActivity fireChatGroupViewActivity, String str, ChatData chatData, String str2) {
        this.classId = 2;
        this.activity = fireChatGroupViewActivity;
        this.text = str;
        this.chat = chatData;
        this.otherText = str2;
    }
}
