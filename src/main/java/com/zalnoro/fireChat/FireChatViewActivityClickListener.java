/*
 * Routes a view tap to one of FireChatViewActivity's static handlers, passing the activity and the
 * tapped view; classId picks the handler.
 */
package com.zalnoro.fireChat;

import android.view.View;

public final class FireChatViewActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityClickListener(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is send, 1 is back and 2 is attach; any other id, negative ones included, runs the
        // call handler.
        switch (classId) {
            case 0:
                FireChatViewActivity.onSendClicked(activity, view);
                return;
            case 1:
                FireChatViewActivity.onBackClicked(activity, view);
                return;
            case 2:
                FireChatViewActivity.onAttachClicked(activity, view);
                return;
            default:
                FireChatViewActivity.onCallClicked(activity, view);
                return;
        }
    }
}
