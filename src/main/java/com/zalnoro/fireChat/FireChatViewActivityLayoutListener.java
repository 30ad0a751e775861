/*
 * Keeps the latest chat message visible after layout passes; id 0 targets FireChatViewActivity,
 * and any other id targets FireChatGroupViewActivity.
 */
package com.zalnoro.fireChat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class FireChatViewActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final AppCompatActivity activity;

    public FireChatViewActivityLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        activity = appCompatActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // The activity is cast by id, so giving the other activity type throws ClassCastException
        // on the first layout.
        switch (classId) {
            case 0:
                FireChatViewActivity.keepLastMessageInView((FireChatViewActivity) activity);
                return;
            default:
                FireChatGroupViewActivity.keepLastMessageInView((FireChatGroupViewActivity) activity);
                return;
        }
    }
}
