/*
 * Failure listener whose handler accepts a Firestore task's exception and does nothing with it, so
 * the failure leaves no trace.
 */
package com.zalnoro.fireChat;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivityRecentFailureListener implements OnFailureListener {
    public FireChatGroupViewActivityRecentFailureListener() {
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
    }
}
