package com.zalnoro.fireChat;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivity$22 implements OnFailureListener {
    public FireChatGroupViewActivity$22() {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
    }
}
