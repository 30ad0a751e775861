package com.zalnoro.chat;

import android.view.View;

/**
 * $r8$classId 0 sends the clicked view to the first activity handler. Every other value sends it
 * to the second.
 */
public final class ChatViewGroupActivityClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ChatViewGroupActivity f$0;

    public ChatViewGroupActivityClickListener(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewGroupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$zF8fVSkWpXB9xhUsePb9XrGJQQo(this.f$0, view);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$JJWDGJLeCOxvYCIyVyejBIUH6Qg(this.f$0, view);
                return;
        }
    }
}
