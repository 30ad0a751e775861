/*
 * Activity-result callback that hands each result to one of two static handlers on
 * FireChatGroupViewActivity, together with the bound activity. The int given at construction
 * chooses the handler, so one class can back separate launchers.
 */
package com.zalnoro.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatGroupViewActivityResultCallback implements ActivityResultCallback {
    public final int switching_field;
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityResultCallback(FireChatGroupViewActivity fireChatGroupViewActivity, int i) {
        this.switching_field = i;
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only 0 selects the first handler; any other value, for example 1, selects the second.
        switch (this.switching_field) {
            case 0:
                // The delivered object must be an ActivityResult, or this cast throws
                // ClassCastException.
                FireChatGroupViewActivity.onFirstActivityResult(this.activity, (ActivityResult) obj);
                return;
            default:
                FireChatGroupViewActivity.onSecondActivityResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
