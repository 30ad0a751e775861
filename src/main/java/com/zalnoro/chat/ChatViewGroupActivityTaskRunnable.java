/*
 * Maps a numeric code to one screen action, so several deferred tasks can share this single
 * Runnable type. classId and activity are fixed at construction, and run() reads them each time it
 * is posted.
 */
package com.zalnoro.chat;

/**
 * classId 0 reloads chats, and 1 to 3 each call their own handler. Every value above 3 falls
 * through to the default handler.
 */
public final class ChatViewGroupActivityTaskRunnable implements Runnable {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityTaskRunnable(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void run() {
        // Only 0 to 3 have their own case, so a negative classId also reaches the default handler.
        switch (this.classId) {
            case 0:
                // Case 0 calls getChats on the activity directly rather than through a generated
                // lambda method.
                this.activity.getChats();
                return;
            case 1:
                ChatViewGroupActivity.$r8$lambda$DarjjYSToOL6RZarcOCA3nsEyYE(this.activity);
                return;
            case 2:
                ChatViewGroupActivity.$r8$lambda$U5kow__D49DIfb3Rp4_1T28PMjk(this.activity);
                return;
            case 3:
                ChatViewGroupActivity.$r8$lambda$G0_FOZs2hKko_Gibtr_4Q8IvfMY(this.activity);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$8Fm9LrurWZjIoNL2H8mxqmFcDQo(this.activity);
                return;
        }
    }
}
