package com.zalnoro.fireChat;

import com.zalnoro.KBG.GameListAdpter$$ExternalSyntheticOutline0;

/**
 * Logs a Throwable with the prefix "onError: ". Id 0 uses the "###" tag and any other id uses
 * "retrofitCall".
 */
public final /* synthetic */ class FireChatViewActivity$20$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Throwable f$0;

    public /* synthetic */ FireChatViewActivity$20$$ExternalSyntheticLambda0(Throwable th, int i) {
        this.classId = i;
        this.f$0 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (classId) {
            case 0:
                GameListAdpter$$ExternalSyntheticOutline0.logThrowable(this.f$0, new StringBuilder("onError: "), "###");
                return;
            default:
                GameListAdpter$$ExternalSyntheticOutline0.logNetworkThrowable(this.f$0, new StringBuilder("onError: "), "retrofitCall");
                return;
        }
    }
}
