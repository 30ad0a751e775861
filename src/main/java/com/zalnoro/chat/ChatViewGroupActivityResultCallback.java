package com.zalnoro.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * obj is cast to ActivityResult, so this may only be registered with a contract that yields
 * ActivityResult. classId 0 picks the first handler and anything else the second.
 */
public final class ChatViewGroupActivityResultCallback implements ActivityResultCallback {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityResultCallback(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$nXoZ0yj0soyYNNhZljcz_caAtxM(this.activity, (ActivityResult) obj);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$xFkLGUFnrFck8QC8gfZiJEGfqjM(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
