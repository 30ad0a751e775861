/*
 * Failure listener for a Firestore task that logs under the tag ClearFromRecentService, appending
 * the exception's localized message straight after "Error adding document" with no separator.
 */
package com.zalnoro.fireChat;


import androidx.annotation.NonNull;

import com.zalnoro.utils.Tools;
import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivityReadFailureListener implements OnFailureListener {
    public FireChatGroupViewActivityReadFailureListener() {
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        Tools.log("ClearFromRecentService", "Error adding document" + exc.getLocalizedMessage());
    }
}
