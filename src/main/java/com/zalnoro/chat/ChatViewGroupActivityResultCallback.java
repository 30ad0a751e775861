package com.zalnoro.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * obj is cast to ActivityResult, so this may only be registered with a contract that yields
 * ActivityResult. $r8$classId 0 picks the first handler and anything else the second.
 */
public final class ChatViewGroupActivityResultCallback implements ActivityResultCallback {
    public final int $r8$classId;
    public final ChatViewGroupActivity f$0;

    public ChatViewGroupActivityResultCallback(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewGroupActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$nXoZ0yj0soyYNNhZljcz_caAtxM(this.f$0, (ActivityResult) obj);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$xFkLGUFnrFck8QC8gfZiJEGfqjM(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}
