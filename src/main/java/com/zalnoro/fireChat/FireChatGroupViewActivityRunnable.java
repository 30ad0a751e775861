/*
 * Runnable that, when run, calls one of four static task methods on FireChatGroupViewActivity with
 * the bound activity. The int given at construction fixes which task runs, so one class stands in
 * for four separate runnables.
 */
package com.zalnoro.fireChat;

public final class FireChatGroupViewActivityRunnable implements Runnable {
    public final int switching_field;
    /**
     * Passed to every task; this reference keeps the activity reachable for as long as the
     * runnable itself is referenced.
     */
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityRunnable(FireChatGroupViewActivity fireChatGroupViewActivity, int i) {
        this.switching_field = i;
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void run() {
        // Values 0, 1 and 2 pick the first three tasks; any other value, such as 3 or -1, runs the
        // fourth.
        switch (this.switching_field) {
            case 0:
                FireChatGroupViewActivity.runFirstTask(this.activity);
                return;
            case 1:
                FireChatGroupViewActivity.runSecondTask(this.activity);
                return;
            case 2:
                FireChatGroupViewActivity.runThirdTask(this.activity);
                return;
            default:
                FireChatGroupViewActivity.runFourthTask(this.activity);
                return;
        }
    }
}
