package com.zalnoro.fireChat;

import android.view.View;

/**
 * Click listener for FireChatViewActivity. Ids 0, 1 and 2 each select a handler and any other id
 * selects the fourth; the clicked view is passed on.
 */
public final /* synthetic */ class FireChatViewActivityClickListener implements View.OnClickListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatViewActivity activity;

    public /* synthetic */ FireChatViewActivityClickListener(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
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
