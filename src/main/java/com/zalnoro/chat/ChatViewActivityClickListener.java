/*
 * Routes a view click to one of four static ChatViewActivity handlers, chosen by the integer fixed
 * at construction, so one listener class can serve several buttons.
 */
package com.zalnoro.chat;

import android.view.View;

public final class ChatViewActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final ChatViewActivity activity;

    public ChatViewActivityClickListener(ChatViewActivity chatViewActivity, int i) {
        this.classId = i;
        this.activity = chatViewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        ChatViewActivity chatViewActivity = this.activity;
        switch (i) {
            case 0:
                ChatViewActivity.onSendClick(chatViewActivity, view);
                return;
            case 1:
                ChatViewActivity.onAttachClick(chatViewActivity, view);
                return;
            case 2:
                ChatViewActivity.onEmojiClick(chatViewActivity, view);
                return;
            // Any id other than 0, 1 or 2 lands here, so an unexpected id behaves as onBackClick
            // rather than failing.
            default:
                ChatViewActivity.onBackClick(chatViewActivity, view);
                return;
        }
    }
}
