/*
 * Click listener that forwards each click to one of two static handlers on
 * FireChatGroupViewActivity, passing along the bound activity and the clicked view. The int given
 * at construction picks the handler, so one class serves more than one view.
 */
package com.zalnoro.fireChat;

import android.view.View;

public final class FireChatGroupViewActivityClickListener implements View.OnClickListener {
    public final int switching_field;
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityClickListener(FireChatGroupViewActivity fireChatGroupViewActivity, int i) {
        this.switching_field = i;
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first handler; every other value, such as 1 or -3, goes to the
        // second.
        switch (this.switching_field) {
            case 0:
                FireChatGroupViewActivity.onFirstViewClicked(this.activity, view);
                return;
            default:
                FireChatGroupViewActivity.onSecondViewClicked(this.activity, view);
                return;
        }
    }
}
