/*
 * Success callback for writing a chat message. It forwards the captured activity and ChatData,
 * plus the task result cast to Void, to the one-to-one handler for id 0 or the group handler for
 * any other id.
 */
package com.zalnoro.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivityMessageSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final ChatData chat;

    @Override
    public final void onSuccess(Object obj) {
        // The activity is cast to match the id; a mismatched pair throws ClassCastException when
        // the task succeeds.
        switch (classId) {
            case 0:
                FireChatViewActivity.onTextMessageAdded((FireChatViewActivity) this.activity, chat, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.onMessageAdded((FireChatGroupViewActivity) this.activity, chat, (Void) obj);
                return;
        }
    }

    public FireChatViewActivityMessageSuccessListener(AppCompatActivity appCompatActivity, ChatData chatData, int i) {
        this.classId = i;
        activity = appCompatActivity;
        chat = chatData;
    }
}
