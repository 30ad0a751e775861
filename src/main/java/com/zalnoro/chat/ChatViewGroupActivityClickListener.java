package com.zalnoro.chat;

import android.view.View;

/**
 * classId 0 sends the clicked view to the first activity handler. Every other value sends it
 * to the second.
 */
public final class ChatViewGroupActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityClickListener(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$zF8fVSkWpXB9xhUsePb9XrGJQQo(this.activity, view);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$JJWDGJLeCOxvYCIyVyejBIUH6Qg(this.activity, view);
                return;
        }
    }
}
