/*
 * Receives global-layout passes for both the one-to-one and group chat screens. Id 0 forwards the
 * pass to ChatViewActivity and any other id to ChatViewGroupActivity.
 */
package com.zalnoro.chat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class ChatViewActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final AppCompatActivity activity;

    public ChatViewActivityLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.classId;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // The id and the activity's type must match, because each branch casts without
                // checking and a mismatch throws ClassCastException.
                ChatViewActivity.onChatLayoutChanged((ChatViewActivity) appCompatActivity);
                return;
            default:
                ChatViewGroupActivity.onGroupChatLayoutChanged((ChatViewGroupActivity) appCompatActivity);
                return;
        }
    }
}
