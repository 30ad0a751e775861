/*
 * Failure listener whose handler ignores the exception, so a failed Firestore task behind it has
 * no visible effect.
 */
package com.zalnoro.fireChat;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivityUnreadFailureListener implements OnFailureListener {
    public FireChatGroupViewActivityUnreadFailureListener() {
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
    }
}
