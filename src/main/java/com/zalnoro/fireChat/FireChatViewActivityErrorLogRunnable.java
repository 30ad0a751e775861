/*
 * Deferred logger for a caught Throwable: when run, it logs the localized message under tag "###"
 * for id 0 and "retrofitCall" for every other id. A null error throws NullPointerException at run
 * time.
 */
package com.zalnoro.fireChat;

import com.zalnoro.utils.Tools;

public final class FireChatViewActivityErrorLogRunnable implements Runnable {
    public final int classId;
    public final Throwable error;

    public FireChatViewActivityErrorLogRunnable(Throwable th, int i) {
        this.classId = i;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                Tools.log("###", "onError: " + this.error.getLocalizedMessage());
                return;
            default:
                Tools.log("retrofitCall", "onError: " + this.error.getLocalizedMessage());
                return;
        }
    }
}
