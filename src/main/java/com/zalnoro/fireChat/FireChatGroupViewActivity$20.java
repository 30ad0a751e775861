package com.zalnoro.fireChat;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivity$20 implements OnFailureListener {
    public FireChatGroupViewActivity$20() {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
    }
}
