/*
 * Passes a returned ActivityResult to FireChatViewActivity's picture, document or place handler,
 * chosen by classId.
 */
package com.zalnoro.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatViewActivityResultCallback implements ActivityResultCallback {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityResultCallback(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // 0 is pictures, 1 is document and any other id is place. The result is cast to
        // ActivityResult, so the launcher's contract must return one.
        switch (classId) {
            case 0:
                FireChatViewActivity.onPicturesPicked(activity, (ActivityResult) obj);
                return;
            case 1:
                FireChatViewActivity.onDocumentPicked(activity, (ActivityResult) obj);
                return;
            default:
                FireChatViewActivity.onPlacePicked(activity, (ActivityResult) obj);
                return;
        }
    }
}
