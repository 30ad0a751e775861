package com.zalnoro.fireChat;

import common.util.text.builders.StringBuilderFactory;

import androidx.annotation.NonNull;

import com.zalnoro.utils.Tools;
import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivity$11 implements OnFailureListener {
    public FireChatGroupViewActivity$11() {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
        Tools.log("ClearFromRecentService", StringBuilderFactory.newBuilder("Error adding document").append(exc.getLocalizedMessage()).toString());
    }
}
