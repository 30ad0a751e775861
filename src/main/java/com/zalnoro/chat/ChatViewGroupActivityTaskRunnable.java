package com.zalnoro.chat;

/**
 * $r8$classId 0 reloads chats, and 1 to 3 each call their own handler. Every value above 3 falls
 * through to the default handler.
 */
public final class ChatViewGroupActivityTaskRunnable implements Runnable {
    public final int $r8$classId;
    public final ChatViewGroupActivity f$0;

    public ChatViewGroupActivityTaskRunnable(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewGroupActivity;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.getChats();
                return;
            case 1:
                ChatViewGroupActivity.$r8$lambda$DarjjYSToOL6RZarcOCA3nsEyYE(this.f$0);
                return;
            case 2:
                ChatViewGroupActivity.$r8$lambda$U5kow__D49DIfb3Rp4_1T28PMjk(this.f$0);
                return;
            case 3:
                ChatViewGroupActivity.$r8$lambda$G0_FOZs2hKko_Gibtr_4Q8IvfMY(this.f$0);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$8Fm9LrurWZjIoNL2H8mxqmFcDQo(this.f$0);
                return;
        }
    }
}
